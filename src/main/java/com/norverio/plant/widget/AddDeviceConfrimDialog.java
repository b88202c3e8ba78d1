/*
 * A confirmation dialog with a title, an optional plant name row, an editable text field and
 * confirm and cancel buttons. Each setter writes straight into the view binding and returns the
 * dialog so calls can be chained. Confirm passes the trimmed input to a callback and closes the
 * dialog only when the callback accepts it.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.databinding.PlantDialogAddDeviceConfirmBinding;

public class AddDeviceConfrimDialog extends BaseViewBindingDialog<PlantDialogAddDeviceConfirmBinding> {

    public AddDeviceConfrimDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(50);
    }

    public AddDeviceConfrimDialog setTitleString(String titleString) {
        mViewBinding.tvTitle.setText(titleString);
        return this;
    }


    /**
     * Returning true lets the dialog close, and false keeps it open, e.g. so the user can correct
     * the input.
     */
    public interface IInputCallback{
        boolean onInput(String content);
    }

    public AddDeviceConfrimDialog setConfirmString(String confirmString, final IInputCallback inputCallback) {
        mViewBinding.tvConfirm.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // If no callback is given, confirm never closes the dialog.
            if(inputCallback != null && inputCallback.onInput(mViewBinding.etContent.getText().toString().trim())){
                dismiss();
            }
        });
        return this;
    }

    public AddDeviceConfrimDialog setPlantName(String plantName) {
        // A null or empty plant name hides the whole plant row.
        if(!TextUtils.isEmpty(plantName)){
            mViewBinding.layoutPlant.setVisibility(View.VISIBLE);
            mViewBinding.tvPlantName.setText(plantName);
        }else{
            mViewBinding.layoutPlant.setVisibility(View.GONE);
        }
        return this;
    }

    public AddDeviceConfrimDialog setCancelString(String cancelString) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            dismiss();
        });
        return this;
    }

    public AddDeviceConfrimDialog setContent(String name) {
        mViewBinding.etContent.setText(name);
        return this;
    }
}
