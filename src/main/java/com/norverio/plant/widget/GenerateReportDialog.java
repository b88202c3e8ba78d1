/*
 * Shows report generation status through a spinner, a success icon, a done label and a
 * description, each set by the caller. The constructor starts nothing. setLoadingVisible starts
 * and stops the spinner's rotation, and closeRotateAnim can stop it directly. Each setter touches
 * only its own view, so changing state takes several calls.
 */
package com.norverio.plant.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.databinding.PlantDialogGenerateReportBinding;

public class GenerateReportDialog extends BaseViewBindingDialog<PlantDialogGenerateReportBinding> {

    private ObjectAnimator mRotateAnimator;

    public GenerateReportDialog(@NonNull Context context) {
        super(context);
        setMargin(90);

    }

    public void setDoneVisible(int visibility) {
        mViewBinding.tvDone.setVisibility(visibility);
    }

    public void setContent(String content) {
        mViewBinding.tvDes.setText(content);
    }

    /**
     * VISIBLE shows the spinner and starts a new rotation; any other value stops the rotation and
     * applies that visibility.
     */
    public void setLoadingVisible(int visibility) {
        // Cancelling first means repeated VISIBLE calls leave a single animator on the view
        // instead of stacking several.
        closeRotateAnim();
        mViewBinding.ivLoading.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            startRotateAnimator(mViewBinding.ivLoading);
        }
    }


    public void setSuccessVisible(int visibility) {
        mViewBinding.ivSuccess.setVisibility(visibility);
    }

    private void startRotateAnimator(View mImgRotate) {
        mImgRotate.setVisibility(View.VISIBLE);
        // One full turn per second at a steady speed, repeating until it is cancelled.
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
}
