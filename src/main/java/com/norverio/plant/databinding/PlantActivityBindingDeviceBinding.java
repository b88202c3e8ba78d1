/*
 * Connects code to the views of the plant_activity_binding_device layout: inflate builds the tree
 * from R.layout.plant_activity_binding_device and passes its root to bind, which finds each
 * required child by ID and hands them all to the private constructor. Callers use inflate for a
 * new tree or bind for one that already exists. Either path throws NullPointerException naming the
 * first missing view, so no instance is ever built with a view absent.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of plant_activity_binding_device.
 */
public final class PlantActivityBindingDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming view to LinearLayout, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built by CommonTitleBarBinding.bind from the view with ID layout_title, not
   * that view itself.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvManager;

  @NonNull
  public final AppCompatTextView tvSyn;

  @NonNull
  public final AppCompatTextView tvUnbind;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Reached only from bind after all eleven lookups succeed, so every field is non-null.
   */
  private PlantActivityBindingDeviceBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvManager, @NonNull AppCompatTextView tvSyn, @NonNull AppCompatTextView tvUnbind, @NonNull LinearStateLayout layoutStatus, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView rvContent, @NonNull LinearLayout llBottom, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.ivIcon = ivIcon;
    this.tvBrand = tvBrand;
    this.tvManager = tvManager;
    this.tvSyn = tvSyn;
    this.tvUnbind = tvUnbind;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvContent = rvContent;
    this.llBottom = llBottom;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than
    // parent; parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.plant_activity_binding_device, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityBindingDeviceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only the return at
    // its end leaves the method normally.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      AppCompatTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_syn;
      AppCompatTextView tvSyn = ViewBindings.findChildViewById(rootView, id);
      if (tvSyn == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      AppCompatTextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PlantActivityBindingDeviceBinding((LinearLayout) rootView, binding_layoutTitle, ivIcon, tvBrand, tvManager, tvSyn, tvUnbind, layoutStatus, smartRefreshLayout, rvContent, llBottom, tvConfirm);
    }
    // Turns the numeric ID into its resource name: if tv_syn is the first view missing, id holds
    // R.id.tv_syn and the message ends in a name of the form package:id/tv_syn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
