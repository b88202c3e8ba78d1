/*
 * Maps the plant_activity_warranty_query layout onto thirteen typed child views plus its
 * LinearLayout root. inflate creates the tree and delegates to bind, which looks the ids up one by
 * one in the order the fields are declared, wraps the title bar in a CommonTitleBarBinding and
 * only then calls the private constructor. One absent view is enough to abort the whole bind with
 * a NullPointerException that names it, so a binding never holds a partial set of views. Fields
 * are final and tied to a single inflated tree.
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
 * Holds the views of plant_activity_warranty_query.
 */
public final class PlantActivityWarrantyQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatImageView ivScan;

  /**
   * Looked up on its own rather than through tvScreen or ivScreen; bind searches for each id under
   * the root, so how these three views nest does not affect the lookup.
   */
  @NonNull
  public final LinearLayout layoutScreen;

  @NonNull
  public final AppCompatTextView tvScreen;

  @NonNull
  public final AppCompatImageView ivScreen;

  @NonNull
  public final LinearLayout layoutWarrantyStatus;

  @NonNull
  public final AppCompatTextView tvWarrantyStatus;

  @NonNull
  public final AppCompatImageView ivWarrantyStatus;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvInfo;

  /**
   * Typed as plain View, so any view class with the view_info_mask id satisfies bind; callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewInfoMask;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup succeeded
   * and so never passes null.
   */
  private PlantActivityWarrantyQueryBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvSearch, @NonNull AppCompatImageView ivScan, @NonNull LinearLayout layoutScreen, @NonNull AppCompatTextView tvScreen, @NonNull AppCompatImageView ivScreen, @NonNull LinearLayout layoutWarrantyStatus, @NonNull AppCompatTextView tvWarrantyStatus, @NonNull AppCompatImageView ivWarrantyStatus, @NonNull LinearStateLayout layoutStatus, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView rvInfo, @NonNull View viewInfoMask) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvSearch = tvSearch;
    this.ivScan = ivScan;
    this.layoutScreen = layoutScreen;
    this.tvScreen = tvScreen;
    this.ivScreen = ivScreen;
    this.layoutWarrantyStatus = layoutWarrantyStatus;
    this.tvWarrantyStatus = tvWarrantyStatus;
    this.ivWarrantyStatus = ivWarrantyStatus;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvInfo = rvInfo;
    this.viewInfoMask = viewInfoMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityWarrantyQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the root gets no container layout params and the
    // caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityWarrantyQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so addView below is the one place the
    // root joins parent; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.plant_activity_warranty_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityWarrantyQueryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first view not found, since the later assignments never run; for
    // example, if tv_screen and rv_info were both absent, the exit at tv_screen means only
    // tv_screen is reported.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the title bar binding surfaces
      // before any check on tv_search.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_screen;
      LinearLayout layoutScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreen == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      AppCompatTextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      AppCompatImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.layout_warranty_status;
      LinearLayout layoutWarrantyStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantyStatus == null) {
        break missingId;
      }

      id = R.id.tv_warranty_status;
      AppCompatTextView tvWarrantyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyStatus == null) {
        break missingId;
      }

      id = R.id.iv_warranty_status;
      AppCompatImageView ivWarrantyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWarrantyStatus == null) {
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

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.view_info_mask;
      View viewInfoMask = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoMask == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast still fails with
      // ClassCastException if the root is not a LinearLayout.
      return new PlantActivityWarrantyQueryBinding((LinearLayout) rootView, binding_layoutTitle, tvSearch, ivScan, layoutScreen, tvScreen, ivScreen, layoutWarrantyStatus, tvWarrantyStatus, ivWarrantyStatus, layoutStatus, smartRefreshLayout, rvInfo, viewInfoMask);
    }
    // Turns the raw int id into its package:type/entry resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
