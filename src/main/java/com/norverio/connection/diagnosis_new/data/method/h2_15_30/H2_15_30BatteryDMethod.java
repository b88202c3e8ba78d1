/*
 * Runs a battery diagnosis for a device with two battery groups and turns the replies into eight
 * result entries. getReadCmdList asks for the battery brand of groups 1 and 2. When the group-2
 * brand reply arrives and at least one group has a battery, exReadCmdWhenReceive queues reads for
 * self-test support, error events, battery events, group count and the voltages of both groups.
 * parseReceiveReadData stores each reply in the shared BatteryCacheData. withWriteAction checks
 * those stored values to decide whether to write the wire self-check command; the written command
 * is then followed by result reads repeated every 3 s for about 30 s. setResultData builds the
 * results from the cache, using different ids when param.isEmsDiagnosis() is true.
 */
package com.norverio.connection.diagnosis_new.data.method.h2_15_30;

import android.text.TextUtils;

import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.utils.BatteryBrandHelper;
import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.BatteryCacheData;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.Hs2DiagnosisUtils;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic argument ties this method to BatteryCacheData, which both the parse methods and
 * setResultData read through the inherited data field.
 */
public class H2_15_30BatteryDMethod extends BaseDiagnosisMethod<BatteryCacheData> {
    /**
     * Set when the self-check write is acknowledged and used as the start of the 30 s polling
     * window; it stays 0 until then, so a result reply arriving without a prior write counts as
     * timed out.
     */
    private long startBatWireSelfTestTime;

    public H2_15_30BatteryDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        // Group 1 is requested first and group 2 last; only the group-2 reply triggers the
        // follow-up reads, so both protocols are normally parsed before the no-battery check in
        // exReadCmdWhenReceive.
        cmdList.addAll(BatteryBrandHelper.getReadBatteryBrandCmd(1, param.deviceTypeCode));
        cmdList.addAll(BatteryBrandHelper.getReadBatteryBrandCmd(2, param.deviceTypeCode));
        return cmdList;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean receiveBean) {
        if ("diagnosis_bat_wire_self_check_result".equals(receiveBean.getFunKey())) {
            // Characters 6 to 9 of the reply are read as one 16-bit hex status, for example "5500"
            // gives 0x5500 and takes the normal-wire branch.
            int batteryWireStatus = Integer.parseInt(receiveBean.getData().substring(6, 10), 16);
            if (batteryWireStatus == 0x7795) {
                //电池线自检中
                if ((System.currentTimeMillis() - startBatWireSelfTestTime) / 1000 <= 30) {
                    // Returning the result command again keeps polling until the status leaves the
                    // in-progress value or the window ends.
                    return getBatWireSelfCheckResultCmdList();
                } else {
                    // A timed-out self-test leaves the outcome unknown; setResultData then leaves
                    // the wire self-test status unset.
                    data.isBmsDeviceError = null;
                }
            } else if (batteryWireStatus == 0x5500) {
                //电池线正常
                data.isBmsDeviceError = false;
            } else if (batteryWireStatus == 0xAA00) {
                //电池线异常
                data.isBmsDeviceError = true;
            } else {
                // Any status other than the three known values is also treated as unknown.
                data.isBmsDeviceError = null;
            }
        } else if (BleStoreParam.STORE_GET_BATTERY_BRAND_2.equals(receiveBean.getFunKey())) {
            // If neither group reports a battery, no further reads are queued and the base
            // behaviour is used, so voltages, events and group count are never read.
            if (!(ConstantsData.isNoBattery(data.batteryProtocol.getValue())
                    && ConstantsData.isNoBattery(data.batteryProtocol2.getValue())
            )) {
                List<SendDataBean> cmdList = new ArrayList<>();
                // Each key below must match a branch in parseReceiveReadData, or its reply is
                // ignored.
                cmdList.add(new SendDataBean("diagnosis_bat_wire_self_test_support", BleStoreParam.getFunFlag5(param.deviceTypeCode)));
                cmdList.add(new SendDataBean("diagnosis_error_event", ModbusCmdFactory.readCmd("4005", 6)));
                cmdList.add(new SendDataBean("diagnosis_battery_event", "01034000000F"));
                // The group-count command and its reply key both come from the multi-group helper,
                // which is how parseReceiveReadData recognises the reply.
                cmdList.addAll(data.getMultiGroupHelper().getGroupCountCmd());
                // Total voltage is built with read33Cmd while the per-group voltage uses readCmd;
                // the two values are compared later to grade each group's voltage.
                cmdList.add(new SendDataBean("diagnosis_battery_total_volt", ModbusCmdFactory.read33Cmd("0489", 1)));
                cmdList.add(new SendDataBean("diagnosis_battery_volt", ModbusCmdFactory.readCmd("4069", 1)));
                cmdList.add(new SendDataBean("diagnosis_battery_total_volt_2", ModbusCmdFactory.read33Cmd("04BB", 1)));
                cmdList.add(new SendDataBean("diagnosis_battery_volt_2", ModbusCmdFactory.readCmd("5103", 1)));
                return cmdList;
            }
        }
        return super.exReadCmdWhenReceive(receiveBean);
    }

    @Override
    protected List<SendDataBean> getWriteCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        //电池线自检
        cmdList.add(new SendDataBean("diagnosis_bat_wire_self_check", ModbusCmdFactory.writeCmd("830D", 1) + LocalUtils.tenTo16(85)));
        return cmdList;
    }

    @Override
    public boolean withWriteAction() {
        // All four conditions rely on values filled by parseReceiveReadData, so they only make
        // sense after the follow-up reads have been parsed; any lost or open-circuit code, or no
        // battery in both groups, skips the self-test.
        return data.isSupportBatWiringSelfTest
                && data.batteryLostErrorCodeList.isEmpty()
                && data.batteryOpenCircuitErrorCodeList.isEmpty()
                && !(ConstantsData.isNoBattery(data.batteryProtocol.getValue())
                && ConstantsData.isNoBattery(data.batteryProtocol2.getValue())
        );
    }

    @Override
    protected List<SendDataBean> parseReceiveWriteData(ReceiveDataBean receiveBean, BatteryCacheData data) {
        if ("diagnosis_bat_wire_self_check".equals(receiveBean.getFunKey())) {
            // The window starts at the write acknowledgement, not at the first result read.
            startBatWireSelfTestTime = System.currentTimeMillis();
            return getBatWireSelfCheckResultCmdList();
        }
        return super.parseReceiveWriteData(receiveBean, data);
    }

    private List<SendDataBean> getBatWireSelfCheckResultCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        SendDataBean sendDataBean = new SendDataBean("diagnosis_bat_wire_self_check_result", ModbusCmdFactory.readCmd("830D", 1));
        // Each poll is delayed 3000 ms, which spaces the repeated reads during the self-test.
        sendDataBean.setDelayTime(3000);
        cmdList.add(sendDataBean);
        return cmdList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveBean, BatteryCacheData data) {
        if (BleStoreParam.STORE_GET_BATTERY_BRAND_2.equals(receiveBean.getFunKey())) {
            // The first six characters are dropped and the remaining payload is stored into the
            // protocol value of group 2.
            parasStringData(receiveBean.getData().substring(6), data.batteryProtocol2);
        } else if ("STORE_GET_BatteryBrand_KEY".equals(receiveBean.getFunKey())) {
            parasStringData(receiveBean.getData().substring(6), data.batteryProtocol);
        } else if (data.getMultiGroupHelper().getGroupCountKey().equals(receiveBean.getFunKey())) {
            // The helper parses the group count first; pack counts for groups 1 and 2 are then
            // taken from its model.
            data.getMultiGroupHelper().parseGroupCount(receiveBean.getData());
            data.batPackNum = data.getMultiGroupHelper().batteryCountModel.getPackCount(1);
            //第二组电池
            data.batPackNum2 = data.getMultiGroupHelper().batteryCountModel.getPackCount(2);
        } else if ("diagnosis_battery_event".equals(receiveBean.getFunKey())) {
            // Characters 50 to 57 form a 32-bit hex field; it is parsed as a long so that bit 31
            // does not make the value negative.
            long batteryEventValue = Long.parseLong(receiveBean.getData().substring(50, 58), 16);
            // Clearing the list and both flags first keeps a repeated read from carrying over
            // codes from an earlier reply.
            data.errorCodeList.clear();
            data.isBmsInternalCommunicationError = false;
            data.isBatSequenceError = false;
            List<DataBean> h2BmsEventDataList = LocalUtils.getH2BmsEventDataList(param.deviceTypeCode);
            // Bits are scanned from 31 down to 0 and bit i maps to entry i of the event list, so
            // the list needs at least 32 entries; for example 0x00000003 sets bits 1 and 0 and
            // adds those codes in that order.
            for (int i = 31; i >= 0; i--) {
                long v = 1L << i;
                if (v == (batteryEventValue & v)) {
                    // A set bit whose entry has an empty value adds no code but is still checked
                    // for the two special values below.
                    if (!TextUtils.isEmpty(h2BmsEventDataList.get(i).getValue())) {
                        data.errorCodeList.add(h2BmsEventDataList.get(i).getValue());
                    }
                    if ("97".equals(h2BmsEventDataList.get(i).getValue())) {
                        //97:电池内部通讯异常
                        data.isBmsInternalCommunicationError = true;
                    } else if ("98".equals(h2BmsEventDataList.get(i).getValue())) {
                        //98:电池码位异常
                        data.isBatSequenceError = true;
                    }
                }
            }
        } else if ("diagnosis_battery_total_volt".equals(receiveBean.getFunKey())) {
            parasStringData(receiveBean.getData().substring(6), data.totalBatVolt);
        } else if ("diagnosis_battery_total_volt_2".equals(receiveBean.getFunKey())) {
            parasStringData(receiveBean.getData().substring(6), data.totalBatVolt2);
        } else if ("diagnosis_battery_volt".equals(receiveBean.getFunKey())) {
            parasStringData(receiveBean.getData().substring(6), data.batVolt);
        } else if ("diagnosis_battery_volt_2".equals(receiveBean.getFunKey())) {
            parasStringData(receiveBean.getData().substring(6), data.batVolt2);
        } else if ("diagnosis_error_event".equals(receiveBean.getFunKey())) {
            // Twelve two-character hex slices from characters 6 to 29 are each turned into a
            // binary string; their order sets the flag indices used below.
            String byte0_1 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(6, 8));
            String byte2_3 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(8, 10));
            String byte4_5 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(10, 12));
            String byte6_7 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(12, 14));
            String byte8_9 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(14, 16));
            String byte10_11 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(16, 18));
            String byte12_13 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(18, 20));
            String byte14_15 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(20, 22));
            String byte16_17 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(22, 24));
            String byte18_19 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(24, 26));
            String byte20_21 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(26, 28));
            String byte22_23 = LocalUtils.two16ToBinary4String(receiveBean.getData().substring(28, 30));
            // Slices are grouped into display, host and slave parts and joined in that order, so
            // the display bits come first in the flag index space.
            String displayData = byte0_1 + byte2_3 + byte4_5 + byte6_7;
            String hostData = byte8_9 + byte10_11 + byte12_13 + byte14_15;
            String slaveData = byte16_17 + byte18_19 + byte20_21 + byte22_23;
            AppLog.d("==>>displayData:" + displayData + ";hostData:" + hostData + ";slaveData:" + slaveData);
            String allEventData = displayData + hostData + slaveData;
            // Each character of the joined string is one flag; index i is looked up as entry i of
            // the store event list.
            char[] eventValue = allEventData.toCharArray();

            List<DataBean> storeH2EventDataList = LocalUtils.getStoreH2EventDataList(param.deviceTypeCode);
            // Both lists are cleared before the scan so that only the current reply's codes
            // remain.
            data.batteryLostErrorCodeList.clear();
            data.batteryOpenCircuitErrorCodeList.clear();
            for (int i = 0; i < eventValue.length; i++) {
                if ("1".equals(String.valueOf(eventValue[i]))) {
                    // A flag can match both the lost and the open-circuit check; each match adds
                    // the same code to its own list.
                    if (Hs2DiagnosisUtils.isInverterBmsLost(storeH2EventDataList.get(i).getValue())) {
                        data.batteryLostErrorCodeList.add(storeH2EventDataList.get(i).getValue());
                        //储能电池丢失
                        data.isBmsDeviceError = null;
                    }
                    if (Hs2DiagnosisUtils.isInverterBatteryOpenCircuitError(storeH2EventDataList.get(i).getValue())) {
                        data.batteryOpenCircuitErrorCodeList.add(storeH2EventDataList.get(i).getValue());
                        //储能电池开路
                        data.isBmsDeviceError = null;
                    }
                }
            }
        } else if ("diagnosis_bat_wire_self_test_support".equals(receiveBean.getFunKey())) {
            // Characters 6 to 9 hold a 16-bit feature flag word; StoreFunFlagUtils decides from it
            // whether the wire self-test is supported.
            int storeFunFlag = Integer.parseInt(receiveBean.getData().substring(6, 10), 16);
            data.isSupportBatWiringSelfTest = StoreFunFlagUtils.isSupportBatWireSelfTest(storeFunFlag);
        }
    }

    @Override
    protected ResultBean setResultData() {
        // Each result id, like each solution id below, has one value for EMS diagnosis and another
        // for normal diagnosis.
        ResultBean.ResultData batteryProtocolResult = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10105" : "401");
        ResultBean.ResultData batteryProtocol2Result = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10106" : "402");
        ResultBean.ResultData batteryLostResult = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10092" : "41");
        ResultBean.ResultData batteryOpenCircuitResult = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10093" : "42");
        ResultBean.ResultData batteryPackNumResult = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10107" : "411");
        ResultBean.ResultData batteryVoltResult = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10108" : "412");
        ResultBean.ResultData batteryErrorEventResult = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10096" : "45");
        ResultBean.ResultData batWireSelfTestResult = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10109" : "413");
        //电池协议
        batteryProtocolResult.setStatus(true);
        batteryProtocolResult.addValue(String.valueOf(param.getDeviceTypeCodeInt()));
        batteryProtocolResult.addValue(data.batteryProtocol.getValue());
        if (ConstantsData.isNoBattery(data.batteryProtocol.getValue())) {
            batteryProtocolResult.setStatus(false);
            batteryProtocolResult.solutionId.add(param.isEmsDiagnosis() ? "1044" : "97");
        }
        //电池协议2
        batteryProtocol2Result.setStatus(true);
        batteryProtocol2Result.addValue(String.valueOf(param.getDeviceTypeCodeInt()));
        batteryProtocol2Result.addValue(data.batteryProtocol2.getValue());
        if (ConstantsData.isNoBattery(data.batteryProtocol2.getValue())) {
            batteryProtocol2Result.setStatus(false);
            batteryProtocol2Result.solutionId.add(param.isEmsDiagnosis() ? "1045" : "98");
        }
        //判断是否插电池
        if (!(ConstantsData.isNoBattery(data.batteryProtocol.getValue())
                && ConstantsData.isNoBattery(data.batteryProtocol2.getValue())
        )) {
            //电池丢失
            batteryLostResult.setStatus(true);
            if (!data.batteryLostErrorCodeList.isEmpty()) {
                batteryLostResult.setStatus(false);
                batteryLostResult.solutionId.addAll(data.batteryLostErrorCodeList);
            }
            // The open-circuit, pack, voltage, event and self-test checks run only when no battery
            // was lost; otherwise they are all marked as diagnosis errors.
            if (batteryLostResult.isCheckNormal()) {
                //电池开路
                batteryOpenCircuitResult.setStatus(true);
                if (!data.batteryOpenCircuitErrorCodeList.isEmpty()) {
                    batteryOpenCircuitResult.setStatus(false);
                    batteryOpenCircuitResult.solutionId.addAll(data.batteryOpenCircuitErrorCodeList);
                }
                //电池箱数
                batteryPackNumResult.setStatus(true);
                // Pack counts are added in group order, with -1 standing for a group without a
                // battery.
                if (ConstantsData.isNoBattery(data.batteryProtocol.getValue())) {
                    batteryPackNumResult.addValue("-1");
                } else {
                    batteryPackNumResult.addValue(String.valueOf(data.batPackNum));
                }
                if (ConstantsData.isNoBattery(data.batteryProtocol2.getValue())) {
                    batteryPackNumResult.addValue("-1");
                } else {
                    batteryPackNumResult.addValue(String.valueOf(data.batPackNum2));
                }
                // The combined communication and sequence error comes first, so it yields one
                // solution id instead of two.
                if (data.isBmsInternalCommunicationError && data.isBatSequenceError) {
                    //电池内部通讯异常,电池码位异常
                    batteryPackNumResult.solutionId.add(param.isEmsDiagnosis() ? "1008" : "35");
                    batteryPackNumResult.setStatus(false);
                } else if (data.isBmsInternalCommunicationError) {
                    //电池内部通讯异常
                    batteryPackNumResult.solutionId.add(param.isEmsDiagnosis() ? "1006" : "33");
                    batteryPackNumResult.setStatus(false);
                } else if (data.isBatSequenceError) {
                    //电池码位异常
                    batteryPackNumResult.solutionId.add(param.isEmsDiagnosis() ? "1007" : "34");
                    batteryPackNumResult.setStatus(false);
                } else {
                    // A present group with zero packs fails the check; group 1 is tested first,
                    // and one id is added even if both groups have zero packs.
                    if (!ConstantsData.isNoBattery(data.batteryProtocol.getValue()) && data.batPackNum == 0) {
                        batteryPackNumResult.solutionId.add(param.isEmsDiagnosis() ? "1011" : "38");
                        batteryPackNumResult.setStatus(false);
                    } else if (!ConstantsData.isNoBattery(data.batteryProtocol2.getValue()) && data.batPackNum2 == 0) {
                        batteryPackNumResult.solutionId.add(param.isEmsDiagnosis() ? "1011" : "38");
                        batteryPackNumResult.setStatus(false);
                    }
                }
                batteryVoltResult.setStatus(true);
                // parseFloat throws on a null or non-numeric value; the catch fails the voltage
                // result without adding a solution id.
                try {
                    int one = 0;
                    if (!ConstantsData.isNoBattery(data.batteryProtocol.getValue())) {
                        //0为正常,1为偏高,-1为偏低
                        if (Float.parseFloat(data.totalBatVolt.getValue()) - Float.parseFloat(data.batVolt.getValue()) >= 5) {
                            one = 1;
                        } else if (Float.parseFloat(data.batVolt.getValue()) - Float.parseFloat(data.totalBatVolt.getValue()) >= 5) {
                            one = -1;
                        }
                    }
                    // A group without a battery keeps 0, so only the other group can raise a
                    // voltage fault.
                    int two = 0;
                    if (!ConstantsData.isNoBattery(data.batteryProtocol2.getValue())) {
                        //0为正常,1为偏高,-1为偏低
                        if (Float.parseFloat(data.totalBatVolt2.getValue()) - Float.parseFloat(data.batVolt2.getValue()) >= 5) {
                            two = 1;
                        } else if (Float.parseFloat(data.batVolt2.getValue()) - Float.parseFloat(data.totalBatVolt2.getValue()) >= 5) {
                            two = -1;
                        }
                    }
                    // The branches cover all eight non-zero combinations of one and two, each with
                    // its own solution id; when both are 0 the result stays passed.
                    if (one > 0 && two == 0) {
                        //一组电池电压偏高
                        batteryVoltResult.setStatus(false);
                        batteryVoltResult.solutionId.add(param.isEmsDiagnosis() ? "1039" : "92");
                        // For one group, the parameters are its group voltage followed by its
                        // total voltage.
                        batteryVoltResult.paramList.add(data.batVolt.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt.getDisplayValue());
                    } else if (one < 0 && two == 0) {
                        //一组电池电压偏低
                        batteryVoltResult.setStatus(false);
                        batteryVoltResult.solutionId.add(param.isEmsDiagnosis() ? "1038" : "91");
                        batteryVoltResult.paramList.add(data.batVolt.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt.getDisplayValue());
                    } else if (one == 0 && two > 0) {
                        //二组电池电压偏高
                        batteryVoltResult.setStatus(false);
                        batteryVoltResult.solutionId.add(param.isEmsDiagnosis() ? "1041" : "94");
                        batteryVoltResult.paramList.add(data.batVolt2.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt2.getDisplayValue());
                    } else if (one == 0 && two < 0) {
                        //二组电池电压偏低
                        batteryVoltResult.setStatus(false);
                        batteryVoltResult.solutionId.add(param.isEmsDiagnosis() ? "1040" : "93");
                        batteryVoltResult.paramList.add(data.batVolt2.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt2.getDisplayValue());
                    } else if (one > 0 && two > 0) {
                        //一,二组电池电压均偏高
                        batteryVoltResult.setStatus(false);
                        batteryVoltResult.solutionId.add(param.isEmsDiagnosis() ? "1042" : "95");
                        // When both groups are affected, the parameters are both group voltages
                        // followed by both total voltages.
                        batteryVoltResult.paramList.add(data.batVolt.getDisplayValue());
                        batteryVoltResult.paramList.add(data.batVolt2.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt2.getDisplayValue());
                    } else if (one < 0 && two < 0) {
                        //一,二组电池电压均偏低
                        batteryVoltResult.setStatus(false);
                        batteryVoltResult.solutionId.add(param.isEmsDiagnosis() ? "1043" : "96");
                        batteryVoltResult.paramList.add(data.batVolt.getDisplayValue());
                        batteryVoltResult.paramList.add(data.batVolt2.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt2.getDisplayValue());
                    } else if (one > 0 && two < 0) {
                        //一组电池电压偏高,二组电池电压偏低
                        batteryVoltResult.setStatus(false);
                        batteryVoltResult.solutionId.add(param.isEmsDiagnosis() ? "1046" : "99");
                        batteryVoltResult.paramList.add(data.batVolt.getDisplayValue());
                        batteryVoltResult.paramList.add(data.batVolt2.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt2.getDisplayValue());
                    } else if (one < 0 && two > 0) {
                        //一组电池电压偏低二组电池电压偏高
                        batteryVoltResult.setStatus(false);
                        batteryVoltResult.solutionId.add(param.isEmsDiagnosis() ? "1047" : "100");
                        batteryVoltResult.paramList.add(data.batVolt.getDisplayValue());
                        batteryVoltResult.paramList.add(data.batVolt2.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt.getDisplayValue());
                        batteryVoltResult.paramList.add(data.totalBatVolt2.getDisplayValue());
                    }
                } catch (Exception e) {
                    //电池电压异常
                    batteryVoltResult.setStatus(false);
                }
                //储能事件
                batteryErrorEventResult.setStatus(true);
                // The event result fails if any of the three code lists has entries; its solution
                // ids list lost codes, then open-circuit codes, then battery event codes.
                if (!(data.errorCodeList.isEmpty()
                        && data.batteryLostErrorCodeList.isEmpty()
                        && data.batteryOpenCircuitErrorCodeList.isEmpty()
                )) {
                    batteryErrorEventResult.setStatus(false);
                    batteryErrorEventResult.solutionId.addAll(data.batteryLostErrorCodeList);
                    batteryErrorEventResult.solutionId.addAll(data.batteryOpenCircuitErrorCodeList);
                    batteryErrorEventResult.solutionId.addAll(data.errorCodeList);
                }
                //电池线自检
                if (!data.isSupportBatWiringSelfTest) {
                    batWireSelfTestResult.solutionId.add(param.isEmsDiagnosis() ? "1048" : "101");
                    batWireSelfTestResult.setStatus(false);
                } else if (data.isBmsDeviceError != null) {
                    if (data.isBmsDeviceError) {
                        batWireSelfTestResult.solutionId.add(param.isEmsDiagnosis() ? "1037" : "90");
                        batWireSelfTestResult.setStatus(false);
                    } else {
                        batWireSelfTestResult.setStatus(true);
                    }
                }
            } else {
                // With a lost battery the remaining checks cannot be judged, so each is marked as
                // a diagnosis error instead.
                batteryOpenCircuitResult.setDiagnosisError();
                batteryPackNumResult.setDiagnosisError();
                batteryVoltResult.setDiagnosisError();
                batteryErrorEventResult.setDiagnosisError();
                batWireSelfTestResult.setDiagnosisError();
            }
        }
        // Results are always added in this fixed order of eight entries, whatever branches ran
        // above.
        ResultBean resultBean = new ResultBean();
        resultBean.results.add(batteryProtocolResult);
        resultBean.results.add(batteryProtocol2Result);
        resultBean.results.add(batteryLostResult);
        resultBean.results.add(batteryOpenCircuitResult);
        resultBean.results.add(batteryPackNumResult);
        resultBean.results.add(batteryVoltResult);
        resultBean.results.add(batteryErrorEventResult);
        resultBean.results.add(batWireSelfTestResult);
        // The result carries the device serial number from the parameters.
        resultBean.setDiagnosisSn(param.deviceSn);
        return resultBean;
    }

}
