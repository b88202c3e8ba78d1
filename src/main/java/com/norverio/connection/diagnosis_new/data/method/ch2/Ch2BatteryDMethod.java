/*
 * Runs the battery part of a ch2 diagnosis. getReadCmdList sends one brand read, and
 * exReadCmdWhenReceive queues five more reads once that reply shows a battery is present, so with
 * no battery only the brand is read. parseReceiveReadData decodes each reply by its function key
 * into the shared BatteryCacheData held in data, resetting the lists and flags it owns before
 * refilling them. setResultData then turns the cached values into six ResultData entries in a
 * fixed order: wiring, connection, open circuit, pack, voltage and events. An earlier failure
 * there decides whether later checks run or are marked as diagnosis errors.
 */
package com.norverio.connection.diagnosis_new.data.method.ch2;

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
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: ch2 电池诊断
 */
public class Ch2BatteryDMethod extends BaseDiagnosisMethod<BatteryCacheData> {

    public Ch2BatteryDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        // Only the brand is read up front, because whether anything else is read depends on its
        // answer.
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean("diagnosis_battery_brand", "0103363B0001"));
        return cmdList;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean receiveDataBean) {
        // Follow-up reads are chained only off the brand reply. The check reads
        // data.batteryProtocol, so the brand reply must already have been parsed into the cache
        // when this runs. Any other key, or a no-battery protocol, falls through to the base class
        // result.
        if ("diagnosis_battery_brand".equals(receiveDataBean.getFunKey())) {
            //获取电池品牌后，判断电池类型是否是无电池，无电池则不进行后续读取
            if (!ConstantsData.isNoBattery(data.batteryProtocol.getValue())) {
                List<SendDataBean> cmdList = new ArrayList<>();
                // Unlike the other follow-up reads, the BMS event read uses a stored command
                // constant rather than one built by ModbusCmdFactory.
                cmdList.add(new SendDataBean("diagnosis_battery_event", BleStoreParam.STORE_GET_CH2_BMS_EVENT));
                cmdList.add(new SendDataBean("diagnosis_battery_total_volt", ModbusCmdFactory.readCmd("F104", 4)));

                cmdList.add(new SendDataBean("diagnosis_error_event", ModbusCmdFactory.readCmd("7B05", 6)));
                cmdList.add(new SendDataBean("diagnosis_battery_data", ModbusCmdFactory.readCmd("7B81", 8)));

                cmdList.add(new SendDataBean("diagnosis_bat_pack_num", ModbusCmdFactory.read33Cmd("0407", 1)));
                return cmdList;
            }
        }
        return super.exReadCmdWhenReceive(receiveDataBean);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, BatteryCacheData data) {
        if ("diagnosis_bat_pack_num".equals(receiveDataBean.getFunKey())) {
            // Skips the six-character header and parses the next four hex characters as the pack
            // count, so "0004" gives 4. A non-hex payload makes Integer.parseInt throw
            // NumberFormatException out of this method.
            data.batPackNum = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
        } else if ("diagnosis_battery_brand".equals(receiveDataBean.getFunKey())) {
            // The prefix literal is used only for its length, so the protocol text is taken from
            // character 6 onward.
            parasStringData(receiveDataBean.getData().substring("01033c".length()), data.batteryProtocol);
        } else if ("diagnosis_battery_data".equals(receiveDataBean.getFunKey())) {
            //电池功率
            String chargeP = Utils.parseStringValueWithMpLong(receiveDataBean.getData().substring(22, 30), 0f, true);
            // Power comes from its own eight hex characters (22 to 30), read before the bulk
            // parse. The bulk parse below fills the remaining fields in order from character 6,
            // and its two null slots leave those positions unassigned.
            data.batPower.setValue(chargeP);

            //电池数据
            parasStringData(receiveDataBean.getData().substring("01037c".length()),
                    data.batVolt,
                    data.batCurr,
                    data.batControllerCurr1,
                    data.batControllerCurr2,
                    null,
                    null,
                    data.batTempC,
                    data.batEnergyPercent
            );
        } else if ("diagnosis_battery_event".equals(receiveDataBean.getFunKey())) {
            // Takes eight hex characters (50 to 58) as a 32-bit event word. Long.parseLong keeps
            // words with the top bit set positive, where Integer.parseInt would throw for them.
            String batEventStr = receiveDataBean.getData().substring(50, 58);
            long batEventValue = Long.parseLong(batEventStr, 16);
            // The list and both flags are reset before decoding, so a repeated diagnosis does not
            // carry over codes or flags from an earlier reply.
            data.errorCodeList.clear();
            data.isBmsInternalCommunicationError = false;
            data.isBatSequenceError = false;
            List<DataBean> dataBeanList = LocalUtils.getH2BmsEventDataList(param.deviceTypeCode);
            // Walks bits 31 down to 0, and bit n maps to entry n of the device-specific list. A
            // word of 0x00000005 therefore adds entry 2 and then entry 0. Empty entries are not
            // listed, but a value of "97" or "98" still sets the matching flag that the pack check
            // reads.
            int index = 31;
            while (index >= 0) {
                long tmpValue = 1L << index;
                if (tmpValue == (batEventValue & tmpValue)) {
                    if (!TextUtils.isEmpty(dataBeanList.get(index).getValue())) {
                        data.errorCodeList.add(dataBeanList.get(index).getValue());
                    }
                    if(dataBeanList.get(index).getValue().equals("97")){
                        data.isBmsInternalCommunicationError = true;
                    }else if(dataBeanList.get(index).getValue().equals("98")){
                        data.isBatSequenceError = true;
                    }
                }
                index--;
            }
        } else if ("diagnosis_battery_total_volt".equals(receiveDataBean.getFunKey())) {
            //电池数据
            parasStringData(receiveDataBean.getData().substring("010308".length()),
                    data.totalBatSoc,
                    data.totalBatSoh,
                    data.totalBatVolt,
                    data.totalBatCurrent
            );
        } else if ("diagnosis_error_event".equals(receiveDataBean.getFunKey())) {
            // Three 32-bit words (hex 6 to 14, 14 to 22 and 22 to 30) are expanded to bit strings
            // and joined. Unlike the event loop above, character position i of the joined string
            // selects entry i of getCh2EventDataList.
            String error4Str = receiveDataBean.getData().substring(6, 14);
            String error5Str = receiveDataBean.getData().substring(14, 22);
            String error6Str = receiveDataBean.getData().substring(22, 30);
            String error4Byte = LocalUtils.two16ToBinary4String(error4Str.substring(0, 2)) +
                    LocalUtils.two16ToBinary4String(error4Str.substring(2, 4)) +
                    LocalUtils.two16ToBinary4String(error4Str.substring(4, 6)) +
                    LocalUtils.two16ToBinary4String(error4Str.substring(6, 8));
            String error5Byte = LocalUtils.two16ToBinary4String(error5Str.substring(0, 2)) +
                    LocalUtils.two16ToBinary4String(error5Str.substring(2, 4)) +
                    LocalUtils.two16ToBinary4String(error5Str.substring(4, 6)) +
                    LocalUtils.two16ToBinary4String(error5Str.substring(6, 8));
            String error6Byte = LocalUtils.two16ToBinary4String(error6Str.substring(0, 2)) +
                    LocalUtils.two16ToBinary4String(error6Str.substring(2, 4)) +
                    LocalUtils.two16ToBinary4String(error6Str.substring(4, 6)) +
                    LocalUtils.two16ToBinary4String(error6Str.substring(6, 8));
            AppLog.d("==>>displayData:" + error4Byte + ";hostData:" + error5Byte + ";slaveData:" + error6Byte);
            String totalErrorStr = error4Byte + error5Byte + error6Byte;
            char[] binaryStrChars = totalErrorStr.toCharArray();
            List<DataBean> dataBeans = LocalUtils.getCh2EventDataList();
            // All three lists are cleared together because this reply is their only source.
            data.batteryLostErrorCodeList.clear();
            data.batteryOpenCircuitErrorCodeList.clear();
            data.batteryErrorListInInverter.clear();
            // The three predicates match disjoint codes (55, 95 and the BMS set), so each set bit
            // lands in at most one list. Codes matching none of them are dropped here.
            for (int index = 0; index < binaryStrChars.length; index++) {
                if ("1".equals(String.valueOf(binaryStrChars[index]))) {
                    if (Ch2DiagnosisUtils.isInverterBmsLost(dataBeans.get(index).getValue())) {
                        data.batteryLostErrorCodeList.add(dataBeans.get(index).getValue());
                    }
                    if (Ch2DiagnosisUtils.isInverterBatteryOpenCircuitError(dataBeans.get(index).getValue())) {
                        data.batteryOpenCircuitErrorCodeList.add(dataBeans.get(index).getValue());
                    }
                    if (Ch2DiagnosisUtils.isInverterBmsError(dataBeans.get(index).getValue())) {
                        data.batteryErrorListInInverter.add(dataBeans.get(index).getValue());
                    }
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        // Each result id has an EMS and a non-EMS form chosen by param.isEmsDiagnosis(), and the
        // same choice picks every solution id below.
        ResultBean.ResultData batteryWiringData = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10091" : "46");
        ResultBean.ResultData batteryConnectionData = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10092" : "41");
        ResultBean.ResultData batteryOpenCircuitData = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10093" : "42");
        ResultBean.ResultData batteryPackData = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10094" : "43");
        ResultBean.ResultData batteryVoltageData = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10095" : "44");
        ResultBean.ResultData batteryEventData = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10096" : "45");

        // The wiring result always carries the device type code and the protocol as values,
        // whether or not a battery is present.
        batteryWiringData.setStatus(true);
        batteryWiringData.addValue(String.valueOf(param.getDeviceTypeCodeInt()));
        batteryWiringData.addValue(data.batteryProtocol.getValue());
        // With no battery, only the wiring result gets a status. The other five are still added to
        // the result, untouched.
        if (ConstantsData.isNoBattery(data.batteryProtocol.getValue())) {
            batteryWiringData.setStatus(false);
            batteryWiringData.solutionId.add(param.isEmsDiagnosis() ? "1005" : "31");
        } else {
            batteryConnectionData.setStatus(true);
            // A lost BMS makes the remaining checks meaningless, so those four are set as
            // diagnosis errors instead of being evaluated.
            if (!data.batteryLostErrorCodeList.isEmpty()) {
                batteryConnectionData.setStatus(false);
                batteryConnectionData.solutionId.addAll(data.batteryLostErrorCodeList);
                //电池连接问题，需要将其他解决进行诊断异常填充
                batteryOpenCircuitData.setDiagnosisError();
                batteryPackData.setDiagnosisError();
                batteryVoltageData.setDiagnosisError();
                batteryEventData.setDiagnosisError();
            } else {
                batteryOpenCircuitData.setStatus(true);
                // Open-circuit codes become solution ids here, and they are also repeated in the
                // event result below.
                if (!data.batteryOpenCircuitErrorCodeList.isEmpty()) {
                    batteryOpenCircuitData.setStatus(false);
                    batteryOpenCircuitData.solutionId.addAll(data.batteryOpenCircuitErrorCodeList);
                }
                batteryPackData.setStatus(true);
                batteryPackData.addValue(String.valueOf(data.batPackNum));
                //电池pack的数量=0，或者沟通异常或者串接异常,或者内部通讯异常
                if (data.isBmsInternalCommunicationError && data.isBatSequenceError) {
                    batteryPackData.solutionId.add(param.isEmsDiagnosis() ? "1008" : "35");
                    batteryPackData.setStatus(false);
                } else if (data.isBmsInternalCommunicationError) {
                    batteryPackData.solutionId.add(param.isEmsDiagnosis() ? "1006" : "33");
                    batteryPackData.setStatus(false);
                } else if (data.isBatSequenceError) {
                    batteryPackData.solutionId.add(param.isEmsDiagnosis() ? "1007" : "34");
                    batteryPackData.setStatus(false);
                }else if(data.batPackNum == 0){
                    batteryPackData.solutionId.add(param.isEmsDiagnosis() ? "1011" : "38");
                    batteryPackData.setStatus(false);
                }

                batteryVoltageData.setStatus(true);
                try {
                    // Parsing happens inside the try, so an unset or non-numeric value marks the
                    // check failed with no solution id. For example, a total of 52.0 and a pack
                    // reading of 46.5 give 5.5, which is at least 5, so the first branch is taken.
                    // A gap under 5 in either direction passes.
                    float batTotalVolt = Float.parseFloat(data.totalBatVolt.getValue());
                    float batVolt = Float.parseFloat(data.batVolt.getValue());
                    float voltDiff = 5f;
                    if (batTotalVolt - batVolt >= voltDiff) {
                        batteryVoltageData.setStatus(false);
                        batteryVoltageData.solutionId.add(param.isEmsDiagnosis() ? "1010" : "37");
                        batteryVoltageData.paramList.add(data.batVolt.getDisplayValue());
                        batteryVoltageData.paramList.add(data.totalBatVolt.getDisplayValue());
                    } else if (batVolt - batTotalVolt >= voltDiff) {
                        batteryVoltageData.setStatus(false);
                        batteryVoltageData.solutionId.add(param.isEmsDiagnosis() ? "1009" : "36");
                        batteryVoltageData.paramList.add(data.batVolt.getDisplayValue());
                        batteryVoltageData.paramList.add(data.totalBatVolt.getDisplayValue());
                    }
                } catch (Exception e) {
                    batteryVoltageData.setStatus(false);
                }

                batteryEventData.setStatus(true);
                // Any collected code fails the event check. Solution ids are appended in the order
                // lost, open circuit, inverter BMS, then BMS event codes. The lost list is always
                // empty on this branch, because a non-empty one takes the branch above.
                if (!data.errorCodeList.isEmpty() || !data.batteryLostErrorCodeList.isEmpty()
                        || !data.batteryOpenCircuitErrorCodeList.isEmpty()
                        || !data.batteryErrorListInInverter.isEmpty()) {
                    batteryEventData.setStatus(false);
                    batteryEventData.solutionId.addAll(data.batteryLostErrorCodeList);
                    batteryEventData.solutionId.addAll(data.batteryOpenCircuitErrorCodeList);
                    batteryEventData.solutionId.addAll(data.batteryErrorListInInverter);
                    batteryEventData.solutionId.addAll(data.errorCodeList);
                }
            }
        }

        // Results are added in the same order on every run, including the entries left without a
        // status in the no-battery case.
        ResultBean resultBean = new ResultBean();
        resultBean.results.add(batteryWiringData);
        resultBean.results.add(batteryConnectionData);
        resultBean.results.add(batteryOpenCircuitData);
        resultBean.results.add(batteryPackData);
        resultBean.results.add(batteryVoltageData);
        resultBean.results.add(batteryEventData);
        resultBean.setDiagnosisSn(param.deviceSn);
        return resultBean;
    }
}
