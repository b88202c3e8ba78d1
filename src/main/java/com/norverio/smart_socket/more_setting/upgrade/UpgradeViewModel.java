/*
 * Loads a smart device's upgrade task from the server, starts an upgrade and polls its progress
 * until the server reports a final status. getData fills the one shared UpgradeModel. When the
 * server says an upgrade is already running, getData opens the same progress dialog and polling
 * that upgrade() starts. Polling is a self-rescheduling Runnable on a main-thread Handler: each
 * check posts the next one five seconds later unless the status is final. stopCheckProgress and
 * postCheckProgressAction break or restart that chain, and results reach the screen through events
 * it observes.
 */
package com.norverio.smart_socket.more_setting.upgrade;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetSmartDeviceTaskResponse;
import com.norverio.common.net.response.GetSmartDeviceUpgradeProgressResponse;
import com.norverio.common.net.response.StartSmartDeviceUpgradeTaskResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.widget.dialog.data.UpgradeLoadingDialog;
import com.norverio.storage.R;

import io.reactivex.disposables.Disposable;

public class UpgradeViewModel extends BaseViewModel {
    public String deviceSn;

    /**
     * One instance is reused across loads. Each successful getData overwrites its fields and
     * re-emits the same object.
     */
    private UpgradeModel upgradeModel = new UpgradeModel();

    private final MutableLiveData<UpgradeModel> _upgradeModel = new MutableLiveData<>();
    public LiveData<UpgradeModel> upgradeModelLiveData = _upgradeModel;

    private UpgradeLoadingDialog upgradeLoadingDialog;
    public long startTime;
    //升级接口返回的提示语
    public String upgradingTips;


    //检测进度
    private static final int REFRESH_TIME = 5 * 1000;
    /**
     * Every post in this class is of the one checkProgress Runnable, which is what lets
     * stopCheckProgress clear them all.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public boolean isFirst = true;//第一次加载

    public SingleLiveEvent<Integer> upgradeStatusEvent = new SingleLiveEvent<>();//升级结果

    /**
     * 是否在升级中
     */
    public boolean isUpgrading = false;
    public SingleLiveEvent<Void> cancelUpgradeEvent = new SingleLiveEvent<>();


    /**
     * checkUpgrade picks the feedback: true uses the loading dialog, false the load-state view. A
     * failure reports an error to the load-state view either way.
     */
    public void getData(boolean checkUpgrade) {

        NetManager.getInstance().getSmartDeviceTask(deviceSn)
                .startSub(new XYObserver<GetSmartDeviceTaskResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        if (checkUpgrade) {
                            ldState.showLoadingDialog();
                        } else {
                            lceState.showLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (checkUpgrade) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(GetSmartDeviceTaskResponse getSmartDeviceTaskResponse) {
                        lceState.showContent();
                        isFirst = false;
                        upgradeModel.curSn = getSmartDeviceTaskResponse.getDeviceSn();
                        upgradeModel.upgradeStatus = getSmartDeviceTaskResponse.getUpgradeEnableStatus();
                        upgradeModel.newVersion = getSmartDeviceTaskResponse.getNewVersionNo();
                        upgradeModel.curVersion = getSmartDeviceTaskResponse.getOldVersionNo();
                        upgradeModel.newVersionContent = getSmartDeviceTaskResponse.getReleaseNote();
                        upgradeModel.taskId = getSmartDeviceTaskResponse.getUpgradingTaskId();

                        _upgradeModel.setValue(upgradeModel);

                        // A task already running on the server resumes monitoring here. The start
                        // time is reset, the progress dialog opens, and any pending poll is
                        // removed first so only one chain runs.
                        if (upgradeModel.isUpgrading()) {
                            startTime = TimeUtils.getNowMills();
						    showUpgradeLoadingDialog();

                            mHandler.removeCallbacks(checkProgress);
                            mHandler.postDelayed(checkProgress, REFRESH_TIME);
                        }

                        // Mirrors the server status, so a later load that no longer reports status
                        // 3 clears the flag.
                        isUpgrading = upgradeModel.isUpgrading();
                    }
                });
    }


    public void upgrade() {

        // Uses curSn from the last load, so a load must have succeeded first; the button that
        // calls this only appears after one.
        NetManager.getInstance().startSmartDeviceUpgradeTask(upgradeModel.curSn)
                .startSub(new XYObserver<StartSmartDeviceUpgradeTaskResponse>() {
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
                    public void onSuccess(StartSmartDeviceUpgradeTaskResponse bytesResponse) {
                        upgradingTips = bytesResponse.getUpgradingTips();
                        // The new task ID is what checkUpgradeProgress queries. The first check
                        // runs five seconds after the start succeeds.
                        upgradeModel.taskId = bytesResponse.getUpgradingTaskId();
                        startTime = TimeUtils.getNowMills();
                        showUpgradeLoadingDialog();

                        mHandler.postDelayed(checkProgress, REFRESH_TIME);

                        isUpgrading = true;
                    }
                });


    }

    private void showUpgradeLoadingDialog() {
        // Dismisses any earlier dialog first, so at most one is held. The new dialog is built on
        // whichever activity is on top.
        dismissUpgradeLoadingDialog();

        upgradeLoadingDialog = new UpgradeLoadingDialog(ActivityUtils.getTopActivity());
        // An empty or missing tip falls back to the default upgrade tip string. A load that finds
        // a running task reuses any tip left from an earlier upgrade().
        upgradeLoadingDialog.setUpgradeTip(TextUtils.isEmpty(upgradingTips) ? ActivityUtils.getTopActivity().getString(R.string.common_storage_upgrade_tip) : upgradingTips)
                .setCancelCallback(() -> {
                    cancelUpgradeEvent.call();
                })
                .show();
    }

    public void dismissUpgradeLoadingDialog() {
        if (upgradeLoadingDialog != null) {
            upgradeLoadingDialog.dismiss();
            upgradeLoadingDialog = null;
        }
    }


    public void checkUpgradeProgress() {
        NetManager.getInstance().getSmartDeviceUpgradeProgress(upgradeModel.taskId).startSub(new XYObserver<GetSmartDeviceUpgradeProgressResponse>(false) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // A failed request does not end polling; the next check is still scheduled.
                mHandler.postDelayed(checkProgress, REFRESH_TIME);
            }

            @Override
            public void onSuccess(GetSmartDeviceUpgradeProgressResponse getSmartDeviceUpgradeProgressResponse) {

                // Server statuses 5, 6 and 7 are final and map to the local codes 1, 2 and 3. They
                // end the chain because no further check is posted; for example, status 6 closes
                // the dialog and emits UPGRADE_FAIL, which is 2.
                if (getSmartDeviceUpgradeProgressResponse.getStatus() == 5) {
                    //显示升级成功
                    dismissUpgradeLoadingDialog();
                    upgradeStatusEvent.setValue(UpgradeModel.UPGRADE_SUCCESS);

                } else if (getSmartDeviceUpgradeProgressResponse.getStatus() == 6) {
                    //升级失败
                    dismissUpgradeLoadingDialog();
                    upgradeStatusEvent.setValue(UpgradeModel.UPGRADE_FAIL);

                } else if (getSmartDeviceUpgradeProgressResponse.getStatus() == 7) {
                    //升级超时
                    dismissUpgradeLoadingDialog();
                    upgradeStatusEvent.setValue(UpgradeModel.UPGRADE_TIME_OUT);

                } else {//还没完成
                        // Any other status means the upgrade is still running; check again in five
                        // seconds.
                        mHandler.postDelayed(checkProgress, REFRESH_TIME);
                }
            }
        });
    }


    /**
     * Held in one field so removeCallbacks matches the same instance that was posted.
     */
    private final Runnable checkProgress = () -> checkUpgradeProgress();


    public void postCheckProgressAction() {
        // Removing first keeps a queued delayed check from running alongside the immediate one.
        mHandler.removeCallbacks(checkProgress);
        mHandler.post(checkProgress);
    }

    public void stopCheckProgress() {
        // A null token removes every pending callback and message of this handler.
        mHandler.removeCallbacksAndMessages(null);
    }




    static final class UpgradeModel {

        /**
         * Local result codes sent through upgradeStatusEvent, separate from the server's status
         * numbers.
         */
        public static final int UPGRADE_SUCCESS = 1;
        public static final int UPGRADE_FAIL = 2;
        public static final int UPGRADE_TIME_OUT = 3;

        public String curSn;
        public String curVersion;
        public String newVersion;
        public String newVersionContent;
        public int upgradeStatus;///服务端返回:0（默认）表示暂无新版本，1表示有新版本但当前设备不在线，2表示可以升级，3表示正在升级中
        public String taskId;


        /**
         * 是否是最新版本了
         */
        public boolean isLatestVersion() {
            return upgradeStatus == 0;
        }

        /**
         * 是否有更新但是设备离线
         */
        public boolean hasUpgradeButDeviceOffline() {
            return 1 == upgradeStatus;
        }

        /**
         * 是否可以升级
         */
        public boolean canUpgrade() {
            return 2 == upgradeStatus;
        }

        /**
         * 是否在升级中
         */
        public boolean isUpgrading() {
            return 3 == upgradeStatus;
        }

    }
}
