/*
 * Builds a tip dialog whose default body joins two string resources around a fixed URL and makes
 * that URL tappable, opening it in the app's web view. Callers chain setters for the title, the
 * body and up to two buttons. Each button either dismisses the dialog directly or lets its
 * listener decide by returning true. show() does nothing while the dialog is already visible and
 * prints, then drops, any exception thrown while showing.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.norverio.common.R;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.databinding.CommonDialogApiKeyTipBinding;
import com.norverio.common.utils.ClickUtils;

public class ApiKeyTipDialog extends BaseViewBindingDialog<CommonDialogApiKeyTipBinding> {


    public ApiKeyTipDialog(@NonNull Context context) {
        super(context);
        // This runs after the base constructor has inflated the binding and called initView, so
        // the binding is ready here; the margin is only read later, when the dialog starts.
        setMargin(48f);
        setContentTip();
    }


    /**
     * 设置取消文本，点击事件
     *
     * @param content  取消文本
     * @param listener 点击回调
     */
    public ApiKeyTipDialog setCancelString(String content, ClickListener<View> listener) {
        mViewBinding.tvCancel.setText(content);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        // With a null listener the button just dismisses the dialog; otherwise the dialog closes
        // only when click returns true, so the listener can keep it open.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (listener == null) {
                dismiss();
                return;
            }
            boolean isDismiss = listener.click(view);
            if (isDismiss) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * 设置确认文本，点击事件
     *
     * @param content  确认文本
     * @param listener 点击回调
     */
    public ApiKeyTipDialog setConfirmString(String content, ClickListener<View> listener) {
        mViewBinding.tvConfirm.setText(content);
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
        // Same dismiss rule as the cancel button.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (listener == null) {
                dismiss();
                return;
            }
            boolean isDismiss = listener.click(view);
            if (isDismiss) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * 设置标题
     *
     * @param content 标题文本
     */
    public ApiKeyTipDialog setTitleText(String content) {
        mViewBinding.tvTitle.setText(content);
        // An empty or null title hides the title view instead of leaving a blank gap.
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }


    /**
     * 设置提示内容
     */
    public ApiKeyTipDialog setContent(CharSequence content) {
        // Replaces the default linked text set in the constructor; an empty value hides the whole
        // tip layout.
        mViewBinding.tvTip.setText(content);
        mViewBinding.layoutTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }


    /**
     * 设置提示链接
     */
    protected void setContentTip() {
        String tips1 = getContext().getString(R.string.common_open_tibber_platform_tips1);
        String tips2 = getContext().getString(R.string.common_open_tibber_platform_tips2);
        // The linked range starts at the end of tips1 and runs up to and including the newline
        // after the URL, so all three spans below share the same start and end offsets.
        SpannableString spannableString = new SpannableString(tips1 + "https://developer.tibber.com\n" + tips2);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewManager.launch(getContext(), "https://developer.tibber.com", "");
            }
        };
        spannableString.setSpan(clickableSpan, tips1.length(), (tips1 + "https://developer.tibber.com\n").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Setting the paint after the super call keeps the link color but turns the
                // underline off.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, tips1.length(), (tips1 + "https://developer.tibber.com\n").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the colored background otherwise drawn behind the pressed
        // link.
        mViewBinding.tvTip.setHighlightColor(Color.TRANSPARENT);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_0076FE)), tips1.length(), (tips1 + "https://developer.tibber.com\n").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBinding.tvTip.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        mViewBinding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        mViewBinding.layoutTip.setVisibility(View.VISIBLE);
    }

    /**
     * 设置消失监听
     */
    public ApiKeyTipDialog setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        setOnDismissListener(onDismissListener);
        return this;
    }


    @Override
    public void show() {
        try {
            // Skipping when already showing keeps repeated calls from re-showing the dialog; since
            // exceptions are only printed, callers get no error back.
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
