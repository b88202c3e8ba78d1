package com.norverio.common.umeng;

import android.content.Context;

/**
 * Umeng push; this build does not include the Umeng SDK, so there is no device token.
 */
public interface IUmeng {

    /**
     * The push device token; null without the Umeng SDK.
     */
    default String getDeviceToken(Context context) {
        return null;
    }
}
