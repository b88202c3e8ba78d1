/*
 * Binds the views of the battery_item_battery_info_view_page layout, whose root is a
 * NestedScrollView, to typed fields. inflate builds the tree and passes it to bind, and bind can
 * also be called on a tree that already exists. bind looks up each required child by id in a fixed
 * order and builds the binding only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first absent id. Instances only hold these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;
import com.norverio.common.widget.BatteryCircleProgressBar;
import com.zhpan.indicator.IndicatorView;

/**
 * Every field is final and non-null once the object is built, because the private constructor is
 * reached only from bind after all lookups succeed.
 */
public final class BatteryItemBatteryInfoViewPageBinding implements ViewBinding {
    /**
     * The scroll container at the top of the tree. No public field refers to it, so it is
     * reachable only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout clProgressBar1;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final AppCompatImageView ivBatteryProgressLight;

    @NonNull
    public final AppCompatImageView ivBatteryStatus;

    @NonNull
    public final AppCompatImageView ivDown;

    @NonNull
    public final AppCompatImageView ivPowerTip;

    @NonNull
    public final LinearLayout llHeat;

    @NonNull
    public final LinearLayout llProgressTop;

    @NonNull
    public final LinearLayout llRemainPower;

    @NonNull
    public final BatteryCircleProgressBar progressBar;

    @NonNull
    public final RecyclerView rvBatteryFun;

    @NonNull
    public final RecyclerView rvBatteryInfo;

    @NonNull
    public final AppCompatTextView tvBatteryStatus;

    @NonNull
    public final AppCompatTextView tvDataTips;

    @NonNull
    public final AppCompatTextView tvRemainPercent;

    @NonNull
    public final AppCompatTextView tvRemainPercentUnit;

    @NonNull
    public final AppCompatTextView tvRemainPower;

    @NonNull
    public final AppCompatTextView tvRemainTime;

    @NonNull
    public final AppCompatTextView tvUpdateTime;

    /**
     * Private, and it stores each argument as given, so callers receive exactly the views that
     * bind found.
     */
    private BatteryItemBatteryInfoViewPageBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout clProgressBar1, @NonNull IndicatorView indicatorView,
            @NonNull AppCompatImageView ivBatteryProgressLight, @NonNull AppCompatImageView ivBatteryStatus,
            @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivPowerTip,
            @NonNull LinearLayout llHeat, @NonNull LinearLayout llProgressTop,
            @NonNull LinearLayout llRemainPower, @NonNull BatteryCircleProgressBar progressBar,
            @NonNull RecyclerView rvBatteryFun, @NonNull RecyclerView rvBatteryInfo,
            @NonNull AppCompatTextView tvBatteryStatus, @NonNull AppCompatTextView tvDataTips,
            @NonNull AppCompatTextView tvRemainPercent, @NonNull AppCompatTextView tvRemainPercentUnit,
            @NonNull AppCompatTextView tvRemainPower, @NonNull AppCompatTextView tvRemainTime,
            @NonNull AppCompatTextView tvUpdateTime) {
        this.rootView = rootView;
        this.clProgressBar1 = clProgressBar1;
        this.indicatorView = indicatorView;
        this.ivBatteryProgressLight = ivBatteryProgressLight;
        this.ivBatteryStatus = ivBatteryStatus;
        this.ivDown = ivDown;
        this.ivPowerTip = ivPowerTip;
        this.llHeat = llHeat;
        this.llProgressTop = llProgressTop;
        this.llRemainPower = llRemainPower;
        this.progressBar = progressBar;
        this.rvBatteryFun = rvBatteryFun;
        this.rvBatteryInfo = rvBatteryInfo;
        this.tvBatteryStatus = tvBatteryStatus;
        this.tvDataTips = tvDataTips;
        this.tvRemainPercent = tvRemainPercent;
        this.tvRemainPercentUnit = tvRemainPercentUnit;
        this.tvRemainPower = tvRemainPower;
        this.tvRemainTime = tvRemainTime;
        this.tvUpdateTime = tvUpdateTime;
    }

    /**
     * Returns the NestedScrollView given to bind.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, by delegating with null and false.
     */
    @NonNull
    public static BatteryItemBatteryInfoViewPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryItemBatteryInfoViewPageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params, and attachment is done by hand afterwards. If
        // attachToParent is true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.battery_item_battery_info_view_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If attachToParent was true, a failure in bind here still leaves the root added to
        // parent.
        return bind(root);
    }

    /**
     * Expects the root of this layout. All 19 child lookups run before the root is cast, so a root
     * of another type that contains every child fails with ClassCastException only at
     * construction.
     */
    @NonNull
    public static BatteryItemBatteryInfoViewPageBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, used in the error message below.
        int id;
        // The order of the checks decides which id is reported. For example, if both
        // rv_battery_info and tv_update_time are absent, the error names rv_battery_info.
        missingId: {
            id = R.id.cl_progress_bar1;
            // Returns null when no child has this id, which sends control to the error path after
            // the block.
            ConstraintLayout clProgressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (clProgressBar1 == null) {
                break missingId;
            }

            id = R.id.indicator_view;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.iv_battery_progress_light;
            AppCompatImageView ivBatteryProgressLight = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryProgressLight == null) {
                break missingId;
            }

            id = R.id.iv_battery_status;
            AppCompatImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryStatus == null) {
                break missingId;
            }

            id = R.id.iv_down;
            AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.iv_power_tip;
            AppCompatImageView ivPowerTip = ViewBindings.findChildViewById(rootView, id);
            if (ivPowerTip == null) {
                break missingId;
            }

            id = R.id.ll_heat;
            LinearLayout llHeat = ViewBindings.findChildViewById(rootView, id);
            if (llHeat == null) {
                break missingId;
            }

            id = R.id.ll_progress_top;
            LinearLayout llProgressTop = ViewBindings.findChildViewById(rootView, id);
            if (llProgressTop == null) {
                break missingId;
            }

            id = R.id.ll_remain_power;
            LinearLayout llRemainPower = ViewBindings.findChildViewById(rootView, id);
            if (llRemainPower == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // The generic lookup casts to the declared type when the result is assigned. If the
            // view with id progress_bar is of some other class, bind fails with ClassCastException
            // instead of the missing-id error.
            BatteryCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_battery_fun;
            RecyclerView rvBatteryFun = ViewBindings.findChildViewById(rootView, id);
            if (rvBatteryFun == null) {
                break missingId;
            }

            id = R.id.rv_battery_info;
            RecyclerView rvBatteryInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvBatteryInfo == null) {
                break missingId;
            }

            id = R.id.tv_battery_status;
            AppCompatTextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryStatus == null) {
                break missingId;
            }

            id = R.id.tv_data_tips;
            AppCompatTextView tvDataTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDataTips == null) {
                break missingId;
            }

            id = R.id.tv_remain_percent;
            AppCompatTextView tvRemainPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainPercent == null) {
                break missingId;
            }

            id = R.id.tv_remain_percent_unit;
            AppCompatTextView tvRemainPercentUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainPercentUnit == null) {
                break missingId;
            }

            id = R.id.tv_remain_power;
            AppCompatTextView tvRemainPower = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainPower == null) {
                break missingId;
            }

            id = R.id.tv_remain_time;
            AppCompatTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainTime == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            // Reached only when all 19 lookups found a view. This cast is where a root that is not
            // a NestedScrollView would fail.
            return new BatteryItemBatteryInfoViewPageBinding((NestedScrollView) rootView, clProgressBar1,
                    indicatorView, ivBatteryProgressLight, ivBatteryStatus, ivDown, ivPowerTip,
                    llHeat, llProgressTop, llRemainPower, progressBar, rvBatteryFun, rvBatteryInfo,
                    tvBatteryStatus, tvDataTips, tvRemainPercent, tvRemainPercentUnit, tvRemainPower,
                    tvRemainTime, tvUpdateTime);
        }
        // id holds the value set just before the failing lookup. getResourceName renders it as
        // package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull contract: it never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
