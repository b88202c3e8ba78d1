/*
 * Diagnoses the battery side of an inverter. It first reads the battery protocol and then, unless
 * ConstantsData.isNoBattery matches it, queries events, totals, fault flags and live battery data,
 * and summarizes them into six result items. exReadCmdWhenReceive chains follow-up reads off
 * specific replies, using values such as batteryProtocol, bmsOnlineNum and bmsNumAddress that
 * parseReceiveReadData stores in the shared BatteryCacheData. The chain runs from the protocol
 * read to the main batch, then, for B2 only, to the online bitmap and finally to the per-BMS
 * battery count. setResultData evaluates the cache in a fixed cascade, where an earlier failure
 * can mark later items as diagnosis errors.
 */
package com.norverio.connection.diagnosis_new.data.method.asia_africa;

import android.text.TextUtils;

import com.norverio.connection.ble.data.ConstantsData;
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
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AsiaAfricaBatteryDMethod extends BaseDiagnosisMethod<BatteryCacheData> {

    public AsiaAfricaBatteryDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();

        // Only the protocol read is sent up front; exReadCmdWhenReceive queues every other query
        // once this reply arrives.
        sendDataBeanList.add(new SendDataBean("diagnosis_battery_brand", "0103363B0001"));

        return sendDataBeanList;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean rbd) {
        if ("diagnosis_battery_brand".equals(rbd.getFunKey())) {
            // With no battery configured nothing more is queued, and the call falls through to the
            // base class.
            if (!ConstantsData.isNoBattery(data.batteryProtocol.getValue())) {
                List<SendDataBean> sendList = new ArrayList<>();
                // The main-menu flag query goes first in the batch; its reply can switch the cache
                // through changeCurrMp(1) in parseReceiveReadData.
                sendList.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu(param.deviceTypeCode)));

                sendList.add(new SendDataBean("diagnosis_battery_event", "01034000000F"));
                sendList.add(new SendDataBean("diagnosis_battery_total", ModbusCmdFactory.readCmd("0548", 1)));
                sendList.add(new SendDataBean("diagnosis_error_event", ModbusCmdFactory.readCmd("4005", 6)));
                sendList.add(new SendDataBean("diagnosis_battery_data", ModbusCmdFactory.readCmd("4069", 7)));

                // The online-status read is queued only for B2 protocol batteries, so for other
                // protocols bmsOnlineNum and batNumPerBms are never set by this class.
                if (ConstantsData.isB2Battery(data.batteryProtocol.getValue())) {
                    sendList.add(new SendDataBean("STORE_GET_BAT_ONLINE_KEY", BleStoreParam.STORE_GET_BAT_ONLINE));
                }

                return sendList;
            }
        } else if ("STORE_GET_BAT_ONLINE_KEY".equals(rbd.getFunKey())) {
            // The per-BMS battery count is read only when at least one BMS is online and an
            // address has been picked from the online bitmap.
            if (data.bmsOnlineNum != 0) {
                if (!TextUtils.isEmpty(data.bmsNumAddress)) {
                    List<SendDataBean> sendList = new ArrayList<>();
                    sendList.add(new SendDataBean("diagnosis_battery_num", ModbusCmdFactory.readCmd(data.bmsNumAddress, 1)));
                    return sendList;
                }
            }
        }


        return super.exReadCmdWhenReceive(rbd);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean rbd, BatteryCacheData data) {
        if ("diagnosis_battery_num".equals(rbd.getFunKey())) {
            // Characters 6 to 9 hold the first register value, after the six hex characters of the
            // Modbus response header. It is parsed as hex, so "0004" gives 4 batteries per BMS.
            String dataStr = rbd.getData().substring(6, 10);
            data.batNumPerBms = Integer.parseInt(dataStr, 16);
            return;
        } else if ("STORE_GET_BAT_ONLINE_KEY".equals(rbd.getFunKey())) {
            //电池在线状态
            String dataStr = rbd.getData().substring(6, 10);
            int value = Integer.parseInt(dataStr, 16);
            // The count is reset first so repeated replies do not add up. Each set bit among the
            // low 8 marks one online BMS. The address is overwritten on each set bit, so the
            // highest online index wins: a value of 0x05 sets bits 0 and 2, giving bmsOnlineNum 2
            // and the address at index 2 of B2_BAT_NUM_ADDRESS_ARRAY.
            data.bmsOnlineNum = 0;
            for (int i = 0; i < 8; i++) {
                if (Utils.isBitOne(value, i)) {
                    data.bmsOnlineNum = data.bmsOnlineNum + 1;
                    data.bmsNumAddress = BatteryCacheData.B2_BAT_NUM_ADDRESS_ARRAY[i];
                }
            }
            return;
        }

        if ("diagnosis_battery_brand".equals(rbd.getFunKey())) {
            // substring(6) drops the response header and passes the register data to
            // parasStringData, which fills the given cache fields in the order they are listed.
            String value = rbd.getData().substring(6);

            parasStringData(value, data.batteryProtocol);
        } else if ("diagnosis_battery_data".equals(rbd.getFunKey())) {
            String value = rbd.getData().substring(6);

            parasStringData(value, data.batVolt, data.batCurr, data.batControllerCurr1,
                    data.batControllerCurr2, data.batPower, data.batTempC, data.batEnergyPercent);
        } else if ("diagnosis_battery_event".equals(rbd.getFunKey())) {
            // Characters 50 to 57 hold one 32-bit event word, parsed as a long so that bit 31 does
            // not make it negative.
            String eventErrorHex = rbd.getData().substring(50, 58);
            long eventError = Long.parseLong(eventErrorHex, 16);
            // The code list and both flags are cleared first so each event reply replaces the
            // earlier result.
            data.errorCodeList.clear();

            data.isBatSequenceError = false;
            data.isBmsInternalCommunicationError = false;
            List<DataBean> alarmDataList = LocalUtils.getH2BmsEventDataList(param.deviceTypeCode);

            // Integer.bitCount(Integer.MAX_VALUE) is 31, so bits 31 down to 0 are tested, and bit
            // i maps to entry i of alarmDataList. For 0x00000005, the entries at 2 and 0 are
            // added, in that order.
            for (int i = Integer.bitCount(Integer.MAX_VALUE); i >= 0; i--) {
                long bit = 1L << i;
                if (bit == (eventError & bit)) {
                    if (!TextUtils.isEmpty(alarmDataList.get(i).getValue())) {
                        data.errorCodeList.add(alarmDataList.get(i).getValue());
                    }

                    // The values "97" and "98" also set the two flags that setResultData uses for
                    // the recognition item.
                    if (alarmDataList.get(i).getValue().equals("97")) {
                        data.isBmsInternalCommunicationError = true;
                    } else if (alarmDataList.get(i).getValue().equals("98")) {
                        data.isBatSequenceError = true;
                    }

                }
            }
        } else if ("diagnosis_battery_total".equals(rbd.getFunKey())) {
            String value = rbd.getData().substring(6);
            parasStringData(value, data.totalBatVoltN);
        } else if ("diagnosis_error_event".equals(rbd.getFunKey())) {
            // Twelve bytes follow the header, and each pair of hex digits is turned into a binary
            // string. They are grouped as display, host and slave data and joined in that order.
            String dataStr1 = LocalUtils.two16ToBinary4String(rbd.getData().substring(6, 8));
            String dataStr2 = LocalUtils.two16ToBinary4String(rbd.getData().substring(8, 10));
            String dataStr3 = LocalUtils.two16ToBinary4String(rbd.getData().substring(10, 12));
            String dataStr4 = LocalUtils.two16ToBinary4String(rbd.getData().substring(12, 14));
            String dataStr5 = LocalUtils.two16ToBinary4String(rbd.getData().substring(14, 16));
            String dataStr6 = LocalUtils.two16ToBinary4String(rbd.getData().substring(16, 18));
            String dataStr7 = LocalUtils.two16ToBinary4String(rbd.getData().substring(18, 20));
            String dataStr8 = LocalUtils.two16ToBinary4String(rbd.getData().substring(20, 22));
            String dataStr9 = LocalUtils.two16ToBinary4String(rbd.getData().substring(22, 24));
            String dataStr10 = LocalUtils.two16ToBinary4String(rbd.getData().substring(24, 26));
            String dataStr11 = LocalUtils.two16ToBinary4String(rbd.getData().substring(26, 28));
            String dataStr12 = LocalUtils.two16ToBinary4String(rbd.getData().substring(28, 30));

            /* 显示数据 */
            String displayData = dataStr1 + dataStr2 + dataStr3 + dataStr4;
            /* 主机数据 */
            String hostData = dataStr5 + dataStr6 + dataStr7 + dataStr8;
            /* 从机数据 */
            String slaveData = dataStr9 + dataStr10 + dataStr11 + dataStr12;


            AppLog.d("==>>displayData:" + displayData + ";hostData:" + hostData + ";slaveData:" + slaveData);
            String dataStr = displayData + hostData + slaveData;

            char[] chars = dataStr.toCharArray();
            List<DataBean> errorInfoDataList = LocalUtils.getStoreH2EventDataList(param.deviceTypeCode);

            data.batteryLostErrorCodeList.clear();
            data.batteryOpenCircuitErrorCodeList.clear();

            // Position i in the joined bit string picks entry i of errorInfoDataList, so that list
            // must follow the same display, host, slave bit order. Each set bit's value is checked
            // against the lost and open-circuit categories separately, so it can land in both
            // lists; both lists are cleared before the loop.
            for (int i = 0; i < chars.length; i++) {
                if ("1".equals(String.valueOf(chars[i]))) {
                    if (Hs2DiagnosisUtils.isInverterBmsLost(errorInfoDataList.get(i).getValue())) {
                        data.batteryLostErrorCodeList.add(errorInfoDataList.get(i).getValue());
                    }

                    if (Hs2DiagnosisUtils.isInverterBatteryOpenCircuitError(errorInfoDataList.get(i).getValue())) {
                        data.batteryOpenCircuitErrorCodeList.add(errorInfoDataList.get(i).getValue());
                    }
                }
            }
        } else if (BleStoreParam.getFunFlagMainMenu().equals(rbd.getFunKey())) {
            // The main-menu flags are characters 10 to 13 of the reply, parsed as hex.
            int mainMenuFun = Integer.parseInt(rbd.getData().substring(10, 14), 16);
            boolean isChangeCurrMp = StoreFunFlagUtils.isSupportBatteryCurrMp1(mainMenuFun);
            if (isChangeCurrMp) {
                data.changeCurrMp(1);
            }
        }
    }


    @Override
    protected ResultBean setResultData() {
        // Each item is created with its own id and is always added to the result in this order,
        // even when no branch below sets its status.
        ResultBean.ResultData batteryBrand = new ResultBean.ResultData("46");
        ResultBean.ResultData batteryConnection = new ResultBean.ResultData("41");
        ResultBean.ResultData batteryStep = new ResultBean.ResultData("42");
        ResultBean.ResultData batteryRecognition = new ResultBean.ResultData("43");
        ResultBean.ResultData batteryVoltCurr = new ResultBean.ResultData("44");
        ResultBean.ResultData batteryWarning = new ResultBean.ResultData("45");

        //1，电池型号
        batteryBrand.setStatus(true);
        batteryBrand.addValue(String.valueOf(param.getDeviceTypeCodeInt()));//逆变器型号
        batteryBrand.addValue(data.batteryProtocol.getValue());//电池品牌

        // Without a battery only the brand item is evaluated; it fails with solution 31, and the
        // other five items stay as created.
        if (ConstantsData.isNoBattery(data.batteryProtocol.getValue())) {
            batteryBrand.setStatus(false);
            batteryBrand.solutionId.add("31");
        } else {
            //2，电池连接状态，电池丢失，BMS开路-
            batteryConnection.setStatus(true);
            // A lost battery fails the connection item, with the lost codes as its solutions, and
            // marks the four later items as diagnosis errors instead of evaluating them.
            if (!data.batteryLostErrorCodeList.isEmpty()) {
                batteryConnection.setStatus(false);
                batteryConnection.solutionId.addAll(data.batteryLostErrorCodeList);

                batteryStep.setDiagnosisError();
                batteryRecognition.setDiagnosisError();
                batteryVoltCurr.setDiagnosisError();
                batteryWarning.setDiagnosisError();
            } else {
                //3，电池连接方式-
                batteryStep.setStatus(true);
                if (!data.batteryOpenCircuitErrorCodeList.isEmpty()) {
                    batteryStep.setStatus(false);
                    batteryStep.solutionId.addAll(data.batteryOpenCircuitErrorCodeList);
                }

                //4，电池识别情况 BMS内部通讯故障，电池序号错误-
                batteryRecognition.setStatus(true);
                // The recognized battery count is the number of online BMS units times the
                // batteries per BMS; for example, 2 × 4 gives 8.
                batteryRecognition.addValue(String.valueOf(data.bmsOnlineNum * data.batNumPerBms));
                // The checks run in priority order. Both faults give 35, only the internal
                // communication fault gives 33, only the sequence fault gives 34, and a zero count
                // gives 38 only when neither fault applies.
                if (data.isBmsInternalCommunicationError && data.isBatSequenceError) {
                    batteryRecognition.solutionId.add("35");
                    batteryRecognition.setStatus(false);
                } else if (data.isBmsInternalCommunicationError) {
                    batteryRecognition.solutionId.add("33");
                    batteryRecognition.setStatus(false);
                } else if (data.isBatSequenceError) {
                    batteryRecognition.solutionId.add("34");
                    batteryRecognition.setStatus(false);
                } else if (data.bmsOnlineNum * data.batNumPerBms == 0) {
                    batteryRecognition.solutionId.add("38");
                    batteryRecognition.setStatus(false);
                }
                //5，正常工作电压 电池电压与逆变器总电压相差不小于5V
                batteryVoltCurr.setStatus(true);
                try {
                    // The sign of the total voltage is dropped before comparing. If the total is
                    // above the battery voltage by 5 V or more, the result is 37; for example, a
                    // total of -52.0 and a battery voltage of 46.5 give a gap of 5.5. If the
                    // battery is above the total by 5 V or more, the result is 36, and a smaller
                    // gap either way passes. Both failures record the battery display value, then
                    // the total.
                    float d_bat_volt = Math.abs(Float.parseFloat(data.totalBatVoltN.getValue()))
                            - Float.parseFloat(data.batVolt.getValue());
                    if (d_bat_volt >= 5) {
                        batteryVoltCurr.setStatus(false);
                        batteryVoltCurr.solutionId.add("37");
                        batteryVoltCurr.paramList.add(data.batVolt.getDisplayValue());
                        batteryVoltCurr.paramList.add(data.totalBatVoltN.getDisplayValue());
                    } else {
                        d_bat_volt = Float.parseFloat(data.batVolt.getValue())
                                - Math.abs(Float.parseFloat(data.totalBatVoltN.getValue()));
                        if (d_bat_volt >= 5) {
                            batteryVoltCurr.setStatus(false);
                            batteryVoltCurr.solutionId.add("36");
                            batteryVoltCurr.paramList.add(data.batVolt.getDisplayValue());
                            batteryVoltCurr.paramList.add(data.totalBatVoltN.getDisplayValue());
                        }
                    }
                } catch (Exception e) {
                    // A value that does not parse as a float fails the item with no solution id.
                    batteryVoltCurr.setStatus(false);
                }
                //6，电池报警-
                batteryWarning.setStatus(true);
                // Solution ids are added in this order: lost codes, open-circuit codes, then event
                // codes.
                if (!data.errorCodeList.isEmpty()
                        || !data.batteryLostErrorCodeList.isEmpty()
                        || !data.batteryOpenCircuitErrorCodeList.isEmpty()) {
                    batteryWarning.setStatus(false);
                    batteryWarning.solutionId.addAll(data.batteryLostErrorCodeList);
                    batteryWarning.solutionId.addAll(data.batteryOpenCircuitErrorCodeList);
                    batteryWarning.solutionId.addAll(data.errorCodeList);
                }
            }
        }

        ResultBean resultBean = new ResultBean();
        resultBean.results.add(batteryBrand);
        resultBean.results.add(batteryConnection);
        resultBean.results.add(batteryStep);
        resultBean.results.add(batteryRecognition);
        resultBean.results.add(batteryVoltCurr);
        resultBean.results.add(batteryWarning);
        return resultBean;
    }


}
