/*
 * Holds the form state of one usage habit and is the single place the edit screen reads and
 * writes. Every mutator ends with notifyChange, which posts the view model itself through
 * modelLiveData so the screen redraws all fields. Editing fills the fields from the server:
 * weekdays come from a comma string, and the time slot and appliance ids come from a JSON array
 * with one slot. save first clears the fields that do not belong to the chosen type, then calls
 * update or add, and both paths end in saveSuccessEvent through a shared observer.
 */
package com.norverio.energy.saving;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AddElectricUsageBean;
import com.norverio.common.net.response.DeviceElectricUsageBean;
import com.norverio.common.net.response.ElectricalAppliancesBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.energy.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One electricity usage habit of a device: the appliances used, on which days (repeated weekdays,
 * type 0, or a date range, type 1) and in which time slot.
 */
public class UsageElectricitySettingViewModel extends BaseViewModel {
    /**
     * These values are also sent to the server as the habit's type, and the loaded type is stored
     * unchanged.
     */
    public static final int TYPE_WEEK = 0;
    public static final int TYPE_DATE = 1;

    public String plantUid;
    public String deviceSn;
    /**
     * 0 adds a habit, 1 edits usageId.
     */
    public int enterType;
    public String usageId;

    /**
     * Text fields start as "" rather than null, so check can call trim and compareTo on them
     * directly.
     */
    public String name = "";
    public int type = TYPE_WEEK;
    /**
     * Days of the week, 1 Monday to 7 Sunday, kept sorted.
     */
    public final List<Integer> weekNos = new ArrayList<>();
    /**
     * An empty string means not chosen yet; check tests for exactly that.
     */
    public String startDate = "";
    public String endDate = "";
    public String beginTime = "";
    public String endTime = "";
    /**
     * Ids of the chosen appliances. They are filled from the picker or from a loaded time slot,
     * and only the order matters to the saved JSON.
     */
    public final List<Integer> appliancesIds = new ArrayList<>();
    /**
     * Null until the appliance list request succeeds.
     */
    public List<ElectricalAppliancesBean> appliancesList;

    /**
     * Posted whenever a field changes, so the screen shows the current values.
     */
    public MutableLiveData<UsageElectricitySettingViewModel> modelLiveData = new MutableLiveData<>();
    public SingleLiveEvent<Void> saveSuccessEvent = new SingleLiveEvent<>();

    public void notifyChange() {
        // The same object is posted each time; LiveData still notifies observers on every
        // setValue, which must run on the main thread.
        modelLiveData.setValue(this);
    }

    public void toggleWeekNo(int weekNo) {
        if (weekNos.contains(weekNo)) {
            // Boxing makes this remove the value, not the element at that index; remove(3) would
            // drop the fourth entry instead.
            weekNos.remove(Integer.valueOf(weekNo));
        } else {
            weekNos.add(weekNo);
            // Sorting after each add keeps the saved string ascending: clicking 5, then 1, then 3
            // gives "1,3,5".
            Collections.sort(weekNos);
        }
        notifyChange();
    }

    public void setSelectedAppliances(List<ElectricalAppliancesBean> selected) {
        // The new selection replaces the old one completely.
        appliancesIds.clear();
        for (ElectricalAppliancesBean bean : selected) {
            appliancesIds.add(bean.getAppliancesId());
        }
        notifyChange();
    }

    /**
     * Names of the chosen appliances joined with ", ", in the order of the appliance list.
     */
    public String getAppliancesNames() {
        StringBuilder builder = new StringBuilder();
        if (appliancesList != null) {
            for (ElectricalAppliancesBean bean : appliancesList) {
                // Ids not found in the loaded list are skipped. With ids [3, 1] and the list order
                // 1, 2, 3, the result is "name1, name3".
                if (appliancesIds.contains(bean.getAppliancesId())) {
                    if (builder.length() > 0) builder.append(", ");
                    builder.append(bean.getAppliancesName());
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns the message of the first missing or wrong value, or 0 when the habit can be saved.
     * Dates are "yyyy-MM-dd" and times "HH:mm", so text order is time order.
     */
    public int check() {
        // A name made only of spaces counts as missing.
        if (TextUtils.isEmpty(name.trim())) {
            return R.string.common_please_enter_habit_name;
        }
        if (appliancesIds.isEmpty()) {
            return R.string.common_please_select_appliances;
        }
        if (type == TYPE_WEEK) {
            if (weekNos.isEmpty()) {
                return R.string.common_please_select_week;
            }
        } else {
            if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                return R.string.common_please_select_date;
            }
            // Equal start and end dates pass, which gives a one-day range.
            if (startDate.compareTo(endDate) > 0) {
                return R.string.common_start_time_cant_bigger_end_time;
            }
        }
        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
            return R.string.common_please_select_start_time;
        }
        // Equal times fail here, unlike equal dates, so a slot must have a positive length:
        // "08:00" to "10:30" passes, while "10:30" to "10:30" does not.
        if (beginTime.compareTo(endTime) >= 0) {
            return R.string.common_start_time_cant_bigger_end_time;
        }
        return 0;
    }

    /**
     * For example [{"beginTime":"08:00","endTime":"10:30","appliancesIds":[1,3]}].
     */
    public String getTimeslotSplitJson() {
        JsonObject slot = new JsonObject();
        // Only one slot is written, and every chosen appliance is attached to it.
        slot.addProperty("beginTime", beginTime);
        slot.addProperty("endTime", endTime);
        JsonArray ids = new JsonArray();
        for (Integer id : appliancesIds) {
            ids.add(id);
        }
        slot.add("appliancesIds", ids);
        JsonArray array = new JsonArray();
        array.add(slot);
        return array.toString();
    }

    public String getWeekNosString() {
        // For example, [1, 3, 5] becomes "1,3,5", and an empty list becomes "".
        return TextUtils.join(",", weekNos);
    }

    public void getElectricalAppliancesList() {
        // This request has no loading or error handling; if it fails, appliancesList stays null
        // and no names are shown.
        NetManager.getInstance().getElectricalAppliancesList(plantUid).startSub(new XYObserver<List<ElectricalAppliancesBean>>() {
            @Override
            public void onSuccess(List<ElectricalAppliancesBean> data) {
                appliancesList = data;
                notifyChange();
            }
        });
    }

    public void getDeviceElectricUsageHabit() {
        NetManager.getInstance().getDeviceElectricUsageHabit(usageId).startSub(new XYObserver<DeviceElectricUsageBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(DeviceElectricUsageBean data) {
                // A null answer leaves the form unchanged and does not redraw it.
                if (data == null) return;
                name = data.getName() == null ? "" : data.getName();
                type = data.getType();
                startDate = data.getStartDate() == null ? "" : data.getStartDate();
                endDate = data.getEndDate() == null ? "" : data.getEndDate();
                weekNos.clear();
                if (!TextUtils.isEmpty(data.getWeekNos())) {
                    // "1, 3" parses to [1, 3] because each piece is trimmed; the order is kept as
                    // the server sent it.
                    for (String weekNo : data.getWeekNos().split(",")) {
                        weekNos.add(Integer.parseInt(weekNo.trim()));
                    }
                }
                // Reading the slot also replaces the chosen appliance ids.
                readTimeslot(data.getTimeslotSplitJson());
                notifyChange();
            }
        });
    }

    private void readTimeslot(String json) {
        appliancesIds.clear();
        // With no slot data the appliance list ends up empty, while beginTime and endTime keep
        // their current values.
        if (TextUtils.isEmpty(json)) return;
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        if (array.size() == 0) return;
        // Only the first slot is read, to match the single slot that getTimeslotSplitJson writes.
        JsonObject slot = array.get(0).getAsJsonObject();
        // The slot is expected to have both beginTime and endTime.
        beginTime = slot.get("beginTime").getAsString();
        endTime = slot.get("endTime").getAsString();
        if (slot.has("appliancesIds")) {
            for (JsonElement id : slot.getAsJsonArray("appliancesIds")) {
                appliancesIds.add(id.getAsInt());
            }
        }
    }

    public void save() {
        // Fields of the type not in use are sent as "". For example, a weekly habit sends empty
        // dates even if dates were picked earlier.
        String start = type == TYPE_DATE ? startDate : "";
        String end = type == TYPE_DATE ? endDate : "";
        String weeks = type == TYPE_WEEK ? getWeekNosString() : "";
        if (enterType == 1) {
            // Editing sends usageId and adding does not; both send the trimmed name.
            NetManager.getInstance().updateDeviceElectricUsageHabit(plantUid, deviceSn, usageId, name.trim(), type, start, end, weeks, getTimeslotSplitJson())
                    .startSub(new SaveObserver<>());
        } else {
            NetManager.getInstance().addDeviceElectricUsageHabit(plantUid, deviceSn, name.trim(), type, start, end, weeks, getTimeslotSplitJson())
                    .startSub(new SaveObserver<AddElectricUsageBean>());
        }
    }

    /**
     * One observer serves both requests. It shows the loading dialog for the request's whole life
     * and ignores the response body, signalling success only.
     */
    private class SaveObserver<T> extends XYObserver<T> {
        @Override
        public void onStart(Disposable d) {
            super.onStart(d);
            ldState.showLoadingDialog();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            ldState.hideLoadingDialog();
        }

        @Override
        public void onSuccess(T data) {
            saveSuccessEvent.call();
        }
    }
}
