/*
 * Loads, validates and saves a diesel generator's settings over two transports: a JSON web API
 * (read, write, clear error) and BLE command lists that the base class sends and whose replies it
 * hands back for parsing. Both paths fill or read the same shared dataModel, including its list of
 * timed work segments, each holding a start and end time plus a start and exit SOC. The list is
 * rebuilt in bit order from an enable mask on every read, and a new mask is derived from the list
 * size on every write, so segments are renumbered from 1 with no gaps. lceState tracks the
 * loading, content and error states of each network call.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.union.DieselSocTimeValue;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DieselGeneratorSettingViewModel extends BaseSendViewModel<DieselGeneratorSettingModel> {

    /**
     * Reads the settings for one device and menu from the web API and copies each returned field
     * into dataModel. The model is changed only when error_code is "0" and data is present;
     * otherwise the model is left as it was.
     */
    public void getDataFromNet(String deviceSn, String menuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        // The request runs on the IO scheduler and the result is handled on the main thread, so
        // lceState and the LiveData-style setValue calls below run on the UI thread; showLoading
        // fires when the subscription starts.
        JsonHttpClient.getInstance().getRemoteApiService().readDieselGenerator(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        // An empty string maps to 0 so that Integer.parseInt is not given ""; the
                        // same guard is used for handSwitch, batChargeEnable and the segment mask
                        // below.
                        dataModel.portValue.setValue(TextUtils.isEmpty(response.getData().getPortConnect()) ? 0 : Integer.parseInt(response.getData().getPortConnect()));
                        dataModel.workMode.setValue(response.getData().getWorkMode());
                        dataModel.ratedPower.setValue(response.getData().getPowerRated());
                        dataModel.startTime.setValue(response.getData().getPreheatTime());
                        dataModel.closeTime.setValue(response.getData().getCoolingTime());
                        dataModel.startSoc.setValue(response.getData().getStartBatSOC());
                        dataModel.exitSoc.setValue(response.getData().getExitBatSOC());
                        dataModel.manualModeEnableValue.setValue(TextUtils.isEmpty(response.getData().getHandSwitch()) ? 0 : Integer.parseInt(response.getData().getHandSwitch()));
                        dataModel.maintenance.setValue(response.getData().getMaintainEnable());
                        dataModel.maintenanceStartTime.setValue(response.getData().getMaintainStartTime());
                        dataModel.maintenanceEndTime.setValue(response.getData().getMaintainEndTime());
                        dataModel.maintenanceFreq.setValue(response.getData().getMaintainPeriod());
                        dataModel.nextPeriod = response.getData().getNextPeriod();
                        dataModel.chargeBatteryEnableValue.setValue(TextUtils.isEmpty(response.getData().getBatChargeEnable()) ? 0 : Integer.parseInt(response.getData().getBatChargeEnable()));
                        dataModel.chargeBatteryPower.setValue(response.getData().getBatChargePower());
                        // The charge power limit comes from the device's rated power, not from the
                        // generator's own rated power, and is then copied onto the
                        // chargeBatteryPower field's max.
                        dataModel.setChargeBatteryPowerMax(response.getData().getDevicePowerRated());
                        dataModel.chargeBatteryPower.max = dataModel.getChargeBatteryPowerMax();
                        dataModel.startWaitingTime.setValue(response.getData().getStartWaitTime());

                        // Bits 0 to 3 of timedWorkSegmentEnable mark which of the four server
                        // segments are active. For example, "10" (binary 1010) adds segment 2 and
                        // then segment 4, so the list holds two entries. A later save sends them
                        // back as segments 1 and 2 with mask 3.
                        int mask = TextUtils.isEmpty(response.getData().getTimedWorkSegmentEnable()) ? 0 : Integer.parseInt(response.getData().getTimedWorkSegmentEnable());
                        // The list is cleared first so that repeated loads rebuild it rather than
                        // append to what an earlier load or user edit left behind.
                        dataModel.dieselSocTimeValueList.clear();
                        if (Utils.isBitOne(mask, 0)) {
                            DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                            dieselSocTimeValue.startTime.setValue(response.getData().getWorkPeriodStartTime1());
                            dieselSocTimeValue.endTime.setValue(response.getData().getWorkPeriodEndTime1());
                            dieselSocTimeValue.startSoc.setValue(response.getData().getWorkTime1StartSoc());
                            dieselSocTimeValue.endSoc.setValue(response.getData().getWorkTime1ExitSoc());
                        }
                        if (Utils.isBitOne(mask, 1)) {
                            DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                            dieselSocTimeValue.startTime.setValue(response.getData().getWorkPeriodStartTime2());
                            dieselSocTimeValue.endTime.setValue(response.getData().getWorkPeriodEndTime2());
                            dieselSocTimeValue.startSoc.setValue(response.getData().getWorkTime2StartSoc());
                            dieselSocTimeValue.endSoc.setValue(response.getData().getWorkTime2ExitSoc());
                        }
                        if (Utils.isBitOne(mask, 2)) {
                            DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                            dieselSocTimeValue.startTime.setValue(response.getData().getWorkPeriodStartTime3());
                            dieselSocTimeValue.endTime.setValue(response.getData().getWorkPeriodEndTime3());
                            dieselSocTimeValue.startSoc.setValue(response.getData().getWorkTime3StartSoc());
                            dieselSocTimeValue.endSoc.setValue(response.getData().getWorkTime3ExitSoc());
                        }
                        if (Utils.isBitOne(mask, 3)) {
                            DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                            dieselSocTimeValue.startTime.setValue(response.getData().getWorkPeriodStartTime4());
                            dieselSocTimeValue.endTime.setValue(response.getData().getWorkPeriodEndTime4());
                            dieselSocTimeValue.startSoc.setValue(response.getData().getWorkTime4StartSoc());
                            dieselSocTimeValue.endSoc.setValue(response.getData().getWorkTime4ExitSoc());
                        }
                        dataModel.startSignal.setValue(response.getData().getGenStartSignal());
                        dataModel.pulseTime.setValue(response.getData().getGenPulseTime());
                        // Called once after every field and segment is set, so observers see the
                        // complete loaded state in one refresh.
                        refreshData();
                    } else {
                        // A failed response shows the server's message only when it is not empty;
                        // the model is left unchanged.
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    // A network or parsing failure switches the screen to its error state without
                    // a toast.
                    lceState.showError();
                });
    }

    /**
     * Adds SOC and time checks that apply only when the generator is enabled and in auto mode;
     * other modes go straight to the base class check.
     */
    @Override
    protected boolean exCheckData() {
        try {
            if (dataModel.isEnable() && dataModel.isAutoMode()) {
                for (int i = 0; i < dataModel.dieselSocTimeValueList.size(); i++) {
                    DieselSocTimeValue model = dataModel.dieselSocTimeValueList.get(i);
                    // Each segment needs its exit SOC at least 5 above its start SOC. For example,
                    // start 20 and end 24 gives 4, which fails with the toast "endName - startName
                    // >=5"; start 20 and end 25 passes.
                    if ((Double.parseDouble(model.endSoc.getValue()) - Double.parseDouble(model.startSoc.getValue())) < 5) {
                        ToastUtils.showShort(model.endSoc.name + " - " + model.startSoc.name + " >=5");
                        return false;
                    }
                }
                // The same rule of a gap of at least 5 applies to the global start and exit SOC,
                // after every segment has passed.
                if ((Double.parseDouble(dataModel.exitSoc.getValue()) - Double.parseDouble(dataModel.startSoc.getValue())) < 5) {
                    ToastUtils.showShort(dataModel.exitSoc.name + " - " + dataModel.startSoc.name + " >=5");
                    return false;
                }
                if (!checkTimeCorrect()) {
                    return false;
                }
            }
        } catch (Exception ignored) {
        }
        // Any exception thrown by the checks above, such as a value that parseDouble rejects, is
        // swallowed. Control then reaches the base class check as if those checks had passed.
        return super.exCheckData();
    }

    /**
     * Returns false and shows a toast on the first segment whose start is not strictly before its
     * end, or on the first pair of segments that Utils.isOverlapping reports as overlapping. An
     * empty list passes.
     */
    public boolean checkTimeCorrect() {
        for (DieselSocTimeValue dieselSocTimeValue : dataModel.dieselSocTimeValueList) {
            // Hours are compared first, then minutes only when the hours are equal. So 09:00 to
            // 08:59 fails on the hour, and 08:30 to 08:30 fails because equal minutes are
            // rejected.
            if (dieselSocTimeValue.startTime.getHour() > dieselSocTimeValue.endTime.getHour()) {
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            } else if (dieselSocTimeValue.startTime.getHour() == dieselSocTimeValue.endTime.getHour() && dieselSocTimeValue.startTime.getMin() >= dieselSocTimeValue.endTime.getMin()) {
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            }
        }
        // Segment times are parsed as 24-hour "HH:mm" strings; Locale.US keeps the parsing
        // independent of the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        for (int i = 0; i < dataModel.dieselSocTimeValueList.size(); i++) {
            for (int j = 0; j < dataModel.dieselSocTimeValueList.size(); j++) {
                if (i != j) {
                    DieselSocTimeValue dieselSocTimeValue1 = dataModel.dieselSocTimeValueList.get(i);
                    DieselSocTimeValue dieselSocTimeValue2 = dataModel.dieselSocTimeValueList.get(j);
                    // Each time is moved by the same one-minute span through TimeUtils.getDate, so
                    // the relative order of the four instants is unchanged. Both (i, j) and (j, i)
                    // are tested because the inner loop covers every ordered pair.
                    if (Utils.isOverlapping(TimeUtils.getDate(dieselSocTimeValue1.startTime.getValue(), simpleDateFormat, 1, TimeConstants.MIN),
                            TimeUtils.getDate(dieselSocTimeValue1.endTime.getValue(), simpleDateFormat, 1, TimeConstants.MIN),
                            TimeUtils.getDate(dieselSocTimeValue2.startTime.getValue(), simpleDateFormat, 1, TimeConstants.MIN),
                            TimeUtils.getDate(dieselSocTimeValue2.endTime.getValue(), simpleDateFormat, 1, TimeConstants.MIN))) {
                        ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Builds the write request from dataModel, adding only the keys that the current enable state,
     * mode and sub-switches make relevant. It does not call exCheckData itself.
     */
    public void saveDataToNet(String deviceSn, String menuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        // The port connection is always sent, even when the generator is disabled; everything
        // below is added only when isEnable() is true.
        map.put("portConnect", dataModel.portValue.getValue());
        if (dataModel.isEnable()) {
            map.put("genStartSignal", dataModel.startSignal.getValue());
            if (dataModel.isPulseSignal()) {
                map.put("genPulseTime", dataModel.pulseTime.getValue());
            }
            map.put("workMode", dataModel.workMode.getValue());
            map.put("startWaitTime", dataModel.startWaitingTime.getValue());
            // Auto mode sends the SOC thresholds, the charge settings, the full segment list and
            // the maintenance settings.
            if (dataModel.isAutoMode()) {
                map.put("powerRated", dataModel.ratedPower.getValue());
                map.put("startBatSOC", dataModel.startSoc.getValue());
                map.put("exitBatSOC", dataModel.exitSoc.getValue());
                map.put("batChargeEnable", dataModel.chargeBatteryEnableValue.getValue());
                if (dataModel.chargeBatteryEnable.isEnable()) {
                    map.put("batChargePower", dataModel.chargeBatteryPower.getValue());
                }
                // One bit per list entry, starting at bit 0. For example, three segments give
                // 0b111 = 7, which is sent as the decimal string "7".
                int mask = 0;
                for (int i = 0; i < dataModel.dieselSocTimeValueList.size(); i++) {
                    mask = Utils.setBitOne(mask, i);
                }
                map.put("timedWorkSegmentEnable", String.valueOf(mask));
                // Segment keys are numbered from 1 in list order, matching the server's
                // WorkPeriodStartTime1 to 4 fields that getDataFromNet reads.
                int index = 1;
                for (DieselSocTimeValue dieselSocTimeValue : dataModel.dieselSocTimeValueList) {
                    map.put("workPeriodStartTime" + index, dieselSocTimeValue.startTime.getValue());
                    map.put("workPeriodEndTime" + index, dieselSocTimeValue.endTime.getValue());
                    map.put("workTime" + index + "StartSoc", dieselSocTimeValue.startSoc.getValue());
                    map.put("workTime" + index + "ExitSoc", dieselSocTimeValue.endSoc.getValue());
                    index++;
                }
                // The maintenance enable flag is always sent in auto mode, but its start time, end
                // time and period only when maintenance is enabled.
                map.put("maintainEnable", dataModel.maintenance.getValue());
                if (dataModel.isMaintenanceEnable()) {
                    map.put("maintainStartTime", dataModel.maintenanceStartTime.getValue());
                    map.put("maintainEndTime", dataModel.maintenanceEndTime.getValue());
                    map.put("maintainPeriod", dataModel.maintenanceFreq.getValue());
                }
            } else if (dataModel.isManualMode()) {
                // Manual mode sends the manual switch, the charge settings and the rated power,
                // but no SOC, segment or maintenance keys.
                map.put("handSwitch", dataModel.manualModeEnableValue.getValue());
                map.put("batChargeEnable", dataModel.chargeBatteryEnableValue.getValue());
                if (dataModel.chargeBatteryEnable.isEnable()) {
                    map.put("batChargePower", dataModel.chargeBatteryPower.getValue());
                }
                map.put("powerRated", dataModel.ratedPower.getValue());
            }
        }
        // Uses the same threading and loading pattern as the read, and shows a success toast only
        // when error_code is "0".
        JsonHttpClient.getInstance().getRemoteApiService().writeDieselGenerator(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    /**
     * Uses the same write endpoint as saveDataToNet, but sends only the device, the menu and
     * genCleanErr "1", so no settings are rewritten.
     */
    public void clearError(String deviceSn, String menuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        map.put("genCleanErr", "1");
        JsonHttpClient.getInstance().getRemoteApiService().writeDieselGenerator(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    /**
     * BLE counterpart of clearError: a single command whose payload is its own key followed by
     * LocalUtils.tenTo16(5).
     */
    public List<SendDataBean> getClearError() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG, BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG + LocalUtils.tenTo16(5)));
        return list;
    }

    /**
     * Appends a new segment through the model and refreshes observers; this method sets no upper
     * limit on the number of segments.
     */
    public void addDieselSocTime() {
        dataModel.addDieselSocTimeValue();
        refreshData();
    }

    /**
     * Removes by position, not by object; an index outside the list throws
     * IndexOutOfBoundsException before refreshData runs.
     */
    public void deleteDieselSocTime(int index) {
        dataModel.dieselSocTimeValueList.remove(index);
        refreshData();
    }

    /**
     * A single request; its reply arrives in parseReadData with the same GET_DIESEL_PARAM_INFO
     * key.
     */
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.GET_DIESEL_PARAM_INFO));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(DieselGeneratorSettingModel dataModel) {
        List<SendDataBean> list = new ArrayList<>();
        if (this.dataModel.isEnable()) {
            list.add(new SendDataBean(BleStoreParam.SET_DIESEL_START_SIGNAL, BleStoreParam.SET_DIESEL_START_SIGNAL + this.dataModel.startSignal.getSendValue()));
            if (this.dataModel.isPulseSignal()) {
                list.add(new SendDataBean(BleStoreParam.SET_DIESEL_PULSE_TIME, BleStoreParam.SET_DIESEL_PULSE_TIME + this.dataModel.pulseTime.getSendValue()));
            }
            list.add(new SendDataBean(BleStoreParam.SET_DIESEL_START_WAITING_TIME, BleStoreParam.SET_DIESEL_START_WAITING_TIME + this.dataModel.startWaitingTime.getSendValue()));
            if (this.dataModel.isManualMode()) {
                list.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_9, BleStoreParam.SET_DIESEL_INFO_HIGH_US_9 + this.dataModel.chargeBatteryEnableValue.getSendValue()));
                if (this.dataModel.chargeBatteryEnable.isEnable()) {
                    // Charge power is sent through getSendPercent rather than getSendValue, unlike
                    // the other numeric fields.
                    list.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_10, BleStoreParam.SET_DIESEL_INFO_HIGH_US_10 + this.dataModel.chargeBatteryPower.getSendPercent()));
                }

                list.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_1, BleStoreParam.SET_DIESEL_INFO_1 + this.dataModel.ratedPower.getSendValue()));
            } else if (this.dataModel.isAutoMode()) {
                list.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_1, BleStoreParam.SET_DIESEL_INFO_1 + this.dataModel.ratedPower.getSendValue()));
                // Start and exit SOC travel together in one command, in that order, each encoded
                // by its own getSendValue.
                list.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_2,
                        BleStoreParam.SET_DIESEL_INFO_2
                                + this.dataModel.startSoc.getSendValue()
                                + this.dataModel.exitSoc.getSendValue()));
                list.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_9, BleStoreParam.SET_DIESEL_INFO_HIGH_US_9 + this.dataModel.chargeBatteryEnableValue.getSendValue()));
                if (this.dataModel.chargeBatteryEnable.isEnable()) {
                    list.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_10, BleStoreParam.SET_DIESEL_INFO_HIGH_US_10 + this.dataModel.chargeBatteryPower.getSendPercent()));
                }
                // socBuilder collects start and exit SOC per segment for SET_DIESEL_TIME_SOC_1.
                // timeBuilder collects the segment mask followed by start and end times per
                // segment for SET_DIESEL_TIME_SOC_2.
                StringBuilder timeBuilder = new StringBuilder();
                StringBuilder socBuilder = new StringBuilder();

                // Same rule as in saveDataToNet: n segments give bits 0 to n-1, so two segments
                // give 3.
                int socTime = 0;
                for (int i = 0; i < this.dataModel.dieselSocTimeValueList.size(); i++) {
                    socTime = Utils.setBitOne(socTime, i);
                }
                timeBuilder.append(LocalUtils.tenTo16(socTime));
                for (int i = 0; i < this.dataModel.dieselSocTimeValueList.size(); i++) {
                    timeBuilder.append(this.dataModel.dieselSocTimeValueList.get(i).startTime.getSendValue());
                    timeBuilder.append(this.dataModel.dieselSocTimeValueList.get(i).endTime.getSendValue());
                    // The hex send value is parsed as base 16, turned into a decimal string and
                    // re-encoded through LocalUtils.tenTo16Two. For example, "14" becomes 20 and
                    // then tenTo16Two("20").
                    socBuilder.append(LocalUtils.tenTo16Two(String.valueOf(Integer.parseInt(this.dataModel.dieselSocTimeValueList.get(i).startSoc.getSendValue(), 16))));
                    socBuilder.append(LocalUtils.tenTo16Two(String.valueOf(Integer.parseInt(this.dataModel.dieselSocTimeValueList.get(i).endSoc.getSendValue(), 16))));
                }
                // Pad the unused segments up to four with zeros
                for (int i = this.dataModel.dieselSocTimeValueList.size(); i < 4; i++) {
                    timeBuilder.append(LocalUtils.tenTo16(0));
                    timeBuilder.append(LocalUtils.tenTo16(0));
                    socBuilder.append(LocalUtils.tenTo16Two("0"));
                    socBuilder.append(LocalUtils.tenTo16Two("0"));
                }
                // The SOC block is sent before the time and mask block; both are padded to four
                // segments by the loop above.
                list.add(new SendDataBean(BleStoreParam.SET_DIESEL_TIME_SOC_1, BleStoreParam.SET_DIESEL_TIME_SOC_1 + socBuilder));
                list.add(new SendDataBean(BleStoreParam.SET_DIESEL_TIME_SOC_2, BleStoreParam.SET_DIESEL_TIME_SOC_2 + timeBuilder));
                // With maintenance enabled, one command carries the start time, end time, enable
                // flag and period in that order; otherwise only the enable flag is written.
                if (this.dataModel.isMaintenanceEnable()) {
                    list.add(new SendDataBean(BleStoreParam.SET_DIESEL_MAINTENANCE_INFO,
                            BleStoreParam.SET_DIESEL_MAINTENANCE_INFO
                                    + this.dataModel.maintenanceStartTime.getSendValue()
                                    + this.dataModel.maintenanceEndTime.getSendValue()
                                    + this.dataModel.maintenance.getSendValue()
                                    + this.dataModel.maintenanceFreq.getSendValue()));
                } else {
                    list.add(new SendDataBean(BleStoreParam.SET_DIESEL_MAINTENANCE_ENABLE, BleStoreParam.SET_DIESEL_MAINTENANCE_ENABLE + this.dataModel.maintenance.getSendValue()));
                }
            }
        }
        // The port is written after the mode-specific parameters and before the work mode, whether
        // or not the generator is enabled.
        list.add(new SendDataBean(BleStoreParam.SET_DIESEL_PORT, BleStoreParam.SET_DIESEL_PORT + this.dataModel.portValue.getSendValue()));
        if (this.dataModel.isEnable()) {
            list.add(new SendDataBean(BleStoreParam.SET_DIESEL_WORK_MODE, BleStoreParam.SET_DIESEL_WORK_MODE + this.dataModel.workMode.getSendValue()));
            if (this.dataModel.isManualMode()) {
                list.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_4, BleStoreParam.SET_DIESEL_INFO_HIGH_US_4 + this.dataModel.manualModeEnableValue.getSendValue()));
            }
        }
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.GET_DIESEL_PARAM_INFO.equals(receiveDataBean.getFunKey())) {
            // The first 6 characters are dropped before parsing. Fields are matched to the payload
            // by their position in this array, with null entries where no model field is assigned.
            parasStringData(receiveDataBean.getData().substring(6), new IHexValue[]{null, null, null, null, null, null, null, null, dataModel.workMode, dataModel.manualModeEnableValue, dataModel.portValue, null, null, dataModel.ratedPower, dataModel.startTime, dataModel.closeTime, null, null, dataModel.startSoc, dataModel.exitSoc, dataModel.chargeBatteryEnableValue,
                    dataModel.chargeBatteryPower, null, null, null, null, null, null, null, null, null, dataModel.maintenanceStartTime, dataModel.maintenanceEndTime, dataModel.maintenance, dataModel.maintenanceFreq, null, dataModel.startWaitingTime, null, null, null, dataModel.startSignal, dataModel.pulseTime});
            // Each set bit marks one of the four active time/SOC segments
            int mask = Integer.parseInt(receiveDataBean.getData().substring(94, 98), 16);
            // Cleared before rebuilding for the same reason as in getDataFromNet, so a second
            // reply does not duplicate segments.
            dataModel.dieselSocTimeValueList.clear();
            for (int i = 0; i < 4; i++) {
                if (Utils.isBitOne(mask, i)) {
                    DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                    // SOC bytes sit in 4-character pairs from offset 22: slot 1 uses 22–24 and
                    // 24–26, and slot 4 uses 34–36 and 36–38. For example, mask 0x0005 loads slot
                    // 1 and slot 3 (SOC at 30–34) as list entries 1 and 2.
                    dieselSocTimeValue.startSoc.setHexValue(receiveDataBean.getData().substring(22 + i * 4, 24 + i * 4));
                    dieselSocTimeValue.endSoc.setHexValue(receiveDataBean.getData().substring(24 + i * 4, 26 + i * 4));
                    // Times follow the mask in 8-character pairs from offset 98: slot 1 uses
                    // 98–106, and slot 4 ends at 130, so data must reach 130 characters when bit 3
                    // is set.
                    dieselSocTimeValue.startTime.setHexValue(receiveDataBean.getData().substring(98 + i * 8, 102 + i * 8));
                    dieselSocTimeValue.endTime.setHexValue(receiveDataBean.getData().substring(102 + i * 8, 106 + i * 8));
                }
            }
            // Observers are refreshed once, after both the scalar fields and the segments are
            // filled.
            refreshData();
        }
    }

}
