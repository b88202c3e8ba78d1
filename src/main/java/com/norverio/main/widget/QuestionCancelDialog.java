/*
 * Confirmation dialog with a tickable row. Confirm passes the row's current ticked state to the
 * listener and dismisses, while cancel only dismisses.
 */
package com.norverio.main.widget;

import android.content.Context;

import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainDialogQuestionCancelBinding;

public class QuestionCancelDialog extends BaseViewBindingDialog<MainDialogQuestionCancelBinding> {

    /**
     * Whether the row is ticked; starts false and flips on each tap of llSelect.
     */
    public boolean isSelect = false;
    private OnConfirmClickListener onConfirmClickListener;

    public QuestionCancelDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public QuestionCancelDialog(Context context) {
        super(context);
        setMargin(48f);
    }


    @Override
    protected void initView() {
        super.initView();
        setMargin(48f);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // Read at click time, so the listener gets the state after all toggles.
            boolean isSelect = this.isSelect;
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(isSelect);
            }
            dismiss();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.llSelect, v -> {
            // The icon is picked from the state before it flips: false shows the square selected
            // icon, then the flag becomes true.
            if (isSelect) {
                mViewBinding.ivSelect.setImageResource(R.mipmap.common_icon_gray_selected);
            } else {
                mViewBinding.ivSelect.setImageResource(R.drawable.common_icon_square_selected);
            }
            isSelect = !isSelect;
        });
    }

    @Override
    public void show() {
        super.show();

    }

    public interface OnConfirmClickListener {
        void onConfirmClick(boolean isSelect);
    }
}
