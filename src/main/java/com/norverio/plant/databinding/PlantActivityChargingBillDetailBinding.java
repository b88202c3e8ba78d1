/*
 * Holds typed references to the views of the plant_activity_charging_bill_detail layout, whose
 * root is a LinearLayout. Both inflate methods end in bind. bind looks up the title include, a
 * LinearLayout, two RecyclerViews and a NestedScrollView in that order, and throws on the first
 * absent id before the private constructor runs. The title is exposed as a nested
 * CommonTitleBarBinding.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

public final class PlantActivityChargingBillDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView rvBill;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final NestedScrollView svData;

  private PlantActivityChargingBillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llData,
      @NonNull RecyclerView rvBill, @NonNull RecyclerView rvInfo,
      @NonNull NestedScrollView svData) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llData = llData;
    this.rvBill = rvBill;
    this.rvInfo = rvInfo;
    this.svData = svData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityChargingBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityChargingBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so root stays the inflated view
    // given to bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_charging_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityChargingBillDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    // Any break leaves id on the first lookup that failed. For example, if rv_bill is absent, the
    // message names rv_bill, and rv_info and sv_data are not searched.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding before the later lookups run.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rv_bill;
      RecyclerView rvBill = ViewBindings.findChildViewById(rootView, id);
      if (rvBill == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.sv_data;
      NestedScrollView svData = ViewBindings.findChildViewById(rootView, id);
      if (svData == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed. A root of another type
      // throws ClassCastException.
      return new PlantActivityChargingBillDetailBinding((LinearLayout) rootView,
          binding_layoutTitle, llData, rvBill, rvInfo, svData);
    }
    // Using the resource name rather than the raw int makes the failing view identifiable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
