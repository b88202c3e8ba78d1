/*
 * Checks the PV inputs of an R6 storage device, strings 1 to 4, for a voltage that is present and
 * at least 75. getReadCmdList asks for one read keyed "pv_diagnosis", built from "4071" and 12.
 * parseReceiveReadData hands the reply body to parasStringData, which fills voltage, current and
 * power fields in PvCacheData. setResultData checks only the first getPvNum() strings and lists
 * each failing one with its display values. The ids it uses depend on isEmsDiagnosis().
 */
package com.norverio.connection.diagnosis_new.data.method.r6_storeage;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.PvCacheData;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : pv诊断 支持 1-4号
 */
public class R6StoragePvDMethod extends BaseDiagnosisMethod<PvCacheData> {

    public R6StoragePvDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> readList = new ArrayList<>();
        // The count of 12 matches the twelve fields filled below: four strings with three values
        // each.
        readList.add(new SendDataBean("pv_diagnosis", ModbusCmdFactory.readCmd("4071", 12)));
        return readList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveData, PvCacheData data) {
        if ("pv_diagnosis".equals(receiveData.getFunKey())) {
            // The first six hex characters are dropped, and the rest is the value data.
            String resultData = receiveData.getData().substring(6);
            // Fields go string by string as voltage, current, power. This order must match the
            // order of the values in resultData.
            parasStringData(resultData,
                    data.pv1Volt, data.pv1Curr, data.pv1Power,
                    data.pv2Volt, data.pv2Curr, data.pv2Power,
                    data.pv3Volt, data.pv3Curr, data.pv3Power,
                    data.pv4Volt, data.pv4Curr, data.pv4Power
            );
        }
    }

    @Override
    protected ResultBean setResultData() {
        // The base id is "10081" for EMS diagnosis, otherwise "61".
        String solutionId = param.isEmsDiagnosis() ? "10081" : "61";
        ResultBean.ResultData pvResult = new ResultBean.ResultData(solutionId);

        //pv数量
        pvResult.addValue(String.valueOf(param.getPvNum()));
        StringBuilder valueStringBuilder = new StringBuilder();

        boolean isPass = true;
        // A string fails when isValueCorrect rejects its voltage or it reads under 75. Only
        // strings 1 to getPvNum() are checked. For example, with a count of 2, PV3 and PV4 are
        // ignored. A count above 4 still checks just these four strings.
        if (param.getPvNum() >= 1 && (!isValueCorrect(data.pv1Volt.getValue()) || !isCorrectVolt(data.pv1Volt.getValue()))) {
            isPass = false;
            valueStringBuilder.append(data.pv1Volt.name).append(":").append(data.pv1Volt.getDisplayValue())
                    .append("/").append(data.pv1Curr.getDisplayValue())
                    .append("/").append(data.pv1Power.getDisplayValue());
        }
        if (param.getPvNum() >= 2 && (!isValueCorrect(data.pv2Volt.getValue()) || !isCorrectVolt(data.pv2Volt.getValue()))) {
            isPass = false;
            // The separator ";" plus a newline goes only between entries.
            if (valueStringBuilder.length() > 0) {
                valueStringBuilder.append(";");
                valueStringBuilder.append("\n");
            }
            valueStringBuilder.append(data.pv2Volt.name).append(":").append(data.pv2Volt.getDisplayValue())
                    .append("/").append(data.pv2Curr.getDisplayValue())
                    .append("/").append(data.pv2Power.getDisplayValue());
        }
        if (param.getPvNum() >= 3 && (!isValueCorrect(data.pv3Volt.getValue()) || !isCorrectVolt(data.pv3Volt.getValue()))) {
            isPass = false;
            if (valueStringBuilder.length() > 0) {
                valueStringBuilder.append(";");
                valueStringBuilder.append("\n");
            }
            valueStringBuilder.append(data.pv3Volt.name).append(":").append(data.pv3Volt.getDisplayValue())
                    .append("/").append(data.pv3Curr.getDisplayValue())
                    .append("/").append(data.pv3Power.getDisplayValue());
        }
        if (param.getPvNum() >= 4 && (!isValueCorrect(data.pv4Volt.getValue()) || !isCorrectVolt(data.pv4Volt.getValue()))) {
            isPass = false;
            if (valueStringBuilder.length() > 0) {
                valueStringBuilder.append(";");
                valueStringBuilder.append("\n");
            }
            valueStringBuilder.append(data.pv4Volt.name).append(":").append(data.pv4Volt.getDisplayValue())
                    .append("/").append(data.pv4Curr.getDisplayValue())
                    .append("/").append(data.pv4Power.getDisplayValue());
        }

        // On failure, "1012" (EMS) or "71" is added, then paramList gets the PV count and the
        // entry text wrapped in newlines. For example, if only PV1 fails, the text is "\n<PV1
        // entry>\n".
        if (!isPass) {
            pvResult.solutionId.add(param.isEmsDiagnosis() ? "1012" : "71");
            pvResult.paramList.add(String.valueOf(param.getPvNum()));
            valueStringBuilder.insert(0, "\n");
            valueStringBuilder.append("\n");
            pvResult.paramList.add(valueStringBuilder.toString());
        }
        pvResult.setStatus(isPass);
        ResultBean resultBean = new ResultBean();
        resultBean.results.add(pvResult);
        resultBean.setDiagnosisSn(param.deviceSn);
        return resultBean;
    }

    /**
     * 电压是否在合理范围
     */
    private boolean isCorrectVolt(String value) {
        // Null, empty or non-numeric input falls into the catch and returns false. For example,
        // "75" passes and "74.99" fails.
        try {
            float tempValue = Float.parseFloat(value);
            if (tempValue >= 75f) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }
}
