/*
 * Shows a waiting dialog whose loading image spins for as long as the dialog stays attached. The
 * constructor starts the rotation at once on the view binding that super(context) has already made
 * available. Detaching from the window cancels the rotation, so no animator keeps running after
 * the dialog goes away.
 */
package com.norverio.plant.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.databinding.PlantDialogChargingWaiteBinding;

public class ChargingWaiteDialog extends BaseViewBindingDialog<PlantDialogChargingWaiteBinding> {
    private ObjectAnimator mRotateAnimator;

    public ChargingWaiteDialog(@NonNull Context context) {
        super(context);
        setMargin(90);
        startRotateAnimator(mViewBinding.ivLoading);
    }

    private void startRotateAnimator(View mImgRotate) {
        mImgRotate.setVisibility(View.VISIBLE);
        // Turns the image from 0 to 360 degrees in 1000 ms with linear timing and endless RESTART
        // repeats, which is one steady full turn per second.
        mRotateAnimator = ObjectAnimator.ofFloat(mImgRotate, "rotation", 0f, 360f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.start();
    }

    public void closeRotateAnim() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closeRotateAnim();
    }

    @Override
    public void show() {
        super.show();
    }
}
