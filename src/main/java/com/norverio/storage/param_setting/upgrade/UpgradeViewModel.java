/*
 * Holds the upgrade state for one device and runs its network calls. getData fetches the device
 * task and publishes a fresh UpgradeModel through LiveData. upgrade() starts the task and
 * schedules checkUpgradeProgress, which re-posts itself every five seconds on a main-looper
 * Handler until the server reports a final status; that status is then emitted once as
 * upgradeStatusEvent. The activity reads and resets isUpgrading and isFirst and calls the poll and
 * dialog controls. Starting or polling needs a taskId from an earlier successful getData.
 */
package com.norverio.storage.param_setting.upgrade;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetMobileStorageDeviceTaskResponse;
import com.norverio.common.net.response.GetPortableUpgradeProgressResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.widget.dialog.data.UpgradeLoadingDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.storage.R;

import io.reactivex.disposables.Disposable;

public class UpgradeViewModel extends BaseViewModel {

    /**
     * Delay between progress polls, in milliseconds (5 × 1000 = 5000).
     */
    private static final int REFRESH_TIME = 5 * 1000;
    /**
     * Replaced on every successful load; upgrade() and checkUpgradeProgress read its taskId, so
     * they act on the most recently loaded task.
     */
    private UpgradeModel upgradeModel;
    private final MutableLiveData<UpgradeModel> _upgradeModel;
    public LiveData<UpgradeModel> upgradeModelLiveData;
    /**
     * Every progress poll is posted here, so removeCallbacks and stopCheckProgress can cancel the
     * queued one.
     */
    private final Handler mHandler;
    public String deviceSn;
    /**
     * True until the first successful load; failures leave it true.
     */
    public boolean isFirst;
    private UpgradeLoadingDialog upgradeLoadingDialog;
    public long startTime;
    public boolean isUpgrading;
    /**
     * Carries only UPGRADE_SUCCESS, UPGRADE_FAIL or UPGRADE_TIME_OUT, set when polling reaches a
     * final status.
     */
    public SingleLiveEvent<Integer> upgradeStatusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> cancelUpgradeEvent = new SingleLiveEvent<>();

    public UpgradeViewModel() {
        upgradeModel = new UpgradeModel();
        _upgradeModel = new MutableLiveData<>();
        upgradeModelLiveData = _upgradeModel;
        mHandler = new Handler(Looper.getMainLooper());
        isFirst = true;
        isUpgrading = false;
    }

    public boolean isEnableUpgrade() {
        return upgradeModel.enableUpgrade;
    }

    /**
     * With isCheckUpdate true, progress shows as a blocking dialog and a toast confirms there is
     * no update; with false, it goes through lceState.
     */
    public void getData(boolean isCheckUpdate) {
        NetManager.getInstance().getMobileStorageDeviceTask(deviceSn)
                .startSub(new XYObserver<GetMobileStorageDeviceTaskResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        if (isCheckUpdate) {
                            ldState.showLoadingDialog();
                        } else {
                            lceState.showLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isCheckUpdate) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // Reports an error state even for an explicit check, so a failed check
                        // after the first load only ends refresh in the activity.
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(GetMobileStorageDeviceTaskResponse response) {
                        lceState.showContent();
                        isFirst = false;
                        upgradeModel = new UpgradeModel();
                        // Only the value 1 counts as true for both flags; any other value gives
                        // false.
                        upgradeModel.haveUpgrade = response.getIsNewVersion() == 1;
                        upgradeModel.enableUpgrade = response.getEnableStartUpgrade() == 1;
                        // Builds two lines, for example "<model label>: X1\n<sn label>: ABC123";
                        // both labels come from the top activity, so one must be showing.
                        upgradeModel.curSn = ActivityUtils.getTopActivity().getString(R.string.common_battery_model) + ": "
                                + response.getDeviceModel() + "\n"
                                + ActivityUtils.getTopActivity().getString(R.string.common_battery_sn) + ": " + deviceSn;
                        upgradeModel.newVersion = response.getNewVersionNo();
                        upgradeModel.curVersion = response.getOldVersionNo();
                        upgradeModel.newVersionContent = response.getReleaseNote();
                        upgradeModel.taskId = response.getTaskId();
                        _upgradeModel.setValue(upgradeModel);
                        // When the server reports no newer version, any running upgrade is treated
                        // as over: the dialog closes, the next queued poll is cancelled and the
                        // flag is cleared.
                        if (!upgradeModel.haveUpgrade) {
                            if (isCheckUpdate) {
                                ToastUtils.showShort(R.string.last_version);
                            }
                            dismissUpgradeLoadingDialog();
                            mHandler.removeCallbacks(checkProgress);
                            isUpgrading = false;
                        }
                    }
                });
    }

    public void upgrade() {
        NetManager.getInstance().startUpgradePortable(upgradeModel.taskId)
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
                    public void onSuccess(Object response) {
                        // The first poll runs REFRESH_TIME after a successful start, and
                        // isUpgrading makes onResume poll immediately instead.
                        startTime = TimeUtils.getNowMills();
                        showUpgradeLoadingDialog();
                        mHandler.postDelayed(checkProgress, REFRESH_TIME);
                        isUpgrading = true;
                    }
                });
    }

    private void showUpgradeLoadingDialog() {
        // Closes any earlier dialog first, so at most one upgrade dialog is tracked.
        dismissUpgradeLoadingDialog();
        upgradeLoadingDialog = new UpgradeLoadingDialog(ActivityUtils.getTopActivity());
        upgradeLoadingDialog.setUpgradeTip(ActivityUtils.getTopActivity().getString(R.string.common_storage_upgrade_tip))
                .setCancelCallback(() -> cancelUpgradeEvent.call()).show();
    }

    public void dismissUpgradeLoadingDialog() {
        if (upgradeLoadingDialog != null) {
            upgradeLoadingDialog.dismiss();
            upgradeLoadingDialog = null;
        }
    }

    /**
     * One shared Runnable instance, so removeCallbacks(checkProgress) matches every post of it.
     */
    private final Runnable checkProgress = this::checkUpgradeProgress;

    public void checkUpgradeProgress() {
        NetManager.getInstance().getPortableUpgradeProgress(upgradeModel.taskId).startSub(new XYObserver<GetPortableUpgradeProgressResponse>(false) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // A failed poll retries after the same delay, with no limit on retries.
                mHandler.postDelayed(checkProgress, REFRESH_TIME);
            }

            @Override
            public void onSuccess(GetPortableUpgradeProgressResponse response) {
                // Server status 5, 6 and 7 end polling as success, fail and timeout; any other
                // status, such as 3, schedules another poll 5 s later.
                if (response.getStatus() == 5) {
                    dismissUpgradeLoadingDialog();
                    upgradeStatusEvent.setValue(UpgradeModel.UPGRADE_SUCCESS);
                } else if (response.getStatus() == 6) {
                    dismissUpgradeLoadingDialog();
                    upgradeStatusEvent.setValue(UpgradeModel.UPGRADE_FAIL);
                } else if (response.getStatus() == 7) {
                    dismissUpgradeLoadingDialog();
                    upgradeStatusEvent.setValue(UpgradeModel.UPGRADE_TIME_OUT);
                } else {
                    mHandler.postDelayed(checkProgress, REFRESH_TIME);
                }
            }
        });
    }

    public void postCheckProgressAction(){
        // Removing first keeps a queued delayed poll from running alongside the immediate one.
        mHandler.removeCallbacks(checkProgress);
        mHandler.post(checkProgress);
    }

    public void stopCheckProgress() {
        // A null token removes every callback and message on this handler, including the queued
        // checkProgress.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Plain data for one load result, plus the three status codes sent through upgradeStatusEvent.
     */
    final static class UpgradeModel {
        public boolean haveUpgrade;
        public boolean enableUpgrade;
        public String curSn;
        public String newVersion;
        public String curVersion;
        public String newVersionContent;
        public String taskId;
        public static final int UPGRADE_SUCCESS = 1;
        public static final int UPGRADE_FAIL = 2;
        public static final int UPGRADE_TIME_OUT = 3;
    }
}
