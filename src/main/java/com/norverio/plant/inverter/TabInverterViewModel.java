/*
 * Holds the sort and filter state for an inverter list and loads that list page by page from the
 * network, turning each server bean into a display item and publishing the accumulated list
 * through LiveData. The setters change one shared ScreenModel and republish it, and
 * getInverterList reads that same model to build each request. A first-page load (preLoad false)
 * resets paging, clears the list and also starts a device statistics request, whose result goes to
 * a shared repository. Loading, content and no-more states are signalled through lceState and
 * ldState.
 */
package com.norverio.plant.inverter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.inverter.InverterBean;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.statistics.InverterStatisticsData;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetHomeDeviceStatisticsDataResponse;
import com.norverio.common.net.response.GetInverterListResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;
import com.norverio.plant.inverter.adapter.list.DeviceListItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 电站 Tab 逆变器
 */
public class TabInverterViewModel extends BaseViewModel {
    /**
     * Last page that loaded successfully; it changes only in onSuccess, so a failed next-page
     * request leaves it as is and a retry asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Also used as the end-of-data threshold: a response with fewer rows than this means there are
     * no more pages.
     */
    private int pageSize = 10;
    /**
     * Rows accumulate here across pages, and this same list instance is posted to _inverterList on
     * every load.
     */
    private final List<DeviceListItem> inverterList = new ArrayList<>();
    private final MutableLiveData<List<DeviceListItem>> _inverterList = new MutableLiveData<>();
    public LiveData<List<DeviceListItem>> inverterListLiveData = _inverterList;

    /**
     * Every setter changes this object and every request reads it; setScreenModel swaps in another
     * instance.
     */
    private ScreenModel screenModel = new ScreenModel();
    /**
     * Seeded with the initial model, so observers get the default criteria as soon as they
     * subscribe.
     */
    private final MutableLiveData<ScreenModel> _screenModel = new MutableLiveData<>(screenModel);
    public LiveData<ScreenModel> screenModelLiveData = _screenModel;

    public InverterStatisticsData inverterStatisticsData;

    /**
     * Running state and sort order do not count as screening here; see ScreenModel.isScreen.
     */
    public boolean isScreen() {
        return screenModel.isScreen();
    }

    /**
     * setValue republishes the same object after changing it, so observers are notified even
     * though the reference stays the same.
     */
    public void setOrderByIndex(String orderByIndex) {
        screenModel.orderByIndex = orderByIndex;
        _screenModel.setValue(screenModel);
    }

    /**
     * Through this setter the list holds at most one state; null clears it, so the request gets an
     * empty running-state string.
     */
    public void setRunningState(Integer runningState) {
        screenModel.runningState.clear();
        if (runningState != null) {
            screenModel.runningState.add(runningState);
        }
        _screenModel.setValue(screenModel);
    }

    public void setSearchKey(String searchKey) {
        screenModel.searchKey = searchKey;
        _screenModel.setValue(screenModel);
    }

    public String getOfficeId() {
        return screenModel.searchOfficeIdArr;
    }

    public void setOfficeId(String searchOfficeIdArr) {
        screenModel.searchOfficeIdArr = searchOfficeIdArr;
        _screenModel.setValue(screenModel);
    }

    /**
     * The given instance becomes the live model, so later setter calls change the caller's object
     * too.
     */
    public void setScreenModel(ScreenModel screenModel) {
        this.screenModel = screenModel;
        _screenModel.setValue(screenModel);
    }

    /**
     * preLoad true asks for the page after pageNo and appends; false asks for page 1 and replaces.
     * For example, after two successful pages pageNo is 2, so a preLoad call asks for page 3.
     */
    public void getInverterList(boolean preLoad) {
        NetManager.getInstance()
                .getInverterList(preLoad ? pageNo + 1 : 1,
                        pageSize,
                        screenModel.orderByIndex,
                        screenModel.getRunningStateString(),
                        screenModel.searchKey,
                        screenModel.getTypeString(),
                        screenModel.systemPowerLeast,
                        screenModel.systemPowerMost,
                        screenModel.searchOfficeIdArr)
                .startSub(new XYObserver<GetInverterListResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        lceState.showContent();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(GetInverterListResponse result) {
                        // Paging advances only once the data has arrived, matching the page number
                        // that was requested.
                        pageNo = preLoad ? pageNo + 1 : 1;
                        // A first-page load drops the old rows so that results from an earlier
                        // filter do not stay in the list.
                        if (!preLoad) {
                            inverterList.clear();
                        }
                        for (InverterBean bean : result.getList()) {
                            DeviceListItem.InverterInfo info = new DeviceListItem.InverterInfo();
                            info.inverterType = bean.getType();
                            info.inverterSn = bean.getDeviceSn();
                            info.alias = bean.getAliases();
                            // Current power is rounded, then a W unit is appended; the energy
                            // fields go through changeUnitKwh instead.
                            info.curPower = UnitUtils.concatUnitW(UnitUtils.getRoundString(bean.getPowerNow()));
                            info.todayPower = UnitUtils.changeUnitKwh(bean.getTodayEnergy());
                            info.totalPower = UnitUtils.changeUnitKwh(bean.getTotalEnergy());
                            // Keeps only the text before the first space, so a value of the form
                            // "date time" shows just its date part.
                            info.warrantyDate = UnitUtils.getDefaultString(bean.getWarrantyEndTime().split(" ")[0]);
                            info.todayEquivalentHours = bean.getTodayEquivalentHours(); //等效小时
                            info.inverterStatus = bean.getRunningState();
                            info.todayBatChgEnergy = UnitUtils.concatUnitKwh(bean.getTodayBatChgEnergy());
                            info.todayBatDisChgEnergy = UnitUtils.concatUnitKwh(bean.getTodayBatDisChgEnergy());
                            // Integer flags map to true only for the value 1; any other value
                            // gives false.
                            info.isCMPDevice = bean.getIfCMPDevice() == 1;
                            info.devicePic = bean.getDevicePic();
                            info.deviceStatus = UnitUtils.getDefaultString(bean.getDeviceStatus());
                            info.batteryDirection = bean.getBatteryDirection();
                            info.soc = UnitUtils.concatUnitPercent(bean.getBatEnergyPercent());
                            info.enableRemote = bean.getEnableRemote()==1;
                            inverterList.add(DeviceListItem.inverterInfo("", info,false));
                        }
                        _inverterList.setValue(inverterList);
                        // With pageSize 10, a response of 7 rows shows no-more; exactly 10 shows
                        // content, and if the next page then returns 0 rows, that load shows
                        // no-more.
                        if (result.getList().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                });
        // The statistics request starts right after the list request is issued, not after it
        // completes, so the two run independently.
        if (!preLoad)
            getInverterStatisticsData(); //设备统计总数，只在第一页加载
    }



    /**
     * 状态统计
     */
    private void getInverterStatisticsData(){
        // Runs without loading UI, and its result goes to Injection.statistics() rather than to
        // the inverterStatisticsData field.
        NetManager.getInstance()
                .getHomeDeviceStatisticsData()
                .startSub(new XYObserver<GetHomeDeviceStatisticsDataResponse>() {
                    @Override
                    public void onSuccess(GetHomeDeviceStatisticsDataResponse result) {
                        InverterStatisticsData bean = new InverterStatisticsData();
                        bean.deviceNumTotal = result.getDeviceNumTotal();
                        bean.deviceNumNormal = result.getDeviceNumNormal();
                        bean.deviceNumAlarm = result.getDeviceNumAlarm();
                        bean.deviceNumOffline = result.getDeviceNumOffline();
                        bean.deviceNumNotMonitor = result.getDeviceNumNotMonitor();
                        bean.deviceNormalRate = result.getDeviceNormalRate();
                        Injection.statistics().setInverterStatisticsData(bean); //设备统计总数
                    }
                });
    }


    /**
     * Sort and filter criteria for the list request; the two integer lists are sent as
     * comma-joined strings.
     */
    public static final class ScreenModel {
        //排序标识（1：创建时间由早到晚 2：创建时间由晚到早 3：当前功率由高到低 4：当前功率由低到高）
        public final static String ORDER_CREATE_DATE_EARLY = "1";
        public final static String ORDER_CREATE_DATE_LEAST = "2";
        public final static String ORDER_POWER_NOW_HIGH = "3";
        public final static String ORDER_POWER_NOW_LOW = "4";
        /**
         * Codes 15 and 16 sort by today's equivalent hours, high to low and low to high.
         */
        public final static String ORDER_HOURS_HIGH = "15";
        public final static String ORDER_HOURS_LOW = "16";

        //默认创建时间由晚到早
        public String orderByIndex = ORDER_CREATE_DATE_LEAST;
        /**
         * These lists are final, so callers change them in place, and reset clears them rather
         * than replacing them.
         */
        public final List<Integer> runningState = new ArrayList<>();
        public final List<Integer> type = new ArrayList<>();
        public String searchKey = "";
        public String systemPowerLeast = "";
        public String systemPowerMost = "";
        public String searchOfficeIdArr = "";


        /**
         * Restores the same defaults as the field initializers.
         */
        public void reset() {
            orderByIndex = ORDER_CREATE_DATE_LEAST;
            runningState.clear();
            type.clear();
            searchKey = "";
            systemPowerLeast = "";
            systemPowerMost = "";
            searchOfficeIdArr = "";
        }

        /**
         * True when a search key, an office id, a type or either power bound is set; running state
         * and sort order are not counted.
         */
        public boolean isScreen() {
            return isSearchKeyScreen() ||
                    isOfficeIdScreen() ||
                    isConditionScreen();
        }

        public boolean isConditionScreen() {
            return !type.isEmpty() ||
                    !TextUtils.isEmpty(systemPowerLeast) ||
                    !TextUtils.isEmpty(systemPowerMost);
        }

        public boolean isSearchKeyScreen() {
            return !TextUtils.isEmpty(searchKey);
        }

        public boolean isOfficeIdScreen() {
            return !TextUtils.isEmpty(searchOfficeIdArr);
        }

        public String getRunningStateString() {
            return getListString(runningState);
        }

        public String getTypeString() {
            return getListString(type);
        }

        /**
         * Joins values with commas and no trailing separator: [1, 3] gives "1,3", and an empty
         * list gives "".
         */
        private String getListString(List<Integer> list) {
            StringBuilder builder = new StringBuilder();
            for (Integer integer : list) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(integer);
            }
            return builder.toString();
        }

        /**
         * An unknown index returns ""; a null index throws NullPointerException, because a switch
         * on a String dereferences it.
         */
        public static String getOrderByIndexName(Context context, String orderByIndex) {
            switch (orderByIndex) {
                case ORDER_CREATE_DATE_EARLY: //创建时间由早到晚
                    return context.getString(R.string.common_battery_create_date_early);
                case ORDER_CREATE_DATE_LEAST: //创建时间由晚到早
                    return context.getString(R.string.common_battery_create_date_least);
                case ORDER_POWER_NOW_HIGH: //当前功率由高到低
                    return context.getString(R.string.common_plant_system_power_high);
                case ORDER_POWER_NOW_LOW: //当前功率由低到高
                    return context.getString(R.string.common_plant_system_power_low);
                case ORDER_HOURS_HIGH: //当日等效小时由高到低
                    return context.getString(R.string.common_highest_equivalent_hours);
                case ORDER_HOURS_LOW: //当日等效小时由低到高
                    return context.getString(R.string.common_lowest_equivalent_hours);
            }
            return "";
        }
    }
}
