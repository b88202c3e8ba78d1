/*
 * Holds the identifiers of one bound optimizer and runs the detail-URL and unbind requests for its
 * screen. The activity fills plantUid, pushType, collectorSn and brandName before it calls either
 * method. The URL request caches its result in detailUrl, which the activity reads on each tap. A
 * successful unbind shows a toast, posts refresh events and closes the top activity. Both requests
 * show the loading dialog while they run.
 */
package com.norverio.plant.pv_optimizer;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

public class PvOptimizerGneViewModel extends BaseViewModel {

    public String plantUid;
    public int pushType;
    public String collectorSn;

    public String brandName;

    /**
     * Stays null until a URL request succeeds; a failure keeps any earlier value.
     */
    public String detailUrl;

    public void getGnetekRedirectUrl() {
        NetManager.getInstance()
                .getGnetekRedirectUrl(plantUid, collectorSn, pushType)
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
                    public void onSuccess(@NotNull Object object) {
                        if (object instanceof Object) {
                            // The response body is cast to String and kept for the next tap on the
                            // detail button.
                            detailUrl = (String) object;
                        }
                    }
                });
    }

    public void unbindPvOptimization() {
        NetManager.getInstance()
                .unbindPvOptimization(plantUid, collectorSn, pushType)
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
                    public void onSuccess(@NotNull Object object) {

                        // The top activity supplies the Context for the string lookup, since the
                        // view model holds none.
                        ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.local_unbind_account_success));

                        // Other screens that listen for these events can refresh their device data
                        // after the unbind.
                        EventBusUtil.postEvent(new RefreshDeviceEvent());
                        EventBusUtil.postEvent(new MobileStorageChangeEvent());

                        // Closes whatever activity is on top when the response arrives, which is
                        // expected to be this detail screen.
                        ActivityUtils.getTopActivity().finish();
                    }
                });
    }
}
