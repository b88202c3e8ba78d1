/*
 * Asks the user to confirm closing, with a tickable "do not remind" row. Tapping the row flips
 * isSelect and its icon. Confirm hands the current value to the listener and then dismisses;
 * cancel only dismisses.
 */
package com.norverio.common.widget.home_dialog;

import android.content.Context;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogSelecteCancelBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;

public class SelectCancelDialog extends BaseViewBindingDialog<CommonDialogSelecteCancelBinding> {
    /**
     * Starts false and is not reset between shows; the click handlers read and flip it.
     */
    public boolean isSelect = false;
    private OnConfirmClickListener onConfirmClickListener;

    public SelectCancelDialog(Context context) {
        super(context);
        setMargin(48f);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(boolean isSelect);
    }

    public SelectCancelDialog setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.onConfirmClickListener = confirmClickListener;
        return this;
    }

    /**
     * Click handlers are wired once here, so a listener set afterwards is still used, because it
     * is read at click time.
     */
    @Override
    protected void initView() {
        super.initView();
        setMargin(48f);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            dismiss();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // The listener runs before dismiss(), while the dialog is still showing.
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(isSelect);
            }
            dismiss();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.llSelect, v -> {
            // The icon is chosen from the old value before it is flipped. From false, a tap shows
            // the square icon and sets true.
            if (isSelect) {
                mViewBinding.ivSelect.setImageResource(R.mipmap.common_icon_gray_selected);
            } else {
                mViewBinding.ivSelect.setImageResource(R.drawable.common_icon_square_selected);
            }
            isSelect = !isSelect;
        });
    }

    public SelectCancelDialog setTitle(String title) {
        mViewBinding.tvTitle.setText(title);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }
}
