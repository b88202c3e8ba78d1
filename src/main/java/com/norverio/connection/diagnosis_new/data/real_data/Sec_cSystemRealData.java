/*
 * Polls a parallel system's live diagnosis data over the device link and builds a RealDataBean
 * from the replies. getReadCmdList sends the first round: a device-type read for each online
 * inverter whose type code is still unknown, one aggregate register block read, and an AT query
 * for meter info. When the "moduleInfo" reply arrives, exReadCmdWhenReceive queues power and error
 * reads for each inverter, chosen by its cached type code. parseReceiveReadData routes every reply
 * by its function-key prefix into param.emsRealDataDeviceTypeMap or the shared cache, and
 * setRealData copies the cache into the display bean. An inverter gets per-device reads only after
 * its type code has been stored in the map.
 */
package com.norverio.connection.diagnosis_new.data.real_data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.blufi.model.MeterInfo;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.EmsRealDataCache;
import com.norverio.connection.diagnosis_new.data.Sec_cRealDataCache;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The inherited data field is a Sec_cRealDataCache that every method here reads or writes, so
 * parsed replies persist across calls to setRealData.
 */
public class Sec_cSystemRealData extends BaseRealDataMethod<Sec_cRealDataCache> {

    /**
     * Seeds the cache with the inverter and meter lists from the BluFi main info, so the online
     * checks in later rounds have inverters to filter.
     */
    public Sec_cSystemRealData(DiagnosisParam param) {
        super(param);

        // The meter list is copied only when the inverter list is present, and a null meter list
        // is passed through as it is.
        if (param.bluFiMainInfo != null && param.bluFiMainInfo.getInverterlist() != null) {
            data.setInverterlistBeanList(param.bluFiMainInfo.getInverterlist());
            data.setMeterlistBeanList(param.bluFiMainInfo.getMeterlist());
        }
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> readCmdList = new ArrayList<>();
        // Only inverters that the cache reports as online against the server's serial list are
        // checked here.
        List<InverterlistBean> onlineInverters = data.getOnlineInverter(param.snListFromNet);
        for (InverterlistBean inverterlistBean : onlineInverters) {
            String deviceTypeCode = param.emsRealDataDeviceTypeMap.get(inverterlistBean.getSn());
            // An inverter gets a type-code read only while its serial has no entry. The serial is
            // appended to the function key so the parser can recover it by removing the prefix.
            // The command ignores timeouts and errors and shows no toast, so an inverter that does
            // not answer does not hold up the round.
            if (TextUtils.isEmpty(deviceTypeCode)) {
                SendDataBean sendDataBean = InverterInfoUtils.getReadDeviceTypeInfoCmd("sec_c_real_data_device_type_code_" + inverterlistBean.getSn());
                sendDataBean.setAddress(inverterlistBean.getAddr());
                sendDataBean.setIgnoreTimeOut(true);
                sendDataBean.setIgnoreError(true);
                sendDataBean.setShowErrorToast(false);
                readCmdList.add(sendDataBean);
            }
        }


        // Reads 19 registers from hex 848B at address 1 on channel "31". The parser slices this
        // reply up to hex character 66, so the reply must be at least that long.
        SendDataBean moduleInfoCmd = new SendDataBean("moduleInfo", ModbusCmdFactory.readCmd("848B", 19));
        moduleInfoCmd.setAddress(1);
        moduleInfoCmd.setChannel("31");
        readCmdList.add(moduleInfoCmd);

        //电表信息
        SendDataBean gridMeterInfoCmd = SendDataBean.at("gridMeterInfo", "0AT+MMETER?");
        readCmdList.add(gridMeterInfoCmd);
        return readCmdList;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean receiveDataBean) {
        // Only the moduleInfo reply starts the per-inverter reads. Any other reply is passed on to
        // the base class.
        if (receiveDataBean.getFunKey().equals("moduleInfo")) {
            List<SendDataBean> readMethodList = new ArrayList<>();
            // The online list and type map are read again when the reply arrives, so type codes
            // stored by earlier type-code replies in this round are already used.
            List<InverterlistBean> onlineInvertersNew = data.getOnlineInverter(param.snListFromNet);
            for (InverterlistBean inverterlistBean : onlineInvertersNew) {
                String deviceTypeCode = param.emsRealDataDeviceTypeMap.get(inverterlistBean.getSn());
                String deviceSn = inverterlistBean.getSn();
                int addr = inverterlistBean.getAddr();
                // Inverters whose type is still unknown get no reads this round. They are tried
                // again after the next type-code reply is stored.
                if (!TextUtils.isEmpty(deviceTypeCode)) {
                    EmsRealDataCache.InverterInfo inverterInfo = data.inverterInfoMap.get(deviceSn);
                    // The InverterInfo entry is created here because every parse branch drops
                    // replies for a serial that has no entry. That also means this call must come
                    // before those replies are handled.
                    if (inverterInfo == null) {
                        inverterInfo = new EmsRealDataCache.InverterInfo();
                        data.inverterInfoMap.put(deviceSn, inverterInfo);
                    }
                    List<SendDataBean> methodList = new ArrayList<>();
                    // C6 and R6 types share one set of key prefixes. Their three error codes are
                    // read as one block whose length is the sum of the three lengths, and the
                    // parser splits it back into three 8-character slices.
                    if (RealDataBean.isC6(deviceTypeCode) || RealDataBean.isR6(deviceTypeCode)) {
                        SendDataBean sendDataBean = new SendDataBean("C6_realData_power_" + deviceSn, ModbusCmdFactory.readCmd(inverterInfo.c6TotalPvPower.address, inverterInfo.c6TotalPvPower.addressValueLength));
                        methodList.add(sendDataBean);
                        SendDataBean errorBean = new SendDataBean("C6_realData_error_" + deviceSn, ModbusCmdFactory.readCmd(inverterInfo.c6ErrorCode1.address, inverterInfo.c6ErrorCode1.addressValueLength + inverterInfo.c6ErrorCode2.addressValueLength + inverterInfo.c6ErrorCode3.addressValueLength));
                        methodList.add(errorBean);
                    } else if (RealDataBean.isR5(deviceTypeCode)) {
                        SendDataBean sendDataBean = new SendDataBean("R5_realData_power_" + deviceSn, ModbusCmdFactory.readCmd(inverterInfo.c6TotalPvPower.address, inverterInfo.c6TotalPvPower.addressValueLength));
                        methodList.add(sendDataBean);
                        SendDataBean errorBean = new SendDataBean("R5_realData_error_" + deviceSn, ModbusCmdFactory.readCmd(inverterInfo.r5TotalPvPower.address, inverterInfo.r5ErrorCode1.addressValueLength + inverterInfo.r5ErrorCode2.addressValueLength + inverterInfo.r5ErrorCode3.addressValueLength));
                        methodList.add(errorBean);
                    } else if (RealDataBean.isR6Storage(deviceTypeCode)) {
                        SendDataBean sendDataBean = new SendDataBean("R6_storage_realData_power_" + deviceSn, ModbusCmdFactory.readCmd(inverterInfo.r6StorageTotalPvPower.address, inverterInfo.c6TotalPvPower.addressValueLength));
                        methodList.add(sendDataBean);
                        SendDataBean errorBean = new SendDataBean("R6_storage_realData_error_" + deviceSn, ModbusCmdFactory.readCmd(inverterInfo.r5TotalPvPower.address, inverterInfo.r6StorageErrorCode1.addressValueLength + inverterInfo.r6StorageErrorCode2.addressValueLength + inverterInfo.r6StorageErrorCode3.addressValueLength));
                        methodList.add(errorBean);
                    }
                    // A type code that matches none of the branches leaves methodList empty, so no
                    // command is sent. Each queued command is aimed at that inverter's own bus
                    // address.
                    if (!methodList.isEmpty()) {
                        for (SendDataBean bean : methodList) {
                            bean.setAddress(addr);
                        }
                        readMethodList.addAll(methodList);
                    }
                }
            }
            // For moduleInfo the method returns this list, even when it is empty, and never falls
            // through to the base class.
            return readMethodList;
        }
        return super.exReadCmdWhenReceive(receiveDataBean);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, Sec_cRealDataCache data) {
        // The type code is the four hex characters after the 6-character reply header, which is
        // the first register. It is stored on param rather than in the cache, and both
        // exReadCmdWhenReceive and setRealData look it up there by serial.
        if (bean.getFunKey().startsWith("sec_c_real_data_device_type_code_")) {
            String deviceSn = bean.getFunKey().replace("sec_c_real_data_device_type_code_", "");
            String deviceTypeCode = bean.getData().substring(6, 10);
            param.emsRealDataDeviceTypeMap.put(deviceSn, deviceTypeCode);
        } else if (bean.getFunKey().startsWith("R6_storage_realData_power_")) {
            String deviceSn = bean.getFunKey().replace("R6_storage_realData_power_", "");
            EmsRealDataCache.InverterInfo inverterInfo = data.inverterInfoMap.get(deviceSn);
            // A reply for a serial with no InverterInfo entry is dropped without error.
            if (inverterInfo != null) {
                String pvPower = bean.getData().substring(6);
                parasStringData(pvPower, inverterInfo.r6StorageTotalPvPower);
            }
        } else if (bean.getFunKey().startsWith("R6_storage_realData_error_")) {
            String deviceSn = bean.getFunKey().replace("R6_storage_realData_error_", "");
            EmsRealDataCache.InverterInfo inverterInfo = data.inverterInfoMap.get(deviceSn);
            if (inverterInfo != null) {
                // The reply body is cut at characters 6, 14 and 22 into three 8-character codes. A
                // reply shorter than 30 characters makes substring throw
                // StringIndexOutOfBoundsException.
                inverterInfo.r6StorageErrorCode1.setHexValue(bean.getData().substring(6, 14));
                inverterInfo.r6StorageErrorCode2.setHexValue(bean.getData().substring(14, 22));
                inverterInfo.r6StorageErrorCode3.setHexValue(bean.getData().substring(22, 30));
            }
        } else if (bean.getFunKey().startsWith("R5_realData_power_")) {
            String deviceSn = bean.getFunKey().replace("R5_realData_power_", "");
            EmsRealDataCache.InverterInfo inverterInfo = data.inverterInfoMap.get(deviceSn);
            if (inverterInfo != null) {
                String pvPower = bean.getData().substring(6);
                parasStringData(pvPower, inverterInfo.r5TotalPvPower);
            }
        } else if (bean.getFunKey().startsWith("R5_realData_error_")) {
            String deviceSn = bean.getFunKey().replace("R5_realData_error_", "");
            EmsRealDataCache.InverterInfo inverterInfo = data.inverterInfoMap.get(deviceSn);
            if (inverterInfo != null) {
                inverterInfo.r5ErrorCode1.setHexValue(bean.getData().substring(6, 14));
                inverterInfo.r5ErrorCode2.setHexValue(bean.getData().substring(14, 22));
                inverterInfo.r5ErrorCode3.setHexValue(bean.getData().substring(22, 30));
            }
        } else if (bean.getFunKey().startsWith("C6_realData_power_")) {
            String deviceSn = bean.getFunKey().replace("C6_realData_power_", "");
            EmsRealDataCache.InverterInfo inverterInfo = data.inverterInfoMap.get(deviceSn);
            if (inverterInfo != null) {
                // Unlike the R5 and storage branches, which pass the whole payload to
                // parasStringData, this branch keeps only the first 8 hex characters after the
                // header.
                inverterInfo.c6TotalPvPower.setHexValue(bean.getData().substring(6, 14));
            }
        } else if (bean.getFunKey().startsWith("C6_realData_error_")) {
            String deviceSn = bean.getFunKey().replace("C6_realData_error_", "");
            EmsRealDataCache.InverterInfo inverterInfo = data.inverterInfoMap.get(deviceSn);
            if (inverterInfo != null) {
                inverterInfo.c6ErrorCode1.setHexValue(bean.getData().substring(6, 14));
                inverterInfo.c6ErrorCode2.setHexValue(bean.getData().substring(14, 22));
                inverterInfo.c6ErrorCode3.setHexValue(bean.getData().substring(22, 30));
            }
        } else if ("gridMeterInfo".equals(bean.getFunKey())) {
            // A reply without the JSON prefix leaves the meter state and the show flag as they
            // were.
            if (bean.getData().startsWith("0+MMETER=json")) {
                String data1 = BluFiUtils.parseNormalJsonData("0+MMETER=json", bean.getData());
                MeterInfo meterInfo = new Gson().fromJson(data1, new TypeToken<MeterInfo>() {
                }.getType());
                // The flag is cleared before the scan, so a list with no type "3" meter hides grid
                // data. If several type "3" meters are listed, the last one's values win.
                data.isShowGridMeterInfo = false;
                if (meterInfo != null && meterInfo.getMeterlist() != null && !meterInfo.getMeterlist().isEmpty()) {
                    for (MeterInfo.MeterlistBean meterlistBean : meterInfo.getMeterlist()) {
                        if ("3".equals(meterlistBean.getType())) {
                            data.isShowGridMeterInfo = true;
                            // isNum is cleared on all fifteen phase fields before their values are
                            // set. setRealData later strips unit text from these values with
                            // getReplaceString.
                            data.gridMeterInfo.powerL1.isNum = false;
                            data.gridMeterInfo.currL1.isNum = false;
                            data.gridMeterInfo.voltL1.isNum = false;
                            data.gridMeterInfo.powerFactorL1.isNum = false;
                            data.gridMeterInfo.freqL1.isNum = false;
                            data.gridMeterInfo.powerL2.isNum = false;
                            data.gridMeterInfo.currL2.isNum = false;
                            data.gridMeterInfo.voltL2.isNum = false;
                            data.gridMeterInfo.powerFactorL2.isNum = false;
                            data.gridMeterInfo.freqL2.isNum = false;
                            data.gridMeterInfo.powerL3.isNum = false;
                            data.gridMeterInfo.currL3.isNum = false;
                            data.gridMeterInfo.voltL3.isNum = false;
                            data.gridMeterInfo.powerFactorL3.isNum = false;
                            data.gridMeterInfo.freqL3.isNum = false;
                            data.gridMeterInfo.powerL1.setValue(meterlistBean.getL1power());
                            data.gridMeterInfo.currL1.setValue(meterlistBean.getL1current());
                            data.gridMeterInfo.voltL1.setValue(meterlistBean.getL1voltage());
                            data.gridMeterInfo.powerFactorL1.setValue(meterlistBean.getL1PowerFactor());
                            data.gridMeterInfo.freqL1.setValue(meterlistBean.getL1Frequency());
                            data.gridMeterInfo.powerL2.setValue(meterlistBean.getL2power());
                            data.gridMeterInfo.currL2.setValue(meterlistBean.getL2current());
                            data.gridMeterInfo.voltL2.setValue(meterlistBean.getL2voltage());
                            data.gridMeterInfo.powerFactorL2.setValue(meterlistBean.getL2PowerFactor());
                            data.gridMeterInfo.freqL2.setValue(meterlistBean.getL2Frequency());
                            data.gridMeterInfo.powerL3.setValue(meterlistBean.getL3power());
                            data.gridMeterInfo.currL3.setValue(meterlistBean.getL3current());
                            data.gridMeterInfo.voltL3.setValue(meterlistBean.getL3voltage());
                            data.gridMeterInfo.powerFactorL3.setValue(meterlistBean.getL3PowerFactor());
                            data.gridMeterInfo.freqL3.setValue(meterlistBean.getL3Frequency());
                        }
                    }
                }
            }
        } else if ("moduleInfo".equals(bean.getFunKey())) {
            // The slices start at character 14, so the 8 hex characters after the 6-character
            // header are skipped. The 32-bit values are 8 characters wide and SOC is 4 characters
            // at 46–50, giving 6 + 8 + 5×8 + 4 + 8 = 66 characters in use. PV power is the only
            // 32-bit value parsed without the trailing true argument.
            data.parallelInvPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(14, 22), 0, true));
            data.parallelPvPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(22, 30), 0));
            data.parallelBatPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(30, 38), 0, true));
            data.parallelLoadPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(38, 46), 0, true));
            data.parallelBatSoc.setValue(Utils.parseStringValueWithMp(bean.getData().substring(46, 50), 0));
            data.parallelGridPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(50, 58), 0, true));
            data.totalGenPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(58, 66), 0, true));
        }
    }

    @Override
    protected void setRealData(RealDataBean realDataBean) {
        // The system totals come straight from the moduleInfo values in the cache. They keep
        // whatever was last parsed until the next moduleInfo reply.
        realDataBean.totalLoadPower = data.parallelLoadPower.getValue();
        realDataBean.totalInverterPower = data.parallelInvPower.getValue();
        realDataBean.totalPvPower = data.parallelPvPower.getValue();
        realDataBean.totalGridPower = data.parallelGridPower.getValue();
        realDataBean.totalGenPower = data.totalGenPower.getValue();
        realDataBean.totalBatPower = data.parallelBatPower.getValue();
        realDataBean.totalBatSoc = data.parallelBatSoc.getValue();
        // The diesel and PV sections are always hidden for this system. The grid section follows
        // the meter flag set while parsing.
        realDataBean.showDiesel = false;
        realDataBean.showGridData = data.showGridMeterInfo();
        // Each meter value has its unit text removed. For example, a value of "230.5V" becomes
        // "230.5", and an empty or missing value becomes "0". Power factor passes an empty unit,
        // so its value is returned unchanged.
        realDataBean.gridMeterVolt1 = getReplaceString(data.gridMeterInfo.voltL1.getValue(), "V");
        realDataBean.gridMeterCurr1 = getReplaceString(data.gridMeterInfo.currL1.getValue(), "A");
        realDataBean.gridMeterPower1 = getReplaceString(data.gridMeterInfo.powerL1.getValue(), "W");
        realDataBean.gridMeterFreq1 = getReplaceString(data.gridMeterInfo.freqL1.getValue(), "Hz");
        realDataBean.gridMeterPowerFactor1 = getReplaceString(data.gridMeterInfo.powerFactorL1.getValue(), "");
        realDataBean.gridMeterVolt2 = getReplaceString(data.gridMeterInfo.voltL2.getValue(), "V");
        realDataBean.gridMeterCurr2 = getReplaceString(data.gridMeterInfo.currL2.getValue(), "A");
        realDataBean.gridMeterPower2 = getReplaceString(data.gridMeterInfo.powerL2.getValue(), "W");
        realDataBean.gridMeterFreq2 = getReplaceString(data.gridMeterInfo.freqL2.getValue(), "Hz");
        realDataBean.gridMeterPowerFactor2 = getReplaceString(data.gridMeterInfo.powerFactorL2.getValue(), "");
        realDataBean.gridMeterVolt3 = getReplaceString(data.gridMeterInfo.voltL3.getValue(), "V");
        realDataBean.gridMeterCurr3 = getReplaceString(data.gridMeterInfo.currL3.getValue(), "A");
        realDataBean.gridMeterPower3 = getReplaceString(data.gridMeterInfo.powerL3.getValue(), "W");
        realDataBean.gridMeterFreq3 = getReplaceString(data.gridMeterInfo.freqL3.getValue(), "Hz");
        realDataBean.gridMeterPowerFactor3 = getReplaceString(data.gridMeterInfo.powerFactorL3.getValue(), "");

        realDataBean.showPvData = false;

        // The list is rebuilt on every call in snListFromNet order, and offline devices are
        // included. A serial whose type code is missing or matches no branch gets no entry.
        realDataBean.deviceRealDataList.clear();
        for (String deviceSn : param.snListFromNet) {
            RealDataBean.DeviceRealData deviceRealData = new RealDataBean.DeviceRealData();
            deviceRealData.deviceSn = deviceSn;
            deviceRealData.deviceTypeCode = param.emsRealDataDeviceTypeMap.get(deviceSn);
            deviceRealData.online = data.isDeviceOnline(deviceSn);
            EmsRealDataCache.InverterInfo inverterInfo = data.inverterInfoMap.get(deviceSn);

            if (RealDataBean.isC6(deviceRealData.deviceTypeCode) || RealDataBean.isR6(deviceRealData.deviceTypeCode)) {
                deviceRealData.showBatInfo = false;
                // A device is flagged as in error if any of its three codes is above zero.
                // Integer.parseInt throws NumberFormatException unless each stored value is a
                // decimal integer string. If the InverterInfo entry is missing, error and
                // totalPvPower stay at their defaults.
                if (inverterInfo != null) {
                    deviceRealData.error = Integer.parseInt(inverterInfo.c6ErrorCode1.getValue()) > 0 || Integer.parseInt(inverterInfo.c6ErrorCode2.getValue()) > 0 || Integer.parseInt(inverterInfo.c6ErrorCode3.getValue()) > 0;
                    deviceRealData.totalPvPower = inverterInfo.c6TotalPvPower.getValue();
                }
                realDataBean.deviceRealDataList.add(deviceRealData);
            } else if (RealDataBean.isR5(deviceRealData.deviceTypeCode)) {
                deviceRealData.showBatInfo = false;
                if (inverterInfo != null) {
                    deviceRealData.error = Integer.parseInt(inverterInfo.r5ErrorCode1.getValue()) > 0 || Integer.parseInt(inverterInfo.r5ErrorCode2.getValue()) > 0 || Integer.parseInt(inverterInfo.r5ErrorCode3.getValue()) > 0;
                    deviceRealData.totalPvPower = inverterInfo.r5TotalPvPower.getValue();
                }
                realDataBean.deviceRealDataList.add(deviceRealData);
            } else if (RealDataBean.isR6Storage(deviceRealData.deviceTypeCode)) {
                deviceRealData.showBatInfo = false;
                if (inverterInfo != null) {
                    deviceRealData.error = Integer.parseInt(inverterInfo.r6StorageErrorCode1.getValue()) > 0 || Integer.parseInt(inverterInfo.r6StorageErrorCode2.getValue()) > 0 || Integer.parseInt(inverterInfo.r6StorageErrorCode3.getValue()) > 0;
                    deviceRealData.totalPvPower = inverterInfo.r6StorageTotalPvPower.getValue();
                }
                realDataBean.deviceRealDataList.add(deviceRealData);
            }
        }
    }

    /**
     * Returns "0" for an empty value, so the display never shows a blank. It returns the value
     * unchanged when no unit is given. Otherwise it removes the unit and returns "0" if nothing is
     * left.
     */
    private String getReplaceString(String dataValue, String replace) {
        if (TextUtils.isEmpty(dataValue)) {
            return "0";
        }

        if (TextUtils.isEmpty(replace)) {
            return dataValue;
        }

        // replaceAll treats the unit as a regular expression and removes every occurrence. For
        // example, "0V" becomes "0", while "V" alone becomes "" and is then turned into "0" below.
        String result = dataValue.replaceAll(replace, "");
        if (TextUtils.isEmpty(result)) {
            return "0";
        }
        return result;
    }


}
