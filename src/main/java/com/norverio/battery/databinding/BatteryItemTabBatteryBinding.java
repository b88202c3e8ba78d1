/*
 * Binds the battery_item_tab_battery layout, a ConstraintLayout root holding barriers, guidelines,
 * images and text views, to typed final fields. The inflate overloads create the tree and call
 * bind. bind looks up twenty-four children by id in field order, uses the root itself as layoutBg,
 * and passes everything to the private constructor. Barriers and guidelines are ConstraintLayout
 * helpers that draw nothing, yet they are bound as required fields like the visible views.
 * Removing any of them from the layout therefore makes bind throw a NullPointerException that
 * names the id.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;

public final class BatteryItemTabBatteryBinding implements ViewBinding {
    /**
     * Root of the tree and the value of getRoot(); bind stores the same object in layoutBg as
     * well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier fields are ConstraintLayout helpers that draw nothing, but bind still treats each
     * one as required, so a layout without it cannot be bound.
     */
    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final Barrier barrier3;

    @NonNull
    public final Barrier barrier4;

    @NonNull
    public final Barrier barrierConnectMode;

    @NonNull
    public final AppCompatImageView ivHeatStatus;

    @NonNull
    public final AppCompatImageView ivInverter;

    @NonNull
    public final AppCompatImageView ivInverterStatus;

    @NonNull
    public final AppCompatImageView ivMore;

    /**
     * Not a separate view: it is the root itself, cast by bind without a lookup.
     */
    @NonNull
    public final ConstraintLayout layoutBg;

    /**
     * Its id is written in camel case in the layout, as R.id.plantGuideline2 shows, so the field
     * name matches it directly instead of being converted from snake case like the other ids.
     */
    @NonNull
    public final Guideline plantGuideline2;

    @NonNull
    public final Guideline plantGuideline3;

    @NonNull
    public final LinearLayout plantLinearlayout;

    @NonNull
    public final ConstraintLayout plantView3;

    @NonNull
    public final AppCompatTextView tvBatterySn;

    @NonNull
    public final AppCompatTextView tvBmsSoftwareVersion;

    @NonNull
    public final AppCompatTextView tvBmsSoftwareVersionTip;

    @NonNull
    public final AppCompatTextView tvConnectMode;

    @NonNull
    public final AppCompatTextView tvModel;

    @NonNull
    public final AppCompatTextView tvModelTip;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvWarrantyEnd;

    @NonNull
    public final AppCompatTextView tvWarrantyEndTip;

    @NonNull
    public final AppCompatTextView tvWarrantyStart;

    @NonNull
    public final AppCompatTextView tvWarrantyStartTip;

    /**
     * Parameters follow field order, and many share a type (eleven AppCompatTextView, five
     * Barrier), so swapping two of them in bind's call would still compile yet attach views to the
     * wrong fields.
     */
    private BatteryItemTabBatteryBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
            @NonNull Barrier barrier4, @NonNull Barrier barrierConnectMode,
            @NonNull AppCompatImageView ivHeatStatus, @NonNull AppCompatImageView ivInverter,
            @NonNull AppCompatImageView ivInverterStatus, @NonNull AppCompatImageView ivMore,
            @NonNull ConstraintLayout layoutBg, @NonNull Guideline plantGuideline2,
            @NonNull Guideline plantGuideline3, @NonNull LinearLayout plantLinearlayout,
            @NonNull ConstraintLayout plantView3, @NonNull AppCompatTextView tvBatterySn,
            @NonNull AppCompatTextView tvBmsSoftwareVersion,
            @NonNull AppCompatTextView tvBmsSoftwareVersionTip,
            @NonNull AppCompatTextView tvConnectMode, @NonNull AppCompatTextView tvModel,
            @NonNull AppCompatTextView tvModelTip, @NonNull AppCompatTextView tvStatus,
            @NonNull AppCompatTextView tvWarrantyEnd, @NonNull AppCompatTextView tvWarrantyEndTip,
            @NonNull AppCompatTextView tvWarrantyStart,
            @NonNull AppCompatTextView tvWarrantyStartTip) {
        this.rootView = rootView;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.barrier4 = barrier4;
        this.barrierConnectMode = barrierConnectMode;
        this.ivHeatStatus = ivHeatStatus;
        this.ivInverter = ivInverter;
        this.ivInverterStatus = ivInverterStatus;
        this.ivMore = ivMore;
        this.layoutBg = layoutBg;
        this.plantGuideline2 = plantGuideline2;
        this.plantGuideline3 = plantGuideline3;
        this.plantLinearlayout = plantLinearlayout;
        this.plantView3 = plantView3;
        this.tvBatterySn = tvBatterySn;
        this.tvBmsSoftwareVersion = tvBmsSoftwareVersion;
        this.tvBmsSoftwareVersionTip = tvBmsSoftwareVersionTip;
        this.tvConnectMode = tvConnectMode;
        this.tvModel = tvModel;
        this.tvModelTip = tvModelTip;
        this.tvStatus = tvStatus;
        this.tvWarrantyEnd = tvWarrantyEnd;
        this.tvWarrantyEndTip = tvWarrantyEndTip;
        this.tvWarrantyStart = tvWarrantyStart;
        this.tvWarrantyStartTip = tvWarrantyStartTip;
    }

    /**
     * Returns ConstraintLayout rather than View through a covariant override, so callers need no
     * cast to use constraint-specific methods on the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatteryItemTabBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are built for the root from its layout_ attributes;
        // the caller attaches the result where it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryItemTabBatteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's root; with true, LayoutInflater
        // would return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.battery_item_tab_battery, parent, false);
        // Manual attach; a true flag with a null parent ends in a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view; it does not check which layout rootView came from, only that each required
     * id is found beneath it with a matching type.
     */
    @NonNull
    public static BatteryItemTabBatteryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any null lookup breaks out of this block with id naming the failed view, skipping the
        // return and reaching the throw after the block.
        missingId: {
            id = R.id.barrier1;
            // The generic lookup result is cast to Barrier on assignment, so a view of another
            // type under this id throws ClassCastException instead of being reported missing.
            Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }

            id = R.id.barrier2;
            Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.barrier3;
            Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
            if (barrier3 == null) {
                break missingId;
            }

            id = R.id.barrier4;
            Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
            if (barrier4 == null) {
                break missingId;
            }

            id = R.id.barrier_connect_mode;
            Barrier barrierConnectMode = ViewBindings.findChildViewById(rootView, id);
            if (barrierConnectMode == null) {
                break missingId;
            }

            id = R.id.iv_heat_status;
            AppCompatImageView ivHeatStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivHeatStatus == null) {
                break missingId;
            }

            id = R.id.iv_inverter;
            AppCompatImageView ivInverter = ViewBindings.findChildViewById(rootView, id);
            if (ivInverter == null) {
                break missingId;
            }

            id = R.id.iv_inverter_status;
            AppCompatImageView ivInverterStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivInverterStatus == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // The root is cast here, after nine lookups, so a root of the wrong type only surfaces
            // as ClassCastException if those nine ids were all found.
            ConstraintLayout layoutBg = (ConstraintLayout) rootView;

            id = R.id.plantGuideline2;
            Guideline plantGuideline2 = ViewBindings.findChildViewById(rootView, id);
            if (plantGuideline2 == null) {
                break missingId;
            }

            id = R.id.plantGuideline3;
            Guideline plantGuideline3 = ViewBindings.findChildViewById(rootView, id);
            if (plantGuideline3 == null) {
                break missingId;
            }

            id = R.id.plantLinearlayout;
            // Typed as LinearLayout even though the root is a ConstraintLayout; the type check
            // applies to this child alone.
            LinearLayout plantLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (plantLinearlayout == null) {
                break missingId;
            }

            id = R.id.plantView3;
            ConstraintLayout plantView3 = ViewBindings.findChildViewById(rootView, id);
            if (plantView3 == null) {
                break missingId;
            }

            id = R.id.tv_battery_sn;
            AppCompatTextView tvBatterySn = ViewBindings.findChildViewById(rootView, id);
            if (tvBatterySn == null) {
                break missingId;
            }

            id = R.id.tv_bms_software_version;
            AppCompatTextView tvBmsSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvBmsSoftwareVersion == null) {
                break missingId;
            }

            id = R.id.tv_bms_software_version_tip;
            AppCompatTextView tvBmsSoftwareVersionTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBmsSoftwareVersionTip == null) {
                break missingId;
            }

            id = R.id.tv_connect_mode;
            AppCompatTextView tvConnectMode = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectMode == null) {
                break missingId;
            }

            id = R.id.tv_model;
            AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tv_model_tip;
            AppCompatTextView tvModelTip = ViewBindings.findChildViewById(rootView, id);
            if (tvModelTip == null) {
                break missingId;
            }

            id = R.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_warranty_end;
            AppCompatTextView tvWarrantyEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvWarrantyEnd == null) {
                break missingId;
            }

            id = R.id.tv_warranty_end_tip;
            AppCompatTextView tvWarrantyEndTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWarrantyEndTip == null) {
                break missingId;
            }

            id = R.id.tv_warranty_start;
            AppCompatTextView tvWarrantyStart = ViewBindings.findChildViewById(rootView, id);
            if (tvWarrantyStart == null) {
                break missingId;
            }

            id = R.id.tv_warranty_start_tip;
            AppCompatTextView tvWarrantyStartTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWarrantyStartTip == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups passed; rootView is cast again for the
            // root field, so it and layoutBg end up as the same object.
            return new BatteryItemTabBatteryBinding((ConstraintLayout) rootView, barrier1, barrier2,
                    barrier3, barrier4, barrierConnectMode, ivHeatStatus, ivInverter,
                    ivInverterStatus, ivMore, layoutBg, plantGuideline2, plantGuideline3,
                    plantLinearlayout, plantView3, tvBatterySn, tvBmsSoftwareVersion,
                    tvBmsSoftwareVersionTip, tvConnectMode, tvModel, tvModelTip, tvStatus,
                    tvWarrantyEnd, tvWarrantyEndTip, tvWarrantyStart, tvWarrantyStartTip);
        }
        // Lookups stop at the first null, so only one missing id is reported per call; with
        // several views absent, the one earliest in the lookup order above is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
