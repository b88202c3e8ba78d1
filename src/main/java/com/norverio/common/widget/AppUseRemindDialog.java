package com.norverio.common.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import androidx.core.text.HtmlCompat;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogAppUseRemindBinding;
import com.norverio.common.net.response.ProtocolPopBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;

/**
 * The agreement reminder the server asks for on the home page: its title and text (HTML) from the
 * protocol bean, followed by the links to the user agreement and privacy policy. Agreeing or
 * declining is reported to the listener and closes the dialog.
 */
public class AppUseRemindDialog extends BaseViewBindingDialog<CommonDialogAppUseRemindBinding> {

    /** The user must agree to go on: declining is labelled as leaving the app. */
    public static final int TYPE_MUST_AGREE = 1;

    private OnDismissListener listener;

    public interface OnDismissListener {
        void onConfirm();

        void onCancel();
    }

    public AppUseRemindDialog(Context context, ProtocolPopBean bean) {
        super(context);
        String title = bean != null ? bean.getTitle() : null;
        mViewBinding.tvTitle.setText(TextUtils.isEmpty(title) ? context.getString(R.string.common_main_agreement_and_policy) : title);
        CharSequence lead = bean == null || TextUtils.isEmpty(bean.getContent()) ? ""
                : HtmlCompat.fromHtml(bean.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY);
        mViewBinding.tvContent.setText(AppUseRemindDialogNew.agreementText(context, new SpannableStringBuilder(lead)));
        mViewBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(30);
        setCancelOutSide(false);
        mViewBinding.tvConfirm.setText(R.string.common_op_agree);
        mViewBinding.tvCancel.setText(R.string.common_cancel);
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

    /**
     * TYPE_MUST_AGREE labels the decline button as leaving the app; any other type as cancel.
     */
    public void setDialogType(int dialogType) {
        mViewBinding.tvCancel.setText(dialogType == TYPE_MUST_AGREE ? R.string.common_exit_app : R.string.common_cancel);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.listener = listener;
    }
}
