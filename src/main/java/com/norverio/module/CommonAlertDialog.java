/*
 * Builds and shows modal dialogs from one shared layout, with a message, an optional title and one
 * or two buttons, plus a three-button variant built from a second layout. Each variant creates an
 * AlertDialog with the dialog style and shows it. It then, inside a non-null window check, sets
 * the window width to the screen width minus 20dp per side, swaps in the layout, fills the views
 * by id and wires the buttons. The showDialog overloads store their dialog in the alertDialog
 * field of the single shared instance, while showDialogVertical keeps its dialog local and returns
 * it. Exceptions during setup are caught and logged, not rethrown.
 */
package com.norverio.module;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norverio.common.utils.DpUtil;
import com.norverio.common.utils.ScreenDimenUtil;

/**
 * 弹窗工具类
 */
public class CommonAlertDialog {

    /**
     * Holds only the most recently created dialog from the showDialog variants, and each call
     * overwrites it. The button handlers act on the dialog they were built for and clear this
     * field only while it still holds that dialog. showDialogVertical never uses it.
     */
    private AlertDialog alertDialog;

    /**
     * Despite its name, this returns the same object on every call, so all callers share one
     * alertDialog field and each showDialog call replaces whatever the previous caller stored
     * there.
     */
    public static CommonAlertDialog newInstance() {
        return CommonAlertDialogHolder.COMMON_ALERT_DIALOG;
    }

    /**
     * The holder is initialized only when newInstance first reads it, so the shared instance is
     * built lazily, and the JVM's class initialization rules ensure it is built only once even
     * across threads.
     */
    private static class CommonAlertDialogHolder {
        private static final CommonAlertDialog COMMON_ALERT_DIALOG = new CommonAlertDialog();
    }

    /**
     * 取消
     */
    private void cancelDialog() {
        // Clears the field only when the stored dialog is on screen. A dialog that was already
        // dismissed keeps its reference here until a later showDialog call overwrites it.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * 取消
     */
    public void cancelDialog(AlertDialog alertDialog) {
        // The parameter shadows the field, so this acts only on the dialog passed in and never
        // clears the field; the button handlers clear the field themselves afterwards. The
        // isShowing check makes a second call on the same dialog do nothing. It uses dismiss(), so
        // a cancel listener on the dialog does not fire.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    // listener
    public interface OkClickListener {
        /**
         * Receives the dialog the button belongs to and the clicked button view. It is called
         * while the dialog is still showing, before it is dismissed.
         */
        void onClick(Dialog dialog, View view);
    }
    /**
     * Same shape as OkClickListener; it receives clicks on the second button of the two-button and
     * vertical dialogs.
     */
    public interface NoClickListener {
        void onClick(Dialog dialog, View view);
    }

    /**
     * Used only by showDialogVertical, for clicks on its third button.
     */
    public interface NoneClickListener {
        void onClick(Dialog dialog, View view);
    }

    /**
     * 默认 确定
     * @param activity Base Activity
     * @param message 消息内容
     * @param okText 确定文本
     */
    public void showDialog(Activity activity, String message, String okText) {
        // A null activity makes the call do nothing at all, and the field keeps its earlier value.
        if (activity != null) {
            try {
                // Overwrites the shared field, so a previous dialog still on screen loses its
                // reference here but stays visible until its own button or a back press closes it.
                alertDialog = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog).create();
                // The dialog is shown before its window content is replaced, because AlertDialog
                // installs its own layout when it is first created during show(); a layout set
                // before show() would be overwritten by that default.
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                // Outside taps are ignored, but the back key can still cancel the dialog. That
                // path runs no button handler, so the field keeps this dismissed dialog.
                alertDialog.setCanceledOnTouchOutside(false);
                Window window = alertDialog.getWindow();
                // If the window is null, the dialog is still shown and stored but has none of this
                // content or button wiring.
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();

                    // Leaves a 20dp margin on each side. For example, with a screen width of 1080
                    // px and dp2px(20) giving 60 px at density 3, the width is 1080 - 2 * 60 = 960
                    // px.
                    lp.width = ScreenDimenUtil.getInstance().getScreenWdith() - 2 * DpUtil.dp2px(20);
                    window.setAttributes(lp);
                    window.setContentView(R.layout.module_common_alert_dialog);
                    TextView dialog_title = (TextView) window
                            .findViewById(R.id.tv_dialog_title);
                    // This one-button variant has no title, so the title view is hidden.
                    dialog_title.setVisibility(View.GONE);
                    TextView dialog_content = (TextView) window
                            .findViewById(R.id.dialog_content);
                    dialog_content.setText(message);
                    // Only this overload makes the message scroll inside its TextView, so long
                    // text can be read without the dialog growing past the screen.
                    dialog_content.setMovementMethod(new ScrollingMovementMethod());

                    Button btn = (Button) window.findViewById(R.id.dialog_btn);
                    btn.setVisibility(View.VISIBLE);
                    btn.setText(okText);
                    // Captures this call's dialog so the handler closes the right one even after a
                    // later call has replaced the field.
                    final AlertDialog shownDialog = alertDialog;
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Uses cancel() rather than dismiss(), so any cancel listener set
                            // on the dialog also fires. The field is then cleared for the next
                            // call unless a newer dialog has taken it.
                            shownDialog.cancel();
                            if (alertDialog == shownDialog) alertDialog = null;

                        }
                    });
                    // The divider and negative button are hidden, leaving one full-width action,
                    // since this variant takes no second text or listener.
                    window.findViewById(R.id.dialog_btn_divider).setVisibility(View.GONE);
                    Button negativeBtn = (Button) window.findViewById(R.id.dialog_negative_btn);
                    negativeBtn.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // On failure the field is cleared. A dialog that was already shown before the
                // exception stays on screen without any reference kept here.
                alertDialog = null;
                Log.e(getClass().getSimpleName(),e.toString());
            }
        }
    }

    /**
     * 默认 确定
     * @param activity Base Activity
     * @param message 消息内容
     * @param okText 确定文本
     */
    public void showDialog(Activity activity, int contentColor, int contentButtonTextColor, String message, String okText) {
        // Same as the plain one-button overload, except that it colours the message and button
        // text. It does not make the message scrollable.
        if (activity != null) {
            try {
                alertDialog = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog).create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                alertDialog.setCanceledOnTouchOutside(false);
                Window window = alertDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();

                    lp.width = ScreenDimenUtil.getInstance().getScreenWdith() - 2 * DpUtil.dp2px(20);
                    window.setAttributes(lp);
                    window.setContentView(R.layout.module_common_alert_dialog);
                    TextView dialog_title = (TextView) window
                            .findViewById(R.id.tv_dialog_title);
                    dialog_title.setVisibility(View.GONE);
                    TextView dialog_content = (TextView) window
                            .findViewById(R.id.dialog_content);
                    dialog_content.setText(message);
                    // The colour arguments go straight to setTextColor, so they must be resolved
                    // ARGB colour values, not colour resource ids.
                    dialog_content.setTextColor(contentColor);

                    Button btn = (Button) window.findViewById(R.id.dialog_btn);
                    btn.setVisibility(View.VISIBLE);
                    btn.setText(okText);
                    btn.setTextColor(contentButtonTextColor);
                    final AlertDialog shownDialog = alertDialog;
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Like the first overload, this calls cancel() directly, with no
                            // isShowing check.
                            shownDialog.cancel();
                            if (alertDialog == shownDialog) alertDialog = null;

                        }
                    });
                    window.findViewById(R.id.dialog_btn_divider).setVisibility(View.GONE);
                    Button negativeBtn = (Button) window.findViewById(R.id.dialog_negative_btn);
                    negativeBtn.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                alertDialog = null;
                Log.e(getClass().getSimpleName(),e.toString());
            }
        }
    }

    /**
     * 默认 确定
     * @param activity Base Activity
     * @param message 消息内容
     * @param okText 确定文本
    *  @param okClickListener 点击确定
     */
    public void showDialog(Activity activity, String message, String okText, final OkClickListener okClickListener) {
        // okClickListener must not be null. It is used only when the button is clicked, outside
        // this try block, so a null would throw from the click handler rather than be caught and
        // logged here.
        if (activity != null) {
            try {
                alertDialog = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog).create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                alertDialog.setCanceledOnTouchOutside(false);
                Window window = alertDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();

                    // Same width as the other variants; only the order of the operands differs.
                    lp.width = ScreenDimenUtil.getInstance().getScreenWdith() - DpUtil.dp2px(20) * 2;
                    window.setAttributes(lp);
                    window.setContentView(R.layout.module_common_alert_dialog);
                    TextView dialog_title = (TextView) window
                            .findViewById(R.id.tv_dialog_title);
                    dialog_title.setVisibility(View.GONE);
                    TextView dialog_content = (TextView) window
                            .findViewById(R.id.dialog_content);
                    dialog_content.setText(message);

                    Button btn = (Button) window.findViewById(R.id.dialog_btn);
                    btn.setVisibility(View.VISIBLE);
                    btn.setText(okText);
                    final AlertDialog shownDialog = alertDialog;
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The caller's listener runs first, while the dialog is still showing,
                            // so it can read the dialog's views. If it throws, the dismiss and the
                            // field clearing after it are skipped.
                            okClickListener.onClick(shownDialog,v);
                            // Closes through cancelDialog(AlertDialog), which dismisses rather
                            // than cancels, so unlike the listener-less overloads a cancel
                            // listener would not fire here.
                            cancelDialog(shownDialog);
                            if (alertDialog == shownDialog) alertDialog = null;
                        }
                    });
                    window.findViewById(R.id.dialog_btn_divider).setVisibility(View.GONE);
                    Button negativeBtn = (Button) window.findViewById(R.id.dialog_negative_btn);
                    negativeBtn.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                alertDialog = null;
                Log.e(getClass().getSimpleName(),e.toString());
            }
        }
    }


    /**
     * 默认 确定
     * @param activity Base Activity
     * @param message 消息内容
     * @param okText 确定文本
     * @param okClickListener 点击确定
     */
    public void showDialog(Activity activity, int contentColor, int contentButtonTextColor, String message, String okText, final OkClickListener okClickListener) {
        // One-button variant with both a listener and custom colours; the click order is the same:
        // listener, then dismiss, then clear the field if it still holds this dialog.
        if (activity != null) {
            try {
                alertDialog = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog).create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                alertDialog.setCanceledOnTouchOutside(false);
                Window window = alertDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();

                    lp.width = ScreenDimenUtil.getInstance().getScreenWdith() - DpUtil.dp2px(20) * 2;
                    window.setAttributes(lp);
                    window.setContentView(R.layout.module_common_alert_dialog);
                    TextView dialog_title = (TextView) window
                            .findViewById(R.id.tv_dialog_title);
                    dialog_title.setVisibility(View.GONE);
                    TextView dialog_content = (TextView) window
                            .findViewById(R.id.dialog_content);
                    dialog_content.setText(message);
                    // As in the other coloured overloads, these are colour values passed directly
                    // to setTextColor.
                    dialog_content.setTextColor(contentColor);

                    Button btn = (Button) window.findViewById(R.id.dialog_btn);
                    btn.setVisibility(View.VISIBLE);
                    btn.setText(okText);
                    btn.setTextColor(contentButtonTextColor);
                    final AlertDialog shownDialog = alertDialog;
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The listener is called before dismissal, and a null listener throws
                            // here when clicked.
                            okClickListener.onClick(shownDialog,v);
                            cancelDialog(shownDialog);
                            if (alertDialog == shownDialog) alertDialog = null;
                        }
                    });
                    window.findViewById(R.id.dialog_btn_divider).setVisibility(View.GONE);
                    Button negativeBtn = (Button) window.findViewById(R.id.dialog_negative_btn);
                    negativeBtn.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                alertDialog = null;
                Log.e(getClass().getSimpleName(),e.toString());
            }
        }
    }

    /**
     * 默认 alertDialog --- ok是主要按钮
     * @param activity Base Activity
     * @param message 消息内容
     * @param okText 确定文本
     * @param noText 取消文本
     *  @param okClickListener 点击确定
     * @param noClickListener 点击取消
     */
    public void showDialog(Activity activity, String message, String okText, String noText, final OkClickListener okClickListener, final NoClickListener noClickListener) {
        // Two-button variant. Both listeners must be non-null, since each is called when its
        // button is clicked without a check.
        if (activity != null) {
            try {

                alertDialog = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog).create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                // The only variant in this class that lets an outside tap cancel the dialog. That
                // path calls neither listener, and the field keeps the dismissed dialog until the
                // next showDialog call replaces it.
                alertDialog.setCanceledOnTouchOutside(true);
                Window window = alertDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();

                    lp.width = ScreenDimenUtil.getInstance().getScreenWdith() - DpUtil.dp2px(20) * 2;
                    window.setAttributes(lp);
                    window.setContentView(R.layout.module_common_alert_dialog);
                    TextView dialog_title = (TextView) window
                            .findViewById(R.id.tv_dialog_title);
                    dialog_title.setVisibility(View.GONE);
                    TextView dialog_content = (TextView) window
                            .findViewById(R.id.dialog_content);
                    dialog_content.setText(message);

                    Button btn = (Button) window.findViewById(R.id.dialog_btn);
                    // Unlike the one-button variants, here the text is set before the button is
                    // made visible. Either order gives the same result.
                    btn.setText(okText);
                    btn.setVisibility(View.VISIBLE);
                    final AlertDialog shownDialog = alertDialog;
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            okClickListener.onClick(shownDialog,v);
                            cancelDialog(shownDialog);
                            if (alertDialog == shownDialog) alertDialog = null;
                        }
                    });
                    // The divider is shown here because both buttons are visible and sit side by
                    // side in the shared layout.
                    window.findViewById(R.id.dialog_btn_divider).setVisibility(View.VISIBLE);
                    final Button negativeBtn = (Button) window.findViewById(R.id.dialog_negative_btn);
                    // The second button in the shared layout carries the "no" text and its own
                    // handler.
                    negativeBtn.setText(noText);
                    negativeBtn.setVisibility(View.VISIBLE);
                    negativeBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Same order as the OK button: caller first, then dismiss, then clear
                            // the field only if it still holds this dialog.
                            noClickListener.onClick(shownDialog,v);
                            cancelDialog(shownDialog);
                            if (alertDialog == shownDialog) alertDialog = null;
                        }
                    });

                }


            } catch (Exception e) {
                alertDialog = null;
                Log.e(getClass().getSimpleName(),e.toString());
            }
        }
    }



    /**
     * 默认 alertDialog --- ok是主要按钮
     * @param activity Base Activity
     * @param message 消息内容
     * @param okText 确定文本
     * @param noText 取消文本
     *  @param okClickListener 点击确定
     * @param noClickListener 点击取消
     */
    public void showDialog(Activity activity, int contentColor, int contentButtonTextColor, String message, String okText, String noText, final OkClickListener okClickListener, final NoClickListener noClickListener) {
        // Coloured two-button variant. Unlike the uncoloured one, it blocks outside taps, so only
        // the two buttons or the back key close it.
        if (activity != null) {
            try {

                alertDialog = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog).create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                alertDialog.setCanceledOnTouchOutside(false);
                Window window = alertDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();

                    lp.width = ScreenDimenUtil.getInstance().getScreenWdith() - DpUtil.dp2px(20) * 2;
                    window.setAttributes(lp);
                    window.setContentView(R.layout.module_common_alert_dialog);
                    TextView dialog_title = (TextView) window
                            .findViewById(R.id.tv_dialog_title);
                    dialog_title.setVisibility(View.GONE);
                    TextView dialog_content = (TextView) window
                            .findViewById(R.id.dialog_content);
                    dialog_content.setText(message);
                    // Message colour and button colour are separate, but both buttons share
                    // contentButtonTextColor.
                    dialog_content.setTextColor(contentColor);


                    Button btn = (Button) window.findViewById(R.id.dialog_btn);
                    btn.setText(okText);
                    btn.setVisibility(View.VISIBLE);
                    btn.setTextColor(contentButtonTextColor);
                    final AlertDialog shownDialog = alertDialog;
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            okClickListener.onClick(shownDialog,v);
                            cancelDialog(shownDialog);
                            if (alertDialog == shownDialog) alertDialog = null;
                        }
                    });
                    window.findViewById(R.id.dialog_btn_divider).setVisibility(View.VISIBLE);
                    final Button negativeBtn = (Button) window.findViewById(R.id.dialog_negative_btn);
                    negativeBtn.setText(noText);
                    negativeBtn.setVisibility(View.VISIBLE);
                    // The negative button gets the same colour as the OK button, so the two
                    // actions differ only in their text and position.
                    negativeBtn.setTextColor(contentButtonTextColor);
                    negativeBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Runs the "no" listener and then closes the dialog. A listener that
                            // opens a new dialog with showDialog replaces the field, so the check
                            // below leaves that new dialog's reference alone.
                            noClickListener.onClick(shownDialog,v);
                            cancelDialog(shownDialog);
                            if (alertDialog == shownDialog) alertDialog = null;
                        }
                    });

                }


            } catch (Exception e) {
                alertDialog = null;
                Log.e(getClass().getSimpleName(),e.toString());
            }
        }
    }




    /**
     * 默认 alertDialog --- ok是主要按钮 --- not ok是次要按钮
     * @param activity Base Activity
     * @param title 标题
     * @param message 消息内容
     * @param okText 确定文本
     * @param noText 取消文本
     *  @param okClickListener 点击确定
     * @param noClickListener 点击取消
     */
    public void showDialog(Activity activity, int titleColor, int contentColor, int contentButtonTextColor, String title, String message, String okText, String noText, final OkClickListener okClickListener, final NoClickListener noClickListener) {
        // The only showDialog overload that fills the title. Every other overload hides the title
        // view.
        if (activity != null) {
            try {

                alertDialog = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog).create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                alertDialog.setCanceledOnTouchOutside(false);
                Window window = alertDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();

                    lp.width = ScreenDimenUtil.getInstance().getScreenWdith() - DpUtil.dp2px(20) * 2;
                    window.setAttributes(lp);
                    window.setContentView(R.layout.module_common_alert_dialog);
                    TextView dialog_title = (TextView) window
                            .findViewById(R.id.tv_dialog_title);
                    // The title view's visibility is not set here, so the title appears only if
                    // the layout leaves it visible by default.
                    dialog_title.setText(title);
                    // The title colour is applied separately from the message colour, so the title
                    // and message can differ.
                    dialog_title.setTextColor(titleColor);
                    TextView dialog_content = (TextView) window
                            .findViewById(R.id.dialog_content);
                    dialog_content.setText(message);
                    dialog_content.setTextColor(contentColor);


                    Button btn = (Button) window.findViewById(R.id.dialog_btn);
                    btn.setText(okText);
                    btn.setVisibility(View.VISIBLE);
                    btn.setTextColor(contentButtonTextColor);
                    final AlertDialog shownDialog = alertDialog;
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            okClickListener.onClick(shownDialog,v);
                            cancelDialog(shownDialog);
                            if (alertDialog == shownDialog) alertDialog = null;
                        }
                    });
                    // The divider is made visible, as in the other two-button variants.
                    window.findViewById(R.id.dialog_btn_divider).setVisibility(View.VISIBLE);
                    final Button negativeBtn = (Button) window.findViewById(R.id.dialog_negative_btn);
                    negativeBtn.setText(noText);
                    negativeBtn.setVisibility(View.VISIBLE);
                    negativeBtn.setTextColor(contentButtonTextColor);
                    negativeBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The same listener-then-dismiss order as the other handlers, with the
                            // field cleared only while it still holds this dialog.
                            noClickListener.onClick(shownDialog,v);
                            cancelDialog(shownDialog);
                            if (alertDialog == shownDialog) alertDialog = null;
                        }
                    });

                }


            } catch (Exception e) {
                alertDialog = null;
                Log.e(getClass().getSimpleName(),e.toString());
            }
        }
    }


    /**
     * Fills in the three colours from resources and delegates. The activity must not be null here,
     * because getResources() is called before the delegate's null check can return null.
     */
    public AlertDialog showDialogVertical(Activity activity, String title, String message,
                                        String firstText, String secondText,
                                        String thirdText, OkClickListener firstClickListener,
                                        NoClickListener secondClickListener,
                                        NoneClickListener noneClickListener) {
        // Title and message share one colour resource, while all three buttons use a second one.
        int titleColor = activity.getResources().getColor(R.color.color_bnt_round_text);
        int contentColor = activity.getResources().getColor(R.color.color_bnt_round_text);
        int contentButtonTextColor = activity.getResources().getColor(R.color.actionsheet_blue);
        return showDialogVertical(activity, titleColor, contentColor, contentButtonTextColor,
                title, message, firstText, secondText, thirdText, firstClickListener, secondClickListener, noneClickListener);
    }

    /**
     * @param activity Base Activity
     * @param title 标题
     * @param message 消息内容
     * @param firstText 确定文本
     * @param secondText 取消文本
     * @param thirdText 其他
     * @param firstClickListener 点击确定
     * @param secondClickListener 点击取消
     */
        public AlertDialog showDialogVertical(Activity activity, int titleColor, int contentColor, int contentButtonTextColor, String title, String message, String firstText, String secondText, String thirdText, final OkClickListener firstClickListener, final NoClickListener secondClickListener, final NoneClickListener noneClickListener) {

        // A null activity returns null and no dialog, so callers must check the result.
        if (activity == null) {
            return null;
        }

        // The dialog is kept local and never stored in the field, so the showDialog overloads and
        // cancelDialog() never affect it; the caller owns the returned reference.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog).create();

        // Creating the dialog is outside the try block, so a failure in the builder propagates to
        // the caller. Failures from showing onward are caught below.
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();

                lp.width = ScreenDimenUtil.getInstance().getScreenWdith() - DpUtil.dp2px(20) * 2;
                window.setAttributes(lp);
                // Uses the vertical layout, whose button ids differ from the shared layout's:
                // dialog_btn_ok, dialog_negative_btn and dialog_btn_none.
                window.setContentView(R.layout.module_common_alert_dialog_vertical);
                TextView dialog_title = (TextView) window
                        .findViewById(R.id.tv_dialog_title);
                dialog_title.setText(title);
                dialog_title.setTextColor(titleColor);
                TextView dialog_content = (TextView) window
                        .findViewById(R.id.dialog_content);
                dialog_content.setText(message);
                dialog_content.setTextColor(contentColor);

                Button firstBtn = (Button) window.findViewById(R.id.dialog_btn_ok);
                firstBtn.setText(firstText);
                firstBtn.setTextColor(contentButtonTextColor);
                firstBtn.setVisibility(View.VISIBLE);
                // Each handler captures the local dialog, calls its listener, and then dismisses
                // through cancelDialog(AlertDialog). There is no field to clear, since this dialog
                // was never stored.
                firstBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // firstClickListener must not be null. It receives the dialog while it is
                        // still showing, and if it throws, the dismiss is skipped.
                        firstClickListener.onClick(dialog , v);
                        cancelDialog(dialog);
                    }
                });

                Button secondBtn = (Button) window.findViewById(R.id.dialog_negative_btn);
                secondBtn.setText(secondText);
                secondBtn.setTextColor(contentButtonTextColor);
                secondBtn.setVisibility(View.VISIBLE);
                secondBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same order for the second button: listener first, then dismiss. A null
                        // secondClickListener throws when this button is clicked.
                        secondClickListener.onClick(dialog,v);
                        cancelDialog(dialog);
                    }
                });
                // The third button is always shown with thirdText, even when that text is empty,
                // since the visibility is set unconditionally.
                Button thirdBtn = (Button) window.findViewById(R.id.dialog_btn_none);
                thirdBtn.setText(thirdText);
                thirdBtn.setTextColor(contentButtonTextColor);
                thirdBtn.setVisibility(View.VISIBLE);
                thirdBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same order for the third button: listener first, then dismiss. A null
                        // noneClickListener throws when this button is clicked.
                        noneClickListener.onClick(dialog, v);
                        cancelDialog(dialog);
                    }
                });
            }
        } catch (Exception e) {
            // On failure the partly built dialog is dismissed if it was already shown.
            // cancelDialog(AlertDialog) does nothing when it is not showing.
            cancelDialog(dialog);
            Log.e(getClass().getSimpleName(),e.toString());
        }
        // The dialog is returned even after a caught exception. In that case it has been
        // dismissed, so the caller gets a reference that is no longer on screen.
        return dialog;
    }

}
