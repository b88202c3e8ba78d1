/*
 * Drives a PKI upgrade for one device from the app side. checkUpgrade asks the server whether the
 * PKI option should be offered, showConfirmDialog gets the user's go-ahead, and checkFile
 * downloads the package to a fixed cache file. After a successful download, startUpgrade hands
 * that file to the UpgradeHelper chosen by upgradeHelperId. Download progress, upgrade progress
 * and the final result each use one lazily built dialog, and hideUpgradeDialog closes all three
 * between stages. filePath links the download to the upgrade, and download callbacks reach the UI
 * only through mHandler, which destroy clears and nulls so that late callbacks are dropped.
 */
package com.norverio.connection.upgrade.pki;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.message.upgrade.UpgradeFactory;
import com.norverio.connection.message.upgrade.UpgradeHelper;
import com.norverio.connection.upgrade.FileTask;
import com.norverio.connection.upgrade.FileUtils;
import com.norverio.connection.upgrade.FirmwareUpgradeNetUtils;
import com.norverio.connection.upgrade.IDownloadCallback;
import com.norverio.connection.upgrade.UpgradeProgressDialog;
import com.norverio.connection.upgrade.UpgradeTipDialog;
import com.norverio.connection.upgrade.UpgradeUtils;
import com.norverio.connection.upgrade.pki.data.GetPkiListResponse;
import com.norverio.connection.widget.GoodAlertDialog;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:PKI升级
 */
public class PkiUpgradeHelper {
    /**
     * Main-looper handler used by postToMain; destroy sets it to null, which turns later posts
     * into no-ops.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Context context;
    /**
     * Created in startUpgrade and kept so stopUpgrade can halt a running upgrade; null until the
     * first download succeeds.
     */
    private UpgradeHelper upgradeHelper;//升级
    /**
     * Passed to UpgradeFactory.getUpgradeHelper to pick the helper implementation for this device.
     */
    private int upgradeHelperId;
    /**
     * Absolute path of the downloaded package, written by checkFile and read later by
     * startUpgrade.
     */
    private String filePath;
    /**
     * Each of these dialogs is created on first use and then reused for every later update.
     */
    private UpgradeTipDialog upgradeTipDialog;//提示弹窗
    private UpgradeProgressDialog downloadProgressDialog;//下载升级进度
    private UpgradeProgressDialog upgradeProgressDialog;//升级进度

    public PkiUpgradeHelper(Context context, int upgradeHelperId) {
        this.context = context;
        this.upgradeHelperId = upgradeHelperId;
    }

    /**
     * Dialogs are hidden and the upgrade is stopped first. removeCallbacksAndMessages(null) then
     * drops any posted download updates before the reference is cleared, so nothing already queued
     * can reopen a dialog afterwards.
     */
    public void destroy() {
        hideUpgradeDialog();
        stopUpgrade();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    //检查升级
    public void checkUpgrade(String deviceSn, ICallback<GetPkiListResponse> iCallback, Runnable onCheckUpgradeOver) {
        // The result is observed on the main thread. A non-zero code or a network error runs only
        // onCheckUpgradeOver.
        FirmwareUpgradeNetUtils.getPkiList(deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getPkiListResponse -> {
                    // At most one of the two callbacks runs per response. iCallback runs only when
                    // code is 0, data is non-null and getIsShowPkiBtn() is 1; any other case, such
                    // as code 0 with isShowPkiBtn 0, goes to onCheckUpgradeOver.
                    if (getPkiListResponse.getCode() == 0) {
                        //访问成功
                        if (getPkiListResponse.getData() != null && getPkiListResponse.getData().getIsShowPkiBtn() == 1) {
                            //需要升级
                            if (iCallback != null) {
                                iCallback.action(getPkiListResponse);
                            }
                        } else if (onCheckUpgradeOver != null) {
                            onCheckUpgradeOver.run();
                        }
                    } else if (onCheckUpgradeOver != null) {
                        onCheckUpgradeOver.run();
                    }

                }, throwable -> {
                    if (onCheckUpgradeOver != null) {
                        onCheckUpgradeOver.run();
                    }
                });
    }

    //二次确认弹窗
    public void showConfirmDialog(Context context, Runnable onConfirm) {
        // The dialog is attached to the activity that ActivityManager reports as current, while
        // the message string comes from the context argument. Touch-outside and back cancelling
        // are both disabled, so only the two buttons close it, and only the positive one runs
        // onConfirm.
        new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                .builder()
                .setMsg(context.getString(R.string.local_upgrade_confirm_tip))
                .setMsgColor(R.color.black_CC3E3E3E)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setNegativeButton(R.string.local_cancel, view -> {

                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }

                }).show();
    }

    //检查文件 下载文件
    public void checkFile(String url, String taskID) {
        // A null or empty URL returns without downloading, so no dialog appears and filePath keeps
        // its previous value.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The package always lands at the same path, download/pkiUpgrade.bin under the external
        // cache directory, so each call replaces the previous download.
        String dirPath = context.getExternalCacheDir() + "/download";
        File file = new File(dirPath, "pkiUpgrade.bin");
        // An existing file is deleted rather than reused, so an old package is not handed to the
        // upgrade; the File object still names that path for the download to write.
        if (file.exists()) {
            //文件已存在，重置文件
            FileUtils.deleteFile(file);
        } else {
            // 创建新文件
            file = FileUtils.createFile(dirPath, "pkiUpgrade.bin");
        }
        // Stored before the download starts because startUpgrade reads filePath instead of taking
        // the file as an argument.
        filePath = file.getAbsolutePath();
        downLoadFile(url, file, taskID);
    }


    //下载文件
    private void downLoadFile(String url, File file, String taskID) {
        // Every FileTask callback goes through postToMain, so all dialog changes run on the main
        // looper.
        new FileTask().downloadFile(file, url, new IDownloadCallback() {
            @Override
            public void onStart() {
                postToMain(() -> {
                    showDownloadDialog(0);
                });
            }

            @Override
            public void onProgress(long writeLength, long count) {
                postToMain(() -> {
                    // Percentage for the dialog: 512 bytes written of 2048 gives 512 * 100.0 /
                    // 2048 = 25.0; the 100.0F literal makes the division floating-point.
                    float downloadProgress = writeLength * 100.0F / count;
                    showDownloadDialog(downloadProgress);
                });
            }

            @Override
            public void onResult(boolean success, String info) {
                postToMain(() -> {
                    // All dialogs close first, so the download dialog does not stay over the next
                    // one. On success, the same url and taskID are passed on to start the upgrade.
                    hideUpgradeDialog();
                    if (success) {
                        startUpgrade(url, taskID);
                    } else {
                        showUpgradeTipDialog(false, context.getString(R.string.local_upgrade_download_fail));
                    }

                });
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void postToMain(Runnable runnable) {
        // The field is read once into a local, so the null check and the post use the same
        // reference.
        Handler handler = mHandler;
        if (handler != null) {
            handler.post(runnable);
        }
    }

    //展示下载弹窗
    private void showDownloadDialog(float progress) {
        // Built once with its colours and tip; after that only its progress changes, and show() is
        // called only while it is not already showing.
        if (downloadProgressDialog == null) {
            downloadProgressDialog = new UpgradeProgressDialog(context)
                    .setProgressDrawable(Color.parseColor("#20DBF8"), Color.parseColor("#3B81F7"))
                    .setDynamic(true)
                    .setTip(context.getString(R.string.local_upgrade_downloading));
        }
        downloadProgressDialog.setProgress(progress);
        if (!downloadProgressDialog.isShowing()) {
            downloadProgressDialog.show();
        }
    }

    /**
     * 展示结果提示弹窗
     */
    private void showUpgradeTipDialog(boolean upgradeResult, String errorInfo) {
        if (upgradeTipDialog == null) {
            upgradeTipDialog = new UpgradeTipDialog(context);
        }
        // On success, the button gets a no-op action. On failure, the sub-tip left from an earlier
        // success is cleared and the action is null. An empty errorInfo, as onUpgradeFail passes,
        // falls back to the local_issued_fail text.
        if (upgradeResult) {
            upgradeTipDialog
                    .setTipImage(R.drawable.ic_upgrade_success)
                    .setTipText(context.getString(R.string.local_issued_success))
                    .setSubTipText(context.getString(R.string.local_upgrade_success_tip))
                    .setBtText(context.getString(R.string.local_confirm), () -> {

                    });
        } else {
            upgradeTipDialog
                    .setTipImage(R.drawable.ic_upgrade_fail)
                    .setTipText(TextUtils.isEmpty(errorInfo) ? context.getString(R.string.local_issued_fail) : errorInfo)
                    .setSubTipText("")
                    .setBtText(context.getString(R.string.local_confirm), null);
        }

        if (!upgradeTipDialog.isShowing()) {
            upgradeTipDialog.show();
        }
    }

    //开始升级
    private void startUpgrade(String url, String taskID) {
        // A fresh helper is fetched for each upgrade and replaces any previous one. The callback
        // is registered before setUpdateFile, reset and startUpgrade run, in that order.
        upgradeHelper = UpgradeFactory.getUpgradeHelper(context, upgradeHelperId);
        //升级回调
        upgradeHelper.setUpgradeCallback(new UpgradeHelper.IUpgradeCallback() {
            @Override
            public void onUpgradeStart() {
                // Closes any dialog still open before showing upgrade progress at 0, then marks
                // the task record as started.
                hideUpgradeDialog();
                showUpgradeProgressDialog(0);
                //更新升级记录为升级中
                UpgradeUtils.updateSendStatus(taskID, UpgradeUtils.STATUS_SEND_START);
            }

            @Override
            public void onUpgrading(float progress) {
                showUpgradeProgressDialog(progress);
            }

            @Override
            public void onUpgradeSuccess() {
                hideUpgradeDialog();
                showUpgradeTipDialog(true, "");
                //更新升级记录升级成功
                UpgradeUtils.updateSendStatus(taskID, UpgradeUtils.STATUS_SEND_SUCCESS);
            }

            @Override
            public void onUpgradeFail(String errorCode) {
                hideUpgradeDialog();
                // The empty message makes the tip show the generic failure text; errorCode goes
                // only into the task record.
                showUpgradeTipDialog(false, "");
                //更新升级记录升级失败
                UpgradeUtils.updateSendStatus(taskID, UpgradeUtils.STATUS_SEND_FAIL, errorCode);
            }
        });
        //设置升级文件
        upgradeHelper.setUpdateFile(filePath, "pkiUpgrade.bin");
        //重置 发送升级准备
        upgradeHelper.reset();
        //开始升级
        upgradeHelper.startUpgrade();
    }

    //展示升级弹窗
    private void showUpgradeProgressDialog(float progress) {
        // Same build-once-and-reuse pattern as the download dialog, but with its own colours and
        // tip text.
        if (upgradeProgressDialog == null) {
            upgradeProgressDialog = new UpgradeProgressDialog(context)
                    .setProgressDrawable(Color.parseColor("#23BCB9"), Color.parseColor("#44E795"))
                    .setTip(context.getString(R.string.local_upgrade_upgrading))
                    .setDynamic(true);
        }
        upgradeProgressDialog.setProgress(progress);
        if (!upgradeProgressDialog.isShowing()) {
            upgradeProgressDialog.show();
        }
    }

    //停止升级
    private void stopUpgrade() {
        // Does nothing if no upgrade was ever started.
        if (upgradeHelper != null) {
            upgradeHelper.stopUpgrade();
        }
    }

    //隐藏升级弹窗
    private void hideUpgradeDialog() {
        // Dismisses each dialog that has been created; ones never created are still null and are
        // skipped.
        if (upgradeProgressDialog != null) {
            upgradeProgressDialog.dismiss();
        }
        if (downloadProgressDialog != null) {
            downloadProgressDialog.dismiss();
        }
        if (upgradeTipDialog != null) {
            upgradeTipDialog.dismiss();
        }
    }
}
