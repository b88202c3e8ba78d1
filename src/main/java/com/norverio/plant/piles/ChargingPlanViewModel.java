/*
 * Holds the state shared by the two charging-plan screens and runs their network fetches. Each
 * activity fills in the serials and calls one of the two fetch methods. Both fetches report
 * through the inherited lceState, clear isFirst on success and publish the result on their own
 * LiveData.
 */
package com.norverio.plant.piles;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ChargerPlanBaseBean;
import com.norverio.common.net.response.ChargerPlanListDataBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class ChargingPlanViewModel extends BaseViewModel {

    public String deviceSn;
    public String chargerSn;
    /**
     * Starts true and is cleared by the first successful fetch of either kind. Nothing shown sets
     * it back to true.
     */
    public boolean isFirst;

    public MutableLiveData<ChargerPlanBaseBean> chargerPlanData;
    public MutableLiveData<ChargerPlanListDataBean> chargerPlanListData;


    public ChargingPlanViewModel() {
        isFirst = true;
        chargerPlanData = new MutableLiveData<>();
        chargerPlanListData = new MutableLiveData<>();
    }

    /**
     * Requests the plan data for chargerSn and publishes it on chargerPlanData.
     */
    public void getChargerPlanDataList() {
        NetManager
                .getInstance()
                .getChargerPlanDataList(chargerSn)
                .startSub(new XYObserver<ChargerPlanBaseBean>() {

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        super.onStart(d);

                        // Reports loading as soon as the request is subscribed, which the screens
                        // show on the status layout or the refresh header.
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);

                        // Only the error state is reported on failure, and the last published plan
                        // data is left unchanged.
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(ChargerPlanBaseBean result) {
                        lceState.showContent();
                        // Runs after showContent is called, so the content state is reported
                        // before the flag changes.
                        isFirst = false;

                        chargerPlanData.setValue(result);
                    }
                });
    }

    /**
     * Same flow as getChargerPlanDataList, but for the flat plan list, which is published on
     * chargerPlanListData.
     */
    public void getChargerPlanList() {
        NetManager
                .getInstance()
                .getChargerPlanList(chargerSn)
                .startSub(new XYObserver<ChargerPlanListDataBean>() {

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        super.onStart(d);

                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);

                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(ChargerPlanListDataBean result) {
                        lceState.showContent();
                        isFirst = false;

                        // setValue delivers the result to the observing activity, which decides
                        // from its charge status what to show.
                        chargerPlanListData.setValue(result);
                    }
                });
    }

}
