/*
 * Binds the store-plant home screen by inflating main_home_store_plant_fragment and collecting
 * seven included sections and one plain background view under a ConstraintLayout root. Both
 * inflate overloads end in bind, which is the only place views are located. Each included section
 * is passed to its own binding's bind, so nested views are resolved in the same pass. If any
 * lookup fails, construction stops with an exception naming the id, so an instance exists only
 * when every listed view was found.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomeStorePlantFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainHomeSankeyBinding layoutSankey;

  @NonNull
  public final MainHomeEnvironmentalBenefitsInfoBinding mainHomeEnvironmentalBenefitsInfo;

  @NonNull
  public final MainHomeItemHouseBinding mainHomeHouseSys;

  /**
   * Consumption and generation share the MainHomePowerInfoBinding type but wrap two different
   * included views, so each field reaches its own set of child views.
   */
  @NonNull
  public final MainHomePowerInfoBinding mainHomePowerConsumptionInfo;

  @NonNull
  public final MainHomePowerInfoBinding mainHomePowerGenerationInfo;

  @NonNull
  public final MainHomeSmartDevicesInfoBinding mainHomeSmartDevicesInfo;

  @NonNull
  public final MainHomeTotalIncomeBinding mainHomeTotalIncome;

  @NonNull
  public final View vItemBg;

  /**
   * Private, so instances come only from bind, which supplies each argument after a successful
   * lookup.
   */
  private MainHomeStorePlantFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainHomeSankeyBinding layoutSankey,
      @NonNull MainHomeEnvironmentalBenefitsInfoBinding mainHomeEnvironmentalBenefitsInfo,
      @NonNull MainHomeItemHouseBinding mainHomeHouseSys,
      @NonNull MainHomePowerInfoBinding mainHomePowerConsumptionInfo,
      @NonNull MainHomePowerInfoBinding mainHomePowerGenerationInfo,
      @NonNull MainHomeSmartDevicesInfoBinding mainHomeSmartDevicesInfo,
      @NonNull MainHomeTotalIncomeBinding mainHomeTotalIncome, @NonNull View vItemBg) {
    this.rootView = rootView;
    this.layoutSankey = layoutSankey;
    this.mainHomeEnvironmentalBenefitsInfo = mainHomeEnvironmentalBenefitsInfo;
    this.mainHomeHouseSys = mainHomeHouseSys;
    this.mainHomePowerConsumptionInfo = mainHomePowerConsumptionInfo;
    this.mainHomePowerGenerationInfo = mainHomePowerGenerationInfo;
    this.mainHomeSmartDevicesInfo = mainHomeSmartDevicesInfo;
    this.mainHomeTotalIncome = mainHomeTotalIncome;
    this.vItemBg = vItemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeStorePlantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeStorePlantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params for the
    // root from parent while still returning the inflated root instead of parent. Attaching is
    // done explicitly below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.main_home_store_plant_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeStorePlantFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a null result breaks out with id holding the first
    // missing view in declaration order; later views are never searched.
    missingId: {
      id = R.id.layout_sankey;
      View layoutSankey = ViewBindings.findChildViewById(rootView, id);
      if (layoutSankey == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own views and may throw for its own missing
      // ids before the remaining outer lookups run.
      MainHomeSankeyBinding binding_layoutSankey = MainHomeSankeyBinding.bind(layoutSankey);

      id = R.id.main_home_environmental_benefits_info;
      View mainHomeEnvironmentalBenefitsInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeEnvironmentalBenefitsInfo == null) {
        break missingId;
      }
      MainHomeEnvironmentalBenefitsInfoBinding binding_mainHomeEnvironmentalBenefitsInfo = MainHomeEnvironmentalBenefitsInfoBinding.bind(mainHomeEnvironmentalBenefitsInfo);

      id = R.id.main_home_house_sys;
      View mainHomeHouseSys = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeHouseSys == null) {
        break missingId;
      }
      MainHomeItemHouseBinding binding_mainHomeHouseSys = MainHomeItemHouseBinding.bind(mainHomeHouseSys);

      id = R.id.main_home_power_consumption_info;
      View mainHomePowerConsumptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainHomePowerConsumptionInfo == null) {
        break missingId;
      }
      MainHomePowerInfoBinding binding_mainHomePowerConsumptionInfo = MainHomePowerInfoBinding.bind(mainHomePowerConsumptionInfo);

      id = R.id.main_home_power_generation_info;
      View mainHomePowerGenerationInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainHomePowerGenerationInfo == null) {
        break missingId;
      }
      MainHomePowerInfoBinding binding_mainHomePowerGenerationInfo = MainHomePowerInfoBinding.bind(mainHomePowerGenerationInfo);

      id = R.id.main_home_smart_devices_info;
      View mainHomeSmartDevicesInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeSmartDevicesInfo == null) {
        break missingId;
      }
      MainHomeSmartDevicesInfoBinding binding_mainHomeSmartDevicesInfo = MainHomeSmartDevicesInfoBinding.bind(mainHomeSmartDevicesInfo);

      id = R.id.main_home_total_income;
      View mainHomeTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeTotalIncome == null) {
        break missingId;
      }
      MainHomeTotalIncomeBinding binding_mainHomeTotalIncome = MainHomeTotalIncomeBinding.bind(mainHomeTotalIncome);

      id = R.id.v_item_bg;
      View vItemBg = ViewBindings.findChildViewById(rootView, id);
      if (vItemBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here rather than the missing-id exception.
      return new MainHomeStorePlantFragmentBinding((ConstraintLayout) rootView, binding_layoutSankey,
          binding_mainHomeEnvironmentalBenefitsInfo, binding_mainHomeHouseSys,
          binding_mainHomePowerConsumptionInfo, binding_mainHomePowerGenerationInfo,
          binding_mainHomeSmartDevicesInfo, binding_mainHomeTotalIncome, vItemBg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing v_item_bg is reported as "Missing required view with
    // ID: " followed by that name ending in id/v_item_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
