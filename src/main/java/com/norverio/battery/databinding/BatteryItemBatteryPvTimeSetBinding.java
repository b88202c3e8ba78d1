/*
 * Binds the views of the battery_item_battery_pv_time_set layout to typed final fields, so callers
 * can reach each child without doing their own lookups. Both inflate overloads build the view tree
 * from that layout and pass it to bind. bind looks up each required child by id, uses the root
 * itself as layoutBg, and hands everything to the private constructor, which makes bind the only
 * way to get an instance. If any required child is absent, bind throws a NullPointerException
 * naming that id rather than returning a partly filled binding.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;

public final class BatteryItemBatteryPvTimeSetBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot as ViewBinding requires; every other field
     * except layoutBg was found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText etPower;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivPeakTimeNext;

    @NonNull
    public final AppCompatImageView ivWeekNext;

    /**
     * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutBg;

    @NonNull
    public final LinearLayout layoutStrategySelect;

    @NonNull
    public final LinearLayout layoutWeekSelect;

    @NonNull
    public final LinearLayout llEndTime;

    @NonNull
    public final LinearLayout llPowerData;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    public final AppCompatTextView tvEndTime;

    @NonNull
    public final AppCompatTextView tvPowerRange;

    @NonNull
    public final AppCompatTextView tvPowerTitle;

    @NonNull
    public final AppCompatTextView tvPowerUnit;

    @NonNull
    public final AppCompatTextView tvStartTime;

    @NonNull
    public final AppCompatTextView tvStrategy;

    @NonNull
    public final AppCompatTextView tvWeek;

    @NonNull
    public final View viewLine;

    private BatteryItemBatteryPvTimeSetBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText etPower, @NonNull AppCompatImageView ivDelete,
            @NonNull AppCompatImageView ivPeakTimeNext,
            @NonNull AppCompatImageView ivWeekNext, @NonNull LinearLayout layoutBg,
            @NonNull LinearLayout layoutStrategySelect, @NonNull LinearLayout layoutWeekSelect,
            @NonNull LinearLayout llEndTime, @NonNull LinearLayout llPowerData,
            @NonNull LinearLayout llStartTime, @NonNull AppCompatTextView tvEndTime,
            @NonNull AppCompatTextView tvPowerRange, @NonNull AppCompatTextView tvPowerTitle,
            @NonNull AppCompatTextView tvPowerUnit, @NonNull AppCompatTextView tvStartTime,
            @NonNull AppCompatTextView tvStrategy, @NonNull AppCompatTextView tvWeek,
            @NonNull View viewLine) {
        // Only stores views that bind has already found and checked for null; it runs no checks of
        // its own, which is why it stays private.
        this.rootView = rootView;
        this.etPower = etPower;
        this.ivDelete = ivDelete;
        this.ivPeakTimeNext = ivPeakTimeNext;
        this.ivWeekNext = ivWeekNext;
        this.layoutBg = layoutBg;
        this.layoutStrategySelect = layoutStrategySelect;
        this.layoutWeekSelect = layoutWeekSelect;
        this.llEndTime = llEndTime;
        this.llPowerData = llPowerData;
        this.llStartTime = llStartTime;
        this.tvEndTime = tvEndTime;
        this.tvPowerRange = tvPowerRange;
        this.tvPowerTitle = tvPowerTitle;
        this.tvPowerUnit = tvPowerUnit;
        this.tvStartTime = tvStartTime;
        this.tvStrategy = tvStrategy;
        this.tvWeek = tvWeek;
        this.viewLine = viewLine;
    }

    /**
     * The override narrows the return type to LinearLayout, as Java allows, so callers can use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatteryItemBatteryPvTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater builds no layout params from the root's layout_
        // attributes, and the new tree is attached nowhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryItemBatteryPvTimeSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, because with true LayoutInflater returns
        // the parent instead of the new root, and bind needs the root; the parent still shapes the
        // root's layout params.
        View root = inflater.inflate(R.layout.battery_item_battery_pv_time_set, parent, false);
        // Attaching is done by hand after inflation; attachToParent true with a null parent makes
        // addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated view of this layout, such as a recycled list row; the root
     * must be a LinearLayout or the cast further down throws ClassCastException.
     */
    @NonNull
    public static BatteryItemBatteryPvTimeSetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling to the
        // throw below; the label and the later String missingId live in separate Java namespaces,
        // so the shared name does not clash.
        missingId: {
            id = R.id.et_power;
            // The generic result is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException instead of counting as missing.
            AppCompatEditText etPower = ViewBindings.findChildViewById(rootView, id);
            if (etPower == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_peak_time_next;
            AppCompatImageView ivPeakTimeNext = ViewBindings.findChildViewById(rootView, id);
            if (ivPeakTimeNext == null) {
                break missingId;
            }

            id = R.id.iv_week_next;
            AppCompatImageView ivWeekNext = ViewBindings.findChildViewById(rootView, id);
            if (ivWeekNext == null) {
                break missingId;
            }

            // No lookup or null check here; this cast is where a root that is not a LinearLayout
            // first fails, after the four lookups above have passed.
            LinearLayout layoutBg = (LinearLayout) rootView;

            id = R.id.layout_strategy_select;
            LinearLayout layoutStrategySelect = ViewBindings.findChildViewById(rootView, id);
            if (layoutStrategySelect == null) {
                break missingId;
            }

            id = R.id.layout_week_select;
            LinearLayout layoutWeekSelect = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeekSelect == null) {
                break missingId;
            }

            id = R.id.ll_end_time;
            LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
            if (llEndTime == null) {
                break missingId;
            }

            id = R.id.ll_power_data;
            LinearLayout llPowerData = ViewBindings.findChildViewById(rootView, id);
            if (llPowerData == null) {
                break missingId;
            }

            id = R.id.ll_start_time;
            LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llStartTime == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_power_range;
            AppCompatTextView tvPowerRange = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerRange == null) {
                break missingId;
            }

            id = R.id.tv_power_title;
            AppCompatTextView tvPowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerTitle == null) {
                break missingId;
            }

            id = R.id.tv_power_unit;
            AppCompatTextView tvPowerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerUnit == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_strategy;
            AppCompatTextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
            if (tvStrategy == null) {
                break missingId;
            }

            id = R.id.tv_week;
            AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; rootView is cast again for the
            // root field, giving the same object already held in layoutBg.
            return new BatteryItemBatteryPvTimeSetBinding((LinearLayout) rootView, etPower,
                    ivDelete, ivPeakTimeNext, ivWeekNext, layoutBg, layoutStrategySelect,
                    layoutWeekSelect, llEndTime, llPowerData, llStartTime, tvEndTime, tvPowerRange,
                    tvPowerTitle, tvPowerUnit, tvStartTime, tvStrategy, tvWeek, viewLine);
        }
        // id still holds the id of the lookup that returned null, and getResourceName turns it
        // into the package:type/entry form, so a missing tv_end_time yields a name ending in
        // id/tv_end_time; only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
