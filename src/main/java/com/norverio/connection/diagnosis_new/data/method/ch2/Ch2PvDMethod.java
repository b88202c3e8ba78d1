/*
 * Runs the PV part of a CH2 diagnosis. It issues two reads, one for per-string PV values and one
 * for six Modbus registers of event bits. It parses each reply by its function key into the shared
 * PvCacheData. It then turns what was stored into two results. The first flags each configured PV
 * string whose voltage is invalid or below 75. The second lists the active event bits that count
 * as PV errors.
 */
package com.norverio.connection.diagnosis_new.data.method.ch2;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.PvCacheData;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Ch2PvDMethod extends BaseDiagnosisMethod<PvCacheData> {
    public Ch2PvDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // The reply comes back with the key "pv_diagnosis", which parseReceiveReadData uses to
        // pick the per-string decoding branch.
        list.add(new SendDataBean("pv_diagnosis", BleStoreParam.STORE_GET_CH2_PV_INFO));
        // Six registers give 12 data bytes, which is 24 hex characters. The event branch reads
        // exactly that many, from offset 6 to 30.
        list.add(new SendDataBean("diagnosis_pv_error_event", ModbusCmdFactory.readCmd("7B05", 6)));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean message, PvCacheData data) {
        if ("pv_diagnosis".equals(message.getFunKey())) {
            // Each PV string takes a 16-character block that starts at offset 6. Its power is the
            // 8 characters at block offsets 8 to 16. For example, pv1's block starts at 6, so its
            // power is 14..22. pv2's block starts at 22, so its power is 30..38, and so on up to
            // pv8 at 126..134.
            data.pv1Power.setValue(Utils.parseStringValueWithMpLong(message.getData().substring(14, 22), 0.0F));
            data.pv2Power.setValue(Utils.parseStringValueWithMpLong(message.getData().substring(30, 38), 0.0F));
            data.pv3Power.setValue(Utils.parseStringValueWithMpLong(message.getData().substring(46, 54), 0.0F));
            data.pv4Power.setValue(Utils.parseStringValueWithMpLong(message.getData().substring(62, 70), 0.0F));
            data.pv5Power.setValue(Utils.parseStringValueWithMpLong(message.getData().substring(78, 86), 0.0F));
            data.pv6Power.setValue(Utils.parseStringValueWithMpLong(message.getData().substring(94, 102), 0.0F));
            data.pv7Power.setValue(Utils.parseStringValueWithMpLong(message.getData().substring(110, 118), 0.0F));
            data.pv8Power.setValue(Utils.parseStringValueWithMpLong(message.getData().substring(126, 134), 0.0F));

            // Four targets are passed per string, one group for each 16-character block after
            // offset 6. The two null targets in each group fall where the power characters parsed
            // above lie, so only voltage and current are filled here.
            parasStringData(message.getData().substring(6),
                    data.pv1Volt,
                    data.pv1Curr,
                    null,
                    null,
                    data.pv2Volt,
                    data.pv2Curr,
                    null,
                    null,
                    data.pv3Volt,
                    data.pv3Curr,
                    null,
                    null,
                    data.pv4Volt,
                    data.pv4Curr,
                    null,
                    null,
                    data.pv5Volt,
                    data.pv5Curr,
                    null,
                    null,
                    data.pv6Volt,
                    data.pv6Curr,
                    null,
                    null,
                    data.pv7Volt,
                    data.pv7Curr,
                    null,
                    null,
                    data.pv8Volt,
                    data.pv8Curr,
                    null,
                    null);
        } else if ("diagnosis_pv_error_event".equals(message.getFunKey())) {
            // Characters 0..6 are skipped as the Modbus reply header. Every following byte is two
            // hex characters, expanded to a bit string. Four bytes each go to the display, error
            // and BMS alarm groups.
            String eventDis1 = LocalUtils.two16ToBinary4String(message.getData().substring(6, 8));
            String eventDis2 = LocalUtils.two16ToBinary4String(message.getData().substring(8, 10));
            String eventDis3 = LocalUtils.two16ToBinary4String(message.getData().substring(10, 12));
            String eventDis4 = LocalUtils.two16ToBinary4String(message.getData().substring(12, 14));


            String eventError1 = LocalUtils.two16ToBinary4String(message.getData().substring(14, 16));
            String eventError2 = LocalUtils.two16ToBinary4String(message.getData().substring(16, 18));
            String eventError3 = LocalUtils.two16ToBinary4String(message.getData().substring(18, 20));
            String eventError4 = LocalUtils.two16ToBinary4String(message.getData().substring(20, 22));

            String BMS_Alarm1 = LocalUtils.two16ToBinary4String(message.getData().substring(22, 24));
            String BMS_Alarm2 = LocalUtils.two16ToBinary4String(message.getData().substring(24, 26));
            String BMS_Alarm3 = LocalUtils.two16ToBinary4String(message.getData().substring(26, 28));
            String BMS_Alarm4 = LocalUtils.two16ToBinary4String(message.getData().substring(28, 30));

            String eventDisplay = eventDis1 + eventDis2 + eventDis3 + eventDis4;
            String eventError = eventError1 + eventError2 + eventError3 + eventError4;
            String bmsAlarm = BMS_Alarm1 + BMS_Alarm2 + BMS_Alarm3 + BMS_Alarm4;
            AppLog.d("==>>displayData:" + eventDisplay + ";hostData:" + eventError + ";slaveData:" + bmsAlarm);

            // The order display, then error, then alarm fixes which event each bit means. Bit i of
            // this string is matched with entry i of the CH2 event list, so reordering the
            // concatenation would attach bits to the wrong events.
            String totalData = eventDisplay + eventError + bmsAlarm;

            // each set bit maps to the event at the same index in the CH2 event list
            char[] chars = totalData.toCharArray();
            List<DataBean> list = LocalUtils.getCh2EventDataList();
            // The list is cleared before it is refilled, so a repeated parse does not keep codes
            // from an earlier reply or add duplicates.
            data.errorCodeList.clear();
            for (int i = 0; i < chars.length; i++) {
                // A code is kept only when its bit is '1' and isPvError accepts its value. The
                // event list needs an entry for every bit, or get(i) throws
                // IndexOutOfBoundsException.
                if ("1".equals(String.valueOf(chars[i])) && Ch2DiagnosisUtils.isPvError(list.get(i).getValue())) {
                    data.errorCodeList.add(list.get(i).getValue());
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        // The result id depends on whether this is an EMS diagnosis. The first value recorded is
        // the configured PV string count.
        ResultBean.ResultData pvResultData = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10081" : "61");
        pvResultData.addValue(String.valueOf(param.getPvNum()));

        StringBuilder sb = new StringBuilder();
        boolean result = true;

        // Only strings up to getPvNum are checked. A string fails when isValueCorrect rejects its
        // voltage or the voltage is under 75. For example, with pvNum 2, pv1 at 80 passes and pv2
        // at 60 fails, adding "name:60/current/power" from the display values.
        if (param.getPvNum() >= 1 && (!(isValueCorrect(data.pv1Volt.getValue()) && isCorrectVolt(data.pv1Volt.getValue())))) {
            sb.append(data.pv1Volt.name).append(":").append(data.pv1Volt.getDisplayValue())
                    .append("/").append(data.pv1Curr.getDisplayValue())
                    .append("/").append(data.pv1Power.getDisplayValue());
            result = false;
        }
        if (param.getPvNum() >= 2 && (!(isValueCorrect(data.pv2Volt.getValue()) && isCorrectVolt(data.pv2Volt.getValue())))) {
            // The ";" plus newline separator is added only before the second and later failing
            // entries, so the text never starts with a separator.
            if (sb.length() > 0) {
                sb.append(";");
                sb.append("\n");
            }
            sb.append(data.pv2Volt.name).append(":").append(data.pv2Volt.getDisplayValue())
                    .append("/").append(data.pv2Curr.getDisplayValue())
                    .append("/").append(data.pv2Power.getDisplayValue());
            result = false;
        }
        if (param.getPvNum() >= 3 && (!(isValueCorrect(data.pv3Volt.getValue()) && isCorrectVolt(data.pv3Volt.getValue())))) {
            if (sb.length() > 0) {
                sb.append(";");
                sb.append("\n");
            }
            sb.append(data.pv3Volt.name).append(":").append(data.pv3Volt.getDisplayValue())
                    .append("/").append(data.pv3Curr.getDisplayValue())
                    .append("/").append(data.pv3Power.getDisplayValue());
            result = false;
        }
        if (param.getPvNum() >= 4 && (!(isValueCorrect(data.pv4Volt.getValue()) && isCorrectVolt(data.pv4Volt.getValue())))) {
            if (sb.length() > 0) {
                sb.append(";");
                sb.append("\n");
            }
            sb.append(data.pv4Volt.name).append(":").append(data.pv4Volt.getDisplayValue())
                    .append("/").append(data.pv4Curr.getDisplayValue())
                    .append("/").append(data.pv4Power.getDisplayValue());
            result = false;
        }
        if (param.getPvNum() >= 5 && (!(isValueCorrect(data.pv5Volt.getValue()) && isCorrectVolt(data.pv5Volt.getValue())))) {
            if (sb.length() > 0) {
                sb.append(";");
                sb.append("\n");
            }
            sb.append(data.pv5Volt.name).append(":").append(data.pv5Volt.getDisplayValue())
                    .append("/").append(data.pv5Curr.getDisplayValue())
                    .append("/").append(data.pv5Power.getDisplayValue());
            result = false;
        }
        if (param.getPvNum() >= 6 && (!(isValueCorrect(data.pv6Volt.getValue()) && isCorrectVolt(data.pv6Volt.getValue())))) {
            if (sb.length() > 0) {
                sb.append(";");
                sb.append("\n");
            }
            sb.append(data.pv6Volt.name).append(":").append(data.pv6Volt.getDisplayValue())
                    .append("/").append(data.pv6Curr.getDisplayValue())
                    .append("/").append(data.pv6Power.getDisplayValue());
            result = false;
        }
        if (param.getPvNum() >= 7 && (!(isValueCorrect(data.pv7Volt.getValue()) && isCorrectVolt(data.pv7Volt.getValue())))) {
            if (sb.length() > 0) {
                sb.append(";");
                sb.append("\n");
            }
            sb.append(data.pv7Volt.name).append(":").append(data.pv7Volt.getDisplayValue())
                    .append("/").append(data.pv7Curr.getDisplayValue())
                    .append("/").append(data.pv7Power.getDisplayValue());
            result = false;
        }
        if (param.getPvNum() >= 8 && (!(isValueCorrect(data.pv8Volt.getValue()) && isCorrectVolt(data.pv8Volt.getValue())))) {
            if (sb.length() > 0) {
                sb.append(";");
                sb.append("\n");
            }
            sb.append(data.pv8Volt.name).append(":").append(data.pv8Volt.getDisplayValue())
                    .append("/").append(data.pv8Curr.getDisplayValue())
                    .append("/").append(data.pv8Power.getDisplayValue());
            result = false;
        }

        // On any failure, the solution id is added and two parameters follow: the PV count, then
        // the joined failure text with a newline added at each end.
        if (!result) {
            pvResultData.solutionId.add(param.isEmsDiagnosis() ? "1012" : "71");
            pvResultData.paramList.add(String.valueOf(param.getPvNum()));
            sb.insert(0, "\n");
            sb.append("\n");
            pvResultData.paramList.add(sb.toString());
        }
        pvResultData.setStatus(result);


        // The event result passes only when no PV error code was collected. Any collected codes
        // are passed straight on as solution ids.
        ResultBean.ResultData eventResultData = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10082" : "62");
        if (!data.errorCodeList.isEmpty()) {
            eventResultData.solutionId.addAll(data.errorCodeList);
        }
        eventResultData.setStatus(data.errorCodeList.isEmpty());

        // Results are added in a fixed order, PV strings first and events second, and the result
        // is tagged with the device serial number.
        ResultBean bean = new ResultBean();
        bean.results.add(pvResultData);
        bean.results.add(eventResultData);
        bean.setDiagnosisSn(param.deviceSn);
        return bean;
    }

    /**
     * Returns true only for a number of at least 75, so "75.0" passes and "74.9" fails. A null or
     * non-numeric value throws inside the try and ends up as false.
     */
    private boolean isCorrectVolt(String value) {
        try {
            return Float.parseFloat(value) >= 75;
        } catch (Exception e) {
        }
        return false;
    }
}
