/*
 * Binds the plant_activity_energy_meter_detail layout into fifteen typed fields. inflate inflates
 * the layout and passes the root to bind, which finds each required view below the root or throws
 * for the first one missing. Five of those views are included layouts, and bind wraps each in its
 * own binding class. The result is two PlantLayoutItemMeterGridDataBinding instances, two
 * PlantLayoutPowerDataListBinding instances and one CommonTitleBarBinding. The other fields are
 * plain view references. A returned instance holds a non-null value in every field.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind through the private constructor, so one cannot be built with a
 * view missing.
 */
public final class PlantActivityEnergyMeterDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem1;

  @NonNull
  public final ConstraintLayout clItem2;

  @NonNull
  public final AppCompatImageView ivItem1;

  @NonNull
  public final AppCompatImageView ivItem2;

  /**
   * Both grid fields share one binding class. They differ only in the id their view was found
   * under: layout_meter_grid_info or layout_meter_grid_info2.
   */
  @NonNull
  public final PlantLayoutItemMeterGridDataBinding layoutMeterGridInfo;

  @NonNull
  public final PlantLayoutItemMeterGridDataBinding layoutMeterGridInfo2;

  /**
   * The power data fields follow the same pattern: one binding class, two instances, found under
   * layout_power_data1 and layout_power_data2.
   */
  @NonNull
  public final PlantLayoutPowerDataListBinding layoutPowerData1;

  @NonNull
  public final PlantLayoutPowerDataListBinding layoutPowerData2;

  /**
   * Typed as LinearStateLayout, so the view under layout_status must be that class or a subclass,
   * or bind throws ClassCastException at this assignment.
   */
  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llMeter1;

  @NonNull
  public final LinearLayout llMeter2;

  @NonNull
  public final RecyclerView rvInfo1;

  @NonNull
  public final RecyclerView rvInfo2;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Stores references that bind has already checked; included layouts arrive here as binding
   * objects, not views.
   */
  private PlantActivityEnergyMeterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem1, @NonNull ConstraintLayout clItem2,
      @NonNull AppCompatImageView ivItem1, @NonNull AppCompatImageView ivItem2,
      @NonNull PlantLayoutItemMeterGridDataBinding layoutMeterGridInfo,
      @NonNull PlantLayoutItemMeterGridDataBinding layoutMeterGridInfo2,
      @NonNull PlantLayoutPowerDataListBinding layoutPowerData1,
      @NonNull PlantLayoutPowerDataListBinding layoutPowerData2,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llMeter1, @NonNull LinearLayout llMeter2, @NonNull RecyclerView rvInfo1,
      @NonNull RecyclerView rvInfo2, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.clItem1 = clItem1;
    this.clItem2 = clItem2;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.layoutMeterGridInfo = layoutMeterGridInfo;
    this.layoutMeterGridInfo2 = layoutMeterGridInfo2;
    this.layoutPowerData1 = layoutPowerData1;
    this.layoutPowerData2 = layoutPowerData2;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llMeter1 = llMeter1;
    this.llMeter2 = llMeter2;
    this.rvInfo1 = rvInfo1;
    this.rvInfo2 = rvInfo2;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityEnergyMeterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only takes layout params from parent and never attaches. The root is added with
   * addView when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static PlantActivityEnergyMeterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_activity_energy_meter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in a fixed order and stops at the first absence. For example, if ll_meter_2 and
   * rv_info1 are both absent, the message names ll_meter_2, since it is checked first.
   */
  @NonNull
  public static PlantActivityEnergyMeterDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_item_1;
      ConstraintLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clItem1 == null) {
        break missingId;
      }

      id = R.id.cl_item_2;
      ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
      if (clItem2 == null) {
        break missingId;
      }

      id = R.id.iv_item_1;
      AppCompatImageView ivItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem1 == null) {
        break missingId;
      }

      id = R.id.iv_item_2;
      AppCompatImageView ivItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.layout_meter_grid_info;
      View layoutMeterGridInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeterGridInfo == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup and before the next id is tried, so the
      // nested bind only ever receives a non-null view.
      PlantLayoutItemMeterGridDataBinding binding_layoutMeterGridInfo = PlantLayoutItemMeterGridDataBinding.bind(layoutMeterGridInfo);

      id = R.id.layout_meter_grid_info2;
      // Looked up under its own id, so this second grid binding wraps a different view from the
      // first.
      View layoutMeterGridInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeterGridInfo2 == null) {
        break missingId;
      }
      PlantLayoutItemMeterGridDataBinding binding_layoutMeterGridInfo2 = PlantLayoutItemMeterGridDataBinding.bind(layoutMeterGridInfo2);

      id = R.id.layout_power_data1;
      View layoutPowerData1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerData1 == null) {
        break missingId;
      }
      PlantLayoutPowerDataListBinding binding_layoutPowerData1 = PlantLayoutPowerDataListBinding.bind(layoutPowerData1);

      id = R.id.layout_power_data2;
      View layoutPowerData2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerData2 == null) {
        break missingId;
      }
      PlantLayoutPowerDataListBinding binding_layoutPowerData2 = PlantLayoutPowerDataListBinding.bind(layoutPowerData2);

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar view is wrapped in CommonTitleBarBinding, and the resulting binding is
      // stored in place of the raw view.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_meter_1;
      LinearLayout llMeter1 = ViewBindings.findChildViewById(rootView, id);
      if (llMeter1 == null) {
        break missingId;
      }

      id = R.id.ll_meter_2;
      LinearLayout llMeter2 = ViewBindings.findChildViewById(rootView, id);
      if (llMeter2 == null) {
        break missingId;
      }

      id = R.id.rv_info1;
      RecyclerView rvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo1 == null) {
        break missingId;
      }

      id = R.id.rv_info2;
      RecyclerView rvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo2 == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a top element of another class throws
      // ClassCastException after all lookups succeed.
      return new PlantActivityEnergyMeterDetailBinding((LinearLayout) rootView, clItem1, clItem2,
          ivItem1, ivItem2, binding_layoutMeterGridInfo, binding_layoutMeterGridInfo2,
          binding_layoutPowerData1, binding_layoutPowerData2, layoutStatus, binding_layoutTitle,
          llMeter1, llMeter2, rvInfo1, rvInfo2, smartRefreshLayout);
    }
    // Only reachable through a break, with id holding the lookup that failed. The message ends in
    // the package:id/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
