/*
 * Runs the battery step of a device diagnosis. It reads Modbus registers and turns the replies
 * into six result items. getReadCmdList sends a single read of the battery protocol. When that
 * reply arrives, exReadCmdWhenReceive queues six more reads, but only if a battery is configured.
 * parseReceiveReadData routes each reply by its function key into the shared BatteryCacheData
 * `data`, and setResultData then judges those cached values. The battery check in
 * exReadCmdWhenReceive reads data.batteryProtocol, so it only sees this run's value once the
 * protocol reply has been parsed into it.
 */
package com.norverio.connection.diagnosis_new.data.method.hs3;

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

import java.util.ArrayList;
import java.util.List;

public class Hs3BatteryDMethod extends BaseDiagnosisMethod<BatteryCacheData> {

    public Hs3BatteryDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        // Only the protocol is read up front, because every later read depends on whether a
        // battery is present.
        cmdList.add(new SendDataBean("diagnosis_battery_brand", "0103363B0001"));
        return cmdList;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean dataBean) {
        //电池规格
        if ("diagnosis_battery_brand".equals(dataBean.getFunKey())) {
            //需要电池时，下发读取
            if (!ConstantsData.isNoBattery(data.batteryProtocol.getValue())) {
                // The main-menu flag read goes first in the list, so the current-channel choice it
                // drives is known alongside the battery data replies.
                List<SendDataBean> cmdList = new ArrayList<>();
                //读取主界面功能标志
                cmdList.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu(param.deviceTypeCode)));
                //读取BMS内部事件
                cmdList.add(new SendDataBean("diagnosis_battery_event", "01034000000F"));
                //读取电池规格总电池电压
                cmdList.add(new SendDataBean("diagnosis_battery_total_volt", ModbusCmdFactory.read35Cmd("150D", 1)));
                //读取故障事件
                cmdList.add(new SendDataBean("diagnosis_error_event", ModbusCmdFactory.readCmd("4005", 6)));
                //读取电池数据
                cmdList.add(new SendDataBean("diagnosis_battery_data", ModbusCmdFactory.readCmd("4069", 7)));
                //读取并机数
                cmdList.add(new SendDataBean("diagnosis_bat_pack_num", ModbusCmdFactory.read33Cmd("0407", 1)));
                return cmdList;
            }
        }
        // With no battery, or for any other reply key, the base class decides whether more
        // commands follow.
        return super.exReadCmdWhenReceive(dataBean);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean dataBean, BatteryCacheData data) {
        //并机数
        if ("diagnosis_bat_pack_num".equals(dataBean.getFunKey())) {
            // Skips the 6 hex-character reply header (address, function, byte count) and takes one
            // 16-bit register. For example, "0103020003…" gives "0003", which is 3 parallel packs.
            data.batPackNum = Integer.parseInt(dataBean.getData().substring(6, 10), 16);
            return;
        }
        //电池协议
        if ("diagnosis_battery_brand".equals(dataBean.getFunKey())) {
            // The remaining register text is handed to the cache field. setResultData and
            // exReadCmdWhenReceive both test this field for the no-battery case.
            parasStringData(dataBean.getData().substring(6), data.batteryProtocol);
            return;
        }
        //电池数据
        if ("diagnosis_battery_data".equals(dataBean.getFunKey())) {
            // The seven register values fill the cache fields in reply order: voltage, current,
            // two controller currents, power, temperature and energy percent.
            parasStringData(dataBean.getData().substring(6), data.batVolt, data.batCurr,
                    data.batControllerCurr1, data.batControllerCurr2, data.batPower, data.batTempC, data.batEnergyPercent);
            return;
        }
        //BMS内部事件
        if ("diagnosis_battery_event".equals(dataBean.getFunKey())) {
            // Offset 50 is 6 header chars plus 44 chars (11 registers), so this takes the 32-bit
            // value in the 12th and 13th of the 15 registers read from 0x4000.
            String eventHexStr = dataBean.getData().substring(50, 58);
            long eventValue = Long.parseLong(eventHexStr, 16);
            // The list and both flags are reset on every reply, so a fault that has cleared does
            // not carry over from an earlier read.
            data.errorCodeList.clear();
            data.isBmsInternalCommunicationError = false;
            data.isBatSequenceError = false;
            // Entry i of this list is the code for bit i, so the list must hold at least 32
            // entries.
            List<DataBean> dataBeanList = LocalUtils.getH2BmsEventDataList(param.deviceTypeCode);
            //按位解析返回,有“1”，就把对应的编号告警进行显示。
            for (int i = 31; i >= 0; i--) {
                // The shift is done in long so that bit 31 does not land on the int sign bit. For
                // example, eventValue 0x5 matches i = 2 and i = 0, which adds codes from entries 2
                // and 0, highest bit first.
                long moveBit = (long) 1 << i;
                long result = moveBit & eventValue;
                if (moveBit == result) {
                    if (!TextUtils.isEmpty(dataBeanList.get(i).getValue())) {
                        data.errorCodeList.add(dataBeanList.get(i).getValue());
                    }
                    // An empty code is kept out of errorCodeList but is still compared here. Codes
                    // "97" and "98" set the flags that setResultData uses for the
                    // parallel-communication item.
                    String faultCode = dataBeanList.get(i).getValue();
                    if (faultCode.equals("97")) {
                        data.isBmsInternalCommunicationError = true;
                    } else if (faultCode.equals("98")) {
                        data.isBatSequenceError = true;
                    }
                }
            }
            return;
        }
        //电池规格总电池电压
        if ("diagnosis_battery_total_volt".equals(dataBean.getFunKey())) {
            parasStringData(dataBean.getData().substring(6), data.totalBatVolt);
            return;
        }
        //主界面扫描要根据设备机型确定是否给出BAT_CURR_M1P1
        if (BleStoreParam.getFunFlagMainMenu().equals(dataBean.getFunKey())) {
            // Offset 10 skips the header and the first register, so this is the second 16-bit
            // register of the flag reply.
            String funFlagHexStr = dataBean.getData().substring(10, 14);
            int funFlag = Integer.parseInt(funFlagHexStr, 16);
            if (StoreFunFlagUtils.isSupportBatteryCurrMp1(funFlag)) {
                //若支持电池扫描M1P1则变换为M1P1
                data.changeCurrMp(1);
            }
            return;
        }
        //故障值
        if ("diagnosis_error_event".equals(dataBean.getFunKey())) {
            // The 12 bytes (six registers from 0x4005) are each expanded to binary text. Position
            // i in the joined text then maps to entry i of the event list.
            String errorEvent1 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(6, 8));
            String errorEvent2 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(8, 10));
            String errorEvent3 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(10, 12));
            String errorEvent4 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(12, 14));
            String errorEvent5 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(14, 16));
            String errorEvent6 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(16, 18));
            String errorEvent7 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(18, 20));
            String errorEvent8 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(20, 22));
            String errorEvent9 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(22, 24));
            String errorEvent10 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(24, 26));
            String errorEvent11 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(26, 28));
            String errorEvent12 = LocalUtils.two16ToBinary4String(dataBean.getData().substring(28, 30));
            // The twelve bytes are grouped four at a time into display, host and slave parts, but
            // only for the log line. The parsing below uses the joined text.
            String bit1 = errorEvent1 + errorEvent2 + errorEvent3 + errorEvent4;
            String bit2 = errorEvent5 + errorEvent6 + errorEvent7 + errorEvent8;
            String bit3 = errorEvent9 + errorEvent10 + errorEvent11 + errorEvent12;
            AppLog.d("==>>displayData:" + bit1 + ";hostData:" + bit2 + ";slaveData:" + bit3);
            char[] codeArray = (bit1 + bit2 + bit3).toCharArray();
            //查询故障编码
            List<DataBean> eventDataBeanList = LocalUtils.getStoreH2EventDataList(param.deviceTypeCode);
            // Both lists are cleared before filling, so each reply fully replaces the previous
            // result.
            data.batteryLostErrorCodeList.clear();
            data.batteryOpenCircuitErrorCodeList.clear();
            for (int i = 0; i < codeArray.length; i++) {
                //当前为故障将对应故障码添加进集合
                if ("1".equals(String.valueOf(codeArray[i]))) {
                    //储存断开错误事件数据
                    if (Hs2DiagnosisUtils.isInverterBmsLost(eventDataBeanList.get(i).getValue())) {
                        data.batteryLostErrorCodeList.add(eventDataBeanList.get(i).getValue());
                    }
                    //储存电池开路错误事件数据
                    if (Hs2DiagnosisUtils.isInverterBatteryOpenCircuitError(eventDataBeanList.get(i).getValue())) {
                        data.batteryOpenCircuitErrorCodeList.add(eventDataBeanList.get(i).getValue());
                    }
                }
            }
            return;
        }
    }

    @Override
    protected ResultBean setResultData() {
        // Each of the six items has one id for EMS diagnosis and another for the normal path. The
        // solution ids below follow the same split.
        ResultBean.ResultData dataBatTemp = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10091" : "46");
        ResultBean.ResultData dataBatModel = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10092" : "41");
        ResultBean.ResultData dataCommunicate = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10093" : "42");
        ResultBean.ResultData dataFullCommunicate = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10094" : "43");
        ResultBean.ResultData dataTotalVolt = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10095" : "44");
        ResultBean.ResultData dataError = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10096" : "45");
        dataBatTemp.setStatus(true);
        dataBatTemp.addValue(String.valueOf(param.getDeviceTypeCodeInt()));
        dataBatTemp.addValue(data.batteryProtocol.getValue());

        //电池品牌
        if (ConstantsData.isNoBattery(data.batteryProtocol.getValue())) {
            dataBatTemp.setStatus(false);
            dataBatTemp.solutionId.add(param.isEmsDiagnosis() ? "1005" : "31");
        } else {
            dataBatModel.setStatus(true);

            //BMS断开错误
            if (!data.batteryLostErrorCodeList.isEmpty()) {
                dataBatModel.setStatus(false);
                dataBatModel.solutionId.addAll(data.batteryLostErrorCodeList);
                dataCommunicate.setDiagnosisError();
                dataFullCommunicate.setDiagnosisError();
                dataTotalVolt.setDiagnosisError();
                dataError.setDiagnosisError();
            } else {
                //电池开路故障
                dataCommunicate.setStatus(true);
                if (!data.batteryOpenCircuitErrorCodeList.isEmpty()) {
                    dataCommunicate.setStatus(false);
                    dataCommunicate.solutionId.addAll(data.batteryOpenCircuitErrorCodeList);
                }

                dataFullCommunicate.setStatus(true);
                dataFullCommunicate.addValue(String.valueOf(data.batPackNum));
                // The checks are ordered so that at most one solution is added: both flags give
                // the combined solution, then each flag alone, and only then does a pack count of
                // 0 count as a failure.
                if (data.isBmsInternalCommunicationError && data.isBatSequenceError) {
                    dataFullCommunicate.solutionId.add(param.isEmsDiagnosis() ? "1008" : "35");
                    dataFullCommunicate.setStatus(false);
                } else if (data.isBmsInternalCommunicationError) {
                    dataFullCommunicate.solutionId.add(param.isEmsDiagnosis() ? "1006" : "33");
                    dataFullCommunicate.setStatus(false);
                } else if (data.isBatSequenceError) {
                    dataFullCommunicate.solutionId.add(param.isEmsDiagnosis() ? "1007" : "34");
                    dataFullCommunicate.setStatus(false);
                } else if (data.batPackNum == 0) {
                    dataFullCommunicate.solutionId.add(param.isEmsDiagnosis() ? "1011" : "38");
                    dataFullCommunicate.setStatus(false);
                }

                //电池规格总电压和电池电压做比较，若相差太大，则判定为异常
                dataTotalVolt.setStatus(true);
                // The two voltages must agree within 5 in either direction. For example, a total
                // of 53.0 against 47.5 is a difference of 5.5, which fails with "1010"/"37" and
                // passes both display values as parameters.
                try {
                    float valueTotalBatVolt1 = Float.parseFloat(data.totalBatVolt.getValue());
                    float valueBatVolt = Float.parseFloat(data.batVolt.getValue());
                    if (valueTotalBatVolt1 - valueBatVolt >= 5) {
                        dataTotalVolt.setStatus(false);
                        dataTotalVolt.solutionId.add(param.isEmsDiagnosis() ? "1010" : "37");
                        dataTotalVolt.paramList.add(data.batVolt.getDisplayValue());
                        dataTotalVolt.paramList.add(data.totalBatVolt.getDisplayValue());

                    } else if (valueBatVolt - valueTotalBatVolt1 >= 5) {
                        dataTotalVolt.setStatus(false);
                        dataTotalVolt.solutionId.add(param.isEmsDiagnosis() ? "1009" : "36");
                        dataTotalVolt.paramList.add(data.batVolt.getDisplayValue());
                        dataTotalVolt.paramList.add(data.totalBatVolt.getDisplayValue());
                    }
                } catch (Exception e) {
                    // An unparsable or missing value fails the item without a solution id or
                    // parameters.
                    dataTotalVolt.setStatus(false);
                }

                //其他故障
                dataError.setStatus(true);
                // Solution ids are appended in a fixed order: lost codes, then open-circuit codes,
                // then BMS event codes.
                if (!data.errorCodeList.isEmpty() || !data.batteryLostErrorCodeList.isEmpty()
                        || !data.batteryOpenCircuitErrorCodeList.isEmpty()) {
                    dataError.setStatus(false);
                    dataError.solutionId.addAll(data.batteryLostErrorCodeList);
                    dataError.solutionId.addAll(data.batteryOpenCircuitErrorCodeList);
                    dataError.solutionId.addAll(data.errorCodeList);
                }
            }
        }

        // The items are added in a fixed order regardless of which branch ran, and the result is
        // tagged with the device serial number.
        ResultBean resultBean = new ResultBean();
        resultBean.results.add(dataBatTemp);
        resultBean.results.add(dataBatModel);
        resultBean.results.add(dataCommunicate);
        resultBean.results.add(dataFullCommunicate);
        resultBean.results.add(dataTotalVolt);
        resultBean.results.add(dataError);
        resultBean.setDiagnosisSn(param.deviceSn);
        return resultBean;
    }
}
