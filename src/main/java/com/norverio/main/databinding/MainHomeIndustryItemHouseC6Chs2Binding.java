/*
 * Turns one inflated layout into a set of typed view references. inflate builds the view tree from
 * R.layout.main_home_industry_item_house_c6_chs2, optionally adds it to a parent, then hands the
 * root to bind. bind looks up each required child by id and throws at the first one it cannot
 * find, so a binding either has every field set or is never made. The finished object holds the
 * root, a nested MainHomeModeBinding and many final view fields, and no other state. Callers read
 * and change views through these fields instead of searching the tree themselves.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.widget.pulseview.HorizontalPulseLineView;
import com.norverio.common.widget.pulseview.VerticalPulseLineView;
import com.norverio.main.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the same views for as long as it lives.
 */
public final class MainHomeIndustryItemHouseC6Chs2Binding implements ViewBinding {
    /**
     * Same object as rlHomeSys. bind casts the root to ConstraintLayout once for rlHomeSys and
     * again for the constructor's first argument, so getRoot() and rlHomeSys return one instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAllOffline;

    @NonNull
    public final AppCompatImageView ivBattery;

    @NonNull
    public final AppCompatImageView ivBatteryStatus;

    @NonNull
    public final AppCompatImageView ivGrid;

    @NonNull
    public final AppCompatImageView ivGridOffline;

    @NonNull
    public final AppCompatImageView ivLoad;

    @NonNull
    public final AppCompatImageView ivSolar;

    @NonNull
    public final ImageView ivWeather;

    /**
     * A nested binding, not a View. bind finds the child with id layout_home_mode and wraps it
     * with MainHomeModeBinding.bind, so the views inside that child are reached through this
     * object.
     */
    @NonNull
    public final MainHomeModeBinding layoutHomeMode;

    @NonNull
    public final LinearLayout layoutWeather;

    /**
     * The pulse line fields mix VerticalPulseLineView and HorizontalPulseLineView. Each field's
     * type must match the class of the view with that id in the layout. Otherwise the assignment
     * in bind fails with ClassCastException rather than taking the missing-id path.
     */
    @NonNull
    public final VerticalPulseLineView lineViewBattery;

    @NonNull
    public final HorizontalPulseLineView lineViewCenter;

    @NonNull
    public final HorizontalPulseLineView lineViewGrid;

    @NonNull
    public final VerticalPulseLineView lineViewLoad;

    @NonNull
    public final HorizontalPulseLineView lineViewPv;

    /**
     * Container rows found by id. The text views inside them are looked up directly under
     * rootView, not through these containers, so the rows and their contents are independent
     * fields.
     */
    @NonNull
    public final LinearLayout llBatteryPower;

    @NonNull
    public final LinearLayout llBatteryStatus;

    @NonNull
    public final LinearLayout llGridPower;

    @NonNull
    public final LinearLayout llIncomeToday;

    @NonNull
    public final LinearLayout llLoadPower;

    @NonNull
    public final LinearLayout llPvCapacity;

    @NonNull
    public final LinearLayout llPvPower;

    @NonNull
    public final LinearLayout llPvToday;

    @NonNull
    public final LinearLayout llSocPower;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Not looked up by id; it is the root view itself, cast in bind.
     */
    @NonNull
    public final ConstraintLayout rlHomeSys;

    @NonNull
    public final AppCompatTextView tvBattery;

    @NonNull
    public final AppCompatTextView tvBatteryPower;

    @NonNull
    public final AppCompatTextView tvBatteryPowerUnit;

    @NonNull
    public final AppCompatTextView tvBatterySoc;

    @NonNull
    public final AppCompatTextView tvBatteryStatus;

    @NonNull
    public final AppCompatTextView tvDeviceSn;

    @NonNull
    public final AppCompatTextView tvGrid;

    @NonNull
    public final AppCompatTextView tvGridPower;

    @NonNull
    public final AppCompatTextView tvGridPowerUnit;

    /**
     * Typed as plain TextView, while neighbouring labels are AppCompatTextView. Any TextView
     * subclass placed under this id in the layout still passes the cast in bind.
     */
    @NonNull
    public final TextView tvIncomeToday;

    @NonNull
    public final TextView tvIncomeTodayUnit;

    @NonNull
    public final AppCompatTextView tvLoad;

    @NonNull
    public final AppCompatTextView tvLoadPower;

    @NonNull
    public final AppCompatTextView tvLoadPowerUnit;

    @NonNull
    public final AppCompatTextView tvPv;

    @NonNull
    public final AppCompatTextView tvPvCapacity;

    @NonNull
    public final AppCompatTextView tvPvCapacityUnit;

    @NonNull
    public final AppCompatTextView tvPvPower;

    @NonNull
    public final AppCompatTextView tvPvPowerUnit;

    @NonNull
    public final TextView tvPvToday;

    @NonNull
    public final TextView tvPvTodayTip;

    @NonNull
    public final TextView tvPvTodayUnit;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTemperatureUnit;

    @NonNull
    public final TextView tvUpdateTime;

    /**
     * Held as a plain View, so a view of any class under view_point passes the cast in bind.
     */
    @NonNull
    public final View viewPoint;

    @NonNull
    public final View viewPoint2;

    /**
     * Only stores references and does no lookup or checking; it relies on bind to pass non-null
     * views in this exact parameter order. Adding a field means changing the parameter list, the
     * assignments and the call in bind together.
     */
    private MainHomeIndustryItemHouseC6Chs2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAllOffline, @NonNull AppCompatImageView ivBattery,
            @NonNull AppCompatImageView ivBatteryStatus, @NonNull AppCompatImageView ivGrid,
            @NonNull AppCompatImageView ivGridOffline, @NonNull AppCompatImageView ivLoad,
            @NonNull AppCompatImageView ivSolar, @NonNull ImageView ivWeather,
            @NonNull MainHomeModeBinding layoutHomeMode, @NonNull LinearLayout layoutWeather,
            @NonNull VerticalPulseLineView lineViewBattery,
            @NonNull HorizontalPulseLineView lineViewCenter,
            @NonNull HorizontalPulseLineView lineViewGrid,
            @NonNull VerticalPulseLineView lineViewLoad,
            @NonNull HorizontalPulseLineView lineViewPv, @NonNull LinearLayout llBatteryPower,
            @NonNull LinearLayout llBatteryStatus, @NonNull LinearLayout llGridPower,
            @NonNull LinearLayout llIncomeToday, @NonNull LinearLayout llLoadPower,
            @NonNull LinearLayout llPvCapacity, @NonNull LinearLayout llPvPower,
            @NonNull LinearLayout llPvToday, @NonNull LinearLayout llSocPower,
            @NonNull LinearLayout llTop, @NonNull ConstraintLayout rlHomeSys,
            @NonNull AppCompatTextView tvBattery, @NonNull AppCompatTextView tvBatteryPower,
            @NonNull AppCompatTextView tvBatteryPowerUnit, @NonNull AppCompatTextView tvBatterySoc,
            @NonNull AppCompatTextView tvBatteryStatus, @NonNull AppCompatTextView tvDeviceSn,
            @NonNull AppCompatTextView tvGrid, @NonNull AppCompatTextView tvGridPower,
            @NonNull AppCompatTextView tvGridPowerUnit, @NonNull TextView tvIncomeToday,
            @NonNull TextView tvIncomeTodayUnit, @NonNull AppCompatTextView tvLoad,
            @NonNull AppCompatTextView tvLoadPower, @NonNull AppCompatTextView tvLoadPowerUnit,
            @NonNull AppCompatTextView tvPv, @NonNull AppCompatTextView tvPvCapacity,
            @NonNull AppCompatTextView tvPvCapacityUnit, @NonNull AppCompatTextView tvPvPower,
            @NonNull AppCompatTextView tvPvPowerUnit, @NonNull TextView tvPvToday,
            @NonNull TextView tvPvTodayTip, @NonNull TextView tvPvTodayUnit,
            @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureUnit,
            @NonNull TextView tvUpdateTime, @NonNull View viewPoint, @NonNull View viewPoint2) {
        // The fields refer to the same view objects that sit in the inflated tree, so changes made
        // through them show directly on screen.
        this.rootView = rootView;
        this.ivAllOffline = ivAllOffline;
        this.ivBattery = ivBattery;
        this.ivBatteryStatus = ivBatteryStatus;
        this.ivGrid = ivGrid;
        this.ivGridOffline = ivGridOffline;
        this.ivLoad = ivLoad;
        this.ivSolar = ivSolar;
        this.ivWeather = ivWeather;
        this.layoutHomeMode = layoutHomeMode;
        this.layoutWeather = layoutWeather;
        this.lineViewBattery = lineViewBattery;
        this.lineViewCenter = lineViewCenter;
        this.lineViewGrid = lineViewGrid;
        this.lineViewLoad = lineViewLoad;
        this.lineViewPv = lineViewPv;
        this.llBatteryPower = llBatteryPower;
        this.llBatteryStatus = llBatteryStatus;
        this.llGridPower = llGridPower;
        this.llIncomeToday = llIncomeToday;
        this.llLoadPower = llLoadPower;
        this.llPvCapacity = llPvCapacity;
        this.llPvPower = llPvPower;
        this.llPvToday = llPvToday;
        this.llSocPower = llSocPower;
        this.llTop = llTop;
        this.rlHomeSys = rlHomeSys;
        this.tvBattery = tvBattery;
        this.tvBatteryPower = tvBatteryPower;
        this.tvBatteryPowerUnit = tvBatteryPowerUnit;
        this.tvBatterySoc = tvBatterySoc;
        this.tvBatteryStatus = tvBatteryStatus;
        this.tvDeviceSn = tvDeviceSn;
        this.tvGrid = tvGrid;
        this.tvGridPower = tvGridPower;
        this.tvGridPowerUnit = tvGridPowerUnit;
        this.tvIncomeToday = tvIncomeToday;
        this.tvIncomeTodayUnit = tvIncomeTodayUnit;
        this.tvLoad = tvLoad;
        this.tvLoadPower = tvLoadPower;
        this.tvLoadPowerUnit = tvLoadPowerUnit;
        this.tvPv = tvPv;
        this.tvPvCapacity = tvPvCapacity;
        this.tvPvCapacityUnit = tvPvCapacityUnit;
        this.tvPvPower = tvPvPower;
        this.tvPvPowerUnit = tvPvPowerUnit;
        this.tvPvToday = tvPvToday;
        this.tvPvTodayTip = tvPvTodayTip;
        this.tvPvTodayUnit = tvPvTodayUnit;
        this.tvTemperature = tvTemperature;
        this.tvTemperatureUnit = tvTemperatureUnit;
        this.tvUpdateTime = tvUpdateTime;
        this.viewPoint = viewPoint;
        this.viewPoint2 = viewPoint2;
    }

    /**
     * Returns the ConstraintLayout given to bind. This is the tree's top view whether or not
     * inflate attached it to a parent.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainHomeIndustryItemHouseC6Chs2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The root then gets no LayoutParams from a
        // container, and the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainHomeIndustryItemHouseC6Chs2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true. parent is used
        // only to build the root's LayoutParams, and attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.main_home_industry_item_house_c6_chs2, parent, false);
        // When attachToParent is true, parent must be non-null. With a null parent, addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing id throws after the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static MainHomeIndustryItemHouseC6Chs2Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed, and the message below can name it.
        int id;
        // Each break leaves the block, skips the return and falls through to the throw; reaching
        // the return means every lookup found its view. Lookups run in a fixed order, so when
        // several ids are absent, the first in this order is the one reported. For example,
        // iv_all_offline is reported before iv_battery.
        missingId: {
            id = R.id.iv_all_offline;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id. The result is cast to the local's declared type, so a view of the wrong
            // class throws ClassCastException here instead of breaking out.
            AppCompatImageView ivAllOffline = ViewBindings.findChildViewById(rootView, id);
            if (ivAllOffline == null) {
                break missingId;
            }

            id = R.id.iv_battery;
            AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.iv_battery_status;
            AppCompatImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryStatus == null) {
                break missingId;
            }

            id = R.id.iv_grid;
            AppCompatImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
            if (ivGrid == null) {
                break missingId;
            }

            id = R.id.iv_grid_offline;
            AppCompatImageView ivGridOffline = ViewBindings.findChildViewById(rootView, id);
            if (ivGridOffline == null) {
                break missingId;
            }

            id = R.id.iv_load;
            AppCompatImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
            if (ivLoad == null) {
                break missingId;
            }

            id = R.id.iv_solar;
            AppCompatImageView ivSolar = ViewBindings.findChildViewById(rootView, id);
            if (ivSolar == null) {
                break missingId;
            }

            id = R.id.iv_weather;
            ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
            if (ivWeather == null) {
                break missingId;
            }

            id = R.id.layout_home_mode;
            // Fetched as a plain View, because only the nested binding needs its specific type.
            View layoutHomeMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutHomeMode == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a non-null view.
            // Any exception it throws passes straight out of this method, and the missing-id
            // message below is then not produced.
            MainHomeModeBinding binding_layoutHomeMode = MainHomeModeBinding.bind(layoutHomeMode);

            id = R.id.layout_weather;
            LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeather == null) {
                break missingId;
            }

            id = R.id.line_view_battery;
            VerticalPulseLineView lineViewBattery = ViewBindings.findChildViewById(rootView, id);
            if (lineViewBattery == null) {
                break missingId;
            }

            id = R.id.line_view_center;
            HorizontalPulseLineView lineViewCenter = ViewBindings.findChildViewById(rootView, id);
            if (lineViewCenter == null) {
                break missingId;
            }

            id = R.id.line_view_grid;
            HorizontalPulseLineView lineViewGrid = ViewBindings.findChildViewById(rootView, id);
            if (lineViewGrid == null) {
                break missingId;
            }

            id = R.id.line_view_load;
            VerticalPulseLineView lineViewLoad = ViewBindings.findChildViewById(rootView, id);
            if (lineViewLoad == null) {
                break missingId;
            }

            id = R.id.line_view_pv;
            HorizontalPulseLineView lineViewPv = ViewBindings.findChildViewById(rootView, id);
            if (lineViewPv == null) {
                break missingId;
            }

            id = R.id.ll_battery_power;
            LinearLayout llBatteryPower = ViewBindings.findChildViewById(rootView, id);
            if (llBatteryPower == null) {
                break missingId;
            }

            id = R.id.ll_battery_status;
            LinearLayout llBatteryStatus = ViewBindings.findChildViewById(rootView, id);
            if (llBatteryStatus == null) {
                break missingId;
            }

            id = R.id.ll_grid_power;
            LinearLayout llGridPower = ViewBindings.findChildViewById(rootView, id);
            if (llGridPower == null) {
                break missingId;
            }

            id = R.id.ll_income_today;
            LinearLayout llIncomeToday = ViewBindings.findChildViewById(rootView, id);
            if (llIncomeToday == null) {
                break missingId;
            }

            id = R.id.ll_load_power;
            LinearLayout llLoadPower = ViewBindings.findChildViewById(rootView, id);
            if (llLoadPower == null) {
                break missingId;
            }

            id = R.id.ll_pv_capacity;
            LinearLayout llPvCapacity = ViewBindings.findChildViewById(rootView, id);
            if (llPvCapacity == null) {
                break missingId;
            }

            id = R.id.ll_pv_power;
            LinearLayout llPvPower = ViewBindings.findChildViewById(rootView, id);
            if (llPvPower == null) {
                break missingId;
            }

            id = R.id.ll_pv_today;
            LinearLayout llPvToday = ViewBindings.findChildViewById(rootView, id);
            if (llPvToday == null) {
                break missingId;
            }

            id = R.id.ll_soc_power;
            LinearLayout llSocPower = ViewBindings.findChildViewById(rootView, id);
            if (llSocPower == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // The root is reused instead of searched for, so no id is set and no break can happen
            // here. If rootView is not a ConstraintLayout, this cast throws ClassCastException
            // before any later lookup runs.
            ConstraintLayout rlHomeSys = (ConstraintLayout) rootView;

            // Lookups resume here, and each one again sets id first so that a failure reports the
            // right name.
            id = R.id.tv_battery;
            AppCompatTextView tvBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBattery == null) {
                break missingId;
            }

            id = R.id.tv_battery_power;
            AppCompatTextView tvBatteryPower = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryPower == null) {
                break missingId;
            }

            id = R.id.tv_battery_power_unit;
            AppCompatTextView tvBatteryPowerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryPowerUnit == null) {
                break missingId;
            }

            id = R.id.tv_battery_soc;
            AppCompatTextView tvBatterySoc = ViewBindings.findChildViewById(rootView, id);
            if (tvBatterySoc == null) {
                break missingId;
            }

            id = R.id.tv_battery_status;
            AppCompatTextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryStatus == null) {
                break missingId;
            }

            id = R.id.tv_device_sn;
            AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceSn == null) {
                break missingId;
            }

            id = R.id.tv_grid;
            AppCompatTextView tvGrid = ViewBindings.findChildViewById(rootView, id);
            if (tvGrid == null) {
                break missingId;
            }

            id = R.id.tv_grid_power;
            AppCompatTextView tvGridPower = ViewBindings.findChildViewById(rootView, id);
            if (tvGridPower == null) {
                break missingId;
            }

            id = R.id.tv_grid_power_unit;
            AppCompatTextView tvGridPowerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvGridPowerUnit == null) {
                break missingId;
            }

            id = R.id.tv_income_today;
            TextView tvIncomeToday = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeToday == null) {
                break missingId;
            }

            id = R.id.tv_income_today_unit;
            TextView tvIncomeTodayUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeTodayUnit == null) {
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

            id = R.id.tv_load_power_unit;
            AppCompatTextView tvLoadPowerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadPowerUnit == null) {
                break missingId;
            }

            id = R.id.tv_pv;
            AppCompatTextView tvPv = ViewBindings.findChildViewById(rootView, id);
            if (tvPv == null) {
                break missingId;
            }

            id = R.id.tv_pv_capacity;
            AppCompatTextView tvPvCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvPvCapacity == null) {
                break missingId;
            }

            id = R.id.tv_pv_capacity_unit;
            AppCompatTextView tvPvCapacityUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPvCapacityUnit == null) {
                break missingId;
            }

            id = R.id.tv_pv_power;
            AppCompatTextView tvPvPower = ViewBindings.findChildViewById(rootView, id);
            if (tvPvPower == null) {
                break missingId;
            }

            id = R.id.tv_pv_power_unit;
            AppCompatTextView tvPvPowerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPvPowerUnit == null) {
                break missingId;
            }

            id = R.id.tv_pv_today;
            TextView tvPvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvPvToday == null) {
                break missingId;
            }

            id = R.id.tv_pv_today_tip;
            TextView tvPvTodayTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPvTodayTip == null) {
                break missingId;
            }

            id = R.id.tv_pv_today_unit;
            TextView tvPvTodayUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPvTodayUnit == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_temperature_unit;
            TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureUnit == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            id = R.id.view_point;
            View viewPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint == null) {
                break missingId;
            }

            // Last lookup; if it fails, the message ends with the id/view_point2 resource name.
            id = R.id.view_point2;
            View viewPoint2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint2 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Many share a type, so
            // swapping two of the same type would still compile but bind the wrong views. The root
            // cast here cannot fail, because the same cast already succeeded for rlHomeSys.
            return new MainHomeIndustryItemHouseC6Chs2Binding((ConstraintLayout) rootView, ivAllOffline,
                    ivBattery, ivBatteryStatus, ivGrid, ivGridOffline, ivLoad, ivSolar, ivWeather,
                    binding_layoutHomeMode, layoutWeather, lineViewBattery, lineViewCenter, lineViewGrid,
                    lineViewLoad, lineViewPv, llBatteryPower, llBatteryStatus, llGridPower, llIncomeToday,
                    llLoadPower, llPvCapacity, llPvPower, llPvToday, llSocPower, llTop, rlHomeSys,
                    tvBattery, tvBatteryPower, tvBatteryPowerUnit, tvBatterySoc, tvBatteryStatus, tvDeviceSn,
                    tvGrid, tvGridPower, tvGridPowerUnit, tvIncomeToday, tvIncomeTodayUnit, tvLoad,
                    tvLoadPower, tvLoadPowerUnit, tvPv, tvPvCapacity, tvPvCapacityUnit, tvPvPower,
                    tvPvPowerUnit, tvPvToday, tvPvTodayTip, tvPvTodayUnit, tvTemperature, tvTemperatureUnit,
                    tvUpdateTime, viewPoint, viewPoint2);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message reads like "Missing required view with ID:
        // <package>:id/tv_pv" rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partly filled binding, so callers never see a binding with
        // a null field. Any layout change that drops or renames one of these ids surfaces here the
        // first time bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
