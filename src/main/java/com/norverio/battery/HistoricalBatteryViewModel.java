/*
 * Loads the selected plant's battery history page by page from the network and exposes it as one
 * accumulated list. getBatteryListData asks for page 1 or pageNo + 1 with pageSize rows. It
 * reports start, failure and success through lceState. On success it maps each record into a flat
 * BatteryModel, then replaces or appends to batteryList before publishing it. pageNo only advances
 * after a successful load-more, so a failed next-page request is retried with the same page
 * number.
 */
package com.norverio.battery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetBatteryListResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HistoricalBatteryViewModel extends BaseViewModel {

    /**
     * Cleared on the first success. The activity reads it to choose between its status layout and
     * its refresh-layout handling.
     */
    public boolean isFirst = true;
    public int pageNo = 1;
    public int pageSize = 10;

    /**
     * The backing list is kept across pages and published as the same instance each time.
     */
    private final List<BatteryModel> batteryList = new ArrayList<>();
    private final MutableLiveData<List<BatteryModel>> _batteryList = new MutableLiveData<>();
    public LiveData<List<BatteryModel>> batteryListLiveData = _batteryList;


    public void getBatteryListData(boolean isLoadMore) {
        PlantBasicInfo selectPlant = Injection.shareData().getSelectPlantInfo().getValue();
        // With no plant selected, the method returns without a request and without posting any
        // state, so a running refresh indicator is not finished by the observer.
        if (selectPlant == null) {
            return;
        }


        // Example: with pageNo 3, a load-more asks for page 4 and a refresh asks for page 1.
        // pageNo itself stays at 3 until the response succeeds.
        NetManager.getInstance().getBatteryListData(selectPlant.getPlantUid(), 5, isLoadMore ? (pageNo + 1) : 1, pageSize)
                .startSub(new XYObserver<GetBatteryListResponse>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(GetBatteryListResponse result) {
                        lceState.showContent();
                        isFirst = false;
                        // This repeats the choice made for the request, so pageNo matches the page
                        // actually received: 3 becomes 4 after a load-more, or resets to 1 after a
                        // refresh.
                        pageNo = isLoadMore ? (pageNo + 1) : 1;
                        if (!isLoadMore) {
                            // On a refresh, earlier pages are dropped so that only page one
                            // remains.
                            batteryList.clear();
                        }
                        for (GetBatteryListResponse.ListBean healthyBatteryRecord : result.getList()) {
                            BatteryModel batteryModel = new BatteryModel();
                            batteryModel.model = UnitUtils.getDefaultString(healthyBatteryRecord.getBatModel());
                            batteryModel.bmsSoftwareVersion = UnitUtils.getDefaultString(healthyBatteryRecord.getBmsSoftwareVersion());
                            // Keeps only the text before the first space of the warranty time, so
                            // "X Y" becomes "X".
                            batteryModel.warrantyStart = UnitUtils.getDefaultString(healthyBatteryRecord.getWarrantyStartTime().split(" ")[0]);
                            batteryModel.warrantyEnd = UnitUtils.getDefaultString(healthyBatteryRecord.getWarrantyEndTime().split(" ")[0]);
                            batteryModel.sn = healthyBatteryRecord.getBatSn();
                            batteryModel.status = healthyBatteryRecord.getRunningState();
                            batteryModel.installType = healthyBatteryRecord.getBatInstallType();
                            // Only a battery type of exactly 2 sets isHighVolt.
                            batteryModel.isHighVolt = healthyBatteryRecord.getBatteryType() == 2;
                            batteryModel.offlineGray = healthyBatteryRecord.getOfflineGray();

                            batteryList.add(batteryModel);
                        }
                        _batteryList.setValue(batteryList);

                        // Example with pageSize 10: 7 rows post the no-more state (4 in the
                        // activity). Exactly 10 rows post content, and the next load-more may
                        // return 0 rows and then report no-more.
                        if (result.getList().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                });


    }

    /**
     * Flat row model for the history list adapter, filled only in onSuccess.
     */
    public static final class BatteryModel {
        public String model; //型号
        public String bmsSoftwareVersion; //BMS软件版本号
        public String warrantyStart; //保修开始时间
        public String warrantyEnd; //保修结束时间
        public String sn; //sn
        public int status; //状态
        public int installType; //安装类型
        public boolean isHighVolt; //是否高压电池
        public int offlineGray; //离线时显示灰色
    }
}
