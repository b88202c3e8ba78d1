/*
 * Binds the views of the plant_item_business_cloud_check_device layout to typed fields. The two
 * inflate methods inflate that layout and hand the root to bind, which callers may also use on an
 * existing root. bind searches for eight children in a fixed order and throws on the first one
 * absent; the ninth view, layoutBg, is the root cast to ConstraintLayout.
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

public final class PlantItemBusinessCloudCheckDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to layoutBg, so changes made through either reference affect
   * the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ConstraintLayout flRight;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvErrorNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Only bind calls this, after each child lookup has succeeded, so no field is ever null.
   */
  private PlantItemBusinessCloudCheckDeviceBinding(@NonNull ConstraintLayout rootView,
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
  public static PlantItemBusinessCloudCheckDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemBusinessCloudCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while addView below decides
    // attachment; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.plant_item_business_cloud_check_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemBusinessCloudCheckDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in declaration order and break at the first null, leaving id set to that
    // view's id. If cl_right and fl_right are found but iv_icon is not, the exception names
    // iv_icon, and the later views are never searched.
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

      // layoutBg needs no lookup because it is the root; a root of any other type throws
      // ClassCastException at this cast.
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

      return new PlantItemBusinessCloudCheckDeviceBinding((ConstraintLayout) rootView, clRight,
          flRight, ivIcon, ivLoading, ivStatus, layoutBg, tvErrorNum, tvName, tvStatus);
    }
    // Converts the id that caused the break into its resource name so the message identifies which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
