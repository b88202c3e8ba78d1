/*
 * Inflates a dialog with a fixed message in builder, then shows or closes it on request; a tap
 * outside also closes it.
 */
package com.norverio.connection.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norverio.connection.R;

/**
 * Tells that the self-test report was saved to the gallery; the caller closes it after a moment.
 */
public class DownloadTestReportDialog {
    private final Context context;
    private Dialog dialog;

    public DownloadTestReportDialog(Context context) {
        this.context = context;
    }

    public DownloadTestReportDialog builder() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.view_download_test_report_dialog_lib, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(R.string.local_download_test_report_success);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return this;
    }

    /**
     * Both show and dismiss need builder to have run first, because dialog is null before it.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
