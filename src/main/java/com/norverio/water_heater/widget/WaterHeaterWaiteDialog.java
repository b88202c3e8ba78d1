/*
 * Shows a wait dialog whose loading image spins continuously from the moment the dialog is built
 * until closeRotateAnim runs or the dialog leaves its window.
 */
package com.norverio.water_heater.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.storage.databinding.StorageDialogWaterHeaterWaiteBinding;

public class WaterHeaterWaiteDialog extends BaseViewBindingDialog<StorageDialogWaterHeaterWaiteBinding> {

    private ObjectAnimator mRotateAnimator;

    public WaterHeaterWaiteDialog(Context context) {
        super(context);
        setMargin(90);

        startRotateAnimator(mViewBinding.ivLoading);
    }

    private void startRotateAnimator(View view) {
        view.setVisibility(View.VISIBLE);
        // One full turn per second, repeated without end and restarted from 0 each cycle; the
        // linear interpolator keeps the speed constant so the loop shows no jump.
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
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
        // Stops the endless animator once the dialog detaches; closeRotateAnim nulls the field, so
        // a later call does nothing.
        closeRotateAnim();
    }

    @Override
    public void show() {
        super.show();
    }
}
