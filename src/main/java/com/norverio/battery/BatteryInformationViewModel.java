/*
 * Holds the state and network calls behind a battery information screen and publishes the results
 * through LiveData. Filter fields such as deviceSn, onlineStatus and the group and cluster numbers
 * are set by callers and read by each request. checkHasOfflineBattery publishes its flag and then
 * starts getDeviceBatteryClusterInfo, so cluster data refreshes only after that check succeeds.
 * getBatteryInfoList pages through results, adding each page to one list kept here. cleanBattery
 * reloads the first page once its request succeeds.
 */
package com.norverio.battery;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BatteryClusterInfoBean;
import com.norverio.common.net.response.GetBatteryListResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.UnitUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BatteryInformationViewModel extends BaseViewModel {

    /**
     * Set to false only when a list page loads successfully, so it stays true through failed first
     * attempts.
     */
    public boolean isFirst = true;

    /**
     * When null or empty, checkHasOfflineBattery and getDeviceBatteryClusterInfo return without a
     * request, while the list and clean requests still send it unchanged.
     */
    public String deviceSn;

    public Integer onlineStatus;

    public int deviceSnType = 1;
    /**
     * Both default to -1 and are passed unchanged to the list request.
     */
    public int batGroupNum = -1;
    public int batClusterNum = -1;

    /**
     * Last page loaded successfully. It changes only in onSuccess, so a failed load-more asks for
     * the same page again next time.
     */
    public int pageNo = 1;
    public int pageSize = 10;

    /**
     * Backing list that pages are appended to. This same instance is pushed into _batteryList
     * after each page.
     */
    private final List<BatteryModel> batteryList = new ArrayList<>();
    private final MutableLiveData<List<BatteryModel>> _batteryList = new MutableLiveData<>();
    public LiveData<List<BatteryModel>> batteryListLiveData = _batteryList;
    public MutableLiveData<List<BatteryClusterInfoBean.BatteryGroupBean>> deviceBatteryList = new MutableLiveData<>();

    public MutableLiveData<Boolean> checkHasOfflineBattery = new MutableLiveData<>();
    public MutableLiveData<Integer> checkHasHistory = new MutableLiveData<>();

    /**
     * A failed check publishes nothing and does not fetch cluster info.
     */
    public void checkHasOfflineBattery() {
        if (TextUtils.isEmpty(deviceSn)) {
            return;
        }

        NetManager.getInstance().checkHasOfflineBattery(deviceSn).startSub(new XYObserver<Boolean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
            }

            @Override
            public void onSuccess(Boolean hasOffline) {
                checkHasOfflineBattery.setValue(hasOffline);
                getDeviceBatteryClusterInfo();
            }
        });
    }

    public void checkHasHistoryInverter(int deviceType) {
        // Reads the selected plant uid with no empty check, so whatever value it holds is sent.
        String plantUid = Injection.shareData().getSelectedPlantUid().getValue();
        NetManager.getInstance().checkHasHistoryInverter(plantUid, deviceType).startSub(new XYObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                checkHasHistory.setValue(integer);
            }
        });
    }

    public void getDeviceBatteryClusterInfo() {
        if (TextUtils.isEmpty(deviceSn)) {
            return;
        }

        NetManager.getInstance().getDeviceBatteryClusterInfo(deviceSn).startSub(new XYObserver<BatteryClusterInfoBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(BatteryClusterInfoBean batteryClusterInfoBean) {
                // A null response leaves the previous cluster list published.
                if (batteryClusterInfoBean != null) {
                    deviceBatteryList.setValue(batteryClusterInfoBean.getDeviceBatteryClusterBeanList());
                }
            }
        });
    }

    /**
     * Returns without a request when no plant is selected. The page sent is pageNo + 1 for
     * load-more and 1 otherwise. For example, with pageNo 2 load-more asks for page 3, and a
     * refresh asks for page 1.
     */
    public void getBatteryInfoList(boolean isLoadMore, boolean isDialog) {
        PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantInfo == null) {
            return;
        }

        NetManager.getInstance().getBatteryInfoList(
                plantInfo.getPlantUid(),
                deviceSn,
                batGroupNum,
                batClusterNum,
                onlineStatus,
                isLoadMore ? pageNo + 1 : 1,
                pageSize).startSub(new XYObserver<GetBatteryListResponse>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // The loading state is emitted on every call. isDialog only adds the blocking
                // dialog on top.
                lceState.showLoading();
                if (isDialog) {
                    ldState.showLoadingDialog();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isDialog) {
                    ldState.hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(GetBatteryListResponse data) {
                lceState.showContent();
                isFirst = false;
                // Mirrors the page number that was sent, so pageNo now names the page just
                // received.
                pageNo = isLoadMore ? pageNo + 1 : 1;
                if (!isLoadMore) {
                    // A refresh drops earlier pages so that only page 1 remains.
                    batteryList.clear();
                }
                for (GetBatteryListResponse.ListBean bean : data.getList()) {
                    BatteryModel item = new BatteryModel();
                    item.model = UnitUtils.getDefaultString(bean.getBatModel());
                    item.bmsSoftwareVersion = UnitUtils.getDefaultString(bean.getBmsSoftwareVersion());
                    // Keeps only the text before the first space, so "X Y" becomes "X". A value
                    // with no space is kept whole.
                    item.warrantyStart = UnitUtils.getDefaultString(bean.getWarrantyStartTime().split(" ")[0]);
                    item.warrantyEnd = UnitUtils.getDefaultString(bean.getWarrantyEndTime().split(" ")[0]);
                    item.sn = bean.getBatSn();
                    item.status = bean.getRunningState();
                    item.installType = bean.getBatInstallType();
                    // High voltage only when batteryType is exactly 2.
                    item.isHighVolt = (bean.getBatteryType() == 2);
                    item.offlineGray = bean.getOfflineGray();
                    item.batHeatFilmStatus = bean.getBatHeatFilmStatus();
                    item.batHeatFilmStatusName = bean.getBatHeatFilmStatusName();
                    batteryList.add(item);
                }
                _batteryList.setValue(batteryList);

                // A short page marks the end. With pageSize 10, a page of 7 items shows no-more. A
                // last page of exactly 10 shows content, and the next load-more returns fewer and
                // then shows no-more.
                if (data.getList().size() < pageSize) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
            }
        });
    }

    /**
     * On success it shows a toast and reloads page 1 without a dialog, replacing the accumulated
     * list.
     */
    public void cleanBattery() {
        NetManager.getInstance().cleanBattery(deviceSn).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object data) {
                ToastUtils.show(R.string.common_delete_success);
                getBatteryInfoList(false, false);
            }
        });
    }

    /**
     * Flattened row built from one response item in getBatteryInfoList. Its text fields go through
     * UnitUtils.getDefaultString, except sn and the heat film fields, which are copied as they
     * are.
     */
    public static final class BatteryModel {

        public String model;
        public String bmsSoftwareVersion;
        public String warrantyStart;
        public String warrantyEnd;
        public String sn;
        public int status;
        public int installType;
        public boolean isHighVolt;
        public int offlineGray;
        public String batHeatFilmStatus;
        public String batHeatFilmStatusName;
    }
}
