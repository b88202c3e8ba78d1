package com.norverio.connection.message.upgrade;

import android.content.Context;

/**
 * Gives the upgrade screens their UpgradeHelper. Every module kind (helper id) takes the same
 * BluFi transfer.
 */
public class UpgradeFactory {

    public static UpgradeHelper getUpgradeHelper(Context context, int upgradeHelperId) {
        return new UpgradeHelper(context);
    }
}
