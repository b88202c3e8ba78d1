/*
 * Static helpers that connect the upgrade screens to FirmwareUpgradeNetUtils requests. Each
 * request subscribes on the io scheduler and observes on the Android main thread, so results,
 * dialogs and toasts are handled on the UI thread. checkUpgradeTask is gated by the shared flag
 * set through openUpgradeFun. It turns the server's task list into dialog rows and reports the
 * user's choice back through upgradeTask. The other helpers report send or upgrade status, or ask
 * whether a normal or forced upgrade is available, and turn failures into callbacks.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.upgrade.response.CheckForceUpgradeResponse;
import com.norverio.connection.upgrade.response.SelectUpgradeTaskResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpgradeUtils {

    public static final int STATUS_SEND_START = 1;
    public static final int STATUS_SEND_SUCCESS = 2;
    public static final int STATUS_SEND_FAIL = 3;


    /**
     * Writes the global flag read by checkUpgradeTask. While the flag is false, that method
     * returns without sending any request.
     */
    public static void openUpgradeFun(boolean openUpgradeFun) {
        UpgradeInfoConstants.OPEN_UPGRADE_FUN = openUpgradeFun;
    }

    public static void checkUpgradeTask(Context context) {
        if (!UpgradeInfoConstants.OPEN_UPGRADE_FUN) {
            return;
        }
        FirmwareUpgradeNetUtils.selectUpgradeTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectUpgradeTaskResponse -> {
                    // A dialog can only appear when the code is 0 and the data is non-null. Other
                    // codes and request errors end silently, with no dialog or message.
                    if (selectUpgradeTaskResponse.getCode() == 0) {
                        if (selectUpgradeTaskResponse.getData() != null) {
                            List<UpgradeTaskDialog.TaskItem> list = new ArrayList<>();
                            for (SelectUpgradeTaskResponse.DataBean datum : selectUpgradeTaskResponse.getData()) {
                                // A task missing either its new or its old panel is skipped
                                // entirely.
                                if (datum.getNewPanel() == null || datum.getOldPanel() == null) {
                                    continue;
                                }
                                List<UpgradeTaskDialog.VersionItem> versionItemList = new ArrayList<>();
                                // Each new BMS entry is paired with the first old entry of the
                                // same type; a new entry with no match adds nothing. For example,
                                // new entries [type 1 v2.0, type 2 v3.0] against old [type 1 v1.0]
                                // add a single BMS line "1.0->2.0".
                                for (SelectUpgradeTaskResponse.DataBean.PanelBean.BmsPanelBean bmsPanelBean : datum.getNewPanel().getBmsPanel()) {
                                    for (SelectUpgradeTaskResponse.DataBean.PanelBean.BmsPanelBean bmsPanelBean1 : datum.getOldPanel().getBmsPanel()) {
                                        if (bmsPanelBean.getType() == bmsPanelBean1.getType()) {
                                            createVersionItem(versionItemList, UpgradeInfoConstants.getFirmwareName(context, UpgradeInfoConstants.FIRMWARE_BMS), bmsPanelBean1.getVersion(), bmsPanelBean.getVersion());
                                            break;
                                        }
                                    }
                                }
                                // The control, display and module lines come after the BMS lines,
                                // and each is added only when both its versions are non-empty.
                                createVersionItem(versionItemList, UpgradeInfoConstants.getFirmwareName(context, UpgradeInfoConstants.FIRMWARE_CONTROL_BOARD), datum.getOldPanel().getControlPanel(), datum.getNewPanel().getControlPanel());
                                createVersionItem(versionItemList, UpgradeInfoConstants.getFirmwareName(context, UpgradeInfoConstants.FIRMWARE_DISPLAY_BOARD), datum.getOldPanel().getDisplayPanel(), datum.getNewPanel().getDisplayPanel());
                                createVersionItem(versionItemList, UpgradeInfoConstants.getFirmwareName(context, UpgradeInfoConstants.FIRMWARE_MODULE), datum.getOldPanel().getModulePanel(), datum.getNewPanel().getModulePanel());
                                // A task with no comparable versions is dropped. If every task is
                                // dropped, the list stays empty and no dialog is shown.
                                if (!versionItemList.isEmpty()) {
                                    UpgradeTaskDialog.TaskItem taskItem = new UpgradeTaskDialog.TaskItem();
                                    taskItem.taskId = datum.getTaskId();
                                    taskItem.deviceSn = datum.getDeviceSn();
                                    taskItem.versionList = versionItemList;
                                    list.add(taskItem);
                                }
                            }
                            if (!list.isEmpty()) {
                                // setTaskData runs right after construction, so the rows only
                                // appear if the dialog's adapter already exists at that point.
                                new UpgradeTaskDialog(context)
                                        .setTaskData(list)
                                        .setClickCallBack(new UpgradeTaskDialog.ClickCallBack() {
                                            @Override
                                            public void notNotice(String data) {
                                                // Not-notice sends status 1 and upgrade sends status
                                                // 0 (see upgradeTask).
                                                upgradeTask(false, data);
                                            }

                                            @Override
                                            public void upgrade(String data) {
                                                upgradeTask(true, data);
                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                }, throwable -> {
                    // do nothing
                });
    }

    /**
     * Skips the part when either version is null or empty. Old and new are not compared, so equal
     * versions are still listed.
     */
    private static void createVersionItem(List<UpgradeTaskDialog.VersionItem> versionItemList, String name, String oldVersion, String newVersion) {
        if (TextUtils.isEmpty(oldVersion) || TextUtils.isEmpty(newVersion)) {
            return;
        }
        UpgradeTaskDialog.VersionItem item = new UpgradeTaskDialog.VersionItem();
        item.versionName = name;
        item.oldVersion = oldVersion;
        item.newVersion = newVersion;
        versionItemList.add(item);
    }

    private static void upgradeTask(boolean isUpgrade, String data) {
        // Success is ignored. A failure shows the throwable's message as a short toast.
        FirmwareUpgradeNetUtils.updateTaskStatus(data, isUpgrade ? 0 : 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // do nothing
                }, throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                });
    }

    public static void updateSendStatus(String taskId, int status) {
        // Overload that reports an empty result string.
        updateSendStatus(taskId, status, "");
    }

    public static void updateSendStatus(String taskId, int status, String result) {
        FirmwareUpgradeNetUtils.updateSendStatus(taskId, status, result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // do nothing
                }, throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Both runnables are invoked without a null check, so callers must pass both.
     */
    public static void updateUpgradeStatus(String taskId, int status, String result, Runnable onSuccess, Runnable onError) {
        FirmwareUpgradeNetUtils.updateUpgradeStatus(taskId, status, result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    onSuccess.run();
                }, throwable -> {
                    onError.run();
                });
    }

    public static void checkUpgrade(CheckUpgradeHelper.UpgradeDeviceInfo info, boolean isAndroid, String apkVersion, String js, Runnable onSuccess, Runnable onFail) {
        FirmwareUpgradeNetUtils.checkUpgrade(info.moduleSn, info.moduleVersion, info.getDeviceString(), isAndroid, apkVersion, js)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkUpgradeResponse -> {
                    // Only code 0 together with data equal to 1 counts as success. Any other code
                    // or data value, and any request error, runs onFail. Both runnables are
                    // optional here.
                    if (checkUpgradeResponse.getCode() == 0 && checkUpgradeResponse.getData() == 1) {
                        if (onSuccess != null) {
                            onSuccess.run();
                        }
                    } else {
                        if (onFail != null) {
                            onFail.run();
                        }
                    }
                }, throwable -> {
                    if (onFail != null) {
                        onFail.run();
                    }
                });
    }

    public static void checkForceUpgrade(CheckUpgradeHelper.UpgradeDeviceInfo info, String apkVersion, String js, ICallback<CheckForceUpgradeResponse.ForceUpgradeDataBean> callback) {
        FirmwareUpgradeNetUtils.checkForceUpgrade(info.moduleSn, info.moduleVersion, info.getDeviceString(), apkVersion, js)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkForceUpgradeResponse -> {
                    // The callback receives null for a non-zero code, for missing data and for
                    // request errors, so a null result cannot tell these cases apart.
                    if (checkForceUpgradeResponse.getCode() == 0 && checkForceUpgradeResponse.getData() != null) {
                        if (callback != null) {
                            callback.action(checkForceUpgradeResponse.getData());
                        }
                    } else {
                        if (callback != null) {
                            callback.action(null);
                        }
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.action(null);
                    }
                });
    }
}
