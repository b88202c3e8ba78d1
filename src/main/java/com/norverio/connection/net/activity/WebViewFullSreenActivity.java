/*
 * Opens the URL passed in the url extra in a full-screen WebView with JavaScript on. The page can
 * close the activity by calling closeWebJs on the object registered as appfunction. getResources
 * returns resources reset to a default configuration each time it is asked.
 */
package com.norverio.connection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.FragmentWebFullLibBinding;
import com.norverio.connection.utils.AppLog;

public class WebViewFullSreenActivity extends BaseActivity<FragmentWebFullLibBinding> {
    public static final String URL = "url";

    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        url = getIntent().getStringExtra(URL);
        // With no URL, the WebView is left unconfigured and blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mViewBinding.webview.setWebChromeClient(new WebChromeClient());
        mViewBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mViewBinding.webview.loadUrl(url);
        mViewBinding.webview.getSettings().setJavaScriptEnabled(true);
        mViewBinding.webview.addJavascriptInterface(new JsCloseCurrWeb(), "appfunction");
    }

    public static void launch(Activity context, String url) {
        Intent intent = new Intent(context, WebViewFullSreenActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
        AppLog.d("==>>B:" + url);
    }

    /**
     * setToDefaults resets values such as the font scale to 1, so this screen's layout does not
     * follow the system font size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Exposed to page script as appfunction; closeWebJs ignores its argument and only finishes the
     * activity.
     */
    public class JsCloseCurrWeb {

        @JavascriptInterface
        public void closeWebJs(String param) {
            finish();
        }

    }
}
