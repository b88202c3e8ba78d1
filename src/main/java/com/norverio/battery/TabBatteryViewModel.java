/*
 * Backs a paged battery list screen. getBatteryList builds a request from the current ScreenModel
 * filters, maps each returned item into a BatteryModel and publishes the growing list through
 * batteryListLiveData. A refresh (isLoadMore false) asks for page 1, clears the list on success
 * and also fetches summary statistics, which go to the shared statistics store. A load-more asks
 * for the page after pageNo and appends to the list. The filter setters change the one ScreenModel
 * instance in place and post it again, so screenModelLiveData observers see each change, but no
 * request is sent until getBatteryList is called again.
 */
package com.norverio.battery;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.statistics.BatteryStatisticsData;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetBatteryListResponse;
import com.norverio.common.net.response.GetHomeBatteryStatisticsDataResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 电池列表tap类型的viewmodel
 */

public class TabBatteryViewModel extends BaseViewModel {

    /**
     * Last page that loaded successfully. It only advances inside onSuccess, so a failed load-more
     * leaves it unchanged and the next attempt asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Sent with every request and also used as the threshold for detecting the last page.
     */
    private int pageSize = 10;

    public BatteryStatisticsData batteryStatisticsData;

    /**
     * Rows collected across pages. This same instance is posted to _batteryList each time, so
     * observers hold a list that this class keeps changing.
     */
    private final List<BatteryModel> batteryList =  new ArrayList<>();
    private final MutableLiveData<List<BatteryModel>> _batteryList = new MutableLiveData<>();
    public LiveData<List<BatteryModel>> batteryListLiveData = _batteryList;

    /**
     * Current filter state; the LiveData below starts with this same instance.
     */
    private ScreenModel screenModel = new ScreenModel();
    private final MutableLiveData<ScreenModel> _screenModel = new MutableLiveData<>(screenModel);
    public LiveData<ScreenModel> screenModelLiveData = _screenModel;

    public void setOrderByIndex(String orderByIndex) {
        screenModel.orderByIndex = orderByIndex;
        // Posting the same changed object again is what notifies observers, because
        // LiveData.setValue dispatches even when the reference is unchanged.
        _screenModel.setValue(screenModel);
    }

    public void setRunningState(Integer runningState) {
        // Running state is single-select here: the list is cleared and at most one value is kept,
        // so null means no running-state filter.
        screenModel.runningState.clear();
        if(runningState != null) {
            screenModel.runningState.add(runningState);
        }
        _screenModel.setValue(screenModel);
    }

    public void setSearchKey(String searchKey) {
        screenModel.searchKey = searchKey;
        _screenModel.setValue(screenModel);
    }

    public String getOfficeId(){
        return screenModel.searchOfficeIdArr;
    }

    public void setOfficeId(String officeId){
        screenModel.searchOfficeIdArr = officeId;
        _screenModel.setValue(screenModel);
    }

    /**
     * Replaces the instance outright, so later setters change the new object; pageNo is not
     * touched here.
     */
    public void setScreenModel(ScreenModel screenModel) {
        this.screenModel = screenModel;
        _screenModel.setValue(screenModel);
    }

    /**
     * Delegates to ScreenModel.isScreen, which ignores runningState and orderByIndex.
     */
    public boolean isScreen(){
       return screenModel.isScreen();
    }

    public void getBatteryList(boolean isLoadMore) {
        // Example: with pageNo 3, a load-more requests page 4 and a refresh requests page 1.
        // pageNo itself is updated only once the response succeeds.
        int nextPage = pageNo;
        if (isLoadMore) {
            nextPage += 1;
        }else {
            nextPage = 1;
        }
        // The comma-joined filter strings come from getListString, so an empty filter list is sent
        // as an empty string.
        NetManager.getInstance().getBatteryList(nextPage, pageSize,
                screenModel.orderByIndex,
                screenModel.getRunningStateString(),
                screenModel.searchKey,
                screenModel.getInstallTypeString(),
                screenModel.batteryCapacityLeast,
                screenModel.batteryCapacityMost,
                screenModel.searchOfficeIdArr)
                .startSub(new XYObserver<GetBatteryListResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Both the page state and the dialog show loading at start; onFinish
                        // reverts both.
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
                    public void onSuccess(GetBatteryListResponse response) {
                        // Follows the same rule as nextPage above: 3 becomes 4 on load-more, and
                        // any value becomes 1 on refresh.
                        pageNo = isLoadMore ? pageNo + 1 : 1;
                        if (!isLoadMore) {
                            // Clearing only after success keeps the old rows in place if a refresh
                            // fails.
                            batteryList.clear();
                        }
                        for (GetBatteryListResponse.ListBean listBean : response.getList()) {
                            BatteryModel batteryModel = new BatteryModel();
                            batteryModel.model = UnitUtils.getDefaultString(listBean.getBatModel());
                            batteryModel.bmsSoftwareVersion = UnitUtils.getDefaultString(listBean.getBmsSoftwareVersion());
                            // Only the text before the first space of each warranty time is kept.
                            batteryModel.warrantyStart =
                                    UnitUtils.getDefaultString(listBean.getWarrantyStartTime().split(" ")[0]);
                            batteryModel.warrantyEnd =
                                    UnitUtils.getDefaultString(listBean.getWarrantyEndTime().split(" ")[0]);
                            batteryModel.sn = listBean.getBatSn();
                            batteryModel.status = listBean.getRunningState();
                            batteryModel.installType = listBean.getBatInstallType();
                            // isHighVolt is true only when batteryType equals 2.
                            batteryModel.isHighVolt = listBean.getBatteryType() == 2;
                            batteryModel.offlineGray = listBean.getOfflineGray();
                            batteryModel.batHeatFilmStatus = listBean.getBatHeatFilmStatus();
                            batteryModel.batHeatFilmStatusName = listBean.getBatHeatFilmStatusName();
                            batteryList.add(batteryModel);
                        }
                        _batteryList.setValue(batteryList);
                        // A short page marks the end: with pageSize 10, a response of 7 items
                        // shows no-more, while exactly 10 keeps loading enabled even if the next
                        // page turns out empty.
                        if (response.getList().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }

                });

        // Statistics reload only on refresh, not on paging. This request is fired right after the
        // list request without waiting for it.
        if (!isLoadMore) {
            getBatteryStatisticsData();
        }

    }

    private void getBatteryStatisticsData() {
        NetManager.getInstance().getHomeBatteryStatisticsData()
                .startSub(new XYObserver<GetHomeBatteryStatisticsDataResponse>() {

                    // This observer overrides no start or finish hooks, so it drives no loading
                    // UI.
                    @Override
                    public void onSuccess(GetHomeBatteryStatisticsDataResponse response) {
                        BatteryStatisticsData data = new BatteryStatisticsData();
                        data.batteryNumTotal = response.getBatteryNumTotal();
                        data.batteryNumCharging = response.getBatteryNumCharging();
                        data.batteryNumFullyCharged = response.getBatteryNumFullyCharged();
                        data.batteryNumDischarge = response.getBatteryNumDischarge();
                        data.batteryNumStandby = response.getBatteryNumStandby();
                        data.batteryNumOffline = response.getBatteryNumOffline();
                        data.batteryOnlineRate = response.getBatteryOnlineRate();
                        // The result goes to the shared statistics store from
                        // Injection.statistics().
                        Injection.statistics().setBatteryStatisticsData(data);
                    }
                });
    }

    /**
     * Filter and sort criteria sent with each list request; an empty string or empty list means
     * that criterion is not applied.
     */
    public static final  class ScreenModel {

        public static final String ORDER_CREATE_DATE_EARLY = "1";
        public static final String ORDER_CREATE_DATE_LEAST = "2";

        // 默认排序
        public String orderByIndex = ORDER_CREATE_DATE_LEAST;
        /**
         * Both lists are final, so their contents change while the reference stays fixed.
         */
        public final List<Integer> runningState  = new ArrayList<>();
        public final List<Integer> installType  = new ArrayList<>();
        public String searchKey = "";
        public String batteryCapacityLeast = "";
        public String batteryCapacityMost = "";
        public String searchOfficeIdArr = "";

        /**
         * Restores the defaults without posting anything; observers only hear of it through
         * setScreenModel or one of the setters.
         */
        public void reset() {
            orderByIndex = ORDER_CREATE_DATE_LEAST;
            runningState.clear();
            installType.clear();
            searchKey = "";
            batteryCapacityLeast = "";
            batteryCapacityMost = "";
            searchOfficeIdArr = "";
        }

        /**
         * True when a search key, office id, install type or either capacity bound is set.
         */
        public boolean isScreen(){
            return isSearchKeyScreen() || isOfficeIdScreen() || isConditionScreen();
        }

        public boolean isConditionScreen(){
            return !installType.isEmpty()
                    || !TextUtils.isEmpty(batteryCapacityLeast)
                    || !TextUtils.isEmpty(batteryCapacityMost);
        }

        public boolean isSearchKeyScreen(){
            return !TextUtils.isEmpty(searchKey);
        }

        public boolean isOfficeIdScreen(){
            return !TextUtils.isEmpty(searchOfficeIdArr);
        }

        public String getRunningStateString() {
            return getListString(runningState);
        }

        public String getInstallTypeString() {
            return getListString(installType);
        }

        /**
         * Joins values with commas and no spaces: [1, 3] gives "1,3", and an empty list gives "".
         */
        private String getListString(List<Integer> arr){
            StringBuilder sb = new StringBuilder();
            for (Integer i : arr) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(i);
            }
            return sb.toString();
        }

        /**
         * Maps a sort code to its display label; any code other than the two constants yields an
         * empty string.
         */
        public static String getOrderByIndexName(Context context, String orderByIndex) {
            switch (orderByIndex) {
                case ORDER_CREATE_DATE_EARLY:
                    return context.getString(R.string.common_battery_create_date_early);
                case ORDER_CREATE_DATE_LEAST:
                    return context.getString(R.string.common_battery_create_date_least);
            }

            return "";
        }
    }

    /**
     * Flat display row for one battery, filled in onSuccess from one response item.
     */
    static final class BatteryModel {
        public String sn;
        public String model;
        public String bmsSoftwareVersion;
        public String warrantyStart;
        public String warrantyEnd;
        public int status;
        public int installType;
        public boolean isHighVolt;
        public int offlineGray;
        public String batHeatFilmStatus;
        public String batHeatFilmStatusName;
    }
}
