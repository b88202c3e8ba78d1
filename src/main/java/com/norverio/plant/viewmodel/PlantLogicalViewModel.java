/*
 * Fetches the site layout of the selected plant for a given date and type, and publishes it
 * through plantSiteLayoutBean. The inherited lceState and ldState drive the loading UI while the
 * request runs.
 */
package com.norverio.plant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PlantSiteLayoutBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class PlantLogicalViewModel extends BaseViewModel {

    public MutableLiveData<PlantSiteLayoutBean> plantSiteLayoutBean = new MutableLiveData<>();

    /**
     * With isRefresh true only the lceState loading state is shown; with false the blocking
     * loading dialog is shown too, and it is hidden again in onFinish.
     */
    public void getPlantSiteLayoutData(String ymd, String HsType, boolean isRefresh) {
        String plantUid = Injection.shareData().getSelectedPlantUid().getValue();
        NetManager.getInstance().getPlantSiteLayoutData(plantUid, ymd, HsType)
                .startSub(new XYObserver<PlantSiteLayoutBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                        if (!isRefresh) {
                            ldState.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Content is also shown here, so the loading state is cleared whenever
                        // onFinish runs, even if onSuccess was not called.
                        lceState.showContent();
                        if (!isRefresh) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(PlantSiteLayoutBean plantSiteLayoutBean) {
                        lceState.showContent();
                        // The outer-class qualifier is needed because the callback parameter has
                        // the same name as the field.
                        PlantLogicalViewModel.this.plantSiteLayoutBean.setValue(plantSiteLayoutBean);
                    }
                });

    }

}
