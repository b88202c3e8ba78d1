/*
 * Configures the GEN port: the port choice decides whether the diesel generator, smart load or
 * micro inverter settings are read and written. One model holds the diesel fields plus the smart
 * load and micro inverter sub-models. setDeviceTypeCode should run before use so that all three
 * share the type code. On BLE, four reads fill the model by function key, and getWriteCmd writes
 * the port and then only the selected device's block. On the cloud, getDataFromNet fills all three
 * sections, and saveDataToNet sends the port and the selected device's keys.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.yafeila;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.smart_load.asia.AsiaSmartLoadSettingModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.union.MultiSelectTimeValue;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetDieselGeneratorResponse;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * GEN port: what the port drives (diesel generator, smart load or micro inverter) and that
 * device's settings, over BLE or through the cloud's diesel generator calls.
 * <p>
 * BLE: the diesel block 0x3C25-0x3C4E (port 0x3C2F, external and work enable 0x3C30/0x3C31), the
 * smart load block 0x3C50-0x3C57 and the micro inverter block 0x3C5D-0x3C64.
 */
public class GENPortSettingViewModel extends BaseSendViewModel<GENPortSettingModel> {

    /**
     * Its reply fills the smart load sub-model's batteryProtocol, whose no-battery and acid checks
     * the diesel and micro inverter writes also use.
     */
    private static final String GET_BATTERY_PROTOCOL = "0103371D0001";

    /**
     * Copies the code into the parent model and both sub-models so they agree.
     */
    public void setDeviceTypeCode(String deviceTypeCode) {
        dataModel.deviceTypeCode = deviceTypeCode;
        dataModel.smartLoadSettingModel.deviceTypeCode = deviceTypeCode;
        dataModel.microInvSettingModel.deviceTypeCode = deviceTypeCode;
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(GET_BATTERY_PROTOCOL));
        list.add(new SendDataBean(BleStoreParam.GET_DIESEL_PARAM_INFO));
        list.add(new SendDataBean(BleStoreParam.GET_SMART_LOAD_PARAM));
        list.add(new SendDataBean(BleStoreParam.GET_YA_FEI_LA_MICRO_INV_PARAM_INFO));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        String key = bean.getFunKey();
        // The first six characters of the reply are dropped before the register values.
        String data = bean.getData().substring(6);
        GENPortSettingModel m = dataModel;
        AsiaSmartLoadSettingModel s = m.smartLoadSettingModel;
        AsiaMicroInvSettingModel v = m.microInvSettingModel;
        if (GET_BATTERY_PROTOCOL.equals(key)) {
            parasStringData(data, s.batteryProtocol);
        } else if (BleStoreParam.GET_DIESEL_PARAM_INFO.equals(key)) {
            // The eight leading nulls hold the places of the registers before the work mode
            // (0x3C25 to 0x3C2C); the other entries must keep reply order through the start wait
            // time.
            parasStringData(data, new IHexValue[]{null, null, null, null, null, null, null, null,
                    m.workMode, m.manualModeEnableValue, m.portValue, m.externalEnableValue, m.workEnableValue,
                    m.ratedPower, m.startTime, m.closeTime, m.startBatteryVolt, m.exitBatteryVolt, m.startSoc, m.exitSoc,
                    m.chargeBatteryEnableValue, m.chargeBatteryPower, m.timingEnableValue,
                    m.timeValue1.startTime, m.timeValue1.endTime, m.timeValue2.startTime, m.timeValue2.endTime,
                    m.timeValue3.startTime, m.timeValue3.endTime, m.timeValue4.startTime, m.timeValue4.endTime,
                    m.maintenanceStartTime, m.maintenanceEndTime, m.maintenance, m.maintenanceFreq,
                    m.rateCurrent, m.startWaitingTime});
            // Any non-zero period mask turns the timing switch on.
            m.timingEnable.setInsideEnable(m.timingEnableValue.getValue() != 0);
        } else if (BleStoreParam.GET_SMART_LOAD_PARAM.equals(key)) {
            // Smart load order is 0x3C50 to 0x3C57: hand switch, on and off voltage, on and off
            // SOC, control method, grid always on, PV start power.
            parasStringData(data, s.handSwitchValue, s.onVolt, s.offVolt, s.onSoc, s.offSoc, s.controlMethod,
                    s.gridAlwaysEnableValue, s.onPvPower);
        } else if (BleStoreParam.GET_YA_FEI_LA_MICRO_INV_PARAM_INFO.equals(key)) {
            // Micro inverter order is 0x3C5D to 0x3C64, with work enable first.
            parasStringData(data, v.workEnableValue, v.onVolt, v.offVolt, v.onSoc, v.offSoc, v.microInvFreHigh,
                    v.microInvRatePower, v.microInvFreStart);
        } else {
            return;
        }
        refreshData();
    }

    @Override
    protected boolean exCheckData() {
        // Periods are checked only for a diesel port with work on, auto mode and timing on; unlike
        // the US page, no check is made that any period is selected.
        if (dataModel.isDieselPort() && dataModel.workEnable.isEnable() && dataModel.isAutoMode()
                && dataModel.timingEnable.isEnable() && !dataModel.checkTimeCorrect()) {
            return false;
        }
        return super.exCheckData();
    }

    private static SendDataBean write(String cmd, String data) {
        return new SendDataBean(cmd, cmd + data);
    }

    @Override
    protected List<SendDataBean> getWriteCmd(GENPortSettingModel m) {
        List<SendDataBean> list = new ArrayList<>();
        // The port is written first for every port type.
        list.add(write(BleStoreParam.SET_DIESEL_PORT, m.portValue.getSendValue()));
        if (m.isDieselPort()) {
            // External enable and work enable are adjacent registers (0x3C30 and 0x3C31), so they
            // go in one write.
            list.add(write(BleStoreParam.SET_DIESEL_INFO_LOW_US_1, m.externalEnableValue.getSendValue() + m.workEnableValue.getSendValue()));
            if (m.workEnable.isEnable()) {
                list.add(write(BleStoreParam.SET_DIESEL_WORK_MODE, m.workMode.getSendValue()));
                // Manual mode writes only the manual switch, while auto mode writes power, delays,
                // current, thresholds, start wait, periods and maintenance; both modes then write
                // charging.
                if (m.isManualMode()) {
                    list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_4, m.manualModeEnableValue.getSendValue()));
                } else {
                    list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_5, m.ratedPower.getSendValue() + m.startTime.getSendValue() + m.closeTime.getSendValue()));
                    list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_6, m.rateCurrent.getSendValue()));
                    // Battery presence and type come from the smart load sub-model, where the
                    // battery protocol reply was stored.
                    if (!m.smartLoadSettingModel.isNoBattery()) {
                        if (m.smartLoadSettingModel.isAcidBattery()) {
                            list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_7, m.startBatteryVolt.getSendValue() + m.exitBatteryVolt.getSendValue()));
                        } else {
                            list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_8, m.startSoc.getSendValue() + m.exitSoc.getSendValue()));
                        }
                    }
                    list.add(write(BleStoreParam.SET_DIESEL_START_WAITING_TIME, m.startWaitingTime.getSendValue()));
                    // In auto mode the mask and all eight period times are written together
                    // whether or not timing is on.
                    StringBuilder times = new StringBuilder(m.timingEnableValue.getSendValue());
                    for (MultiSelectTimeValue time : new MultiSelectTimeValue[]{m.timeValue1, m.timeValue2, m.timeValue3, m.timeValue4}) {
                        times.append(time.startTime.getSendValue()).append(time.endTime.getSendValue());
                    }
                    list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_12, times.toString()));
                    // With maintenance on, the window, flag and period go in one write; with it
                    // off, only the flag is written.
                    if (m.isMaintenanceEnable()) {
                        list.add(write(BleStoreParam.SET_DIESEL_MAINTENANCE_INFO, m.maintenanceStartTime.getSendValue()
                                + m.maintenanceEndTime.getSendValue() + m.maintenance.getSendValue() + m.maintenanceFreq.getSendValue()));
                    } else {
                        list.add(write(BleStoreParam.SET_DIESEL_MAINTENANCE_ENABLE, m.maintenance.getSendValue()));
                    }
                }
                list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_9, m.chargeBatteryEnableValue.getSendValue()));
                if (m.chargeBatteryEnable.isEnable()) {
                    list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_10, m.chargeBatteryPower.getSendValue()));
                }
            }
        } else if (m.isSmartLoadPort()) {
            AsiaSmartLoadSettingModel s = m.smartLoadSettingModel;
            // The hand switch is always written; the grid, control and threshold writes follow
            // only when it is on.
            list.add(write(BleStoreParam.SET_SMART_LOAD_PARAM_2, s.handSwitchValue.getSendValue()));
            if (s.handSwitchEnable.isEnable()) {
                list.add(write(BleStoreParam.SET_SMART_LOAD_PARAM_3, s.gridAlwaysEnableValue.getSendValue()));
                if (!s.isNoBattery()) {
                    // An acid battery writes the control method and then the voltage or SOC pair
                    // that matches it; if the method is neither, only the method is written. Other
                    // batteries always use the SOC pair.
                    if (s.isAcidBattery()) {
                        list.add(write(BleStoreParam.SET_SMART_LOAD_PARAM_1, s.controlMethod.getSendValue()));
                        if (s.isVoltControlMethod()) {
                            list.add(write(BleStoreParam.SET_SMART_LOAD_PARAM_4, s.onVolt.getSendValue() + s.offVolt.getSendValue()));
                        } else if (s.isSocControlMethod()) {
                            list.add(write(BleStoreParam.SET_SMART_LOAD_PARAM_5, s.onSoc.getSendValue() + s.offSoc.getSendValue()));
                        }
                    } else {
                        list.add(write(BleStoreParam.SET_SMART_LOAD_PARAM_5, s.onSoc.getSendValue() + s.offSoc.getSendValue()));
                    }
                    // PV start power is written only when a battery is present.
                    list.add(write(BleStoreParam.SET_SMART_LOAD_PARAM_6, s.onPvPower.getSendValue()));
                }
            }
        } else if (m.isMicroInvPort()) {
            AsiaMicroInvSettingModel v = m.microInvSettingModel;
            // Work enable is always written; the thresholds and frequency settings follow only
            // when work is on.
            list.add(write(BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_1, v.workEnableValue.getSendValue()));
            if (v.workEnable.isEnable()) {
                if (!m.smartLoadSettingModel.isNoBattery()) {
                    if (m.smartLoadSettingModel.isAcidBattery()) {
                        list.add(write(BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_2, v.onVolt.getSendValue() + v.offVolt.getSendValue()));
                    } else {
                        list.add(write(BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_3, v.onSoc.getSendValue() + v.offSoc.getSendValue()));
                    }
                }
                // Frequency high is written on its own, and rated power and frequency start are
                // written together.
                list.add(write(BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_4, v.microInvFreHigh.getSendValue()));
                list.add(write(BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_5, v.microInvRatePower.getSendValue() + v.microInvFreStart.getSendValue()));
            }
        }
        return list;
    }

    /**
     * An empty or null string gives 0; other text is parsed with Integer.parseInt, which throws on
     * a non-number.
     */
    private static int toInt(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    /**
     * Same flow as the US page's cloud read but without the parallel batch flag; code "0" with
     * data fills the model and refreshes it.
     */
    public void getDataFromNet(String deviceSn, String menuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        JsonHttpClient.getInstance().getRemoteApiService().readDieselGenerator(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        applyNetData(response.getData());
                        refreshData();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }

    /**
     * All three sections are filled whatever port the cloud reports, so switching the port on the
     * page shows cloud values for the newly chosen device.
     */
    private void applyNetData(GetDieselGeneratorResponse d) {
        GENPortSettingModel m = dataModel;
        m.portValue.setValue(toInt(d.getPortConnect()));
        m.externalEnableValue.setValue(toInt(d.getExternalEnable()));
        m.workEnableValue.setValue(toInt(d.getWorkEnable()));
        m.workMode.setValue(d.getWorkMode());
        m.manualModeEnableValue.setValue(toInt(d.getHandSwitch()));
        m.ratedPower.setValue(d.getPowerRated());
        m.rateCurrent.setValue(d.getCurrRated());
        m.startTime.setValue(d.getPreheatTime());
        m.closeTime.setValue(d.getCoolingTime());
        m.startBatteryVolt.setValue(d.getStartBatVol());
        m.exitBatteryVolt.setValue(d.getExitBatVol());
        m.startSoc.setValue(d.getStartBatSOC());
        m.exitSoc.setValue(d.getExitBatSOC());
        m.chargeBatteryEnableValue.setValue(toInt(d.getBatChargeEnable()));
        m.chargeBatteryPower.setValue(d.getBatChargePower());
        // The device's rated power sets the charge power limit, which is then copied to the
        // editor's max.
        m.setChargeBatteryPowerMax(d.getDevicePowerRated());
        m.chargeBatteryPower.max = m.getChargeBatteryPowerMax();
        m.startWaitingTime.setValue(d.getStartWaitTime());
        m.timingEnableValue.setValue(toInt(d.getTimedWorkSegmentEnable()));
        m.timingEnable.setInsideEnable(m.timingEnableValue.getValue() != 0);
        m.timeValue1.startTime.setValue(d.getWorkPeriodStartTime1());
        m.timeValue1.endTime.setValue(d.getWorkPeriodEndTime1());
        m.timeValue2.startTime.setValue(d.getWorkPeriodStartTime2());
        m.timeValue2.endTime.setValue(d.getWorkPeriodEndTime2());
        m.timeValue3.startTime.setValue(d.getWorkPeriodStartTime3());
        m.timeValue3.endTime.setValue(d.getWorkPeriodEndTime3());
        m.timeValue4.startTime.setValue(d.getWorkPeriodStartTime4());
        m.timeValue4.endTime.setValue(d.getWorkPeriodEndTime4());
        // The maintenance flag is set as the cloud returns it, without toInt, and nextPeriod is
        // kept on the model as given.
        m.maintenance.setValue(d.getMaintainEnable());
        m.maintenanceStartTime.setValue(d.getMaintainStartTime());
        m.maintenanceEndTime.setValue(d.getMaintainEndTime());
        m.maintenanceFreq.setValue(d.getMaintainPeriod());
        m.nextPeriod = d.getNextPeriod();
        AsiaSmartLoadSettingModel s = m.smartLoadSettingModel;
        s.handSwitchValue.setValue(toInt(d.getSmartLoadHandSwitch()));
        s.gridAlwaysEnableValue.setValue(toInt(d.getSmartLoadOnGridAlwaysOn()));
        s.controlMethod.setValue(d.getSmartLoadOnOffCtrl());
        s.onVolt.setValue(d.getSmartLoadOnBatVolt());
        s.offVolt.setValue(d.getSmartLoadOffBatVolt());
        s.onSoc.setValue(d.getSmartLoadOnBatSoc());
        s.offSoc.setValue(d.getSmartLoadOffBatSoc());
        s.onPvPower.setValue(d.getSmartLoadStartPvPower());
        // The smart load sub-model also keeps the device's rated power.
        s.devicePowerRated = d.getDevicePowerRated();
        AsiaMicroInvSettingModel v = m.microInvSettingModel;
        v.workEnableValue.setValue(toInt(d.getMicroInvWorkEnable()));
        v.onVolt.setValue(d.getMicroInvOnBatVolt());
        v.offVolt.setValue(d.getMicroInvOffBatVolt());
        v.onSoc.setValue(d.getMicroInvOnBatSoc());
        v.offSoc.setValue(d.getMicroInvOffBatSoc());
        v.microInvFreHigh.setValue(d.getMicroInvFreHigh());
        v.microInvFreStart.setValue(d.getMicroInvFreStart());
        v.microInvRatePower.setValue(d.getMicroInvPowerRated());
    }

    public void saveDataToNet(String deviceSn, String menuId) {
        // Stops before any request if the period check fails.
        if (!exCheckData()) {
            return;
        }
        GENPortSettingModel m = dataModel;
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        // Unlike the BLE write, the auto branch sends both the voltage and SOC thresholds whatever
        // the battery type, and the smart load and micro inverter branches send every field
        // without following their switches.
        map.put("portConnect", m.portValue.getValue());
        if (m.isDieselPort()) {
            map.put("externalEnable", m.externalEnableValue.getValue());
            map.put("workEnable", m.workEnableValue.getValue());
            if (m.workEnable.isEnable()) {
                map.put("workMode", m.workMode.getValue());
                if (m.isManualMode()) {
                    map.put("handSwitch", m.manualModeEnableValue.getValue());
                } else {
                    map.put("powerRated", m.ratedPower.getValue());
                    map.put("currRated", m.rateCurrent.getValue());
                    map.put("preheatTime", m.startTime.getValue());
                    map.put("coolingTime", m.closeTime.getValue());
                    map.put("startBatVol", m.startBatteryVolt.getValue());
                    map.put("exitBatVol", m.exitBatteryVolt.getValue());
                    map.put("startBatSOC", m.startSoc.getValue());
                    map.put("exitBatSOC", m.exitSoc.getValue());
                    map.put("startWaitTime", m.startWaitingTime.getValue());
                    // The mask is sent as a string, and the period keys are numbered 1 to 4 from
                    // the array order.
                    map.put("timedWorkSegmentEnable", String.valueOf(m.timingEnableValue.getValue()));
                    MultiSelectTimeValue[] times = {m.timeValue1, m.timeValue2, m.timeValue3, m.timeValue4};
                    for (int i = 0; i < times.length; i++) {
                        map.put("workPeriodStartTime" + (i + 1), times[i].startTime.getValue());
                        map.put("workPeriodEndTime" + (i + 1), times[i].endTime.getValue());
                    }
                    map.put("maintainEnable", m.maintenance.getValue());
                    if (m.isMaintenanceEnable()) {
                        map.put("maintainStartTime", m.maintenanceStartTime.getValue());
                        map.put("maintainEndTime", m.maintenanceEndTime.getValue());
                        map.put("maintainPeriod", m.maintenanceFreq.getValue());
                    }
                }
                map.put("batChargeEnable", m.chargeBatteryEnableValue.getValue());
                if (m.chargeBatteryEnable.isEnable()) {
                    map.put("batChargePower", m.chargeBatteryPower.getValue());
                }
            }
        } else if (m.isSmartLoadPort()) {
            AsiaSmartLoadSettingModel s = m.smartLoadSettingModel;
            map.put("smartLoadHandSwitch", s.handSwitchValue.getValue());
            map.put("smartLoadOnGridAlwaysOn", s.gridAlwaysEnableValue.getValue());
            map.put("smartLoadOnOffCtrl", s.controlMethod.getValue());
            map.put("smartLoadOnBatVolt", s.onVolt.getValue());
            map.put("smartLoadOffBatVolt", s.offVolt.getValue());
            map.put("smartLoadOnBatSoc", s.onSoc.getValue());
            map.put("smartLoadOffBatSoc", s.offSoc.getValue());
            map.put("smartLoadStartPvPower", s.onPvPower.getValue());
        } else if (m.isMicroInvPort()) {
            AsiaMicroInvSettingModel v = m.microInvSettingModel;
            map.put("microInvWorkEnable", v.workEnableValue.getValue());
            map.put("microInvOnBatVolt", v.onVolt.getValue());
            map.put("microInvOffBatVolt", v.offVolt.getValue());
            map.put("microInvOnBatSoc", v.onSoc.getValue());
            map.put("microInvOffBatSoc", v.offSoc.getValue());
            map.put("microInvFreHigh", v.microInvFreHigh.getValue());
            map.put("microInvFreStart", v.microInvFreStart.getValue());
            map.put("microInvPowerRated", v.microInvRatePower.getValue());
        }
        // Success shows a toast; a failure code shows the server message if there is one, and a
        // thrown error sets the error state.
        JsonHttpClient.getInstance().getRemoteApiService().writeDieselGenerator(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }
}
