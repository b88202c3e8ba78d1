/*
 * Holds typed references to the views of the battery tab fragment layout, so callers reach them
 * without their own findViewById calls. An instance comes from inflate, which inflates the layout
 * and hands the root to bind, or from bind on a root inflated elsewhere. bind checks that every
 * required view is present, then passes them to the private constructor, so a returned binding has
 * no null field. The search and tab areas are included layouts, so they are exposed as their own
 * binding objects rather than as raw views.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;
import com.norverio.common.databinding.CommonLayoutPlantTabSearchBinding;
import com.norverio.common.databinding.CommonLayoutStatusTabBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BatteryFragmentTabBatteryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivScreen;

  @NonNull
  public final AppCompatImageView ivScreenType;

  @NonNull
  public final ConstraintLayout layoutScreen;

  @NonNull
  public final ConstraintLayout layoutScreenType;

  /**
   * Built by the included layout's own bind, which can itself throw for a view missing inside that
   * include.
   */
  @NonNull
  public final CommonLayoutPlantTabSearchBinding layoutSearch;

  @NonNull
  public final CommonLayoutStatusTabBinding layoutTab;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvScreenType;

  @NonNull
  public final View viewInfoMask;

  private BatteryFragmentTabBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivScreen, @NonNull AppCompatImageView ivScreenType,
      @NonNull ConstraintLayout layoutScreen, @NonNull ConstraintLayout layoutScreenType,
      @NonNull CommonLayoutPlantTabSearchBinding layoutSearch,
      @NonNull CommonLayoutStatusTabBinding layoutTab, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvScreenType,
      @NonNull View viewInfoMask) {
    this.rootView = rootView;
    this.ivScreen = ivScreen;
    this.ivScreenType = ivScreenType;
    this.layoutScreen = layoutScreen;
    this.layoutScreenType = layoutScreenType;
    this.layoutSearch = layoutSearch;
    this.layoutTab = layoutTab;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvScreenType = tvScreenType;
    this.viewInfoMask = viewInfoMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryFragmentTabBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryFragmentTabBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because the next lines do that; the parent is still
    // passed so layout params can be derived from it. If attachToParent is true, parent must not
    // be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.battery_fragment_tab_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryFragmentTabBatteryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The first lookup that returns null breaks out of this block with id still holding that
    // view's id, skipping the constructor; lookups run in field order, so when several views are
    // missing only the first is reported.
    missingId: {
      id = R.id.iv_screen;
      // findChildViewById searches the root's descendants, so a view whose id matches only the
      // root itself is not found.
      AppCompatImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_screen_type;
      AppCompatImageView ivScreenType = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenType == null) {
        break missingId;
      }

      id = R.id.layout_screen;
      ConstraintLayout layoutScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreen == null) {
        break missingId;
      }

      id = R.id.layout_screen_type;
      ConstraintLayout layoutScreenType = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenType == null) {
        break missingId;
      }

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      CommonLayoutPlantTabSearchBinding binding_layoutSearch = CommonLayoutPlantTabSearchBinding.bind(layoutSearch);

      id = R.id.layout_tab;
      View layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }
      CommonLayoutStatusTabBinding binding_layoutTab = CommonLayoutStatusTabBinding.bind(layoutTab);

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

      id = R.id.tv_screen_type;
      AppCompatTextView tvScreenType = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenType == null) {
        break missingId;
      }

      id = R.id.view_info_mask;
      View viewInfoMask = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoMask == null) {
        break missingId;
      }

      return new BatteryFragmentTabBatteryBinding((LinearLayout) rootView, ivScreen, ivScreenType,
          layoutScreen, layoutScreenType, binding_layoutSearch, binding_layoutTab, rvContent,
          smartRefreshLayout, tvScreenType, viewInfoMask);
    }
    // Example: if layout_screen is absent, id is R.id.layout_screen here and the message ends with
    // that view's full resource name in package:id/layout_screen form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
