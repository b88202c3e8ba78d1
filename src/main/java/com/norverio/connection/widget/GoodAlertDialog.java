/*
 * Builds an alert from an inflated layout in a fluent style. builder() inflates fresh views and
 * resets the show flags, and each setter fills in text and raises its flag. show() then turns
 * those flags into visibility and button backgrounds before it displays the dialog. Button clicks
 * pass through onButton, which is shared by both buttons.
 */
package com.norverio.connection.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norverio.connection.R;

/**
 * Chainable alert with an optional title, main message, message and up to two buttons. Call
 * builder() before any setter, because the setters write to the views it inflates. A button click
 * runs its listener and then closes the dialog, unless setAutoDissmiss(false).
 */
public class GoodAlertDialog {

    private final Context context;
    /**
     * Used only in builder(), to size the background to a share of the screen width.
     */
    private final Display display;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_main_msg;
    protected TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private ImageView img_up_line;

    /**
     * These flags record which setters ran; the views stay GONE until show() passes the flags to
     * setLayout.
     */
    private boolean showTitle = false;
    private boolean showMainMsg = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    /**
     * builder() does not reset this, so a value set earlier carries over to the next dialog built
     * on the same instance.
     */
    private boolean mIsAutoDismiss = true;

    public GoodAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates a new dialog, so a reused instance starts again with every part hidden.
     */
    public GoodAlertDialog builder() {
        // A dialog still on screen from an earlier build is closed before the field is replaced;
        // otherwise no reference would be left to dismiss it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        showTitle = false;
        showMainMsg = false;
        showMsg = false;
        showPosBtn = false;
        showNegBtn = false;
        // Inflated with no parent, so the root's XML layout params are not applied; the width set
        // on lLayout_bg below takes their place.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog_lib, null);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_title.setVisibility(View.GONE);
        txt_main_msg = view.findViewById(R.id.txt_main_msg);
        txt_main_msg.setVisibility(View.GONE);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);
        img_up_line = view.findViewById(R.id.img_up_line);
        img_up_line.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Example: a display 1080 px wide gives (int)(1080 * 0.85) = 918 px, and the height wraps
        // the content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public GoodAlertDialog setTitle(int title) {
        return setTitle(context.getString(title));
    }

    public GoodAlertDialog setTitle(String title) {
        showTitle = true;
        // The text is set at once, but the view stays hidden until show() reads showTitle.
        txt_title.setText(title);
        return this;
    }

    /**
     * colorRes is a color resource id resolved through ContextCompat, not a packed ARGB value.
     */
    public GoodAlertDialog seTitleColor(int colorRes) {
        txt_title.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * A bold line between the title and the message.
     */
    public GoodAlertDialog setMainMsg(String msg) {
        showMainMsg = true;
        txt_main_msg.setText(msg);
        return this;
    }

    public GoodAlertDialog setMsg(int msgRes) {
        // getText keeps any styling in the resource text, unlike getString.
        return setMsg(context.getText(msgRes));
    }

    public GoodAlertDialog setMsg(CharSequence msg) {
        showMsg = true;
        txt_msg.setText(msg);
        return this;
    }

    public GoodAlertDialog setMsgColor(int colorRes) {
        txt_msg.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public GoodAlertDialog setCancelable(boolean cancel) {
        // This acts on the current Dialog only; a later builder() creates a new one and these
        // settings are lost.
        dialog.setCancelable(cancel);
        return this;
    }

    public GoodAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * false leaves closing to the button listeners.
     */
    public GoodAlertDialog setAutoDissmiss(boolean isAutoDismiss) {
        mIsAutoDismiss = isAutoDismiss;
        return this;
    }

    public GoodAlertDialog setPositiveButton(int text, final View.OnClickListener listener) {
        return setPositiveButton(context.getString(text), listener);
    }

    public GoodAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btn_pos.setText(text);
        // The wrapper is installed rather than the caller's listener, so a null listener still
        // gives a button that closes the dialog while auto-dismiss is on.
        btn_pos.setOnClickListener(v -> onButton(v, listener));
        return this;
    }

    public GoodAlertDialog setNegativeButton(int text, final View.OnClickListener listener) {
        return setNegativeButton(context.getString(text), listener);
    }

    public GoodAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btn_neg.setText(text);
        btn_neg.setOnClickListener(v -> onButton(v, listener));
        return this;
    }

    /**
     * The listener runs before the dismiss, so it can still read the dialog's views.
     */
    private void onButton(View v, View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(v);
        }
        // With auto-dismiss off, nothing here closes the dialog, and the listener must call
        // dismiss().
        if (mIsAutoDismiss) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the parts whose setters ran. Two buttons sit side by side with a divider; with none,
     * the button row stays hidden.
     */
    private void setLayout() {
        // A part is visible only if its setter ran since the last builder().
        txt_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        txt_main_msg.setVisibility(showMainMsg ? View.VISIBLE : View.GONE);
        txt_msg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        // The divider above the button row shows when at least one button is set.
        img_up_line.setVisibility(showPosBtn || showNegBtn ? View.VISIBLE : View.GONE);
        // Two buttons get the left and right backgrounds plus the middle divider, and a single
        // button gets the one-piece background. A button that was never set stays GONE from
        // builder().
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        } else if (showPosBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
        } else if (showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        // Visibility is applied only here, so setters called after show() change the text but not
        // what is visible until show() runs again.
        setLayout();
        dialog.show();
    }

    public boolean isShowing() {
        // Returns false before builder() has run.
        return dialog != null && dialog.isShowing();
    }

    /**
     * Before builder() there is nothing to close.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        // Returns null before builder().
        return dialog;
    }
}
