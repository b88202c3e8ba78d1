package com.norverio.common.widget.dialog;

import android.content.Context;

import com.norverio.common.databinding.CommonDialogTimePickerBinding;

/**
 * The time picker for setting a device's clock: the same wheels, with years from ten before to ten
 * after the current one. Callers add the seconds ("00") themselves.
 */
public class TimePickerSecDialog extends TimePickerDialog {

    public TimePickerSecDialog(Context context) {
        super(context);
    }

    /** The binding type is not read from this class's superclass, which is not generic. */
    @Override
    protected CommonDialogTimePickerBinding getViewBinding(Context context) {
        return CommonDialogTimePickerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int yearsBefore() {
        return 10;
    }

    @Override
    protected int yearsAfter() {
        return 10;
    }
}
