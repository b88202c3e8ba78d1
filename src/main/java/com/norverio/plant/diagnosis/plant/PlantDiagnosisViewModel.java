/*
 * Drives a plant check: startPlantCheck starts or polls a run, getPlantCheck fetches the stored
 * report, and addModuleDeviceInPlant binds devices to the plant. While a poll returns status 1,
 * refreshFlowData queues one shared runnable on the main-thread handler to call startPlantCheck
 * again after refreshInterval seconds, sending the progressKey that the screen stores from each
 * response. Any other status or a failure removes the pending poll. Results go out through
 * checkDetailBean, getPlantCheckBean and startDiagnosisError, and the screen nulls mainHandler on
 * destroy, which stops any further posting.
 */
package com.norverio.plant.diagnosis.plant;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantCheckBean;
import com.norverio.common.net.response.StartPlantCheckBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class PlantDiagnosisViewModel extends BaseViewModel {
    public String plantUid;
    public String plantName;
    /**
     * Main-looper handler, so queued polls run on the main thread; once the screen sets it to
     * null, nothing more is posted.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Poll delay in seconds; it stays 0 until a running status sets it to 3.
     */
    public long refreshInterval;
    /**
     * Null starts a new run; otherwise it holds the key of the run being polled, set by the screen
     * from each response.
     */
    public String progressKey = null;
    /**
     * Check id from the opening intent, sent with getPlantCheck.
     */
    public String checkId;

    public MutableLiveData<StartPlantCheckBean> checkDetailBean = new MutableLiveData<>();
    public MutableLiveData<GetPlantCheckBean> getPlantCheckBean = new MutableLiveData<>();
    public MutableLiveData<Boolean> startDiagnosisError = new MutableLiveData<>();

    public void startPlantCheck() {
        NetManager.getInstance().startPlantCheck(plantUid, progressKey)
                .startSub(new XYObserver<StartPlantCheckBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // Removes the pending poll and raises the error flag so the screen leaves
                        // the spinning state.
                        stopIntervalRefresh();
                        startDiagnosisError.setValue(true);
                    }

                    @Override
                    public void onSuccess(StartPlantCheckBean bean) {
                        // Status 1 means the run is still going, so another poll is queued for 3 s
                        // later; any other status removes pending polls. The bean is published in
                        // both cases so the screen can act on 2, 3 or 4.
                        if (bean.getStatus() == 1) {
                            refreshInterval = 3;
                            refreshFlowData(refreshInterval);
                        } else {
                            stopIntervalRefresh();
                        }
                        checkDetailBean.setValue(bean);
                    }
                });
    }

    public void getPlantCheck(boolean showProgressBar) {
        NetManager.getInstance().getPlantCheck(plantUid, checkId)
                .startSub(new XYObserver<GetPlantCheckBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The same flag guards both showing and hiding the loading dialog, so the
                        // two calls stay paired; the first load passes true and the fetch after a
                        // finished run passes false.
                        if (showProgressBar) {
                            ldState.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (showProgressBar) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(GetPlantCheckBean bean) {
                        getPlantCheckBean.setValue(bean);
                    }
                });
    }

    /**
     * sn holds the comma-joined SN list, and systemPower holds the plant capacity entered in the
     * confirm dialog.
     */
    public void addModuleDeviceInPlant(String sn, String systemPower) {
        NetManager.getInstance().addModuleDeviceInPlant(plantUid, sn, systemPower)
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
                        ToastUtils.show(R.string.common_add_success);
                    }
                });
    }

    private void refreshFlowData(long interval) {
        // Removes any queued poll before posting, so at most one is pending; interval is in
        // seconds, e.g. 3 becomes a 3000 ms delay.
        stopIntervalRefresh();
        if (mainHandler != null && interval > 0) {
            mainHandler.postDelayed(runnable, interval * 1000);
        }
    }

    /**
     * One shared Runnable instance, so removeCallbacks finds exactly what postDelayed or post
     * queued.
     */
    private final Runnable runnable = this::startPlantCheck;

    public void startIntervalRefresh() {
        stopIntervalRefresh();
        // Posts a poll at once, but only after a running status has set refreshInterval above 0.
        if (mainHandler != null && refreshInterval > 0) {
            mainHandler.post(runnable);
        }
    }

    public void stopIntervalRefresh() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }
}
