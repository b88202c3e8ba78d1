package com.norverio.connection.widget;

import android.content.Context;
import android.view.Gravity;

/**
 * An alert for a longer explanation: the message is left-aligned instead of centred.
 */
public class NormalTextAlertDialog extends GoodAlertDialog {

    public NormalTextAlertDialog(Context context) {
        super(context);
    }

    @Override
    public NormalTextAlertDialog builder() {
        super.builder();
        txt_msg.setGravity(Gravity.START);
        return this;
    }
}
