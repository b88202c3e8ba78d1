/*
 * Holds typed references to the three views of the energy_layout_preference_third_party layout
 * under a ConstraintLayout root, with no groups or nested bindings. The inflate methods create the
 * tree and call bind, and bind checks each child by id in turn. It then either builds the binding
 * or throws, naming the first missing child.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutPreferenceThirdPartyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivEnable;

    @NonNull
    public final AppCompatTextView tvPeakingDes;

    @NonNull
    public final AppCompatTextView tvTitle;

    private EnergyLayoutPreferenceThirdPartyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivEnable, @NonNull AppCompatTextView tvPeakingDes,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivEnable = ivEnable;
        this.tvPeakingDes = tvPeakingDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyLayoutPreferenceThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the new root rather than parent, while parent still supplies
        // layout params; attaching is left to the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.energy_layout_preference_third_party, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyLayoutPreferenceThirdPartyBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnergyLayoutPreferenceThirdPartyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // If all three children are absent, only iv_enable, the first lookup, is named; once
        // iv_enable is present, the next call reports tv_peaking_des.
        missingId: {
            id = R.id.iv_enable;
            AppCompatImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
            if (ivEnable == null) {
                break missingId;
            }

            id = R.id.tv_peaking_des;
            AppCompatTextView tvPeakingDes = ViewBindings.findChildViewById(rootView, id);
            if (tvPeakingDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // three lookups have succeeded.
            return new EnergyLayoutPreferenceThirdPartyBinding((ConstraintLayout) rootView,
                    ivEnable, tvPeakingDes, tvTitle);
        }
        // getResourceName gives the package:type/entry form, so a missing tv_title yields a
        // message ending in :id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
