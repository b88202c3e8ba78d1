/*
 * Collects live readings for an EMS-managed system in three chained request rounds and copies them
 * into a RealDataBean for display. The first round reads the phase-check info. Its reply queues
 * the second round: device-type reads for online inverters whose type is still unknown, PV and
 * grid meter reads, and one data-id read of system totals and generator phases. The reply to that
 * data-id read queues per-inverter register reads, chosen by each inverter's device family.
 * parseReceiveReadData routes every reply by its function key into the cache and into the shared
 * param.emsRealDataDeviceTypeMap, and setRealData copies the cached values out.
 */
package com.norverio.connection.diagnosis_new.data.real_data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.EmsRealDataCache;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.data.ems.EmanagerMeterInfoBean;
import com.norverio.connection.ems.data.ems.EmsMeterInfoBean;
import com.norverio.connection.ems.data.setting.DataAddressBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The inherited data field is the EmsRealDataCache that these methods read and fill. The inherited
 * param field carries the EMS module serial, the network serial list and the device-type map that
 * is shared across rounds.
 */
public class EmsSystemRealData extends BaseRealDataMethod<EmsRealDataCache> {
    /**
     * The EMS config's parameters and device list are handed to the cache right after the base
     * constructor runs, so they are in place before getReadCmdList builds the first round.
     */
    public EmsSystemRealData(DiagnosisParam param) {
        super(param);
        data.setParam(param.emsConfigBean.getParam());
        data.setDevices(param.emsConfigBean.getDevices());
    }

    /**
     * The first round holds only the phase-check info commands for the EMS module serial, built by
     * the cache's meter check helper. Every other read is queued later from exReadCmdWhenReceive,
     * once the matching reply has arrived.
     */
    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.addAll(data.emsMeterCheckHelper.getPhaseCheckInfoCmdList(param.getEmsModuleSn()));
        return cmdList;
    }

    /**
     * Chains follow-up reads off two replies: "get_phase_check_info" starts the second round and
     * "moduleInfo" starts the third. Each of these branches returns its own list without calling
     * the base method. Any other key falls through to the base class.
     */
    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean receiveDataBean) {
        List<SendDataBean> cmdList = new ArrayList<>();
        // The second round is assembled in a fixed order: device-type reads first, then the PV and
        // grid meter reads, then the moduleInfo read last.
        if ("get_phase_check_info".equals(receiveDataBean.getFunKey())) {
            //读取逆变器型号
            List<String> onlineInvs = data.getOnlineInverter(param.snListFromNet);
            for (String sn : onlineInvs) {
                if (TextUtils.isEmpty(param.emsRealDataDeviceTypeMap.get(sn))) {
                    // The key is the prefix followed by the serial; for example, serial "X1" gives
                    // "ems_real_data_device_type_code_X1". parseReceiveReadData strips the same
                    // prefix to recover the serial, so the two strings must stay identical.
                    SendDataBean sendDataBean = InverterInfoUtils.getReadDeviceTypeInfoCmd("ems_real_data_device_type_code_" + sn);
                    // Routes this read to the inverter with that serial instead of to the EMS
                    // module itself.
                    sendDataBean.setEmsControlSn(sn);
                    // The command is flagged to ignore timeouts and errors and to show no toast.
                    // An inverter that does not answer keeps an empty code, and the moduleInfo
                    // round then queues no register read for it.
                    sendDataBean.setIgnoreTimeOut(true);
                    sendDataBean.setIgnoreError(true);
                    sendDataBean.setShowErrorToast(false);
                    cmdList.add(sendDataBean);
                }
            }
            //读取电表数据
            String pvMeterSn = data.getPvMeterSn(param.getEmsModuleSn());
            if (!TextUtils.isEmpty(pvMeterSn)) {
                // eManager R modules read meter info with an AT read of a "PV" info bean, and the
                // reply comes back under an "emanager_" key that is parsed as
                // EmanagerMeterInfoBean. Other modules execute an AT meter-data command addressed
                // to the meter serial, and the reply is parsed as EmsMeterInfoBean. Both paths
                // fill the same cache fields.
                if (EmsConstants.isEManagerR(param.getEmsModuleSn())) {
                    SendDataBean pvSendDataBean = SendDataBean.atCmdBean("emanager_pvMeterInfo",
                            AtStringCmd.readDefault(EmsParam.createGetMeterInfoAtBean("PV")));
                    cmdList.add(pvSendDataBean);
                } else {
                    SendDataBean pvSendDataBean = SendDataBean.atCmdBean("pvMeterInfo",
                            AtStringCmd.executeDefault(EmsParam.atEmsMeterDataCmd(pvMeterSn)));
                    cmdList.add(pvSendDataBean);
                }
            }
            // Grid meter reads follow the same split as the PV meter reads, using "GRID" and the
            // grid meter serial. The presence test here also drives showGridData in setRealData.
            String GridMeterSn = data.getGridMeterSn(param.getEmsModuleSn());
            if (!TextUtils.isEmpty(GridMeterSn)) {
                if (EmsConstants.isEManagerR(param.getEmsModuleSn())) {
                    SendDataBean GridSendDataBean = SendDataBean.atCmdBean("emanager_gridMeterInfo",
                            AtStringCmd.readDefault(EmsParam.createGetMeterInfoAtBean("GRID")));
                    cmdList.add(GridSendDataBean);
                } else {
                    SendDataBean GridSendDataBean = SendDataBean.atCmdBean("gridMeterInfo",
                            AtStringCmd.executeDefault(EmsParam.atEmsMeterDataCmd(GridMeterSn)));
                    cmdList.add(GridSendDataBean);
                }
            }
            //读取ems数据
            SendDataBean emsSendDataBean = SendDataBean.emsReadDataId("moduleInfo",
                    DataIdBean.as(param.getEmsModuleSn(), data.parallelInvPower, data.parallelLoadPower,
                            data.parallelPvPower, data.parallelGridPower,
                            data.totalGenPower, data.parallelBatPower,
                            data.parallelBatSoc,
                            data.genVoltR, data.genCurrR, data.genFreqR, data.genPowerR,
                            data.genVoltS, data.genCurrS, data.genFreqS, data.genPowerS,
                            data.genVoltT, data.genCurrT, data.genFreqT, data.genPowerT)
            );
            // Queued after the device-type reads. The moduleInfo round only queues register reads
            // for inverters whose type code is already in the map.
            cmdList.add(emsSendDataBean);
            return cmdList;
        }
        // Third round: for each online inverter whose type code is now known, queue register reads
        // that match its device family. An inverter with no code yet is skipped this time.
        if (receiveDataBean.getFunKey().equals("moduleInfo")) {
            List<String> onlineInvList = data.getOnlineInverter(param.snListFromNet);
            for (String sn : onlineInvList) {
                String deviceCode = param.emsRealDataDeviceTypeMap.get(sn);
                if (!TextUtils.isEmpty(deviceCode)) {
                    // The per-inverter cache entry is created lazily and then kept. Every parse
                    // branch drops a reply whose serial has no entry, so the entry must exist
                    // before the read is sent.
                    EmsRealDataCache.InverterInfo inverterInfo = data.inverterInfoMap.get(sn);
                    if (inverterInfo == null) {
                        inverterInfo = new EmsRealDataCache.InverterInfo();
                        data.inverterInfoMap.put(sn, inverterInfo);
                    }
                    // The family tests run in this order and the first match wins; setRealData
                    // repeats the same order. In each branch, the key prefix and the field list
                    // must match the corresponding parse branch exactly. The second argument to
                    // DataAddressBean.as is "03" for the main blocks and "33" for the
                    // battery-group blocks.
                    if (RealDataBean.isCh2(deviceCode)) {
                        // CH2 reads seven fields: PV power, battery power, battery SOC, battery
                        // direction and three error codes.
                        SendDataBean ch2 = SendDataBean.emsReadModbusAddress("CH2_realData_" + sn,
                                DataAddressBean.as(sn, "03",
                                        inverterInfo.ch2TotalPvPower, inverterInfo.ch2TotalBatteryPower,
                                        inverterInfo.ch2BatterySoc, inverterInfo.ch2BatteryDirection,
                                        inverterInfo.ch2ErrorCode1, inverterInfo.ch2ErrorCode2, inverterInfo.ch2ErrorCode3));
                        cmdList.add(ch2);
                    } else if (RealDataBean.isC6(deviceCode) || RealDataBean.isR6(deviceCode)) {
                        SendDataBean c6 = SendDataBean.emsReadModbusAddress("C6_realData_" + sn,
                                DataAddressBean.as(sn, "03",
                                        inverterInfo.c6TotalPvPower, inverterInfo.c6ErrorCode1,
                                        inverterInfo.c6ErrorCode2, inverterInfo.c6ErrorCode3));
                        cmdList.add(c6);
                    } else if (RealDataBean.isR5(deviceCode)) {
                        SendDataBean r5 = SendDataBean.emsReadModbusAddress("R5_realData_" + sn,
                                DataAddressBean.as(sn, "03",
                                        inverterInfo.r5TotalPvPower, inverterInfo.r5ErrorCode1,
                                        inverterInfo.r5ErrorCode2, inverterInfo.r5ErrorCode3));
                        cmdList.add(r5);
                    } else if (RealDataBean.isR6Storage(deviceCode)) {
                        SendDataBean r6Storage = SendDataBean.emsReadModbusAddress("R6_storage_realData_" + sn,
                                DataAddressBean.as(sn, "03",
                                        inverterInfo.r6StorageTotalPvPower, inverterInfo.r6StorageErrorCode1,
                                        inverterInfo.r6StorageErrorCode2, inverterInfo.r6StorageErrorCode3));
                        cmdList.add(r6Storage);
                    } else if (RealDataBean.isH2_15_30kDevice(deviceCode)) {
                        SendDataBean h2 = SendDataBean.emsReadModbusAddress("H2_15_30_realData_" + sn,
                                DataAddressBean.as(sn, "03",
                                        inverterInfo.hs2funFlag4, inverterInfo.hs2TotalPvPowerH, inverterInfo.hs2TotalPvPower,
                                        inverterInfo.hs2TotalBatteryPowerH, inverterInfo.hs2TotalBatteryPower,
                                        inverterInfo.hs2ErrorCode1, inverterInfo.hs2ErrorCode2, inverterInfo.hs2ErrorCode3));
                        cmdList.add(h2);
                        h2 = SendDataBean.emsReadModbusAddress("H2_15_30_battery_group_" + sn,
                                DataAddressBean.as(sn, "33",
                                        inverterInfo.h2_15_30groupBatteryTotalPower, inverterInfo.h2_15_30groupBatterySoc));
                        cmdList.add(h2);
                    } else if (RealDataBean.isHs3(deviceCode)) {
                        SendDataBean hs3 = SendDataBean.emsReadModbusAddress("HS3_realData_" + sn,
                                DataAddressBean.as(sn, "03",
                                        inverterInfo.hs2TotalPvPower, inverterInfo.hs2ErrorCode1,
                                        inverterInfo.hs2ErrorCode2, inverterInfo.hs2ErrorCode3));
                        cmdList.add(hs3);
                        hs3 = SendDataBean.emsReadModbusAddress("HS3_battery_group_" + sn,
                                DataAddressBean.as(sn, "33",
                                        inverterInfo.h2_15_30groupBatteryTotalPower, inverterInfo.h2_15_30groupBatterySoc));
                        cmdList.add(hs3);
                    } else if (RealDataBean.isHs2(deviceCode) || RealDataBean.isH2(deviceCode) || RealDataBean.isAs2(deviceCode)) {
                        SendDataBean hs2 = SendDataBean.emsReadModbusAddress("HS2_realData_" + sn,
                                DataAddressBean.as(sn, "03",
                                        inverterInfo.hs2TotalPvPower, inverterInfo.hs2TotalBatteryPower,
                                        inverterInfo.hs2BatterySoc, inverterInfo.hs2BatteryDirection,
                                        inverterInfo.hs2ErrorCode1, inverterInfo.hs2ErrorCode2, inverterInfo.hs2ErrorCode3));
                        cmdList.add(hs2);
                    }
                }
            }
            return cmdList;
        }
        return super.exReadCmdWhenReceive(receiveDataBean);
    }

    /**
     * Routes each reply by its function key. Per-inverter keys are matched by prefix and the
     * serial is taken from the rest of the key; meter, module and phase-check keys are matched
     * exactly. No prefix here is the start of another, so branch order does not change which
     * branch matches. Unmatched keys are ignored.
     */
    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, EmsRealDataCache cacheData) {
        if (receiveDataBean.getFunKey().startsWith("ems_real_data_device_type_code_")) {
            // replace removes the prefix text and leaves the serial that exReadCmdWhenReceive
            // appended.
            String sn = receiveDataBean.getFunKey().replace("ems_real_data_device_type_code_", "");
            // The type code is the four characters at indices 6 to 9 of the raw reply, so a reply
            // shorter than 10 characters throws StringIndexOutOfBoundsException. The code is
            // stored in param's map rather than the cache, because exReadCmdWhenReceive and
            // setRealData look it up there.
            String deviceCode = receiveDataBean.getData().substring(6, 10);
            param.emsRealDataDeviceTypeMap.put(sn, deviceCode);
        } else if (receiveDataBean.getFunKey().startsWith("R6_storage_realData_")) {
            String sn = receiveDataBean.getFunKey().replace("R6_storage_realData_", "");
            // The entry is created when the read is queued. If there is none, the reply is dropped
            // instead of creating an entry here.
            EmsRealDataCache.InverterInfo inverterInfo = cacheData.inverterInfoMap.get(sn);
            if (inverterInfo != null) {
                // parseAddressData receives the fields in the same order they were listed in the
                // request.
                DataAddressBean.parseAddressData(receiveDataBean.getTransModbusBean(),
                        inverterInfo.r6StorageTotalPvPower, inverterInfo.r6StorageErrorCode1,
                        inverterInfo.r6StorageErrorCode2, inverterInfo.r6StorageErrorCode3);
            }
        } else if (receiveDataBean.getFunKey().startsWith("R5_realData_")) {
            String sn = receiveDataBean.getFunKey().replace("R5_realData_", "");
            EmsRealDataCache.InverterInfo inverterInfo = cacheData.inverterInfoMap.get(sn);
            if (inverterInfo != null) {
                DataAddressBean.parseAddressData(receiveDataBean.getTransModbusBean(),
                        inverterInfo.r5TotalPvPower, inverterInfo.r5ErrorCode1,
                        inverterInfo.r5ErrorCode2, inverterInfo.r5ErrorCode3);
            }
        } else if (receiveDataBean.getFunKey().startsWith("C6_realData_")) {
            // C6 and R6 inverters both reply under this prefix.
            String sn = receiveDataBean.getFunKey().replace("C6_realData_", "");
            EmsRealDataCache.InverterInfo inverterInfo = cacheData.inverterInfoMap.get(sn);
            if (inverterInfo != null) {
                DataAddressBean.parseAddressData(receiveDataBean.getTransModbusBean(),
                        inverterInfo.c6TotalPvPower, inverterInfo.c6ErrorCode1,
                        inverterInfo.c6ErrorCode2, inverterInfo.c6ErrorCode3);
            }
        } else if (receiveDataBean.getFunKey().startsWith("CH2_realData_")) {
            // The CH2 field list mirrors the seven-field CH2 request.
            String sn = receiveDataBean.getFunKey().replace("CH2_realData_", "");
            EmsRealDataCache.InverterInfo inverterInfo = cacheData.inverterInfoMap.get(sn);
            if (inverterInfo != null) {
                DataAddressBean.parseAddressData(receiveDataBean.getTransModbusBean(),
                        inverterInfo.ch2TotalPvPower, inverterInfo.ch2TotalBatteryPower,
                        inverterInfo.ch2BatterySoc, inverterInfo.ch2BatteryDirection,
                        inverterInfo.ch2ErrorCode1, inverterInfo.ch2ErrorCode2, inverterInfo.ch2ErrorCode3);
            }
        } else if (receiveDataBean.getFunKey().startsWith("HS2_realData_")) {
            // HS2, H2 and AS2 replies all land in the hs2 fields.
            String sn = receiveDataBean.getFunKey().replace("HS2_realData_", "");
            EmsRealDataCache.InverterInfo inverterInfo = cacheData.inverterInfoMap.get(sn);
            if (inverterInfo != null) {
                DataAddressBean.parseAddressData(receiveDataBean.getTransModbusBean(),
                        inverterInfo.hs2TotalPvPower, inverterInfo.hs2TotalBatteryPower,
                        inverterInfo.hs2BatterySoc, inverterInfo.hs2BatteryDirection,
                        inverterInfo.hs2ErrorCode1, inverterInfo.hs2ErrorCode2, inverterInfo.hs2ErrorCode3);
            }
        } else if (receiveDataBean.getFunKey().startsWith("H2_15_30_realData_")) {
            String sn = receiveDataBean.getFunKey().replace("H2_15_30_realData_", "");
            EmsRealDataCache.InverterInfo inverterInfo = cacheData.inverterInfoMap.get(sn);
            if (inverterInfo != null) {
                DataAddressBean.parseAddressData(receiveDataBean.getTransModbusBean(),
                        inverterInfo.hs2funFlag4, inverterInfo.hs2TotalPvPowerH, inverterInfo.hs2TotalPvPower,
                        inverterInfo.hs2TotalBatteryPowerH, inverterInfo.hs2TotalBatteryPower,
                        inverterInfo.hs2ErrorCode1, inverterInfo.hs2ErrorCode2, inverterInfo.hs2ErrorCode3);
            }
        } else if (receiveDataBean.getFunKey().startsWith("H2_15_30_battery_group_")) {
            String sn = receiveDataBean.getFunKey().replace("H2_15_30_battery_group_", "");
            EmsRealDataCache.InverterInfo inverterInfo = cacheData.inverterInfoMap.get(sn);
            if (inverterInfo != null) {
                DataAddressBean.parseAddressData(receiveDataBean.getTransModbusBean(),
                        inverterInfo.h2_15_30groupBatteryTotalPower, inverterInfo.h2_15_30groupBatterySoc);
            }
        } else if (receiveDataBean.getFunKey().startsWith("HS3_realData_")) {
            // HS3 replies fill only PV power and the error codes of the hs2 fields. The hs2
            // battery fields are not touched by this branch.
            String sn = receiveDataBean.getFunKey().replace("HS3_realData_", "");
            EmsRealDataCache.InverterInfo inverterInfo = cacheData.inverterInfoMap.get(sn);
            if (inverterInfo != null) {
                DataAddressBean.parseAddressData(receiveDataBean.getTransModbusBean(),
                        inverterInfo.hs2TotalPvPower,
                        inverterInfo.hs2ErrorCode1, inverterInfo.hs2ErrorCode2, inverterInfo.hs2ErrorCode3);
            }
        } else if (receiveDataBean.getFunKey().startsWith("HS3_battery_group_")) {
            // The HS3 group reply fills the same group fields as the H2 15–30k group reply.
            String sn = receiveDataBean.getFunKey().replace("HS3_battery_group_", "");
            EmsRealDataCache.InverterInfo inverterInfo = cacheData.inverterInfoMap.get(sn);
            if (inverterInfo != null) {
                DataAddressBean.parseAddressData(receiveDataBean.getTransModbusBean(),
                        inverterInfo.h2_15_30groupBatteryTotalPower, inverterInfo.h2_15_30groupBatterySoc);
            }
        } else if ("emanager_pvMeterInfo".equals(receiveDataBean.getFunKey())) {
            // Gson returns null for empty input, which the null check covers. Malformed JSON
            // throws JsonSyntaxException. Meter phases A, B and C map to L1, L2 and L3.
            EmanagerMeterInfoBean meterInfoBean = new Gson().fromJson(receiveDataBean.getData(), EmanagerMeterInfoBean.class);
            if (null != meterInfoBean) {
                EmanagerMeterInfoBean.MeterDataBean meterData = meterInfoBean.getMeterData();
                if (null != meterData) {
                    cacheData.pvMeterInfo.powerL1.setValue(meterData.getA_phasePower());
                    cacheData.pvMeterInfo.currL1.setValue(meterData.getA_phaseCurr());
                    cacheData.pvMeterInfo.voltL1.setValue(meterData.getA_phaseVolt());
                    cacheData.pvMeterInfo.powerFactorL1.setValue(meterData.getA_powerFactor());
                    cacheData.pvMeterInfo.freqL1.setValue(meterData.getA_frequency());
                    cacheData.pvMeterInfo.powerL2.setValue(meterData.getB_phasePower());
                    cacheData.pvMeterInfo.currL2.setValue(meterData.getB_phaseCurr());
                    cacheData.pvMeterInfo.voltL2.setValue(meterData.getB_phaseVolt());
                    cacheData.pvMeterInfo.powerFactorL2.setValue(meterData.getB_powerFactor());
                    cacheData.pvMeterInfo.freqL2.setValue(meterData.getB_frequency());
                    cacheData.pvMeterInfo.powerL3.setValue(meterData.getC_phasePower());
                    cacheData.pvMeterInfo.currL3.setValue(meterData.getC_phaseCurr());
                    cacheData.pvMeterInfo.voltL3.setValue(meterData.getC_phaseVolt());
                    cacheData.pvMeterInfo.powerFactorL3.setValue(meterData.getC_powerFactor());
                    cacheData.pvMeterInfo.freqL3.setValue(meterData.getC_frequency());
                }
            }
        } else if ("emanager_gridMeterInfo".equals(receiveDataBean.getFunKey())) {
            // The grid eManager reply is handled like the PV one, but fills gridMeterInfo.
            EmanagerMeterInfoBean meterInfoBean = new Gson().fromJson(receiveDataBean.getData(), EmanagerMeterInfoBean.class);
            if (null != meterInfoBean) {
                EmanagerMeterInfoBean.MeterDataBean meterData = meterInfoBean.getMeterData();
                if (null != meterData) {
                    cacheData.gridMeterInfo.powerL1.setValue(meterData.getA_phasePower());
                    cacheData.gridMeterInfo.currL1.setValue(meterData.getA_phaseCurr());
                    cacheData.gridMeterInfo.voltL1.setValue(meterData.getA_phaseVolt());
                    cacheData.gridMeterInfo.powerFactorL1.setValue(meterData.getA_powerFactor());
                    cacheData.gridMeterInfo.freqL1.setValue(meterData.getA_frequency());
                    cacheData.gridMeterInfo.powerL2.setValue(meterData.getB_phasePower());
                    cacheData.gridMeterInfo.currL2.setValue(meterData.getB_phaseCurr());
                    cacheData.gridMeterInfo.voltL2.setValue(meterData.getB_phaseVolt());
                    cacheData.gridMeterInfo.powerFactorL2.setValue(meterData.getB_powerFactor());
                    cacheData.gridMeterInfo.freqL2.setValue(meterData.getB_frequency());
                    cacheData.gridMeterInfo.powerL3.setValue(meterData.getC_phasePower());
                    cacheData.gridMeterInfo.currL3.setValue(meterData.getC_phaseCurr());
                    cacheData.gridMeterInfo.voltL3.setValue(meterData.getC_phaseVolt());
                    cacheData.gridMeterInfo.powerFactorL3.setValue(meterData.getC_powerFactor());
                    cacheData.gridMeterInfo.freqL3.setValue(meterData.getC_frequency());
                }
            }
        } else if ("pvMeterInfo".equals(receiveDataBean.getFunKey())) {
            // Non-eManager replies use EmsMeterInfoBean but fill the identical pvMeterInfo fields,
            // so setRealData does not need to know which path produced them.
            EmsMeterInfoBean meterInfoBean = new Gson().fromJson(receiveDataBean.getData(), EmsMeterInfoBean.class);
            if (null != meterInfoBean) {
                EmsMeterInfoBean.MeterDataBean meterData = meterInfoBean.getMeterData();
                if (null != meterData) {
                    cacheData.pvMeterInfo.powerL1.setValue(meterData.getA_phasePower());
                    cacheData.pvMeterInfo.currL1.setValue(meterData.getA_phaseCurr());
                    cacheData.pvMeterInfo.voltL1.setValue(meterData.getA_phaseVolt());
                    cacheData.pvMeterInfo.powerFactorL1.setValue(meterData.getA_powerFactor());
                    cacheData.pvMeterInfo.freqL1.setValue(meterData.getA_frequency());
                    cacheData.pvMeterInfo.powerL2.setValue(meterData.getB_phasePower());
                    cacheData.pvMeterInfo.currL2.setValue(meterData.getB_phaseCurr());
                    cacheData.pvMeterInfo.voltL2.setValue(meterData.getB_phaseVolt());
                    cacheData.pvMeterInfo.powerFactorL2.setValue(meterData.getB_powerFactor());
                    cacheData.pvMeterInfo.freqL2.setValue(meterData.getB_frequency());
                    cacheData.pvMeterInfo.powerL3.setValue(meterData.getC_phasePower());
                    cacheData.pvMeterInfo.currL3.setValue(meterData.getC_phaseCurr());
                    cacheData.pvMeterInfo.voltL3.setValue(meterData.getC_phaseVolt());
                    cacheData.pvMeterInfo.powerFactorL3.setValue(meterData.getC_powerFactor());
                    cacheData.pvMeterInfo.freqL3.setValue(meterData.getC_frequency());
                }
            }
        } else if ("gridMeterInfo".equals(receiveDataBean.getFunKey())) {
            // Non-eManager grid replies fill gridMeterInfo through EmsMeterInfoBean.
            EmsMeterInfoBean meterInfoBean = new Gson().fromJson(receiveDataBean.getData(), EmsMeterInfoBean.class);
            if (null != meterInfoBean) {
                EmsMeterInfoBean.MeterDataBean meterData = meterInfoBean.getMeterData();
                if (null != meterData) {
                    cacheData.gridMeterInfo.powerL1.setValue(meterData.getA_phasePower());
                    cacheData.gridMeterInfo.currL1.setValue(meterData.getA_phaseCurr());
                    cacheData.gridMeterInfo.voltL1.setValue(meterData.getA_phaseVolt());
                    cacheData.gridMeterInfo.powerFactorL1.setValue(meterData.getA_powerFactor());
                    cacheData.gridMeterInfo.freqL1.setValue(meterData.getA_frequency());
                    cacheData.gridMeterInfo.powerL2.setValue(meterData.getB_phasePower());
                    cacheData.gridMeterInfo.currL2.setValue(meterData.getB_phaseCurr());
                    cacheData.gridMeterInfo.voltL2.setValue(meterData.getB_phaseVolt());
                    cacheData.gridMeterInfo.powerFactorL2.setValue(meterData.getB_powerFactor());
                    cacheData.gridMeterInfo.freqL2.setValue(meterData.getB_frequency());
                    cacheData.gridMeterInfo.powerL3.setValue(meterData.getC_phasePower());
                    cacheData.gridMeterInfo.currL3.setValue(meterData.getC_phaseCurr());
                    cacheData.gridMeterInfo.voltL3.setValue(meterData.getC_phaseVolt());
                    cacheData.gridMeterInfo.powerFactorL3.setValue(meterData.getC_powerFactor());
                    cacheData.gridMeterInfo.freqL3.setValue(meterData.getC_frequency());
                }
            }
        } else if ("moduleInfo".equals(receiveDataBean.getFunKey())) {
            // The 19 fields are listed in the same order as the moduleInfo request, so each value
            // fills the field it was requested for.
            DataIdBean.IdBean.parseIdData(receiveDataBean.getReadingDeviceBean(),
                    cacheData.parallelInvPower, cacheData.parallelLoadPower,
                    cacheData.parallelPvPower, cacheData.parallelGridPower,
                    cacheData.totalGenPower, cacheData.parallelBatPower,
                    cacheData.parallelBatSoc,
                    cacheData.genVoltR, cacheData.genCurrR, cacheData.genFreqR, cacheData.genPowerR,
                    cacheData.genVoltS, cacheData.genCurrS, cacheData.genFreqS, cacheData.genPowerS,
                    cacheData.genVoltT, cacheData.genCurrT, cacheData.genFreqT, cacheData.genPowerT
            );
        } else if ("get_phase_check_info".equals(receiveDataBean.getFunKey())) {
            // The phase-check result is handed to the same helper that built the first-round
            // commands.
            cacheData.emsMeterCheckHelper.parseCheckInfo(receiveDataBean);
        }
    }

    /**
     * Copies the cache into the display bean: system totals, generator phases, grid and PV meter
     * phases, then one entry per inverter. Generator phases R, S and T become indices 1, 2 and 3.
     */
    @Override
    protected void setRealData(RealDataBean realDataBean) {
        realDataBean.totalLoadPower = data.parallelLoadPower.getValue();
        realDataBean.totalInverterPower = data.parallelInvPower.getValue();
        realDataBean.totalPvPower = data.parallelPvPower.getValue();
        realDataBean.totalGridPower = data.parallelGridPower.getValue();
        realDataBean.totalGenPower = data.totalGenPower.getValue();
        realDataBean.totalBatPower = data.parallelBatPower.getValue();
        realDataBean.totalBatSoc = data.parallelBatSoc.getValue();
        realDataBean.showDiesel = data.isShowDiesel();
        realDataBean.genVolt1 = data.genVoltR.getValue();
        realDataBean.genCurr1 = data.genCurrR.getValue();
        realDataBean.genFreq1 = data.genFreqR.getValue();
        realDataBean.genPower1 = data.genPowerR.getValue();
        realDataBean.genVolt2 = data.genVoltS.getValue();
        realDataBean.genCurr2 = data.genCurrS.getValue();
        realDataBean.genFreq2 = data.genFreqS.getValue();
        realDataBean.genPower2 = data.genPowerS.getValue();
        realDataBean.genVolt3 = data.genVoltT.getValue();
        realDataBean.genCurr3 = data.genCurrT.getValue();
        realDataBean.genFreq3 = data.genFreqT.getValue();
        realDataBean.genPower3 = data.genPowerT.getValue();
        //电表
        realDataBean.showGridData = !TextUtils.isEmpty(data.getGridMeterSn(param.getEmsModuleSn()));
        realDataBean.gridMeterVolt1 = data.gridMeterInfo.voltL1.getValue();
        realDataBean.gridMeterCurr1 = data.gridMeterInfo.currL1.getValue();
        realDataBean.gridMeterPower1 = data.gridMeterInfo.powerL1.getValue();
        realDataBean.gridMeterFreq1 = data.gridMeterInfo.freqL1.getValue();
        realDataBean.gridMeterPowerFactor1 = data.gridMeterInfo.powerFactorL1.getValue();
        realDataBean.gridMeterVolt2 = data.gridMeterInfo.voltL2.getValue();
        realDataBean.gridMeterCurr2 = data.gridMeterInfo.currL2.getValue();
        realDataBean.gridMeterPower2 = data.gridMeterInfo.powerL2.getValue();
        realDataBean.gridMeterFreq2 = data.gridMeterInfo.freqL2.getValue();
        realDataBean.gridMeterPowerFactor2 = data.gridMeterInfo.powerFactorL2.getValue();
        realDataBean.gridMeterVolt3 = data.gridMeterInfo.voltL3.getValue();
        realDataBean.gridMeterCurr3 = data.gridMeterInfo.currL3.getValue();
        realDataBean.gridMeterPower3 = data.gridMeterInfo.powerL3.getValue();
        realDataBean.gridMeterFreq3 = data.gridMeterInfo.freqL3.getValue();
        realDataBean.gridMeterPowerFactor3 = data.gridMeterInfo.powerFactorL3.getValue();
        //PV电表
        realDataBean.showPvData = !TextUtils.isEmpty(data.getPvMeterSn(param.getEmsModuleSn()));
        realDataBean.pvMeterVolt1 = data.pvMeterInfo.voltL1.getValue();
        realDataBean.pvMeterCurr1 = data.pvMeterInfo.currL1.getValue();
        realDataBean.pvMeterPower1 = data.pvMeterInfo.powerL1.getValue();
        realDataBean.pvMeterFreq1 = data.pvMeterInfo.freqL1.getValue();
        realDataBean.pvMeterPowerFactor1 = data.pvMeterInfo.powerFactorL1.getValue();
        realDataBean.pvMeterVolt2 = data.pvMeterInfo.voltL2.getValue();
        realDataBean.pvMeterCurr2 = data.pvMeterInfo.currL2.getValue();
        realDataBean.pvMeterPower2 = data.pvMeterInfo.powerL2.getValue();
        realDataBean.pvMeterFreq2 = data.pvMeterInfo.freqL2.getValue();
        realDataBean.pvMeterPowerFactor2 = data.pvMeterInfo.powerFactorL2.getValue();
        realDataBean.pvMeterVolt3 = data.pvMeterInfo.voltL3.getValue();
        realDataBean.pvMeterCurr3 = data.pvMeterInfo.currL3.getValue();
        realDataBean.pvMeterPower3 = data.pvMeterInfo.powerL3.getValue();
        realDataBean.pvMeterFreq3 = data.pvMeterInfo.freqL3.getValue();
        realDataBean.pvMeterPowerFactor3 = data.pvMeterInfo.powerFactorL3.getValue();
        //并机数据
        realDataBean.deviceRealDataList.clear();
        for (String sn : param.snListFromNet) {
            RealDataBean.DeviceRealData deviceRealData = new RealDataBean.DeviceRealData();
            deviceRealData.deviceSn = sn;
            // This is null when no type reply has been stored for the serial yet.
            deviceRealData.deviceTypeCode = param.emsRealDataDeviceTypeMap.get(sn);
            deviceRealData.online = data.isDeviceOnline(sn);
            realDataBean.deviceRealDataList.add(deviceRealData);

            // This can be null when no register read was queued for the serial. In that case a
            // family branch sets showBatInfo but leaves the readings at their defaults.
            EmsRealDataCache.InverterInfo inverterInfo = data.inverterInfoMap.get(sn);
            if (RealDataBean.isCh2(deviceRealData.deviceTypeCode)) {
                deviceRealData.showBatInfo = true;
                if (inverterInfo != null) {
                    deviceRealData.totalPvPower = inverterInfo.ch2TotalPvPower.getValue();
                    deviceRealData.totalBatteryPower = inverterInfo.ch2TotalBatteryPower.getValue();
                    deviceRealData.batterySoc = inverterInfo.ch2BatterySoc.getValue();
                    // Battery status is the integer form of the direction's display value. A value
                    // that is not an integer string throws NumberFormatException.
                    deviceRealData.batteryStatus = Integer.parseInt(inverterInfo.ch2BatteryDirection.getDisplayValue());
                    // The error flag is true when any of the three codes parses above zero; for
                    // example, codes "0", "4", "0" give true. Each code must parse as an int.
                    deviceRealData.error = Integer.parseInt(inverterInfo.ch2ErrorCode1.getValue()) > 0
                            || Integer.parseInt(inverterInfo.ch2ErrorCode2.getValue()) > 0
                            || Integer.parseInt(inverterInfo.ch2ErrorCode3.getValue()) > 0;
                }
            } else if (RealDataBean.isC6(deviceRealData.deviceTypeCode) || RealDataBean.isR6(deviceRealData.deviceTypeCode)) {
                // C6 and R6 have no battery block, so only PV power and the error flag are filled.
                deviceRealData.showBatInfo = false;
                if (inverterInfo != null) {
                    deviceRealData.error = Integer.parseInt(inverterInfo.c6ErrorCode1.getValue()) > 0
                            || Integer.parseInt(inverterInfo.c6ErrorCode2.getValue()) > 0
                            || Integer.parseInt(inverterInfo.c6ErrorCode3.getValue()) > 0;
                    deviceRealData.totalPvPower = inverterInfo.c6TotalPvPower.getValue();
                }
            } else if (RealDataBean.isR5(deviceRealData.deviceTypeCode)) {
                // R5 fills only PV power and the error flag.
                deviceRealData.showBatInfo = false;
                if (inverterInfo != null) {
                    deviceRealData.error = Integer.parseInt(inverterInfo.r5ErrorCode1.getValue()) > 0
                            || Integer.parseInt(inverterInfo.r5ErrorCode2.getValue()) > 0
                            || Integer.parseInt(inverterInfo.r5ErrorCode3.getValue()) > 0;
                    deviceRealData.totalPvPower = inverterInfo.r5TotalPvPower.getValue();
                }


            } else if (RealDataBean.isR6Storage(deviceRealData.deviceTypeCode)) {
                // R6 storage fills only PV power and the error flag, from its own r6Storage
                // fields.
                deviceRealData.showBatInfo = false;
                if (inverterInfo != null) {
                    deviceRealData.error = Integer.parseInt(inverterInfo.r6StorageErrorCode1.getValue()) > 0
                            || Integer.parseInt(inverterInfo.r6StorageErrorCode2.getValue()) > 0
                            || Integer.parseInt(inverterInfo.r6StorageErrorCode3.getValue()) > 0;
                    deviceRealData.totalPvPower = inverterInfo.r6StorageTotalPvPower.getValue();
                }
            } else if (RealDataBean.isH2_15_30kDevice(deviceRealData.deviceTypeCode)) {
                // For H2 15–30k, power comes from the main block, while SOC and direction come
                // from the battery-group fields.
                deviceRealData.showBatInfo = true;
                if (inverterInfo != null) {
                    // When high data bits are supported, the high word's send string is joined in
                    // front of the low word's send string. The joined string goes to
                    // Utils.parseStringValueWithMpLong with 0.0f and true. Otherwise only the low
                    // word's value is used.
                    if (inverterInfo.isSupportHighDataBit()) {
                        deviceRealData.totalPvPower = Utils.parseStringValueWithMpLong(inverterInfo.hs2TotalPvPowerH.getSendValue()+
                                inverterInfo.hs2TotalPvPower.getSendValue(),0.0f,true);
                        deviceRealData.totalBatteryPower = Utils.parseStringValueWithMpLong(inverterInfo.hs2TotalBatteryPowerH.getSendValue()+
                                inverterInfo.hs2TotalBatteryPower.getSendValue(),0.0f,true);
                    } else {
                        deviceRealData.totalPvPower = inverterInfo.hs2TotalPvPower.getValue();
                        deviceRealData.totalBatteryPower = inverterInfo.hs2TotalBatteryPower.getValue();
                    }
                    // SOC is read from the group field filled by the "33" reply, not from
                    // hs2BatterySoc.
                    deviceRealData.batterySoc = inverterInfo.h2_15_30groupBatterySoc.getValue();
                    deviceRealData.batteryStatus = Integer.parseInt(inverterInfo.h2_15_30groupBatteryDirection.getDisplayValue());
                    // The error flag is true when any of the three hs2 codes parses above zero,
                    // and false otherwise.
                    if (Integer.parseInt(inverterInfo.hs2ErrorCode1.getValue()) > 0
                            || Integer.parseInt(inverterInfo.hs2ErrorCode2.getValue()) > 0
                            || Integer.parseInt(inverterInfo.hs2ErrorCode3.getValue()) > 0) {
                        deviceRealData.error = true;
                    } else {
                        deviceRealData.error = false;
                    }
                }
            } else if (RealDataBean.isHs3(deviceRealData.deviceTypeCode)) {
                // For HS3, PV power comes from the hs2 field, while battery power and SOC come
                // from the group fields, matching what the HS3 replies fill.
                deviceRealData.showBatInfo = true;
                if (inverterInfo != null) {
                    deviceRealData.totalPvPower = inverterInfo.hs2TotalPvPower.getValue();
                    deviceRealData.totalBatteryPower = inverterInfo.h2_15_30groupBatteryTotalPower.getValue();
                    deviceRealData.batterySoc = inverterInfo.h2_15_30groupBatterySoc.getValue();
                    deviceRealData.batteryStatus = Integer.parseInt(inverterInfo.h2_15_30groupBatteryDirection.getDisplayValue());
                    if (Integer.parseInt(inverterInfo.hs2ErrorCode1.getValue()) > 0
                            || Integer.parseInt(inverterInfo.hs2ErrorCode2.getValue()) > 0
                            || Integer.parseInt(inverterInfo.hs2ErrorCode3.getValue()) > 0) {
                        deviceRealData.error = true;
                    } else {
                        deviceRealData.error = false;
                    }
                }
            } else if (RealDataBean.isHs2(deviceRealData.deviceTypeCode) || RealDataBean.isH2(deviceRealData.deviceTypeCode) ||RealDataBean.isAs2(deviceRealData.deviceTypeCode)) {
                // HS2, H2 and AS2 take every value from the hs2 fields filled by the
                // "HS2_realData_" reply.
                deviceRealData.showBatInfo = true;
                if (inverterInfo != null) {
                    deviceRealData.totalPvPower = inverterInfo.hs2TotalPvPower.getValue();
                    deviceRealData.totalBatteryPower = inverterInfo.hs2TotalBatteryPower.getValue();
                    deviceRealData.batterySoc = inverterInfo.hs2BatterySoc.getValue();
                    // Parses the display value of hs2BatteryDirection. A non-integer value throws
                    // NumberFormatException.
                    deviceRealData.batteryStatus = Integer.parseInt(inverterInfo.hs2BatteryDirection.getDisplayValue());
                    if (Integer.parseInt(inverterInfo.hs2ErrorCode1.getValue()) > 0
                            || Integer.parseInt(inverterInfo.hs2ErrorCode2.getValue()) > 0
                            || Integer.parseInt(inverterInfo.hs2ErrorCode3.getValue()) > 0) {
                        deviceRealData.error = true;
                    } else {
                        deviceRealData.error = false;
                    }
                }
            }
        }
    }
}
