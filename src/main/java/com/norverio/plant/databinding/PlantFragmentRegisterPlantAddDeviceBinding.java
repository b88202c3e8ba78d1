/*
 * Gives typed access to the views of the plant_fragment_register_plant_add_device layout,
 * including one included sub-layout exposed as its own nested binding. inflate creates the tree
 * and passes its root to bind. bind looks up 14 child IDs in a fixed order, wraps the included
 * layout via PlantLayoutRegisterPlantOwnerBinding.bind, then calls the private constructor with
 * all the results. If any lookup returns null, no binding is built and bind throws with the name
 * of the first missing ID.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantFragmentRegisterPlantAddDeviceBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSn;

  @NonNull
  public final AppCompatImageView ivRemoveModule;

  @NonNull
  public final AppCompatImageView ivScan;

  /**
   * The IDs for layoutMonitor and plantAppcompattextview are written in camel case in bind, for
   * example R.id.layoutMonitor, so these field names match their IDs exactly as they stand.
   */
  @NonNull
  public final CardView layoutMonitor;

  /**
   * Holds a binding object, not a view. It is built in bind from the view found under
   * R.id.layout_plant_owner.
   */
  @NonNull
  public final PlantLayoutRegisterPlantOwnerBinding layoutPlantOwner;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final AppCompatTextView plantAppcompattextview;

  /**
   * rvDevice and rvDevice2 are separate RecyclerViews with distinct IDs. Each is looked up on its
   * own, and bind treats both as required.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvDevice2;

  @NonNull
  public final AppCompatTextView tvDeviceSnTip;

  @NonNull
  public final AppCompatTextView tvModuleSn;

  @NonNull
  public final AppCompatTextView tvModuleTip;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvSnTips;

  /**
   * Called only from bind. It stores the references, including the nested binding, and does no
   * lookups or checks of its own.
   */
  private PlantFragmentRegisterPlantAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSn, @NonNull AppCompatImageView ivRemoveModule,
      @NonNull AppCompatImageView ivScan, @NonNull CardView layoutMonitor,
      @NonNull PlantLayoutRegisterPlantOwnerBinding layoutPlantOwner,
      @NonNull NestedScrollView nsvContent,
      @NonNull AppCompatTextView plantAppcompattextview, @NonNull RecyclerView rvDevice,
      @NonNull RecyclerView rvDevice2, @NonNull AppCompatTextView tvDeviceSnTip,
      @NonNull AppCompatTextView tvModuleSn, @NonNull AppCompatTextView tvModuleTip,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvSnTips) {
    this.rootView = rootView;
    this.etSn = etSn;
    this.ivRemoveModule = ivRemoveModule;
    this.ivScan = ivScan;
    this.layoutMonitor = layoutMonitor;
    this.layoutPlantOwner = layoutPlantOwner;
    this.nsvContent = nsvContent;
    this.plantAppcompattextview = plantAppcompattextview;
    this.rvDevice = rvDevice;
    this.rvDevice2 = rvDevice2;
    this.tvDeviceSnTip = tvDeviceSnTip;
    this.tvModuleSn = tvModuleSn;
    this.tvModuleTip = tvModuleTip;
    this.tvNext = tvNext;
    this.tvSnTips = tvSnTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantFragmentRegisterPlantAddDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentRegisterPlantAddDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the returned view is the layout root, which bind must
    // receive. A parent, if given, only provides layout params. Attaching happens below via
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_fragment_register_plant_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantFragmentRegisterPlantAddDeviceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path after the block always knows which ID failed.
    int id;
    missingId: {
      id = R.id.et_sn;
      // Lookups run in the order written and stop at the first null. With both et_sn and tv_next
      // missing, only et_sn is named in the exception.
      AppCompatEditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.iv_remove_module;
      AppCompatImageView ivRemoveModule = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveModule == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layoutMonitor;
      CardView layoutMonitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonitor == null) {
        break missingId;
      }

      id = R.id.layout_plant_owner;
      // Found as a plain View because only the nested binding needs its real type. The null check
      // is still done here, before the nested bind runs.
      View layoutPlantOwner = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantOwner == null) {
        break missingId;
      }
      // The nested bind runs before nsv_content and the later IDs are checked. Any failure it
      // raises therefore surfaces ahead of a missing view further down this list.
      PlantLayoutRegisterPlantOwnerBinding binding_layoutPlantOwner = PlantLayoutRegisterPlantOwnerBinding.bind(layoutPlantOwner);

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.plantAppcompattextview;
      AppCompatTextView plantAppcompattextview = ViewBindings.findChildViewById(rootView, id);
      if (plantAppcompattextview == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.rv_device2;
      RecyclerView rvDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice2 == null) {
        break missingId;
      }

      id = R.id.tv_device_sn_tip;
      AppCompatTextView tvDeviceSnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSnTip == null) {
        break missingId;
      }

      id = R.id.tv_module_sn;
      AppCompatTextView tvModuleSn = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSn == null) {
        break missingId;
      }

      id = R.id.tv_module_tip;
      AppCompatTextView tvModuleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_sn_tips;
      AppCompatTextView tvSnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTips == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded and the nested binding was built.
      return new PlantFragmentRegisterPlantAddDeviceBinding((ConstraintLayout) rootView, etSn,
          ivRemoveModule, ivScan, layoutMonitor, binding_layoutPlantOwner, nsvContent,
          plantAppcompattextview, rvDevice, rvDevice2, tvDeviceSnTip, tvModuleSn, tvModuleTip,
          tvNext, tvSnTips);
    }
    // Converts the failing numeric id to its resource name, of the form package:id/et_sn, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
