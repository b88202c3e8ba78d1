package com.norverio.common.jpush;

import android.content.Context;

import com.norverio.common.utils.IAgreePolicy;

/**
 * Stand-in for the JPush push SDK, which this build does not include: there is no push
 * registration, so no device token, and no launcher badge to clear.
 */
public class JPushHelper implements IAgreePolicy {

    @Override
    public void preInit(Context context) {
    }

    @Override
    public void init(Context context) {
    }

    /**
     * The push registration id; null without the push SDK.
     */
    public String getDeviceToken(Context context) {
        return null;
    }

    /**
     * Clears the unread badge on the launcher icon.
     */
    public static void setBadgeNumber(Context context) {
    }
}
