/*
 * Runs the battery part of a diagnosis in two stages. It first reads only the protocol register;
 * when that reply shows a battery is present, it queues the event, total, error-event, battery
 * data and function-flag reads. B2 batteries also get an online-BMS read, and that reply can queue
 * a read of the batteries per BMS. parseReceiveReadData stores each reply in the shared
 * BatteryCacheData, matched by the reply's fun key. setResultData then turns that cache into six
 * result items whose ids depend on whether this is an EMS diagnosis.
 */
package com.norverio.connection.diagnosis_new.data.method;

import android.text.TextUtils;

import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.BatteryCacheData;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 电池数据
 */
public class BatteryDMethod extends BaseDiagnosisMethod<BatteryCacheData> {

    public BatteryDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        // Only the protocol register is read at first; every other read depends on its reply and
        // is queued from exReadCmdWhenReceive.
        List<SendDataBean> readCmdList = new ArrayList<>();
        readCmdList.add(new SendDataBean("diagnosis_battery_brand", "0103363B0001"));
        return readCmdList;
    }


    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean receiveDataBean) {
        // Follow-up reads are chained off two replies: the protocol reply and the online-BMS
        // reply. Any other key, or a protocol reply that reports no battery, falls through to the
        // base class.
        if ("diagnosis_battery_brand".equals(receiveDataBean.getFunKey())) {
            if (!ConstantsData.isNoBattery(data.batteryProtocol.getValue())) {
                List<SendDataBean> readCmdList = new ArrayList<>();
                //读取功能标志，用于判断电池电流倍率
                readCmdList.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu(param.deviceTypeCode)));
                readCmdList.add(new SendDataBean("diagnosis_battery_event", "01034000000F"));
                readCmdList.add(new SendDataBean("diagnosis_battery_total", ModbusCmdFactory.readCmd("F104", 4)));
                readCmdList.add(new SendDataBean("diagnosis_error_event", ModbusCmdFactory.readCmd("4005", 6)));
                readCmdList.add(new SendDataBean("diagnosis_battery_data", ModbusCmdFactory.readCmd("4069", 7)));
                // Only B2 protocols get the online-BMS read, so for other batteries the
                // batteries-per-BMS read is never queued from here.
                if (ConstantsData.isB2Battery(data.batteryProtocol.getValue())) {
                    readCmdList.add(new SendDataBean("STORE_GET_BAT_ONLINE_KEY", BleStoreParam.STORE_GET_BAT_ONLINE));
                }
                return readCmdList;
            }
        } else if ("STORE_GET_BAT_ONLINE_KEY".equals(receiveDataBean.getFunKey())) {
            // Uses the count and address that parsing of the online reply stores; with no BMS
            // online or no address, no count read is queued.
            if (data.bmsOnlineNum != 0 && !TextUtils.isEmpty(data.bmsNumAddress)) {
                List<SendDataBean> readCmdList = new ArrayList<>();
                // Reads one register at the address of the last online BMS found, which parsing
                // stores as batNumPerBms.
                readCmdList.add(new SendDataBean("diagnosis_battery_num", ModbusCmdFactory.readCmd(data.bmsNumAddress, 1)));
                return readCmdList;
            }
        }
        return super.exReadCmdWhenReceive(receiveDataBean);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, BatteryCacheData data) {
        if ("diagnosis_battery_num".equals(receiveDataBean.getFunKey())) {
            // Skips the first six hex characters of the reply and parses the next four as one
            // 16-bit value, e.g. "0004" gives 4 batteries per BMS.
            String value = receiveDataBean.getData().substring(6, 10);
            data.batNumPerBms = Integer.parseInt(value, 16);
        } else if ("STORE_GET_BAT_ONLINE_KEY".equals(receiveDataBean.getFunKey())) {
            String value = receiveDataBean.getData().substring(6, 10);
            int result = Integer.parseInt(value, 16);
            // Reset before counting so a repeated reply replaces the earlier count instead of
            // adding to it.
            data.bmsOnlineNum = 0;
            // Checks the low eight bits; each set bit counts one online BMS and overwrites the
            // address, so the highest set bit decides the address. For 0x0005 bits 0 and 2 are
            // set, giving a count of 2 and B2_BAT_NUM_ADDRESS_ARRAY[2].
            for (int i = 0; i < 8; i++) {
                if (Utils.isBitOne(result, i)) {
                    data.bmsOnlineNum++;
                    data.bmsNumAddress = BatteryCacheData.B2_BAT_NUM_ADDRESS_ARRAY[i];
                }
            }
        } else {
            if ("diagnosis_battery_brand".equals(receiveDataBean.getFunKey())) {
                // The protocol value is filled from the payload after the six-character header;
                // setResultData and exReadCmdWhenReceive both test it.
                String substring = receiveDataBean.getData().substring(6);
                parasStringData(substring, data.batteryProtocol);
            } else if ("diagnosis_battery_data".equals(receiveDataBean.getFunKey())) {
                String substring = receiveDataBean.getData().substring(6);
                // Seven fields are passed for the seven registers read at 4069.
                parasStringData(substring, data.batVolt, data.batCurr, data.batControllerCurr1, data.batControllerCurr2,
                        data.batPower, data.batTempC, data.batEnergyPercent);
            } else if ("diagnosis_battery_event".equals(receiveDataBean.getFunKey())) {
                // Takes eight hex characters starting at character 50, a 32-bit word, as the BMS
                // event mask.
                String hexStr = receiveDataBean.getData().substring(50, 50 + 8);
                long longCode = Long.parseLong(hexStr, 16);
                // The list and both flags are cleared first, so each event reply replaces the
                // previous result rather than adding to it.
                data.errorCodeList.clear();
                data.isBmsInternalCommunicationError = false;
                data.isBatSequenceError = false;

                List<DataBean> bmsEventDataList = LocalUtils.getH2BmsEventDataList(param.deviceTypeCode);
                // Walks bits 31 down to 0, and bit i maps to entry i of the event list, so that
                // list needs at least 32 entries. Entries with empty values are left out of the
                // code list but are still compared against 97 and 98.
                for (int i = 31; i >= 0; i--) {
                    long curCode = 1L << i;
                    if (curCode == (curCode & longCode)) {
                        if (!TextUtils.isEmpty(bmsEventDataList.get(i).getValue())) {
                            //存入实际bit位的内容
                            data.errorCodeList.add(bmsEventDataList.get(i).getValue());
                        }

                        //97：BMS内部通讯异常，98：电池节点混用异常
                        if (bmsEventDataList.get(i).getValue().equals("97")) {
                            data.isBmsInternalCommunicationError = true;
                        } else if (bmsEventDataList.get(i).getValue().equals("98")) {
                            data.isBatSequenceError = true;
                        }
                    }
                }
            } else if ("diagnosis_battery_total".equals(receiveDataBean.getFunKey())) {
                String substring = receiveDataBean.getData().substring(6);
                // Four fields for the four registers read at F104; the total voltage is later
                // compared against the battery voltage.
                parasStringData(substring, data.totalBatSoc, data.totalBatSoh, data.totalBatVolt, data.totalBatCurrent);

            } else if ("diagnosis_error_event".equals(receiveDataBean.getFunKey())) {
                // Converts each of the twelve bytes after the six-character header to a bit
                // string; the bytes form three groups of four, labelled display, host and slave.
                String displayData = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(6, 8));
                String displayData1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(8, 10));
                String displayData2 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(10, 12));
                String displayData3 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(12, 14));

                String hostData = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(14, 16));
                String hostData1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(16, 18));
                String hostData2 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(18, 20));
                String hostData3 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(20, 22));

                String slaveData = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(22, 24));
                String slaveData1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(24, 26));
                String slaveData2 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(26, 28));
                String slaveData3 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(28, 30));

                String displayDataString = displayData + displayData1 + displayData2 + displayData3;
                String hostDataString = hostData + hostData1 + hostData2 + hostData3;
                String slaveDataString = slaveData + slaveData1 + slaveData2 + slaveData3;
                AppLog.d("==>>displayData:" + displayDataString + ";hostData:" + hostDataString
                        + ";slaveData:" + slaveDataString);

                // Concatenating in display, host, slave order makes character i of allData line up
                // with entry i of the store event list.
                String allData = displayDataString + hostDataString + slaveDataString;

                char[] values = allData.toCharArray();
                List<DataBean> h2EventDataList = LocalUtils.getStoreH2EventDataList(param.deviceTypeCode);

                // Cleared before refilling so stale lost or open-circuit codes do not carry over
                // to the next reply.
                data.batteryLostErrorCodeList.clear();
                data.batteryOpenCircuitErrorCodeList.clear();
                for (int i = 0; i < values.length; i++) {
                    // Each set bit's code is tested against 55 (communication lost) and 95 (open
                    // circuit); any other code is ignored here.
                    if ("1".equals(String.valueOf(values[i]))) {

                        if (Hs2DiagnosisUtils.isInverterBmsLost(h2EventDataList.get(i).getValue())) {
                            data.batteryLostErrorCodeList.add(h2EventDataList.get(i).getValue());
                        }

                        if (Hs2DiagnosisUtils.isInverterBatteryOpenCircuitError(h2EventDataList.get(i).getValue())) {
                            data.batteryOpenCircuitErrorCodeList.add(h2EventDataList.get(i).getValue());
                        }

                    }
                }
            } else if (BleStoreParam.getFunFlagMainMenu().equals(receiveDataBean.getFunKey())) {
                // Parses four hex characters starting at character 10 as the function flag word;
                // when StoreFunFlagUtils reports support, the cache's changeCurrMp(1) is called.
                int supportFlagInt = Integer.parseInt(receiveDataBean.getData().substring(10, 14), 16);
                if (StoreFunFlagUtils.isSupportBatteryCurrMp1(supportFlagInt)) {
                    data.changeCurrMp(1);
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        // Each item takes an EMS id or a shorter id depending on isEmsDiagnosis, and the same
        // switch picks every solution id below.
        ResultBean.ResultData iem10091 = new ResultBean.ResultData(param.isEmsDiagnosis()?"10091":"46");
        ResultBean.ResultData iem10092 = new ResultBean.ResultData(param.isEmsDiagnosis()?"10092":"41");
        ResultBean.ResultData iem10093 = new ResultBean.ResultData(param.isEmsDiagnosis()?"10093":"42");
        ResultBean.ResultData iem10094 = new ResultBean.ResultData(param.isEmsDiagnosis()?"10094":"43");
        ResultBean.ResultData iem10095 = new ResultBean.ResultData(param.isEmsDiagnosis()?"10095":"44");
        ResultBean.ResultData iem10096 = new ResultBean.ResultData(param.isEmsDiagnosis()?"10096":"45");

        iem10091.setStatus(true);
        // Item one always carries the device type code and the protocol value, whether or not a
        // battery is found.
        iem10091.addValue(String.valueOf(param.getDeviceTypeCodeInt()));
        iem10091.addValue(data.batteryProtocol.getValue());

        // With no battery only item one is marked failed; items two to six are still added to the
        // result, with no status set here.
        if (ConstantsData.isNoBattery(data.batteryProtocol.getValue())) {
            iem10091.setStatus(false);
            iem10091.solutionId.add(param.isEmsDiagnosis()?"1005":"31");
        } else {
            //battery_connection
            iem10092.setStatus(true);
            // A lost connection stops the remaining checks: items three to six are marked with
            // setDiagnosisError instead of a pass or fail.
            if (!data.batteryLostErrorCodeList.isEmpty()) {
                iem10092.setStatus(false);
                iem10092.solutionId.addAll(data.batteryLostErrorCodeList);

                iem10093.setDiagnosisError();
                iem10094.setDiagnosisError();
                iem10095.setDiagnosisError();
                iem10096.setDiagnosisError();
            } else {
                iem10093.setStatus(true);
                if (!data.batteryOpenCircuitErrorCodeList.isEmpty()) {
                    iem10093.setStatus(false);
                    iem10093.solutionId.addAll(data.batteryOpenCircuitErrorCodeList);
                }

                iem10094.setStatus(true);
                // The battery count is online BMS times batteries per BMS, e.g. 2 × 4 gives 8; a
                // product of 0 fails the item only when neither error flag is set.
                iem10094.addValue(String.valueOf(data.bmsOnlineNum * data.batNumPerBms));

                // Flags are checked in priority order so only one solution id is added: both flags
                // together, then BMS communication, then node mix, then a zero battery count.
                if (data.isBmsInternalCommunicationError && data.isBatSequenceError) {
                    //同时存在BMS内部通讯异常和电池节点混用异常
                    iem10094.solutionId.add(param.isEmsDiagnosis()?"1008":"35");
                    iem10094.setStatus(false);
                } else if (data.isBmsInternalCommunicationError) {
                    iem10094.solutionId.add(param.isEmsDiagnosis()?"1006":"33");
                    iem10094.setStatus(false);
                } else if (data.isBatSequenceError) {
                    iem10094.solutionId.add(param.isEmsDiagnosis()?"1007":"34");
                    iem10094.setStatus(false);
                } else if (data.bmsOnlineNum * data.batNumPerBms == 0) {
                    iem10094.solutionId.add(param.isEmsDiagnosis()?"1011":"38");
                    iem10094.setStatus(false);
                }


                //battery_voltage_check
                iem10095.setStatus(true);
                // Compares total voltage with battery voltage, and a gap of 5 or more either way
                // fails. For total 52.0 and battery 46.5 the gap is 5.5, giving solution 1010 or
                // 37 with both display values as parameters.
                try {
                    float curTotalBattery = Float.parseFloat(data.totalBatVolt.getValue());
                    float curSingBattery = Float.parseFloat(data.batVolt.getValue());
                    if (curTotalBattery - curSingBattery >= 5) {
                        iem10095.setStatus(false);
                        iem10095.solutionId.add(param.isEmsDiagnosis()?"1010":"37");
                        iem10095.paramList.add(data.batVolt.getDisplayValue());
                        iem10095.paramList.add(data.totalBatVolt.getDisplayValue());
                    } else if ((curSingBattery - curTotalBattery) >= 5) {
                        iem10095.setStatus(false);
                        iem10095.solutionId.add(param.isEmsDiagnosis()?"1009":"36");
                        iem10095.paramList.add(data.batVolt.getDisplayValue());
                        iem10095.paramList.add(data.totalBatVolt.getDisplayValue());
                    }
                } catch (Exception e) {
                    // A value that cannot be parsed as a float fails the item with no solution id.
                    iem10095.setStatus(false);
                }

                //battery_communication
                iem10096.setStatus(true);
                // Fails when any event, lost or open-circuit code was collected, and lists all of
                // them as solution ids.
                if (!data.errorCodeList.isEmpty() || !data.batteryLostErrorCodeList.isEmpty()
                        || !data.batteryOpenCircuitErrorCodeList.isEmpty()) {
                    iem10096.setStatus(false);
                    iem10096.solutionId.addAll(data.batteryLostErrorCodeList);
                    iem10096.solutionId.addAll(data.batteryOpenCircuitErrorCodeList);
                    iem10096.solutionId.addAll(data.errorCodeList);
                }
            }
        }

        // Items are added in fixed order one to six, whichever branch ran.
        ResultBean result = new ResultBean();
        result.results.add(iem10091);
        result.results.add(iem10092);
        result.results.add(iem10093);
        result.results.add(iem10094);
        result.results.add(iem10095);
        result.results.add(iem10096);
        result.setDiagnosisSn(param.deviceSn);
        return result;
    }
}
