package com.norverio.common.data.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * The parent of a web page: a LinearLayout that measures its children with the app's adapted
 * screen density, which a WebView added to it may have reset.
 */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
