/*
 * Edits a time-of-use schedule as a run of periods reaching from TemplateModel.TIME_MODEL_MIN to
 * TIME_MODEL_MAX, each with its own policy, power and SOC. Two lists are kept in step: the period
 * objects, and a boundary list holding each period's start plus the last period's end. Adding,
 * removing and editing change the boundaries first. refreshPeriodList then copies them back into
 * every period's start and end, so neighbouring periods share one boundary. checkData validates
 * the periods and shows a toast for the first problem it finds.
 */
package com.norverio.connection.m2.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.workmode.TimeModel;
import com.norverio.connection.ble.fragment.store.workmode.WorkModeUtils;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.TimeBasePeriod;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.policy.template.AddPolicyTemplateViewModel;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeOfUsePolicyValue {
    /**
     * The periods live in templateModel.timeBasePeriodList and the boundaries in periodTime. Each
     * method here keeps periodTime one entry longer than the period list: entry i is period i's
     * start and entry i + 1 is its end.
     */
    public AddPolicyTemplateViewModel.AddPolicyTemplateModel addPolicyTemplateModel = new AddPolicyTemplateViewModel.AddPolicyTemplateModel();

    public TimeOfUsePolicyValue() {
        setTimePeriodList(new ArrayList<>());
    }

    /**
     * A null or empty list falls back to one period from MIN to MAX. Otherwise the given period
     * objects themselves are stored, so the later start and end rewrites also reach the caller's
     * objects. periodTime is rebuilt from each start plus only the last end, so the given list's
     * other end times are dropped.
     */
    public void setTimePeriodList(List<TimeBasePeriod> timePeriodList) {
        if (timePeriodList == null || timePeriodList.isEmpty()) {
            List<TimeBasePeriod> periodList = new ArrayList<>();
            TimeBasePeriod period = new TimeBasePeriod();
            period.startTime = TemplateModel.TIME_MODEL_MIN;
            period.endTime = TemplateModel.TIME_MODEL_MAX;
            periodList.add(period);
            addPolicyTemplateModel.templateModel.timeBasePeriodList.clear();
            addPolicyTemplateModel.templateModel.timeBasePeriodList.addAll(periodList);
        } else {
            addPolicyTemplateModel.templateModel.timeBasePeriodList.clear();
            addPolicyTemplateModel.templateModel.timeBasePeriodList.addAll(timePeriodList);
        }
        addPolicyTemplateModel.periodTime.clear();
        for (int i = 0; i < addPolicyTemplateModel.templateModel.timeBasePeriodList.size(); i++) {
            addPolicyTemplateModel.periodTime.add(addPolicyTemplateModel.templateModel.timeBasePeriodList.get(i).startTime);
        }
        addPolicyTemplateModel.periodTime.add(addPolicyTemplateModel.templateModel.timeBasePeriodList.get(addPolicyTemplateModel.templateModel.timeBasePeriodList.size() - 1).endTime);
    }

    /**
     * Passes this object itself, not a copy, together with the callback to the InfoItem factory.
     */
    public InfoItem toInfoItem(ICallback<Void> iCallback) {
        return InfoItem.emsPolicyTimePolicyItem(this, iCallback);
    }

    /**
     * 是否可以添加时间段
     */
    public boolean canAddTime() {
        // Capped at 12 periods, so periodTime holds at most 12 boundaries whenever addTime runs.
        return addPolicyTemplateModel.templateModel.timeBasePeriodList.size() < 12;
    }

    /**
     * 是否可以删除时间段
     */
    public boolean canDeleteTime() {
        return addPolicyTemplateModel.templateModel.timeBasePeriodList.size() > 1;
    }

    public void addTime() {
        if (canAddTime()) {
            TimeBasePeriod timeBasePeriod = new TimeBasePeriod();
            addPolicyTemplateModel.templateModel.timeBasePeriodList.add(timeBasePeriod);

            // Tries whole hours from 24 down to 0 and keeps the first one that periodTime does not
            // already contain. There are 25 candidate hours and at most 12 boundaries, so one is
            // always found. For example, if the only boundaries are MIN and a MAX equal to
            // TimeModel(24, 0), the new boundary is 23:00 and the schedule splits at 23:00.
            for (int i = 24; i >= 0; i--) {
                if (!addPolicyTemplateModel.periodTime.contains(new TimeModel(i, 0))) {
                    addPolicyTemplateModel.periodTime.add(new TimeModel(i, 0));
                    break;
                }
            }
            Collections.sort(addPolicyTemplateModel.periodTime, (o1, o2) -> o1.getTimeString().compareTo(o2.getTimeString()));
            // The new hour may sort outside the current range, so the first and last boundaries
            // are forced back to MIN and MAX to keep the schedule's outer edges.
            if (!TemplateModel.TIME_MODEL_MIN.equals(addPolicyTemplateModel.periodTime.get(0))) {
                addPolicyTemplateModel.periodTime.set(0, TemplateModel.TIME_MODEL_MIN);
            }
            if (!TemplateModel.TIME_MODEL_MAX.equals(addPolicyTemplateModel.periodTime.get(addPolicyTemplateModel.periodTime.size() - 1))) {
                addPolicyTemplateModel.periodTime.set(addPolicyTemplateModel.periodTime.size() - 1, TemplateModel.TIME_MODEL_MAX);
            }

        }
        refreshPeriodList(addPolicyTemplateModel.templateModel.timeBasePeriodList, addPolicyTemplateModel.periodTime);
    }

    /**
     * Writes boundary i and i + 1 into period i. timeList must be at least one entry longer than
     * cur, or get(i + 1) throws IndexOutOfBoundsException.
     */
    public void refreshPeriodList(List<TimeBasePeriod> cur, List<TimeModel> timeList) {
        for (int i = 0; i < cur.size(); i++) {
            cur.get(i).startTime = timeList.get(i);
            cur.get(i).endTime = timeList.get(i + 1);
        }
    }

    /**
     * Removes the period together with its start boundary, so the previous period now ends where
     * the removed one ended. With boundaries 00:00, 08:00, 18:00, 24:00, removing position 1 drops
     * 08:00 and period 0 becomes 00:00 to 18:00. When only one period is left, nothing is removed.
     */
    public void removeTimeBasePolicy(int position) {
        if (canDeleteTime()) {
            addPolicyTemplateModel.templateModel.timeBasePeriodList.remove(position);
            addPolicyTemplateModel.periodTime.remove(position);

            // Removing the first period removes the opening boundary, so the next boundary is
            // reset to WorkModeUtils.TIME_MODEL_MIN and the new first period starts at the
            // minimum.
            if (position == 0) {
                addPolicyTemplateModel.periodTime.set(0, WorkModeUtils.TIME_MODEL_MIN);
            } else if (position > addPolicyTemplateModel.periodTime.size()) {
                addPolicyTemplateModel.periodTime.set(position - 1, WorkModeUtils.TIME_MODEL_MAX);
            }
        }
        refreshPeriodList(addPolicyTemplateModel.templateModel.timeBasePeriodList, addPolicyTemplateModel.periodTime);
    }

    /**
     * Moves one shared boundary, so the neighbouring period's end or start moves with it. A start
     * edit must fall strictly between the boundaries on either side. An end edit writes boundary
     * position + 1; it must be later than the period's start (checked only above position 0) and
     * earlier than the next boundary. A refused time returns without refreshing. For example, with
     * 00:00, 08:00, 18:00, 24:00, a start of 20:00 for period 1 is refused because it is not
     * before 18:00.
     */
    public void editTime(boolean isStartTime, int position, int hour, int min) {
        TimeModel t = new TimeModel(hour, min);
        if (isStartTime) {
            if (position > 0 && t.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(position - 1).getTimeString()) <= 0) {
                return;
            }
            if (position < addPolicyTemplateModel.periodTime.size() - 1 && t.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(position + 1).getTimeString()) >= 0) {
                return;
            }
            addPolicyTemplateModel.periodTime.set(position, t);
        } else {
            if (position > 0 && t.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(position).getTimeString()) <= 0) {
                return;
            }
            if (position < addPolicyTemplateModel.periodTime.size() - 2 && t.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(position + 2).getTimeString()) >= 0) {
                return;
            }
            addPolicyTemplateModel.periodTime.set(position + 1, t);
        }
        refreshPeriodList(addPolicyTemplateModel.templateModel.timeBasePeriodList, addPolicyTemplateModel.periodTime);
    }


    /**
     * "standby" clears the SOC. In EMS mode, a "chg" or "dischg" period with no SOC gets "100" or
     * "0" respectively, while an SOC already entered is kept.
     */
    public void setTimeBasePolicy(int position, String data) {
        addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).policy = data;
        if ("standby".equals(data)) {
            addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).soc = "";
        }
        if (EmsDataManager.getInstance().isEms()) {
            if ("dischg".equals(data)) {
                if (TextUtils.isEmpty(addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).soc)) {
                    addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).soc = "0";
                }
            } else if ("chg".equals(data)) {
                if (TextUtils.isEmpty(addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).soc)) {
                    addPolicyTemplateModel.templateModel.timeBasePeriodList.get(position).soc = "100";
                }
            }
        }
    }

    /**
     * Stops at the first invalid period and shows a toast. Power is required only for chg and
     * dischg and must lie within the template's min and max. SOC is checked only when the template
     * supports time-based SOC and it is enabled. A power of only "." is out of range; other
     * non-numeric text makes parseDouble throw.
     */
    public boolean checkData() {
        for (TimeBasePeriod p : addPolicyTemplateModel.templateModel.timeBasePeriodList) {
            if (TextUtils.isEmpty(p.policy)) {
                ToastUtils.showShort(R.string.local_please_select_policy);
                return false;
            } else {
                if ("chg".equals(p.policy) || "dischg".equals(p.policy)) {
                    if (TextUtils.isEmpty(p.power)) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_please_input_time_base_power));
                        return false;
                    } else {
                        // The "." test and, below, the empty SOC test come first, so the ||
                        // short-circuit keeps those strings away from parseDouble, which throws on
                        // them.
                        if (".".equals(p.power)
                                || Double.parseDouble(p.power) > Double.parseDouble(addPolicyTemplateModel.templateModel.getPeriodPowerMax())
                                || Double.parseDouble(p.power) < Double.parseDouble(addPolicyTemplateModel.templateModel.getPeriodPowerMin())) {
                            ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_time_base_power_error));
                            return false;
                        }
                    }
                    if (TemplateModel.withTimeBaseSoc() && addPolicyTemplateModel.templateModel.timeShareSocEnable) {
                        if (TextUtils.isEmpty(p.soc)
                                || Double.parseDouble(p.soc) > Double.parseDouble(addPolicyTemplateModel.templateModel.getPeriodSocMax())
                                || Double.parseDouble(p.soc) < Double.parseDouble(addPolicyTemplateModel.templateModel.getPeriodSocMin())) {
                            ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_time_base_soc_error));
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
