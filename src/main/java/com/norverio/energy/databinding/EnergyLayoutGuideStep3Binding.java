/*
 * Gives typed access to the views of the energy_layout_guide_step_3 layout: three step images,
 * three step texts and six connecting views. The inflate overloads create the tree, and bind
 * resolves all twelve children by ID before building the instance. The root ConstraintLayout fills
 * both the private root and the public clStep field. If any child is absent, binding fails with a
 * NullPointerException naming the first one missing.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutGuideStep3Binding implements ViewBinding {
    /**
     * Not looked up by ID; bind assigns the root view itself here, so clStep and getRoot() return
     * the same object.
     */
    public final ConstraintLayout clStep;
    public final AppCompatImageView ivStep1;
    public final AppCompatImageView ivStep2;
    public final AppCompatImageView ivStep3;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvStep1;
    public final AppCompatTextView tvStep2;
    public final AppCompatTextView tvStep3;
    public final View viewCenter1;
    public final View viewCenter2;
    public final View viewGray1;
    public final View viewGray2;
    public final View viewMiddle1;
    public final View viewMiddle2;

    /**
     * Private; bind supplies every argument, with the root passed both as rootView and as clStep.
     */
    private EnergyLayoutGuideStep3Binding(ConstraintLayout rootView, ConstraintLayout clStep, AppCompatImageView ivStep1, AppCompatImageView ivStep2, AppCompatImageView ivStep3, AppCompatTextView tvStep1, AppCompatTextView tvStep2, AppCompatTextView tvStep3, View viewCenter1, View viewCenter2, View viewGray1, View viewGray2, View viewMiddle1, View viewMiddle2) {
        this.rootView = rootView;
        this.clStep = clStep;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivStep3 = ivStep3;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.viewCenter1 = viewCenter1;
        this.viewCenter2 = viewCenter2;
        this.viewGray1 = viewGray1;
        this.viewGray2 = viewGray2;
        this.viewMiddle1 = viewMiddle1;
        this.viewMiddle2 = viewMiddle2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static EnergyLayoutGuideStep3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EnergyLayoutGuideStep3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. parent only supplies layout params unless
        // attachToParent triggers the explicit addView.
        View root = inflater.inflate(R.layout.energy_layout_guide_step_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EnergyLayoutGuideStep3Binding bind(View rootView) {
        AppCompatImageView ivStep2;
        AppCompatImageView ivStep3;
        AppCompatTextView tvStep1;
        AppCompatTextView tvStep2;
        AppCompatTextView tvStep3;
        View viewCenter1;
        View viewCenter2;
        View viewGray1;
        View viewGray2;
        View viewMiddle1;
        View viewMiddle2;
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view exception.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is overwritten before each lookup, so after a failure it holds the ID of the view
        // that was not found.
        int id = R.id.iv_step1;
        AppCompatImageView iv_step1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        // There are twelve lookups, checked in order: images, texts, center views, gray views,
        // middle views. The first null stops the chain; for example, if view_gray1 is absent, id
        // is R.id.view_gray1 and view_gray2, view_middle1 and view_middle2 are never searched.
        if (iv_step1 != null && (ivStep2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_step2))) != null && (ivStep3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_step3))) != null && (tvStep1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_step1))) != null && (tvStep2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_step2))) != null && (tvStep3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_step3))) != null && (viewCenter1 = ViewBindings.findChildViewById(rootView, (id = R.id.view_center_1))) != null && (viewCenter2 = ViewBindings.findChildViewById(rootView, (id = R.id.view_center_2))) != null && (viewGray1 = ViewBindings.findChildViewById(rootView, (id = R.id.view_gray1))) != null && (viewGray2 = ViewBindings.findChildViewById(rootView, (id = R.id.view_gray2))) != null && (viewMiddle1 = ViewBindings.findChildViewById(rootView, (id = R.id.view_middle1))) != null && (viewMiddle2 = ViewBindings.findChildViewById(rootView, (id = R.id.view_middle2))) != null) {
            // constraintLayout is passed twice, filling both rootView and clStep.
            return new EnergyLayoutGuideStep3Binding(constraintLayout, constraintLayout, iv_step1, ivStep2, ivStep3, tvStep1, tvStep2, tvStep3, viewCenter1, viewCenter2, viewGray1, viewGray2, viewMiddle1, viewMiddle2);
        }
        // Turns the failing ID into its full package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
