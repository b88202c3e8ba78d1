/*
 * Wraps the inflated home-management screen layout in typed, non-null references so callers reach
 * its views without repeated lookups. Either inflate overload inflates the layout resource and
 * hands the resulting root to bind. bind resolves every required child, turns each included
 * sub-layout into its own binding object, and passes the results to the private constructor. The
 * instance holds only final references fixed at construction, so a binding stays tied to the one
 * view tree it was built from. Reaching a different tree means inflating or binding again.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private, and every public
 * field is non-null once construction succeeds.
 */
public final class PlantActivityHomeManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlantLayoutHomePlantAuthorizedInfoBinding layoutAuthorInfo;

  @NonNull
  public final PlantLayoutHomePlantInfoBinding layoutCommonInfo1;

  @NonNull
  public final PlantLayoutHomePlantInfo2Binding layoutCommonInfo2;

  @NonNull
  public final PlantLayoutHomePlantDeviceInfoBinding layoutDeviceInfo;

  @NonNull
  public final PlantLayoutHomePlantInstallerInfoBinding layoutInstallerInfo;

  @NonNull
  public final PlantLayoutHomePlantOwnerInfoBinding layoutOwnerInfo;

  @NonNull
  public final LinearStateLayout layoutState;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final PlantLayoutHomePlantVisitorInfoBinding layoutVisitorInfo;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private PlantActivityHomeManagementBinding(@NonNull LinearLayout rootView,
      @NonNull PlantLayoutHomePlantAuthorizedInfoBinding layoutAuthorInfo,
      @NonNull PlantLayoutHomePlantInfoBinding layoutCommonInfo1,
      @NonNull PlantLayoutHomePlantInfo2Binding layoutCommonInfo2,
      @NonNull PlantLayoutHomePlantDeviceInfoBinding layoutDeviceInfo,
      @NonNull PlantLayoutHomePlantInstallerInfoBinding layoutInstallerInfo,
      @NonNull PlantLayoutHomePlantOwnerInfoBinding layoutOwnerInfo,
      @NonNull LinearStateLayout layoutState, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull PlantLayoutHomePlantVisitorInfoBinding layoutVisitorInfo,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutAuthorInfo = layoutAuthorInfo;
    this.layoutCommonInfo1 = layoutCommonInfo1;
    this.layoutCommonInfo2 = layoutCommonInfo2;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutInstallerInfo = layoutInstallerInfo;
    this.layoutOwnerInfo = layoutOwnerInfo;
    this.layoutState = layoutState;
    this.layoutTitle = layoutTitle;
    this.layoutVisitorInfo = layoutVisitorInfo;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityHomeManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container; the caller
    // still has to place it in a hierarchy, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityHomeManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so a given parent only supplies layout parameters;
    // attaching happens separately below, which means passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_home_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent, so a layout edit that drops or renames one of
    // these IDs fails here at runtime rather than at build time.
    return bind(root);
  }

  @NonNull
  public static PlantActivityHomeManagementBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each included layout is bound right after it is found, so a view missing inside it fails
      // in that nested bind before any later top-level ID is checked.
      id = R.id.layout_author_info;
      View layoutAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorInfo == null) {
        break missingId;
      }
      PlantLayoutHomePlantAuthorizedInfoBinding binding_layoutAuthorInfo = PlantLayoutHomePlantAuthorizedInfoBinding.bind(layoutAuthorInfo);

      id = R.id.layout_common_info_1;
      View layoutCommonInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonInfo1 == null) {
        break missingId;
      }
      PlantLayoutHomePlantInfoBinding binding_layoutCommonInfo1 = PlantLayoutHomePlantInfoBinding.bind(layoutCommonInfo1);

      id = R.id.layout_common_info_2;
      View layoutCommonInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonInfo2 == null) {
        break missingId;
      }
      PlantLayoutHomePlantInfo2Binding binding_layoutCommonInfo2 = PlantLayoutHomePlantInfo2Binding.bind(layoutCommonInfo2);

      id = R.id.layout_device_info;
      View layoutDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }
      PlantLayoutHomePlantDeviceInfoBinding binding_layoutDeviceInfo = PlantLayoutHomePlantDeviceInfoBinding.bind(layoutDeviceInfo);

      id = R.id.layout_installer_info;
      View layoutInstallerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallerInfo == null) {
        break missingId;
      }
      PlantLayoutHomePlantInstallerInfoBinding binding_layoutInstallerInfo = PlantLayoutHomePlantInstallerInfoBinding.bind(layoutInstallerInfo);

      id = R.id.layout_owner_info;
      View layoutOwnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwnerInfo == null) {
        break missingId;
      }
      PlantLayoutHomePlantOwnerInfoBinding binding_layoutOwnerInfo = PlantLayoutHomePlantOwnerInfoBinding.bind(layoutOwnerInfo);

      id = R.id.layout_state;
      // The generic findChildViewById result is assigned straight to the widget type, so no
      // explicit cast or nested bind step is needed here.
      LinearStateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.layout_visitor_info;
      View layoutVisitorInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitorInfo == null) {
        break missingId;
      }
      PlantLayoutHomePlantVisitorInfoBinding binding_layoutVisitorInfo = PlantLayoutHomePlantVisitorInfoBinding.bind(layoutVisitorInfo);

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new PlantActivityHomeManagementBinding((LinearLayout) rootView, binding_layoutAuthorInfo,
          binding_layoutCommonInfo1, binding_layoutCommonInfo2, binding_layoutDeviceInfo,
          binding_layoutInstallerInfo, binding_layoutOwnerInfo, layoutState, binding_layoutTitle,
          binding_layoutVisitorInfo, smartRefreshLayout);
    }
    // id still holds the ID that failed, because each step assigns it before searching; for
    // example, if the first five views exist but layout_owner_info does not, the block breaks with
    // id set to R.id.layout_owner_info and the message ends in id/layout_owner_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
