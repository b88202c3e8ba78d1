/*
 * Requests the charge and discharge limits of inverterSn and publishes them as display strings in
 * one OptimizationInfoModel. inverterSn must be set before getBatteryOptimizationInformation is
 * called. The inherited lceState moves to loading on start, to error on failure and to content on
 * success.
 */
package com.norverio.battery;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetBatteryLimitResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * Battery optimisation of inverter inverterSn: its charge limit (maximum charging capacity) and
 * discharge limit (maximum discharge depth), in percent.
 */
public class BatteryOptimizationViewModel extends BaseViewModel {
    public String inverterSn;

    private final MutableLiveData<OptimizationInfoModel> _optimizationInfoModel = new MutableLiveData<>();
    public LiveData<OptimizationInfoModel> optimizationInfoModelLiveData = _optimizationInfoModel;

    public void getBatteryOptimizationInformation() {
        NetManager.getInstance().getBatteryLimit(inverterSn).startSub(new XYObserver<GetBatteryLimitResponse>() {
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
            public void onSuccess(GetBatteryLimitResponse data) {
                lceState.showContent();
                // A new model is built on each success. isShowTips stays false and tipsUrl stays
                // null because neither is set here.
                OptimizationInfoModel model = new OptimizationInfoModel();
                model.maximumBatteryCapacity = percent(data.getChargeLimit());
                model.maximumDischargeDepth = percent(data.getDischargeLimit());
                _optimizationInfoModel.setValue(model);
            }
        });
    }

    /**
     * Example: "80" becomes "80%", while null or "" becomes "--".
     */
    private static String percent(String value) {
        return TextUtils.isEmpty(value) ? "--" : value + "%";
    }

    public static final class OptimizationInfoModel {
        public String maximumBatteryCapacity;
        public String maximumDischargeDepth;
        /**
         * The limits carry no tips page, so the tips row stays hidden.
         */
        public boolean isShowTips;
        /**
         * The view model does not set this field.
         */
        public String tipsUrl;
    }
}
