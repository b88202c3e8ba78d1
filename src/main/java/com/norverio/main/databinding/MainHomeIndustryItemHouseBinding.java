/*
 * Wraps one inflated instance of the main_home_industry_item_house layout in an object that holds
 * a typed, final reference to each view the layout must contain, so callers read fields instead of
 * calling findViewById themselves. The two inflate overloads turn the layout resource into a view
 * tree and pass its root to bind; bind can also be called directly on a tree that is already
 * inflated. bind looks up every required id under the root in a fixed order and stops at the first
 * one it cannot find, throwing an exception that names that id. The layout_home_mode child is not
 * stored raw but wrapped by MainHomeModeBinding.bind, so this binding owns a nested binding for
 * that part of the tree.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.widget.pulseview.EnergyRightAngleLineView;
import com.norverio.main.R;

/**
 * Instances are immutable: every field is final and assigned once in the private constructor, and
 * the only way to get an instance is through inflate or bind, so a live binding always holds a
 * value for every field.
 */
public final class MainHomeIndustryItemHouseBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; it is handed out through getRoot and is
     * the same object stored in rlHomeSys.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group; changing its visibility applies to every view it references in the
     * layout, so one call can show or hide a whole set of views together.
     */
    @NonNull
    public final Group groupBattery;

    @NonNull
    public final Group groupDiesel;

    @NonNull
    public final Group groupLoad;

    @NonNull
    public final Group groupLoad2;

    /**
     * A Guideline has no drawn content and only serves as an anchor that other views in the root
     * ConstraintLayout constrain against.
     */
    @NonNull
    public final Guideline guidelineVc;

    /**
     * Each view field's declared type is the type bind assigns the looked-up view to, so the view
     * in the layout under that id must be this class or a subclass; otherwise bind fails with a
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final AppCompatImageView ivBattery;

    @NonNull
    public final AppCompatImageView ivDieselGenerator;

    @NonNull
    public final AppCompatImageView ivGrid;

    @NonNull
    public final AppCompatImageView ivGridError;

    @NonNull
    public final AppCompatImageView ivInverter;

    @NonNull
    public final AppCompatImageView ivInverterStatus;

    @NonNull
    public final AppCompatImageView ivLoad;

    @NonNull
    public final AppCompatImageView ivLoad2;

    @NonNull
    public final AppCompatImageView ivSolar;

    /**
     * Declared as a plain ImageView, unlike the AppCompatImageView fields above, so any ImageView
     * subclass under iv_weather satisfies bind.
     */
    @NonNull
    public final ImageView ivWeather;

    /**
     * Holds the nested binding built from the layout_home_mode view, not the view itself; reach
     * that view through this binding's getRoot and its children through its own fields.
     */
    @NonNull
    public final MainHomeModeBinding layoutHomeMode;

    @NonNull
    public final LinearLayout layoutWeather;

    /**
     * The same type rule applies here. The view under line_view_battery and the other line_view
     * ids must be EnergyRightAngleLineView or a subclass of it.
     */
    @NonNull
    public final EnergyRightAngleLineView lineViewBattery;

    @NonNull
    public final EnergyRightAngleLineView lineViewDieselGenerator;

    @NonNull
    public final EnergyRightAngleLineView lineViewGrid;

    @NonNull
    public final EnergyRightAngleLineView lineViewLoad;

    @NonNull
    public final EnergyRightAngleLineView lineViewLoad2;

    @NonNull
    public final EnergyRightAngleLineView lineViewPv;

    /**
     * The ll_ fields are typed as LinearLayout, so swapping any of those containers for another
     * ViewGroup type in the layout would break bind at the assignment.
     */
    @NonNull
    public final LinearLayout llBatteryPower;

    @NonNull
    public final LinearLayout llBatteryTips;

    @NonNull
    public final LinearLayout llDieselPower;

    @NonNull
    public final LinearLayout llGridPower;

    @NonNull
    public final LinearLayout llIncomeToday;

    @NonNull
    public final LinearLayout llLoadPower;

    @NonNull
    public final LinearLayout llLoadPower2;

    @NonNull
    public final LinearLayout llPvCapacity;

    @NonNull
    public final LinearLayout llPvPower;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Never looked up by id: bind stores the root itself here, so this field and getRoot return
     * the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rlHomeSys;

    /**
     * The text fields mix AppCompatTextView and plain TextView. Each must keep the type the layout
     * actually inflates under its id, because bind's assignment casts to exactly that type.
     */
    @NonNull
    public final AppCompatTextView tvBattery;

    @NonNull
    public final AppCompatTextView tvBatteryPower;

    @NonNull
    public final AppCompatTextView tvBatteryPowerUnit;

    @NonNull
    public final AppCompatTextView tvBatterySoc;

    @NonNull
    public final AppCompatTextView tvBatteryTips;

    @NonNull
    public final AppCompatTextView tvDeviceSn;

    @NonNull
    public final AppCompatTextView tvDiesel;

    @NonNull
    public final AppCompatTextView tvDieselPower;

    @NonNull
    public final AppCompatTextView tvDieselUnit;

    @NonNull
    public final AppCompatTextView tvGrid;

    @NonNull
    public final AppCompatTextView tvGridPower;

    @NonNull
    public final AppCompatTextView tvGridPowerUnit;

    /**
     * Plain TextView, so the layout may inflate any TextView subclass under tv_income_today.
     */
    @NonNull
    public final TextView tvIncomeToday;

    @NonNull
    public final TextView tvIncomeTodayUnit;

    @NonNull
    public final AppCompatTextView tvLoad;

    @NonNull
    public final AppCompatTextView tvLoad2;

    @NonNull
    public final AppCompatTextView tvLoadPower;

    @NonNull
    public final AppCompatTextView tvLoadPower2;

    @NonNull
    public final AppCompatTextView tvLoadPowerUnit;

    @NonNull
    public final AppCompatTextView tvLoadPowerUnit2;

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
     * Typed as plain View, so any view class under v_device_diesel_top passes bind, but callers
     * get no subclass API without casting.
     */
    @NonNull
    public final View vDeviceDieselTop;

    @NonNull
    public final View vDeviceLoad2Top;

    /**
     * Typed as FrameLayout, so the view under v_device_top must be a FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout vDeviceTop;

    /**
     * Private so that only bind creates instances. Its parameter order must match the argument
     * list in bind's return statement exactly, because many neighbouring parameters share a type
     * and a swap there would still compile while wiring views to the wrong fields.
     */
    private MainHomeIndustryItemHouseBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBattery,
                                             @NonNull Group groupDiesel, @NonNull Group groupLoad, @NonNull Group groupLoad2,
                                             @NonNull Guideline guidelineVc, @NonNull AppCompatImageView ivBattery,
                                             @NonNull AppCompatImageView ivDieselGenerator, @NonNull AppCompatImageView ivGrid,
                                             @NonNull AppCompatImageView ivGridError, @NonNull AppCompatImageView ivInverter,
                                             @NonNull AppCompatImageView ivInverterStatus, @NonNull AppCompatImageView ivLoad,
                                             @NonNull AppCompatImageView ivLoad2, @NonNull AppCompatImageView ivSolar,
                                             @NonNull ImageView ivWeather, @NonNull MainHomeModeBinding layoutHomeMode,
                                             @NonNull LinearLayout layoutWeather, @NonNull EnergyRightAngleLineView lineViewBattery,
                                             @NonNull EnergyRightAngleLineView lineViewDieselGenerator,
                                             @NonNull EnergyRightAngleLineView lineViewGrid,
                                             @NonNull EnergyRightAngleLineView lineViewLoad,
                                             @NonNull EnergyRightAngleLineView lineViewLoad2,
                                             @NonNull EnergyRightAngleLineView lineViewPv,
                                             @NonNull LinearLayout llBatteryPower, @NonNull LinearLayout llBatteryTips,
                                             @NonNull LinearLayout llDieselPower, @NonNull LinearLayout llGridPower,
                                             @NonNull LinearLayout llIncomeToday, @NonNull LinearLayout llLoadPower,
                                             @NonNull LinearLayout llLoadPower2, @NonNull LinearLayout llPvCapacity,
                                             @NonNull LinearLayout llPvPower, @NonNull LinearLayout llTop,
                                             @NonNull ConstraintLayout rlHomeSys, @NonNull AppCompatTextView tvBattery,
                                             @NonNull AppCompatTextView tvBatteryPower,
                                             @NonNull AppCompatTextView tvBatteryPowerUnit,
                                             @NonNull AppCompatTextView tvBatterySoc,
                                             @NonNull AppCompatTextView tvBatteryTips,
                                             @NonNull AppCompatTextView tvDeviceSn,
                                             @NonNull AppCompatTextView tvDiesel,
                                             @NonNull AppCompatTextView tvDieselPower,
                                             @NonNull AppCompatTextView tvDieselUnit,
                                             @NonNull AppCompatTextView tvGrid,
                                             @NonNull AppCompatTextView tvGridPower,
                                             @NonNull AppCompatTextView tvGridPowerUnit, @NonNull TextView tvIncomeToday,
                                             @NonNull TextView tvIncomeTodayUnit, @NonNull AppCompatTextView tvLoad,
                                             @NonNull AppCompatTextView tvLoad2, @NonNull AppCompatTextView tvLoadPower,
                                             @NonNull AppCompatTextView tvLoadPower2,
                                             @NonNull AppCompatTextView tvLoadPowerUnit,
                                             @NonNull AppCompatTextView tvLoadPowerUnit2, @NonNull AppCompatTextView tvPv,
                                             @NonNull AppCompatTextView tvPvCapacity,
                                             @NonNull AppCompatTextView tvPvCapacityUnit,
                                             @NonNull AppCompatTextView tvPvPower,
                                             @NonNull AppCompatTextView tvPvPowerUnit, @NonNull TextView tvPvToday,
                                             @NonNull TextView tvPvTodayTip, @NonNull TextView tvPvTodayUnit,
                                             @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureUnit,
                                             @NonNull TextView tvUpdateTime, @NonNull View vDeviceDieselTop,
                                             @NonNull View vDeviceLoad2Top, @NonNull FrameLayout vDeviceTop) {
        // Assignments copy references only and do not check for null. bind upholds the @NonNull
        // contract by never reaching the constructor with a missing view.
        this.rootView = rootView;
        this.groupBattery = groupBattery;
        this.groupDiesel = groupDiesel;
        this.groupLoad = groupLoad;
        this.groupLoad2 = groupLoad2;
        this.guidelineVc = guidelineVc;
        this.ivBattery = ivBattery;
        this.ivDieselGenerator = ivDieselGenerator;
        this.ivGrid = ivGrid;
        this.ivGridError = ivGridError;
        this.ivInverter = ivInverter;
        this.ivInverterStatus = ivInverterStatus;
        this.ivLoad = ivLoad;
        this.ivLoad2 = ivLoad2;
        this.ivSolar = ivSolar;
        this.ivWeather = ivWeather;
        // Stores the MainHomeModeBinding that bind created, so the nested binding lives exactly as
        // long as this one.
        this.layoutHomeMode = layoutHomeMode;
        this.layoutWeather = layoutWeather;
        this.lineViewBattery = lineViewBattery;
        this.lineViewDieselGenerator = lineViewDieselGenerator;
        this.lineViewGrid = lineViewGrid;
        this.lineViewLoad = lineViewLoad;
        this.lineViewLoad2 = lineViewLoad2;
        this.lineViewPv = lineViewPv;
        this.llBatteryPower = llBatteryPower;
        this.llBatteryTips = llBatteryTips;
        this.llDieselPower = llDieselPower;
        this.llGridPower = llGridPower;
        this.llIncomeToday = llIncomeToday;
        this.llLoadPower = llLoadPower;
        this.llLoadPower2 = llLoadPower2;
        this.llPvCapacity = llPvCapacity;
        this.llPvPower = llPvPower;
        this.llTop = llTop;
        // Receives the same object as rootView, because bind passes the root for both arguments.
        this.rlHomeSys = rlHomeSys;
        this.tvBattery = tvBattery;
        this.tvBatteryPower = tvBatteryPower;
        this.tvBatteryPowerUnit = tvBatteryPowerUnit;
        this.tvBatterySoc = tvBatterySoc;
        this.tvBatteryTips = tvBatteryTips;
        this.tvDeviceSn = tvDeviceSn;
        this.tvDiesel = tvDiesel;
        this.tvDieselPower = tvDieselPower;
        this.tvDieselUnit = tvDieselUnit;
        this.tvGrid = tvGrid;
        this.tvGridPower = tvGridPower;
        this.tvGridPowerUnit = tvGridPowerUnit;
        this.tvIncomeToday = tvIncomeToday;
        this.tvIncomeTodayUnit = tvIncomeTodayUnit;
        this.tvLoad = tvLoad;
        this.tvLoad2 = tvLoad2;
        this.tvLoadPower = tvLoadPower;
        this.tvLoadPower2 = tvLoadPower2;
        this.tvLoadPowerUnit = tvLoadPowerUnit;
        this.tvLoadPowerUnit2 = tvLoadPowerUnit2;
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
        this.vDeviceDieselTop = vDeviceDieselTop;
        this.vDeviceLoad2Top = vDeviceLoad2Top;
        this.vDeviceTop = vDeviceTop;
    }

    /**
     * Returns the root that bind received, which satisfies the ViewBinding contract. Callers add
     * it to a parent or set it as content when inflate was not asked to attach.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for callers with no parent at hand, for example when the root is later
     * passed to setContentView or added to a container by hand.
     */
    @NonNull
    public static MainHomeIndustryItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, LayoutInflater cannot build layout params for the root from the
        // layout's layout_ attributes, so the caller must supply params when adding the root
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
     * false.
     */
    @NonNull
    public static MainHomeIndustryItemHouseBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false, even when the caller wants to attach.
        // Passing the parent still lets it create root layout params matching that parent, and
        // returning the inflated root rather than the parent is what bind needs.
        View root = inflater.inflate(R.layout.main_home_industry_item_house, parent, false);
        // Attaching here instead of inside inflate keeps root pointing at the layout's own top
        // view. If attachToParent is true, parent must be non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup and the missing-view exception come from bind, so inflate fails in the same
        // way bind would on the same tree.
        return bind(root);
    }

    /**
     * Resolves each required id under rootView in declaration order and builds the binding only
     * when all of them are found. rootView must itself be a ConstraintLayout, because it is cast
     * for the root and for rlHomeSys. Works on any tree with the right ids and view types, not
     * only one produced by inflate.
     */
    @NonNull
    public static MainHomeIndustryItemHouseBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the first view
        // that was not found, which is what the error message reports.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call to the
        // throw at the end with one break. The label and the later String variable share a name,
        // which Java allows because labels have their own namespace.
        missingId:
        {
            // Lookups run in the order the fields are declared. Reordering them changes only which
            // id is reported when several are missing, not the result when all are present.
            id = R.id.group_battery;
            // findChildViewById searches the descendants of rootView, not rootView itself, and its
            // generic return type is inferred from the variable. A wrong view type therefore shows
            // up as a ClassCastException on this assignment, not as a null result.
            Group groupBattery = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view under the root carries this id, for example when a
            // layout variant drops it. The break skips every later lookup.
            if (groupBattery == null) {
                break missingId;
            }

            id = R.id.group_diesel;
            Group groupDiesel = ViewBindings.findChildViewById(rootView, id);
            if (groupDiesel == null) {
                break missingId;
            }

            id = R.id.group_load;
            Group groupLoad = ViewBindings.findChildViewById(rootView, id);
            if (groupLoad == null) {
                break missingId;
            }

            id = R.id.group_load2;
            Group groupLoad2 = ViewBindings.findChildViewById(rootView, id);
            if (groupLoad2 == null) {
                break missingId;
            }

            // Guidelines are views in the tree, so they are found by id like any other child.
            id = R.id.guideline_vc;
            Guideline guidelineVc = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVc == null) {
                break missingId;
            }

            id = R.id.iv_battery;
            AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.iv_diesel_generator;
            AppCompatImageView ivDieselGenerator = ViewBindings.findChildViewById(rootView, id);
            if (ivDieselGenerator == null) {
                break missingId;
            }

            id = R.id.iv_grid;
            AppCompatImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
            if (ivGrid == null) {
                break missingId;
            }

            id = R.id.iv_grid_error;
            AppCompatImageView ivGridError = ViewBindings.findChildViewById(rootView, id);
            if (ivGridError == null) {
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

            id = R.id.iv_load;
            AppCompatImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
            if (ivLoad == null) {
                break missingId;
            }

            id = R.id.iv_load2;
            AppCompatImageView ivLoad2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLoad2 == null) {
                break missingId;
            }

            id = R.id.iv_solar;
            AppCompatImageView ivSolar = ViewBindings.findChildViewById(rootView, id);
            if (ivSolar == null) {
                break missingId;
            }

            // The lookup variable's type must match the field's type, here plain ImageView, for
            // the constructor call to compile.
            id = R.id.iv_weather;
            ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
            if (ivWeather == null) {
                break missingId;
            }

            // Found as a plain View because it is only a handle to pass on. Its concrete type is
            // checked by the nested binding, not here.
            id = R.id.layout_home_mode;
            View layoutHomeMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutHomeMode == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always receives a real
            // view. Any exception the nested binding throws for its own children propagates out of
            // this bind unchanged.
            MainHomeModeBinding binding_layoutHomeMode = MainHomeModeBinding.bind(layoutHomeMode);

            id = R.id.layout_weather;
            LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeather == null) {
                break missingId;
            }

            id = R.id.line_view_battery;
            EnergyRightAngleLineView lineViewBattery = ViewBindings.findChildViewById(rootView, id);
            if (lineViewBattery == null) {
                break missingId;
            }

            id = R.id.line_view_diesel_generator;
            // Same lookup as the others, only split over two lines. A missing
            // line_view_diesel_generator breaks out like any other id.
            EnergyRightAngleLineView lineViewDieselGenerator = ViewBindings.findChildViewById(
                    rootView, id);
            if (lineViewDieselGenerator == null) {
                break missingId;
            }

            id = R.id.line_view_grid;
            EnergyRightAngleLineView lineViewGrid = ViewBindings.findChildViewById(rootView, id);
            if (lineViewGrid == null) {
                break missingId;
            }

            id = R.id.line_view_load;
            EnergyRightAngleLineView lineViewLoad = ViewBindings.findChildViewById(rootView, id);
            if (lineViewLoad == null) {
                break missingId;
            }

            id = R.id.line_view_load2;
            EnergyRightAngleLineView lineViewLoad2 = ViewBindings.findChildViewById(rootView, id);
            if (lineViewLoad2 == null) {
                break missingId;
            }

            id = R.id.line_view_pv;
            EnergyRightAngleLineView lineViewPv = ViewBindings.findChildViewById(rootView, id);
            if (lineViewPv == null) {
                break missingId;
            }

            id = R.id.ll_battery_power;
            LinearLayout llBatteryPower = ViewBindings.findChildViewById(rootView, id);
            if (llBatteryPower == null) {
                break missingId;
            }

            id = R.id.ll_battery_tips;
            LinearLayout llBatteryTips = ViewBindings.findChildViewById(rootView, id);
            if (llBatteryTips == null) {
                break missingId;
            }

            id = R.id.ll_diesel_power;
            LinearLayout llDieselPower = ViewBindings.findChildViewById(rootView, id);
            if (llDieselPower == null) {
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

            id = R.id.ll_load_power2;
            LinearLayout llLoadPower2 = ViewBindings.findChildViewById(rootView, id);
            if (llLoadPower2 == null) {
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

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // The root is taken directly rather than searched for, because findChildViewById only
            // looks below rootView. A non-ConstraintLayout root fails here with a
            // ClassCastException, after all the earlier lookups have succeeded.
            ConstraintLayout rlHomeSys = (ConstraintLayout) rootView;

            // Text views follow the same pattern: each lookup assigns id first, so a failure here
            // reports the text view's id, not that of the last container that was found.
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

            id = R.id.tv_battery_tips;
            AppCompatTextView tvBatteryTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryTips == null) {
                break missingId;
            }

            id = R.id.tv_device_sn;
            AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceSn == null) {
                break missingId;
            }

            id = R.id.tv_diesel;
            AppCompatTextView tvDiesel = ViewBindings.findChildViewById(rootView, id);
            if (tvDiesel == null) {
                break missingId;
            }

            id = R.id.tv_diesel_power;
            AppCompatTextView tvDieselPower = ViewBindings.findChildViewById(rootView, id);
            if (tvDieselPower == null) {
                break missingId;
            }

            id = R.id.tv_diesel_unit;
            AppCompatTextView tvDieselUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDieselUnit == null) {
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

            id = R.id.tv_load2;
            AppCompatTextView tvLoad2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoad2 == null) {
                break missingId;
            }

            id = R.id.tv_load_power;
            AppCompatTextView tvLoadPower = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadPower == null) {
                break missingId;
            }

            id = R.id.tv_load_power2;
            AppCompatTextView tvLoadPower2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadPower2 == null) {
                break missingId;
            }

            id = R.id.tv_load_power_unit;
            AppCompatTextView tvLoadPowerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadPowerUnit == null) {
                break missingId;
            }

            id = R.id.tv_load_power_unit2;
            AppCompatTextView tvLoadPowerUnit2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadPowerUnit2 == null) {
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

            // Typed as View, so this lookup can only fail by returning null, never by a type
            // mismatch.
            id = R.id.v_device_diesel_top;
            View vDeviceDieselTop = ViewBindings.findChildViewById(rootView, id);
            if (vDeviceDieselTop == null) {
                break missingId;
            }

            id = R.id.v_device_load2_top;
            View vDeviceLoad2Top = ViewBindings.findChildViewById(rootView, id);
            if (vDeviceLoad2Top == null) {
                break missingId;
            }

            // The final lookup. Reaching the constructor below implies every required id was found
            // with a compatible type.
            id = R.id.v_device_top;
            FrameLayout vDeviceTop = ViewBindings.findChildViewById(rootView, id);
            if (vDeviceTop == null) {
                break missingId;
            }

            // Passes rootView twice, once as the root and once as rlHomeSys. The nested binding
            // goes in place of the raw layout_home_mode view, and the argument order mirrors the
            // constructor's parameter list.
            return new MainHomeIndustryItemHouseBinding((ConstraintLayout) rootView, groupBattery,
                    groupDiesel, groupLoad, groupLoad2, guidelineVc, ivBattery, ivDieselGenerator,
                    ivGrid, ivGridError, ivInverter, ivInverterStatus, ivLoad, ivLoad2, ivSolar,
                    ivWeather, binding_layoutHomeMode, layoutWeather, lineViewBattery,
                    lineViewDieselGenerator, lineViewGrid, lineViewLoad, lineViewLoad2, lineViewPv,
                    llBatteryPower, llBatteryTips, llDieselPower, llGridPower, llIncomeToday,
                    llLoadPower, llLoadPower2, llPvCapacity, llPvPower, llTop, rlHomeSys, tvBattery,
                    tvBatteryPower, tvBatteryPowerUnit, tvBatterySoc, tvBatteryTips, tvDeviceSn,
                    tvDiesel, tvDieselPower, tvDieselUnit, tvGrid, tvGridPower, tvGridPowerUnit,
                    tvIncomeToday, tvIncomeTodayUnit, tvLoad, tvLoad2, tvLoadPower, tvLoadPower2,
                    tvLoadPowerUnit, tvLoadPowerUnit2, tvPv, tvPvCapacity, tvPvCapacityUnit,
                    tvPvPower, tvPvPowerUnit, tvPvToday, tvPvTodayTip, tvPvTodayUnit, tvTemperature,
                    tvTemperatureUnit, tvUpdateTime, vDeviceDieselTop, vDeviceLoad2Top, vDeviceTop);
        }
        // Reached only through a break. getResourceName gives the full resource name in the form
        // package:type/entry, so if ll_top were the first missing view, the message would end with
        // that package's id/ll_top.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException with the resource name attached, so
        // callers see which id is absent instead of a later failure when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
