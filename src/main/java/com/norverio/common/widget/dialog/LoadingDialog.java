/*
 * Shows a loading indicator with an optional tip line. showDialog does nothing while the dialog is
 * already visible. dismissDialog does not close the dialog at once: it schedules the close on a
 * Handler 120 ms later, and each new call restarts that delay. Any close still pending is dropped
 * when the window detaches.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norverio.common.databinding.CommonDialogLoadingBinding;

/**
 * 加载中的提示框
 * */
public class LoadingDialog extends BaseViewBindingDialog<CommonDialogLoadingBinding> {

    private final Handler handler = new Handler();
    /**
     * Kept as a single field so that removeCallbacks can find and cancel exactly the close that
     * was posted earlier.
     */
    private final Runnable dismissRunnable = () -> {
        // 使用try解决极端情况
        try {
            dismiss();
        } catch (Exception ignored) {
        }
    };

    public LoadingDialog(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        noAnim();
    }

    public LoadingDialog setTip(String tip) {
        mViewBinding.tvTip.setText(tip);
        // A tip made only of whitespace, such as "  ", trims to empty and hides the label, just as
        // null does.
        mViewBinding.tvTip.setVisibility(tip == null || TextUtils.isEmpty(tip.trim()) ? View.GONE : View.VISIBLE);
        return this;
    }

    public void showDialog() {
        if (isShowing()) return;
        show();
    }

    public void dismissDialog() {
        if (isShowing()) {
            // The old close is removed before a new one is posted, so two calls 50 ms apart give
            // one dismiss, 120 ms after the second call.
            handler.removeCallbacks(dismissRunnable);
            handler.postDelayed(dismissRunnable, 120);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears any pending close so the runnable does not run once the window is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 窗口获得焦点但尺寸为0时重新布局
        Window window = getWindow();
        if (hasFocus && window != null) {
            View decorView = window.getDecorView();
            if (decorView.getHeight() == 0 || decorView.getWidth() == 0) {
                decorView.requestLayout();
            }
        }
    }
}
