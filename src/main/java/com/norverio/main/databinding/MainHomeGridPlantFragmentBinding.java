/*
 * Binds the views of the main_home_grid_plant_fragment layout, which is built mostly from included
 * layouts. Six lookups are handed to the bind methods of nested binding classes, so each section
 * is reachable as its own typed binding. Both inflate overloads end in bind, which checks ids in a
 * fixed order and throws a NullPointerException naming the first missing one. The root
 * ConstraintLayout is returned by getRoot and is also stored as refreshLayout.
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

public final class MainHomeGridPlantFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MainHomeSankeyBinding layoutSankey;

  public final MainHomeEnvironmentalBenefitsInfoBinding mainHomeEnvironmentalBenefitsInfo;

  public final MainHomeItemHouseBinding mainHomeHouseSys;

  /**
   * The consumption and generation sections share MainHomePowerInfoBinding, but they are separate
   * included views with distinct ids, so each field wraps its own subtree.
   */
  public final MainHomePowerInfoBinding mainHomePowerConsumptionInfo;

  public final MainHomePowerInfoBinding mainHomePowerGenerationInfo;

  public final MainHomeSmartDevicesInfoBinding mainHomeSmartDevicesInfo;

  /**
   * Whatever its name suggests, this is the root view itself, the same object that getRoot
   * returns.
   */
  public final ConstraintLayout refreshLayout;

  public final View vItemBg;

  private MainHomeGridPlantFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainHomeSankeyBinding layoutSankey,
      @NonNull MainHomeEnvironmentalBenefitsInfoBinding mainHomeEnvironmentalBenefitsInfo,
      @NonNull MainHomeItemHouseBinding mainHomeHouseSys,
      @NonNull MainHomePowerInfoBinding mainHomePowerConsumptionInfo,
      @NonNull MainHomePowerInfoBinding mainHomePowerGenerationInfo,
      @NonNull MainHomeSmartDevicesInfoBinding mainHomeSmartDevicesInfo,
      @NonNull ConstraintLayout refreshLayout, @NonNull View vItemBg) {
    this.rootView = rootView;
    this.layoutSankey = layoutSankey;
    this.mainHomeEnvironmentalBenefitsInfo = mainHomeEnvironmentalBenefitsInfo;
    this.mainHomeHouseSys = mainHomeHouseSys;
    this.mainHomePowerConsumptionInfo = mainHomePowerConsumptionInfo;
    this.mainHomePowerGenerationInfo = mainHomePowerGenerationInfo;
    this.mainHomeSmartDevicesInfo = mainHomeSmartDevicesInfo;
    this.refreshLayout = refreshLayout;
    this.vItemBg = vItemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeGridPlantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload yields a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeGridPlantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root; a non-null parent only
    // lends layout parameters. Attaching then happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_home_grid_plant_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeGridPlantFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a null result exits with that id. For example, if
    // layout_sankey and main_home_environmental_benefits_info are found but main_home_house_sys is
    // not, the exception names main_home_house_sys and the later ids are never checked.
    missingId: {
      id = R.id.layout_sankey;
      View layoutSankey = ViewBindings.findChildViewById(rootView, id);
      if (layoutSankey == null) {
        break missingId;
      }
      // The nested bind may throw for a view missing inside the sankey layout, and then it reports
      // that inner id rather than one of this layout's ids.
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
      // This is a second, independent MainHomePowerInfoBinding over a different subtree, so its
      // lookups cannot find views from the consumption section.
      MainHomePowerInfoBinding binding_mainHomePowerGenerationInfo = MainHomePowerInfoBinding.bind(mainHomePowerGenerationInfo);

      id = R.id.main_home_smart_devices_info;
      View mainHomeSmartDevicesInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeSmartDevicesInfo == null) {
        break missingId;
      }
      MainHomeSmartDevicesInfoBinding binding_mainHomeSmartDevicesInfo = MainHomeSmartDevicesInfoBinding.bind(mainHomeSmartDevicesInfo);

      // The cast needs no id and leaves id as it was. If the root is not a ConstraintLayout, it
      // fails with ClassCastException.
      ConstraintLayout refreshLayout = (ConstraintLayout) rootView;

      id = R.id.v_item_bg;
      View vItemBg = ViewBindings.findChildViewById(rootView, id);
      if (vItemBg == null) {
        break missingId;
      }

      // The constructor receives nested bindings rather than raw views for the included sections,
      // and it receives the root twice, as rootView and as refreshLayout.
      return new MainHomeGridPlantFragmentBinding((ConstraintLayout) rootView, binding_layoutSankey,
          binding_mainHomeEnvironmentalBenefitsInfo, binding_mainHomeHouseSys,
          binding_mainHomePowerConsumptionInfo, binding_mainHomePowerGenerationInfo,
          binding_mainHomeSmartDevicesInfo, refreshLayout, vItemBg);
    }
    // getResourceName yields the "package:type/entry" form, for example
    // "com.norverio.main:id/v_item_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
