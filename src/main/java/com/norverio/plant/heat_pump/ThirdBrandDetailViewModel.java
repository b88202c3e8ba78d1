/*
 * Holds the plant id and selected brand for the brand detail screen. It sends two requests keyed
 * by plantUid and the brand's id: a bound-status check and an OAuth2 bind. Both show the shared
 * loading dialog while they run. A successful check opens the brand's login page. A successful
 * bind posts HeatPumpBoundEvent, opens the binding-device screen and finishes the top activity.
 */
package com.norverio.plant.heat_pump;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.HeatPumpBoundEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;

import io.reactivex.disposables.Disposable;

public class ThirdBrandDetailViewModel extends BaseViewModel {
    /**
     * plantUid and thirdBrandBean are filled in by the activity's initData before any request is
     * made.
     */
    public String plantUid;

    public ThirdBrandBean thirdBrandBean;


    /**
     * 第三方品牌是否已经绑定
     */
    public void getThirdPartHasBound() {
        // thirdBrandBean.getId() is read before the request starts, so the brand must be set
        // first. The response body is never examined: any successful response leads to the login
        // route.
        NetManager.getInstance().getThirdPartHasBound(plantUid, thirdBrandBean.getId())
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
                        // The brand is checked again inside the callback before its login URL is
                        // read.
                        if (thirdBrandBean != null) {
                            RouteUtil.forwardHeatPumpLogin(thirdBrandBean.getLoginUrl());
                        }
                    }
                });

    }
    /**
     * 绑定oauth2 Token
     * @param oauth2Token oauth2 Token
     */
    public void bindByOauth2(String oauth2Token) {
        // The brand id comes from thirdBrandBean, not from a separate brand id field, and is read
        // before subscribing.
        NetManager.getInstance().bindByOauth2(plantUid, thirdBrandBean.getId(), oauth2Token)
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
                    public void onSuccess(Object o) {
                        // The event is posted before navigation and finishing, so the brand list
                        // can reload its bound flags.
                        EventBusUtil.postEvent(new HeatPumpBoundEvent());
                        RouteUtil.forwardBindingDevice(plantUid, thirdBrandBean);
                        ActivityUtils.getTopActivity().finish();
                    }
                });

    }
}
