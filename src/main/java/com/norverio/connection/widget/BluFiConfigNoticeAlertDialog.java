/*
 * Inflates one layout with three panels into a dialog that the back key cannot close, and shows
 * only the panel chosen by showType. Each button forwards its press to a single listener. Call
 * builder first, because it creates the views and the Dialog that every other method uses. The
 * setters only store values, and show applies them each time it runs. The Ethernet and 4G buttons
 * stay hidden unless enabled, and the window is sized to 85% of the screen width.
 */
package com.norverio.connection.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norverio.connection.R;

/**
 * Asks how a BluFi module joins the network after connecting. Type 1 offers Wi-Fi, Ethernet (when
 * supported), 4G (when supported) and skip; type 2 shows that Ethernet is being set; type 3 says
 * that it failed and offers going back or trying again.
 */
public class BluFiConfigNoticeAlertDialog {
    private final Context context;
    private Dialog dialog;
    private View llChoose;
    private View llSwitching;
    private View llFailed;
    private TextView btnEth;
    private TextView btn4g;
    private OnItemClickListener listener;
    private boolean supportEth;
    private boolean support4g;
    /**
     * 1 shows the choose panel, 2 the switching panel and 3 the failed panel; any other value
     * hides all three.
     */
    private int showType = 1;

    public BluFiConfigNoticeAlertDialog(Context context) {
        this.context = context;
    }

    public BluFiConfigNoticeAlertDialog builder() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.view_blufi_config_notice_dialog_lib, null);
        llChoose = view.findViewById(R.id.ll_choose);
        llSwitching = view.findViewById(R.id.ll_switching);
        llFailed = view.findViewById(R.id.ll_failed);
        btnEth = view.findViewById(R.id.btn_eth_config);
        btn4g = view.findViewById(R.id.btn_4g_config);
        ((TextView) view.findViewById(R.id.tv_choose_msg)).setText(R.string.local_blufi_config_notice);
        ((TextView) view.findViewById(R.id.tv_switching_msg)).setText(R.string.local_eth_switching);
        ((TextView) view.findViewById(R.id.tv_failed_msg)).setText(R.string.local_eth_switch_failed);
        ((TextView) view.findViewById(R.id.btn_skip)).setText(R.string.local_skip);
        // Each handler reads listener at click time, so the listener may be set before or after
        // builder. With no listener set, a press does nothing.
        view.findViewById(R.id.btn_wifi_config).setOnClickListener(v -> {
            if (listener != null) listener.wifiConfig();
        });
        btnEth.setOnClickListener(v -> {
            if (listener != null) listener.ethConfig();
        });
        btn4g.setOnClickListener(v -> {
            if (listener != null) listener.config4g();
        });
        view.findViewById(R.id.btn_skip).setOnClickListener(v -> {
            if (listener != null) listener.skip();
        });
        view.findViewById(R.id.btn_back).setOnClickListener(v -> {
            if (listener != null) listener.backToPreview();
        });
        view.findViewById(R.id.btn_reset_eth).setOnClickListener(v -> {
            if (listener != null) listener.resetEth();
        });
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The back key does not cancel the dialog, so it closes through dismiss.
        dialog.setCancelable(false);
        return this;
    }

    public BluFiConfigNoticeAlertDialog setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BluFiConfigNoticeAlertDialog setSupportEth(boolean supportEth) {
        this.supportEth = supportEth;
        return this;
    }

    public BluFiConfigNoticeAlertDialog setSupport4g(boolean support4g) {
        this.support4g = support4g;
        return this;
    }

    public BluFiConfigNoticeAlertDialog showType(int showType) {
        this.showType = showType;
        return this;
    }

    public BluFiConfigNoticeAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        // Needs builder to have run first, because dialog is null before it.
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        // Visibility is applied here, not in the setters, so calling showType(3) and then show
        // again switches an open dialog from the switching panel to the failed panel.
        llChoose.setVisibility(showType == 1 ? View.VISIBLE : View.GONE);
        llSwitching.setVisibility(showType == 2 ? View.VISIBLE : View.GONE);
        llFailed.setVisibility(showType == 3 ? View.VISIBLE : View.GONE);
        btnEth.setVisibility(supportEth ? View.VISIBLE : View.GONE);
        btn4g.setVisibility(support4g ? View.VISIBLE : View.GONE);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // For example, a screen 1080 px wide gives a window 918 px wide.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        // Before builder there is no dialog, so the call does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnItemClickListener {
        void wifiConfig();

        void ethConfig();

        void skip();

        void backToPreview();

        void resetEth();

        void config4g();
    }
}
