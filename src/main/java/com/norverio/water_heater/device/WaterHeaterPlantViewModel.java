/*
 * Polls the boost time settings of one water heater device every 10 seconds and publishes them
 * through eddiBoostTimeBean. It also starts or cancels a boost on heater 1 or 2, and saves a boost
 * time slot. The polling uses one Runnable on a main-looper Handler. startIntervalRefresh posts
 * it, each completed settings request queues it again through refreshFlowData, and
 * stopIntervalRefresh or onCleared set refreshStopped and drop the queued run. Starting or
 * cancelling a boost also writes the duration and the current time to local storage under a
 * per-heater key, and reports through the startEddi or cancelEddi LiveData.
 */
package com.norverio.water_heater.device;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.EddiBoostTimeBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.storage.R;

import io.reactivex.disposables.Disposable;

public class WaterHeaterPlantViewModel extends BaseViewModel {

    public String deviceSn;
    public int heaterNum;
    public int setTank1ListSize;
    public int setTank2ListSize;
    public int mTank1ListSize;
    public int mTank2ListSize;

    /**
     * Seconds between polls. It is 0 until a settings request completes and 10 after that.
     * startIntervalRefresh posts nothing while it is 0, so getEddiBoostTimeSettings must run once
     * first.
     */
    private long refreshInterval;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts false, so a request that completes before startIntervalRefresh is first called still
     * schedules the next poll.
     */
    private boolean refreshStopped;

    public MutableLiveData<EddiBoostTimeBean> eddiBoostTimeBean = new MutableLiveData<>();

    /**
     * Set only to true, and only when a start request succeeds. Observers see each success as a
     * new true value.
     */
    public MutableLiveData<Boolean> startEddi = new MutableLiveData<>();
    /**
     * Set only to true, and only when a cancel request succeeds.
     */
    public MutableLiveData<Boolean> cancelEddi = new MutableLiveData<>();


    /**
     * One shared instance, so removeCallbacks can find it; ticks fetch without the loading dialog.
     */
    private final Runnable runnable = () -> {
        getEddiBoostTimeSettings(false);
    };

    public void getEddiBoostTimeSettings(boolean isShowLoading) {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        NetManager.getInstance()
                .getEddiBoostTimeSettings(plantBasicInfo.getPlantUid(), deviceSn)
                .startSub(new XYObserver<EddiBoostTimeBean>() {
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
                        // A failure also queues the next poll, so a network error retries after 10
                        // s instead of ending polling.
                        refreshInterval = 10L;
                        refreshFlowData(refreshInterval);
                    }

                    @Override
                    public void onSuccess(EddiBoostTimeBean bean) {
                        // The next poll is queued before the result is published; a success at t =
                        // 0 queues the next fetch for t = 10 s.
                        refreshInterval = 10L;
                        refreshFlowData(refreshInterval);
                        eddiBoostTimeBean.setValue(bean);
                    }
                });
    }

    /**
     * Any queued tick is removed first, so at most one is pending. A refetch that completes
     * mid-interval restarts the 10 s wait from that moment. A delay of 0 or less only cancels.
     */
    private void refreshFlowData(long delaySeconds) {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
        if (mainHandler != null && !refreshStopped && delaySeconds > 0) {
            mainHandler.postDelayed(runnable, delaySeconds * 1000);
        }
    }

    /**
     * Clears any queued tick before resetting the flag, then posts at once with no delay.
     */
    public void startIntervalRefresh() {
        stopIntervalRefresh();
        refreshStopped = false;
        if (mainHandler != null && refreshInterval > 0) {
            mainHandler.post(runnable);
        }
    }

    /**
     * A request already running will not reschedule when it finishes.
     */
    public void stopIntervalRefresh() {
        refreshStopped = true;
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onCleared() {
        // Stops the poll before the base class clears, so the Handler cannot run the Runnable
        // against a cleared ViewModel.
        stopIntervalRefresh();
        super.onCleared();
    }

    /**
     * duration goes to the server as a String but is stored locally as an int.
     */
    public void startEddi(int heaterNum, int duration) {
        NetManager.getInstance()
                .startEddi(deviceSn, heaterNum, String.valueOf(duration))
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
                        // Only heater numbers 1 and 2 are stored. Any other number still shows the
                        // toast and sets startEddi. Example: startEddi(2, 30) writes
                        // water_duration_2 = 30 and water_setup_time_2 = the current time in
                        // milliseconds.
                        if (heaterNum == 1) {
                            SPUtil.putInt("water_duration_1", duration);
                            SPUtil.putLong("water_setup_time_1", System.currentTimeMillis());
                        } else if (heaterNum == 2) {
                            SPUtil.putInt("water_duration_2", duration);
                            SPUtil.putLong("water_setup_time_2", System.currentTimeMillis());
                        }
                        ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_open_success));
                        startEddi.setValue(true);
                    }
                });
    }

    /**
     * Shows the loading dialog during the request. On success it writes a stored duration of 0
     * with a fresh timestamp for heater 1 or 2.
     */
    public void cancelEddi(int heaterNum) {
        NetManager.getInstance()
                .cancelEddi(deviceSn, heaterNum)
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
                        if (heaterNum == 1) {
                            SPUtil.putInt("water_duration_1", 0);
                            SPUtil.putLong("water_setup_time_1", System.currentTimeMillis());
                        } else if (heaterNum == 2) {
                            SPUtil.putInt("water_duration_2", 0);
                            SPUtil.putLong("water_setup_time_2", System.currentTimeMillis());
                        }
                        ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_close_success));
                        cancelEddi.setValue(true);
                    }
                });
    }

    /**
     * All four values are passed through as strings without checks. On success the settings are
     * refetched, which also restarts the 10 s poll timer.
     */
    public void saveEddiBoostTime(String slot, String startTime, String duration, String effectiveWeek) {
        NetManager.getInstance()
                .saveEddiBoostTime(deviceSn, slot, startTime, duration, effectiveWeek)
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
                        getEddiBoostTimeSettings(false);
                    }
                });
    }
}
