/*
 * Holds the request parameters and drives two network calls, publishing each usable reply through
 * repairDeviceDiagnosisBean. getCalibrationPhaseResult sends the current progressKey. Status 2
 * publishes the bean, and status 3 or 4 shows an error dialog. Any other status stores the new key
 * and queues the same query 3 seconds later on mainHandler. repairDeviceDiagnosis asks for a
 * repair, and for type 4 it rewrites the reply as all-normal. The progress dialog is shown from
 * the start of a call or poll sequence until its end.
 */
package com.norverio.plant.diagnosis_cloud;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CalibrationPhaseResultBean;
import com.norverio.common.net.response.RepairDeviceDiagnosisBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.widget.CheckAdjustDialog;

import io.reactivex.disposables.Disposable;

public class CloudCheckAdjustViewModel extends BaseViewModel {

    public String plantUid, deviceSn, diagnosisTermId;
    public String videoUrl;
    /**
     * Overwritten from every progress reply and sent with the next poll. The activity sets it to
     * null before starting a new sequence.
     */
    public String progressKey;

    /**
     * Holds the type of the last query, so the polling runnable repeats the same type.
     */
    public int repairType;
    public MutableLiveData<RepairDeviceDiagnosisBean> repairDeviceDiagnosisBean = new MutableLiveData<>();
    /**
     * Posts to the main looper. The activity sets it to null in onDestroy, which disables
     * scheduling.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Measured in seconds, and only set to 3 once a poll has been queued.
     */
    public long refreshInterval;
    private CheckAdjustDialog checkAdjustDialog;
    /**
     * Copied from the last status-2 bean, so the rewritten type-4 reply keeps the meter kind.
     */
    private int ifSinglePhaseMeter;
    /**
     * A single shared instance, so removeCallbacks can cancel whatever poll is queued.
     */
    private final Runnable runnable = () -> {
        getCalibrationPhaseResult(repairType, false);
    };

    //相位校准
    public void repairDeviceDiagnosis(int repairType) {
        NetManager.getInstance().repairDeviceDiagnosis(deviceSn, diagnosisTermId, repairType).startSub(new XYObserver<RepairDeviceDiagnosisBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                showAdjustDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideAdjustDialog();
            }

            @Override
            public void onSuccess(RepairDeviceDiagnosisBean data) {
                //一键纠正就是立即视为成功
                if (repairType == 4) {
                    data.setIfSinglePhaseMeter(ifSinglePhaseMeter);
                    data.setPhaseStatusR(3);
                    data.setPhaseStatusS(3);
                    data.setPhaseStatusT(3);
                    data.setMeterPhaseResultR(1);
                    data.setMeterPhaseResultS(2);
                    data.setMeterPhaseResultT(3);
                }
                repairDeviceDiagnosisBean.setValue(data);
            }
        });
    }

    //获取相位校准相位结果
    public void getCalibrationPhaseResult(int repairType, boolean isShow) {
        // Polls pass false, so the dialog opened by the first query stays up until a final status
        // hides it.
        if (isShow) {
            showAdjustDialog();
        }
        this.repairType = repairType;
        NetManager.getInstance().getCalibrationPhaseResult(deviceSn, diagnosisTermId, repairType, progressKey).startSub(new XYObserver<CalibrationPhaseResultBean>() {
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
                // A transport failure ends the sequence: the dialog is closed and the queued poll
                // is removed.
                hideAdjustDialog();
                stopIntervalRefresh();
            }

            @Override
            public void onApiError(int code, String message, String errorTip) {
                super.onApiError(code, message, errorTip);
            }

            @Override
            public void onSuccess(CalibrationPhaseResultBean data) {
                if (data != null) {
                    //2-成功，3/4-提示错误信息，其他继续轮询
                    int status = data.getStatus();
                    // The key is stored before the status is checked, so a following poll
                    // continues this sequence.
                    progressKey = data.getProgressKey();
                    if (status == 2) {
                        hideAdjustDialog();
                        // A status-2 reply without a bean closes the dialog but publishes nothing.
                        if (data.getBean() != null) {
                            ifSinglePhaseMeter = data.getBean().getIfSinglePhaseMeter();
                            repairDeviceDiagnosisBean.setValue(data.getBean());
                        }
                    } else if (status == 3 || status == 4) {
                        hideAdjustDialog();
                        // The dialog cannot be closed by tapping outside it; confirming finishes
                        // whichever activity is on top.
                        TipDialog tipDialog = new TipDialog(ActivityUtils.getTopActivity());
                        tipDialog.setContent(data.getErrorInfo()).setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), v -> {
                            ActivityUtils.getTopActivity().finish();
                            return true;
                        }).setCancelOutSide(false).show();
                    } else {
                        // 3 seconds becomes 3000 ms in refreshFlowData.
                        refreshInterval = 3;
                        refreshFlowData(refreshInterval);
                    }

                }
            }
        });
    }

    /**
     * 延时刷新校准结果
     */
    private void refreshFlowData(long refreshInterval) {
        // Any queued poll is removed first, so at most one is ever pending.
        stopIntervalRefresh();
        if (mainHandler != null && refreshInterval > 0) {
            long time = refreshInterval * 1000;
            mainHandler.postDelayed(runnable, time);
        }
    }

    /**
     * Posts the poll immediately, but only once refreshInterval has been set by an earlier pending
     * reply.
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
     * 显示校准进度的弹窗
     */
    private void showAdjustDialog() {
        // Any open dialog is dismissed first, so repeated starts replace it rather than stacking.
        hideAdjustDialog();
        checkAdjustDialog = new CheckAdjustDialog(ActivityUtils.getTopActivity());
        checkAdjustDialog.setCancelOutSide(false);
        checkAdjustDialog.show();
    }

    private void hideAdjustDialog() {
        if (checkAdjustDialog != null) {
            checkAdjustDialog.dismiss();
            checkAdjustDialog = null;
        }
    }
}
