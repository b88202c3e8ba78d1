/*
 * Fetches one forecast list for a plant and device and reports progress through lceState. It shows
 * loading when the request starts, error on failure, and content on success, after which
 * forecastList receives the data.
 */
package com.norverio.energy.forecast;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.functionsetting.PvForecastBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Loads the forecast of one kind (PV generation or load) for a plant's device.
 */
public class ForecastViewModel extends BaseViewModel {
    /**
     * These two values are the ones the forecast screens send as predictionType.
     */
    public static final String TYPE_PV = "PV";
    public static final String TYPE_LOAD = "LOAD";

    public String plantUid;
    public String deviceSn;
    public String predictionType;

    public MutableLiveData<List<PvForecastBean>> forecastList = new MutableLiveData<>();

    /**
     * plantUid, predictionType and deviceSn must be set before calling, since they are read when
     * the request is built.
     */
    public void getForecastInfo() {
        NetManager.getInstance().getForecastInfo(plantUid, predictionType, deviceSn).startSub(new XYObserver<List<PvForecastBean>>() {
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
            public void onSuccess(List<PvForecastBean> data) {
                lceState.showContent();
                // The returned list is published to observers as is.
                forecastList.setValue(data);
            }
        });
    }
}
