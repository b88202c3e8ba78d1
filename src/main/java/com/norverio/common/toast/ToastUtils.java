/*
 * Every public entry point ends in the private show(text, duration), which runs on the main
 * thread; the static toast field holds the one currently showing.
 */
package com.norverio.common.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Shows one toast at a time on the main thread; a new toast replaces the one showing.
 */
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside actions run through runOnMain, that is, on the main thread, so
     * it needs no lock.
     */
    private static Toast toast;

    private ToastUtils() {
    }

    public static void show(int resId) {
        showShort(resId);
    }

    public static void show(CharSequence text) {
        showShort(text);
    }

    public static void showShort(int resId) {
        // The resource text is looked up on the calling thread before the toast is handed to the
        // main thread.
        showShort(Utils.getApp().getText(resId));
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
            if (toast != null) {
                // The old toast is cancelled before a new one is made, so quick successive calls
                // don't queue up behind each other.
                toast.cancel();
            }
            toast = Toast.makeText(Utils.getApp(), text, duration);
            toast.show();
        });
    }

    private static void runOnMain(Runnable action) {
        // On the main thread the action runs at once; from any other thread it is posted, and
        // posted actions run in order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            HANDLER.post(action);
        }
    }
}
