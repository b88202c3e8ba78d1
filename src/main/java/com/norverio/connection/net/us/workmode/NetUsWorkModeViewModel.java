/*
 * Backs the US work-mode screen. It fetches the device's working-mode settings from the remote API
 * and keeps them in one mutable WorkModeModel. After each change it republishes that same instance
 * through LiveData so the UI redraws. getWorkMode loads the settings and converts the VPP time
 * slots into buy and sell schedule lists, and the setters and schedule helpers edit the model in
 * place. saveMode validates the fields of the current mode, converts the schedules back and posts
 * the whole bean as JSON, while setEmergencyPowerEnable sends only the emergency flag, rolls the
 * switch back on failure and refetches on success. Requests run on the io scheduler, results are
 * handled on the main thread, and lceState shows loading, content or error.
 */
package com.norverio.connection.net.us.workmode;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VPPScheduleBean;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VppPowerSettingBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LceState;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.LocalFragmentNetWorkModeUsBinding;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetUsWorkModeViewModel extends BaseConnectionViewModel {

    /**
     * Each of the three requests here shows loading on subscribe and content on any response,
     * whatever its error_code; the error state appears only when the call itself fails.
     */
    public LceState lceState = new LceState();
    /**
     * The single model every method mutates; the field is final and is the only value ever set on
     * the LiveData, so observers always hold this same object.
     */
    private final WorkModeModel workModeModel = new WorkModeModel();

    /**
     * LiveData does not compare old and new values, so setting the same instance again still
     * notifies observers; a mutation with no following setValue stays invisible until the next
     * one.
     */
    private final MutableLiveData<WorkModeModel> _workModeModel = new MutableLiveData<>(workModeModel);
    public LiveData<WorkModeModel> workModeModelLiveData = _workModeModel;

    /**
     * Stores the chosen date settings mode for observers; nothing in this class reads it back.
     */
    public MutableLiveData<Integer> dateSettingsMode = new MutableLiveData<>();

    public void setDateSettingsMode(int mode) {
        dateSettingsMode.setValue(mode);
    }

    /**
     * Fetches settings for a device and menu, passing mode to the API; the refetch after the
     * emergency toggle passes an empty mode. Only an error_code of "0" updates the model; any
     * other code leaves it untouched and toasts error_msg when it is non-empty.
     */
    public void getWorkMode(String deviceSn, String menuId, String mode) {
        JsonHttpClient.getInstance().getRemoteApiService()
                .getWorkingMode(deviceSn, menuId, mode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    lceState.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getWorkingModeResponseBaseResponse -> {
                    lceState.showContent();
                    if ("0".equals(getWorkingModeResponseBaseResponse.getError_code())) {
                        if (getWorkingModeResponseBaseResponse.getData() != null) {
                            // The fetched bean replaces the previous one wholesale, so unsaved
                            // local edits are dropped.
                            workModeModel.workingModeBean = getWorkingModeResponseBaseResponse.getData();
                            workModeModel.appMode = getWorkingModeResponseBaseResponse.getData().getAppMode();
                            // isUsHighVolt is true only when deviceType is 1, and that flag alone
                            // decides whether getModeList offers VPP.
                            workModeModel.isUsHighVolt = getWorkingModeResponseBaseResponse.getData().getDeviceType() == 1;

                            if (workModeModel.workingModeBean.getTimeBasedSettings() != null) {
                                // The time-based power unit is forced to "W" regardless of what
                                // the server sent.
                                workModeModel.workingModeBean.getTimeBasedSettings().setTimeBasedPowerUnit("W");
                            }

                            // Must run after workingModeBean is assigned, because it reads the VPP
                            // settings from the new bean.
                            parseVppSetData();
                        } else {
                            // With no data a blank bean is installed, but appMode, isUsHighVolt
                            // and vppPowerSettingBean keep whatever an earlier fetch left in them.
                            workModeModel.workingModeBean = new WorkingModeBean();
                        }
                        // Reached only on the success code, including the empty-data case.
                        _workModeModel.setValue(workModeModel);
                    } else {
                        if (!TextUtils.isEmpty(getWorkingModeResponseBaseResponse.getError_msg())) {
                            ToastUtils.showShort(getWorkingModeResponseBaseResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    // Transport or parsing failures only switch to the error state; the model
                    // keeps its previous contents.
                    lceState.showError();
                });
    }

    /**
     * Translates the server's VPP settings into the UI's VppPowerSettingBean: limits and unit are
     * copied, each charge slot becomes a buy task and each discharge slot a sell task. With no VPP
     * settings it returns early and the previous vppPowerSettingBean stays in place.
     */
    private void parseVppSetData() {
        if (workModeModel.workingModeBean.getVppSettings() == null) {
            return;
        }
        VppSettingsBean netData = workModeModel.workingModeBean.getVppSettings();
        VppPowerSettingBean vppPowerSettingBean = new VppPowerSettingBean();
        vppPowerSettingBean.setVppPowerMax(netData.getVppPowerMax());
        vppPowerSettingBean.setVppPowerMin(netData.getVppPowerMin());
        vppPowerSettingBean.setVppPowerUnit(netData.getVppPowerUnit());
        List<VPPScheduleBean> scheduleBuyList = new ArrayList<>();
        List<VppTimeSettingsBean> list = netData.getVppChargeTimeSettings();
        if (list != null && !list.isEmpty()) {
            for (VppTimeSettingsBean item : list) {
                VPPScheduleBean vppScheduleBean = new VPPScheduleBean();
                vppScheduleBean.setItemType(VPPScheduleBean.TYPE_TASK);
                vppScheduleBean.setEnable(item.getTimeEnable());
                vppScheduleBean.setStartTime(item.getStartTimePoint());
                vppScheduleBean.setEndTime(item.getEndTimePoint());
                vppScheduleBean.setPower(item.getVppPower());
                // effectiveWeek is a bit string with bit 0 first, so reverse before parsing as binary
                String date = item.getEffectiveWeek();
                // Under that layout "1010000" reverses to "0000101" and parses to 5, meaning bits
                // 0 and 2. An empty or null string leaves the task's date unset.
                if (!TextUtils.isEmpty(date)) {
                    int weekBits = Integer.parseInt(Utils.reverseString(date), 2);
                    vppScheduleBean.setDate(weekBits);
                }
                // Tasks keep the server's order, which is the order the position-based remove and
                // toggle methods index into.
                scheduleBuyList.add(vppScheduleBean);
            }
        }
        // An empty list, not null, is stored when the server sent no charge slots.
        vppPowerSettingBean.setScheduleBuyList(scheduleBuyList);
        List<VPPScheduleBean> scheduleSellList = new ArrayList<>();
        List<VppTimeSettingsBean> list1 = netData.getVppDisChargeTimeSettings();
        if (list1 != null && !list1.isEmpty()) {
            for (VppTimeSettingsBean item : list1) {
                VPPScheduleBean vppScheduleBean = new VPPScheduleBean();
                vppScheduleBean.setItemType(VPPScheduleBean.TYPE_TASK);
                vppScheduleBean.setEnable(item.getTimeEnable());
                vppScheduleBean.setStartTime(item.getStartTimePoint());
                vppScheduleBean.setEndTime(item.getEndTimePoint());
                vppScheduleBean.setPower(item.getVppPower());
                // Same week decoding as the buy side, applied to the discharge slots.
                String date = item.getEffectiveWeek();
                if (!TextUtils.isEmpty(date)) {
                    int weekBits = Integer.parseInt(Utils.reverseString(date), 2);
                    vppScheduleBean.setDate(weekBits);
                }
                scheduleSellList.add(vppScheduleBean);
            }
        }
        vppPowerSettingBean.setScheduleSellList(scheduleSellList);

        // Assigned last, so the model switches to the new schedules only once both lists are
        // built.
        workModeModel.vppPowerSettingBean = vppPowerSettingBean;
    }

    public void setExtraTimeMode(int mode) {
        // The fetch can leave time-based settings null; the choice is then ignored.
        if (workModeModel.workingModeBean.getTimeBasedSettings() == null) {
            return;
        }
        workModeModel.workingModeBean.getTimeBasedSettings().setNotInChargeAndDisChargeTimeMode(mode);
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Two fixed options, standby as "0" and self-consumption as "1", labelled from string
     * resources of the current top activity.
     */
    public List<DataCommonBean> getExtraTimeWorkMode() {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_standby_mode), "0"));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_self_consumption_mode), "1"));
        return list;
    }

    /**
     * Returns the live instance; edits made through it reach observers only after one of the
     * methods here calls setValue.
     */
    public WorkModeModel getWorkModeModel() {
        return workModeModel;
    }

    /**
     * Screen state handed to observers: the fetched bean, its UI-side VPP schedules and the edit
     * flags of the two schedule lists.
     */
    public static final class WorkModeModel {

        /**
         * Mode codes compared with the bean's appMode string; getModeList and getModeDescription
         * both key off them.
         */
        public static final String MODE_SELF_CONSUMPTION = "1";
        public static final String MODE_BACK_UP = "2";
        public static final String MODE_TIME_BASED = "3";
        public static final String MODE_PEAK_SHAVING = "4";
        public static final String MODE_VPP = "5";

        /**
         * Toggled by changeBuyEditStatus and changeSellEditStatus and copied onto every task in
         * the matching list.
         */
        public boolean isBuyEditSchedule = false;
        public boolean isSellEditSchedule = false;
        /**
         * Set from deviceType in getWorkMode and read only through withVppMode.
         */
        private boolean isUsHighVolt;
        public WorkingModeBean workingModeBean = new WorkingModeBean();
        public VppPowerSettingBean vppPowerSettingBean = new VppPowerSettingBean();
        /**
         * Written on each fetch that returns data, but getCurMode reads the bean's appMode
         * instead.
         */
        public String appMode = "";

        public boolean withVppMode() {
            return isUsHighVolt;
        }

        /**
         * These flag accessors read and write straight through to workingModeBean, so they act on
         * whichever bean the last fetch installed.
         */
        public boolean isEmergencyPowerSupplyEnable() {
            return workingModeBean.getEmergencyBatteryFlag();
        }

        public void setEmergencyPowerSupplyEnable(boolean enable) {
            workingModeBean.setEmergencyBatteryFlag(enable);
        }

        public boolean isFixedPowerSellingEnable() {
            return workingModeBean.getFixedDischargePowerEnable();
        }

        public void setFixedPowerSellingEnable(boolean enable) {
            workingModeBean.setFixedDischargePowerEnable(enable);
        }

        public boolean isGridChargingEnable() {
            return workingModeBean.getGridChargeEnable();
        }

        public void setGridChargingEnable(boolean enable) {
            workingModeBean.setGridChargeEnable(enable);
        }

        /**
         * An empty or null appMode falls back to self-consumption, so a blank bean still maps to a
         * mode.
         */
        public String getCurMode() {
            if(TextUtils.isEmpty(workingModeBean.getAppMode())) {
                return MODE_SELF_CONSUMPTION;
            }
            return workingModeBean.getAppMode();
        }

        /**
         * Joins a name string and a description string. Time-based inserts ": " between them while
         * the others concatenate directly, and a code outside the five constants yields an empty
         * string.
         */
        public String getModeDescription() {
            String mode = getCurMode();
            switch (mode) {
                case MODE_SELF_CONSUMPTION:
                    return ActivityUtils.getTopActivity().getString(R.string.local_des_self_consumption_mode_name) +
                            ActivityUtils.getTopActivity().getString(R.string.local_des_self_consumption_mode);
                case MODE_BACK_UP:
                    return ActivityUtils.getTopActivity().getString(R.string.local_des_back_up_mode_name) +
                            ActivityUtils.getTopActivity().getString(R.string.local_des_back_up_mode);
                case MODE_TIME_BASED:
                    return ActivityUtils.getTopActivity().getString(R.string.local_time_based) + ": " +
                            ActivityUtils.getTopActivity().getString(R.string.local_des_time_of_use_mode);
                case MODE_PEAK_SHAVING:
                    return ActivityUtils.getTopActivity().getString(R.string.local_peak_shaving) +
                            ActivityUtils.getTopActivity().getString(R.string.local_peak_shaving_des);
                case MODE_VPP:
                    return ActivityUtils.getTopActivity().getString(R.string.local_vpp_mode) +
                            ActivityUtils.getTopActivity().getString(R.string.local_set_buy_and_sell_tips);
                default:
                    return "";
            }
        }
    }

    /**
     * Switching mode does not edit the bean: it refetches with the new mode, and getCurMode
     * changes only when the response's appMode arrives. Picking the current mode again does
     * nothing.
     */
    public void setMode(String deviceSn, String menuId, String mode) {
        if (mode.equals(workModeModel.getCurMode())) {
            return;
        }
        getWorkMode(deviceSn, menuId, mode);
    }

    /**
     * With changeLocal false the value is stored silently and no observer is notified; with true
     * the model is republished. The three setters below follow the same pattern.
     */
    public void setSoc(String value, boolean changeLocal) {
        workModeModel.workingModeBean.getBackupSettings().setBatSocLimitKeep(value);
        if (changeLocal) {
            _workModeModel.setValue(workModeModel);
        }
    }

    public void setBackupChargePower(String value, boolean changeLocal) {
        workModeModel.workingModeBean.getBackupSettings().setBackupModeGridChargePower(value);
        if (changeLocal) {
            _workModeModel.setValue(workModeModel);
        }
    }

    public void setBackupVolt(String value, boolean changeLocal) {
        workModeModel.workingModeBean.getBackupSettings().setReserveValueOfBackupVoltageValue(value);
        if (changeLocal) {
            _workModeModel.setValue(workModeModel);
        }
    }

    public void setPeakShavingPower(String value, boolean changeLocal) {
        workModeModel.workingModeBean.getPeakShavingSettings().setPeakShavingPower(value);
        if (changeLocal) {
            _workModeModel.setValue(workModeModel);
        }
    }

    /**
     * Validates the fields belonging to the current mode and stops at the first value
     * Utils.isIllegalParam rejects, passing it the matching tip view from binding. Limits are
     * parsed from the bean's min and max strings with Double.parseDouble. If the checks pass, the
     * whole workingModeBean is sent, and the model is not refetched afterwards.
     */
    public void saveMode(Context context, String deviceSn, String menuId, LocalFragmentNetWorkModeUsBinding binding) {
        if (WorkModeModel.MODE_PEAK_SHAVING.equals(workModeModel.getCurMode())) {
            if (Utils.isIllegalParam(context, workModeModel.workingModeBean.getPeakShavingSettings().getPeakShavingPower(),
                    binding.layoutPeakShavingPower.tvTip, Double.parseDouble(workModeModel.workingModeBean.getPeakShavingSettings().getPeakShavingPowerMin()),
                    Double.parseDouble(workModeModel.workingModeBean.getPeakShavingSettings().getPeakShavingPowerMax()))) {
                return;
            }
        } else if (WorkModeModel.MODE_BACK_UP.equals(workModeModel.getCurMode())) {
            if (Utils.isIllegalParam(context, workModeModel.workingModeBean.getBackupSettings().getBackupModeGridChargePower(),
                    binding.layoutChargingPower.tvTip,
                    Double.parseDouble(workModeModel.workingModeBean.getBackupSettings().getBackupModeGridChargePowerMin()),
                    Double.parseDouble(workModeModel.workingModeBean.getBackupSettings().getBackupModeGridChargePowerMax()))) {
                return;
            }
            // Backup mode checks either the reserve voltage or the battery SOC limit, chosen by
            // isShowBackupVolt, never both.
            if (workModeModel.workingModeBean.getBackupSettings().isShowBackupVolt()) {
                if (Utils.isIllegalParam(context, workModeModel.workingModeBean.getBackupSettings().getReserveValueOfBackupVoltageValue(),
                        binding.layoutBackupVolt.tvTip,
                        Double.parseDouble(workModeModel.workingModeBean.getBackupSettings().getReserveValueOfBackupVoltageMin()),
                        Double.parseDouble(workModeModel.workingModeBean.getBackupSettings().getReserveValueOfBackupVoltageMax()))) {
                    return;
                }
            } else {
                if (Utils.isIllegalParam(context, workModeModel.workingModeBean.getBackupSettings().getBatSocLimitKeep(),
                        binding.layoutBatterySoc.tvTip,
                        Double.parseDouble(workModeModel.workingModeBean.getBackupSettings().getBatSocLimitKeepMin()),
                        Double.parseDouble(workModeModel.workingModeBean.getBackupSettings().getBatSocLimitKeepMax()))) {
                    return;
                }
            }
        } else if (WorkModeModel.MODE_TIME_BASED.equals(workModeModel.getCurMode())) {

        } else if (WorkModeModel.MODE_VPP.equals(workModeModel.getCurMode())) {
            // 判断时间判断
            if (!workModeModel.vppPowerSettingBean.checkTime()) {
                return;
            }
            // Must run before the bean is serialized below, since it writes the edited schedules
            // back into workingModeBean's VPP settings.
            setVppData();
        }
        // Device and menu ids travel inside the JSON body rather than as separate parameters.
        workModeModel.workingModeBean.setDeviceSn(deviceSn);
        workModeModel.workingModeBean.setMenuId(menuId);

        Map<String, String> params = new HashMap<>();
        // The whole bean, including settings of modes other than the current one, goes out as a
        // single jsonData string.
        params.put("jsonData", GsonUtils.toJson(workModeModel.workingModeBean));
        JsonHttpClient.getInstance().getRemoteApiService()
                .updateWorkingMode(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    lceState.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBaseResponse -> {
                    lceState.showContent();
                    // Success only toasts; the model already holds the values that were sent.
                    if ("0".equals(baseResponseBaseResponse.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(baseResponseBaseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponseBaseResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    /**
     * Reverse of parseVppSetData: it rebuilds a VppSettingsBean from the task lists, buy tasks as
     * charge slots and sell tasks as discharge slots, and installs it on the bean.
     */
    private void setVppData() {
        VppPowerSettingBean vppPowerSettingBean = workModeModel.vppPowerSettingBean;
        VppSettingsBean netData = new VppSettingsBean();
        List<VppTimeSettingsBean> list = new ArrayList<>();
        List<VPPScheduleBean> scheduleBuyList = vppPowerSettingBean.getScheduleBuyList();
        if (scheduleBuyList != null && !scheduleBuyList.isEmpty()) {
            for (VPPScheduleBean item : scheduleBuyList) {
                VppTimeSettingsBean vppTimeSettingsBean = new VppTimeSettingsBean();
                // 星期几
                int date = item.getDate();
                StringBuilder dateString = new StringBuilder();
                // Writes one character per index 0 to 6, '1' where Utils.isBitOne reports the bit
                // set, giving the bit-0-first layout the fetch reverses. A date of 5, with bits 0
                // and 2 set, becomes "1010000", and bits above 6 are never written.
                for (int i = 0; i < 7; i++) {
                    if (Utils.isBitOne(date, i)) {
                        dateString.append("1");
                    } else {
                        dateString.append("0");
                    }
                }
                vppTimeSettingsBean.setEffectiveWeek(dateString.toString());
                vppTimeSettingsBean.setEndTimePoint(item.getEndTime());
                vppTimeSettingsBean.setStartTimePoint(item.getStartTime());
                vppTimeSettingsBean.setTimeEnable(item.getEnable());
                vppTimeSettingsBean.setVppPower(item.getPower());
                list.add(vppTimeSettingsBean);
            }
        }
        // An empty list is stored when there are no buy tasks.
        netData.setVppChargeTimeSettings(list);
        List<VppTimeSettingsBean> list1 = new ArrayList<>();
        List<VPPScheduleBean> scheduleSellList = vppPowerSettingBean.getScheduleSellList();
        if (scheduleSellList != null && !scheduleSellList.isEmpty()) {
            for (VPPScheduleBean item : scheduleSellList) {
                VppTimeSettingsBean vppTimeSettingsBean = new VppTimeSettingsBean();
                // 星期几
                int date = item.getDate();
                StringBuilder dateString = new StringBuilder();
                // Same week encoding as the buy loop.
                for (int i = 0; i < 7; i++) {
                    if (Utils.isBitOne(date, i)) {
                        dateString.append("1");
                    } else {
                        dateString.append("0");
                    }
                }
                vppTimeSettingsBean.setEffectiveWeek(dateString.toString());
                vppTimeSettingsBean.setEndTimePoint(item.getEndTime());
                vppTimeSettingsBean.setStartTimePoint(item.getStartTime());
                vppTimeSettingsBean.setTimeEnable(item.getEnable());
                vppTimeSettingsBean.setVppPower(item.getPower());
                list1.add(vppTimeSettingsBean);
            }
        }
        netData.setVppDisChargeTimeSettings(list1);
        // Replaces the VPP settings object that came from the fetch.
        workModeModel.workingModeBean.setVppSettings(netData);
    }

    /**
     * Flips the flag in the model first, then sends a bean holding only the flag, menu id and
     * device serial instead of the full settings. Success triggers a delayed refetch with an empty
     * mode, while a failure code or error reverts the flag.
     */
    public void setEmergencyPowerEnable(String deviceSn, String menuId, boolean enable) {
        workModeModel.setEmergencyPowerSupplyEnable(enable);
        workModeModel.workingModeBean.setDeviceSn(deviceSn);
        workModeModel.workingModeBean.setMenuId(menuId);
        WorkingModeBean workingModeBean = new WorkingModeBean();
        workingModeBean.setEmergencyBatteryFlag(enable);
        workingModeBean.setMenuId(menuId);
        workingModeBean.setDeviceSn(deviceSn);
        Map<String, String> params = new HashMap<>();
        params.put("jsonData", GsonUtils.toJson(workingModeBean));
        JsonHttpClient.getInstance().getRemoteApiService()
                .updateWorkingMode(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    lceState.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBaseResponse -> {
                    lceState.showContent();
                    if ("0".equals(baseResponseBaseResponse.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                        // getDataDelay defers the refetch; the fetched bean then replaces the
                        // local one.
                        getDataDelay(() -> {
                            getWorkMode(deviceSn, menuId, "");
                        });
                    } else {
                        if (!TextUtils.isEmpty(baseResponseBaseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponseBaseResponse.getError_msg());
                        }
                        // Rolls back to the value before the toggle; the earlier local change was
                        // never published, so setValue is needed for the switch to show the old
                        // state.
                        workModeModel.setEmergencyPowerSupplyEnable(!enable);
                        _workModeModel.setValue(workModeModel);
                    }
                }, throwable -> {
                    lceState.showError();
                    workModeModel.setEmergencyPowerSupplyEnable(!enable);
                    _workModeModel.setValue(workModeModel);
                });
    }

    /**
     * Stored without notifying observers; the value is sent with the next saveMode.
     * setGridChargingEnable below works the same way.
     */
    public void setFixPowerSellingEnable(boolean enable) {
        workModeModel.workingModeBean.setFixedDischargePowerEnable(enable);
    }

    public void setGridChargingEnable(boolean enable) {
        workModeModel.workingModeBean.setGridChargeEnable(enable);
    }

    /**
     * The four modes are always listed; VPP is appended only when the last fetch reported
     * deviceType 1.
     */
    public List<DataCommonBean> getModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_self_consumption_mode), WorkModeModel.MODE_SELF_CONSUMPTION));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_back_up_mode), WorkModeModel.MODE_BACK_UP));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_time_based), WorkModeModel.MODE_TIME_BASED));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_peak_shaving), WorkModeModel.MODE_PEAK_SHAVING));
        if (workModeModel.withVppMode()) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_vpp_mode), WorkModeModel.MODE_VPP));
        }
        return list;
    }

    /**
     * Takes only the two schedule lists from the argument; the power limits and unit from the
     * fetch stay as they were.
     */
    public void setVppPowerSetting(VppPowerSettingBean vppPowerSettingBean) {
        workModeModel.vppPowerSettingBean.setScheduleBuyList(vppPowerSettingBean.getScheduleBuyList());
        workModeModel.vppPowerSettingBean.setScheduleSellList(vppPowerSettingBean.getScheduleSellList());
        _workModeModel.setValue(workModeModel);
    }

    /**
     * A null list or an out-of-range position is ignored silently; otherwise the task is removed
     * and the model republished. removeSellSchedule mirrors this for the sell list.
     */
    public void removeBuySchedule(int position) {
        if (workModeModel.vppPowerSettingBean.getScheduleBuyList() == null) {
            return;
        }
        if (position < 0 || position >= workModeModel.vppPowerSettingBean.getScheduleBuyList().size()) {
            return;
        }
        workModeModel.vppPowerSettingBean.getScheduleBuyList().remove(position);
        _workModeModel.setValue(workModeModel);
    }

    public void removeSellSchedule(int position) {
        if (workModeModel.vppPowerSettingBean.getScheduleSellList() == null) {
            return;
        }
        if (position < 0 || position >= workModeModel.vppPowerSettingBean.getScheduleSellList().size()) {
            return;
        }
        workModeModel.vppPowerSettingBean.getScheduleSellList().remove(position);
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Flips one task's enable flag in place after the same null and bounds checks as removal.
     */
    public void changeBuyScheduleEnable(int position) {
        if (workModeModel.vppPowerSettingBean.getScheduleBuyList() == null) {
            return;
        }
        if (position < 0 || position >= workModeModel.vppPowerSettingBean.getScheduleBuyList().size()) {
            return;
        }
        VPPScheduleBean vppScheduleBean = workModeModel.vppPowerSettingBean.getScheduleBuyList().get(position);
        vppScheduleBean.setEnable(!vppScheduleBean.isEnable());
        _workModeModel.setValue(workModeModel);
    }

    public void changeSellScheduleEnable(int position) {
        if (workModeModel.vppPowerSettingBean.getScheduleSellList() == null) {
            return;
        }
        if (position < 0 || position >= workModeModel.vppPowerSettingBean.getScheduleSellList().size()) {
            return;
        }
        VPPScheduleBean vppScheduleBean = workModeModel.vppPowerSettingBean.getScheduleSellList().get(position);
        vppScheduleBean.setEnable(!vppScheduleBean.isEnable());
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Toggles edit mode for the buy list and pushes the new state onto every task, so each row
     * matches the list flag.
     */
    public void changeBuyEditStatus() {
        workModeModel.isBuyEditSchedule = !workModeModel.isBuyEditSchedule;
        if (workModeModel.vppPowerSettingBean.getScheduleBuyList() != null) {
            for (VPPScheduleBean item : workModeModel.vppPowerSettingBean.getScheduleBuyList()) {
                item.setEdit(workModeModel.isBuyEditSchedule);
            }
        }
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Sell-side twin of changeBuyEditStatus with its own flag, so the two lists enter and leave
     * edit mode independently.
     */
    public void changeSellEditStatus() {
        workModeModel.isSellEditSchedule = !workModeModel.isSellEditSchedule;
        if (workModeModel.vppPowerSettingBean.getScheduleSellList() != null) {
            for (VPPScheduleBean item : workModeModel.vppPowerSettingBean.getScheduleSellList()) {
                item.setEdit(workModeModel.isSellEditSchedule);
            }
        }
        _workModeModel.setValue(workModeModel);
    }
}
