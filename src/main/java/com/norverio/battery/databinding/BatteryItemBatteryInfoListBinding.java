/*
 * Binds the views of the battery_item_battery_info_list layout to typed fields, so callers can
 * reach each child without doing their own lookups. A caller can use inflate, which builds the
 * view tree and passes it to bind, or call bind directly on a tree that already exists. bind looks
 * up each required child by id in a fixed order and builds the binding only when all of them are
 * found. If one is absent, the lookup stops with a NullPointerException that names that id. The
 * resulting object only holds these view references and keeps no other state.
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

/**
 * Every field is assigned once in the private constructor, so instances come only from bind,
 * called directly or through inflate. Each field is non-null, because bind never constructs a
 * binding while a view is missing.
 */
public final class BatteryItemBatteryInfoListBinding implements ViewBinding {
    /**
     * The top of the inflated tree, returned by getRoot. It is the same object that is later
     * exposed as layoutBg.
     */
    @NonNull
    private final ConstraintLayout rootView;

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
     * Not looked up by id: bind takes it from the root itself, so layoutBg and getRoot() refer to
     * one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layoutBg;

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
     * Private, so only bind can build an instance, after it has confirmed that every argument is
     * present. Arguments are stored as given, with no further checks.
     */
    private BatteryItemBatteryInfoListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
            @NonNull Barrier barrier2, @NonNull Barrier barrier3, @NonNull Barrier barrier4,
            @NonNull Barrier barrierConnectMode, @NonNull AppCompatImageView ivHeatStatus,
            @NonNull AppCompatImageView ivInverter, @NonNull AppCompatImageView ivInverterStatus,
            @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout layoutBg,
            @NonNull Guideline plantGuideline2, @NonNull Guideline plantGuideline3,
            @NonNull LinearLayout plantLinearlayout, @NonNull ConstraintLayout plantView3,
            @NonNull AppCompatTextView tvBatterySn, @NonNull AppCompatTextView tvBmsSoftwareVersion,
            @NonNull AppCompatTextView tvBmsSoftwareVersionTip, @NonNull AppCompatTextView tvConnectMode,
            @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvModelTip,
            @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvWarrantyEnd,
            @NonNull AppCompatTextView tvWarrantyEndTip, @NonNull AppCompatTextView tvWarrantyStart,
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
     * Returns the ConstraintLayout passed to bind. This is the view a caller adds to its own
     * hierarchy when inflate was not asked to attach it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static BatteryItemBatteryInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryItemBatteryInfoListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false and attachment is done by hand afterwards, so parent
        // only supplies layout params here. When attachToParent is true, parent must be non-null,
        // or the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.battery_item_battery_info_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a layout that lacks a required view still leaves its
        // root added to parent before bind throws.
        return bind(root);
    }

    /**
     * Expects the root of this layout: a ConstraintLayout that holds every required id. It throws
     * NullPointerException naming the first missing id. It throws ClassCastException if the first
     * nine views are all found but the root is not a ConstraintLayout.
     */
    @NonNull
    public static BatteryItemBatteryInfoListBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, used in the error message below.
        int id;
        // The lookups run in the same order as the fields, and that order decides which id the
        // error reports when several are absent. For example, if both tv_model and tv_status are
        // missing, only tv_model is named.
        missingId: {
            id = R.id.barrier1;
            // ViewBindings.findChildViewById returns null when no child matches the id, rather
            // than throwing, and each null check below relies on that.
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

            // The background layout is the root itself, so it needs no id lookup or null check.
            // This cast runs midway through bind, before the guideline lookups.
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

            // Reached only when every lookup succeeded, so every constructor argument is non-null.
            // The root is cast again here for the rootView field.
            return new BatteryItemBatteryInfoListBinding((ConstraintLayout) rootView, barrier1, barrier2,
                    barrier3, barrier4, barrierConnectMode, ivHeatStatus, ivInverter, ivInverterStatus,
                    ivMore, layoutBg, plantGuideline2, plantGuideline3, plantLinearlayout, plantView3,
                    tvBatterySn, tvBmsSoftwareVersion, tvBmsSoftwareVersionTip, tvConnectMode, tvModel,
                    tvModelTip, tvStatus, tvWarrantyEnd, tvWarrantyEndTip, tvWarrantyStart,
                    tvWarrantyStartTip);
        }
        // id still holds the last value assigned before the break, which is the missing view's id.
        // getResourceName turns it into the package:id/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, instead of returning null, keeps bind's @NonNull result true on every return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
