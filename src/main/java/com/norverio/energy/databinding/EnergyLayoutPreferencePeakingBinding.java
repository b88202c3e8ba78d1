/*
 * Holds typed references to the views of the energy_layout_preference_peaking layout, rooted at a
 * ConstraintLayout that also contains another ConstraintLayout, an editable text field, a
 * LinearLayout, a Barrier and a Group. Both inflate methods end in bind, which looks up fourteen
 * children by id under the root and builds a nested EnergyLayoutPreferencePushBinding for the
 * child with id layout_push. Everything found is passed to the private constructor. A missing
 * child stops the lookups at once and is reported by resource name, so a binding returned by bind
 * has every field set.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutPreferencePeakingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier, which takes its position from the views it references; it is
     * bound and checked like any other child.
     */
    @NonNull
    public final Barrier barrierUnit;

    /**
     * An inner ConstraintLayout found by id under the root like the leaf views; it is a different
     * view from rootView, which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clPeakingData;

    /**
     * The binding only holds this field; reading or parsing its text is left to the caller.
     */
    @NonNull
    public final AppCompatEditText etPeakingPower;

    @NonNull
    public final Group groupPeaking;

    @NonNull
    public final AppCompatImageView ivAiPeakingSelect;

    @NonNull
    public final AppCompatImageView ivEnable;

    @NonNull
    public final AppCompatImageView ivPeakingTip;

    /**
     * The same push binding type as in the negative-price layout, so code that handles the push
     * options can take either layout's layoutPush.
     */
    @NonNull
    public final EnergyLayoutPreferencePushBinding layoutPush;

    @NonNull
    public final LinearLayout llAiPeaking;

    @NonNull
    public final AppCompatTextView tvPeakingPower;

    @NonNull
    public final AppCompatTextView tvPeakingPowerRange;

    @NonNull
    public final AppCompatTextView tvPeakingPowerUnit;

    @NonNull
    public final AppCompatTextView tvRequired;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so the only way to get an instance is through bind after all fourteen lookups
     * succeed.
     */
    private EnergyLayoutPreferencePeakingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierUnit, @NonNull ConstraintLayout clPeakingData,
            @NonNull AppCompatEditText etPeakingPower, @NonNull Group groupPeaking,
            @NonNull AppCompatImageView ivAiPeakingSelect, @NonNull AppCompatImageView ivEnable,
            @NonNull AppCompatImageView ivPeakingTip, @NonNull EnergyLayoutPreferencePushBinding layoutPush,
            @NonNull LinearLayout llAiPeaking, @NonNull AppCompatTextView tvPeakingPower,
            @NonNull AppCompatTextView tvPeakingPowerRange,
            @NonNull AppCompatTextView tvPeakingPowerUnit, @NonNull AppCompatTextView tvRequired,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.barrierUnit = barrierUnit;
        this.clPeakingData = clPeakingData;
        this.etPeakingPower = etPeakingPower;
        this.groupPeaking = groupPeaking;
        this.ivAiPeakingSelect = ivAiPeakingSelect;
        this.ivEnable = ivEnable;
        this.ivPeakingTip = ivPeakingTip;
        this.layoutPush = layoutPush;
        this.llAiPeaking = llAiPeaking;
        this.tvPeakingPower = tvPeakingPower;
        this.tvPeakingPowerRange = tvPeakingPowerRange;
        this.tvPeakingPowerUnit = tvPeakingPowerUnit;
        this.tvRequired = tvRequired;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyLayoutPreferencePeakingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout_ attributes become layout params, while false
        // makes inflate return the new root rather than parent, which bind needs.
        View root = inflater.inflate(R.layout.energy_layout_preference_peaking, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyLayoutPreferencePeakingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is placed
        // in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnergyLayoutPreferencePeakingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // break missingId exits with id holding the failed lookup, and the return at the block's
        // end is the only other exit. Order matters for the message: if both cl_peaking_data and
        // tv_required are absent, cl_peaking_data is reported because it is looked up earlier.
        missingId: {
            id = R.id.barrier_unit;
            Barrier barrierUnit = ViewBindings.findChildViewById(rootView, id);
            if (barrierUnit == null) {
                break missingId;
            }

            id = R.id.cl_peaking_data;
            ConstraintLayout clPeakingData = ViewBindings.findChildViewById(rootView, id);
            if (clPeakingData == null) {
                break missingId;
            }

            id = R.id.et_peaking_power;
            // The generic lookup is cast to AppCompatEditText by this assignment, so a view with
            // this id of another type throws ClassCastException rather than being reported as
            // missing.
            AppCompatEditText etPeakingPower = ViewBindings.findChildViewById(rootView, id);
            if (etPeakingPower == null) {
                break missingId;
            }

            id = R.id.group_peaking;
            Group groupPeaking = ViewBindings.findChildViewById(rootView, id);
            if (groupPeaking == null) {
                break missingId;
            }

            id = R.id.iv_ai_peaking_select;
            AppCompatImageView ivAiPeakingSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivAiPeakingSelect == null) {
                break missingId;
            }

            id = R.id.iv_enable;
            AppCompatImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
            if (ivEnable == null) {
                break missingId;
            }

            id = R.id.iv_peaking_tip;
            AppCompatImageView ivPeakingTip = ViewBindings.findChildViewById(rootView, id);
            if (ivPeakingTip == null) {
                break missingId;
            }

            id = R.id.layout_push;
            // Fetched as a plain View because it is the root of the push layout; its typed binding
            // is built on the next line.
            View layoutPush = ViewBindings.findChildViewById(rootView, id);
            if (layoutPush == null) {
                break missingId;
            }
            // A view missing inside the push layout throws from this call, naming the inner id,
            // before ll_ai_peaking and the later lookups are tried; this call also requires the
            // child to be a LinearLayout.
            EnergyLayoutPreferencePushBinding binding_layoutPush = EnergyLayoutPreferencePushBinding.bind(layoutPush);

            id = R.id.ll_ai_peaking;
            LinearLayout llAiPeaking = ViewBindings.findChildViewById(rootView, id);
            if (llAiPeaking == null) {
                break missingId;
            }

            id = R.id.tv_peaking_power;
            AppCompatTextView tvPeakingPower = ViewBindings.findChildViewById(rootView, id);
            if (tvPeakingPower == null) {
                break missingId;
            }

            id = R.id.tv_peaking_power_range;
            AppCompatTextView tvPeakingPowerRange = ViewBindings.findChildViewById(rootView, id);
            if (tvPeakingPowerRange == null) {
                break missingId;
            }

            id = R.id.tv_peaking_power_unit;
            AppCompatTextView tvPeakingPowerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPeakingPowerUnit == null) {
                break missingId;
            }

            id = R.id.tv_required;
            AppCompatTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvRequired == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException only once all fourteen children have been found.
            return new EnergyLayoutPreferencePeakingBinding((ConstraintLayout) rootView,
                    barrierUnit, clPeakingData, etPeakingPower, groupPeaking, ivAiPeakingSelect,
                    ivEnable, ivPeakingTip, binding_layoutPush, llAiPeaking, tvPeakingPower,
                    tvPeakingPowerRange, tvPeakingPowerUnit, tvRequired, tvTitle);
        }
        // getResourceName gives the package:type/entry form, so a missing tv_peaking_power_unit
        // yields a message ending in :id/tv_peaking_power_unit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
