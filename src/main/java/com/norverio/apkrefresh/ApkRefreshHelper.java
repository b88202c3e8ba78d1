/*
 * Asks the server for the latest app version and decides whether to offer an upgrade. checkVersion
 * subscribes to the version request and, when showLoading is set, shows and hides a loading dialog
 * around it. On success it compares the installed version name with the server's and throttles
 * silent, non-forced checks to one per 24 hours. It then stores the check time under "refreshApp"
 * and may open an UpgradeDialog. Upgrade or cancel reports the message as read through
 * setAppVersionMsgRead, and upgrade hands off to CheckHelper once the network is confirmed.
 */
package com.norverio.apkrefresh;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetAppLatestVersionResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.dialog.UpgradeDialog;

import io.reactivex.disposables.Disposable;

public class ApkRefreshHelper {

    /**
     * Convenience overload that passes no follow-up action, so nothing extra runs when no upgrade
     * is offered.
     */
    public static void checkVersion(BaseActivity ownerActivity, boolean showLoading) {
        checkVersion(ownerActivity, showLoading, null);
    }

    /**
     * showLoading marks a user-started check: it drives the loading dialog and the up-to-date
     * toast, and it bypasses the 24-hour throttle. noNewVerRunnable may be null; when set, it runs
     * on request failure, when the app is already current, when the check is throttled, and when
     * the user cancels the dialog.
     */
    public static void checkVersion(BaseActivity ownerActivity, boolean showLoading, Runnable noNewVerRunnable) {
        NetManager.getInstance().getAppLatestVersion().startSub(new XYObserver<GetAppLatestVersionResponse>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                if (showLoading) {
                    ownerActivity.showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (showLoading) {
                    ownerActivity.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed request is handled like "no new version", so the caller's flow still
                // continues.
                super.onFailure(e);
                if (noNewVerRunnable != null) {
                    noNewVerRunnable.run();
                }
            }

            @Override
            public void onSuccess(final GetAppLatestVersionResponse data) {
                String curVer = AppUtils.getAppVersionName();
                // Version names are compared as plain Strings with compareTo; a result of zero or
                // more means the installed name is not below the server's, so no dialog is shown.
                if (curVer.compareTo(data.getAppVersion()) >= 0) {
                    if (showLoading) {
                        ToastUtils.show(com.norverio.common.R.string.common_main_latest_version);
                    }
                    if (noNewVerRunnable != null) {
                        noNewVerRunnable.run();
                    }
                    return;
                }
                // Only background checks of optional updates are throttled; forced updates and
                // user-started checks skip this block. Example: a stored time of 10:00 yesterday
                // and a current time of 09:00 today differ by 23 hours, below 86,400,000 ms, so
                // the method stops here.
                if (!data.isForceUpdate() && !showLoading) {
                    long lastRefreshTime = SPUtil.getLong("refreshApp");
                    if (TimeUtils.getNowMills() - lastRefreshTime < 24 * 60 * 60 * 1000) {
                        if (noNewVerRunnable != null) {
                            noNewVerRunnable.run();
                        }
                        return;
                    }
                }
                // The timestamp is written before the prompt flag is looked at, so a result
                // without a prompt still restarts the 24-hour window for silent checks.
                SPUtil.putLong("refreshApp", TimeUtils.getNowMills());
                if (data.isPromptUpdate()) {
                    // The dialog gets the version prefixed with "V", the language-specific update
                    // text and the force flag.
                    new UpgradeDialog(ownerActivity)
                            .setVersion("V" + data.getAppVersion())
                            .setUpgradeContent(data.getUpdateByLang())
                            .setForceUpdate(data.isForceUpdate())
                            .setCallback(new UpgradeDialog.Callback() {
                                @Override
                                public void onUpgrade(UpgradeDialog dialog) {
                                    // The read report is sent before connectivity is known, so it
                                    // goes out even if the download step then waits for the
                                    // network.
                                    setAppVersionMsgRead(data.getId());

                                    // Connectivity is checked asynchronously; when offline, the
                                    // dialog stays open with a toast so the user can press upgrade
                                    // again.
                                    NetworkUtils.isAvailableAsync(available -> {
                                        if (!available) {
                                            ToastUtils.show(com.norverio.common.R.string.common_network_error);
                                        } else {
                                            dialog.dismiss();
                                            CheckHelper checkHelper = new CheckHelper();
                                            // The file name passed on is project + version +
                                            // ".apk"; for example, project "app" and version
                                            // "2.1.0" give "app2.1.0.apk".
                                            checkHelper.startUpdate(ownerActivity,
                                                    data.getAppVersion(),
                                                    data.getProject() + data.getAppVersion() + ".apk",
                                                    data.getUrl(),
                                                    data.isForceUpdate());
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {
                                    // Cancelling also marks the message read, then lets the caller
                                    // carry on.
                                    setAppVersionMsgRead(data.getId());
                                    if (noNewVerRunnable != null) {
                                        noNewVerRunnable.run();
                                    }
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Fire-and-forget report that the given version message was seen; the observer is built with
     * false, and its result is ignored.
     */
    public static void setAppVersionMsgRead(String msgId) {
        NetManager.getInstance().setAppVersionMsgRead(msgId).startSub(new XYObserver<Object>(false) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }

}
