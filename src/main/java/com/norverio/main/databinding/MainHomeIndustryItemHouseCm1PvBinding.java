/*
 * Inflates or binds the main_home_industry_item_house_cm1_pv layout, a ConstraintLayout tree of
 * image views, pulse line views, LinearLayout rows, text views (several with a matching unit
 * view), a constraint Group, a weather section and an included MainHomeModeBinding. inflate
 * creates the tree and passes it to bind. bind looks up forty-five children in alphabetical id
 * order, binds the include, takes the root itself as rlHomeSysCm1 and hands everything to the
 * private constructor. The first view not found ends the lookup and is named in a
 * NullPointerException, so a returned holder has every field set.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.widget.pulseview.HorizontalPulseLineView;
import com.norverio.common.widget.pulseview.VerticalPulseLineView;
import com.norverio.main.R;

public final class MainHomeIndustryItemHouseCm1PvBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot() or the public rlHomeSysCm1, which hold the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupPv;

  @NonNull
  public final AppCompatImageView ivAllOffline;

  @NonNull
  public final AppCompatImageView ivAllOffline2;

  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final AppCompatImageView ivGridOffline;

  /**
   * Typed as plain ImageView: the lookup's result is cast to this type on assignment, so the view
   * at iv_weather needs only to be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivWeather;

  /**
   * Binding of the included home-mode layout; its inner views are reached through this object's
   * fields, not through this holder.
   */
  @NonNull
  public final MainHomeModeBinding layoutHomeMode;

  @NonNull
  public final LinearLayout layoutWeather;

  /**
   * Three VerticalPulseLineView and three HorizontalPulseLineView fields follow. This class only
   * stores references to them and drives none of their behaviour.
   */
  @NonNull
  public final VerticalPulseLineView lineViewBatteryGrid;

  @NonNull
  public final VerticalPulseLineView lineViewBatteryLoad;

  @NonNull
  public final VerticalPulseLineView lineViewGridLoad;

  @NonNull
  public final HorizontalPulseLineView lineViewPv;

  @NonNull
  public final HorizontalPulseLineView lineViewPvBattery;

  @NonNull
  public final HorizontalPulseLineView lineViewPvGrid;

  /**
   * Nine LinearLayout rows, llBatteryPower through llSocPower, are each required; the holder keeps
   * these containers and the text views as separate fields.
   */
  @NonNull
  public final LinearLayout llBatteryPower;

  @NonNull
  public final LinearLayout llBatteryTips;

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

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup, so getRoot() and
   * rlHomeSysCm1 return one view.
   */
  @NonNull
  public final ConstraintLayout rlHomeSysCm1;

  @NonNull
  public final AppCompatTextView tvAllOffline;

  /**
   * Several readings come with a separate unit text view, such as tvBatteryPower with
   * tvBatteryPowerUnit, so the number and its unit are set independently.
   */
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
  public final AppCompatTextView tvGridPower;

  @NonNull
  public final AppCompatTextView tvGridPowerUnit;

  @NonNull
  public final AppCompatTextView tvIncomeToday;

  @NonNull
  public final AppCompatTextView tvIncomeTodayUnit;

  @NonNull
  public final AppCompatTextView tvLoadPower;

  @NonNull
  public final AppCompatTextView tvLoadPowerUnit;

  @NonNull
  public final AppCompatTextView tvPvCapacity;

  @NonNull
  public final AppCompatTextView tvPvCapacityUnit;

  @NonNull
  public final AppCompatTextView tvPvPower;

  @NonNull
  public final AppCompatTextView tvPvPowerUnit;

  @NonNull
  public final AppCompatTextView tvPvToday;

  @NonNull
  public final AppCompatTextView tvPvTodayTip;

  @NonNull
  public final AppCompatTextView tvPvTodayUnit;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final AppCompatTextView tvTemperatureUnit;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; all
   * forty-seven arguments are stored unchanged.
   */
  private MainHomeIndustryItemHouseCm1PvBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPv, @NonNull AppCompatImageView ivAllOffline, @NonNull AppCompatImageView ivAllOffline2, @NonNull AppCompatImageView ivBattery, @NonNull AppCompatImageView ivGridOffline, @NonNull ImageView ivWeather, @NonNull MainHomeModeBinding layoutHomeMode, @NonNull LinearLayout layoutWeather, @NonNull VerticalPulseLineView lineViewBatteryGrid, @NonNull VerticalPulseLineView lineViewBatteryLoad, @NonNull VerticalPulseLineView lineViewGridLoad, @NonNull HorizontalPulseLineView lineViewPv, @NonNull HorizontalPulseLineView lineViewPvBattery, @NonNull HorizontalPulseLineView lineViewPvGrid, @NonNull LinearLayout llBatteryPower, @NonNull LinearLayout llBatteryTips, @NonNull LinearLayout llGridPower, @NonNull LinearLayout llIncomeToday, @NonNull LinearLayout llLoadPower, @NonNull LinearLayout llPvCapacity, @NonNull LinearLayout llPvPower, @NonNull LinearLayout llPvToday, @NonNull LinearLayout llSocPower, @NonNull ConstraintLayout rlHomeSysCm1, @NonNull AppCompatTextView tvAllOffline, @NonNull AppCompatTextView tvBatteryPower, @NonNull AppCompatTextView tvBatteryPowerUnit, @NonNull AppCompatTextView tvBatterySoc, @NonNull AppCompatTextView tvBatteryTips, @NonNull AppCompatTextView tvDeviceSn, @NonNull AppCompatTextView tvGridPower, @NonNull AppCompatTextView tvGridPowerUnit, @NonNull AppCompatTextView tvIncomeToday, @NonNull AppCompatTextView tvIncomeTodayUnit, @NonNull AppCompatTextView tvLoadPower, @NonNull AppCompatTextView tvLoadPowerUnit, @NonNull AppCompatTextView tvPvCapacity, @NonNull AppCompatTextView tvPvCapacityUnit, @NonNull AppCompatTextView tvPvPower, @NonNull AppCompatTextView tvPvPowerUnit, @NonNull AppCompatTextView tvPvToday, @NonNull AppCompatTextView tvPvTodayTip, @NonNull AppCompatTextView tvPvTodayUnit, @NonNull AppCompatTextView tvTemperature, @NonNull AppCompatTextView tvTemperatureUnit, @NonNull AppCompatTextView tvUpdateTime) {
    this.rootView = rootView;
    this.groupPv = groupPv;
    this.ivAllOffline = ivAllOffline;
    this.ivAllOffline2 = ivAllOffline2;
    this.ivBattery = ivBattery;
    this.ivGridOffline = ivGridOffline;
    this.ivWeather = ivWeather;
    this.layoutHomeMode = layoutHomeMode;
    this.layoutWeather = layoutWeather;
    this.lineViewBatteryGrid = lineViewBatteryGrid;
    this.lineViewBatteryLoad = lineViewBatteryLoad;
    this.lineViewGridLoad = lineViewGridLoad;
    this.lineViewPv = lineViewPv;
    this.lineViewPvBattery = lineViewPvBattery;
    this.lineViewPvGrid = lineViewPvGrid;
    this.llBatteryPower = llBatteryPower;
    this.llBatteryTips = llBatteryTips;
    this.llGridPower = llGridPower;
    this.llIncomeToday = llIncomeToday;
    this.llLoadPower = llLoadPower;
    this.llPvCapacity = llPvCapacity;
    this.llPvPower = llPvPower;
    this.llPvToday = llPvToday;
    this.llSocPower = llSocPower;
    this.rlHomeSysCm1 = rlHomeSysCm1;
    this.tvAllOffline = tvAllOffline;
    this.tvBatteryPower = tvBatteryPower;
    this.tvBatteryPowerUnit = tvBatteryPowerUnit;
    this.tvBatterySoc = tvBatterySoc;
    this.tvBatteryTips = tvBatteryTips;
    this.tvDeviceSn = tvDeviceSn;
    this.tvGridPower = tvGridPower;
    this.tvGridPowerUnit = tvGridPowerUnit;
    this.tvIncomeToday = tvIncomeToday;
    this.tvIncomeTodayUnit = tvIncomeTodayUnit;
    this.tvLoadPower = tvLoadPower;
    this.tvLoadPowerUnit = tvLoadPowerUnit;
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
  }

  /**
   * Returns the ConstraintLayout root, the same reference held in rlHomeSysCm1.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeIndustryItemHouseCm1PvBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so layout params declared on the root in XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeIndustryItemHouseCm1PvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the parent only shapes layout params.
    // The addView below does the attaching and needs parent non-null.
    View root = inflater.inflate(R.layout.main_home_industry_item_house_cm1_pv, parent, false);
    if (attachToParent) {
      // addView runs before bind, so when attachToParent is true the binding is built on a tree
      // that is already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeIndustryItemHouseCm1PvBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id, looks the view up below the root and breaks on null. The forty-five
    // lookups run in alphabetical id order, so the reported id is the first missing one in that
    // order, not in layout order.
    missingId: {
      // group_pv comes first in the chain, so a root with none of the expected children reports
      // group_pv.
      id = R.id.group_pv;
      Group groupPv = ViewBindings.findChildViewById(rootView, id);
      if (groupPv == null) {
        break missingId;
      }

      id = R.id.iv_all_offline;
      AppCompatImageView ivAllOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivAllOffline == null) {
        break missingId;
      }

      id = R.id.iv_all_offline2;
      AppCompatImageView ivAllOffline2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAllOffline2 == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_grid_offline;
      AppCompatImageView ivGridOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivGridOffline == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its root is needed here; the typed
      // children come from MainHomeModeBinding.
      id = R.id.layout_home_mode;
      View layoutHomeMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeMode == null) {
        break missingId;
      }
      // MainHomeModeBinding.bind works on the include's own root. An exception it throws is not
      // caught and ends this bind as well.
      MainHomeModeBinding binding_layoutHomeMode = MainHomeModeBinding.bind(layoutHomeMode);

      id = R.id.layout_weather;
      LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeather == null) {
        break missingId;
      }

      // The pulse line lookups are typed by their fields. A view of another class at these ids
      // causes a ClassCastException at assignment instead of the missing-view exception.
      id = R.id.line_view_battery_grid;
      VerticalPulseLineView lineViewBatteryGrid = ViewBindings.findChildViewById(rootView, id);
      if (lineViewBatteryGrid == null) {
        break missingId;
      }

      id = R.id.line_view_battery_load;
      VerticalPulseLineView lineViewBatteryLoad = ViewBindings.findChildViewById(rootView, id);
      if (lineViewBatteryLoad == null) {
        break missingId;
      }

      id = R.id.line_view_grid_load;
      VerticalPulseLineView lineViewGridLoad = ViewBindings.findChildViewById(rootView, id);
      if (lineViewGridLoad == null) {
        break missingId;
      }

      id = R.id.line_view_pv;
      HorizontalPulseLineView lineViewPv = ViewBindings.findChildViewById(rootView, id);
      if (lineViewPv == null) {
        break missingId;
      }

      id = R.id.line_view_pv_battery;
      HorizontalPulseLineView lineViewPvBattery = ViewBindings.findChildViewById(rootView, id);
      if (lineViewPvBattery == null) {
        break missingId;
      }

      id = R.id.line_view_pv_grid;
      HorizontalPulseLineView lineViewPvGrid = ViewBindings.findChildViewById(rootView, id);
      if (lineViewPvGrid == null) {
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

      // Taken from the root by cast rather than by lookup, so this reference can never be missing
      // and needs no id check. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout rlHomeSysCm1 = (ConstraintLayout) rootView;

      // Twenty-two text view lookups follow, from tv_all_offline to tv_update_time; any absent one
      // stops the chain before the constructor runs.
      id = R.id.tv_all_offline;
      AppCompatTextView tvAllOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOffline == null) {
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

      // Example: if the layout lacks only tv_battery_soc, the twenty-six lookups before it
      // succeed, this check breaks with id = R.id.tv_battery_soc and the message names that id.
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
      AppCompatTextView tvIncomeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeToday == null) {
        break missingId;
      }

      id = R.id.tv_income_today_unit;
      AppCompatTextView tvIncomeTodayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTodayUnit == null) {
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
      AppCompatTextView tvPvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPvToday == null) {
        break missingId;
      }

      id = R.id.tv_pv_today_tip;
      AppCompatTextView tvPvTodayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPvTodayTip == null) {
        break missingId;
      }

      id = R.id.tv_pv_today_unit;
      AppCompatTextView tvPvTodayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPvTodayUnit == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      AppCompatTextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      // tv_update_time is the last check; once it passes, all forty-five lookups have succeeded.
      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when no check broke. The root was already cast at rlHomeSysCm1, so this
      // second cast to ConstraintLayout cannot fail where that one passed.
      return new MainHomeIndustryItemHouseCm1PvBinding((ConstraintLayout) rootView, groupPv, ivAllOffline, ivAllOffline2, ivBattery, ivGridOffline, ivWeather, binding_layoutHomeMode, layoutWeather, lineViewBatteryGrid, lineViewBatteryLoad, lineViewGridLoad, lineViewPv, lineViewPvBattery, lineViewPvGrid, llBatteryPower, llBatteryTips, llGridPower, llIncomeToday, llLoadPower, llPvCapacity, llPvPower, llPvToday, llSocPower, rlHomeSysCm1, tvAllOffline, tvBatteryPower, tvBatteryPowerUnit, tvBatterySoc, tvBatteryTips, tvDeviceSn, tvGridPower, tvGridPowerUnit, tvIncomeToday, tvIncomeTodayUnit, tvLoadPower, tvLoadPowerUnit, tvPvCapacity, tvPvCapacityUnit, tvPvPower, tvPvPowerUnit, tvPvToday, tvPvTodayTip, tvPvTodayUnit, tvTemperature, tvTemperatureUnit, tvUpdateTime);
    }
    // getResourceName resolves the id stored at the break to a name such as
    // package:id/tv_update_time for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
