/*
 * Gates third-party SDK setup behind the user's acceptance of the privacy policy, which is stored
 * as a boolean preference. Every SDK in the list gets preInit at startup. Full init and lifecycle
 * callbacks happen only once the flag is true, either from a previous run or when the user
 * confirms the consent dialog shown by check. The class also shows the home reminder and protocol
 * update dialogs; confirming either reports acceptance to the server, and cancelling either ends
 * the process.
 */
package com.norverio.common.utils;

import android.app.Activity;
import android.content.Context;

import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.jpush.JPushHelper;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ProtocolPopBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.umeng.UMHelper;
import com.norverio.common.widget.AppUseRemindDialog;
import com.norverio.common.widget.AppUseRemindDialogNew;
import com.norverio.common.widget.dialog.ProtocolUpdateDialog;

import java.util.ArrayList;
import java.util.List;

public class AgreePolicyUtils implements IAgreePolicy {
    /**
     * volatile lets the double-checked getInstance publish a fully constructed instance, and the
     * second null check inside the lock stops two threads from each creating one.
     */
    private static volatile AgreePolicyUtils instance;
    private final List<IAgreePolicy> sdkList = new ArrayList<>();

    public static AgreePolicyUtils getInstance() {
        if (instance == null) {
            synchronized (AgreePolicyUtils.class) {
                if (instance == null) {
                    instance = new AgreePolicyUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Every fan-out method calls the SDKs in this order, UMHelper first and then JPushHelper.
     */
    private AgreePolicyUtils() {
        sdkList.add(new UMHelper());
        sdkList.add(new JPushHelper());
    }

    public boolean isAgreePolicy() {
        // An absent key reads as false, so a fresh install starts as not agreed.
        return SPUtil.getBoolean("agreePolicy", false);
    }

    public void setAgreePolicy(boolean agree) {
        SPUtil.putBoolean("agreePolicy", agree);
    }

    /**
     * If consent is already stored, agreeCallback runs immediately. Otherwise a dialog is shown
     * that the user cannot dismiss. Confirm stores the flag, runs full init and then
     * agreeCallback, so the SDKs are initialised before the callback runs. Cancel only runs
     * disAgreeCallback and leaves the flag false, so the next check shows the dialog again.
     */
    public void check(Activity context, Runnable agreeCallback, Runnable disAgreeCallback) {
        if (!isAgreePolicy()) {
            AppUseRemindDialogNew aurdn = new AppUseRemindDialogNew(context);
            aurdn.setCancelable(false);
            aurdn.setCanceledOnTouchOutside(false);
            aurdn.setOnDismissListener(new AppUseRemindDialogNew.OnDismissListener() {
                @Override
                public void onConfirm() {
                    AgreePolicyUtils.this.setAgreePolicy(true);
                    AgreePolicyUtils.this.init(context);
                    agreeCallback.run();
                }

                @Override
                public void onCancel() {
                    disAgreeCallback.run();
                }
            });
            aurdn.show();
        } else {
            agreeCallback.run();
        }
    }

    /**
     * Confirm posts acceptance of the bean's protocol with a null version and ignores the result.
     * Cancel calls System.exit(0), which terminates the process.
     */
    public void showHomeAppUseRemind(Activity context, ProtocolPopBean bean) {
        AppUseRemindDialog dialog = new AppUseRemindDialog(context, bean);
        dialog.setDialogType(1);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new AppUseRemindDialog.OnDismissListener() {
            @Override
            public void onConfirm() {
                NetManager.getInstance().personProtocolAuth(bean.getProtocolEnum(), null, false)
                        .startSub(new XYObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data) {
                            }
                        });
            }

            @Override
            public void onCancel() {
                System.exit(0);
            }
        });
        dialog.show();
    }

    /**
     * Unlike the home reminder, confirm sends the bean's version along with the protocol type;
     * cancel likewise exits the process.
     */
    public void showProtocolUpdateDialog(Activity context, ProtocolPopBean bean) {
        ProtocolUpdateDialog dialog = new ProtocolUpdateDialog(context, bean);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new ProtocolUpdateDialog.OnDismissListener() {
            @Override
            public void onConfirm() {
                NetManager.getInstance().personProtocolAuth(bean.getProtocolEnum(), bean.getVersion(), false)
                        .startSub(new XYObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data) {
                            }
                        });
            }

            @Override
            public void onCancel() {
                System.exit(0);
            }
        });
        dialog.show();
    }

    /**
     * Runs preInit for every SDK unconditionally, using the application context. Full init follows
     * only if consent was stored earlier; otherwise it waits for the confirm branch of check.
     */
    @Override
    public void preInit(Context context) {
        for (IAgreePolicy policy : sdkList) {
            policy.preInit(context.getApplicationContext());
        }
        if (isAgreePolicy()) {
            init(context);
        }
    }

    @Override
    public void init(Context context) {
        for (IAgreePolicy policy : sdkList) {
            policy.init(context.getApplicationContext());
        }
    }

    /**
     * Lifecycle hooks reach only SDKs whose hasCycleAction is true, and only after consent. They
     * receive the context as passed in, not the application context.
     */
    @Override
    public void onAppStart(Context context) {
        if (isAgreePolicy()) {
            for (IAgreePolicy policy : sdkList) {
                if (policy.hasCycleAction()) {
                    policy.onAppStart(context);
                }
            }
        }
    }

    @Override
    public void onAppResume(Context context) {
        if (isAgreePolicy()) {
            for (IAgreePolicy policy : sdkList) {
                if (policy.hasCycleAction()) {
                    policy.onAppResume(context);
                }
            }
        }
    }

    @Override
    public void onAppPause(Context context) {
        if (isAgreePolicy()) {
            for (IAgreePolicy policy : sdkList) {
                if (policy.hasCycleAction()) {
                    policy.onAppPause(context);
                }
            }
        }
    }
}
