/*
 * Binds the views of the activity_check_device layout, whose root is a LinearLayout, to typed
 * final fields so callers can reach each child without their own lookups. Callers either call
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree they
 * already hold. bind looks up every required child by resource ID in a fixed order and wraps the
 * three included sub-layouts in their own binding classes. Only after that does it run the private
 * constructor, so an instance never exists with a view missing. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID instead of returning.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivityCheckDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind gets it by
   * casting the view it was given, so a layout whose root is not a LinearLayout fails with
   * ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGridType;

  @NonNull
  public final ConstraintLayout clGridTypeSingle;

  @NonNull
  public final ConstraintLayout clMeterManufacturer;

  /**
   * Included sub-layouts are held as their own binding objects rather than raw views, so the
   * children inside the include are reached through that binding's fields; layoutCtRatioSelect and
   * layoutTitle follow the same pattern.
   */
  @NonNull
  public final LayoutItemOneEditBinding layoutCtRatioEdit;

  @NonNull
  public final LayoutItemOneSelectBinding layoutCtRatioSelect;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlSelectGridType;

  @NonNull
  public final RelativeLayout rlSelectGridTypeSingle;

  @NonNull
  public final RelativeLayout rlSelectMeterManufacturer;

  @NonNull
  public final RelativeLayout rlSelectWiringMode;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDateGridType;

  @NonNull
  public final TextView tvDateWiringMode;

  @NonNull
  public final AppCompatTextView tvDesWiringMode;

  @NonNull
  public final AppCompatTextView tvGridTypeTittle;

  @NonNull
  public final AppCompatTextView tvGridTypeTittleSingle;

  @NonNull
  public final AppCompatTextView tvMeterManufacturerTittle;

  @NonNull
  public final TextView tvSaveGridType;

  @NonNull
  public final TextView tvSaveMeterManufacturer;

  @NonNull
  public final TextView tvSaveWiringMode;

  @NonNull
  public final TextView tvSelectGridType;

  @NonNull
  public final TextView tvSelectGridTypeSingle;

  @NonNull
  public final TextView tvSelectMeterManufacturer;

  @NonNull
  public final TextView tvSelectWiringMode;

  @NonNull
  public final AppCompatTextView tvWiringModeTittle;

  /**
   * Only bind calls this, and only after every argument has been found, which is what lets every
   * field be final and non-null. It does no checks of its own and stores each reference as given.
   */
  private ActivityCheckDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGridType, @NonNull ConstraintLayout clGridTypeSingle,
      @NonNull ConstraintLayout clMeterManufacturer, @NonNull LayoutItemOneEditBinding layoutCtRatioEdit,
      @NonNull LayoutItemOneSelectBinding layoutCtRatioSelect,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RelativeLayout rlSelectGridType,
      @NonNull RelativeLayout rlSelectGridTypeSingle,
      @NonNull RelativeLayout rlSelectMeterManufacturer,
      @NonNull RelativeLayout rlSelectWiringMode, @NonNull RecyclerView rvContent,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDateGridType, @NonNull TextView tvDateWiringMode,
      @NonNull AppCompatTextView tvDesWiringMode, @NonNull AppCompatTextView tvGridTypeTittle,
      @NonNull AppCompatTextView tvGridTypeTittleSingle,
      @NonNull AppCompatTextView tvMeterManufacturerTittle, @NonNull TextView tvSaveGridType,
      @NonNull TextView tvSaveMeterManufacturer, @NonNull TextView tvSaveWiringMode,
      @NonNull TextView tvSelectGridType, @NonNull TextView tvSelectGridTypeSingle,
      @NonNull TextView tvSelectMeterManufacturer, @NonNull TextView tvSelectWiringMode,
      @NonNull AppCompatTextView tvWiringModeTittle) {
    this.rootView = rootView;
    this.clGridType = clGridType;
    this.clGridTypeSingle = clGridTypeSingle;
    this.clMeterManufacturer = clMeterManufacturer;
    this.layoutCtRatioEdit = layoutCtRatioEdit;
    this.layoutCtRatioSelect = layoutCtRatioSelect;
    this.layoutTitle = layoutTitle;
    this.rlSelectGridType = rlSelectGridType;
    this.rlSelectGridTypeSingle = rlSelectGridTypeSingle;
    this.rlSelectMeterManufacturer = rlSelectMeterManufacturer;
    this.rlSelectWiringMode = rlSelectWiringMode;
    this.rvContent = rvContent;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDateGridType = tvDateGridType;
    this.tvDateWiringMode = tvDateWiringMode;
    this.tvDesWiringMode = tvDesWiringMode;
    this.tvGridTypeTittle = tvGridTypeTittle;
    this.tvGridTypeTittleSingle = tvGridTypeTittleSingle;
    this.tvMeterManufacturerTittle = tvMeterManufacturerTittle;
    this.tvSaveGridType = tvSaveGridType;
    this.tvSaveMeterManufacturer = tvSaveMeterManufacturer;
    this.tvSaveWiringMode = tvSaveWiringMode;
    this.tvSelectGridType = tvSelectGridType;
    this.tvSelectGridTypeSingle = tvSelectGridTypeSingle;
    this.tvSelectMeterManufacturer = tvSelectMeterManufacturer;
    this.tvSelectWiringMode = tvSelectWiringMode;
    this.tvWiringModeTittle = tvWiringModeTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, so repeated calls give the same
    // instance.
    return rootView;
  }

  @NonNull
  public static ActivityCheckDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the root's layout_
    // attributes get no parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted, so the call returns
    // the layout's own root rather than the parent. Passing parent still lets the inflater build
    // layout parameters for that root from the parent's type.
    View root = inflater.inflate(R.layout.activity_check_device, parent, false);
    // Attaching is done by hand afterwards. When attachToParent is true, parent must be non-null,
    // otherwise addView throws a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so inflate fails in the same way as bind when the inflated layout
    // lacks a required ID.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckDeviceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step sets it before searching, so when a break
    // leaves the block, id names exactly the view that was not found.
    int id;
    // Labeled block used as an early exit: any null result breaks out to the error path after the
    // block, and the block finishes normally only through the return at its end. Lookups run in a
    // fixed order, so when several views are absent only the first one in this order is reported.
    missingId: {
      id = R.id.cl_grid_type;
      // findChildViewById searches below rootView and returns null when no view has the ID. The
      // result is assigned through a generic type, so a view with this ID but a different class
      // causes a ClassCastException here rather than a missing-ID error.
      ConstraintLayout clGridType = ViewBindings.findChildViewById(rootView, id);
      if (clGridType == null) {
        break missingId;
      }

      id = R.id.cl_grid_type_single;
      ConstraintLayout clGridTypeSingle = ViewBindings.findChildViewById(rootView, id);
      if (clGridTypeSingle == null) {
        break missingId;
      }

      id = R.id.cl_meter_manufacturer;
      ConstraintLayout clMeterManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (clMeterManufacturer == null) {
        break missingId;
      }

      id = R.id.layout_ct_ratio_edit;
      // Included layouts are first found as plain View and then handed to their own binding's
      // bind, which resolves the children inside that include; any checks on those inner children
      // happen within that call.
      View layoutCtRatioEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCtRatioEdit == null) {
        break missingId;
      }
      LayoutItemOneEditBinding binding_layoutCtRatioEdit = LayoutItemOneEditBinding.bind(layoutCtRatioEdit);

      id = R.id.layout_ct_ratio_select;
      View layoutCtRatioSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCtRatioSelect == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutCtRatioSelect = LayoutItemOneSelectBinding.bind(layoutCtRatioSelect);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rl_select_grid_type;
      RelativeLayout rlSelectGridType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectGridType == null) {
        break missingId;
      }

      id = R.id.rl_select_grid_type_single;
      RelativeLayout rlSelectGridTypeSingle = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectGridTypeSingle == null) {
        break missingId;
      }

      id = R.id.rl_select_meter_manufacturer;
      RelativeLayout rlSelectMeterManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectMeterManufacturer == null) {
        break missingId;
      }

      id = R.id.rl_select_wiring_mode;
      RelativeLayout rlSelectWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectWiringMode == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_grid_type;
      TextView tvDateGridType = ViewBindings.findChildViewById(rootView, id);
      if (tvDateGridType == null) {
        break missingId;
      }

      id = R.id.tv_date_wiring_mode;
      TextView tvDateWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDateWiringMode == null) {
        break missingId;
      }

      id = R.id.tv_des_wiring_mode;
      AppCompatTextView tvDesWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDesWiringMode == null) {
        break missingId;
      }

      id = R.id.tv_grid_type_tittle;
      AppCompatTextView tvGridTypeTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvGridTypeTittle == null) {
        break missingId;
      }

      id = R.id.tv_grid_type_tittle_single;
      AppCompatTextView tvGridTypeTittleSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvGridTypeTittleSingle == null) {
        break missingId;
      }

      id = R.id.tv_meter_manufacturer_tittle;
      AppCompatTextView tvMeterManufacturerTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterManufacturerTittle == null) {
        break missingId;
      }

      id = R.id.tv_save_grid_type;
      TextView tvSaveGridType = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveGridType == null) {
        break missingId;
      }

      id = R.id.tv_save_meter_manufacturer;
      TextView tvSaveMeterManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMeterManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_save_wiring_mode;
      TextView tvSaveWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWiringMode == null) {
        break missingId;
      }

      id = R.id.tv_select_grid_type;
      TextView tvSelectGridType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGridType == null) {
        break missingId;
      }

      id = R.id.tv_select_grid_type_single;
      TextView tvSelectGridTypeSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGridTypeSingle == null) {
        break missingId;
      }

      id = R.id.tv_select_meter_manufacturer;
      TextView tvSelectMeterManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMeterManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_select_wiring_mode;
      TextView tvSelectWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWiringMode == null) {
        break missingId;
      }

      id = R.id.tv_wiring_mode_tittle;
      AppCompatTextView tvWiringModeTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvWiringModeTittle == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The cast of rootView to LinearLayout is the
      // last step, so a wrong root type is reported only when every child was found.
      return new ActivityCheckDeviceBinding((LinearLayout) rootView, clGridType, clGridTypeSingle,
          clMeterManufacturer, binding_layoutCtRatioEdit, binding_layoutCtRatioSelect,
          binding_layoutTitle, rlSelectGridType, rlSelectGridTypeSingle, rlSelectMeterManufacturer,
          rlSelectWiringMode, rvContent, scrollView, swipeRefreshLayout, tvDateGridType,
          tvDateWiringMode, tvDesWiringMode, tvGridTypeTittle, tvGridTypeTittleSingle,
          tvMeterManufacturerTittle, tvSaveGridType, tvSaveMeterManufacturer, tvSaveWiringMode,
          tvSelectGridType, tvSelectGridTypeSingle, tvSelectMeterManufacturer, tvSelectWiringMode,
          tvWiringModeTittle);
    }
    // Converts the numeric ID left in id into its resource name, of the form package:id/entry. For
    // example, if cl_grid_type is found but cl_grid_type_single is not, id still holds
    // R.id.cl_grid_type_single and the message ends in id/cl_grid_type_single.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller of bind or inflate gets no partial binding. If inflate already attached the root
    // to a parent, the root stays attached even though the exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
