package com.norverio.connection.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The classic pull-to-refresh header of SmartRefreshLayout, under the connection widget package.
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
