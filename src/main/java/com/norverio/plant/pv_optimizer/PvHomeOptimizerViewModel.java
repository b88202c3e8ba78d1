/*
 * Fetches one collector's detail for plantUid and collectorSn and publishes it through
 * collectorDetailBean. The loading dialog opens when the subscription starts and closes when it
 * finishes. The caller must set both fields before calling getCollectorDetail.
 */
package com.norverio.plant.pv_optimizer;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.SolarMonitorDetailBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

public class PvHomeOptimizerViewModel extends BaseViewModel {

    public String plantUid;
    public String collectorSn;

    public MutableLiveData<SolarMonitorDetailBean> collectorDetailBean = new MutableLiveData<>();

    public void getCollectorDetail() {
        NetManager.getInstance()
                .getJaSolarMonitorDetail(plantUid, collectorSn)
                .startSub(new XYObserver<SolarMonitorDetailBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs when the request ends, so the dialog is hidden after a success or a
                        // failure.
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(@NotNull SolarMonitorDetailBean bean) {
                        // Only a success updates the LiveData, so after a failure observers keep
                        // the last value.
                        collectorDetailBean.setValue(bean);
                    }
                });
    }
}
