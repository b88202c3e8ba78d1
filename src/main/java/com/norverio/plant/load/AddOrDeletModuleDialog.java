/*
 * Builds a custom dialog with a title, an SN text field, a scan icon and cancel and confirm
 * buttons, sized to 85% of the screen width. Callers use the constructor, then builder(), then the
 * chained setters, then show(). builder() creates every view, so a setter called before it fails
 * on a null field. On confirm, the caller's listener runs first, then OnGetContentTextListener
 * receives the trimmed field text, then the dialog closes unless auto-dismiss is off. The scan
 * icon only forwards its click to that listener's scan().
 */
package com.norverio.plant.load;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.plant.R;

public class AddOrDeletModuleDialog {
    private Activity context;
    private Dialog dialog;
    private Display display;

    private LinearLayout lLayout_bg;
    private ImageView scan_iv;
    private TextView tv_title;
    private EditText sn_et;
    private TextView tv_cancel;
    private TextView tv_confirm;

    /**
     * When true, either button closes the dialog after its handlers have run.
     */
    private boolean mIsAutoDismiss = true;

    private OnGetContentTextListener onGetContentTextListener;

    public AddOrDeletModuleDialog(Activity context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept so builder() can size the dialog background from the display width.
        display = windowManager.getDefaultDisplay();
    }

    public AddOrDeletModuleDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.plant_view_add_or_delete_module_dialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        // All these lookups must find their ids in the inflated layout, since later setters use
        // the fields without null checks.
        scan_iv = view.findViewById(R.id.scan_iv);

        tv_title = view.findViewById(R.id.tv_title);
        sn_et = view.findViewById(R.id.sn_et);

        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.common_AlertDialogStyle);
        dialog.setContentView(view);

        scan_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGetContentTextListener != null) {
                    onGetContentTextListener.scan();
                }
            }
        });

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));

        // The background is now 85% of the display width, for example 918 px on a 1080 px wide
        // display, with the fraction truncated by the int cast.
        return this;
    }

    public AddOrDeletModuleDialog setTitle(int id) {
        tv_title.setText(id);
        return this;
    }

    public AddOrDeletModuleDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public AddOrDeletModuleDialog seTitleColor(int color) {
        // color is a colour resource id, resolved through the activity's resources.
        tv_title.setTextColor(context.getResources().getColor(color));
        return this;
    }

    public void setModuleSn(String sn) {
        // Returns nothing, so unlike the other setters it cannot be chained.
        sn_et.setText(sn);
    }

    public AddOrDeletModuleDialog showIvScan(boolean flag) {
        // true shows the text plainly and shows the scan icon; false masks the text and hides the
        // icon.
        sn_et.setTransformationMethod(flag ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        scan_iv.setVisibility(flag ? View.VISIBLE : View.GONE);

        return this;
    }

    private String getContentText() {
        return sn_et.getText().toString().trim();
    }

    /**
     * 设置Dialog_cancelable样式
     *
     * @return
     */
    public AddOrDeletModuleDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置Dialog_CanceledOnTouchOutside样式
     *
     * @return
     */
    public AddOrDeletModuleDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    /**
     * 设置Dialog_PositiveButton样式
     */
    public AddOrDeletModuleDialog setPositiveButton(int id, final View.OnClickListener listener) {
        tv_confirm.setText(id);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the text is delivered, and neither step is
                // skipped when the field is empty.
                listener.onClick(v);
                if (onGetContentTextListener != null) {
                    onGetContentTextListener.dataValue(getContentText());
                }
                if (mIsAutoDismiss) {
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 设置Dialog_NegativeButton样式
     */
    public AddOrDeletModuleDialog setNegativeButton(int id, final View.OnClickListener listener) {
        tv_cancel.setText(id);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike confirm, cancel does not pass the field text to the content listener.
                listener.onClick(v);
                if (mIsAutoDismiss) {
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 显示Dialog
     */
    public void show() {
        // Does nothing if builder() was never called or the dialog is already showing; exceptions
        // from showing are printed and swallowed.
        if (context != null) {
            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 移除Dialog
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 获取Dialog
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 设置点击后自动收起
     */
    public AddOrDeletModuleDialog setAutoDissmiss(boolean value) {
        // Applies only to the two buttons; back press and outside touch follow the cancelable
        // settings.
        mIsAutoDismiss = value;

        return this;
    }

    public AddOrDeletModuleDialog setOnGetContentTextListener(OnGetContentTextListener listener) {
        onGetContentTextListener = listener;
        return this;
    }

    public AddOrDeletModuleDialog setTopImage(int resId) {
        return this;
    }

    /**
     * Receives the confirmed field text and clicks on the scan icon.
     */
    public interface OnGetContentTextListener {
        void dataValue(String text);

        void scan();
    }
}
