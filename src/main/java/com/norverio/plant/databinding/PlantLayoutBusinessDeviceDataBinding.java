/*
 * Binds the views of the plant_layout_business_device_data layout to typed final fields, so
 * callers reach each child without looking it up again. Callers either inflate the layout through
 * one of the inflate overloads, which both end in bind, or pass an already inflated root straight
 * to bind. bind looks up every child by id in a fixed order and builds an instance only when all
 * of them are found; otherwise it throws and no instance exists. An instance holds nothing but
 * view references, and getRoot hands back the root ConstraintLayout for placing in a window or
 * parent.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norverio.plant.R;

/**
 * Instances come only from bind, through the private constructor, so every field of a live
 * instance points at a view that was found under the same root.
 */
public final class PlantLayoutBusinessDeviceDataBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, which satisfies the ViewBinding
     * contract; bind casts it to ConstraintLayout before it is stored here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set once in the constructor, so a reference stays valid for
     * as long as the binding lives, even if the view is later removed from the hierarchy.
     */
    @NonNull
    public final ConstraintLayout clDataTop;

    @NonNull
    public final ConstraintLayout clDeviceData;

    @NonNull
    public final ConstraintLayout clDeviceList;

    @NonNull
    public final ConstraintLayout clDevicePower;

    /**
     * Group is a ConstraintLayout helper, so changing the visibility of this field changes the
     * visibility of every view it references in the layout, not just one view.
     */
    @NonNull
    public final Group groupGen;

    @NonNull
    public final Group groupTotalPower;

    @NonNull
    public final AppCompatImageView ivDown;

    @NonNull
    public final AppCompatImageView ivGenerator;

    @NonNull
    public final AppCompatImageView ivGrid;

    @NonNull
    public final AppCompatImageView ivGridMeter;

    @NonNull
    public final AppCompatImageView ivLeft;

    @NonNull
    public final AppCompatImageView ivLoad;

    @NonNull
    public final AppCompatImageView ivPower;

    @NonNull
    public final AppCompatImageView ivPv;

    @NonNull
    public final AppCompatImageView ivPvMeter;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final LinearLayout llGenData;

    @NonNull
    public final LinearLayout llGridMeter;

    @NonNull
    public final LinearLayout llMeterData;

    @NonNull
    public final LinearLayout llPvData;

    @NonNull
    public final AppCompatTextView tvGenR;

    @NonNull
    public final AppCompatTextView tvGenS;

    @NonNull
    public final AppCompatTextView tvGenT;

    @NonNull
    public final AppCompatTextView tvGeneratorPower;

    @NonNull
    public final AppCompatTextView tvGridPower;

    @NonNull
    public final AppCompatTextView tvGridR;

    @NonNull
    public final AppCompatTextView tvGridS;

    @NonNull
    public final AppCompatTextView tvGridT;

    @NonNull
    public final AppCompatTextView tvLoad;

    @NonNull
    public final AppCompatTextView tvLoadPower;

    @NonNull
    public final AppCompatTextView tvPower;

    @NonNull
    public final AppCompatTextView tvPvPower;

    @NonNull
    public final AppCompatTextView tvPvR;

    @NonNull
    public final AppCompatTextView tvPvS;

    @NonNull
    public final AppCompatTextView tvPvT;

    @NonNull
    public final AppCompatTextView tvTotalPower;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    /**
     * The pager is bound like any other child, so any adapter or page setup is left to whoever
     * holds the binding.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameter order must match the argument order in bind exactly, because several
     * neighbouring parameters share a type and a swap would still compile while wiring the wrong
     * view to a field.
     */
    private PlantLayoutBusinessDeviceDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDataTop, @NonNull ConstraintLayout clDeviceData,
            @NonNull ConstraintLayout clDeviceList, @NonNull ConstraintLayout clDevicePower,
            @NonNull Group groupGen, @NonNull Group groupTotalPower,
            @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivGenerator,
            @NonNull AppCompatImageView ivGrid, @NonNull AppCompatImageView ivGridMeter,
            @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivLoad,
            @NonNull AppCompatImageView ivPower, @NonNull AppCompatImageView ivPv,
            @NonNull AppCompatImageView ivPvMeter, @NonNull AppCompatImageView ivRight,
            @NonNull LinearLayout llGenData, @NonNull LinearLayout llGridMeter,
            @NonNull LinearLayout llMeterData, @NonNull LinearLayout llPvData,
            @NonNull AppCompatTextView tvGenR, @NonNull AppCompatTextView tvGenS,
            @NonNull AppCompatTextView tvGenT, @NonNull AppCompatTextView tvGeneratorPower,
            @NonNull AppCompatTextView tvGridPower, @NonNull AppCompatTextView tvGridR,
            @NonNull AppCompatTextView tvGridS, @NonNull AppCompatTextView tvGridT,
            @NonNull AppCompatTextView tvLoad, @NonNull AppCompatTextView tvLoadPower,
            @NonNull AppCompatTextView tvPower, @NonNull AppCompatTextView tvPvPower,
            @NonNull AppCompatTextView tvPvR, @NonNull AppCompatTextView tvPvS,
            @NonNull AppCompatTextView tvPvT, @NonNull AppCompatTextView tvTotalPower,
            @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
            @NonNull View viewLine4, @NonNull ViewPager viewPager) {
        // Assignment is a plain copy of references with no checks, since bind has already rejected
        // any null before calling this constructor.
        this.rootView = rootView;
        this.clDataTop = clDataTop;
        this.clDeviceData = clDeviceData;
        this.clDeviceList = clDeviceList;
        this.clDevicePower = clDevicePower;
        this.groupGen = groupGen;
        this.groupTotalPower = groupTotalPower;
        this.ivDown = ivDown;
        this.ivGenerator = ivGenerator;
        this.ivGrid = ivGrid;
        this.ivGridMeter = ivGridMeter;
        this.ivLeft = ivLeft;
        this.ivLoad = ivLoad;
        this.ivPower = ivPower;
        this.ivPv = ivPv;
        this.ivPvMeter = ivPvMeter;
        this.ivRight = ivRight;
        this.llGenData = llGenData;
        this.llGridMeter = llGridMeter;
        this.llMeterData = llMeterData;
        this.llPvData = llPvData;
        this.tvGenR = tvGenR;
        this.tvGenS = tvGenS;
        this.tvGenT = tvGenT;
        this.tvGeneratorPower = tvGeneratorPower;
        this.tvGridPower = tvGridPower;
        this.tvGridR = tvGridR;
        this.tvGridS = tvGridS;
        this.tvGridT = tvGridT;
        this.tvLoad = tvLoad;
        this.tvLoadPower = tvLoadPower;
        this.tvPower = tvPower;
        this.tvPvPower = tvPvPower;
        this.tvPvR = tvPvR;
        this.tvPvS = tvPvS;
        this.tvPvT = tvPvT;
        this.tvTotalPower = tvTotalPower;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root instance on every call, so it can be compared by identity with the
     * view passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's own layout_ attributes have no
     * parent to resolve against; use the three-argument overload when a container is known.
     */
    @NonNull
    public static PlantLayoutBusinessDeviceDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params for the root from its XML attributes
     * even when attachToParent is false; attachToParent true needs a non-null parent, because the
     * root is then added to it directly.
     */
    @NonNull
    public static PlantLayoutBusinessDeviceDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false passed to the inflater makes it return the layout's own root rather than the
        // parent, which bind needs because it expects the root of this layout as its argument.
        View root = inflater.inflate(R.layout.plant_layout_business_device_data, parent, false);
        // Attaching here, after inflation and before bind, puts the root into the parent even if
        // bind then throws, so a failed bind can leave an attached view behind.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths share bind's checks, so inflation never yields a partly filled
        // binding.
        return bind(root);
    }

    /**
     * rootView must be the top of this layout's hierarchy, whether inflated here or elsewhere, for
     * example by a parent layout that includes it.
     */
    @NonNull
    public static PlantLayoutBusinessDeviceDataBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its resource name.
        int id;
        // The labeled block acts as a single exit for all failures: any break skips the
        // constructor call and lands at the error message below, with id still holding the id of
        // the lookup that failed.
        missingId: {
            // id is assigned before each lookup rather than after it, so at the moment of a break
            // it names the view that was not found; if this first lookup fails, the message names
            // cl_data_top.
            id = R.id.cl_data_top;
            // findChildViewById searches the root's descendants but not the root itself, and its
            // generic return type means a view that has the right id but a different class fails
            // with ClassCastException at this assignment instead of taking the null path.
            ConstraintLayout clDataTop = ViewBindings.findChildViewById(rootView, id);
            if (clDataTop == null) {
                // A null here stops the remaining lookups, so only the first missing view is
                // reported even if several are absent.
                break missingId;
            }

            id = R.id.cl_device_data;
            ConstraintLayout clDeviceData = ViewBindings.findChildViewById(rootView, id);
            if (clDeviceData == null) {
                break missingId;
            }

            id = R.id.cl_device_list;
            ConstraintLayout clDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (clDeviceList == null) {
                break missingId;
            }

            id = R.id.cl_device_power;
            ConstraintLayout clDevicePower = ViewBindings.findChildViewById(rootView, id);
            if (clDevicePower == null) {
                break missingId;
            }

            id = R.id.group_gen;
            Group groupGen = ViewBindings.findChildViewById(rootView, id);
            if (groupGen == null) {
                break missingId;
            }

            id = R.id.group_total_power;
            Group groupTotalPower = ViewBindings.findChildViewById(rootView, id);
            if (groupTotalPower == null) {
                break missingId;
            }

            id = R.id.iv_down;
            AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.iv_generator;
            AppCompatImageView ivGenerator = ViewBindings.findChildViewById(rootView, id);
            if (ivGenerator == null) {
                break missingId;
            }

            // Example of the ordering: if iv_grid were absent while all earlier ids were present,
            // the eight lookups before it would succeed, id would be R.id.iv_grid at the break,
            // and the message would end with that entry's resource name.
            id = R.id.iv_grid;
            AppCompatImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
            if (ivGrid == null) {
                break missingId;
            }

            id = R.id.iv_grid_meter;
            AppCompatImageView ivGridMeter = ViewBindings.findChildViewById(rootView, id);
            if (ivGridMeter == null) {
                break missingId;
            }

            id = R.id.iv_left;
            AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_load;
            AppCompatImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
            if (ivLoad == null) {
                break missingId;
            }

            id = R.id.iv_power;
            AppCompatImageView ivPower = ViewBindings.findChildViewById(rootView, id);
            if (ivPower == null) {
                break missingId;
            }

            id = R.id.iv_pv;
            AppCompatImageView ivPv = ViewBindings.findChildViewById(rootView, id);
            if (ivPv == null) {
                break missingId;
            }

            id = R.id.iv_pv_meter;
            AppCompatImageView ivPvMeter = ViewBindings.findChildViewById(rootView, id);
            if (ivPvMeter == null) {
                break missingId;
            }

            id = R.id.iv_right;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll_gen_data;
            LinearLayout llGenData = ViewBindings.findChildViewById(rootView, id);
            if (llGenData == null) {
                break missingId;
            }

            id = R.id.ll_grid_meter;
            LinearLayout llGridMeter = ViewBindings.findChildViewById(rootView, id);
            if (llGridMeter == null) {
                break missingId;
            }

            id = R.id.ll_meter_data;
            LinearLayout llMeterData = ViewBindings.findChildViewById(rootView, id);
            if (llMeterData == null) {
                break missingId;
            }

            id = R.id.ll_pv_data;
            LinearLayout llPvData = ViewBindings.findChildViewById(rootView, id);
            if (llPvData == null) {
                break missingId;
            }

            // Lookups are by id only, so two views sharing an id under the root resolve to
            // whichever one the search reaches first.
            id = R.id.tv_gen_R;
            AppCompatTextView tvGenR = ViewBindings.findChildViewById(rootView, id);
            if (tvGenR == null) {
                break missingId;
            }

            id = R.id.tv_gen_S;
            AppCompatTextView tvGenS = ViewBindings.findChildViewById(rootView, id);
            if (tvGenS == null) {
                break missingId;
            }

            id = R.id.tv_gen_T;
            AppCompatTextView tvGenT = ViewBindings.findChildViewById(rootView, id);
            if (tvGenT == null) {
                break missingId;
            }

            id = R.id.tv_generator_power;
            AppCompatTextView tvGeneratorPower = ViewBindings.findChildViewById(rootView, id);
            if (tvGeneratorPower == null) {
                break missingId;
            }

            id = R.id.tv_grid_power;
            AppCompatTextView tvGridPower = ViewBindings.findChildViewById(rootView, id);
            if (tvGridPower == null) {
                break missingId;
            }

            id = R.id.tv_grid_R;
            AppCompatTextView tvGridR = ViewBindings.findChildViewById(rootView, id);
            if (tvGridR == null) {
                break missingId;
            }

            id = R.id.tv_grid_S;
            AppCompatTextView tvGridS = ViewBindings.findChildViewById(rootView, id);
            if (tvGridS == null) {
                break missingId;
            }

            id = R.id.tv_grid_T;
            AppCompatTextView tvGridT = ViewBindings.findChildViewById(rootView, id);
            if (tvGridT == null) {
                break missingId;
            }

            id = R.id.tv_load;
            AppCompatTextView tvLoad = ViewBindings.findChildViewById(rootView, id);
            if (tvLoad == null) {
                break missingId;
            }

            id = R.id.tv_load_power;
            AppCompatTextView tvLoadPower = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadPower == null) {
                break missingId;
            }

            id = R.id.tv_power;
            AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
            if (tvPower == null) {
                break missingId;
            }

            id = R.id.tv_pv_power;
            AppCompatTextView tvPvPower = ViewBindings.findChildViewById(rootView, id);
            if (tvPvPower == null) {
                break missingId;
            }

            id = R.id.tv_pv_R;
            AppCompatTextView tvPvR = ViewBindings.findChildViewById(rootView, id);
            if (tvPvR == null) {
                break missingId;
            }

            id = R.id.tv_pv_S;
            AppCompatTextView tvPvS = ViewBindings.findChildViewById(rootView, id);
            if (tvPvS == null) {
                break missingId;
            }

            id = R.id.tv_pv_T;
            AppCompatTextView tvPvT = ViewBindings.findChildViewById(rootView, id);
            if (tvPvT == null) {
                break missingId;
            }

            id = R.id.tv_total_power;
            AppCompatTextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPower == null) {
                break missingId;
            }

            id = R.id.view_line1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.view_line3;
            View viewLine3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine3 == null) {
                break missingId;
            }

            id = R.id.view_line4;
            View viewLine4 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine4 == null) {
                break missingId;
            }

            // This is the last of 41 child lookups; adding a view to the layout means adding a
            // lookup, a field, a constructor parameter and an argument below, in matching
            // positions.
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast of rootView runs only after every child lookup succeeds, so a root that is
            // not a ConstraintLayout surfaces as ClassCastException here, not as the missing-view
            // error.
            return new PlantLayoutBusinessDeviceDataBinding((ConstraintLayout) rootView, clDataTop,
                    clDeviceData, clDeviceList, clDevicePower, groupGen, groupTotalPower, ivDown,
                    ivGenerator, ivGrid, ivGridMeter, ivLeft, ivLoad, ivPower, ivPv, ivPvMeter,
                    ivRight, llGenData, llGridMeter, llMeterData, llPvData, tvGenR, tvGenS, tvGenT,
                    tvGeneratorPower, tvGridPower, tvGridR, tvGridS, tvGridT, tvLoad, tvLoadPower,
                    tvPower, tvPvPower, tvPvR, tvPvS, tvPvT, tvTotalPower, viewLine1, viewLine2,
                    viewLine3, viewLine4, viewPager);
        }
        // getResourceName returns the full package:type/entry form of the id, which makes the
        // message point at the exact layout entry; it is reached only through a break from the
        // block above.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive an
        // instance with an unset field and need not check the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
