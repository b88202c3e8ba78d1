/*
 * Binds the logical view layout to a LinearLayout root, one nested
 * PlantLayoutDeviceStatusViewBinding and four views: an edit text, a LinearStateLayout, a
 * RecyclerView and a SmartRefreshLayout. inflate produces the view tree and calls bind. bind
 * resolves the five ids in order and builds the instance only when all are present; otherwise it
 * throws NullPointerException with the first missing id's name.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantFragmentLogicalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only nested binding here. It is built from the device_status view inside bind before the
   * remaining ids are looked up.
   */
  @NonNull
  public final PlantLayoutDeviceStatusViewBinding deviceStatus;

  @NonNull
  public final AppCompatEditText etSn;

  /**
   * Typed as the library's LinearStateLayout. bind's generic lookup casts to it, so a plain view
   * under layout_status fails with ClassCastException.
   */
  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private PlantFragmentLogicalViewBinding(@NonNull LinearLayout rootView,
      @NonNull PlantLayoutDeviceStatusViewBinding deviceStatus,
      @NonNull AppCompatEditText etSn, @NonNull LinearStateLayout layoutStatus,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.deviceStatus = deviceStatus;
    this.etSn = etSn;
    this.layoutStatus = layoutStatus;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantFragmentLogicalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentLogicalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.plant_fragment_logical_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantFragmentLogicalViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always names the lookup in progress. For example, a break reports rv_content when
    // device_status, et_sn and layout_status were found but rv_content was not.
    missingId: {
      id = R.id.device_status;
      View deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }
      PlantLayoutDeviceStatusViewBinding binding_deviceStatus = PlantLayoutDeviceStatusViewBinding.bind(deviceStatus);

      id = R.id.et_sn;
      AppCompatEditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; casts the root to LinearLayout.
      return new PlantFragmentLogicalViewBinding((LinearLayout) rootView, binding_deviceStatus,
          etSn, layoutStatus, rvContent, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
