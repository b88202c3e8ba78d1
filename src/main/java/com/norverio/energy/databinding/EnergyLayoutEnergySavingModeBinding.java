/*
 * Gives typed access to the three required children of the energy_layout_energy_saving_mode layout
 * and to its ConstraintLayout root. The inflate overloads create the tree and hand it to bind,
 * which looks up each child by ID. If a child is absent, bind throws a NullPointerException naming
 * that child instead of returning an instance.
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

public final class EnergyLayoutEnergySavingModeBinding implements ViewBinding {
    public final AppCompatImageView ivEnable;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvPeakingDes;
    public final AppCompatTextView tvTitle;

    private EnergyLayoutEnergySavingModeBinding(ConstraintLayout rootView, AppCompatImageView ivEnable, AppCompatTextView tvPeakingDes, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivEnable = ivEnable;
        this.tvPeakingDes = tvPeakingDes;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static EnergyLayoutEnergySavingModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EnergyLayoutEnergySavingModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the inflated root is what comes back; it is added to
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.energy_layout_energy_saving_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EnergyLayoutEnergySavingModeBinding bind(View rootView) {
        AppCompatTextView tvPeakingDes;
        AppCompatTextView tvTitle;
        // id is reassigned before each lookup, so after a failure it holds the first absent ID.
        int id = R.id.iv_enable;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        // The lookups run in order iv_enable, tv_peaking_des, tv_title, and the first null ends
        // the chain. If tv_peaking_des is missing, tv_title is never searched.
        if (appCompatImageView != null && (tvPeakingDes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_peaking_des))) != null && (tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_title))) != null) {
            // The root is cast to ConstraintLayout only once all three children are found.
            return new EnergyLayoutEnergySavingModeBinding((ConstraintLayout) rootView, appCompatImageView, tvPeakingDes, tvTitle);
        }
        // Converts the failing ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
