/*
 * Shows a prompt with an optional image, title, text and confirm button, closed by its close icon
 * or by confirm. The image and confirm setters make their views visible, while the title and
 * content setters hide their view for null or empty text. Confirm closes the dialog when no
 * listener is set or when the listener returns true.
 */
package com.norverio.common.widget.home_dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.norverio.common.databinding.CommonDialogHomeBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.common.widget.dialog.ClickListener;

public class HomeDialog extends BaseViewBindingDialog<CommonDialogHomeBinding> {

    public HomeDialog(Context context) {
        super(context);

        setMargin(48);
        // Unlike HomeDeviceActivityDialog, the close icon here dismisses directly, with no
        // callback.
        ClickUtils.applySingleDebouncing(mViewBinding.ivClose, view -> {
            dismiss();
        });
    }

    public HomeDialog setImage(Drawable drawable) {
        mViewBinding.ivImg.setImageDrawable(drawable);
        mViewBinding.ivImg.setVisibility(View.VISIBLE);

        return this;
    }

    public HomeDialog setImageUrl(String imageUrl) {
        GlideUtil.loadRectImageCustom(getContext(), imageUrl, mViewBinding.ivImg, true, true, false, false, 8);
        mViewBinding.ivImg.setVisibility(View.VISIBLE);

        return this;
    }

    public HomeDialog setConfirmString(String confirm, ClickListener<View> clickListener) {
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

    public HomeDialog setTitleText(String title) {
        mViewBinding.tvTitle.setText(title);
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        return this;
    }

    public HomeDialog setContent(String content) {
        mViewBinding.tvTip.setText(content);
        // Empty content hides layoutTip, not only tvTip.
        mViewBinding.layoutTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        return this;
    }

    public HomeDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);

        return this;
    }

    @Override
    public void show() {
        // The second super.show() in the catch block runs without the isShowing check and outside
        // the try. If it also throws, the exception reaches the caller before the stack trace is
        // printed.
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


}
