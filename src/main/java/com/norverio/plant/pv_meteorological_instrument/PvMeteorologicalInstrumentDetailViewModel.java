/*
 * Loads one instrument's detail by deviceSn. It reports progress through lceState: loading when
 * the call starts, then content or error. The reply is published to
 * pvMeteorologicalInstrumentDetailBean. isFirst turns false after the first success so the screen
 * stops switching the whole page on later loads.
 */
package com.norverio.plant.pv_meteorological_instrument;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PvMeteorologicalInstrumentDetailBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class PvMeteorologicalInstrumentDetailViewModel extends BaseViewModel {

    public String deviceSn;
    public String deviceName;
    public boolean isFirst = true;
    public MutableLiveData<PvMeteorologicalInstrumentDetailBean> pvMeteorologicalInstrumentDetailBean = new MutableLiveData<>();


    public void getDetail() {
        NetManager.getInstance().getPvMeteorologicalInstrumentDetail(deviceSn)
                .startSub(new XYObserver<PvMeteorologicalInstrumentDetailBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // isFirst is left unchanged, so a failure before any success still shows
                        // the full error page.
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(PvMeteorologicalInstrumentDetailBean data) {
                        // Content state is sent before the data, and isFirst is already false when
                        // the data observer runs.
                        lceState.showContent();
                        isFirst = false;
                        pvMeteorologicalInstrumentDetailBean.setValue(data);
                    }
                });
    }
}
