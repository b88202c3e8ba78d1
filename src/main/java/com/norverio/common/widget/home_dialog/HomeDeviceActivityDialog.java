/*
 * Shows a device promotion with an optional image, title, subtitle, text and confirm button. The
 * image and confirm setters make their views visible, while the text setters hide their view when
 * the text is null or empty. The close icon only reports to Callback.onCancel and does not
 * dismiss, so the caller decides what closing means. Confirm closes the dialog when no listener is
 * set or when the listener returns true.
 */
package com.norverio.common.widget.home_dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.norverio.common.databinding.CommonDialogHomeDeviceActivityBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.common.widget.dialog.ClickListener;

public class HomeDeviceActivityDialog extends BaseViewBindingDialog<CommonDialogHomeDeviceActivityBinding> {

    private Callback callback;

    public HomeDeviceActivityDialog(Context context) {
        super(context);

        setMargin(48);
        // With no callback set, the close icon does nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.ivClose, view -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    public HomeDeviceActivityDialog setImage(Drawable drawable) {
        mViewBinding.ivImage.setImageDrawable(drawable);
        mViewBinding.ivImage.setVisibility(View.VISIBLE);

        return this;
    }

    public HomeDeviceActivityDialog setImageUrl(String imageUrl) {
        GlideUtil.loadRectImageCustom(getContext(), imageUrl, mViewBinding.ivImage, true, true, false, false, 8);
        mViewBinding.ivImage.setVisibility(View.VISIBLE);

        return this;
    }

    public HomeDeviceActivityDialog setConfirmString(String confirm, ClickListener<View> clickListener) {
        mViewBinding.tvConfirm.setText(confirm);
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (clickListener == null) {
                dismiss();
            } else {
                // A false return from the listener keeps the dialog open.
                if (clickListener.click(view)) {
                    dismiss();
                }
            }
        });

        return this;
    }

    public HomeDeviceActivityDialog setTitleText(String title) {
        mViewBinding.tvTitle.setText(title);
        // TextUtils.isEmpty treats null as empty, so a null title also hides the view.
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        return this;
    }

    public HomeDeviceActivityDialog setSubTitleText(String subTitle) {
        mViewBinding.tvSubTitle.setText(subTitle);
        mViewBinding.tvSubTitle.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);

        return this;
    }

    public HomeDeviceActivityDialog setContent(String content) {
        mViewBinding.tvTip.setText(content);
        mViewBinding.tvTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        return this;
    }

    public HomeDeviceActivityDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);

        return this;
    }

    /**
     * Setting a callback replaces any earlier one. It is read on each close-icon tap, so it can be
     * set after construction.
     */
    public HomeDeviceActivityDialog setCallback(Callback callback) {
        this.callback = callback;

        return this;
    }

    @Override
    public void show() {
        // The second super.show() in the catch block skips the isShowing check and sits outside
        // the try. If it also throws, the exception reaches the caller and the stack trace is
        // never printed.
        try {
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            // Retry showing once if the first attempt failed
            super.show();
            e.printStackTrace();
        }
    }

    public interface Callback {

        void onCancel();

    }

}
