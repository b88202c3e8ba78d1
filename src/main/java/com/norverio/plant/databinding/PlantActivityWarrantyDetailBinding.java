/*
 * Builds the warranty detail screen's view tree and keeps typed, final references to its parts, so
 * callers reach each view through a field rather than a lookup. Both inflate overloads create the
 * tree and pass its root to bind. bind finds every required child in a fixed order and wraps the
 * four warranty sections and the title bar in their own binding objects. bind either returns a
 * fully filled instance or throws, so no field is null after construction.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantActivityWarrantyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four warranty fields share one item binding class, with one instance per section, each
   * wrapping a different included view.
   */
  @NonNull
  public final PlantLayoutItemWarrantyListBinding layoutDeviceInfo;

  @NonNull
  public final PlantLayoutItemWarrantyListBinding layoutDeviceWarranty;

  @NonNull
  public final PlantLayoutItemWarrantyListBinding layoutPerformanceWarranty;

  @NonNull
  public final PlantLayoutItemWarrantyListBinding layoutSlaveWarranty;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llNormalData;

  @NonNull
  public final RecyclerView rvWarrantyList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private PlantActivityWarrantyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PlantLayoutItemWarrantyListBinding layoutDeviceInfo,
      @NonNull PlantLayoutItemWarrantyListBinding layoutDeviceWarranty,
      @NonNull PlantLayoutItemWarrantyListBinding layoutPerformanceWarranty,
      @NonNull PlantLayoutItemWarrantyListBinding layoutSlaveWarranty,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llNormalData, @NonNull RecyclerView rvWarrantyList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutDeviceWarranty = layoutDeviceWarranty;
    this.layoutPerformanceWarranty = layoutPerformanceWarranty;
    this.layoutSlaveWarranty = layoutSlaveWarranty;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llNormalData = llNormalData;
    this.rvWarrantyList = rvWarrantyList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Returns the LinearLayout given to the constructor; the narrower return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityWarrantyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityWarrantyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params size the root. Attachment is done below,
    // because inflating with attach set would return the parent instead of the layout's own root,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.plant_activity_warranty_detail, parent, false);
    // Setting attachToParent to true needs a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityWarrantyDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    // id is set before each lookup, so when a check breaks out it still holds the failing ID.
    // Lookups run in field order and the first missing view stops the rest: with
    // layout_device_info present and layout_device_warranty absent, the message names
    // layout_device_warranty even if later views are also missing.
    missingId: {
      View layoutDeviceInfo;
      id = R.id.layout_device_info;
      layoutDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }
      // Only the item binding built from the found view is stored, not the raw View.
      PlantLayoutItemWarrantyListBinding binding_layoutDeviceInfo = PlantLayoutItemWarrantyListBinding.bind(layoutDeviceInfo);

      View layoutDeviceWarranty;
      id = R.id.layout_device_warranty;
      layoutDeviceWarranty = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceWarranty == null) {
        break missingId;
      }
      PlantLayoutItemWarrantyListBinding binding_layoutDeviceWarranty = PlantLayoutItemWarrantyListBinding.bind(layoutDeviceWarranty);

      View layoutPerformanceWarranty;
      id = R.id.layout_performance_warranty;
      layoutPerformanceWarranty = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerformanceWarranty == null) {
        break missingId;
      }
      PlantLayoutItemWarrantyListBinding binding_layoutPerformanceWarranty = PlantLayoutItemWarrantyListBinding.bind(layoutPerformanceWarranty);

      View layoutSlaveWarranty;
      id = R.id.layout_slave_warranty;
      layoutSlaveWarranty = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlaveWarranty == null) {
        break missingId;
      }
      PlantLayoutItemWarrantyListBinding binding_layoutSlaveWarranty = PlantLayoutItemWarrantyListBinding.bind(layoutSlaveWarranty);

      LinearStateLayout layoutStatus;
      id = R.id.layout_status;
      // The generic result is cast at this assignment, so a view with this ID of another type
      // throws ClassCastException.
      layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      View layoutTitle;
      id = R.id.layout_title;
      layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      LinearLayout llNormalData;
      id = R.id.ll_normal_data;
      llNormalData = ViewBindings.findChildViewById(rootView, id);
      if (llNormalData == null) {
        break missingId;
      }

      RecyclerView rvWarrantyList;
      id = R.id.rv_warranty_list;
      rvWarrantyList = ViewBindings.findChildViewById(rootView, id);
      if (rvWarrantyList == null) {
        break missingId;
      }

      SmartRefreshLayout smartRefreshLayout;
      id = R.id.smart_refresh_layout;
      smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PlantActivityWarrantyDetailBinding((LinearLayout) rootView,
          binding_layoutDeviceInfo, binding_layoutDeviceWarranty, binding_layoutPerformanceWarranty,
          binding_layoutSlaveWarranty, layoutStatus, binding_layoutTitle, llNormalData,
          rvWarrantyList, smartRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
