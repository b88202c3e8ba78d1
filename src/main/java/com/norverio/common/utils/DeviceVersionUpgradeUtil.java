/*
 * Runs a device upgrade check in two stages and reports the result through dialogs, toasts or a
 * route to the upgrade screen. getDiagnosisPermission creates the main-thread handler, clears the
 * progress key and resets the "is_use_sep" flag. When the server asks for it, showBindSepDialog
 * asks the user a yes/no question and stores the answer under that flag. Either path ends in
 * checkDeviceIfNeedUpgradeRemote2, which polls every 3 seconds while the server reports status 1.
 * The static fields hold the state shared between polls: the serials and progress key the runnable
 * sends again. getDiagnosisPermission must run first, because HandlerUtils posts nothing while
 * mainHandler is null.
 */
package com.norverio.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.R;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.DiagnosisPermissionBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.dialog.TipDialog;

import io.reactivex.disposables.Disposable;

public class DeviceVersionUpgradeUtil {
    /**
     * Created in getDiagnosisPermission on the main looper; until then it is null and HandlerUtils
     * neither posts nor removes anything.
     */
    private static Handler mainHandler;
    /**
     * Reads the static serials when it runs, not when it is created, so each poll repeats the most
     * recently checked device and module.
     */
    public static Runnable runnable = () -> checkDeviceIfNeedUpgradeRemote2(DeviceVersionUpgradeUtil.upgradeDeviceSn, DeviceVersionUpgradeUtil.upgradeModuleSn);

    /**
     * Delay in seconds between polls; it is set to 3 when the server answers with status 1.
     */
    public static long refreshInterval;

    /**
     * Key taken from each check result and sent back on the next request; null at the start of a
     * flow, so the first request carries no key.
     */
    public static String progressKeyUpgrade;

    public static String upgradeDeviceSn;

    public static String upgradeModuleSn;

    /**
     * Starts a flow. The permission request is keyed by deviceSn, and by moduleSn only when
     * deviceSn is null or empty.
     */
    public static void getDiagnosisPermission(Context context, String deviceSn, String moduleSn) {
        progressKeyUpgrade = null;
        mainHandler = new Handler(Looper.getMainLooper());
        // Resets the stored answer so a flow that never shows the question does not keep the
        // previous flow's value.
        SPUtil.putInt("is_use_sep", 0);
        NetManager.getInstance().getDiagnosisPermission(TextUtils.isEmpty(deviceSn) ? moduleSn : deviceSn).startSub(new XYObserver<DiagnosisPermissionBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception ignored) {
                }
                // A failed permission request does not end the flow; the upgrade check still runs,
                // as when no question is needed.
                checkDeviceIfNeedUpgradeRemote2(deviceSn, moduleSn);

            }

            @Override
            public void onSuccess(DiagnosisPermissionBean data) {
                // The loading dialog is hidden first so it does not cover the question. The cast
                // throws when the top activity is not a BaseActivity; that is ignored so the flow
                // continues.
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception ignored) {
                }
                if (data != null) {
                    // Only a flag of 1 asks the user.
                    if (data.getEnableJudgeBindSep() == 1) {
                        showBindSepDialog(ActivityUtils.getTopActivity(), deviceSn, moduleSn);
                    } else {
                        checkDeviceIfNeedUpgradeRemote2(deviceSn, moduleSn);
                    }
                }
            }
        });
    }

    /**
     * Both buttons store their answer first (1 for the confirm button, 0 for the cancel button)
     * and then run the upgrade check, so the check runs whichever button is pressed.
     */
    public static void showBindSepDialog(Context context, String deviceSn, String moduleSn) {
        new TipDialog(context).setContent(context.getString(R.string.common_confirm_emanager_used)).setConfirmString(context.getString(R.string.common_used), v -> {
            SPUtil.putInt("is_use_sep", 1);
            checkDeviceIfNeedUpgradeRemote2(deviceSn, moduleSn);
            return true;
        }).setCancelString(context.getString(R.string.common_not_used), v -> {
            SPUtil.putInt("is_use_sep", 0);
            checkDeviceIfNeedUpgradeRemote2(deviceSn, moduleSn);
            return true;
        }).show();
    }

    /**
     * Saves the serials before the request so a scheduled poll can repeat it, then sends them with
     * the current progress key.
     */
    public static void checkDeviceIfNeedUpgradeRemote2(String deviceSn, String moduleSn) {
        upgradeDeviceSn = deviceSn;
        upgradeModuleSn = moduleSn;
        NetManager.getInstance().checkDeviceIfNeedUpgradeRemote2(deviceSn, moduleSn, 1, progressKeyUpgrade).startSub(new XYObserver<CheckDeviceUpgradeBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // A failed check cancels any pending poll, so polling ends on the first error.
                HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onSuccess(CheckDeviceUpgradeBean data) {
                if (data != null) {
                    int status = data.getStatus();
                    // Stored before branching so a poll scheduled for status 1 sends the newest
                    // key.
                    progressKeyUpgrade = data.getProgressKey();
                    // 状态：1-继续轮询｜2-返回是否需要升级｜3、4-提示errorInfo
                    if (status == 1) {
                        refreshInterval = 3;
                        // Queues exactly one run after 3 s (3 × 1000 ms); each later status 1
                        // reply queues the next, which is how polling repeats.
                        HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                        // Returning here keeps the loading dialog up between polls and skips the
                        // cancel below.
                        return;
                    } else if (status == 2) {
                        int ifNeedUpgrade = data.getIfNeedUpgrade(); //  1-需要升级｜其他-不需要升级（提示“未发现升级版本”）
                        if (ifNeedUpgrade == 1) {
                            // Opens the automatic upgrade screen with the module serial before the
                            // device serial, the reverse of this method's parameter order.
                            RouteUtil.forwardDiagnosisAutoUpgrade(0, moduleSn, deviceSn, null, 0, false, null, null);
                        } else {
                            ToastUtils.show(R.string.common_no_upgrade_version_found);
                        }
                    } else if (status == 3 || status == 4) {
                        new TipDialog(ActivityUtils.getTopActivity()).setContent(data.getErrorInfo())
                                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), v -> true)
                                .setCancelOutSide(false)
                                .show();
                    }
                    // Reached for status 2, 3, 4 and any other value, so every non-1 reply ends
                    // polling and hides the loading dialog.
                    HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                    try {
                        ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }
}
