/*
 * Checks the PV inputs of a device through two Modbus reads and stores the results in a
 * PvCacheData. The first read takes 12 registers from 4071: voltage, current and power for up to
 * four strings. The second takes 6 event registers from 4005, whose set bits are mapped to PV
 * error codes. setResultData builds two entries, one for string voltages and one for error codes.
 * For EMS diagnosis, the entry ids and the voltage solution id change.
 */
package com.norverio.connection.diagnosis_new.data.method;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.PvCacheData;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class PvDMethod extends BaseDiagnosisMethod<PvCacheData> {
    public PvDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("pv_diagnosis", ModbusCmdFactory.readCmd("4071", 12)));
        list.add(new SendDataBean("diagnosis_pv_error_event", ModbusCmdFactory.readCmd("4005", 6)));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, PvCacheData pvCacheData) {
        if ("pv_diagnosis".equals(receiveDataBean.getFunKey())) {
            // Skips the 6-character Modbus response header and fills twelve fields in register
            // order: voltage, current and power for PV1 to PV4.
            parasStringData(receiveDataBean.getData().substring(6),
                    pvCacheData.pv1Volt,
                    pvCacheData.pv1Curr,
                    pvCacheData.pv1Power,

                    pvCacheData.pv2Volt,
                    pvCacheData.pv2Curr,
                    pvCacheData.pv2Power,

                    pvCacheData.pv3Volt,
                    pvCacheData.pv3Curr,
                    pvCacheData.pv3Power,

                    pvCacheData.pv4Volt,
                    pvCacheData.pv4Curr,
                    pvCacheData.pv4Power);
        } else if ("diagnosis_pv_error_event".equals(receiveDataBean.getFunKey())) {
            // Takes the 12 data bytes of the 6 event registers, 2 hex characters each, and expands
            // each byte to a bit string. They are kept in reply order.
            String code1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(6, 8));
            String code2 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(8, 10));
            String code3 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(10, 12));
            String code4 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(12, 14));
            String code5 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(14, 16));
            String code6 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(16, 18));
            String code7 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(18, 20));
            String code8 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(20, 22));
            String code9 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(22, 24));
            String code10 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(24, 26));
            String code11 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(26, 28));
            String code12 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(28, 30));
            // The three groups of four bytes are relabelled only for the log line. The full bit
            // string is the three groups joined in the same order.
            code1 = code1 + code2 + code3 + code4;
            code2 = code5 + code6 + code7 + code8;
            code3 = code9 + code10 + code11 + code12;
            AppLog.d("==>>displayData:" + code1 + ";hostData:" + code2 + ";slaveData:" + code3);
            String hexString = code1 + code2 + code3;
            char[] chars = hexString.toCharArray();
            // The bit at position i selects entry i of the event list for this device type. That
            // list must have an entry for every bit position.
            List<DataBean> h2EventDataList = LocalUtils.getStoreH2EventDataList(param.deviceTypeCode);
            // Cleared before refilling, so codes from an earlier reply do not remain.
            pvCacheData.errorCodeList.clear();
            for (int i = 0; i < chars.length; i++) {
                if ("1".equals(String.valueOf(chars[i]))) {
                    // Only set bits whose event value Hs2DiagnosisUtils.isPvError accepts become
                    // error codes.
                    if (Hs2DiagnosisUtils.isPvError(h2EventDataList.get(i).getValue())) {
                        pvCacheData.errorCodeList.add(h2EventDataList.get(i).getValue());
                    }
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        // The id depends on EMS diagnosis. The configured string count is always the first value.
        ResultBean.ResultData resultData61 = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10081" : "61");
        resultData61.addValue(String.valueOf(param.getPvNum()));
        StringBuilder builder = new StringBuilder();
        boolean result1 = true;
        // String n is checked only when the string count is at least n. It fails when its voltage
        // is rejected by isValueCorrect or is below 75. Each failing string adds
        // "name:volt/curr/power", and entries are separated by ";" plus a newline.
        if (param.getPvNum() >= 1
                && (!isValueCorrect(data.pv1Volt.getValue()) || !isCorrectVolt(data.pv1Volt.getValue()))) {
            result1 = false;
            builder.append(data.pv1Volt.name).append(":").append(data.pv1Volt.getDisplayValue())
                    .append("/").append(data.pv1Curr.getDisplayValue())
                    .append("/").append(data.pv1Power.getDisplayValue());
        }
        if (param.getPvNum() >= 2
                && (!isValueCorrect(data.pv2Volt.getValue()) || !isCorrectVolt(data.pv2Volt.getValue()))) {
            result1 = false;
            if (builder.length() > 0) {
                builder.append(";");
                builder.append("\n");
            }
            builder.append(data.pv2Volt.name).append(":").append(data.pv2Volt.getDisplayValue())
                    .append("/").append(data.pv2Curr.getDisplayValue())
                    .append("/").append(data.pv2Power.getDisplayValue());
        }
        if (param.getPvNum() >= 3
                && (!isValueCorrect(data.pv3Volt.getValue()) || !isCorrectVolt(data.pv3Volt.getValue()))) {
            result1 = false;
            if (builder.length() > 0) {
                builder.append(";");
                builder.append("\n");
            }
            builder.append(data.pv3Volt.name).append(":").append(data.pv3Volt.getDisplayValue())
                    .append("/").append(data.pv3Curr.getDisplayValue())
                    .append("/").append(data.pv3Power.getDisplayValue());
        }
        if (param.getPvNum() >= 4
                && (!isValueCorrect(data.pv4Volt.getValue()) || !isCorrectVolt(data.pv4Volt.getValue()))) {
            result1 = false;
            if (builder.length() > 0) {
                builder.append(";");
                builder.append("\n");
            }
            builder.append(data.pv4Volt.name).append(":").append(data.pv4Volt.getDisplayValue())
                    .append("/").append(data.pv4Curr.getDisplayValue())
                    .append("/").append(data.pv4Power.getDisplayValue());
        }
        // On failure, the parameters are the string count followed by the detail text wrapped in
        // newlines. For example, only PV1 at 70 gives "\nPV1:70/…/…\n" (names and display formats
        // come from the cache fields).
        if (!result1) {
            resultData61.solutionId.add(param.isEmsDiagnosis() ? "1012" : "71");
            resultData61.paramList.add(String.valueOf(param.getPvNum()));
            builder.insert(0, "\n");
            builder.append("\n");
            resultData61.paramList.add(builder.toString());
        }
        resultData61.setStatus(result1);

        ResultBean.ResultData resultData62 = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10082" : "62");
        // The collected error codes themselves serve as solution ids. The entry passes only when
        // none were found.
        if (!data.errorCodeList.isEmpty()) {
            resultData62.solutionId.addAll(data.errorCodeList);
        }
        resultData62.setStatus(data.errorCodeList.isEmpty());

        ResultBean resultBean = new ResultBean();
        resultBean.results.add(resultData61);
        resultBean.results.add(resultData62);
        // Tags the result with the serial number of the diagnosed device.
        resultBean.setDiagnosisSn(param.deviceSn);
        return resultBean;
    }

    /**
     * Returns true only for a parsable number of at least 75. For example, "75" and "80.5" pass,
     * while "74.9" and text that cannot be parsed return false.
     */
    private boolean isCorrectVolt(String voltStr) {
        try {
            if (Float.parseFloat(voltStr) >= 75) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
