package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;

/**
 * ARouter starts once per process and keeps the first Application; a test's new App is handed to
 * it here, with the tables loaded again from the cache that App wrote.
 */
public final class ARouterTestSupport {

    private ARouterTestSupport() {
    }

    public static void restart(Application application) {
        LogisticsCenter.suspend();
        _ARouter.init(application);
        _ARouter.afterInit();
    }
}
