/*
 * Fetches a heat pump's AI strategy detail and switches that strategy on or off. The owner must
 * set plantUid, deviceCode and brandId before calling either method, because both requests send
 * them unchanged. Each request shows the shared loading dialog when it starts and hides it in
 * onFinish. A successful detail fetch is published through heatPumpAiStrategyDetail. A successful
 * on/off call shows a toast, opens the heat pump detail screen and then finishes the current top
 * activity.
 */
package com.norverio.plant.heat_pump;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.HeatPumpAiStrategyDetail;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class HeatPumpAiOpenViewModel extends BaseViewModel {

    public String plantUid;
    public String deviceCode;
    public String brandId;

    /**
     * This is set only on a successful detail response, so a failed fetch leaves the previous
     * value in place for observers.
     */
    public MutableLiveData<HeatPumpAiStrategyDetail> heatPumpAiStrategyDetail = new MutableLiveData<>();

    public void getAiStrategyDetail() {
        NetManager.getInstance().getAiStrategyDetail(plantUid, deviceCode, brandId)
                .startSub(new XYObserver<HeatPumpAiStrategyDetail>() {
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
                    public void onSuccess(HeatPumpAiStrategyDetail heatPumpAiStrategyDetail) {
                        // The outer class is named here because the callback parameter has the
                        // same name as this field and would otherwise hide it.
                        HeatPumpAiOpenViewModel.this.heatPumpAiStrategyDetail.setValue(heatPumpAiStrategyDetail);
                    }
                });
    }
    /**
     * The on flag is passed straight to the request and does not change anything on success: both
     * true and false lead to the same toast and navigation.
     */
    public void aiStrategyOnOff(boolean on) {
        NetManager.getInstance().aiStrategyOnOff(plantUid, deviceCode, brandId, on)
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
                    public void onSuccess(Object object) {
                        ToastUtils.showShort(R.string.common_close_success);
                        RouteUtil.forwardHeatPumpDetail(plantUid, deviceCode, brandId);
                        // The activity finished here is whatever ActivityUtils reports as top at
                        // this moment, so it is found after the route call rather than taken from
                        // this view model.
                        ActivityUtils.getTopActivity().finish();
                    }
                });
    }
}
