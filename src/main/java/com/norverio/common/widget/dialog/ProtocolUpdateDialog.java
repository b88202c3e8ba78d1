/*
 * Builds an agreement-update notice. The constructor fills in the title and a clickable body from
 * a ProtocolPopBean, and initView wires the two buttons. Either button closes the dialog and then
 * reports confirm or cancel to the listener. The listener is read at tap time, so it may be set
 * after construction.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import androidx.core.text.HtmlCompat;

import com.norverio.common.R;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.databinding.CommonDialogAppUseRemindBinding;
import com.norverio.common.net.response.ProtocolPopBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.AppUseRemindDialogNew;

/**
 * Tells the user that an agreement has changed: the bean's title and text (HTML), then a link to
 * the new agreement. Agreeing or declining is reported to the listener and closes the dialog.
 */
public class ProtocolUpdateDialog extends BaseViewBindingDialog<CommonDialogAppUseRemindBinding> {

    private OnDismissListener listener;

    public interface OnDismissListener {
        void onConfirm();

        void onCancel();
    }

    public ProtocolUpdateDialog(Context context, ProtocolPopBean bean) {
        super(context);
        String title = bean != null ? bean.getTitle() : null;
        // A missing bean or an empty title falls back to a default string resource.
        mViewBinding.tvTitle.setText(TextUtils.isEmpty(title) ? context.getString(R.string.common_main_agreement_and_policy) : title);
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
            // The content arrives as HTML and is turned into styled text before the link is
            // appended after it.
            text.append(HtmlCompat.fromHtml(bean.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        if (bean != null && !TextUtils.isEmpty(bean.getProtocolName())) {
            String name = bean.getProtocolName();
            String url = bean.getUrl();
            // The agreement name, wrapped in 《 》, becomes a tappable span that opens the bean's
            // URL through WebViewManager.
            AppUseRemindDialogNew.appendLink(text, "《" + name + "》", () -> WebViewManager.launch(context, url, name));
        }
        mViewBinding.tvContent.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable span.
        mViewBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(30);
        setCancelOutSide(false);
        mViewBinding.tvConfirm.setText(R.string.common_op_agree);
        mViewBinding.tvCancel.setText(R.string.common_exit_app);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // Both buttons dismiss before calling the listener, so the dialog is already closing
            // when the callback runs.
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
}
