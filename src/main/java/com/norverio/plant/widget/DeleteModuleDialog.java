/*
 * Asks the user to confirm a deletion and to pick one of two options shown as radio rows, then
 * reports the choice through a callback. Each row writes 0 or 1 into deleteDeviceFlag and swaps
 * the selected and unselected icons. Within this class, tvConfirm gets a click handler only from
 * setConfirmCallback.
 */
package com.norverio.plant.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantDialogDeleteModuleBinding;

public class DeleteModuleDialog extends BaseViewBindingDialog<PlantDialogDeleteModuleBinding> {
    /**
     * 0 comes from the llDeleteModule row and 1 from the llDeleteAll row. It starts at 0 whatever
     * icons the layout shows first.
     */
    public int deleteDeviceFlag = 0;
    public DeleteModuleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(50);
        mViewBinding.tvTitle.setText(getContext().getString(R.string.common_confirm_delete) + "?");
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.llDeleteModule, view -> {
            deleteDeviceFlag = 0;
            mViewBinding.ivDeleteModule.setImageResource(R.mipmap.common_radio_box_selected);
            mViewBinding.ivDeleteAll.setImageResource(R.mipmap.common_radio_box_no_selected);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.llDeleteAll, view -> {
            deleteDeviceFlag = 1;
            mViewBinding.ivDeleteModule.setImageResource(R.mipmap.common_radio_box_no_selected);
            mViewBinding.ivDeleteAll.setImageResource(R.mipmap.common_radio_box_selected);
        });
    }

    public DeleteModuleDialog setConfirmCallback(DeleteModuleCallback callback) {
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            // With a null callback a tap has no effect, so the dialog stays open.
            if (callback != null) {
                callback.onDeleteModule(deleteDeviceFlag);
                dismiss();
            }
        });
        // Returning this lets the call be chained after construction.
        return this;
    }
    public interface DeleteModuleCallback {
        void onDeleteModule(int deleteFlag);
    }
}
