/*
 * Gives typed access to the view_item_blufi_charge_work_mode_lib layout: a LinearLayout root with
 * an add icon, an inner LinearLayout, a RecyclerView and four included sub-layouts. inflate loads
 * the layout and hands its root to bind, which finds each child by id in a fixed order. For the
 * four includes, bind passes the found View to the matching nested binding's bind and keeps that
 * nested object instead of the raw View. The private constructor fixes every field, so callers
 * reach the included children through layoutChargeEnergy, layoutChargePower, layoutUseCarTime and
 * layoutWorkMode.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_item_blufi_charge_work_mode_lib.
 */
public final class ViewItemBlufiChargeWorkModeLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * layoutChargeEnergy and layoutChargePower share one binding type, so identical field names
   * inside them point to two separate included copies found under different ids.
   */
  @NonNull
  public final LayoutItemOneEditBinding layoutChargeEnergy;

  @NonNull
  public final LayoutItemOneEditBinding layoutChargePower;

  @NonNull
  public final LinearLayout layoutIntelligent;

  /**
   * Each included sub-layout has its own binding type: one-edit, one-select and one-select-save.
   * Code working with them must use the members of that particular type.
   */
  @NonNull
  public final LayoutItemOneSelectBinding layoutUseCarTime;

  @NonNull
  public final LayoutItemOneSelectSaveBinding layoutWorkMode;

  @NonNull
  public final RecyclerView rvTime;

  private ViewItemBlufiChargeWorkModeLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull LayoutItemOneEditBinding layoutChargeEnergy,
      @NonNull LayoutItemOneEditBinding layoutChargePower, @NonNull LinearLayout layoutIntelligent,
      @NonNull LayoutItemOneSelectBinding layoutUseCarTime,
      @NonNull LayoutItemOneSelectSaveBinding layoutWorkMode, @NonNull RecyclerView rvTime) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layoutChargeEnergy = layoutChargeEnergy;
    this.layoutChargePower = layoutChargePower;
    this.layoutIntelligent = layoutIntelligent;
    this.layoutUseCarTime = layoutUseCarTime;
    this.layoutWorkMode = layoutWorkMode;
    this.rvTime = rvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBlufiChargeWorkModeLibBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, and the
    // returned root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBlufiChargeWorkModeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's own top view, which bind and
    // the LinearLayout cast depend on. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_item_blufi_charge_work_mode_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBlufiChargeWorkModeLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw. id still
    // holds the id whose lookup came back null.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layout_charge_energy;
      View layoutChargeEnergy = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeEnergy == null) {
        break missingId;
      }
      // The nested bind runs as soon as its include is found, before the next id is tried. The
      // binding_ prefix keeps the wrapped object apart from the raw View of the same name.
      LayoutItemOneEditBinding binding_layoutChargeEnergy = LayoutItemOneEditBinding.bind(layoutChargeEnergy);

      id = R.id.layout_charge_power;
      View layoutChargePower = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargePower == null) {
        break missingId;
      }
      LayoutItemOneEditBinding binding_layoutChargePower = LayoutItemOneEditBinding.bind(layoutChargePower);

      id = R.id.layout_intelligent;
      LinearLayout layoutIntelligent = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligent == null) {
        break missingId;
      }

      id = R.id.layout_use_car_time;
      View layoutUseCarTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseCarTime == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutUseCarTime = LayoutItemOneSelectBinding.bind(layoutUseCarTime);

      id = R.id.layout_work_mode;
      View layoutWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkMode == null) {
        break missingId;
      }
      LayoutItemOneSelectSaveBinding binding_layoutWorkMode = LayoutItemOneSelectSaveBinding.bind(layoutWorkMode);

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      // Only a complete set of lookups reaches this constructor call. The root is cast to
      // LinearLayout, and any other root type throws ClassCastException here.
      return new ViewItemBlufiChargeWorkModeLibBinding((LinearLayout) rootView, ivAdd,
          binding_layoutChargeEnergy, binding_layoutChargePower, layoutIntelligent,
          binding_layoutUseCarTime, binding_layoutWorkMode, rvTime);
    }
    // If, say, rv_time is the missing view, all four nested bindings have already been built, and
    // the message names rv_time through its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
