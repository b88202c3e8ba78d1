/*
 * Polls one water heater's detail from the server every 10 seconds and publishes each result
 * through eddiDetailBean, and also sends enable, priority, rename and unbind commands for the
 * device in deviceSn. The caller sets deviceSn before any request, since every call reads it. A
 * single Runnable on a main-looper Handler drives the loop: startIntervalRefresh posts it, each
 * completed detail request queues it again through refreshFlowData, and stopIntervalRefresh or
 * onCleared set pollingStopped and drop the queued run. startIntervalRefresh posts nothing until a
 * detail request has completed once and set refreshInterval, so getEddiDetail must run first.
 */
package com.norverio.water_heater.device;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.BindWaterHeaterEvent;
import com.norverio.common.data.event.UnBindWaterHeaterEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.EddiDetailBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.storage.R;

import io.reactivex.disposables.Disposable;

public class WaterHeaterPageViewModel extends BaseViewModel {

    public String deviceSn;
    public int enable;
    public int heaterNum;
    /**
     * Holds the value last passed to openOrCloseEddi; it is set before the request is sent, so it
     * keeps that value even when the request fails.
     */
    public int setEnable;
    /**
     * Holds the value last passed to adjustEddiPriority; it is set before the request is sent,
     * whatever the outcome.
     */
    public int setHeaterNum;
    public EddiDetailBean eddiDetail;

    /**
     * Seconds between polls. It starts at 0 and becomes 10 once a detail request completes, and
     * that change is what lets startIntervalRefresh post a tick.
     */
    private long refreshInterval;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts false, so a detail request that completes before startIntervalRefresh is ever called
     * still schedules the next poll.
     */
    private boolean pollingStopped;

    public MutableLiveData<EddiDetailBean> eddiDetailBean = new MutableLiveData<>();

    /**
     * One shared instance, so removeCallbacks can find and drop a queued tick; ticks fetch without
     * the loading dialog.
     */
    private final Runnable runnable = () -> {
        getEddiDetail(false);
    };

    /**
     * Uses the currently selected plant from shared data together with deviceSn. Every completion,
     * success or failure, schedules the next poll 10 s later unless polling has been stopped.
     */
    public void getEddiDetail(boolean isShowLoading) {
        // The selected plant is read again on every call, so a change of plant applies from the
        // next poll onward.
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        NetManager.getInstance()
                .getEddiDetail(plantBasicInfo.getPlantUid(), deviceSn)
                .startSub(new XYObserver<EddiDetailBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        if (isShowLoading) {
                            ldState.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isShowLoading) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        // A failed request still queues the next poll, so a network error only
                        // delays polling by 10 s instead of ending it.
                        refreshInterval = 10L;
                        refreshFlowData(refreshInterval);
                    }

                    @Override
                    public void onSuccess(EddiDetailBean bean) {
                        // The next poll is queued before the result is published; a success at t =
                        // 0 queues the next fetch for t = 10 s.
                        refreshInterval = 10L;
                        refreshFlowData(refreshInterval);
                        eddiDetailBean.setValue(bean);
                    }
                });
    }

    /**
     * No loading dialog is shown. Only a success triggers a fresh detail fetch, and that fetch
     * also restarts the 10 s poll timer.
     */
    public void openOrCloseEddi(int enable) {
        setEnable = enable;
        NetManager.getInstance()
                .openOrCloseEddi(deviceSn, enable)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Refetches so that eddiDetailBean shows the state the server holds after
                        // the change.
                        getEddiDetail(false);
                    }
                });
    }

    /**
     * Shows the loading dialog while the alias is sent. On success it refetches the detail and
     * posts a BindWaterHeaterEvent to EventBus subscribers.
     */
    public void editPlantEddi(String alias) {
        NetManager.getInstance()
                .editPlantEddi(deviceSn, alias)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        getEddiDetail(false);
                        EventBusUtil.postEvent(new BindWaterHeaterEvent());
                    }
                });
    }

    /**
     * On success it shows a toast, posts UnBindWaterHeaterEvent, then finishes whichever activity
     * is on top. Polling is not stopped here.
     */
    public void unbindPlantEddi() {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        NetManager.getInstance()
                .unbindPlantEddi(plantBasicInfo.getPlantUid(), deviceSn)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.local_unbind_account_success));
                        EventBusUtil.postEvent(new UnBindWaterHeaterEvent());
                        ActivityUtils.getTopActivity().finish();
                    }
                });
    }

    /**
     * Like openOrCloseEddi, it shows no dialog and refetches the detail only after a success.
     */
    public void adjustEddiPriority(int heaterNum) {
        setHeaterNum = heaterNum;
        NetManager.getInstance()
                .adjustEddiPriority(deviceSn, heaterNum)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        getEddiDetail(false);
                    }
                });
    }

    /**
     * Any queued tick is removed first, so at most one is ever pending. Example: a tick is queued
     * for t = 10 s, and a command's refetch completes at t = 4 s; the old tick is replaced by one
     * at t = 14 s. A delay of 0 or less only cancels.
     */
    private void refreshFlowData(long delaySeconds) {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
        if (mainHandler != null && !pollingStopped && delaySeconds > 0) {
            mainHandler.postDelayed(runnable, delaySeconds * 1000);
        }
    }

    /**
     * Clears any queued tick before resetting the flag. It then posts at once with no delay, so
     * the first fetch after resuming is immediate.
     */
    public void startIntervalRefresh() {
        stopIntervalRefresh();
        pollingStopped = false;
        if (mainHandler != null && refreshInterval > 0) {
            mainHandler.post(runnable);
        }
    }

    /**
     * Drops the queued tick. A request already in flight does not schedule a new tick when it
     * completes, until startIntervalRefresh is called again.
     */
    public void stopIntervalRefresh() {
        pollingStopped = true;
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onCleared() {
        // Stopping here keeps the Handler from running the Runnable, which holds this ViewModel,
        // after the ViewModel is cleared.
        super.onCleared();
        stopIntervalRefresh();
    }
}
