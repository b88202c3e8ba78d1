/*
 * Checks the PV inputs of an R6 device, strings 1 to 6, for a voltage that is present and at least
 * 75. getReadCmdList asks for one read keyed "diagnosis_pv_1_6", built from "6045" and 18.
 * parseReceiveReadData hands the reply body to parasStringData, which fills voltage, current and
 * power fields in C6PvCacheData. setResultData then checks only the first getPvNum() strings. Any
 * failing string is listed with its three display values, and the result is marked failed.
 */
package com.norverio.connection.diagnosis_new.data.method.r6;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.C6PvCacheData;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : pv诊断 支持 1-6号
 */
public class R6PvDMethod extends BaseDiagnosisMethod<C6PvCacheData> {

    public R6PvDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> readList = new ArrayList<>();
        // The count of 18 matches the 18 fields filled below: six strings with voltage, current
        // and power each.
        readList.add(new SendDataBean("diagnosis_pv_1_6",ModbusCmdFactory.readCmd("6045",18)));
        return readList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveData, C6PvCacheData data) {
        if ("diagnosis_pv_1_6".equals(receiveData.getFunKey())) {
            // Everything after the first six hex characters of the reply is passed on as the value
            // data.
            String resultData = receiveData.getData().substring(6);
            // Fields are passed string by string, each as voltage, current, power. This order has
            // to match the order of the values in resultData.
            parasStringData(resultData,
                    data.voltPv1,
                    data.currPv1,
                    data.powerPv1,

                    data.voltPv2,
                    data.currPv2,
                    data.powerPv2,

                    data.voltPv3,
                    data.currPv3,
                    data.powerPv3,

                    data.voltPv4,
                    data.currPv4,
                    data.powerPv4,

                    data.voltPv5,
                    data.currPv5,
                    data.powerPv5,

                    data.voltPv6,
                    data.currPv6,
                    data.powerPv6
            );
        }
    }

    @Override
    protected ResultBean setResultData() {
        // The base id is "20071" when isSec_cModule() is true, otherwise "10081".
        String solutionId = param.isSec_cModule() ? "20071" : "10081";
        ResultBean.ResultData pvResult = new ResultBean.ResultData(solutionId);

        //pv数量
        pvResult.addValue(String.valueOf(param.getPvNum()));
        StringBuilder valueStringBuilder = new StringBuilder();

        boolean isPass = true;
        // A string fails when isValueCorrect rejects its voltage or the voltage is under 75.
        // Strings above getPvNum() are skipped. For example, with getPvNum() of 3, PV4 to PV6 are
        // never checked, and a count of 0 always passes.
        if (param.getPvNum() >= 1 && (!isValueCorrect(data.voltPv1.getValue()) || !isCorrectVolt(data.voltPv1.getValue()))) {
            isPass = false;
            valueStringBuilder.append(data.voltPv1.name).append(":").append(data.voltPv1.getDisplayValue()).append("/").append(data.currPv1.getDisplayValue()).append("/").append(data.powerPv1.getDisplayValue());
        }
        if (param.getPvNum() >= 2 && (!isValueCorrect(data.voltPv2.getValue()) || !isCorrectVolt(data.voltPv2.getValue()))) {
            isPass = false;
            // ";" and a newline go only between entries, never before the first one.
            if (valueStringBuilder.length() > 0) {
                valueStringBuilder.append(";");
                valueStringBuilder.append("\n");
            }
            valueStringBuilder.append(data.voltPv2.name).append(":").append(data.voltPv2.getDisplayValue()).append("/").append(data.currPv2.getDisplayValue()).append("/").append(data.powerPv2.getDisplayValue());
        }
        if (param.getPvNum() >= 3 && (!isValueCorrect(data.voltPv3.getValue()) || !isCorrectVolt(data.voltPv3.getValue()))) {
            isPass = false;
            if (valueStringBuilder.length() > 0) {
                valueStringBuilder.append(";");
                valueStringBuilder.append("\n");
            }
            valueStringBuilder.append(data.voltPv3.name).append(":").append(data.voltPv3.getDisplayValue()).append("/").append(data.currPv3.getDisplayValue()).append("/").append(data.powerPv3.getDisplayValue());
        }
        if (param.getPvNum() >= 4 && (!isValueCorrect(data.voltPv4.getValue()) || !isCorrectVolt(data.voltPv4.getValue()))) {
            isPass = false;
            if (valueStringBuilder.length() > 0) {
                valueStringBuilder.append(";");
                valueStringBuilder.append("\n");
            }
            valueStringBuilder.append(data.voltPv4.name).append(":").append(data.voltPv4.getDisplayValue()).append("/").append(data.currPv4.getDisplayValue()).append("/").append(data.powerPv4.getDisplayValue());
        }
        if (param.getPvNum() >= 5 && (!isValueCorrect(data.voltPv5.getValue()) || !isCorrectVolt(data.voltPv5.getValue()))) {
            isPass = false;
            if (valueStringBuilder.length() > 0) {
                valueStringBuilder.append(";");
                valueStringBuilder.append("\n");
            }
            valueStringBuilder.append(data.voltPv5.name).append(":").append(data.voltPv5.getDisplayValue()).append("/").append(data.currPv5.getDisplayValue()).append("/").append(data.powerPv5.getDisplayValue());
        }
        if (param.getPvNum() >= 6 && (!isValueCorrect(data.voltPv6.getValue()) || !isCorrectVolt(data.voltPv6.getValue()))) {
            isPass = false;
            if (valueStringBuilder.length() > 0) {
                valueStringBuilder.append(";");
                valueStringBuilder.append("\n");
            }
            valueStringBuilder.append(data.voltPv6.name).append(":").append(data.voltPv6.getDisplayValue()).append("/").append(data.currPv6.getDisplayValue()).append("/").append(data.powerPv6.getDisplayValue());
        }

        // On failure, the extra id ("2014" or "1012" by module type) is added. The PV count goes
        // into paramList, and then the entry text wrapped in newlines. For example, if PV2 and PV5
        // fail, the text is "\n<PV2 entry>;\n<PV5 entry>\n".
        if (!isPass) {
            pvResult.solutionId.add(param.isSec_cModule() ? "2014" : "1012");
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
        // Any parse failure counts as out of range, including null, an empty string or non-numeric
        // text, because the exception is caught. For example, "80" passes, while "74.9" and ""
        // fail.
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
