/*
 * Reads and controls the charger named by the shared pile record for the main screen.
 * getChargerDetail and getChargerRunData publish their responses through two LiveData fields, and
 * only the run-data read drives the loading/content/error state. switchCharging picks start or
 * stop from the last run data. After a successful switch it reloads that data, which refreshes the
 * status the next switch will test.
 */
package com.norverio.piles.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetChargerDetailResponse;
import com.norverio.common.net.response.GetChargerRunDataResponse;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * The charger of the main screen: its details, its run data, and starting or stopping a charge.
 * Charge status: 1 offline, 2 gun not plugged, 3 standby, 4 charging, 5 stopped, 6 starting,
 * 7 finished, 8 fault.
 */
public class PilesMainViewModel extends BaseViewModel {
    public static final int STATUS_CHARGING = 4;

    /**
     * This is only set on success, so it keeps the previous detail after a failed read.
     */
    private final MutableLiveData<GetChargerDetailResponse> _detail = new MutableLiveData<>();
    public LiveData<GetChargerDetailResponse> detailLiveData = _detail;
    private final MutableLiveData<GetChargerRunDataResponse> _runData = new MutableLiveData<>();
    public LiveData<GetChargerRunDataResponse> runDataLiveData = _runData;

    public void getChargerDetail() {
        NetManager.getInstance().getChargerDetail(sn(), plantUid()).startSub(new XYObserver<GetChargerDetailResponse>() {
            @Override
            public void onSuccess(GetChargerDetailResponse data) {
                // The charger type is stored in the shared record before publishing, so observers
                // of detailLiveData that read it from PilesInjection see the new value.
                PilesInjection.Pile().setChargerType(data.getChargerType());
                _detail.setValue(data);
            }
        });
    }

    public void getChargerRunData() {
        NetManager.getInstance().getChargerRunData(sn(), plantUid()).startSub(new XYObserver<GetChargerRunDataResponse>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // A failed read shows the error state and keeps the last run data in _runData.
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(GetChargerRunDataResponse data) {
                lceState.showContent();
                _runData.setValue(data);
            }
        });
    }

    /**
     * Stops a charging pile and starts any other; the run data is read again afterwards.
     */
    public void switchCharging() {
        // The decision uses the last loaded run data: status 4 stops the charge, while any other
        // status, or no data yet, starts one. For example, status 3 sends startCharging.
        GetChargerRunDataResponse runData = _runData.getValue();
        boolean charging = runData != null && runData.getChargeStatus() == STATUS_CHARGING;
        XYObservable<Object> call = charging ? NetManager.getInstance().stopCharging(sn(), plantUid())
                : NetManager.getInstance().startCharging(sn(), plantUid());
        call.startSub(new XYObserver<Object>() {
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
                // Reloading shows the loading state again and replaces the status that the next
                // switchCharging call will compare.
                getChargerRunData();
            }
        });
    }

    /**
     * The serial and plant uid are read on every call rather than cached, so requests follow
     * whatever the shared record holds at that moment.
     */
    private String sn() {
        return PilesInjection.Pile().getChargerDeviceSn();
    }

    private String plantUid() {
        return PilesInjection.Pile().getPlantUid();
    }
}
