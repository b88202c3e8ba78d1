/*
 * Wraps a WebView in a dialog with close and confirm buttons that both dismiss it and then call
 * the matching listener method. showDialog, rather than plain show, applies the window size.
 * Dismissing also stops any page load still running.
 */
package com.norverio.connection.widget.webview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norverio.connection.R;

import java.util.Map;

/**
 * Shows a web page (such as a disclaimer) with a close button and a confirm button; each button
 * closes the dialog and tells the listener.
 */
public class WebViewDialog extends Dialog {
    private final WebView webView;
    private OnDialogListener onDialogListener;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.view_webview_dialog_lib);
        webView = findViewById(R.id.web_view);
        // JavaScript and DOM storage are enabled so that pages relying on scripts and local
        // storage render as they would in a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps links loading inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so a listener that opens another
            // dialog does not stack it on top of this one.
            dismiss();
            if (onDialogListener != null) {
                onDialogListener.onClose();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (onDialogListener != null) {
                onDialogListener.confirm();
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        // The headers are sent as extra HTTP request headers with this page load.
        webView.loadUrl(url, headers);
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.onDialogListener = listener;
    }

    public void showDialog() {
        show();
        Window window = getWindow();
        if (window != null) {
            // The window is sized after show() to 90% of the screen width by 70% of its height,
            // for example 972 by 1638 px on a 1080 by 2340 px screen.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7);
            window.setLayout(width, height);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stopping the load after closing keeps a page from going on loading while the dialog is
        // hidden.
        webView.stopLoading();
    }
}
