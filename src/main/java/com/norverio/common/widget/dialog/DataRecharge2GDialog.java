/*
 * Shows a dialog with an agree checkbox that has to be ticked before confirm will run the caller's
 * callback and dismiss; cancel only dismisses.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogDataRecharge2gBinding;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;

public class DataRecharge2GDialog extends BaseViewBindingDialog<CommonDialogDataRecharge2gBinding> {

    /**
     * Checkbox state, starting unticked and flipped on each tap of llSelect.
     */
    public boolean isSelect = false;

    public DataRecharge2GDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(50);

        ClickUtils.applySingleDebouncing(mViewBinding.llSelect, view -> {
            // The icon is chosen from the state before the flip, so the first tap shows the square
            // selected icon and the next one returns to the gray icon.
            if(isSelect){
                mViewBinding.ivSelect.setImageResource(R.mipmap.common_icon_gray_selected);
            }else {
                mViewBinding.ivSelect.setImageResource(R.drawable.common_icon_square_selected);
            }
            isSelect = !isSelect;
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> dismiss());
    }

    /**
     * Uses mViewBinding, so the binding must already exist. While unticked, confirm only shows a
     * toast. The boolean returned by onConfirm is not used.
     */
    public DataRecharge2GDialog setConfirmCallback(OnConfirmCallback callback) {
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if(!isSelect){
                ToastUtils.showShort(R.string.common_pick_and_agree);
                return;
            }
            if (null != callback) {
                callback.onConfirm(isSelect);
            }
            dismiss();
        });
        return this;
    }


    public interface OnConfirmCallback {
        boolean onConfirm(boolean result);
    }
}
