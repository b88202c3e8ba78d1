/*
 * Pairs a Dialog with a CountDownTimer that show creates fresh each time, writing the whole
 * seconds left into the count text on every tick. builder must run first: it makes the views and
 * the Dialog, and hides the title, button and divider until they are needed. When the timer
 * finishes, onCountFinished either turns the same dialog into a confirm notice or closes it and
 * calls the listener at once. Closing the dialog by any path cancels the timer through the dismiss
 * listener.
 */
package com.norverio.connection.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.connection.R;

/**
 * Waits out a device restart: shows a message and the seconds left. When the time is up it shows
 * a finished notice whose button calls the listener, or, after setCanceShowFinishNotice(false),
 * closes at once and calls the listener. The default wait is 30 s.
 */
public class CountdownAlertDialog {
    protected final Context context;
    private final Display display;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView txt_count;
    private Button btn_pos;
    private View img_up_line;
    /**
     * The value is in milliseconds, and show displays countTime / 1000 as the starting number, so
     * 30000 shows 30 and 2500 shows 2.
     */
    private int countTime = 30 * 1000;
    private boolean showFinishNotice = true;
    private OnFinishedConfirmListener finishedConfirmListener;
    private CountDownTimer timer;

    public CountdownAlertDialog(Context context) {
        this.context = context;
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public CountdownAlertDialog builder() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.view_countdown_alertdialog_lib, null);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_title.setVisibility(View.GONE);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_count = view.findViewById(R.id.txt_count);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_up_line = view.findViewById(R.id.img_up_line);
        img_up_line.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> stopTimer());
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CountdownAlertDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public CountdownAlertDialog setMsg(int msgRes) {
        txt_msg.setText(msgRes);
        return this;
    }

    public CountdownAlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public CountdownAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CountdownAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The wait in milliseconds.
     */
    public CountdownAlertDialog setCountTime(int countTime) {
        this.countTime = countTime;
        return this;
    }

    /**
     * false: no finished notice; the dialog closes and the listener runs when the time is up.
     */
    public CountdownAlertDialog setCanceShowFinishNotice(boolean showFinishNotice) {
        this.showFinishNotice = showFinishNotice;
        return this;
    }

    public CountdownAlertDialog setFinishedConfirmListener(OnFinishedConfirmListener listener) {
        this.finishedConfirmListener = listener;
        return this;
    }

    public void show() {
        // Cancels any timer left from an earlier show, so that two countdowns never write to the
        // same text.
        stopTimer();
        txt_count.setText(String.valueOf(countTime / 1000));
        timer = new CountDownTimer(countTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, so a part of a second counts as one: 29001 ms left
                // shows 30, and 28999 shows 29.
                txt_count.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared first so that the dismiss in onCountFinished, which triggers stopTimer,
                // finds no timer to cancel.
                timer = null;
                onCountFinished();
            }
        };
        dialog.show();
        timer.start();
    }

    /**
     * A dialog closed before the end calls nothing.
     */
    private void onCountFinished() {
        if (!dialog.isShowing()) {
            return;
        }
        if (showFinishNotice) {
            txt_count.setVisibility(View.GONE);
            // The count is hidden and the message becomes the fixed success text. The listener
            // runs only when the confirm button is pressed, after the dialog has been closed.
            txt_msg.setText(R.string.local_set_success);
            img_up_line.setVisibility(View.VISIBLE);
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setText(R.string.local_confirm);
            btn_pos.setOnClickListener(v -> {
                dialog.dismiss();
                if (finishedConfirmListener != null) {
                    finishedConfirmListener.finishedConfirm();
                }
            });
        } else {
            // The dialog is dismissed before the listener is called.
            dialog.dismiss();
            if (finishedConfirmListener != null) {
                finishedConfirmListener.finishedConfirm();
            }
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void dismiss() {
        // Before builder this does nothing; otherwise the dismiss listener also stops the timer.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns null before builder.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public interface OnFinishedConfirmListener {
        void finishedConfirm();
    }
}
