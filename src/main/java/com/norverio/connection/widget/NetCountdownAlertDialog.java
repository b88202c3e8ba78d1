package com.norverio.connection.widget;

import android.content.Context;

/**
 * The wait after a remote setting that restarts the device; it counts down as
 * CountdownAlertDialog does.
 */
public class NetCountdownAlertDialog extends CountdownAlertDialog {

    public NetCountdownAlertDialog(Context context) {
        super(context);
    }
}
