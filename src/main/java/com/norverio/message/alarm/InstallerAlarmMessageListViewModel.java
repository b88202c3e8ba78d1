/*
 * Holds the alarm list's filter in a single mutable ScreenModel and republishes that same instance
 * through alarmScreenLiveData after each setter, so observers always receive the whole current
 * filter. getAlarmType fills the device-type list, either with one fixed type for entry types 3
 * and 4 or from the server otherwise. It then selects every type and fires initTypeEvent.
 * getAlarmCountInfo and manualRefreshAlarm send the filter, plant and device through NetManager
 * and publish their results through countModelLiveData and manualRefreshAlarm. lceState tracks the
 * type-list load, and ldState drives the manual-refresh dialog.
 */
package com.norverio.message.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AlarmDeviceTypeBean;
import com.norverio.common.net.response.GetAlarmListCountInfoResponse;
import com.norverio.common.net.response.ListAlarmDeviceTypeResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.message.alarm.util.AlarmUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InstallerAlarmMessageListViewModel extends BaseViewModel {
    private MutableLiveData<ScreenModel> _alarmScreen = new MutableLiveData<>();
    public LiveData<ScreenModel> alarmScreenLiveData = _alarmScreen;
    /**
     * A shared instance that the activity also reads and mutates directly, so fields can change
     * between LiveData emissions.
     */
    public ScreenModel screenModel = new ScreenModel();
    public int enterType;

    public String plantUid;
    public String deviceSn;
    private MutableLiveData<CountModel> _countModel = new MutableLiveData<>();
    public LiveData<CountModel> countModelLiveData = _countModel;

    /**
     * Row index chosen in the level dialog; 0 means all levels.
     */
    public int selectPosition = 0;
    /**
     * Copied into screenModel.batteryType each time the device-type list is replaced.
     */
    public int selectBatteryType = 0;
    public MutableLiveData<Boolean> manualRefreshAlarm = new MutableLiveData<>();

    /**
     * One-shot events, so an observer that is attached again does not replay the last level or the
     * initialisation.
     */
    public SingleLiveEvent<Integer> alarmLevel = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> batteryType = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> initTypeEvent = new SingleLiveEvent<>();

    public void getAlarmType() {
        // Entry types 4 and 3 build one fixed type (2 and 1 respectively) locally with its display
        // name, select it and fire initTypeEvent without a request.
        if (enterType == 4) {
            screenModel.deviceTypes.add(new AlarmDeviceTypeBean(2,
                    AlarmUtils.getDeviceTypeString(ActivityUtils.getTopActivity(), 2), false));

            List<Integer> list = new ArrayList<>();
            list.add(2);
            setAlarmDeviceType(list);
            initTypeEvent.call();
        } else if (enterType == 3) {
            screenModel.deviceTypes.add(new AlarmDeviceTypeBean(1,
                    AlarmUtils.getDeviceTypeString(ActivityUtils.getTopActivity(), 1), false));
            List<Integer> list = new ArrayList<>();
            list.add(1);
            setAlarmDeviceType(list);
            initTypeEvent.call();
        } else {
            // Entry type 2 limits the type list to plantUid; every other type passes an empty
            // string.
            NetManager.getInstance().listAlarmDeviceType(((enterType == 2) ? plantUid : "")).startSub(new XYObserver<List<ListAlarmDeviceTypeResponse>>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    lceState.showLoading();
                }

                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    lceState.showError();
                }

                @Override
                public void onSuccess(List<ListAlarmDeviceTypeResponse> response) {
                    lceState.showContent();
                    // Cleared first so that a retry after an error replaces the types instead of
                    // appending to them.
                    screenModel.deviceTypes.clear();
                    List<Integer> list = new ArrayList<>();
                    for (ListAlarmDeviceTypeResponse bean : response) {
                        AlarmDeviceTypeBean bean1 = new AlarmDeviceTypeBean(bean.getAlarmDeviceType(), bean.getAlarmDeviceTypeName(), false);
                        screenModel.deviceTypes.add(bean1);
                        list.add(bean.getAlarmDeviceType());
                    }
                    // Every returned type starts selected, which makes isSelectAllType true.
                    setAlarmDeviceType(list);
                    initTypeEvent.call();
                }
            });
        }
    }

    public void getAlarmDeviceTypeCount() {
    }

    public void initTime() {
        screenModel.resetQueryDate();
    }

    /**
     * Formats a date as year-month-day by hand. Calendar.MONTH is zero-based, so month index 2
     * becomes 3 and is padded to 03, and day 7 is padded to 07.
     */
    private static String getDataStr(Calendar dateTime) {
        StringBuilder stringBuilder = new StringBuilder();
        int year = dateTime.get(Calendar.YEAR);
        int month = dateTime.get(Calendar.MONTH);
        int day = dateTime.get(Calendar.DATE);
        month += 1;
        stringBuilder.append(year)
                .append("-")
                .append(month < 10 ? "0" + month : month)
                .append("-")
                .append(day < 10 ? "0" + day : day);
        return stringBuilder.toString();
    }

    public void setAlarmLevel(int alarmLevel) {
        screenModel.alarmLevel = alarmLevel;
        _alarmScreen.setValue(screenModel);
        this.alarmLevel.setValue(alarmLevel);
    }

    /**
     * The list is final, so the selection is replaced in place; batteryType is also reset to
     * selectBatteryType before publishing.
     */
    public void setAlarmDeviceType(List<Integer> list) {
        screenModel.alarmDeviceTypeList.clear();
        screenModel.alarmDeviceTypeList.addAll(list);
        this.screenModel.batteryType = this.selectBatteryType;
        _alarmScreen.setValue(screenModel);
    }

    public void setBatteryType(int batteryType) {
        screenModel.batteryType = batteryType;
        _alarmScreen.setValue(screenModel);
        this.batteryType.setValue(batteryType);
    }

    /**
     * The search key is always replaced, but the dates change only when refreshTime is true;
     * hasFilter stays true from then on.
     */
    public void setFilterData(String key, boolean refreshTime, String startTime, String endTime) {
        screenModel.searchKey = key;
        //开始/结束时间
        if (refreshTime) {
            screenModel.queryStartDate = startTime;
            screenModel.queryEndDate = endTime;
        }
        screenModel.hasFilter = true;
        _alarmScreen.setValue(screenModel);
    }

    /**
     * Status 1 also switches off the date window through withQueryDate.
     */
    public void setAlarmStatus(int alarmStatus) {
        screenModel.alarmCommonState = alarmStatus;
        _alarmScreen.setValue(screenModel);
    }

    public void getAlarmCountInfo(){
        // On status 1 the date getters return empty strings, so no range is sent for that tab.
        NetManager.getInstance().getAlarmCountInfo(screenModel.alarmDeviceTypeList, screenModel.batteryType, screenModel.alarmLevel, screenModel.searchKey,
                plantUid, deviceSn, screenModel.getQueryStartDate(), screenModel.getQueryEndDate()).startSub(new XYObserver<GetAlarmListCountInfoResponse>(){

            @Override
            public void onSuccess(GetAlarmListCountInfoResponse response) {
                CountModel countModel = new CountModel();
                countModel.pendingCount = response.getUntreatedAlarmNum();
                countModel.inProcessCount = response.getProcessingAlarmNum();
                countModel.closedCount = response.getClosedAlarmNum();
                _countModel.setValue(countModel);
            }
        });
    }

    public void manualRefreshAlarm() {
        // Calls manualCloseAlarm for the plant and device with the loading dialog shown. On
        // success it sets manualRefreshAlarm, which makes the activity refresh its list.
        NetManager.getInstance().manualCloseAlarm(plantUid, deviceSn)
                .startSub(new XYObserver<Object>() {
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
                    public void onSuccess(Object t) {
                        manualRefreshAlarm.setValue(true);
                    }
                });
    }

    public static final class ScreenModel {
        public boolean hasFilter;
        //告警搜索内容
        public String searchKey;
        //开始时间
        public String queryStartDate;
        //结束时间
        public String queryEndDate;
        //设备类型筛选
        public final List<AlarmDeviceTypeBean> deviceTypes = new ArrayList<>();

        public final List<Integer> alarmDeviceTypeList = new ArrayList<>();
        //电池类型
        public int batteryType = 0;
        //告警等级
        public int alarmLevel = -1;

        public int alarmCommonState = 1;

        /**
         * Compares counts only; for example, 3 loaded types and 3 selected return true.
         */
        public boolean isSelectAllType() {
            return alarmDeviceTypeList.size() == deviceTypes.size();
        }

        /**
         * Returns the selected codes joined by commas, such as 1,2, or an empty string when every
         * type is selected.
         */
        public String getAlarmDeviceTypeString() {
            if (isSelectAllType()) return "";
            StringBuilder alarmDeviceTypeStr = new StringBuilder();
            for (int i : alarmDeviceTypeList) {
                if (alarmDeviceTypeStr.length() > 0) {
                    alarmDeviceTypeStr.append(",");
                }
                alarmDeviceTypeStr.append(i);
            }
            return alarmDeviceTypeStr.toString();
        }

        /**
         * The date range applies to every status except 1.
         */
        public boolean withQueryDate() {
            return alarmCommonState != 1;
        }

        /**
         * Today minus six days, so together with today as the end date the range spans seven
         * calendar days.
         */
        public String getDefaultStartDateString() {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -6);
            return getDataStr(calendar);
        }

        public String getDefaultEndDateString() {
            return getDataStr(Calendar.getInstance());
        }

        public void resetQueryDate() {
            queryStartDate = getDefaultStartDateString();
            queryEndDate = getDefaultEndDateString();
        }

        public String getQueryStartDate() {
            return withQueryDate() ? queryStartDate : "";
        }

        public String getQueryEndDate() {
            return withQueryDate() ? queryEndDate : "";
        }
    }

    /**
     * Counts filled by getAlarmCountInfo; the activity displays only pendingCount.
     */
    static final class CountModel {
        int pendingCount;
        int inProcessCount;
        int closedCount;
    }

    /**
     * Current tab code, -1 until the first switchTab; switchTab compares against it before doing
     * anything.
     */
    public int currentType = -1;
}
