/*
 * Holds the editing state for one policy template and saves it either to a cloud service or to a
 * locally connected device. initData seeds the model from the template cached in EmsDataManager,
 * or from one whole-day period, and builds periodTime. periodTime is the sorted list of boundaries
 * in which period i runs from periodTime[i] to periodTime[i+1]. addTime, removeTimeBasePolicy and
 * editTime change periodTime first and then rewrite every period's start and end from it through
 * refreshPeriodList, so the two lists must keep the sizes n+1 and n. Each change republishes the
 * same AddPolicyTemplateModel instance through LiveData, and saveData sends the result through
 * EmsNetUtils when a cloud serial is present and through EmsCmdManager otherwise.
 */
package com.norverio.connection.ems.policy.template;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.store.workmode.TimeModel;
import com.norverio.connection.ble.fragment.store.workmode.WorkModeUtils;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.TimeBasePeriod;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateListResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddPolicyTemplateViewModel extends BaseConnectionViewModel {
    /**
     * The single model instance that every method edits in place; the LiveData below always
     * carries this same object.
     */
    private final AddPolicyTemplateModel addPolicyTemplateModel = new AddPolicyTemplateModel();
    private final MutableLiveData<AddPolicyTemplateModel> _addPolicyTemplateModel = new MutableLiveData<>(addPolicyTemplateModel);
    /**
     * Read-only view of the model for the UI; since refreshData re-sets the same instance,
     * observers must re-read every field on each emission rather than compare objects.
     */
    public LiveData<AddPolicyTemplateModel> addPolicyTemplateViewModelLiveData = _addPolicyTemplateModel;

    /**
     * Fired only after a successful cloud or local save.
     */
    public SingleLiveEvent<Void> saveSuccessEvent = new SingleLiveEvent<>();

    public boolean isWithCm2;
    public boolean isOnlyCm2;
    /**
     * Set by the caller before initData: when true, the cached template's id is kept as uuid and
     * saveData calls the update endpoint instead of the add endpoint.
     */
    public boolean isEdit;
    /**
     * Template id sent with a save: taken from the cached template in initData, replaced by a
     * random UUID for a new local template, and used as the key of the templates map in local
     * saves.
     */
    public String uuid;

    /**
     * A non-empty cloud EMS serial switches both uuid generation and saveData to the cloud path.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void initData() {
        try {
            TemplateModel cacheModel = EmsDataManager.getInstance().getTemplateModelCache();
            if (cacheModel != null) {
                // The cached id is kept here even though a non-edit local save replaces it below.
                uuid = cacheModel.templateId;
            }
            // A missing cache and a cache without periods both fall back to one default period; a
            // cache whose period list is null is dropped in favour of a new TemplateModel, so its
            // other fields are not used.
            if (cacheModel == null || cacheModel.timeBasePeriodList == null) {
                if (cacheModel != null) {
                    addPolicyTemplateModel.templateModel = new TemplateModel();
                }

                // default: a single period covering the whole day
                List<TimeBasePeriod> timeBasePeriods = new ArrayList<>();
                TimeBasePeriod timeBasePeriod = new TimeBasePeriod();
                timeBasePeriod.startTime = TemplateModel.TIME_MODEL_MIN;
                timeBasePeriod.endTime = TemplateModel.TIME_MODEL_MAX;

                timeBasePeriods.add(timeBasePeriod);

                addPolicyTemplateModel.templateModel.timeBasePeriodList.clear();
                addPolicyTemplateModel.templateModel.timeBasePeriodList.addAll(timeBasePeriods);

                // Only for the EManager device type are the SOC limits defaulted and battery
                // protection turned on.
                if (EmsDataManager.getInstance().isEManager()) {
                    addPolicyTemplateModel.templateModel.dischargeLimit = TemplateModel.getSocMinDefaultValue();
                    addPolicyTemplateModel.templateModel.chargeLimit = TemplateModel.getSocMaxDefaultValue();
                    addPolicyTemplateModel.templateModel.enableBatteryProtect = true;
                }
            } else {
                addPolicyTemplateModel.templateModel = cacheModel;
                // Battery protection is forced on for EManager even when the cached template had
                // it off.
                if (EmsDataManager.getInstance().isEManager()) {
                    addPolicyTemplateModel.templateModel.enableBatteryProtect = true;
                }
            }

            // New templates saved locally get a fresh id; cloud saves and edits keep the cached
            // id, which stays null when no cache exists.
            if (!isEdit && !isFromNet()) {
                uuid = UUID.randomUUID().toString();
            }

            // init time
            for (int i = 0; i < addPolicyTemplateModel.templateModel.timeBasePeriodList.size(); i++) {
                addPolicyTemplateModel.periodTime.add(addPolicyTemplateModel.templateModel.timeBasePeriodList.get(i).startTime);
            }
            // An empty period list makes this get throw; the catch below swallows it, so
            // refreshData is then skipped.
            addPolicyTemplateModel.periodTime.add(addPolicyTemplateModel.templateModel.timeBasePeriodList.get(addPolicyTemplateModel.templateModel.timeBasePeriodList.size() - 1).endTime);

            refreshData();
        } catch (Exception e) {

        }
    }

    /**
     * A template holds at most 12 periods.
     */
    public boolean canAddTime() {
        return addPolicyTemplateModel.templateModel.timeBasePeriodList.size() < 12;
    }

    /**
     * At least one period must remain.
     */
    public boolean canDeleteTime() {
        return addPolicyTemplateModel.templateModel.timeBasePeriodList.size() > 1;
    }

    /**
     * Adds a period by inserting one new whole-hour boundary and then re-deriving every period
     * from the boundaries. Example: with the boundaries MIN and MAX, if 24:00 is already a
     * boundary the loop takes 23:00, sorting gives MIN, 23:00, MAX, and the two periods become
     * MIN-23:00 and 23:00-MAX.
     */
    public void addTime() {
        if (canAddTime()) {
            // The new entry's times are filled in by refreshPeriodList below.
            TimeBasePeriod period = new TimeBasePeriod();
            addPolicyTemplateModel.templateModel.timeBasePeriodList.add(period);

            // 末尾时间向前再添加一个时间点
            for (int i = 24; i >= 0; i--) {
                if (!addPolicyTemplateModel.periodTime.contains(new TimeModel(i, 0))) {
                    addPolicyTemplateModel.periodTime.add(new TimeModel(i, 0));
                    break;
                }
            }

            // Sorted by comparing getTimeString values, so the new hour lands in clock order only
            // if those strings order like clock times.
            Collections.sort(addPolicyTemplateModel.periodTime, (o1, o2) -> o1.getTimeString().compareTo(o2.getTimeString()));

            // Pinning the first and last boundaries keeps the template spanning the whole day even
            // if the new hour sorted to either end.
            if (!TemplateModel.TIME_MODEL_MIN.equals(addPolicyTemplateModel.periodTime.get(0))) {
                addPolicyTemplateModel.periodTime.set(0, TemplateModel.TIME_MODEL_MIN);
            }

            if (!TemplateModel.TIME_MODEL_MAX.equals(addPolicyTemplateModel.periodTime.get(addPolicyTemplateModel.periodTime.size() - 1))) {
                addPolicyTemplateModel.periodTime.set(addPolicyTemplateModel.periodTime.size() - 1, TemplateModel.TIME_MODEL_MAX);
            }
        }

        // Runs even when the limit blocked the add, so the UI refreshes either way.
        refreshPeriodList(addPolicyTemplateModel.templateModel.timeBasePeriodList, addPolicyTemplateModel.periodTime);
        refreshData();
    }

    /**
     * Rewrites period i as periodTime[i] to periodTime[i+1]; periodTime must hold at least one
     * more entry than periodList, or this throws IndexOutOfBoundsException.
     */
    public void refreshPeriodList(List<TimeBasePeriod> periodList, List<TimeModel> periodTime) {
        for (int i = 0; i < periodList.size(); i++) {
            periodList.get(i).startTime = periodTime.get(i);
            periodList.get(i).endTime = periodTime.get(i + 1);
        }
    }

    /**
     * Removes the period and its start boundary, so the previous period's end stretches to the
     * removed period's end. Example: boundaries A, B, C, D with position 1 removed leave A, C, D
     * and the periods A-C and C-D.
     */
    public void removeTimeBasePolicy(int position) {
        if (canDeleteTime()) {
            addPolicyTemplateModel.templateModel.timeBasePeriodList.remove(position);
            addPolicyTemplateModel.periodTime.remove(position);

            // When the first period goes, its end becomes the first boundary, so that boundary is
            // reset to the start of the day: B, C, D becomes MIN, C, D.
            if (position == 0) {
                addPolicyTemplateModel.periodTime.set(0, WorkModeUtils.TIME_MODEL_MIN);
            } else if (position > addPolicyTemplateModel.periodTime.size()) {
                addPolicyTemplateModel.periodTime.set(position - 1, WorkModeUtils.TIME_MODEL_MAX);
            }
        }

        refreshPeriodList(addPolicyTemplateModel.templateModel.timeBasePeriodList, addPolicyTemplateModel.periodTime);
        refreshData();
    }

    /**
     * Changes one boundary only when it stays between its neighbours, compared as time strings;
     * position is the period index. A rejected time returns before any refresh, so the UI keeps
     * the old value.
     */
    public void editTime(boolean isStartTime, int position, int hour, int minute) {
        TimeModel time = new TimeModel(hour, minute);

        // A start time edits periodTime[position]. It must be strictly after the previous boundary
        // and strictly before the next one, e.g. at position 1 between 06:00 and 18:00, 05:00 is
        // dropped and 09:00 is stored.
        if (isStartTime) {
            if (position > 0 && time.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(position - 1).getTimeString()) <= 0) {
                return;
            }

            if (position < addPolicyTemplateModel.periodTime.size() - 1 && time.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(position + 1).getTimeString()) >= 0) {
                return;
            }

            addPolicyTemplateModel.periodTime.set(position, time);
        } else {
            // An end time edits periodTime[position+1]. It is checked against this period's start
            // when position > 0 and must be strictly before the boundary two ahead, which is the
            // next period's end.
            if (position > 0 && time.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(position).getTimeString()) <= 0) {
                return;
            }

            if (position < addPolicyTemplateModel.periodTime.size() - 2 && time.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(position + 2).getTimeString()) >= 0) {
                return;
            }

            addPolicyTemplateModel.periodTime.set(position + 1, time);
        }

        refreshPeriodList(addPolicyTemplateModel.templateModel.timeBasePeriodList, addPolicyTemplateModel.periodTime);
        refreshData();
    }

    /**
     * Toggles whether the priority section is expanded.
     */
    public void showPriority() {
        addPolicyTemplateModel.showPriority = !addPolicyTemplateModel.showPriority;
        refreshData();
    }

    public void showTimeBase() {
        addPolicyTemplateModel.showTimeBase = !addPolicyTemplateModel.showTimeBase;
        refreshData();
    }

    public TemplateModel getTemplateModel() {
        return addPolicyTemplateModel.templateModel;
    }

    /**
     * Re-sets the same instance so that LiveData notifies observers; this call is what pushes any
     * field change to the UI.
     */
    public void refreshData() {
        this._addPolicyTemplateModel.setValue(addPolicyTemplateModel);
    }

    /**
     * Keys are the stored policy values; the display text comes from
     * TimeBasePeriod.getPolicyString.
     */
    public static List<ValueBean> getPolicyList() {
        List<ValueBean> policyList = new ArrayList<>();

        policyList.add(new ValueBean("standby", TimeBasePeriod.getPolicyString("standby")));
        policyList.add(new ValueBean("chg", TimeBasePeriod.getPolicyString("chg")));
        policyList.add(new ValueBean("dischg", TimeBasePeriod.getPolicyString("dischg")));

        return policyList;
    }

    public boolean isWithUnBalance() {
        return true;
    }

    /**
     * Standby clears the SOC target. On EMS devices charge and discharge fill an empty SOC with
     * 100 and 0, while an SOC that is already set is kept.
     */
    public void setTimeBasePolicy(int position, String policy) {
        addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).policy = policy;

        if ("standby".equals(policy)) {
            addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).soc = "";
        }

        if (EmsDataManager.getInstance().isEms()) {
            if ("dischg".equals(policy)) {
                if (TextUtils.isEmpty(addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).soc)) {
                    addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).soc = "0";
                }
            } else if ("chg".equals(policy)) {
                if (TextUtils.isEmpty(addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).soc)) {
                    addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).soc = "100";
                }
            }
        }

        refreshData();
    }

    public void setTemplateName(String templateName) {
        addPolicyTemplateModel.templateModel.templateName = templateName;
    }

    /**
     * Cloud mode converts the template into the network request with the current uuid and name,
     * then calls update when editing and add otherwise; local mode sends the template to the
     * device keyed by uuid. Every path hides the loading dialog, and saveSuccessEvent fires only
     * on success.
     */
    public void saveData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            // The loading dialog is shown again on subscribe; both calls come before the request
            // runs.
            GetEmsStrategyTemplateListResponse templateListResponse = GetEmsStrategyTemplateListResponse.changeTemplateListResponse(addPolicyTemplateModel.templateModel, true);
            templateListResponse.setTemplateId(uuid);
            templateListResponse.setTemplateName(addPolicyTemplateModel.templateModel.templateName);

            if (isEdit) {
                // The request runs on the IO scheduler, and results return on the main thread for
                // UI work.
                EmsNetUtils.updateEmsStrategyTemplate(EmsDataManager.getInstance().getCloudEmsSn(), templateListResponse)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            loadingDialogState.hideLoadingDialog();
                            // Error code "0" means success; any other code shows the server
                            // message, but only when it is non-empty.
                            if ("0".equals(response.getError_code())) {
                                ToastUtils.showShort(R.string.local_set_success);
                                saveSuccessEvent.call();
                            } else {
                                if (!TextUtils.isEmpty(response.getError_msg())) {
                                    ToastUtils.showShort(response.getError_msg());
                                }
                            }
                        }, throwable -> {
                            // A request that errors shows a generic failure toast.
                            loadingDialogState.hideLoadingDialog();
                            ToastUtils.showShort(R.string.local_set_failed);
                        });
            } else {
                // Same handling as the update branch, but creates a new template.
                EmsNetUtils.addEmsStrategyTemplate(EmsDataManager.getInstance().getCloudEmsSn(), templateListResponse)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            loadingDialogState.hideLoadingDialog();
                            if ("0".equals(response.getError_code())) {
                                ToastUtils.showShort(R.string.local_set_success);
                                saveSuccessEvent.call();
                            } else {
                                if (!TextUtils.isEmpty(response.getError_msg())) {
                                    ToastUtils.showShort(response.getError_msg());
                                }
                            }
                        }, throwable -> {
                            loadingDialogState.hideLoadingDialog();
                            ToastUtils.showShort(R.string.local_set_failed);
                        });
            }
            // Returns so that the local device path below does not also run.
            return;
        }

        EmsEnergyBean energyBean = new EmsEnergyBean();
        // A single-entry map keyed by uuid marks which template is being written.
        Map<String, EmsEnergyBean.TemplatesBean> templates = new HashMap<>();
        templates.put(uuid, addPolicyTemplateModel.templateModel.changeTemplate(true));
        energyBean.setTemplates(templates);

        loadingDialogState.showLoadingDialog();
        // The first callback runs on success and the second on failure.
        EmsCmdManager.setEnergyConfig(context, new EmsConfigBean(energyBean), () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_success);
            saveSuccessEvent.call();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    /**
     * Value 1 (total power) is always offered; value 3 (phase mode) only when on-grid balance is
     * off.
     */
    public List<ValueBean> getExportLimitMode(Context context) {
        List<ValueBean> exportLimitMode = new ArrayList<>();

        exportLimitMode.add(new ValueBean(String.valueOf(1), context.getString(R.string.local_total_power_mode)));
        if (!getTemplateModel().enableOnGridBalance) {
            exportLimitMode.add(new ValueBean(String.valueOf(3), context.getString(R.string.local_phase_mode)));
        }

        return exportLimitMode;
    }

    /**
     * Labels are read through the top activity, so a foreground activity must exist when this
     * runs.
     */
    public static List<ValueBean> getDemandControlModeList() {
        List<ValueBean> demandControlModeList = new ArrayList<>();

        demandControlModeList.add(new ValueBean(String.valueOf(1), ActivityUtils.getTopActivity().getString(R.string.local_policy_power_limit)));
        demandControlModeList.add(new ValueBean(String.valueOf(2), ActivityUtils.getTopActivity().getString(R.string.local_limit_current)));

        return demandControlModeList;
    }

    /**
     * UI state for the editor: the section expansion flags, the template being edited, and
     * periodTime, the n+1 sorted boundaries that define the template's n periods.
     */
    public static final class AddPolicyTemplateModel {
        public boolean showPriority = true;
        public boolean showTimeBase = true;

        public TemplateModel templateModel = new TemplateModel();
        public List<TimeModel> periodTime = new ArrayList<>();
    }
}
