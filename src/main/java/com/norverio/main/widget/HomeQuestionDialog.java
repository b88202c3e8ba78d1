/*
 * Dialog showing a title and an image with close and confirm buttons, reporting taps through
 * Callback; the setters return the dialog so calls can be chained.
 */
package com.norverio.main.widget;

import android.content.Context;

import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.main.databinding.MainDialogQuestionPageBinding;

public class HomeQuestionDialog extends BaseViewBindingDialog<MainDialogQuestionPageBinding> {

    private Callback callback;

    public HomeQuestionDialog(Context context) {
        super(context);
        setMargin(48f);
    }

    @Override
    protected void initView() {
        super.initView();
        // Close only notifies the callback and does not dismiss, so onCancel must dismiss the
        // dialog if it should disappear.
        mViewBinding.ivClose.setOnClickListener(v -> {
            if (callback != null){
                callback.onCancel();
            }
        });
        // Confirm notifies first and then always dismisses, even when no callback is set.
        mViewBinding.tvConfirm.setOnClickListener(v -> {
            if (callback != null){
                callback.onGoPage(HomeQuestionDialog.this);
            }
            dismiss();
        });
    }

    public HomeQuestionDialog setTitle(String title) {
        mViewBinding.tvTitle.setText(title);
        return this;
    }

    public HomeQuestionDialog setImage(String imageUrl){
        // Loads the image URL into ivImg through GlideUtil, passing 8 as the last argument.
        GlideUtil.loadRectImageCustom(getContext(), imageUrl, mViewBinding.ivImg, true, true,
                false, false,8);
        return this;
    }

    public HomeQuestionDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onGoPage receives the dialog so the handler can still use it before dismiss runs.
     */
    public interface Callback{
        void onCancel();
        void onGoPage(HomeQuestionDialog dialog);
    }
}
