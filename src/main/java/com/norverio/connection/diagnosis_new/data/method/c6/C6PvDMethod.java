/*
 * Reads PV string measurements and a block of event flags from the inverter over Modbus. It then
 * judges whether each configured PV input has a plausible voltage and whether any PV-related
 * events are active. getReadCmdList supplies three reads, and the function key of each response
 * routes it to a branch of parseReceiveReadData. That method fills the shared C6PvCacheData with
 * voltage, current and power for PV1 to PV12, plus a list of active PV event codes. setResultData
 * then combines that cache with param.getPvNum() to build two results, one for PV voltages and one
 * for PV events, so it depends on the responses having been parsed first.
 */
package com.norverio.connection.diagnosis_new.data.method.c6;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.C6PvCacheData;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument is the cache that parseReceiveReadData fills and that setResultData reads
 * through the inherited data field.
 */
public class C6PvDMethod extends BaseDiagnosisMethod<C6PvCacheData> {


    public C6PvDMethod(DiagnosisParam param) {
        super(param);
    }

    /**
     * Lists the reads in a fixed order: event flags first, then PV1 to PV6, then PV7 to PV12. Each
     * SendDataBean pairs a function key with its Modbus read command.
     */
    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // Each key here must match a branch in parseReceiveReadData; a response whose key matches
        // no branch changes nothing there.
        list.add(new SendDataBean("diagnosis_pv_error_event", ModbusCmdFactory.readCmd("6014", 0x06)));
        // 0x12 is 18, the same as the number of fields each PV response fills: three values for
        // each of six inputs.
        list.add(new SendDataBean("diagnosis_pv_1_6", ModbusCmdFactory.readCmd("6045", 0x12)));
        list.add(new SendDataBean("diagnosis_pv_7_12", ModbusCmdFactory.readCmd("6063", 0x12)));
        return list;
    }

    /**
     * Chooses the branch by the function key set in getReadCmdList. Each response updates only the
     * part of the cache it covers, so the PV fields and the event list are refreshed
     * independently.
     */
    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, C6PvCacheData data) {

        // substring(6) drops the first six hex characters, the address, function code and byte
        // count of a Modbus read response, so parsing starts at the first register.
        if ("diagnosis_pv_1_6".equals(receiveDataBean.getFunKey())) {
            // parasStringData fills the fields in the order given, so the arguments must stay
            // voltage, current, power for each input in turn.
            parasStringData(receiveDataBean.getData().substring(6),
                    data.voltPv1, data.currPv1, data.powerPv1,
                    data.voltPv2, data.currPv2, data.powerPv2,
                    data.voltPv3, data.currPv3, data.powerPv3,
                    data.voltPv4, data.currPv4, data.powerPv4,
                    data.voltPv5, data.currPv5, data.powerPv5,
                    data.voltPv6, data.currPv6, data.powerPv6
            );
        } else if ("diagnosis_pv_7_12".equals(receiveDataBean.getFunKey())) {
            // Same layout as the PV1 to PV6 branch, written into the fields for PV7 to PV12.
            parasStringData(receiveDataBean.getData().substring(6),
                    data.voltPv7, data.currPv7, data.powerPv7,
                    data.voltPv8, data.currPv8, data.powerPv8,
                    data.voltPv9, data.currPv9, data.powerPv9,
                    data.voltPv10, data.currPv10, data.powerPv10,
                    data.voltPv11, data.currPv11, data.powerPv11,
                    data.voltPv12, data.currPv12, data.powerPv12);
        } else if ("diagnosis_pv_error_event".equals(receiveDataBean.getFunKey())) {

            // Twelve bytes of two hex characters each are taken from positions 6 to 30: four for
            // the display, four for the host and four for the slave. That is 24 characters,
            // matching the 0x06 registers requested at two bytes each.
            String displayEvent1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(6, 8));
            String displayEvent2 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(8, 10));
            String displayEvent3 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(10, 12));
            String displayEvent4 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(12, 14));

            String hostEvent1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(14, 16));
            String hostEvent2 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(16, 18));
            String hostEvent3 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(18, 20));
            String hostEvent4 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(20, 22));

            String slaveEvent1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(22, 24));
            String slaveEvent2 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(24, 26));
            String slaveEvent3 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(26, 28));
            String slaveEvent4 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(28, 30));

            // Each group joins its four converted bytes in byte order, so the bits of the first
            // byte come first.
            String displayEvent = displayEvent1 + displayEvent2 + displayEvent3 + displayEvent4;
            String hostEvent = hostEvent1 + hostEvent2 + hostEvent3 + hostEvent4;
            String slaveEvent = slaveEvent1 + slaveEvent2 + slaveEvent3 + slaveEvent4;
            AppLog.d("==>>displayData:" + displayEvent + ";hostData:" + hostEvent + ";slaveData:" + slaveEvent);
            // The order display, host, slave must match the order of the entries in
            // getGridR6EventDataList, because each bit's position is used directly as the list
            // index.
            String resultValue = displayEvent + hostEvent + slaveEvent;
            char[] resultChars = resultValue.toCharArray();
            // The list needs at least as many entries as resultChars has characters, otherwise
            // get(i) throws for the bits past its end.
            List<DataBean> gridR6EventDataList = LocalUtils.getGridR6EventDataList();
            // Emptied before refilling so that codes from an earlier read are dropped once their
            // bits are no longer set.
            data.errorCodeList.clear();
            // Each set bit maps to the event at the same index; only PV-related events are kept
            for (int i = 0; i < resultChars.length; i++) {
                if ("1".equals(String.valueOf(resultChars[i]))) {
                    if (C6DiagnosisUtils.isPvError(gridR6EventDataList.get(i).getValue())) {
                        data.errorCodeList.add(gridR6EventDataList.get(i).getValue());
                    }
                }
            }

        }
    }


    /**
     * Builds the report only from what the cache holds and from param.getPvNum(). A PV input or
     * event block that was never parsed keeps whatever value the cache already had.
     */
    @Override
    protected ResultBean setResultData() {
        // Result 10081 always carries the configured PV count as its value, whether or not any
        // input fails.
        ResultBean.ResultData pv01 = new ResultBean.ResultData("10081");
        pv01.addValue(String.valueOf(param.getPvNum()));
        StringBuilder pvValueBuilder = new StringBuilder();

        // Starts true and turns false only when an input within the configured count fails. With a
        // PV count of 0 no input is checked and the result passes.
        boolean pvStatus = true;
        // Each block checks its input only when the configured count reaches it. Inputs above the
        // count are never judged, and no block exists for inputs beyond twelve.
        if (param.getPvNum() >= 1) {
            // An input fails when isValueCorrect rejects its raw voltage or isCorrectVolt finds it
            // below 75 V. The failing input is then written out as name:voltage/current/power.
            if (!isValueCorrect(data.voltPv1.getValue())
                    || !isCorrectVolt(data.voltPv1.getValue())) {
                pvStatus = false;
                pvValueBuilder.append(data.voltPv1.name).append(":")
                        .append(data.voltPv1.getDisplayValue())
                        .append("/")
                        .append(data.currPv1.getDisplayValue())
                        .append("/")
                        .append(data.powerPv1.getDisplayValue());

            }
        }

        if (param.getPvNum() >= 2) {
            if (!isValueCorrect(data.voltPv2.getValue())
                    || !isCorrectVolt(data.voltPv2.getValue())) {
                pvStatus = false;
                // From the second failing input on, a semicolon and a line break separate entries.
                // With a PV count of 3, PV1 passing and PV2 and PV3 failing, the text is the PV2
                // entry, then ";\n", then the PV3 entry.
                if (pvValueBuilder.length() > 0) {
                    pvValueBuilder.append(";");
                    pvValueBuilder.append("\n");
                }
                pvValueBuilder.append(data.voltPv2.name).append(":")
                        .append(data.voltPv2.getDisplayValue())
                        .append("/")
                        .append(data.currPv2.getDisplayValue())
                        .append("/")
                        .append(data.powerPv2.getDisplayValue());
            }
        }

        if (param.getPvNum() >= 3) {
            if (!isValueCorrect(data.voltPv3.getValue())
                    || !isCorrectVolt(data.voltPv3.getValue())) {
                pvStatus = false;
                if (pvValueBuilder.length() > 0) {
                    pvValueBuilder.append(";");
                    pvValueBuilder.append("\n");
                }
                pvValueBuilder.append(data.voltPv3.name).append(":")
                        .append(data.voltPv3.getDisplayValue())
                        .append("/")
                        .append(data.currPv3.getDisplayValue())
                        .append("/")
                        .append(data.powerPv3.getDisplayValue());
            }

        }

        if (param.getPvNum() >= 4) {
            if (!isValueCorrect(data.voltPv4.getValue())
                    || !isCorrectVolt(data.voltPv4.getValue())) {
                pvStatus = false;
                if (pvValueBuilder.length() > 0) {
                    pvValueBuilder.append(";");
                    pvValueBuilder.append("\n");
                }
                pvValueBuilder.append(data.voltPv4.name).append(":")
                        .append(data.voltPv4.getDisplayValue())
                        .append("/")
                        .append(data.currPv4.getDisplayValue())
                        .append("/")
                        .append(data.powerPv4.getDisplayValue());
            }

        }


        if (param.getPvNum() >= 5) {
            if (!isValueCorrect(data.voltPv5.getValue())
                    || !isCorrectVolt(data.voltPv5.getValue())) {
                pvStatus = false;
                if (pvValueBuilder.length() > 0) {
                    pvValueBuilder.append(";");
                    pvValueBuilder.append("\n");
                }
                pvValueBuilder.append(data.voltPv5.name).append(":")
                        .append(data.voltPv5.getDisplayValue())
                        .append("/")
                        .append(data.currPv5.getDisplayValue())
                        .append("/")
                        .append(data.powerPv5.getDisplayValue());
            }

        }

        if (param.getPvNum() >= 6) {
            if (!isValueCorrect(data.voltPv6.getValue())
                    || !isCorrectVolt(data.voltPv6.getValue())) {
                pvStatus = false;
                if (pvValueBuilder.length() > 0) {
                    pvValueBuilder.append(";");
                    pvValueBuilder.append("\n");
                }
                pvValueBuilder.append(data.voltPv6.name).append(":")
                        .append(data.voltPv6.getDisplayValue())
                        .append("/")
                        .append(data.currPv6.getDisplayValue())
                        .append("/")
                        .append(data.powerPv6.getDisplayValue());
            }

        }

        if (param.getPvNum() >= 7) {
            if (!isValueCorrect(data.voltPv7.getValue()) || !isCorrectVolt(data.voltPv7.getValue())) {
                pvStatus = false;
                if (pvValueBuilder.length() > 0) {
                    pvValueBuilder.append(";");
                    pvValueBuilder.append("\n");
                }
                pvValueBuilder.append(data.voltPv7.name).append(":")
                        .append(data.voltPv7.getDisplayValue())
                        .append("/")
                        .append(data.currPv7.getDisplayValue())
                        .append("/")
                        .append(data.powerPv7.getDisplayValue());
            }
        }

        if (param.getPvNum() >= 8) {
            if (!isValueCorrect(data.voltPv8.getValue()) || !isCorrectVolt(data.voltPv8.getValue())) {
                pvStatus = false;
                if (pvValueBuilder.length() > 0) {
                    pvValueBuilder.append(";");
                    pvValueBuilder.append("\n");
                }
                pvValueBuilder.append(data.voltPv8.name).append(":")
                        .append(data.voltPv8.getDisplayValue())
                        .append("/")
                        .append(data.currPv8.getDisplayValue())
                        .append("/")
                        .append(data.powerPv8.getDisplayValue());
            }
        }

        if (param.getPvNum() >= 9) {
            if (!isValueCorrect(data.voltPv9.getValue()) || !isCorrectVolt(data.voltPv9.getValue())) {
                pvStatus = false;
                if (pvValueBuilder.length() > 0) {
                    pvValueBuilder.append(";");
                    pvValueBuilder.append("\n");
                }
                pvValueBuilder.append(data.voltPv9.name).append(":")
                        .append(data.voltPv9.getDisplayValue())
                        .append("/")
                        .append(data.currPv9.getDisplayValue())
                        .append("/")
                        .append(data.powerPv9.getDisplayValue());
            }
        }

        if (param.getPvNum() >= 10) {
            if (!isValueCorrect(data.voltPv10.getValue()) || !isCorrectVolt(data.voltPv10.getValue())) {
                pvStatus = false;
                if (pvValueBuilder.length() > 0) {
                    pvValueBuilder.append(";");
                    pvValueBuilder.append("\n");
                }
                pvValueBuilder.append(data.voltPv10.name).append(":")
                        .append(data.voltPv10.getDisplayValue())
                        .append("/")
                        .append(data.currPv10.getDisplayValue())
                        .append("/")
                        .append(data.powerPv10.getDisplayValue());
            }
        }

        if (param.getPvNum() >= 11) {
            if (!isValueCorrect(data.voltPv11.getValue())
                    || !isCorrectVolt(data.voltPv11.getValue())) {
                pvStatus = false;
                if (pvValueBuilder.length() > 0) {
                    pvValueBuilder.append(";");
                    pvValueBuilder.append("\n");
                }
                pvValueBuilder.append(data.voltPv11.name).append(":")
                        .append(data.voltPv11.getDisplayValue())
                        .append("/")
                        .append(data.currPv11.getDisplayValue())
                        .append("/")
                        .append(data.powerPv11.getDisplayValue());
            }
        }

        if (param.getPvNum() >= 12) {
            if (!isValueCorrect(data.voltPv12.getValue())
                    || !isCorrectVolt(data.voltPv12.getValue())) {
                pvStatus = false;
                if (pvValueBuilder.length() > 0) {
                    pvValueBuilder.append(";");
                    pvValueBuilder.append("\n");
                }
                pvValueBuilder.append(data.voltPv12.name).append(":")
                        .append(data.voltPv12.getDisplayValue())
                        .append("/")
                        .append(data.currPv12.getDisplayValue())
                        .append("/")
                        .append(data.powerPv12.getDisplayValue());
            }

        }

        // Solution 1012 gets two parameters: the PV count, and the list of failing inputs wrapped
        // in a leading and a trailing line break.
        if (!pvStatus) {
            pv01.solutionId.add("1012");
            pv01.paramList.add(String.valueOf(param.getPvNum()));
            pvValueBuilder.insert(0, "\n");
            pv01.paramList.add(pvValueBuilder.append("\n").toString());
        }

        pv01.setStatus(pvStatus);

        // Result 10082 fails when the last event read left any PV event code in the cache, and
        // each of those codes becomes a solution id.
        ResultBean.ResultData pvError = new ResultBean.ResultData("10082");
        if (!data.errorCodeList.isEmpty()) {
            pvError.solutionId.addAll(data.errorCodeList);
        }
        pvError.setStatus(data.errorCodeList.isEmpty());


        // Results go in a fixed order, PV voltages first, then PV events, tagged with the device
        // serial number from param.
        ResultBean resultBean = new ResultBean();
        resultBean.results.add(pv01);
        resultBean.results.add(pvError);
        resultBean.setDiagnosisSn(param.deviceSn);
        return resultBean;
    }

    // A PV input counts as connected only from 75 V upwards
    private boolean isCorrectVolt(String voltStr) {
        // Float.parseFloat throws for null or non-numeric text, and the catch turns that into a
        // failing voltage. For example, "74.9" gives false and "75" gives true.
        try {
            float volt = Float.parseFloat(voltStr);
            return volt >= 75;
        } catch (Exception e) {
            return false;
        }
    }

}
