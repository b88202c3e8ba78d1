package com.norverio.common;

import android.app.Application;

/**
 * Application base that keeps the running instance for code without a Context at hand.
 */
public class BaseApplication extends Application {

    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
