/*
 * Loads the selected plant's historical devices page by page, keeps the inverter entries as
 * DeviceListItem rows in one accumulated list, and publishes that list through deviceListLiveData.
 * lceState reports progress: loading on start, error on failure, and on success content followed
 * by either no-more or content depending on the page size. isFirst stays true until the first
 * success; the activity uses it to choose between the full-page status view and the refresh
 * indicators.
 */
package com.norverio.plant.inverter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantDeviceListResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.inverter.adapter.list.DeviceListItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HistoryInverterListViewModel extends BaseViewModel {
    public boolean isFirst = true;
    /**
     * Holds every row across loaded pages; the same list instance is published after each success.
     */
    private final List<DeviceListItem> deviceList = new ArrayList<>();
    private final MutableLiveData<List<DeviceListItem>> _deviceList = new MutableLiveData<>();
    public LiveData<List<DeviceListItem>> deviceListLiveData = _deviceList;
    /**
     * Number of the last page that loaded successfully.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public void getHistoryInverter(boolean isLoadMore) {
        // Load-more asks for pageNo + 1 and refresh asks for page 1; after pages 1 and 2 have
        // loaded, the next load-more requests page 3. Because pageNo only changes on success, a
        // failed load-more retries the same page. The arguments 2 and 0 are passed as they are.
        NetManager.getInstance().getPlantDeviceList(Injection.shareData().getSelectedPlantUid().getValue(), 2, 0, isLoadMore ? pageNo + 1 : 1, pageSize).startSub(new XYObserver<List<GetPlantDeviceListResponse>>() {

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
            public void onSuccess(List<GetPlantDeviceListResponse> response) {
                // Content is reported while isFirst is still true, so the activity switches its
                // full-page view to content before the flag is cleared.
                lceState.showContent();
                isFirst = false;
                pageNo = isLoadMore ? pageNo + 1 : 1;
                // A refresh empties the accumulated rows so that page 1 replaces them; a load-more
                // appends to them.
                if (!isLoadMore) {
                    deviceList.clear();
                }
                for (GetPlantDeviceListResponse deviceListResponse : response) {

                    // Only entries with device type 1 become rows, but skipped entries still count
                    // toward response.size() in the last-page check below.
                    if (deviceListResponse.getDeviceType() == 1) {
                        DeviceListItem.InverterInfo inverterInfo = new DeviceListItem.InverterInfo();
                        inverterInfo.plantUid = Injection.shareData().getSelectedPlantUid().getValue();
                        inverterInfo.inverterType = deviceListResponse.getInverterData().getType();
                        inverterInfo.inverterSn = deviceListResponse.getInverterData().getDeviceSn();
                        inverterInfo.alias = deviceListResponse.getInverterData().getAliases();
                        inverterInfo.solarPower = deviceListResponse.getInverterData().getSolarPower();
                        inverterInfo.todayBatChgEnergy = UnitUtils.concatUnitKwh(deviceListResponse.getInverterData().getTodayBatChgEnergy());
                        inverterInfo.todayBatDisChgEnergy = UnitUtils.concatUnitKwh(deviceListResponse.getInverterData().getTodayBatDisChgEnergy());
                        inverterInfo.curPower = UnitUtils.concatUnitW(UnitUtils.getRoundString(deviceListResponse.getInverterData().getPowerNow()));
                        inverterInfo.todayPower = UnitUtils.changeUnitKwh(deviceListResponse.getInverterData().getTodayEnergy());
                        inverterInfo.totalPower = UnitUtils.changeUnitKwh(deviceListResponse.getInverterData().getTotalEnergy());
                        // Only the text before the first space of the warranty end time is kept,
                        // which drops any time-of-day part.
                        inverterInfo.warrantyDate = UnitUtils.getDefaultString(deviceListResponse.getInverterData().getWarrantyEndTime().split(" ")[0]);
                        inverterInfo.todayEquivalentHours = deviceListResponse.getInverterData().getTodayEquivalentHours();
                        inverterInfo.inverterStatus = deviceListResponse.getInverterData().getRunningState();
                        inverterInfo.devicePic = deviceListResponse.getInverterData().getDevicePic();
                        inverterInfo.deviceStatus = UnitUtils.getDefaultString(deviceListResponse.getInverterData().getDeviceStatus());
                        inverterInfo.batteryDirection = deviceListResponse.getInverterData().getBatteryDirection();
                        inverterInfo.soc = UnitUtils.concatUnitPercent(deviceListResponse.getInverterData().getBatEnergyPercent());
                        inverterInfo.enableRemote = deviceListResponse.getInverterData().getEnableRemote() == 1;
                        // Every row built here allows cancelling its history status.
                        inverterInfo.enableCancelHistory = true;
                        deviceList.add(DeviceListItem.inverterInfo(Injection.shareData().getSelectedPlantUid().getValue(), inverterInfo, true));
                    }
                }
                _deviceList.setValue(deviceList);
                // A page shorter than pageSize marks the end: with pageSize 10, a page of 7
                // reports no-more. A full page of 10 reports content, so a later load-more may
                // return an empty page, which then reports no-more.
                if (response.size() < pageSize) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
            }

        });
    }
}
