/*
 * Holds typed references to the views of the energy_layout_preference_outage_guard layout, rooted
 * at a ConstraintLayout and including a RecyclerView and a ConstraintLayout Group. The inflate
 * methods create the view tree and then call bind, and bind can also be given a tree inflated
 * elsewhere. bind finds each required child by id, stops at the first absent one, and otherwise
 * passes them all to the private constructor. Unlike the negative-price and peaking bindings, this
 * one holds no nested push binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutPreferenceOutageGuardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: setting its visibility also sets that of each view it references.
     */
    @NonNull
    public final Group groupTimer;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivEnable;

    @NonNull
    public final RecyclerView rvTimer;

    @NonNull
    public final AppCompatTextView tvBatteryHeatDes;

    @NonNull
    public final AppCompatTextView tvOutageTimerTip;

    @NonNull
    public final AppCompatTextView tvTitle;

    private EnergyLayoutPreferenceOutageGuardBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupTimer, @NonNull AppCompatImageView ivAdd,
            @NonNull AppCompatImageView ivEnable, @NonNull RecyclerView rvTimer,
            @NonNull AppCompatTextView tvBatteryHeatDes,
            @NonNull AppCompatTextView tvOutageTimerTip, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.groupTimer = groupTimer;
        this.ivAdd = ivAdd;
        this.ivEnable = ivEnable;
        this.rvTimer = rvTimer;
        this.tvBatteryHeatDes = tvBatteryHeatDes;
        this.tvOutageTimerTip = tvOutageTimerTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyLayoutPreferenceOutageGuardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root rather than parent; parent is
        // still used to resolve the root's layout params, and the addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.energy_layout_preference_outage_guard, parent, false);
        // Asking to attach requires a non-null parent, because addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyLayoutPreferenceOutageGuardBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until the caller
        // adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnergyLayoutPreferenceOutageGuardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // Seven lookups run in field order, and the first null breaks out with its id kept, so
        // only one missing view is named per call; with rv_timer and tv_title both gone, the
        // message names rv_timer.
        missingId: {
            id = R.id.group_timer;
            Group groupTimer = ViewBindings.findChildViewById(rootView, id);
            if (groupTimer == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_enable;
            AppCompatImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
            if (ivEnable == null) {
                break missingId;
            }

            id = R.id.rv_timer;
            // The generic lookup is cast to RecyclerView by this assignment, so a view with this
            // id of another type throws ClassCastException here instead of being reported as
            // missing.
            RecyclerView rvTimer = ViewBindings.findChildViewById(rootView, id);
            if (rvTimer == null) {
                break missingId;
            }

            id = R.id.tv_battery_heat_des;
            AppCompatTextView tvBatteryHeatDes = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryHeatDes == null) {
                break missingId;
            }

            id = R.id.tv_outage_timer_tip;
            AppCompatTextView tvOutageTimerTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOutageTimerTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // seven lookups have succeeded.
            return new EnergyLayoutPreferenceOutageGuardBinding((ConstraintLayout) rootView,
                    groupTimer, ivAdd, ivEnable, rvTimer, tvBatteryHeatDes, tvOutageTimerTip,
                    tvTitle);
        }
        // Reached only through a break, with id set to the failed lookup; getResourceName turns it
        // into the package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
