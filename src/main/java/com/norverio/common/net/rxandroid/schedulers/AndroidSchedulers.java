package com.norverio.common.net.rxandroid.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 scheduler for the main thread: work is posted, in order, to the main looper.
 */
public final class AndroidSchedulers {

    private static final class MainHolder {
        private static final Handler HANDLER = new Handler(Looper.getMainLooper());
        private static final Scheduler MAIN_THREAD = Schedulers.from(HANDLER::post);
    }

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MainHolder.MAIN_THREAD;
    }
}
