/*
 * Loads the developers authorized on one plant and posts them to plantAuthDeveloperList. The plant
 * and protocol come from plantUid and protocolSort, and the page moves between its loading, error
 * and content states around the request.
 */
package com.norverio.main.my.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PlantDeveloperBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlantSingleAuthDetailViewModel extends BaseViewModel {

    public boolean isFirst = true;
    public String plantUid;
    public int protocolSort;
    public MutableLiveData<List<PlantDeveloperBean>> plantAuthDeveloperList = new MutableLiveData<>();

    /**
     * Both fields are read when the call is made, so they must be assigned first; protocolSort is
     * 0 if it was never set. A failure shows the error state and leaves the list and isFirst
     * unchanged.
     */
    public void getPlantAuthListByPlantUid() {
        NetManager.getInstance().getPlantAuthListByPlantUid(plantUid, protocolSort).startSub(new
                XYObserver<List<PlantDeveloperBean>>() {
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
                    public void onSuccess(List<PlantDeveloperBean> result) {
                        lceState.showContent();
                        isFirst = false;
                        plantAuthDeveloperList.setValue(result);
                    }
                });
    }

}
