package com.norverio.common;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.norverio.common.utils.AgreePolicyUtils;
import com.tencent.mmkv.MMKV;

/**
 * Sets up what the shared code relies on: utilcode's Utils, the MMKV store behind SPUtil, the
 * ARouter routes and the SDKs that wait for the privacy policy. The app's Application extends it.
 */
public class CommApplication extends BaseApplication {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CommApplication getApplication() {
        return (CommApplication) BaseApplication.getApplication();
    }

    /**
     * A handler on the main thread.
     */
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MMKV.initialize(this);
        ARouter.init(this);
        AgreePolicyUtils.getInstance().preInit(this);
    }
}
