/*
 * Holds the state and network calls behind an AI saving check screen for the plant in plantUid.
 * getPlantSavingCheckStatus polls the check status every 5 seconds through mainHandler and
 * runnable and publishes each shown result to plantSavingCheckStatus. plantSavingCheck and
 * skipPriceReview lead back into that poll, and isUIVisible stops both from issuing requests. A
 * separate loop on mainHandler2 and runnable2 repeats a device upgrade check every 3 seconds while
 * it reports running, then shows a dialog or toast. Two static helpers check a diagnosis
 * permission and may ask a yes/no question, storing 1 or 0 under "is_use_sep" and calling the
 * listener.
 */
package com.norverio.energy.saving;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AiSavingPlantAuthBean;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.DiagnosisPermissionBean;
import com.norverio.common.net.response.GetPlantAutoCheckUpgrade;
import com.norverio.common.net.response.PlantSavingCheckStatus;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.HandlerUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.listener.SepBindChooseListener;

import io.reactivex.disposables.Disposable;

public class AiSavingResultViewModel extends BaseViewModel {

    /**
     * Sent unchanged in every plant request, so it must be set before any of them is called.
     */
    public String plantUid;
    public int guideType;

    public PlantSavingCheckStatus mCheckBean;
    public AiSavingPlantAuthBean mPlantAuthBean;
    public MutableLiveData<Boolean> isAuthorize = new MutableLiveData<>(false);
    /**
     * Stays true until a status is published; while true, each poll's onStart switches lceState to
     * loading, so later background polls do not flash the loading view.
     */
    public boolean isFirst = true;
    /**
     * When false, getPlantSavingCheckStatus and plantSavingCheck return before any request, so
     * nothing reschedules and the polling chain ends.
     */
    public boolean isUIVisible = true;

    public MutableLiveData<PlantSavingCheckStatus> plantSavingCheckStatus = new MutableLiveData<>();
    public MutableLiveData<AiSavingPlantAuthBean> aiSavingPlantAuthBean = new MutableLiveData<>();

    /**
     * Poll delay in seconds. It stays 0 until a failure or a published status sets it to 5, so
     * startIntervalRefresh does nothing before the first response.
     */
    private long refreshInterval;
    private long refreshInterval2;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Kept so runnable2 can repeat the upgrade check with the same arguments. progressKeyUpgrade
     * is null on the first call and afterwards carries the key from the previous response.
     */
    public String upgradeDeviceSn;
    public String upgradeModuleSn;
    public String progressKeyUpgrade;

    public void setIsAuthorize(boolean isAuthorize) {
        this.isAuthorize.setValue(isAuthorize);
    }

    /**
     * Each completed poll reschedules the next one through refreshFlowData, which forms the 5
     * second loop.
     */
    public void getPlantSavingCheckStatus() {
        if (!isUIVisible) {
            return;
        }
        NetManager.getInstance().getPlantSavingCheckStatus(plantUid).startSub(new XYObserver<PlantSavingCheckStatus>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                if (isFirst) {
                    lceState.showLoading();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // A transport failure retries after 5 seconds, but an HTTP error only shows the
                // error state and ends the loop.
                refreshInterval = 5L;
                refreshFlowData(refreshInterval);
            }

            @Override
            public void onHttpError(int errorCode, String errorMsg, String response) {
                super.onHttpError(errorCode, errorMsg, response);
                lceState.showError();
            }

            @Override
            public void onSuccess(PlantSavingCheckStatus plantSavingCheckStatus) {
                // A null body returns without rescheduling, so polling stops until something calls
                // this method again.
                if (plantSavingCheckStatus == null) {
                    return;
                }
                // Version type 0 at check node 1 is never published. It sends plantSavingCheck
                // with optType 4, whose success waits 500 ms and polls again.
                if (plantSavingCheckStatus.getSavingCheckVersionType() == 0 && plantSavingCheckStatus.getCheckNode() == 1) {
                    plantSavingCheck(4, null);
                    return;
                }
                lceState.showContent();
                isFirst = false;
                AiSavingResultViewModel.this.plantSavingCheckStatus.setValue(plantSavingCheckStatus);
                refreshInterval = 5L;
                refreshFlowData(refreshInterval);
            }
        });
    }

    /**
     * Wraps the request in the loading dialog and publishes the result as received, including
     * null.
     */
    public void getAiSavingAuthAgreement() {
        NetManager.getInstance().getAiSavingAuthAgreement().startSub(new XYObserver<AiSavingPlantAuthBean>() {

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
            public void onSuccess(AiSavingPlantAuthBean aiSavingPlantAuthBean) {
                AiSavingResultViewModel.this.aiSavingPlantAuthBean.setValue(aiSavingPlantAuthBean);
            }
        });
    }

    public void updateAiSavingPlantAuth(int type) {
        //type 0不同意，1同意

        NetManager.getInstance().updateAiSavingPlantAuth(plantUid, type).startSub(new XYObserver<Object>() {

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
                // Any type other than 1 stores false; for example, a type of 2 counts as not
                // authorised.
                setIsAuthorize(type==1);
            }
        });
    }

    /**
     * On success, optType 0 toasts and finishes the top activity only when the result is
     * "success". optType 2 or 4 polls the status again after 500 ms, and any other optType does
     * nothing more. deviceType may be null and is passed through.
     */
    public void plantSavingCheck(int optType, Integer deviceType){
        if (!isUIVisible) {
            return;
        }
        NetManager.getInstance().plantSavingCheck(plantUid, optType, deviceType, null).startSub(new XYObserver<FunctionSetUpdate>() {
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
                lceState.showError();
            }

            @Override
            public void onHttpError(int errorCode, String errorMsg, String response) {
                super.onHttpError(errorCode, errorMsg, response);
                lceState.showError();
            }

            @Override
            public void onSuccess(FunctionSetUpdate functionSetUpdate) {
                if (functionSetUpdate==null) {
                    return;
                }
                if (optType==0) {//关闭
                    if (StringUtils.equals(functionSetUpdate.getOptResult(), "success")){
                        ToastUtils.showShort(R.string.common_close_success);
                        ActivityUtils.getTopActivity().finish();
                    }
                } else if(optType==2 || optType==4) {//延迟0.5s后去轮询接口
                    // Posted on a new Handler rather than mainHandler, so stopIntervalRefresh does
                    // not remove it; isUIVisible still blocks the request it leads to.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPlantSavingCheckStatus();
                        }
                    }, 500);

                }
            }

        });
    }


    public void skipPriceReview() {
        NetManager.getInstance().skipPriceReview(plantUid).startSub(new XYObserver<Object>() {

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
            public void onSuccess(Object response) {
                // Polls at once, which also restarts the 5 second cycle.
                getPlantSavingCheckStatus();
            }
        });
    }

    public void getPlantAutoCheckUpgrade(String plant_uid) {
        NetManager.getInstance().getPlantAutoCheckUpgrade(plant_uid).startSub(new XYObserver<GetPlantAutoCheckUpgrade>() {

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
            public void onSuccess(GetPlantAutoCheckUpgrade getPlantAutoCheckUpgrade) {
                if (getPlantAutoCheckUpgrade==null){
                    return;
                }
                // Status 1 opens the upgrade time list. Any other status opens the upgrade service
                // page, and a null body opens nothing.
                if (getPlantAutoCheckUpgrade.getStatus()==1) {
                    RouteUtil.forwardPeriodicUpgradeTimeList(plant_uid);
                } else {
                    RouteUtil.forwardPeriodicUpgradeService(plant_uid);
                }
            }
        });
    }

    /**
     * Removing the pending callback first keeps at most one poll queued on mainHandler. The
     * interval is in seconds, so 5 becomes 5000 ms.
     */
    private void refreshFlowData(long interval) {
        stopIntervalRefresh();
        if (mainHandler != null && interval > 0) {
            mainHandler.postDelayed(runnable, interval * 1000);
        }
    }

    /**
     * Runs a poll at once instead of after the delay, but only after some response has set
     * refreshInterval above 0.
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
     * post and removeCallbacks match by identity, so this must stay a single final instance.
     */
    private final Runnable runnable = () -> getPlantSavingCheckStatus();

    //判断是否需要升级
    public void checkDeviceIfNeedUpgradeRemote2(String deviceSn, String upgradeModuleSn) {
        // The loading dialog is shown on every poll's onStart and hidden only on failure or when a
        // final status arrives, so it stays up across repeated status 1 responses.
        this.upgradeDeviceSn = deviceSn;
        this.upgradeModuleSn = upgradeModuleSn;
        NetManager.getInstance().checkDeviceIfNeedUpgradeRemote3(deviceSn, upgradeModuleSn, 1, progressKeyUpgrade, 1).startSub(new XYObserver<CheckDeviceUpgradeBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                HandlerUtils.stopIntervalRefresh(mainHandler2, runnable2);
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(CheckDeviceUpgradeBean checkDeviceUpgradeBean) {
                if (checkDeviceUpgradeBean == null) {
                    return;
                }
                int status = checkDeviceUpgradeBean.getStatus();
                progressKeyUpgrade = checkDeviceUpgradeBean.getProgressKey();
                if (status == 1) {//运行中
                    // Status 1 schedules runnable2 again with refreshInterval2 of 3 through
                    // HandlerUtils, and returns before the dialog is hidden.
                    refreshInterval2 = 3;
                    HandlerUtils.refreshIntervalData(mainHandler2, runnable2, refreshInterval2);
                    return;
                }
                if (status == 2) {//正常
                    // A normal status offers an upgrade only when ifNeedUpgrade is 1; any other
                    // value shows the no-version toast.
                    if (checkDeviceUpgradeBean.getIfNeedUpgrade() == 1) {//需要升级
                        showNeedUpgrade(AiSavingResultViewModel.this.upgradeModuleSn, upgradeDeviceSn);
                    } else {
                        ToastUtils.show(R.string.common_no_upgrade_version_found);
                    }
                } else if (status == 3 || status == 4) {//失败时弹窗显示错误信息
                    new TipDialog(ActivityUtils.getTopActivity()).setContent(checkDeviceUpgradeBean.getErrorInfo())
                            .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), v -> {
                                return true;
                            }).setCancelOutSide(false).show();
                }
                // Every status except 1 reaches this point, including unlisted values such as 5,
                // so the poll ends and the dialog is hidden.
                HandlerUtils.stopIntervalRefresh(mainHandler2, runnable2);
                ldState.hideLoadingDialog();
            }
        });
    }

    /**
     * Reads the fields when it runs, so each repeat uses the serial numbers stored by the latest
     * call.
     */
    public final Runnable runnable2 = () -> checkDeviceIfNeedUpgradeRemote2(upgradeDeviceSn, upgradeModuleSn);

    //check弹窗
    private void showNeedUpgrade(String upgradeModuleSn, String deviceSn) {
        // Takes the module serial first and the device serial second, the same order the route
        // call receives them.
        new TipDialog(ActivityUtils.getTopActivity())
                .setTitleText(ActivityUtils.getTopActivity().getString(R.string.local_reminder))
                .setContent(ActivityUtils.getTopActivity().getString(R.string.common_detected_device_version_too_low))
                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_go_to_upgrade), v -> {
                    RouteUtil.forwardDiagnosisAutoUpgrade(2, upgradeModuleSn, deviceSn, null, 0, false, null, null);
                    return true;
                })
                .show();
    }

    public static void getDiagnosisPermission(String plantId, SepBindChooseListener listener) {
        // Stores 0 before the request, so a failed, declined or null-result check leaves 0 in
        // place.
        SPUtil.putInt("is_use_sep", 0);
        NetManager.getInstance().getDiagnosisPermission(plantId).startSub(new XYObserver<DiagnosisPermissionBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // The cast is inside try because the top activity may not be a BaseActivity, and
                // any exception is ignored.
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception ex) {
                }
                // Failure calls onNoUse when a listener is given, but a null body on success calls
                // neither callback.
                if (listener != null) {
                    listener.onNoUse();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(DiagnosisPermissionBean diagnosisPermissionBean) {
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception e) {
                }
                if (diagnosisPermissionBean == null) {
                    return;
                }
                // Only enableJudgeBindSep 1 asks the question; any other value goes straight to
                // onNoUse.
                if (diagnosisPermissionBean.getEnableJudgeBindSep() == 1) {
                    showBindSepDialog((BaseActivity) ActivityUtils.getTopActivity(), listener);
                } else {
                    if (listener != null) {
                        listener.onNoUse();
                    }
                }
            }
        });
    }

    public static void showBindSepDialog(Context context, SepBindChooseListener listener) {
        // Confirm stores 1 and calls onUse, while cancel stores 0 and calls onNoUse. Both return
        // true from the click handler.
        new TipDialog(context).setContent(context.getString(R.string.common_confirm_emanager_used))
                .setConfirmString(context.getString(R.string.common_used), view -> {
                    SPUtil.putInt("is_use_sep", 1);
                    if (listener != null) {
                        listener.onUse();
                    }
                    return true;
                }).setCancelString(context.getString(R.string.common_not_used), view -> {
                    SPUtil.putInt("is_use_sep", 0);
                    if (listener != null) {
                        listener.onNoUse();
                    }
                    return true;
                }).show();
    }
}
