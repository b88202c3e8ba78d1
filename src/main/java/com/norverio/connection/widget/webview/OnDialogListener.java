package com.norverio.connection.widget.webview;

/**
 * Told how the web page dialog was left: closed, or confirmed.
 */
public interface OnDialogListener {
    void onClose();

    void confirm();
}
