/*
 * Gives typed access to the views of the energy_item_time_use_surcharge layout, so callers skip
 * repeated findViewById lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind also works on a tree inflated elsewhere: it resolves each required child by ID and builds
 * the instance through the private constructor. The root LinearLayout is returned by getRoot() and
 * also stored as layoutBg. If any required child is absent, binding stops with a
 * NullPointerException that names that child.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemTimeUseSurchargeBinding implements ViewBinding {
    public final AppCompatEditText etPrice;
    public final AppCompatImageView ivDayNext;
    public final AppCompatImageView ivDelete;
    public final AppCompatImageView ivTimeNext;
    public final LinearLayout layoutBg;
    public final LinearLayout layoutDaySelect;
    public final LinearLayout layoutTimeSelect;
    /**
     * Kept private and exposed only through getRoot(); it is the same object as layoutBg.
     */
    private final LinearLayout rootView;
    public final AppCompatTextView tvDaySelect;
    public final AppCompatTextView tvFixedCostTitle;
    public final AppCompatTextView tvPowerUnit;
    public final AppCompatTextView tvPriceUnit;
    public final AppCompatTextView tvTime;
    public final View viewLine;

    /**
     * Private, so bind is the only way to build an instance, and it passes a non-null reference
     * for every field.
     */
    private EnergyItemTimeUseSurchargeBinding(LinearLayout rootView, AppCompatEditText etPrice, AppCompatImageView ivDayNext, AppCompatImageView ivDelete, AppCompatImageView ivTimeNext, LinearLayout layoutBg, LinearLayout layoutDaySelect, LinearLayout layoutTimeSelect, AppCompatTextView tvDaySelect, AppCompatTextView tvFixedCostTitle, AppCompatTextView tvPowerUnit, AppCompatTextView tvPriceUnit, AppCompatTextView tvTime, View viewLine) {
        this.rootView = rootView;
        this.etPrice = etPrice;
        this.ivDayNext = ivDayNext;
        this.ivDelete = ivDelete;
        this.ivTimeNext = ivTimeNext;
        this.layoutBg = layoutBg;
        this.layoutDaySelect = layoutDaySelect;
        this.layoutTimeSelect = layoutTimeSelect;
        this.tvDaySelect = tvDaySelect;
        this.tvFixedCostTitle = tvFixedCostTitle;
        this.tvPowerUnit = tvPowerUnit;
        this.tvPriceUnit = tvPriceUnit;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static EnergyItemTimeUseSurchargeBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and the caller
        // must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static EnergyItemTimeUseSurchargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it create layout
        // params matching the parent's type. Attaching here would make inflate return parent
        // instead of the inflated root that bind needs.
        View root = inflater.inflate(R.layout.energy_item_time_use_surcharge, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static EnergyItemTimeUseSurchargeBinding bind(View rootView) {
        AppCompatImageView ivDayNext;
        AppCompatImageView ivDelete;
        AppCompatImageView ivTimeNext;
        LinearLayout layoutTimeSelect;
        AppCompatTextView tvDaySelect;
        AppCompatTextView tvFixedCostTitle;
        AppCompatTextView tvPowerUnit;
        AppCompatTextView tvPriceUnit;
        AppCompatTextView tvTime;
        View viewLine;
        // id always holds the ID being looked up. Each later lookup reassigns it inside the
        // condition before the call, so after a failure it names the first view that was not
        // found.
        int id = R.id.et_price;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
        // The && chain short-circuits at the first null. For example, if iv_delete is absent,
        // iv_time_next is never searched and id stays R.id.iv_delete.
        if (appCompatEditText != null && (ivDayNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_day_next))) != null && (ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_delete))) != null && (ivTimeNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_time_next))) != null) {
            // The root is cast only after the first four lookups succeed. A root of the wrong type
            // therefore fails with ClassCastException only when those children exist.
            LinearLayout linearLayout = (LinearLayout) rootView;
            id = R.id.layout_day_select;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            // Second group of lookups, run in the same stop-at-first-null order; layout_day_select
            // is checked first.
            if (linearLayout2 != null && (layoutTimeSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, (id = R.id.layout_time_select))) != null && (tvDaySelect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_day_select))) != null && (tvFixedCostTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_fixed_cost_title))) != null && (tvPowerUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_power_unit))) != null && (tvPriceUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_price_unit))) != null && (tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_time))) != null && (viewLine = ViewBindings.findChildViewById(rootView, (id = R.id.view_line))) != null) {
                // The same root object is passed twice, as rootView and as layoutBg.
                return new EnergyItemTimeUseSurchargeBinding(linearLayout, appCompatEditText, ivDayNext, ivDelete, ivTimeNext, linearLayout, linearLayout2, layoutTimeSelect, tvDaySelect, tvFixedCostTitle, tvPowerUnit, tvPriceUnit, tvTime, viewLine);
            }
        }
        // getResourceName returns the full package:type/entry name of the ID held in id, so the
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
