/*
 * Gives typed, non-null access to the views of the energy_fragment_input_price_and_trading_rule
 * layout, whose root is a LinearLayout. The two inflate overloads build the view tree and hand it
 * to bind, which resolves thirty-two descendants by id in a fixed sequence. Five of them are
 * wrapped in EnergyItemSelectBinding and one in CommonTitleBarBinding, so those sub-layouts go
 * through their own bind methods as they are reached. The first id that cannot be found aborts the
 * whole bind, so a binding object exists only when every required view was present.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.common.widget.InterceptAllNestedScrollView;
import com.norverio.energy.R;

public final class EnergyFragmentInputPriceAndTradingRuleBinding implements ViewBinding {
  /**
   * The outer LinearLayout passed to bind and returned by getRoot. Every other field is a
   * descendant of it, found by id, and never the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMiniPeakPower;

  @NonNull
  public final ConstraintLayout clMiniPeakPowerData;

  @NonNull
  public final AppCompatImageView ivBottomPeakPowerEnable;

  @NonNull
  public final AppCompatImageView ivMiniPeakPowerEnable;

  @NonNull
  public final AppCompatImageView ivMiniPeakPowerTip;

  @NonNull
  public final AppCompatImageView ivNotAddPeakPower;

  @NonNull
  public final AppCompatImageView ivPeakPowerReduce;

  /**
   * A nested binding rather than a View. The view found at layout_compute_day is passed to
   * EnergyItemSelectBinding.bind, and the item's own children are reached through this object.
   */
  @NonNull
  public final EnergyItemSelectBinding layoutComputeDay;

  @NonNull
  public final EnergyItemSelectBinding layoutComputeHour;

  @NonNull
  public final EnergyItemSelectBinding layoutComputePoint;

  @NonNull
  public final EnergyItemSelectBinding layoutComputeType;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutLeakPeakPowerPeriod;

  /**
   * Built the same way as the four layoutCompute bindings, from the view at
   * layout_measure_interval.
   */
  @NonNull
  public final EnergyItemSelectBinding layoutMeasureInterval;

  @NonNull
  public final LinearLayout layoutNotAddPeakPower;

  @NonNull
  public final LinearLayout layoutPowerReduce;

  @NonNull
  public final LinearLayout layoutSelectBottomPeriod;

  /**
   * Bound with CommonTitleBarBinding from com.norverio.common, so changes to that layout's required ids
   * also break this screen's bind.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llSelectMiniPeakPower;

  @NonNull
  public final RecyclerView rvElectricPriceCompose;

  @NonNull
  public final RecyclerView rvHoliday;

  /**
   * Typed as the common module's InterceptAllNestedScrollView. findChildViewById returns whatever
   * view carries scroll_view, and the assignment in bind throws ClassCastException if the layout
   * declares a different class there.
   */
  @NonNull
  public final InterceptAllNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvHoliday;

  @NonNull
  public final AppCompatTextView tvInputPowerTip;

  @NonNull
  public final AppCompatTextView tvInputTip;

  @NonNull
  public final AppCompatTextView tvMiniPeakPower;

  @NonNull
  public final AppCompatTextView tvMiniPeakPowerTitle;

  @NonNull
  public final AppCompatTextView tvMiniPeakPowerUnit;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvSelectContent;

  @NonNull
  public final AppCompatTextView tvSelectTitle;

  @NonNull
  public final AppCompatTextView tvWeekend;

  /**
   * Parameter order matches both the field order and the argument list built at the end of bind,
   * so adding or removing a view means changing all three together. Swapping two neighbours of the
   * same type would still compile.
   */
  private EnergyFragmentInputPriceAndTradingRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMiniPeakPower, @NonNull ConstraintLayout clMiniPeakPowerData,
      @NonNull AppCompatImageView ivBottomPeakPowerEnable,
      @NonNull AppCompatImageView ivMiniPeakPowerEnable,
      @NonNull AppCompatImageView ivMiniPeakPowerTip,
      @NonNull AppCompatImageView ivNotAddPeakPower,
      @NonNull AppCompatImageView ivPeakPowerReduce, @NonNull EnergyItemSelectBinding layoutComputeDay,
      @NonNull EnergyItemSelectBinding layoutComputeHour,
      @NonNull EnergyItemSelectBinding layoutComputePoint,
      @NonNull EnergyItemSelectBinding layoutComputeType, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutLeakPeakPowerPeriod,
      @NonNull EnergyItemSelectBinding layoutMeasureInterval,
      @NonNull LinearLayout layoutNotAddPeakPower, @NonNull LinearLayout layoutPowerReduce,
      @NonNull LinearLayout layoutSelectBottomPeriod, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llSelectMiniPeakPower, @NonNull RecyclerView rvElectricPriceCompose,
      @NonNull RecyclerView rvHoliday, @NonNull InterceptAllNestedScrollView scrollView,
      @NonNull AppCompatTextView tvHoliday, @NonNull AppCompatTextView tvInputPowerTip,
      @NonNull AppCompatTextView tvInputTip, @NonNull AppCompatTextView tvMiniPeakPower,
      @NonNull AppCompatTextView tvMiniPeakPowerTitle,
      @NonNull AppCompatTextView tvMiniPeakPowerUnit, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvSelectContent, @NonNull AppCompatTextView tvSelectTitle,
      @NonNull AppCompatTextView tvWeekend) {
    this.rootView = rootView;
    this.clMiniPeakPower = clMiniPeakPower;
    this.clMiniPeakPowerData = clMiniPeakPowerData;
    this.ivBottomPeakPowerEnable = ivBottomPeakPowerEnable;
    this.ivMiniPeakPowerEnable = ivMiniPeakPowerEnable;
    this.ivMiniPeakPowerTip = ivMiniPeakPowerTip;
    this.ivNotAddPeakPower = ivNotAddPeakPower;
    this.ivPeakPowerReduce = ivPeakPowerReduce;
    this.layoutComputeDay = layoutComputeDay;
    this.layoutComputeHour = layoutComputeHour;
    this.layoutComputePoint = layoutComputePoint;
    this.layoutComputeType = layoutComputeType;
    this.layoutDate = layoutDate;
    this.layoutLeakPeakPowerPeriod = layoutLeakPeakPowerPeriod;
    this.layoutMeasureInterval = layoutMeasureInterval;
    this.layoutNotAddPeakPower = layoutNotAddPeakPower;
    this.layoutPowerReduce = layoutPowerReduce;
    this.layoutSelectBottomPeriod = layoutSelectBottomPeriod;
    this.layoutTitle = layoutTitle;
    this.llSelectMiniPeakPower = llSelectMiniPeakPower;
    this.rvElectricPriceCompose = rvElectricPriceCompose;
    this.rvHoliday = rvHoliday;
    this.scrollView = scrollView;
    this.tvHoliday = tvHoliday;
    this.tvInputPowerTip = tvInputPowerTip;
    this.tvInputTip = tvInputTip;
    this.tvMiniPeakPower = tvMiniPeakPower;
    this.tvMiniPeakPowerTitle = tvMiniPeakPowerTitle;
    this.tvMiniPeakPowerUnit = tvMiniPeakPowerUnit;
    this.tvNext = tvNext;
    this.tvSelectContent = tvSelectContent;
    this.tvSelectTitle = tvSelectTitle;
    this.tvWeekend = tvWeekend;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyFragmentInputPriceAndTradingRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyFragmentInputPriceAndTradingRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: the root is inflated unattached, with
    // parent used only for layout params. Attaching is then done manually, so the returned
    // binding's root is always the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.energy_fragment_input_price_and_trading_rule, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent, addView throws a
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyFragmentInputPriceAndTradingRuleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block label and the later String local both use the name missingId. Java keeps labels
    // and variables in separate namespaces, so they do not clash.
    missingId: {
      // Lookups run in alphabetical order of the field names, and the first absent view wins. If
      // both cl_mini_peak_power and tv_weekend were missing, the exception would name
      // cl_mini_peak_power, and tv_weekend would never be checked.
      id = R.id.cl_mini_peak_power;
      ConstraintLayout clMiniPeakPower = ViewBindings.findChildViewById(rootView, id);
      if (clMiniPeakPower == null) {
        break missingId;
      }

      id = R.id.cl_mini_peak_power_data;
      ConstraintLayout clMiniPeakPowerData = ViewBindings.findChildViewById(rootView, id);
      if (clMiniPeakPowerData == null) {
        break missingId;
      }

      id = R.id.iv_bottom_peak_power_enable;
      AppCompatImageView ivBottomPeakPowerEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPeakPowerEnable == null) {
        break missingId;
      }

      id = R.id.iv_mini_peak_power_enable;
      AppCompatImageView ivMiniPeakPowerEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniPeakPowerEnable == null) {
        break missingId;
      }

      id = R.id.iv_mini_peak_power_tip;
      AppCompatImageView ivMiniPeakPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniPeakPowerTip == null) {
        break missingId;
      }

      id = R.id.iv_not_add_peak_power;
      AppCompatImageView ivNotAddPeakPower = ViewBindings.findChildViewById(rootView, id);
      if (ivNotAddPeakPower == null) {
        break missingId;
      }

      id = R.id.iv_peak_power_reduce;
      AppCompatImageView ivPeakPowerReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivPeakPowerReduce == null) {
        break missingId;
      }

      id = R.id.layout_compute_day;
      // Fetched as a plain View because only the nested binding needs its concrete type. It is
      // null-checked here so that a missing item is reported under layout_compute_day by this
      // method's own exception.
      View layoutComputeDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutComputeDay == null) {
        break missingId;
      }
      // Nothing here catches an exception thrown by the nested bind, so it leaves this method
      // unchanged and the remaining lookups are skipped.
      EnergyItemSelectBinding binding_layoutComputeDay = EnergyItemSelectBinding.bind(layoutComputeDay);

      id = R.id.layout_compute_hour;
      View layoutComputeHour = ViewBindings.findChildViewById(rootView, id);
      if (layoutComputeHour == null) {
        break missingId;
      }
      EnergyItemSelectBinding binding_layoutComputeHour = EnergyItemSelectBinding.bind(layoutComputeHour);

      id = R.id.layout_compute_point;
      View layoutComputePoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutComputePoint == null) {
        break missingId;
      }
      EnergyItemSelectBinding binding_layoutComputePoint = EnergyItemSelectBinding.bind(layoutComputePoint);

      id = R.id.layout_compute_type;
      View layoutComputeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutComputeType == null) {
        break missingId;
      }
      EnergyItemSelectBinding binding_layoutComputeType = EnergyItemSelectBinding.bind(layoutComputeType);

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_leak_peak_power_period;
      LinearLayout layoutLeakPeakPowerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeakPeakPowerPeriod == null) {
        break missingId;
      }

      id = R.id.layout_measure_interval;
      View layoutMeasureInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureInterval == null) {
        break missingId;
      }
      EnergyItemSelectBinding binding_layoutMeasureInterval = EnergyItemSelectBinding.bind(layoutMeasureInterval);

      id = R.id.layout_not_add_peak_power;
      LinearLayout layoutNotAddPeakPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotAddPeakPower == null) {
        break missingId;
      }

      id = R.id.layout_power_reduce;
      LinearLayout layoutPowerReduce = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerReduce == null) {
        break missingId;
      }

      id = R.id.layout_select_bottom_period;
      LinearLayout layoutSelectBottomPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectBottomPeriod == null) {
        break missingId;
      }

      // As with the five item layouts, the title bar root is checked for null before its own bind
      // runs, so an absent layout_title is reported under that id.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_select_mini_peak_power;
      LinearLayout llSelectMiniPeakPower = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMiniPeakPower == null) {
        break missingId;
      }

      // rv_electric_price_compose and rv_holiday are only located here; this class gives neither
      // an adapter nor a layout manager.
      id = R.id.rv_electric_price_compose;
      RecyclerView rvElectricPriceCompose = ViewBindings.findChildViewById(rootView, id);
      if (rvElectricPriceCompose == null) {
        break missingId;
      }

      id = R.id.rv_holiday;
      RecyclerView rvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (rvHoliday == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      InterceptAllNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_holiday;
      AppCompatTextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R.id.tv_input_power_tip;
      AppCompatTextView tvInputPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPowerTip == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      AppCompatTextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_mini_peak_power;
      AppCompatTextView tvMiniPeakPower = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniPeakPower == null) {
        break missingId;
      }

      id = R.id.tv_mini_peak_power_title;
      AppCompatTextView tvMiniPeakPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniPeakPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_mini_peak_power_unit;
      AppCompatTextView tvMiniPeakPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniPeakPowerUnit == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      AppCompatTextView tvSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      AppCompatTextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      // Last lookup: a layout that passes this check has supplied every required id.
      id = R.id.tv_weekend;
      AppCompatTextView tvWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekend == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeeded. The cast requires the root passed in
      // to be a LinearLayout; binding a view of any other type throws ClassCastException here,
      // after every lookup has already run.
      return new EnergyFragmentInputPriceAndTradingRuleBinding((LinearLayout) rootView,
          clMiniPeakPower, clMiniPeakPowerData, ivBottomPeakPowerEnable, ivMiniPeakPowerEnable,
          ivMiniPeakPowerTip, ivNotAddPeakPower, ivPeakPowerReduce, binding_layoutComputeDay,
          binding_layoutComputeHour, binding_layoutComputePoint, binding_layoutComputeType,
          layoutDate, layoutLeakPeakPowerPeriod, binding_layoutMeasureInterval,
          layoutNotAddPeakPower, layoutPowerReduce, layoutSelectBottomPeriod,
          binding_layoutTitle, llSelectMiniPeakPower, rvElectricPriceCompose, rvHoliday, scrollView,
          tvHoliday, tvInputPowerTip, tvInputTip, tvMiniPeakPower, tvMiniPeakPowerTitle,
          tvMiniPeakPowerUnit, tvNext, tvSelectContent, tvSelectTitle, tvWeekend);
    }
    // id still holds the value set just before the failed lookup, because each assignment comes
    // before its check. getResourceName turns it into a readable package:type/name string, for
    // example one ending in id/tv_next if only tv_next was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
