/*
 * Gives typed access to the views of the plant_item_cloud_check_device layout. inflate creates the
 * tree and bind fills the fields: it runs eight id lookups under the root, stops at the first one
 * that returns null, and otherwise hands every view to the private constructor. The root doubles
 * as layoutBg and as the value of getRoot.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemCloudCheckDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRight;

  /**
   * Typed as ConstraintLayout and looked up under that type in bind, so the view with id fl_right
   * must be a ConstraintLayout or the assignment there throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flRight;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * The root itself, cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvErrorNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Only bind calls this, after checking each view for null; no checks are repeated here.
   */
  private PlantItemCloudCheckDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRight, @NonNull ConstraintLayout flRight,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivLoading,
      @NonNull AppCompatImageView ivStatus, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvErrorNum, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.clRight = clRight;
    this.flRight = flRight;
    this.ivIcon = ivIcon;
    this.ivLoading = ivLoading;
    this.ivStatus = ivStatus;
    this.layoutBg = layoutBg;
    this.tvErrorNum = tvErrorNum;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemCloudCheckDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemCloudCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only informs layout params, and addView
    // below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_item_cloud_check_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemCloudCheckDeviceBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so a break leaves the id of the first view not found,
    // e.g. iv_loading when iv_icon exists but iv_loading does not.
    int id;
    missingId: {
      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.fl_right;
      ConstraintLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Root cast placed after five lookups: a missing child among those five is reported before a
      // wrong root type would throw ClassCastException.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_error_num;
      AppCompatTextView tvErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new PlantItemCloudCheckDeviceBinding((ConstraintLayout) rootView, clRight, flRight,
          ivIcon, ivLoading, ivStatus, layoutBg, tvErrorNum, tvName, tvStatus);
    }
    // Maps the saved id to its package:id/entry name for the message, e.g. one ending in
    // id/tv_error_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
