/*
 * Builds a dialog around one text entry with a title, a unit, an optional message and up to two
 * buttons, sized to 85% of the screen width. builder must run first: it hides the message, both
 * buttons and the divider, and each setter shows its own part only when called. The divider
 * appears only when both buttons are set. The buttons get the caller's listeners as given, so
 * closing the dialog and reading getMiddleString are the caller's job.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norverio.connection.R;

/**
 * Asks for one number with its unit: a title, the input row, an optional message and two buttons.
 * The buttons do not close the dialog; their listeners do.
 */
public class EditAlertDialog {
    private final Context context;
    private final Display display;
    private Dialog dialog;
    private TextView txt_title;
    private EditText et_middle;
    private TextView tv_unit;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private View img_line;

    public EditAlertDialog(Context context) {
        this.context = context;
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public EditAlertDialog builder() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.view_edit_alertdialog_lib, null);
        LinearLayout lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        et_middle = view.findViewById(R.id.et_middle);
        tv_unit = view.findViewById(R.id.tv_unit);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // display.getWidth is the screen width in pixels, so a 1080 px screen gives a 918 px
        // background.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * The title, and the unit shown after the input.
     */
    public EditAlertDialog setTitle(int title, int unit) {
        txt_title.setText(title);
        tv_unit.setText(unit);
        return this;
    }

    public EditAlertDialog setTitleHide(boolean hide) {
        txt_title.setVisibility(hide ? View.GONE : View.VISIBLE);
        return this;
    }

    public EditAlertDialog setMsg(int msgRes) {
        txt_msg.setText(msgRes);
        txt_msg.setVisibility(View.VISIBLE);
        return this;
    }

    public EditAlertDialog setMsgColor(int colorRes) {
        // Takes a color resource id rather than a color value, and resolves it against the
        // dialog's context.
        txt_msg.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public EditAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public EditAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public EditAlertDialog setPositiveButton(int text, View.OnClickListener listener) {
        btn_pos.setText(text);
        btn_pos.setVisibility(View.VISIBLE);
        btn_pos.setOnClickListener(listener);
        // The divider shows only if the negative button is already visible. Setting only the
        // positive button leaves it hidden, and a later setNegativeButton turns it on.
        img_line.setVisibility(btn_neg.getVisibility());
        return this;
    }

    public EditAlertDialog setNegativeButton(int text, View.OnClickListener listener) {
        btn_neg.setText(text);
        btn_neg.setVisibility(View.VISIBLE);
        btn_neg.setOnClickListener(listener);
        // The same rule from the other side: the divider shows once the positive button is visible
        // too.
        img_line.setVisibility(btn_pos.getVisibility());
        return this;
    }

    /**
     * The typed value, trimmed; it stays readable after the dialog is closed.
     */
    public String getMiddleString() {
        return et_middle.getText().toString().trim();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Before builder this does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
