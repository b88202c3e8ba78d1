/*
 * Checks up to three PV inputs. One read of nine registers from 0107 gives the voltage, current
 * and power values that parasStringData stores in C6PvCacheData. setResultData checks inputs only
 * up to param.getPvNum() and fails any whose voltage is rejected by isValueCorrect or is below 75.
 * When any input fails, it builds a multi-line error text and adds a solution id.
 */
package com.norverio.connection.diagnosis_new.data.method.r5;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.C6PvCacheData;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class R5PvDMethod extends BaseDiagnosisMethod<C6PvCacheData> {

    public R5PvDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // The nine registers match the nine cache values passed to parasStringData below, in the
        // same order.
        list.add(new SendDataBean("diagnosis_pv_1_3", ModbusCmdFactory.readCmd("0107", 9)));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, C6PvCacheData data) {
        String funKey = receiveDataBean.getFunKey();
        if ("diagnosis_pv_1_3".equals(funKey)) {
            // substring(6) drops the first three bytes of the reply so only register data is
            // parsed.
            parasStringData(receiveDataBean.getData().substring(6), data.voltPv1, data.currPv1, data.powerPv1, data.voltPv2, data.currPv2, data.powerPv2, data.voltPv3, data.currPv3, data.powerPv3);
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean.ResultData data = new ResultBean.ResultData(param.isSec_cModule() ? "20071" : "10081");
        // The PV count is added as a value whether or not the check passes.
        data.addValue(String.valueOf(param.getPvNum()));
        StringBuilder hasError = new StringBuilder();
        boolean status = true;
        // With getPvNum() of 2, PV3 is never examined. A failing input adds "name:volt/curr/power"
        // built from the display values.
        if (param.getPvNum() >= 1 && (!isValueCorrect(this.data.voltPv1.getValue()) || !isCorrectVolt(this.data.voltPv1.getValue()))) {
            hasError.append(this.data.voltPv1.name).append(":").append(this.data.voltPv1.getDisplayValue()).append("/").append(this.data.currPv1.getDisplayValue()).append("/").append(this.data.powerPv1.getDisplayValue());
            status = false;
        }
        if (param.getPvNum() >= 2 && (!isValueCorrect(this.data.voltPv2.getValue()) || !isCorrectVolt(this.data.voltPv2.getValue()))) {
            // A separator is added only when text already exists, so the first entry has none and
            // the later ones get ";" plus a newline.
            if (hasError.length() > 0) {
                hasError.append(";");
                hasError.append("\n");
            }
            hasError.append(this.data.voltPv2.name).append(":").append(this.data.voltPv2.getDisplayValue()).append("/").append(this.data.currPv2.getDisplayValue()).append("/").append(this.data.powerPv2.getDisplayValue());
            status = false;
        }
        if (param.getPvNum() >= 3 && (!isValueCorrect(this.data.voltPv3.getValue()) || !isCorrectVolt(this.data.voltPv3.getValue()))) {
            if (hasError.length() > 0) {
                hasError.append(";");
                hasError.append("\n");
            }
            hasError.append(this.data.voltPv3.name).append(":").append(this.data.voltPv3.getDisplayValue()).append("/").append(this.data.currPv3.getDisplayValue()).append("/").append(this.data.powerPv3.getDisplayValue());
            status = false;
        }

        if (!status) {
            data.solutionId.add(param.isSec_cModule() ? "2014" : "1012");
            data.paramList.add(String.valueOf(param.getPvNum()));
            // The error text is wrapped in leading and trailing newlines, e.g. "\nPV1:...\n",
            // after the PV count parameter.
            data.paramList.add(hasError.insert(0, "\n").append("\n").toString());
        }
        data.setStatus(status);
        ResultBean bean = new ResultBean();
        bean.results.add(data);
        bean.setDiagnosisSn(param.deviceSn);
        return bean;
    }

    /**
     * The value is parsed as a float, and only values of 75 or more pass, e.g. "80.5" is true and
     * "74.9" is false. A null or non-numeric string throws, the exception is caught, and the
     * method returns false.
     */
    private boolean isCorrectVolt(String value) {
        try {
            float v = Float.parseFloat(value);
            if (v >= 75.0F) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
