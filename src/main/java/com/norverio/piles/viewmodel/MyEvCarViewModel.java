/*
 * Loads and saves the car information for the charger and plant currently held in the shared pile
 * record. getCarInfo publishes the server's response through carInfoLiveData. saveCarInfo passes
 * that response's car id along with the edited fields and shows the loading dialog while the
 * request runs. It fires saveSuccessEvent once the request succeeds.
 */
package com.norverio.piles.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetMyEVInfoResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * The car charged at the current charger: read and save its name, maker, model and year.
 */
public class MyEvCarViewModel extends BaseViewModel {
    /**
     * This is written only from getCarInfo's success callback and is read back by saveCarInfo for
     * the car id.
     */
    private final MutableLiveData<GetMyEVInfoResponse> _carInfo = new MutableLiveData<>();
    public LiveData<GetMyEVInfoResponse> carInfoLiveData = _carInfo;
    public final SingleLiveEvent<Void> saveSuccessEvent = new SingleLiveEvent<>();

    public void getCarInfo() {
        // No loading state is shown and no failure handler is overridden here, so a failed read
        // leaves carInfoLiveData unchanged.
        NetManager.getInstance().getMyEVInfo(PilesInjection.Pile().getChargerDeviceSn(), PilesInjection.Pile().getPlantUid())
                .startSub(new XYObserver<GetMyEVInfoResponse>() {
                    @Override
                    public void onSuccess(GetMyEVInfoResponse data) {
                        _carInfo.setValue(data);
                    }
                });
    }

    public void saveCarInfo(String carAlias, String carManufacturer, String carModel, String purchaseYear) {
        // If no info has loaded yet, null is sent as the car id.
        GetMyEVInfoResponse info = _carInfo.getValue();
        NetManager.getInstance().saveMyEVInfo(PilesInjection.Pile().getChargerDeviceSn(), PilesInjection.Pile().getPlantUid(),
                        info == null ? null : info.getCarId(), carAlias, carManufacturer, carModel, purchaseYear)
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
                    public void onSuccess(Object data) {
                        // Nothing is refreshed after saving; observers of saveSuccessEvent decide
                        // what happens next.
                        saveSuccessEvent.call();
                    }
                });
    }
}
