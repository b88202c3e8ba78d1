package com.norverio.common.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.norverio.common.R;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.databinding.CommonDialogAppUseRemindBinding;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;

/**
 * The notice shown before first use: the app asks the user to accept the user agreement and the
 * privacy policy, both opened from links in the text. Agreeing or declining is reported to the
 * listener and closes the dialog; back and outside taps do nothing.
 */
public class AppUseRemindDialogNew extends BaseViewBindingDialog<CommonDialogAppUseRemindBinding> {

    private OnDismissListener listener;

    public interface OnDismissListener {
        void onConfirm();

        void onCancel();
    }

    public AppUseRemindDialogNew(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(30);
        setCancelOutSide(false);
        Context context = getContext();
        mViewBinding.tvTitle.setText(R.string.common_main_agreement_and_policy);
        mViewBinding.tvContent.setText(agreementText(context,
                context.getString(R.string.common_app_use_remind_tips, context.getString(R.string.app_name))));
        mViewBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mViewBinding.tvConfirm.setText(R.string.common_op_agree);
        mViewBinding.tvCancel.setText(R.string.common_exit_app);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.listener = listener;
    }

    /**
     * lead, then 《user agreement》 and 《privacy agreement》 as links to their pages; the addresses
     * come from the about-us info, which is loaded first when it is not held yet.
     */
    public static CharSequence agreementText(Context context, CharSequence lead) {
        SpannableStringBuilder builder = new SpannableStringBuilder(lead);
        String userAgreement = context.getString(R.string.common_user_agreement);
        String privacy = context.getString(R.string.common_privacy_agreement);
        appendLink(builder, "《" + userAgreement + "》", () -> AboutUsUtil.getAboutUsInfo(bean ->
                WebViewManager.launch(context, bean.getRegistrationAgreementUrl(), userAgreement)));
        builder.append(context.getString(R.string.common_and));
        appendLink(builder, "《" + privacy + "》", () -> AboutUsUtil.getAboutUsInfo(bean ->
                WebViewManager.launch(context, bean.getOwnerPrivacyAgreementUrl(), privacy)));
        return builder;
    }

    /**
     * Appends text that runs the action when tapped, drawn in the link colour without underline.
     */
    public static void appendLink(SpannableStringBuilder builder, String text, Runnable action) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
