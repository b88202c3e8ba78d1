// Stand-in for AgentWeb (not served): called members only.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The settings that AgentWeb gives its WebView. */
public class AbsAgentWebSettings {
    AbsAgentWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public AbsAgentWebSettings setDownloader(WebView webView, DownloadListener listener) {
        webView.setDownloadListener(listener);
        return this;
    }
}
