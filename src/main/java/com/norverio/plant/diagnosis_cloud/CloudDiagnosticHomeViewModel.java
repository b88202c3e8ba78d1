/*
 * Drives a cloud device-diagnosis screen through network calls whose results are published on
 * LiveData fields. startDeviceDiagnosis polls diagnosis progress: it reschedules itself on
 * mainHandler 3 seconds later while the server reports status 1, and cancels the pending run
 * otherwise. Energy and power data is polled separately on mainHandler2, 10 seconds after each
 * success or failure, while isPause is false. Every scheduling path first removes its handler's
 * single runnable, so at most one run per loop is pending. deviceSn, moduleSn and progressKey are
 * read by the requests and must be set before polling starts.
 */
package com.norverio.plant.diagnosis_cloud;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DeviceDiagnosisEnergyPowerData;
import com.norverio.common.net.response.StartDeviceDiagnosisBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class CloudDiagnosticHomeViewModel extends BaseViewModel {

    public String deviceSn;
    public String deviceTypeCode;
    public String moduleSn;
    public int ifMustCheckMeterAndCT;
    public String plantUid;
    /**
     * Sent unchanged with every progress poll, so all polls of one run use the same key.
     */
    public String progressKey;
    public long refreshInterval;//单位s
    public long refreshInterval2;//单位s

    public boolean isCh2Device;
    /**
     * Set by getDeviceDiagnosisInfo2: false while a request is in flight or after it fails, true
     * after it succeeds.
     */
    public boolean reportSuccess;

    /**
     * Not changed in this class; only the energy-power callbacks read it, to decide whether to
     * schedule the next poll.
     */
    public boolean isPause;// 界面是否暂停

    /**
     * Runs only runnable, the diagnosis-progress poll.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());//定间隔刷新
    /**
     * Runs only runnable2, the energy-power poll, so the two loops can be cancelled independently.
     */
    public Handler mainHandler2 = new Handler(Looper.getMainLooper());//定间隔刷新

    public MutableLiveData<StartDeviceDiagnosisBean> startDeviceDiagnosis = new MutableLiveData<>();
    public MutableLiveData<DeviceDiagnosisBaseBean> diagnosisDetailBean = new MutableLiveData<>();
    public MutableLiveData<Boolean> startDiagnosisError = new MutableLiveData<>();
    public MutableLiveData<DeviceDiagnosisEnergyPowerData> deviceEnergyPower = new MutableLiveData<>();

    /**
     * Kept as one final instance so removeCallbacks can match and cancel the exact runnable that
     * was posted.
     */
    private final Runnable runnable2 = () -> {
        getDeviceDiagnosisEnergyPowerData();
    };
    private final Runnable runnable = () -> {
        startDeviceDiagnosis();
    };

    public void startDeviceDiagnosis() {
        // Stored preference; 1 is used when no value has been saved.
        int ifBreakLoad = SPUtil.getInt("ifBreakLoad", 1);
        NetManager.getInstance().startDeviceDiagnosis(deviceSn, progressKey, ifBreakLoad).startSub(new XYObserver<StartDeviceDiagnosisBean>() {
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
                startDiagnosisError.setValue(true);
            }

            @Override
            public void onSuccess(StartDeviceDiagnosisBean bean) {
                // Example: status 1 sets refreshInterval to 3 and schedules another call in 3000
                // ms. Any other status cancels the pending poll, which ends the loop.
                if (bean.getStatus() == 1) {//还未结束，3s后再查询一次
                    refreshInterval = 3;
                    refreshFlowData(refreshInterval);
                } else {
                    stopIntervalRefresh();
                }
                // Published after scheduling, for every successful response including the final
                // one.
                startDeviceDiagnosis.setValue(bean);
            }
        });
    }

    public void getDeviceDiagnosisInfo2() {
        // Reset before the request, so anything reading the flag during the call sees false.
        reportSuccess = false;
        NetManager.getInstance().getDeviceDiagnosisInfo2(deviceSn).startSub(new XYObserver<DeviceDiagnosisBaseBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                reportSuccess = false;
            }

            @Override
            public void onSuccess(DeviceDiagnosisBaseBean bean) {
                reportSuccess = true;
                diagnosisDetailBean.setValue(bean);
            }
        });
    }

    /**
     * 停止表计诊断
     */
    public void stopDeviceMeterDiagnosis(int operate) {
        // The response is ignored and failure handling is left to the base observer, so callers
        // get no result signal.
        NetManager.getInstance().stopDeviceMeterDiagnosis(deviceSn, operate).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Object bean) {

            }
        });
    }

    public void getDeviceDiagnosisEnergyPowerData() {
        NetManager.getInstance().getDeviceDiagnosisEnergyPowerData(deviceSn, moduleSn).startSub(new XYObserver<DeviceDiagnosisEnergyPowerData>(false) {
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
                //实时功率数据加载失败，下次重新加载
                if (!isPause) {
                    refreshInterval2 = 10;
                    refreshFlowData2(refreshInterval2);
                }
            }

            @Override
            public void onSuccess(DeviceDiagnosisEnergyPowerData bean) {
                deviceEnergyPower.setValue(bean);
                //实时功率数据加载成功，下次重新加载
                if (!isPause) {
                    refreshInterval2 = 10;
                    refreshFlowData2(refreshInterval2);
                }
            }
        });
    }

    private void refreshFlowData2(long intervalTime){
        // Removes any pending run first, so repeated calls never stack several polls.
        stopIntervalRefresh2();
        if (mainHandler2 != null && intervalTime > 0){
            // Seconds converted to milliseconds: an interval of 10 becomes a 10000 ms delay. A
            // zero or negative interval only cancels.
            mainHandler2.postDelayed(runnable2, intervalTime * 1000);
        }
    }

    /**
     * Posts immediately with no delay. Within this class refreshInterval2 becomes positive only
     * after an energy-power response, so before that this call does nothing.
     */
    public void startIntervalRefresh2() {
        stopIntervalRefresh2();
        if (mainHandler2 != null && refreshInterval2 > 0) {
            mainHandler2.post(runnable2);
        }
    }

    public void stopIntervalRefresh2() {
        if (mainHandler2 != null) {
            mainHandler2.removeCallbacks(runnable2);
        }
    }

    private void refreshFlowData(long intervalTime){
        stopIntervalRefresh();
        if (mainHandler != null && intervalTime > 0){
            mainHandler.postDelayed(runnable, intervalTime * 1000);
        }
    }

    /**
     * Same immediate restart for the progress poll. refreshInterval is positive only after a
     * status-1 response sets it to 3.
     */
    public void startIntervalRefresh() {
        stopIntervalRefresh();
        if (mainHandler != null && refreshInterval > 0) {
            mainHandler.post(runnable);
        }
    }

    public void stopIntervalRefresh() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Example: codes 2, 3 and 4 return true; 1 or 5 return false.
     */
    public boolean isItemProblem(int statusCode){
        return statusCode == 2 || statusCode == 3 || statusCode == 4;
    }

}
