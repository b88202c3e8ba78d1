/*
 * Wraps the inflated meter-detail screen, giving typed access to its title bar, two nested info
 * sections, the refresh container and the two text views for model and name. Inflation goes
 * through inflate, which hands the root view to bind; bind looks up the six children in a fixed
 * order and constructs the holder only after all are found. The first child that cannot be found
 * ends the lookup with a NullPointerException carrying its resource name, so later ids in the
 * order are never checked.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivityBlufiMeterDetailLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBlufiMeterDetailInfoLibBinding layoutMeterDetail;

  @NonNull
  public final ViewBlufiMeterLInfoLibBinding layoutMeterL;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMeterModel;

  @NonNull
  public final TextView tvMeterName;

  private ActivityBlufiMeterDetailLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBlufiMeterDetailInfoLibBinding layoutMeterDetail,
      @NonNull ViewBlufiMeterLInfoLibBinding layoutMeterL,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvMeterModel, @NonNull TextView tvMeterName) {
    this.rootView = rootView;
    this.layoutMeterDetail = layoutMeterDetail;
    this.layoutMeterL = layoutMeterL;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMeterModel = tvMeterModel;
    this.tvMeterName = tvMeterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlufiMeterDetailLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlufiMeterDetailLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the addView call below, so the parent only shapes the
    // root's layout params. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_blufi_meter_detail_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlufiMeterDetailLibBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.layout_meter_detail;
      // ViewBindings searches the views below rootView, not rootView itself.
      View layoutMeterDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeterDetail == null) {
        break missingId;
      }
      // Binding the section here means a failure inside it surfaces before layout_meter_l is
      // looked up.
      ViewBlufiMeterDetailInfoLibBinding binding_layoutMeterDetail = ViewBlufiMeterDetailInfoLibBinding.bind(layoutMeterDetail);

      id = R.id.layout_meter_l;
      View layoutMeterL = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeterL == null) {
        break missingId;
      }
      ViewBlufiMeterLInfoLibBinding binding_layoutMeterL = ViewBlufiMeterLInfoLibBinding.bind(layoutMeterL);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_meter_model;
      // The two text views are checked last, in this order; if both are absent, only
      // tv_meter_model is named in the exception.
      TextView tvMeterModel = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterModel == null) {
        break missingId;
      }

      id = R.id.tv_meter_name;
      TextView tvMeterName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityBlufiMeterDetailLibBinding((LinearLayout) rootView,
          binding_layoutMeterDetail, binding_layoutMeterL, binding_layoutTitle, swipeRefreshLayout,
          tvMeterModel, tvMeterName);
    }
    // id still holds the last id tried, which is the missing one, because each step assigns it
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
