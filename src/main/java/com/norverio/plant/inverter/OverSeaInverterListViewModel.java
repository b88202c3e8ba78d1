/*
 * Loads a plant's devices page by page and maps each response item into a DeviceListItem row, and
 * also fetches the plant's untreated alarm count. getInverterList(false) fetches the count and
 * page 1 and replaces the list; getInverterList(true) requests the page after pageNo and appends
 * to it. deviceList and pageNo are shared by both paths. lceState reports loading, error, content
 * or no-more for the screen to react to.
 */
package com.norverio.plant.inverter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantDeviceListResponse;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.inverter.adapter.list.DeviceListItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OverSeaInverterListViewModel extends BaseViewModel {

    /**
     * Set to false on the first successful page and never set back.
     */
    public boolean isFirst = true;
    /**
     * The last successfully loaded page; it changes only on success, so a failed load-more asks
     * for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private static final int DT_INVERTER_INFO = 1;//逆变器
    private static final int DT_METER_MODULE = 2;//表计
    private static final int DT_CHARGER_INFO = 3;//充电桩

    // 设备列表
    private final List<DeviceListItem> deviceList = new ArrayList<>();
    /**
     * The same deviceList instance is posted on every success, so observers receive one list that
     * grows in place on load-more.
     */
    private final MutableLiveData<List<DeviceListItem>> _deviceList = new MutableLiveData<>();
    public LiveData<List<DeviceListItem>> deviceListLiveData = _deviceList;

    //告警数量总数
    private final MutableLiveData<Long> _untreatedAlarmNum = new MutableLiveData<>(0L);
    public LiveData<Long> untreatedAlarmNumLiveData = _untreatedAlarmNum;

    public void getInverterList(boolean isLoadMore) {
        if (!isLoadMore) {
            // The alarm count is refreshed only on a fresh load, not on load-more.
            NetManager.getInstance().getUntreatedAlarmNum(Injection.shareData().getSelectedPlantUid().getValue()).startSub(new XYObserver<Long>(false) {
                @Override
                public void onSuccess(Long data) {
                    _untreatedAlarmNum.setValue(data);
                }
            });
        }

        // The page argument is pageNo + 1 for load-more and 1 otherwise; for example, after pages
        // 1 and 2 have loaded, pageNo is 2 and load-more requests page 3.
        NetManager.getInstance().getPlantDeviceList(Injection.shareData().getSelectedPlantUid().getValue(),
                        1, 0, isLoadMore ? pageNo + 1 : 1, pageSize)
                .subscribe(new LambdaObserver<>(new XYObserver<List<GetPlantDeviceListResponse>>() {

                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(List<GetPlantDeviceListResponse> data) {
                        lceState.showContent();
                        isFirst = false;
                        // A fresh load resets pageNo to 1 and a load-more advances it by one.
                        pageNo = isLoadMore ? pageNo + 1 : 1;

                        if (!isLoadMore) {
                            deviceList.clear();
                        }

                        // Items whose device type matches none of the three codes are skipped
                        // without a row.
                        for (GetPlantDeviceListResponse item : data) {
                            if (item.getDeviceType() == DT_INVERTER_INFO) {//逆变器
                                DeviceListItem.InverterInfo inverterInfo = new DeviceListItem.InverterInfo();
                                inverterInfo.plantUid = Injection.shareData().getSelectedPlantUid().getValue();
                                inverterInfo.inverterType = item.getInverterData().getType();
                                inverterInfo.inverterSn = item.getInverterData().getDeviceSn();
                                inverterInfo.inverterStatus = item.getInverterData().getRunningState();
                                inverterInfo.devicePic = item.getInverterData().getDevicePic();
                                inverterInfo.deviceStatus = UnitUtils.getDefaultString(item.getInverterData().getDeviceStatus());

                                deviceList.add(DeviceListItem.overSeaInverterInfo(Injection.shareData().getSelectedPlantUid().getValue(), inverterInfo));
                            } else if (item.getDeviceType() == DT_METER_MODULE) {//表计
                                DeviceListItem.MeterModuleInfo moduleInfo = new DeviceListItem.MeterModuleInfo();
                                moduleInfo.devicePic = item.getMonitorData().getDevicePic();
                                moduleInfo.moduleSn = item.getMonitorData().getModuleSn();
                                // Any value other than 1 counts as offline.
                                moduleInfo.isOnline = item.getMonitorData().getIsOnline() == 1;

                                deviceList.add(DeviceListItem.overSeaMeterModuleInfo(Injection.shareData().getSelectedPlantUid().getValue(), moduleInfo));
                            } else if (item.getDeviceType() == DT_CHARGER_INFO) {
                                DeviceListItem.ChargerInfo chargerInfo = new DeviceListItem.ChargerInfo();
                                chargerInfo.chargeStatus = item.getChargerData().getChargeStatus();
                                chargerInfo.chargeStatusName = item.getChargerData().getChargeStatusName();
                                chargerInfo.chargerDeviceSn = item.getChargerData().getChargerDeviceSn();

                                deviceList.add(DeviceListItem.chargerInfo(Injection.shareData().getSelectedPlantUid().getValue(), chargerInfo));
                            }
                        }

                        _deviceList.setValue(deviceList);

                        // A short page means the end of the data. With pageSize 10, a page of 7
                        // items shows no-more. A full page of 10 shows content, so the next
                        // load-more may return an empty page, which then shows no-more.
                        if (data.size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                }));
    }
}
