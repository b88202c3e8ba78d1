/*
 * Binds the industrial plant screen main_industry_plant_fragment, whose LinearLayout root holds
 * eleven included sections and no plain views. Four of them are house item variants (c6, c6 chs2,
 * sys and sys cm1), each with its own binding type. Beside them are sankey, environmental
 * benefits, income statistics, power data, smart devices and two power info sections. bind looks
 * up every section in declaration order, delegates to the matching nested bind and throws on the
 * first missing id. The inflate overloads only create the view tree and hand it to bind.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainIndustryPlantFragmentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, the bound view cast to LinearLayout; the store-plant
   * binding's root is a ConstraintLayout instead.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainHomeSankeyBinding layoutSankey;

  @NonNull
  public final MainHomeEnvironmentalBenefitsInfoBinding mainHomeEnvironmentalBenefitsInfo;

  @NonNull
  public final MainHomeIndustryItemHouseC6Binding mainHomeHouseC6;

  @NonNull
  public final MainHomeIndustryItemHouseC6Chs2Binding mainHomeHouseC6Chs2;

  /**
   * This uses MainHomeIndustryItemHouseBinding, not the MainHomeItemHouseBinding used by the
   * store-plant binding, though both read the main_home_house_sys id.
   */
  @NonNull
  public final MainHomeIndustryItemHouseBinding mainHomeHouseSys;

  @NonNull
  public final MainHomeIndustryItemHouseCm1PvBinding mainHomeHouseSysCm1;

  @NonNull
  public final MainHomeIncomeStatisticsInfoBinding mainHomeIncomeInfo;

  /**
   * Consumption and generation use the same binding type on two distinct included views, so
   * swapping their ids would swap the sections without any error.
   */
  @NonNull
  public final MainHomePowerInfoBinding mainHomePowerConsumptionInfo;

  @NonNull
  public final MainHomePowerDataInfoBinding mainHomePowerDataInfo;

  @NonNull
  public final MainHomePowerInfoBinding mainHomePowerGenerationInfo;

  @NonNull
  public final MainHomeSmartDevicesInfoBinding mainHomeSmartDevicesInfo;

  /**
   * Private: bind is the only caller, so all twelve arguments are non-null when stored.
   */
  private MainIndustryPlantFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MainHomeSankeyBinding layoutSankey,
      @NonNull MainHomeEnvironmentalBenefitsInfoBinding mainHomeEnvironmentalBenefitsInfo,
      @NonNull MainHomeIndustryItemHouseC6Binding mainHomeHouseC6,
      @NonNull MainHomeIndustryItemHouseC6Chs2Binding mainHomeHouseC6Chs2,
      @NonNull MainHomeIndustryItemHouseBinding mainHomeHouseSys,
      @NonNull MainHomeIndustryItemHouseCm1PvBinding mainHomeHouseSysCm1,
      @NonNull MainHomeIncomeStatisticsInfoBinding mainHomeIncomeInfo,
      @NonNull MainHomePowerInfoBinding mainHomePowerConsumptionInfo,
      @NonNull MainHomePowerDataInfoBinding mainHomePowerDataInfo,
      @NonNull MainHomePowerInfoBinding mainHomePowerGenerationInfo,
      @NonNull MainHomeSmartDevicesInfoBinding mainHomeSmartDevicesInfo) {
    this.rootView = rootView;
    this.layoutSankey = layoutSankey;
    this.mainHomeEnvironmentalBenefitsInfo = mainHomeEnvironmentalBenefitsInfo;
    this.mainHomeHouseC6 = mainHomeHouseC6;
    this.mainHomeHouseC6Chs2 = mainHomeHouseC6Chs2;
    this.mainHomeHouseSys = mainHomeHouseSys;
    this.mainHomeHouseSysCm1 = mainHomeHouseSysCm1;
    this.mainHomeIncomeInfo = mainHomeIncomeInfo;
    this.mainHomePowerConsumptionInfo = mainHomePowerConsumptionInfo;
    this.mainHomePowerDataInfo = mainHomePowerDataInfo;
    this.mainHomePowerGenerationInfo = mainHomePowerGenerationInfo;
    this.mainHomeSmartDevicesInfo = mainHomeSmartDevicesInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainIndustryPlantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainIndustryPlantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent and keeps
    // the returned view as the inflated root, which bind needs in order to search its children.
    View root = inflater.inflate(R.layout.main_industry_plant_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the view is already inside parent if bind then throws for a
    // missing id.
    return bind(root);
  }

  @NonNull
  public static MainIndustryPlantFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the exception below can name whichever view was not
      // found.
      id = R.id.layout_sankey;
      View layoutSankey = ViewBindings.findChildViewById(rootView, id);
      if (layoutSankey == null) {
        break missingId;
      }
      MainHomeSankeyBinding binding_layoutSankey = MainHomeSankeyBinding.bind(layoutSankey);

      id = R.id.main_home_environmental_benefits_info;
      View mainHomeEnvironmentalBenefitsInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeEnvironmentalBenefitsInfo == null) {
        break missingId;
      }
      MainHomeEnvironmentalBenefitsInfoBinding binding_mainHomeEnvironmentalBenefitsInfo = MainHomeEnvironmentalBenefitsInfoBinding.bind(mainHomeEnvironmentalBenefitsInfo);

      id = R.id.main_home_house_c6;
      View mainHomeHouseC6 = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeHouseC6 == null) {
        break missingId;
      }
      // Each of the four house variants is required, so bind fails unless the layout contains all
      // of them at once.
      MainHomeIndustryItemHouseC6Binding binding_mainHomeHouseC6 = MainHomeIndustryItemHouseC6Binding.bind(mainHomeHouseC6);

      id = R.id.main_home_house_c6_chs2;
      View mainHomeHouseC6Chs2 = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeHouseC6Chs2 == null) {
        break missingId;
      }
      MainHomeIndustryItemHouseC6Chs2Binding binding_mainHomeHouseC6Chs2 = MainHomeIndustryItemHouseC6Chs2Binding.bind(mainHomeHouseC6Chs2);

      id = R.id.main_home_house_sys;
      View mainHomeHouseSys = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeHouseSys == null) {
        break missingId;
      }
      MainHomeIndustryItemHouseBinding binding_mainHomeHouseSys = MainHomeIndustryItemHouseBinding.bind(mainHomeHouseSys);

      id = R.id.main_home_house_sys_cm1;
      View mainHomeHouseSysCm1 = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeHouseSysCm1 == null) {
        break missingId;
      }
      MainHomeIndustryItemHouseCm1PvBinding binding_mainHomeHouseSysCm1 = MainHomeIndustryItemHouseCm1PvBinding.bind(mainHomeHouseSysCm1);

      id = R.id.main_home_income_info;
      View mainHomeIncomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeIncomeInfo == null) {
        break missingId;
      }
      MainHomeIncomeStatisticsInfoBinding binding_mainHomeIncomeInfo = MainHomeIncomeStatisticsInfoBinding.bind(mainHomeIncomeInfo);

      id = R.id.main_home_power_consumption_info;
      View mainHomePowerConsumptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainHomePowerConsumptionInfo == null) {
        break missingId;
      }
      MainHomePowerInfoBinding binding_mainHomePowerConsumptionInfo = MainHomePowerInfoBinding.bind(mainHomePowerConsumptionInfo);

      id = R.id.main_home_power_data_info;
      View mainHomePowerDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainHomePowerDataInfo == null) {
        break missingId;
      }
      MainHomePowerDataInfoBinding binding_mainHomePowerDataInfo = MainHomePowerDataInfoBinding.bind(mainHomePowerDataInfo);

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

      // Arguments must follow the constructor's parameter order; the two MainHomePowerInfoBinding
      // arguments share a type, so swapping them would still compile.
      return new MainIndustryPlantFragmentBinding((LinearLayout) rootView, binding_layoutSankey,
          binding_mainHomeEnvironmentalBenefitsInfo, binding_mainHomeHouseC6,
          binding_mainHomeHouseC6Chs2, binding_mainHomeHouseSys, binding_mainHomeHouseSysCm1,
          binding_mainHomeIncomeInfo, binding_mainHomePowerConsumptionInfo,
          binding_mainHomePowerDataInfo, binding_mainHomePowerGenerationInfo,
          binding_mainHomeSmartDevicesInfo);
    }
    // For example, if main_home_power_data_info is absent while the earlier sections exist, the
    // message is "Missing required view with ID: " plus its full name ending in
    // id/main_home_power_data_info. In that case the generation and smart-devices lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
