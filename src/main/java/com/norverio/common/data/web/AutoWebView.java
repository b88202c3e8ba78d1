package com.norverio.common.data.web;

import android.content.Context;
import android.webkit.WebView;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * A WebView that puts the app's adapted screen density back after the WebView has set up its
 * own: creating a WebView resets the shared display metrics, and it calls setOverScrollMode while
 * doing so.
 */
public class AutoWebView extends WebView {

    public AutoWebView(Context context) {
        super(context);
    }

    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
    }
}
