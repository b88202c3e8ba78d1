/*
 * Funnels every toast request through runOnMain and keeps the last shown toast in a static field
 * so that it can be replaced or cancelled. The resource and text overloads all end in the private
 * show with a duration.
 */
package com.norverio.connection.widget.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.norverio.connection.common.base.LocalAppContext;

/**
 * Toasts of the connection pages. Only one toast is up at a time; a new one replaces it. Calls
 * from other threads are posted to the main thread.
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * This field is read and written only inside runnables passed to runOnMain, so all access
     * happens on the main thread.
     */
    private static Toast toast;

    public static void show(int resId) {
        showShort(resId);
    }

    public static void show(CharSequence text) {
        showShort(text);
    }

    public static void showShort(int resId) {
        showShort(LocalAppContext.getAppContext().getText(resId));
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void cancel() {
        runOnMain(() -> {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        });
    }

    private static void show(CharSequence text, int duration) {
        runOnMain(() -> {
            // Cancelling the previous toast makes a new message replace it at once instead of
            // queueing behind it.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(LocalAppContext.getAppContext(), text, duration);
            toast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the action runs immediately, which keeps the order of calls; from any
        // other thread it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
