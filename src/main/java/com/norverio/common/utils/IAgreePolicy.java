package com.norverio.common.utils;

import android.content.Context;

/**
 * A third-party SDK whose set-up waits for the user's acceptance of the privacy policy.
 * preInit may run before acceptance, init only after it. The app lifecycle hooks reach an SDK
 * only when hasCycleAction is true.
 */
public interface IAgreePolicy {

    void preInit(Context context);

    void init(Context context);

    default boolean hasCycleAction() {
        return false;
    }

    default void onAppStart(Context context) {
    }

    default void onAppResume(Context context) {
    }

    default void onAppPause(Context context) {
    }
}
