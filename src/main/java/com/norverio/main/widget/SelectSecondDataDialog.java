/*
 * Yes/no choice dialog for fastReportStatus, with 1 meaning yes and 0 meaning no, starting from
 * the constructor value. Tapping a row sets the value and redraws both icons. Confirm reports the
 * value to the listener and dismisses, while cancel just dismisses.
 */
package com.norverio.main.widget;

import android.content.Context;

import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainSecondDataDialogBinding;

public class SelectSecondDataDialog extends BaseViewBindingDialog<MainSecondDataDialogBinding> {

    /**
     * Rows write this field immediately, so after a cancel the instance still holds the last
     * tapped choice.
     */
    public int fastReportStatus; // 0否 1 是
    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public SelectSecondDataDialog(Context context, int fastReportStatus) {
        super(context);
        this.fastReportStatus = fastReportStatus;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(48f);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(fastReportStatus);
            }
            dismiss();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.llSelect, v -> {
            // Choosing yes sets 1 and redraws, so the yes icon becomes open and the no icon
            // closed.
            fastReportStatus = 1;
            setSelectView();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.llNoSelect, v -> {
            fastReportStatus = 0;
            setSelectView();
        });

    }

    @Override
    public void show() {
        super.show();
        // Redrawn on every show, so the constructor value or the last choice is what the icons
        // display.
        setSelectView();
    }

    /**
     * Exactly one icon shows open: 1 marks the yes row, and any other value, such as 0, marks the
     * no row.
     */
    private void setSelectView() {
        if (fastReportStatus == 1) {
            mViewBinding.ivSelect.setImageResource(R.mipmap.common_ic_selected_open);
            mViewBinding.ivNoSelect.setImageResource(R.mipmap.common_ic_selected_no_open);
        } else {
            mViewBinding.ivSelect.setImageResource(R.mipmap.common_ic_selected_no_open);
            mViewBinding.ivNoSelect.setImageResource(R.mipmap.common_ic_selected_open);
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(int fastReportStatus);
    }
}
