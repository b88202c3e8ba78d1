/*
 * Shows a tip dialog with caller-supplied text, a checkbox row, and cancel and confirm buttons.
 * Tapping the row flips isSelect and swaps the checkbox icon. Confirm refuses with a toast until
 * isSelect is true, then calls the optional listener registered through the chainable setter and
 * dismisses.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.view.View;

import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantLayoutAutoUpgradeAgreeDialogBinding;

public class AutoUpgradeAgreeTipDialog extends BaseViewBindingDialog<PlantLayoutAutoUpgradeAgreeDialogBinding> {
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Starts false, so a confirm before any tap on the row always shows the agreement toast. Being
     * public, it can be set from outside, but doing so does not redraw the icon.
     */
    public boolean isSelect = false;

    public AutoUpgradeAgreeTipDialog(Context context, String content) {
        super(context);
        mViewBinding.tvTip.setText(content);
    }

    public AutoUpgradeAgreeTipDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(48F);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> dismiss());
        // The icon is picked from the old value and only then is the flag flipped, so the icon
        // shows the new state: false to true draws the square selected icon, true to false draws
        // the gray one.
        ClickUtils.applySingleDebouncing(mViewBinding.llSelect, view -> {
            if (isSelect) {
                mViewBinding.ivSelect.setImageResource(R.mipmap.common_icon_gray_selected);
            } else {
                mViewBinding.ivSelect.setImageResource(R.drawable.common_icon_square_selected);
            }
            isSelect = !isSelect;
        });
        mViewBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelect) {
                    ToastUtils.show(getContext().getText(R.string.common_login_please_agree_agreement));
                    return;
                }
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();

            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
