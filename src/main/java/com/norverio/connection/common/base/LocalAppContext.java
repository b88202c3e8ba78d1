package com.norverio.connection.common.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application context of the connection library, taken from the running application.
 */
public class LocalAppContext {
    private static LocalAppContext instance;
    private final Context context;

    private LocalAppContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Null while no application is running.
     */
    public static synchronized LocalAppContext getInstance() {
        if (instance == null && Utils.getApp() != null) {
            instance = new LocalAppContext(Utils.getApp());
        }
        return instance;
    }

    public static Context getAppContext() {
        return getInstance().context;
    }
}
