/*
 * Reads and writes an energy-storage device's working-mode strategy through two channels, both
 * filling the same WorkModeSettingModel held in dataModel. The network channel is getData, which
 * copies a getDeviceStrategy response into the model, and saveDataToNet, which flattens the model
 * into a modifyDeviceStrategy request. The Bluetooth channel runs through the BaseSendViewModel
 * hooks. getReadCmd lists the fixed reads, getExReadCmd adds reads once feature-flag replies show
 * support, and parseReadData decodes each reply by its key. On the write side, exCheckData
 * validates the time-slot settings and getWriteCmd builds the write commands. The string in
 * curPolicy ("0", "1", "8" or "9") chooses which groups of settings each save or write includes,
 * and every parse step ends with refreshData so the view sees the update.
 */
package com.norverio.connection.ble.fragment.store.workmode_ch2;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.store.export_limit.time_of_use.TimeOfUseModel;
import com.norverio.connection.ble.fragment.store.workmode_ch2.data.TimeBaseItemBean;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.union.TimeShavingDemandControlValue;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetDeviceStrategyResponse;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.StringUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Specializes the send view model for the work-mode screen; all state lives in the inherited
 * dataModel, so the network and Bluetooth paths can fill the same fields and the screen does not
 * care which one loaded them.
 */
public class WorkModeSettingViewModel extends BaseSendViewModel<WorkModeSettingModel> {

    public SingleLiveEvent<Void> setPolicySuccess = new SingleLiveEvent<>();

    /**
     * Shows the loading dialog, requests the strategy for the given serial on the io scheduler and
     * handles the result on the main thread. Both the success and the error callbacks hide the
     * dialog, so it cannot stay up on either outcome. The context argument is not read in the
     * body.
     */
    public void getData(Context context, String sn) {
        loadingDialogState.showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", sn);
        JsonHttpClient.getInstance().getRemoteApiService().getDeviceStrategy(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // The error code is compared as the string "0", and a null data block goes to
                    // the else branch as well, so a successful code with no data only shows the
                    // server's message and leaves the model unchanged.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {

                        // The mode integer is stored as its decimal string because the rest of the
                        // class picks branches by comparing curPolicy with the strings "0", "1",
                        // "8" and "9".
                        dataModel.curPolicy.setValue(String.valueOf(response.getData().getCurrentMode()));

                        // Switch fields from the server are ints where only 1 counts as enabled;
                        // any other value, including unexpected ones, leaves the switch off.
                        dataModel.selfUseAntiEnable.setEnable(response.getData().getAntiRefluxEnable() == 1);
                        dataModel.selfUseAntiMode.setValue(String.valueOf(response.getData().getAntiRefluxMode()));
                        dataModel.selfUseUnbalanceEnable.setEnable(response.getData().getOnGridBalance() == 1);
                        dataModel.selfUseAntiPowerLimit.setValue(response.getData().getAntiRefluxValue());

                        dataModel.selfUseBackupModeEnable.setEnable(response.getData().getBackupModeEnable() == 1);
                        dataModel.selfUseBackupSoc.setValue(response.getData().getBackupSoc());
                        dataModel.selfUseBackupChargePower.setValue(response.getData().getChargePower());

                        // Set before the branch below because it decides how demandLimitValue is
                        // read: with current support the value may be a current, without it the
                        // value is always a power limit.
                        dataModel.isSupportDemandLimitCurrent = response.getData().getIfDemandLimitCurrent() == 1;
                        // Unlike the other switches, demand control counts as enabled for any
                        // non-zero value, because with current support the same integer also
                        // carries the control mode.
                        dataModel.selfUseDemandControlEnable.setEnable(response.getData().getDemandControl() != 0);
                        // With current support the demandControl number becomes the mode string,
                        // and demandLimitValue goes into the limit field or the current field that
                        // matches that mode. For example, if "2" is the current mode, the value
                        // lands in selfUseDemandControlCurrent. If the mode matches neither check,
                        // the value is not stored anywhere.
                        if (dataModel.isSupportDemandLimitCurrent) {
                            dataModel.selfUseDemandControlMode.setValue(String.valueOf(response.getData().getDemandControl()));
                            if (dataModel.isSelfUseDemandControlPowerMode()) {
                                dataModel.selfUseDemandControlLimit.setValue(response.getData().getDemandLimitValue());
                            }
                            else if (dataModel.isSelfUseDemandControlCurrentMode()) {
                                dataModel.selfUseDemandControlCurrent.setValue(response.getData().getDemandLimitValue());
                            }
                        }
                        else {
                            // Without current support the value is always treated as a power
                            // limit, which matches saveDataToNet sending demandControl as 1 in
                            // that case.
                            dataModel.selfUseDemandControlLimit.setValue(response.getData().getDemandLimitValue());
                        }
                        dataModel.selfUseDemandSoc.setValue(response.getData().getDemandSoc());

                        dataModel.selfUseSocSettingEnable.setEnable(response.getData().getSocProtectEnable() == 1);
                        dataModel.selfUseChargeLimit.setValue(response.getData().getSocUpperLimit());
                        dataModel.selfUseDischargeLimit.setValue(response.getData().getSocLowerLimit());
                        dataModel.vppEnable.setEnable(response.getData().getVppEnable() == 1);

                        // Assigned before parseData, which receives dataModel.getPowerMax(), and
                        // the export-limit value takes the same rated power just below.
                        dataModel.powerMax = response.getData().getDeviceRatedPower();
                        dataModel.timeBaseItemBean.parseData(response.getData(), dataModel.getPowerMax());
                        dataModel.timeBaseSelfUseModeEnable.setEnable(response.getData().getTimeExceptSelfUseEnable() == 1);
                        dataModel.batterySellPowerToGrid.setValue(String.valueOf(response.getData().getTimeBatDischarge()));

                        dataModel.isSupportAiMode = response.getData().getSupportAiMode() == 1;

                        dataModel.isSupportTimeOfUseExportLimit = response.getData().getSupportAntiRefluxTime() == 1;
                        dataModel.selfUseAntiTimeShavingEnable.setEnable(response.getData().getAntiRefluxTimeEnable() == 1);
                        // Marks the export-limit data as coming from the network and clears the
                        // old entries first, so repeated getData calls replace the list instead of
                        // appending duplicates.
                        dataModel.timeShavingExportLimitValue.powerMax = response.getData().getDeviceRatedPower();
                        dataModel.timeShavingExportLimitValue.isFromNet = true;
                        dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.clear();
                        for (GetDeviceStrategyResponse.AntiRefluxTimeListBean bean : response.getData().getAntiRefluxTimeList()) {

                            // Only entries whose control mode equals MODE_POWER_W are rebuilt;
                            // entries with any other mode are dropped from the editable list.
                            if (bean.getCrtlMode() == TimeOfUseModel.ExportLimitTimeBean.MODE_POWER_W) {
                                TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.timeShavingExportLimitValue.createExportLimitTimeBean();
                                exportLimitTimeBean.setPriority(bean.getPriority());
                                exportLimitTimeBean.parseStartTime(bean.getStartTime());
                                exportLimitTimeBean.parseEndTime(bean.getEndTime());
                                // The server sends the control value as a decimal int, while
                                // ctrlValue takes hex the way the Bluetooth replies supply it. For
                                // example, 1500 becomes "5dc" before setHexValue.
                                exportLimitTimeBean.ctrlValue.setHexValue(Integer.toHexString(bean.getCrtValue()));
                                dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.add(exportLimitTimeBean);
                            }
                        }

                        dataModel.isSupportTimeShavingDemandControl = response.getData().getSupportDemandTime() == 1;
                        dataModel.selfUseTimeShavingDemandControlEnable.setEnable(response.getData().getDemandTimeEnable() == 1);
                        // A null demand list leaves the existing demand entries untouched because
                        // the clear happens only inside this check.
                        if (response.getData().getDemandTimeList() != null) {
                            dataModel.timeShavingDemandControlValue.demandControlBeanList.clear();
                            for (GetDeviceStrategyResponse.DemandTimeListBean bean : response.getData().getDemandTimeList()) {
                                // Entries with control mode 0 are skipped, the same rule
                                // parseReadData applies to Bluetooth demand slots.
                                if (bean.getCtrlMode() == 0) {
                                    continue;
                                }

                                // The bean returned by addTime is filled in place; this loop makes
                                // no separate add call on demandControlBeanList.
                                TimeShavingDemandControlValue.DemandControlBean demandControlBean = dataModel.timeShavingDemandControlValue.addTime();
                                demandControlBean.parseRepeatType(bean.getMonthMask(), bean.getWeekMask());
                                demandControlBean.parseStartTime(bean.getStartTime());
                                demandControlBean.parseEndTime(bean.getEndTime());
                                demandControlBean.demandControlMode.setValue(String.valueOf(bean.getCtrlMode()));
                                demandControlBean.setPriority(bean.getPriority());
                                // Any mode other than the power mode stores the value as a
                                // current. The save path instead checks each mode explicitly and
                                // leaves the value unset when neither matches.
                                if (demandControlBean.isDemandControlPowerMode()) {
                                    demandControlBean.demandControlLimit.setValue(bean.getCtrlValue());
                                }
                                else {
                                    demandControlBean.demandControlCurrent.setValue(bean.getCtrlValue());
                                }
                                demandControlBean.demandSoc.setValue(bean.getSocSetPoint());
                            }
                        }

                        // Called once after every field is assigned, so observers see a consistent
                        // model instead of a half-filled one.
                        refreshData();
                    } else {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    // Covers transport or parsing failures; only a generic error string is shown
                    // and the model stays as it was.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Builds a flat parameter map keyed by the server's field names and sends it in one
     * modifyDeviceStrategy request. This method runs no validation of its own. Which keys are sent
     * depends on curPolicy: "1" adds the charge and discharge time lists, "0" and "1" add the
     * self-use groups, "9" adds the VPP switch and "8" adds only the SOC limits.
     */
    public void saveDataToNet(String sn, String proSn) {
        loadingDialogState.showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", sn);

        // The policy goes out as the same string the model holds, for example "1", not as a parsed
        // int.
        params.put("currentMode", dataModel.curPolicy.getValue());
        if ("1".equals(dataModel.curPolicy.getValue())) {
            // One list is reused for both charge and discharge slots. GsonUtils.toJson turns it
            // into a string right away, so clearing the list afterwards does not change the charge
            // JSON already in the map.
            List<GetDeviceStrategyResponse.TimeListBean> timeBean = new ArrayList<>();
            for (TimeBaseItemBean.TimeBaseItem item : dataModel.timeBaseItemBean.chargeList) {
                GetDeviceStrategyResponse.TimeListBean timeListBean = new GetDeviceStrategyResponse.TimeListBean();
                timeListBean.setStartTime(Utils.getTimeString(item.startHour, item.startMin, true));
                timeListBean.setEndTime(Utils.getTimeString(item.endHour, item.endMin, true));
                timeListBean.setPower(item.power);
                timeListBean.setDayOfWeeks(item.week);

                timeBean.add(timeListBean);
            }
            params.put("chargeTimeListJson", GsonUtils.toJson(timeBean));
            // Without this clear the discharge JSON would also repeat every charge slot.
            timeBean.clear();

            for (TimeBaseItemBean.TimeBaseItem item : dataModel.timeBaseItemBean.dischargeList) {
                GetDeviceStrategyResponse.TimeListBean timeListBean = new GetDeviceStrategyResponse.TimeListBean();
                timeListBean.setStartTime(Utils.getTimeString(item.startHour, item.startMin, true));
                timeListBean.setEndTime(Utils.getTimeString(item.endHour, item.endMin, true));
                timeListBean.setPower(item.power);
                timeListBean.setDayOfWeeks(item.week);

                timeBean.add(timeListBean);
            }
            params.put("dischargeTimeListJson", GsonUtils.toJson(timeBean));

            params.put("timeExceptSelfUseEnable", dataModel.timeBaseSelfUseModeEnable.isEnable() ? 1 : 0);
            // The value goes out as held in batterySellPowerToGrid, which getData fills from
            // timeBatDischarge as a decimal string.
            params.put("timeBatDischarge", dataModel.batterySellPowerToGrid.getValue());
        }

        // Policies "1" and "0" share this block, so policy "1" sends both its time-base lists and
        // all the self-use settings.
        if ("1".equals(dataModel.curPolicy.getValue()) || "0".equals(dataModel.curPolicy.getValue())) {
            params.put("antiRefluxEnable", dataModel.selfUseAntiEnable.isEnable()? 1 : 0);
            // Mode, balance and limit are sent only when export limiting is on; otherwise the
            // request carries just the disabled flag.
            if (dataModel.selfUseAntiEnable.isEnable()) {
                // The mode comes from selfUseAntiModeValue, the field the 0103365C0001 Bluetooth
                // reply fills, not from selfUseAntiMode, which getData sets.
                params.put("antiRefluxMode", dataModel.selfUseAntiModeValue.getValue());
                params.put("onGridBalance", dataModel.selfUseUnbalanceEnable.isEnable()? 1 : 0);
                if (dataModel.isSelfUseAntiPowerMode()) {
                    params.put("antiRefluxValue", dataModel.selfUseAntiPowerLimit.getValue());
                }
            }

            // The time-of-use export limit is sent only when the device reported support, either
            // through the network flag or the Bluetooth feature flag.
            if (dataModel.isSupportTimeOfUseExportLimit) {
                params.put("antiRefluxTimeEnable", dataModel.selfUseAntiTimeShavingEnable.isEnable()? 1 : 0);
                if (dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
                    List<GetDeviceStrategyResponse.AntiRefluxTimeListBean> dataList = new ArrayList<>();
                    for (int i = 0; i < dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.size(); i++) {
                        TimeOfUseModel.ExportLimitTimeBean timeBean = dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.get(i);
                        GetDeviceStrategyResponse.AntiRefluxTimeListBean bean = new GetDeviceStrategyResponse.AntiRefluxTimeListBean();
                        // Each slot keeps its own control mode and priority; start and end seconds
                        // are narrowed from long to int for the JSON bean.
                        bean.setCrtlMode(timeBean.getCtrlMode());
                        bean.setPriority(timeBean.getPriority());
                        bean.setStartTime((int) timeBean.getStartTimeSec());
                        bean.setEndTime((int) timeBean.getEndTimeSec());
                        // getSendValue holds hex, so it is parsed back to a decimal int for the
                        // server. For example, "05DC" becomes 1500, the reverse of the conversion
                        // in getData.
                        bean.setCrtValue(Integer.parseInt(timeBean.ctrlValue.getSendValue(), 16));
                        dataList.add(bean);
                    }
                    params.put("antiRefluxTimeListJson", GsonUtils.toJson(dataList));
                }
            }

            // Demand time slots follow the same support-then-enable pattern as the export-limit
            // slots.
            if (dataModel.isSupportTimeShavingDemandControl) {
                params.put("demandTimeEnable", dataModel.selfUseTimeShavingDemandControlEnable.isEnable()? 1 : 0);
                if (dataModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
                    List<GetDeviceStrategyResponse.DemandTimeListBean> dataList = new ArrayList<>();
                    for (int i = 0; i < dataModel.timeShavingDemandControlValue.demandControlBeanList.size(); i++) {
                        TimeShavingDemandControlValue.DemandControlBean timeBean = dataModel.timeShavingDemandControlValue.demandControlBeanList.get(i);
                        GetDeviceStrategyResponse.DemandTimeListBean bean = new GetDeviceStrategyResponse.DemandTimeListBean();
                        // The mode string is parsed to an int, so an empty or non-numeric mode
                        // would throw here; exCheckData checks the mode name before a Bluetooth
                        // write, but this method does not call it.
                        bean.setCtrlMode(Integer.parseInt(timeBean.demandControlMode.getValue()));
                        bean.setPriority(timeBean.getPriority());
                        bean.setStartTime((int) timeBean.getStartTimeSec());
                        bean.setEndTime((int) timeBean.getEndTimeSec());
                        bean.setMonthMask(timeBean.getMonthCycle());
                        bean.setWeekMask(timeBean.getWeekCycle());
                        // SOC and control values are hex send values converted to decimal strings,
                        // the form the server's DemandTimeListBean uses.
                        bean.setSocSetPoint(String.valueOf(Integer.parseInt(timeBean.demandSoc.getSendValue(), 16)));
                        // A slot whose mode is neither power nor current gets no control value set
                        // on its bean.
                        if (timeBean.isDemandControlPowerMode()) {
                            bean.setCtrlValue(String.valueOf(Integer.parseInt(timeBean.demandControlLimit.getSendValue(), 16)));
                        }
                        else if (timeBean.isDemandControlCurrentMode()) {
                            bean.setCtrlValue(String.valueOf(Integer.parseInt(timeBean.demandControlCurrent.getSendValue(), 16)));
                        }
                        dataList.add(bean);
                    }
                    params.put("demandTimeListJson", GsonUtils.toJson(dataList));
                }
            }

            // Encodes the switch and mode in one number: with current support it is the selected
            // mode, without it 1, and when disabled 0. This mirrors getData, which reads any
            // non-zero value as enabled.
            if (dataModel.selfUseDemandControlEnable.isEnable()) {
                if (dataModel.isSupportDemandLimitCurrent) {
                    params.put("demandControl", Integer.parseInt(dataModel.selfUseDemandControlMode.getValue()));
                    if (dataModel.isSelfUseDemandControlPowerMode()) {
                        params.put("demandLimitValue", dataModel.selfUseDemandControlLimit.getValue());
                    }
                    else if (dataModel.isSelfUseDemandControlCurrentMode()) {
                        params.put("demandLimitValue", dataModel.selfUseDemandControlCurrent.getValue());
                    }
                }
                else {
                    params.put("demandControl", 1);
                    params.put("demandLimitValue", dataModel.selfUseDemandControlLimit.getValue());
                }
                // The demand SOC is sent only when demand control is enabled; when it is off, only
                // demandControl 0 goes out.
                params.put("demandSoc", dataModel.selfUseDemandSoc.getValue());
            }
            else {
                params.put("demandControl", 0);
            }

            // Backup SOC and charge power are sent only when backup mode is enabled.
            params.put("backupModeEnable", dataModel.selfUseBackupModeEnable.isEnable()? 1 : 0);
            if (dataModel.selfUseBackupModeEnable.isEnable()) {
                params.put("backupSoc", dataModel.selfUseBackupSoc.getValue());
                params.put("chargePower", dataModel.selfUseBackupChargePower.getValue());
            }

            // When SOC protection is off, the lower and upper limits are still sent, but as the
            // fields' own min and max bounds rather than the edited values. The same rule repeats
            // for policies "9" and "8".
            params.put("socProtectEnable", dataModel.selfUseSocSettingEnable.isEnable()? 1 : 0);
            if (dataModel.selfUseSocSettingEnable.isEnable()) {
                params.put("socLowerLimit", dataModel.selfUseDischargeLimit.getValue());
                params.put("socUpperLimit", dataModel.selfUseChargeLimit.getValue());
            }
            else {
                params.put("socLowerLimit", dataModel.selfUseDischargeLimit.getMin());
                params.put("socUpperLimit", dataModel.selfUseChargeLimit.getMax());
            }
        }
        else if ("9".equals(dataModel.curPolicy.getValue())) {
            params.put("vppEnable", dataModel.vppEnable.isEnable()? 1 : 0);
            if (dataModel.vppEnable.isEnable()) {
                params.put("socProtectEnable", dataModel.selfUseSocSettingEnable.isEnable()? 1 : 0);
                if (dataModel.selfUseSocSettingEnable.isEnable()) {
                    params.put("socLowerLimit", dataModel.selfUseDischargeLimit.getValue());
                    params.put("socUpperLimit", dataModel.selfUseChargeLimit.getValue());
                } else {
                    params.put("socLowerLimit", dataModel.selfUseDischargeLimit.getMin());
                    params.put("socUpperLimit", dataModel.selfUseChargeLimit.getMax());
                }
            }
        }
        else if ("8".equals(dataModel.curPolicy.getValue())) {
            params.put("socProtectEnable", dataModel.selfUseSocSettingEnable.isEnable()? 1 : 0);
            if (dataModel.selfUseSocSettingEnable.isEnable()) {
                params.put("socLowerLimit", dataModel.selfUseDischargeLimit.getValue());
                params.put("socUpperLimit", dataModel.selfUseChargeLimit.getValue());
            } else {
                params.put("socLowerLimit", dataModel.selfUseDischargeLimit.getMin());
                params.put("socUpperLimit", dataModel.selfUseChargeLimit.getMax());
            }
        }

        // Sends the request and reports the outcome with toasts; the loading dialog is hidden on
        // every path.
        JsonHttpClient.getInstance().getRemoteApiService().modifyDeviceStrategy(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if("0".equals(response.getError_code())){
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        // A failed response with an empty message shows nothing, so the user only
                        // sees the dialog close.
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    /**
     * Returns false at the first failing rule after showing a toast, or after a
     * Utils.isIllegalParam check reports a problem. Time-slot rules apply only for policies "0"
     * and "1", time-base rules only for "1", and super.exCheckData is reached only when every
     * local rule passes.
     */
    @Override
    protected boolean exCheckData() {
        if ("0".equals(dataModel.curPolicy.getValue()) || "1".equals(dataModel.curPolicy.getValue())) {
            // Slots are checked only when the device supports the feature and the user enabled it;
            // a disabled feature skips all of its slot rules.
            if (dataModel.isSupportTimeOfUseExportLimit && dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
                // An enabled feature with no slots is rejected, so a write never turns the feature
                // on with an all-padding table.
                if (dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.isEmpty()) {
                    ToastUtils.showShort(R.string.local_add_setting);
                    return false;
                }
                for (int i = 0; i < dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.size(); i++) {
                    TimeOfUseModel.ExportLimitTimeBean timeBean = dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.get(i);
                    // The repeat type must map to a named entry of the repeat list; messages use i
                    // + 1 so the first slot is shown as 1.
                    if (TextUtils.isEmpty(ValueBean.getSelectValue(TimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList(), timeBean.getRepeatType()).getName())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_select_repeat, i + 1));
                        return false;
                    }
                    if (TextUtils.isEmpty(timeBean.getDateString())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_select_date, i + 1));
                        return false;
                    }
                    // Start must be strictly before end within one day. For example, 08:30–08:30
                    // fails through the equal-hour branch, 08:30–08:31 passes, and 22:00–02:00
                    // fails because the start hour is larger, so slots cannot cross midnight.
                    if (timeBean.getStartHour() > timeBean.getEndHour()) {
                        ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                        return false;
                    }
                    else if (timeBean.getStartHour() == timeBean.getEndHour() && timeBean.getStartMin() >= timeBean.getEndMin()) {
                        ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                        return false;
                    }
                    // A one-time slot is rejected when the current time already lies past its
                    // start or its end, so it cannot be scheduled in the past.
                    if (timeBean.isOnlyOnce() && (timeBean.getCurTimeSec() > timeBean.getStartTimeSec() || timeBean.getCurTimeSec() > timeBean.getEndTimeSec())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_time_later_than_today, i + 1));
                        return false;
                    }
                    // An empty power value is rejected before the numeric range check, which would
                    // otherwise throw while parsing it.
                    if (TextUtils.isEmpty(timeBean.ctrlValue.getValue())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_set_power, i + 1));
                        return false;
                    }
                    // Value, max and min are all parsed as doubles and the bounds are inclusive.
                    // For example, with min "0" and max "10000", "12000" fails and "10000" passes.
                    // A non-numeric string would make Double.parseDouble throw.
                    if (Double.parseDouble(timeBean.ctrlValue.getValue()) > Double.parseDouble(timeBean.ctrlValue.getMax())
                            || Double.parseDouble(timeBean.ctrlValue.getValue()) < Double.parseDouble(timeBean.ctrlValue.getMin())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_power_limit, i + 1));
                        return false;
                    }
                }
            }

            // Demand slots get the same list, repeat, time and one-time rules as the export-limit
            // slots, plus checks on mode, limit and SOC.
            if (dataModel.isSupportTimeShavingDemandControl && dataModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
                if (dataModel.timeShavingDemandControlValue.demandControlBeanList.isEmpty()) {
                    ToastUtils.showShort(R.string.local_add_setting);
                    return false;
                }
                for (int i = 0; i < dataModel.timeShavingDemandControlValue.demandControlBeanList.size(); i++) {
                    TimeShavingDemandControlValue.DemandControlBean timeBean = dataModel.timeShavingDemandControlValue.demandControlBeanList.get(i);
                    if (TextUtils.isEmpty(ValueBean.getSelectValue(TimeShavingDemandControlValue.DemandControlBean.getRepeatTypeList(), timeBean.getRepeatType()).getName())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_select_repeat, i + 1));
                        return false;
                    }
                    else if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), timeBean.getDateString(), ActivityUtils.getTopActivity().getString(R.string.local_policy_week))){
                        return false;
                    }
                    if (timeBean.getStartHour() > timeBean.getEndHour()) {
                        ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                        return false;
                    }
                    else if (timeBean.getStartHour() == timeBean.getEndHour() && timeBean.getStartMin() >= timeBean.getEndMin()) {
                        ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                        return false;
                    }
                    if (timeBean.isOnlyOnce() && (timeBean.getCurTimeSec() > timeBean.getStartTimeSec() || timeBean.getCurTimeSec() > timeBean.getEndTimeSec())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_time_later_than_today, i + 1));
                        return false;
                    }
                    // The selected mode must map to a named option in its own value list before
                    // the mode-specific limits are checked.
                    if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), ValueBean.getSelectValue(timeBean.demandControlMode.getValueList(), timeBean.demandControlMode.getValue()).getName(), timeBean.demandControlMode.name)) {
                        return false;
                    }
                    // Only the limit of the active mode is range-checked; the inactive field can
                    // hold any value.
                    if (timeBean.isDemandControlPowerMode()) {
                        if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), timeBean.demandControlLimit.getValue(), timeBean.demandControlLimit.name, Double.parseDouble(timeBean.demandControlLimit.getMin()), Double.parseDouble(timeBean.demandControlLimit.getMax()))) {
                            return false;
                        }
                    }
                    else if (timeBean.isDemandControlCurrentMode()) {
                        if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), timeBean.demandControlCurrent.getValue(), timeBean.demandControlCurrent.name, Double.parseDouble(timeBean.demandControlCurrent.getMin()), Double.parseDouble(timeBean.demandControlCurrent.getMax()))) {
                            return false;
                        }
                    }
                    // The SOC set point is checked against the field's own min and max for every
                    // slot, whatever the mode.
                    if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), timeBean.demandSoc.getValue(), timeBean.demandSoc.name, Double.parseDouble(timeBean.demandSoc.getMin()), Double.parseDouble(timeBean.demandSoc.getMax()))) {
                        return false;
                    }
                }

                // Pairwise overlap check: every ordered pair of distinct slots is compared on each
                // of the 7 week bits they share, so each pair is tested twice. Times are parsed as
                // HH:mm with Locale.US, so the result does not depend on the device language. The
                // month cycle is not part of this comparison.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                for (int i = 0; i < dataModel.timeShavingDemandControlValue.demandControlBeanList.size(); i++) {
                    for (int k = 0; k < dataModel.timeShavingDemandControlValue.demandControlBeanList.size(); k++) {
                        if (i == k) {
                            continue;
                        }
                        TimeShavingDemandControlValue.DemandControlBean timeBean1 = dataModel.timeShavingDemandControlValue.demandControlBeanList.get(i);
                        TimeShavingDemandControlValue.DemandControlBean timeBean2 = dataModel.timeShavingDemandControlValue.demandControlBeanList.get(k);
                        for (int j = 0; j < 7; j++) {
                            if (Utils.isBitOne(timeBean1.getWeekCycle(), j) && Utils.isBitOne(timeBean2.getWeekCycle(), j)) {
                                // TimeUtils.getDate with a span of 0 minutes returns the parsed
                                // time unchanged; both slots are parsed the same way, so only
                                // their times of day are compared.
                                Date date1Start = TimeUtils.getDate(timeBean1.getSetStartTime(), simpleDateFormat, 0, TimeConstants.MIN);
                                Date date1End = TimeUtils.getDate(timeBean1.getSetEndTime(), simpleDateFormat, 0, TimeConstants.MIN);

                                Date date2Start = TimeUtils.getDate(timeBean2.getSetStartTime(), simpleDateFormat, 0, TimeConstants.MIN);
                                Date date2End = TimeUtils.getDate(timeBean2.getSetEndTime(), simpleDateFormat, 0, TimeConstants.MIN);
                                if (Utils.isOverlapping(date1Start, date1End, date2Start, date2End)) {
                                    ToastUtils.showShort(R.string.local_same_time);
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Charge and discharge slots are merged into one list, so a charge slot overlapping a
        // discharge slot on a shared weekday is rejected like two overlapping charge slots.
        if ("1".equals(dataModel.curPolicy.getValue())) {
            List<TimeBaseItemBean.TimeBaseItem> timeBases = new ArrayList<>();
            timeBases.addAll(dataModel.timeBaseItemBean.chargeList);
            timeBases.addAll(dataModel.timeBaseItemBean.dischargeList);
            for (TimeBaseItemBean.TimeBaseItem base : timeBases) {
                // Converts both ends to minutes since midnight. For example, 23:30 is 1410 and
                // 00:15 is 15, so a slot from 23:30 to 00:15 fails because its start is not below
                // its end.
                int start = base.startHour * 60 + base.startMin;
                int end = base.endHour * 60 + base.endMin;
                if (start >= end) {
                    ToastUtils.showShort(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
            }
            // Same ordered-pair, shared-weekday overlap test as for the demand slots, using the
            // week mask on each time-base item and times rebuilt through Utils.getTimeString.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            for (int i = 0; i < timeBases.size(); i++) {
                for (int j = 0; j < timeBases.size(); j++) {
                    if (i == j) {
                        continue;
                    }
                    TimeBaseItemBean.TimeBaseItem itemBean1 = timeBases.get(i);
                    TimeBaseItemBean.TimeBaseItem itemBean2 = timeBases.get(j);
                    for (int w = 0; w < 7; w++) {
                        if (Utils.isBitOne(itemBean1.week, w) && Utils.isBitOne(itemBean2.week, w)) {
                            Date start1 = TimeUtils.getDate(Utils.getTimeString(itemBean1.startHour, itemBean1.startMin, true), simpleDateFormat, 0, TimeConstants.MIN);
                            Date end1 = TimeUtils.getDate(Utils.getTimeString(itemBean1.endHour, itemBean1.endMin, true), simpleDateFormat, 0, TimeConstants.MIN);

                            Date start2 = TimeUtils.getDate(Utils.getTimeString(itemBean2.startHour, itemBean2.startMin, true), simpleDateFormat, 0, TimeConstants.MIN);
                            Date end2 = TimeUtils.getDate(Utils.getTimeString(itemBean2.endHour, itemBean2.endMin, true), simpleDateFormat, 0, TimeConstants.MIN);
                            if (Utils.isOverlapping(start1, end1, start2, end2)) {
                                ToastUtils.showShort(R.string.local_same_time);
                                return false;
                            }
                        }
                    }
                }
            }
        }

        // Base-class checks run last, only when every rule above has passed.
        return super.exCheckData();
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> dataBeanList = new ArrayList<>();

        // The three feature-flag reads. The main-menu and flag-4 replies also drive getExReadCmd,
        // and the flag-5 reply sets isSupportAiMode in parseReadData.
        dataBeanList.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu(), BleStoreParam.getFunFlagMainMenu()));
        dataBeanList.add(new SendDataBean(BleStoreParam.getFunFlag5(), BleStoreParam.getFunFlag5()));
        dataBeanList.add(new SendDataBean(BleStoreParam.getFunFlag4(), BleStoreParam.getFunFlag4()));
        dataBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_SELL_POWER_GRID, BleStoreParam.STORE_H2_GET_SELL_POWER_GRID));
        // Raw command strings serve as their own keys, and parseReadData compares against the same
        // literals.
        dataBeanList.add(new SendDataBean("010336470001", "010336470001"));
        dataBeanList.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_UNBALANCE_INFO, BleStoreParam.STORE_GET_GRID_UNBALANCE_INFO));
        dataBeanList.add(new SendDataBean("0103365A0001", "0103365A0001"));
        dataBeanList.add(new SendDataBean("0103365C0001", "0103365C0001"));

        dataBeanList.add(new SendDataBean(BleStoreParam.GET_CLS_PARAM, BleStoreParam.GET_CLS_PARAM)); // read demand control switch, power limit and SOC
        dataBeanList.add(new SendDataBean(BleStoreParam.GET_INVERTER_FUNCTION_THI, BleStoreParam.GET_INVERTER_FUNCTION_THI));

        dataBeanList.add(new SendDataBean("010336510001", "010336510001"));
        dataBeanList.add(new SendDataBean("010336440003", "010336440003"));

        // The key differs from the command here, so parseReadData looks for the name
        // "STORE_STORE_WORK_DAYS" rather than the hex string.
        dataBeanList.add(new SendDataBean("STORE_STORE_WORK_DAYS", "01033604002C"));
        dataBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_TIME_EXCEPT, BleStoreParam.STORE_H2_GET_TIME_EXCEPT));

        dataBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_Passive_GridChargePower, BleStoreParam.STORE_H2_GET_Passive_GridChargePower));

        return dataBeanList;
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveDataBean) {
        if (receiveDataBean.getFunKey().equals(BleStoreParam.getFunFlagMainMenu())) {
            List<SendDataBean> exReadCmd = new ArrayList<>();
            // The four hex characters after the first ten are parsed as one flag word. For
            // example, "0010" becomes 16. The same word feeds both support checks below, and the
            // resulting model flags also steer exCheckData and getWriteCmd.
            dataModel.isSupportDemandLimitCurrent = StoreFunFlagUtils.isSupportDemandControlCurrent(Integer.parseInt(receiveDataBean.getData().substring(10, 14), 16));
            if (dataModel.isSupportDemandLimitCurrent) {
                exReadCmd.add(new SendDataBean(BleStoreParam.GET_LOAD_LIMIT_CURRENT, BleStoreParam.GET_LOAD_LIMIT_CURRENT));
            }

            // When supported, the feature-parameter read and all four demand-slot reads are
            // queued; parseReadData needs the TIME_1 reply because that is the branch that clears
            // the old demand slots.
            dataModel.isSupportTimeShavingDemandControl = StoreFunFlagUtils.isSupportTimeShavingDemandControl(Integer.parseInt(receiveDataBean.getData().substring(10, 14), 16));
            if (dataModel.isSupportTimeShavingDemandControl) {
                exReadCmd.add(new SendDataBean(BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3));
                exReadCmd.add(new SendDataBean(BleStoreParam.GET_TIME_SHAVING_DEMAND_CONTROL_TIME_1));
                exReadCmd.add(new SendDataBean(BleStoreParam.GET_TIME_SHAVING_DEMAND_CONTROL_TIME_2));
                exReadCmd.add(new SendDataBean(BleStoreParam.GET_TIME_SHAVING_DEMAND_CONTROL_TIME_3));
                exReadCmd.add(new SendDataBean(BleStoreParam.GET_TIME_SHAVING_DEMAND_CONTROL_TIME_4));
            }

            return exReadCmd;
        }
        else if (receiveDataBean.getFunKey().equals(BleStoreParam.getFunFlag4())) {
            // Flag 4 is read from a different offset than the main-menu word, the four characters
            // after the first six.
            dataModel.isSupportTimeOfUseExportLimit = StoreFunFlagUtils.isSupportTimeOfUseExportLimit(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16));
            if (dataModel.isSupportTimeOfUseExportLimit) {
                List<SendDataBean> exReadCmd = new ArrayList<>();
                // Uses a named key that differs from the command, matched in parseReadData by
                // "STORE_GET_EX_FEATURE_PARAM".
                exReadCmd.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
                exReadCmd.add(new SendDataBean(BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1));
                exReadCmd.add(new SendDataBean(BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2));
                return exReadCmd;
            }
        }

        return super.getExReadCmd(receiveDataBean);
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_H2_GET_SELL_POWER_GRID.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.batterySellPowerToGrid);
            refreshData();
            return;
        }
        else if ("010336470001".equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.curPolicy);
            refreshData();
            return;
        }
        else if ("0103365C0001".equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.selfUseAntiModeValue);
            // The enable switch is derived from the mode value just parsed, so enable and mode
            // stay in step after a read.
            dataModel.setSelfUseAntiEnable(String.valueOf(dataModel.selfUseAntiModeValue.getValue()));
            refreshData();
            return;
        }
        else if (BleStoreParam.STORE_GET_GRID_UNBALANCE_INFO.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.selfUseUnbalanceValue);
            refreshData();
            return;
        }
        else if ("0103365A0001".equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.selfUseAntiPowerLimit);
            refreshData();
            return;
        }
        else if (BleStoreParam.GET_CLS_PARAM.equals(receiveDataBean.getFunKey())) {
            // This reply is sliced at fixed offsets: four characters for the control value, the
            // next eight for the limit and, after eight characters that are skipped, four for the
            // demand SOC.
            dataModel.selfUseDemandControlValue.setHexValue(receiveDataBean.getData().substring(6, 10));
            dataModel.selfUseDemandControlLimit.setHexValue(receiveDataBean.getData().substring(10, 18));
            dataModel.selfUseDemandSoc.setHexValue(receiveDataBean.getData().substring(26, 30));
            refreshData();
            return;
        }
        else if (BleStoreParam.GET_INVERTER_FUNCTION_THI.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.selfUseBackupModeValue);
            refreshData();
            return;
        }
        else if ("010336510001".equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.selfUseBackupSoc);
            refreshData();
            return;
        }
        else if ("010336440003".equals(receiveDataBean.getFunKey())) {
            // Three slots are passed with null in the middle, so the middle slot is not kept. The
            // matching write in getWriteCmd fills that middle slot with a second copy of the
            // discharge limit.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.selfUseDischargeLimit, null, dataModel.selfUseChargeLimit);
            refreshData();
            return;
        }
        else if (receiveDataBean.getFunKey().equals("STORE_STORE_WORK_DAYS")) {
            // The whole reply is handed over without trimming, so parseData handles the offsets
            // itself.
            dataModel.timeBaseItemBean.parseData(receiveDataBean.getData(), dataModel.getPowerMax());
            refreshData();
            return;
        }
        else if (receiveDataBean.getFunKey().equals(BleStoreParam.STORE_H2_GET_TIME_EXCEPT)) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.timeBaseSelfUseMode);
            refreshData();
            return;
        }
        else if (receiveDataBean.getFunKey().equals(BleStoreParam.STORE_H2_GET_Passive_GridChargePower)) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.selfUseBackupChargePower);
            refreshData();
            return;
        }
        else if (receiveDataBean.getFunKey().equals(BleStoreParam.getFunFlag5())) {
            // The AI-mode flag is read from the four characters after the first six of the flag-5
            // reply.
            dataModel.isSupportAiMode = StoreFunFlagUtils.isSupportAiMode(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16));
            refreshData();
        }
        else if (receiveDataBean.getFunKey().equals(BleStoreParam.GET_LOAD_LIMIT_CURRENT)) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.selfUseDemandControlCurrent);
            refreshData();
            return;
        }
        else if ("STORE_GET_EX_FEATURE_PARAM".equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.selfUseAntiTimeShavingControlValue);
            refreshData();
            return;
        }
        else if (BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1.equals(receiveDataBean.getFunKey())
                || BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2.equals(receiveDataBean.getFunKey())) {

            // Only the PARAM_1 reply clears the list and PARAM_2 appends, so the list ends up
            // complete only when PARAM_1 arrives first. If PARAM_2 came first, its slots would be
            // wiped by the later clear.
            if (BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1.equals(receiveDataBean.getFunKey())) { // 1-12
                dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.clear();
            }
            // Each reply carries 12 records of 32 hex characters starting at offset 6: start (8),
            // end (8), priority (4), mode (4) and value (8). For example, record 1 has its start
            // at 38–46 and its mode at 58–62.
            for (int i = 0; i < 12; i++) {
                int mode = Integer.parseInt(receiveDataBean.getData().substring(26 + 32 * i, 30 + 32 * i), 16);
                // Records with any mode other than 1 are skipped and do not appear in the list.
                if (mode != 1) {
                    continue;
                }
                TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.timeShavingExportLimitValue.createExportLimitTimeBean();
                exportLimitTimeBean.setPriority(Integer.parseInt(receiveDataBean.getData().substring(22 + 32 * i, 26 + 32 * i), 16));
                exportLimitTimeBean.parseStartTime(Long.parseLong(receiveDataBean.getData().substring(6 + 32 * i, 14 + 32 * i), 16));
                exportLimitTimeBean.parseEndTime(Long.parseLong(receiveDataBean.getData().substring(14 + 32 * i, 22 + 32 * i), 16));
                exportLimitTimeBean.ctrlValue.setHexValue(receiveDataBean.getData().substring(30 + 32 * i, 38 + 32 * i));

                dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.add(exportLimitTimeBean);
            }

            refreshData();
            return;
        }
        else if (receiveDataBean.getFunKey().equals(BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3)) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.selfUseTimeShavingDemandControlValue);
            refreshData();
            return;
        }
        else if (receiveDataBean.getFunKey().equals(BleStoreParam.GET_TIME_SHAVING_DEMAND_CONTROL_TIME_1)
                || receiveDataBean.getFunKey().equals(BleStoreParam.GET_TIME_SHAVING_DEMAND_CONTROL_TIME_2)
                || receiveDataBean.getFunKey().equals(BleStoreParam.GET_TIME_SHAVING_DEMAND_CONTROL_TIME_3)
                || receiveDataBean.getFunKey().equals(BleStoreParam.GET_TIME_SHAVING_DEMAND_CONTROL_TIME_4) ) {
            // As with the export limit, only the TIME_1 reply clears the list, so TIME_1 must
            // arrive before TIME_2 to TIME_4 for the list to hold all their slots.
            if (receiveDataBean.getFunKey().equals(BleStoreParam.GET_TIME_SHAVING_DEMAND_CONTROL_TIME_1)) {
                dataModel.timeShavingDemandControlValue.demandControlBeanList.clear();
            }
            // Each reply carries 6 records of 64 hex characters from offset 6: start (8), end (8),
            // month mask (4), week mask (4), mode (4), value (8), priority (4) and SOC (4); the
            // remaining 14 characters are not read. For example, record 2 has its mode at 158–162.
            // Four replies give 24 slots, the count getWriteCmd pads to.
            for (int i = 0; i < 6; i++) {
                int mode = Integer.parseInt(receiveDataBean.getData().substring(30 + 64 * i, 34 + 64 * i), 16);
                if (mode != 0) {
                    TimeShavingDemandControlValue.DemandControlBean demandControlBean = dataModel.timeShavingDemandControlValue.addTime();
                    demandControlBean.parseRepeatType(
                            Integer.parseInt(receiveDataBean.getData().substring(22 + 64 * i, 26 + 64 * i), 16),
                            Integer.parseInt(receiveDataBean.getData().substring(26 + 64 * i, 30 + 64 * i), 16) );
                    demandControlBean.parseStartTime(Long.parseLong(receiveDataBean.getData().substring(6 + 64 * i, 14 + 64 * i), 16));
                    demandControlBean.parseEndTime(Long.parseLong(receiveDataBean.getData().substring(14 + 64 * i, 22 + 64 * i), 16));

                    demandControlBean.demandControlMode.setValue(String.valueOf(mode));
                    // The value field is shared by both modes and goes to the limit or the current
                    // field based on the mode just set, so the mode must be assigned first.
                    if (demandControlBean.isDemandControlPowerMode()) {
                        demandControlBean.demandControlLimit.setHexValue(receiveDataBean.getData().substring(34 + 64 * i, 42 + 64 * i));
                    }
                    else {
                        demandControlBean.demandControlCurrent.setHexValue(receiveDataBean.getData().substring(34 + 64 * i, 42 + 64 * i));
                    }
                    demandControlBean.setPriority(Integer.parseInt(receiveDataBean.getData().substring(42 + 64 * i, 46 + 64 * i), 16));
                    demandControlBean.demandSoc.setHexValue(receiveDataBean.getData().substring(46 + 64 * i, 50 + 64 * i));
                }
            }

            refreshData();
            return;
        }
    }

    @Override
    protected List<SendDataBean> getWriteCmd(WorkModeSettingModel workModeSettingModel) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();

        // The key is the command prefix alone, while the command adds the policy send value.
        sendDataBeanList.add(new SendDataBean("01103647000102", "01103647000102" + dataModel.curPolicy.getSendValue()));
        if ("1".equals(dataModel.curPolicy.getValue())) {
            // Time-base slots, the time-except value and the sell-to-grid power are written only
            // for policy "1".
            sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_WRITE_WORK_DAYS, BleStoreParam.STORE_WRITE_WORK_DAYS + dataModel.timeBaseItemBean.getWriteData()));
            sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_SET_TIME_EXCEPT, BleStoreParam.STORE_H2_SET_TIME_EXCEPT + dataModel.timeBaseSelfUseMode.getSendValue()));
            sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_SET_SELL_POWER_GRID, BleStoreParam.STORE_H2_SET_SELL_POWER_GRID + dataModel.batterySellPowerToGrid.getSendValue()));
        }

        if ("1".equals(dataModel.curPolicy.getValue()) || "0".equals(dataModel.curPolicy.getValue())) {
            sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_SET_GRID_UNBALANCE_INFO, BleStoreParam.STORE_SET_GRID_UNBALANCE_INFO + dataModel.selfUseUnbalanceValue.getSendValue()));
            // With export limiting off, the mode is still written, as tenTo16("0"), so the
            // device's mode register is cleared rather than left at its old value.
            if (dataModel.selfUseAntiEnable.isEnable()) {
                sendDataBeanList.add(new SendDataBean("0110365C000102", "0110365C000102" + dataModel.selfUseAntiModeValue.getSendValue()));
                if (dataModel.isSelfUseAntiPowerMode()) {
                    // The power limit uses getSendPercent, not getSendValue, unlike most other
                    // fields.
                    sendDataBeanList.add(new SendDataBean("0110365A000102", "0110365A000102" + dataModel.selfUseAntiPowerLimit.getSendPercent()));
                }
            } else {
                sendDataBeanList.add(new SendDataBean("0110365C000102", "0110365C000102" + LocalUtils.tenTo16("0")));
            }

            if (dataModel.isSupportTimeOfUseExportLimit) {
                // The feature parameter is written whenever the feature is supported, even when
                // the slot table is not, so the stored switch value reaches the device either way.
                sendDataBeanList.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + dataModel.selfUseAntiTimeShavingControlValue.getSendValue()));
                if (dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
                    StringBuilder builder = new StringBuilder();
                    // Each record is built as start, end, priority, mode and value. prefixLength
                    // is given width 8 and fill "0", and the two substring calls append its result
                    // as its first four characters followed by the rest.
                    for (int i = 0; i < dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.size(); i++) {
                        TimeOfUseModel.ExportLimitTimeBean timeBean = dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.get(i);
                        String startHex = StringUtils.prefixLength(Long.toHexString(timeBean.getStartTimeSec()), 8, "0");
                        String endHex = StringUtils.prefixLength(Long.toHexString(timeBean.getEndTimeSec()), 8, "0");
                        builder.append(startHex.substring(0, 4));
                        builder.append(startHex.substring(4));
                        builder.append(endHex.substring(0, 4));
                        builder.append(endHex.substring(4));
                        builder.append(LocalUtils.tenTo16(timeBean.getPriority()));
                        builder.append(LocalUtils.tenTo16(timeBean.getCtrlMode()));
                        builder.append(timeBean.ctrlValue.getSendValue());
                    }
                    // Pads every unused slot up to TIME_COUNT_TOTAL with eight zero words, so the
                    // table always has the full number of records.
                    for (int i = dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.size(); i < TimeOfUseModel.TIME_COUNT_TOTAL; i++) {
                        for (int j = 0; j < 8; j++) {
                            builder.append(LocalUtils.tenTo16(0));
                        }
                    }
                    // The built string is split at half its length: the first half goes out with
                    // PARAM_1, the second with PARAM_2. This split keeps whole records only if
                    // every record has the same width, matching the 12-per-reply layout
                    // parseReadData reads.
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1,
                            BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1
                                    + builder.toString().substring(0, builder.length() / 2)));
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2,
                            BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2
                                    + builder.toString().substring(builder.length() / 2)));
                }
            }

            // The demand switch value is always written for policies "0" and "1"; the limit and
            // SOC writes that follow depend on enable and mode.
            sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_CLS_PARAM_1, BleStoreParam.SET_CLS_PARAM_1 + dataModel.selfUseDemandControlValue.getSendValue()));
            if (dataModel.selfUseDemandControlEnable.isEnable()) {
                // With current support the current mode writes SET_LOAD_LIMIT_CURRENT and the
                // power mode writes SET_CLS_PARAM_2; a mode matching neither writes no limit.
                // Without current support the power limit is always written.
                if (dataModel.isSupportDemandLimitCurrent) {
                    if (dataModel.isSelfUseDemandControlCurrentMode()) {
                        sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_LOAD_LIMIT_CURRENT, BleStoreParam.SET_LOAD_LIMIT_CURRENT + dataModel.selfUseDemandControlCurrent.getSendValue()));
                    }
                    else if (dataModel.isSelfUseDemandControlPowerMode()) {
                        sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_CLS_PARAM_2, BleStoreParam.SET_CLS_PARAM_2 + dataModel.selfUseDemandControlLimit.getSendValue()));
                    }
                }
                else {
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_CLS_PARAM_2, BleStoreParam.SET_CLS_PARAM_2 + dataModel.selfUseDemandControlLimit.getSendValue()));
                }
                sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_CLS_PARAM_4, BleStoreParam.SET_CLS_PARAM_4 + dataModel.selfUseDemandSoc.getSendValue())); // set demand soc
            }

            if (dataModel.isSupportTimeShavingDemandControl) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3, BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3 + dataModel.selfUseTimeShavingDemandControlValue.getSendValue()));
                if (dataModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
                    // Each demand record holds start, end, month mask, week mask, mode, value,
                    // priority and SOC, followed by five zero words as filler.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < dataModel.timeShavingDemandControlValue.demandControlBeanList.size(); i++) {
                        TimeShavingDemandControlValue.DemandControlBean timeBean = dataModel.timeShavingDemandControlValue.demandControlBeanList.get(i);
                        String startHex = StringUtils.prefixLength(Long.toHexString(timeBean.getStartTimeSec()), 8, "0");
                        String endHex = StringUtils.prefixLength(Long.toHexString(timeBean.getEndTimeSec()), 8, "0");
                        builder.append(startHex.substring(0, 4));
                        builder.append(startHex.substring(4));
                        builder.append(endHex.substring(0, 4));
                        builder.append(endHex.substring(4));
                        builder.append(LocalUtils.tenTo16(timeBean.getMonthCycle()));
                        builder.append(LocalUtils.tenTo16(timeBean.getWeekCycle()));
                        builder.append(timeBean.demandControlMode.getSendValue());
                        if (timeBean.isDemandControlPowerMode()) {
                            builder.append(timeBean.demandControlLimit.getSendValue());
                        }
                        else if (timeBean.isDemandControlCurrentMode()) {
                            builder.append(timeBean.demandControlCurrent.getSendValue());
                        }
                        else {
                            // A mode that is neither power nor current gets two zero words in the
                            // value position, so the record keeps the width of the others.
                            builder.append(LocalUtils.tenTo16(0));
                            builder.append(LocalUtils.tenTo16(0));
                        }
                        builder.append(LocalUtils.tenTo16(timeBean.getPriority()));
                        builder.append(timeBean.demandSoc.getSendValue());
                        builder.append(LocalUtils.tenTo16(0));
                        builder.append(LocalUtils.tenTo16(0));
                        builder.append(LocalUtils.tenTo16(0));
                        builder.append(LocalUtils.tenTo16(0));
                        builder.append(LocalUtils.tenTo16(0));
                    }
                    // Pads up to 24 slots with sixteen zero words each; the four commands below
                    // then each carry one quarter of the string.
                    for (int i = dataModel.timeShavingDemandControlValue.demandControlBeanList.size(); i < 24; i++) {
                        for (int j = 0; j < 16; j++) {
                            builder.append(LocalUtils.tenTo16(0));
                        }
                    }
                    // Quarters are cut at L/4, L/2 and 3L/4 of the total length L. Twenty-four
                    // equal-width slots give six per command, matching the six records
                    // parseReadData reads from each reply.
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_TIME_SHAVING_DEMAND_CONTROL_TIME_1,
                            BleStoreParam.SET_TIME_SHAVING_DEMAND_CONTROL_TIME_1
                                    + builder.toString().substring(0, builder.length() / 4)));
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_TIME_SHAVING_DEMAND_CONTROL_TIME_2,
                            BleStoreParam.SET_TIME_SHAVING_DEMAND_CONTROL_TIME_2
                                    + builder.toString().substring(builder.length() / 4, builder.length() / 2)));
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_TIME_SHAVING_DEMAND_CONTROL_TIME_3,
                            BleStoreParam.SET_TIME_SHAVING_DEMAND_CONTROL_TIME_3
                                    + builder.toString().substring(builder.length() / 2, builder.length() * 3 / 4)));
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_TIME_SHAVING_DEMAND_CONTROL_TIME_4,
                            BleStoreParam.SET_TIME_SHAVING_DEMAND_CONTROL_TIME_4
                                    + builder.toString().substring(builder.length() * 3 / 4)));
                }
            }

            // The backup function value is written whenever the self-use block runs; SOC and
            // charge power follow only when backup mode is enabled.
            sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_INVERTER_FUNCTION_THI, BleStoreParam.SET_INVERTER_FUNCTION_THI + dataModel.selfUseBackupModeValue.getSendValue()));
            if (dataModel.selfUseBackupModeEnable.isEnable()) {
                sendDataBeanList.add(new SendDataBean("01103651000102", "01103651000102" + dataModel.selfUseBackupSoc.getSendValue()));
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_SET_Passive_GridChargePower, BleStoreParam.STORE_H2_SET_Passive_GridChargePower + dataModel.selfUseBackupChargePower.getSendPercent()));
            }

            if (dataModel.selfUseSocSettingEnable.isEnable()) {
                // The discharge limit is written twice, then the charge limit, filling the three
                // slots that parseReadData reads from the 010336440003 reply.
                sendDataBeanList.add(new SendDataBean("01103644000306", "01103644000306" + dataModel.selfUseDischargeLimit.getSendValue()
                        + dataModel.selfUseDischargeLimit.getSendValue() + dataModel.selfUseChargeLimit.getSendValue()));
            }
            else {
                // When SOC protection is off, the payload carries the fields' min and max bounds,
                // converted with tenTo16, instead of the edited values, mirroring saveDataToNet.
                sendDataBeanList.add(new SendDataBean("01103644000306", "01103644000306" + LocalUtils.tenTo16(dataModel.selfUseDischargeLimit.getMin())
                        + LocalUtils.tenTo16(dataModel.selfUseDischargeLimit.getMin()) + LocalUtils.tenTo16(dataModel.selfUseChargeLimit.getMax())));
            }
        }
        else if ("9".equals(dataModel.curPolicy.getValue())) {
            sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_INVERTER_FUNCTION_THI, BleStoreParam.SET_INVERTER_FUNCTION_THI + dataModel.selfUseBackupModeValue.getSendValue()));
            if (dataModel.vppEnable.isEnable()) {
                if (dataModel.selfUseSocSettingEnable.isEnable()) {
                    sendDataBeanList.add(new SendDataBean("01103644000306", "01103644000306" + dataModel.selfUseDischargeLimit.getSendValue()
                            + dataModel.selfUseDischargeLimit.getSendValue() + dataModel.selfUseChargeLimit.getSendValue()));
                }
                else {
                    sendDataBeanList.add(new SendDataBean("01103644000306", "01103644000306" + LocalUtils.tenTo16(dataModel.selfUseDischargeLimit.getMin())
                            + LocalUtils.tenTo16(dataModel.selfUseDischargeLimit.getMin()) + LocalUtils.tenTo16(dataModel.selfUseChargeLimit.getMax())));
                }
            }
        }
        else if ("8".equals(dataModel.curPolicy.getValue())) {
            sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_INVERTER_FUNCTION_THI, BleStoreParam.SET_INVERTER_FUNCTION_THI + dataModel.selfUseBackupModeValue.getSendValue()));
            if (dataModel.selfUseSocSettingEnable.isEnable()) {
                sendDataBeanList.add(new SendDataBean("01103644000306", "01103644000306" + dataModel.selfUseDischargeLimit.getSendValue()
                        + dataModel.selfUseDischargeLimit.getSendValue() + dataModel.selfUseChargeLimit.getSendValue()));
            }
            else {
                sendDataBeanList.add(new SendDataBean("01103644000306", "01103644000306" + LocalUtils.tenTo16(dataModel.selfUseDischargeLimit.getMin())
                        + LocalUtils.tenTo16(dataModel.selfUseDischargeLimit.getMin()) + LocalUtils.tenTo16(dataModel.selfUseChargeLimit.getMax())));
            }
        }

        return sendDataBeanList;
    }

}
