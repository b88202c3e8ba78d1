/*
 * Wraps a plain Dialog that reports a two-step network check, where each step has a "checking" row
 * and a result row, and a footer switches between a checking label and a clickable result label.
 * Callers construct it, call builder() to inflate the layout and find every view, then drive it
 * with the chained setters while it is shown. Every setter and show() uses fields that builder()
 * fills, so builder() must run first or those calls fail on null. Both the result label and the
 * close icon go through onClick to dismiss().
 */
package com.norverio.connection.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.connection.R;

public class WifiCheckDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private Display display;

    private LinearLayout llCheck1, llCheck2;
    private LinearLayout llCheckResult1, llCheckResult2;

    private TextView tvUnconnect1, tvUnconnect2,
            tvConnectStatus1, tvConnectStatus2,
            tvConnectResult1, tvConnectResult2, tvCheckIng, tvCheckResult;
    private ImageView iv_close;
    public WifiCheckDialog(Context context) {
        this.context = context;
        // The default display is kept so builder() can size the dialog from the screen width
        // later.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    private boolean mIsAutoDismiss = true;

    /**
     * Inflates with a null parent, so the root's own layout_ attributes are not applied; the width
     * is set explicitly at the end instead. Returns this so the setters can be chained after it.
     */
    public WifiCheckDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_wifi_check_alertdialog_lib, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);

        llCheck1 = view.findViewById(R.id.ll_check1);
        tvUnconnect1 = view.findViewById(R.id.tv_unconnect1);
        tvConnectStatus1 = view.findViewById(R.id.tv_connect_status1);
        llCheckResult1 = view.findViewById(R.id.ll_check_result1);

        llCheck2 = view.findViewById(R.id.ll_check2);
        tvUnconnect2 = view.findViewById(R.id.tv_unconnect2);
        tvConnectStatus2 = view.findViewById(R.id.tv_connect_status2);
        llCheckResult2 = view.findViewById(R.id.ll_check_result2);

        tvCheckIng = view.findViewById(R.id.tv_check_ing);
        tvCheckResult = view.findViewById(R.id.tv_check_result);

        tvConnectResult1 = view.findViewById(R.id.tv_connect_result1);
        tvConnectResult2 = view.findViewById(R.id.tv_connect_result2);

        iv_close = view.findViewById(R.id.iv_close);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        tvCheckResult.setOnClickListener(this);
        // Both the result label and the close icon use this object's onClick, which dismisses for
        // either id.
        iv_close.setOnClickListener(this);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        // By this point the background is 85% of the display width, truncated to int, with height
        // wrapping content: on a 1080-pixel-wide display that is 918 pixels.
        return this;
    }

    public WifiCheckDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public WifiCheckDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * true shows both checking rows and hides both result rows, and false does the reverse.
     * setConnectStep1 and setConnectStep2 also switch their own step to the result row when
     * called.
     */
    public WifiCheckDialog setChecking(boolean running) {
        if (running) {
            llCheck1.setVisibility(View.VISIBLE);
            llCheck2.setVisibility(View.VISIBLE);
            llCheckResult1.setVisibility(View.GONE);
            llCheckResult2.setVisibility(View.GONE);
        } else {
            llCheck1.setVisibility(View.GONE);
            llCheck2.setVisibility(View.GONE);
            llCheckResult1.setVisibility(View.VISIBLE);
            llCheckResult2.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Maps a score to one of four states: above 750 is good, 251 to 750 is general, 1 to 250 is
     * bad, and zero or below is disconnected, which shows the unconnected hint and clears the
     * result text. For example, 500 fails the first test and passes status > 250, so it shows
     * connected and general. It always hides this step's checking row and shows its result row,
     * whatever setChecking set before.
     */
    public WifiCheckDialog setConnectStep1(int status) {
        Log.d("WifiCheckDialog", "setConnectStep1=" + status);
        llCheck1.setVisibility(View.GONE);
        llCheckResult1.setVisibility(View.VISIBLE);
        if (status > 750) {
            tvUnconnect1.setVisibility(View.GONE);
            tvConnectStatus1.setText(R.string.local_connected);
            tvConnectResult1.setText(R.string.local_good);
        } else if (status > 250) {
            tvUnconnect1.setVisibility(View.GONE);
            tvConnectStatus1.setText(R.string.local_connected);
            tvConnectResult1.setText(R.string.local_general);
        } else if (status > 0) {
            tvUnconnect1.setVisibility(View.GONE);
            tvConnectStatus1.setText(R.string.local_connected);
            tvConnectResult1.setText(R.string.local_bad);
        } else if (status <= 0) {
            tvUnconnect1.setVisibility(View.VISIBLE);
            tvConnectStatus1.setText(R.string.local_disconnect);
            tvConnectResult1.setText("");
        }
        return this;
    }

    /**
     * Same thresholds and row switching as setConnectStep1, applied to the second step's views.
     */
    public WifiCheckDialog setConnectStep2(int status) {
        Log.d("WifiCheckDialog", "setConnectStep2=" + status);
        llCheck2.setVisibility(View.GONE);
        llCheckResult2.setVisibility(View.VISIBLE);
        if (status > 750) {
            tvUnconnect2.setVisibility(View.GONE);
            tvConnectStatus2.setText(R.string.local_connected);
            tvConnectResult2.setText(R.string.local_good);
        } else if (status > 250) {
            tvUnconnect2.setVisibility(View.GONE);
            tvConnectStatus2.setText(R.string.local_connected);
            tvConnectResult2.setText(R.string.local_general);
        } else if (status > 0) {
            tvUnconnect2.setVisibility(View.GONE);
            tvConnectStatus2.setText(R.string.local_connected);
            tvConnectResult2.setText(R.string.local_bad);
        } else if (status <= 0) {
            tvUnconnect2.setVisibility(View.VISIBLE);
            tvConnectStatus2.setText(R.string.local_disconnect);
            tvConnectResult2.setText("");
        }
        return this;
    }

    /**
     * true hides the checking label and shows the result label, whose click dismisses the dialog;
     * false shows the checking label again.
     */
    public WifiCheckDialog setResult(boolean result) {
        if (result) {
            tvCheckIng.setVisibility(View.GONE);
            tvCheckResult.setVisibility(View.VISIBLE);
        } else {
            tvCheckIng.setVisibility(View.VISIBLE);
            tvCheckResult.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * Shows only when a context exists, the dialog was built and it is not already visible. Any
     * exception from showing is printed rather than thrown, so the caller gets no error.
     */
    public void show() {
        try {
            if (null != context) {
                if (null != dialog && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing if builder() was never called or the dialog is already hidden.
     */
    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Null until builder() has run.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public WifiCheckDialog setAutoDissmiss(boolean autoDissmiss) {
        mIsAutoDismiss = autoDissmiss;
        return this;
    }

    /**
     * Both clickable views end in dismiss(); clicks from any other id are ignored.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_check_result) {
            dismiss();
        } else if (i == R.id.iv_close) {
            dismiss();

        }
    }
}
