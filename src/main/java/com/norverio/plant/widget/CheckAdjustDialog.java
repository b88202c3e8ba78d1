/*
 * Shows a checking dialog with a view that starts spinning when the view is set up and stops when
 * the dialog is dismissed.
 */
package com.norverio.plant.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.databinding.PlantDialogCheckAdjustBinding;

public class CheckAdjustDialog extends BaseViewBindingDialog<PlantDialogCheckAdjustBinding> {

    private ObjectAnimator mRotateAnimator;

    public CheckAdjustDialog(@NonNull Context context) {
        super(context);
        setMargin(50);
    }

    @Override
    protected void initView() {
        super.initView();
        // clCheckLoad turns once per second at a steady speed, with no end, until the dismiss
        // listener below cancels it.
        startRotateAnimator(mViewBinding.clCheckLoad);

        // A Dialog keeps a single dismiss listener. A caller that sets its own listener replaces
        // this one, and the rotation then keeps running after dismissal.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                closeRotateAnimator();
            }
        });
    }

    public void startRotateAnimator(View mImgRotate) {
        mImgRotate.setVisibility(View.VISIBLE);
        mRotateAnimator = ObjectAnimator.ofFloat(mImgRotate, "rotation", 0f, 360f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.start();
    }

    /**
     * Public and repeatable: after the first call the field is null, so any further call does
     * nothing.
     */
    public void closeRotateAnimator() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }
}
