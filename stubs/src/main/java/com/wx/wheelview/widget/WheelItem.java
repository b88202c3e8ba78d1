// Stand-in for WheelView's WheelItem (not served): called members only.
package com.wx.wheelview.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/** One row of a WheelView: centred text of the wheel's row height. */
public class WheelItem extends TextView {
    public WheelItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setHeight(rowHeight(context));
    }

    static int rowHeight(Context context) {
        return Math.round(45 * context.getResources().getDisplayMetrics().density);
    }
}
