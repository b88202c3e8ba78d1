/*
 * Tip dialog set up by chained setters that write straight into the view binding, so the binding
 * must exist when they are called. The sub-tip area, the confirm button and the cancel icon hide
 * themselves for empty text or a zero resource. Each click handler runs its optional action before
 * it dismisses the dialog.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norverio.connection.databinding.DialogUpgradeTipBinding;
import com.norverio.connection.widget.BaseDialog;

public class UpgradeTipDialog extends BaseDialog<DialogUpgradeTipBinding> {

    public UpgradeTipDialog(Context context) {
        super(context);
        setMargin(30f);
    }

    public UpgradeTipDialog setTipImage(int res) {
        mViewBinding.ivUpgradeTip.setImageResource(res);
        return this;
    }

    public UpgradeTipDialog setTipText(String text) {
        mViewBinding.tvTip.setText(text);
        return this;
    }

    public UpgradeTipDialog setSubTipText(String text) {
        mViewBinding.tvSubTip.setText(text);
        // Empty or null text hides the whole sub-tip layout, not just the text view.
        mViewBinding.layoutSubTip.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public UpgradeTipDialog setBtText(String text, Runnable onClick) {
        mViewBinding.btConfirm.setText(text);
        // The button is hidden for empty text, but its listener is still installed.
        mViewBinding.btConfirm.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mViewBinding.btConfirm.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.run();
            }
            dismiss();
        });
        return this;
    }

    /**
     * Zero hides the icon. A tap only dismisses the dialog and runs no action.
     */
    public UpgradeTipDialog setCancelIcon(int res) {
        mViewBinding.ivCancel.setImageResource(res);
        mViewBinding.ivCancel.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
        mViewBinding.ivCancel.setOnClickListener(v-> dismiss());
        return this;
    }

    /**
     * Same as the single-argument form, but the optional action runs before the dismiss.
     */
    public UpgradeTipDialog setCancelIcon(int res, Runnable onClick) {
        mViewBinding.ivCancel.setImageResource(res);
        mViewBinding.ivCancel.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
        mViewBinding.ivCancel.setOnClickListener(v-> {
            if (onClick != null) {
                onClick.run();
            }
            dismiss();
        });
        return this;
    }
}
