/*
 * Binds the views of the plant_item_business_device_sub_result layout, two text views under a
 * ConstraintLayout root, to typed fields. The inflate methods inflate the layout and forward the
 * root to bind, which looks up both children and throws naming the first one missing.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemBusinessDeviceSubResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in layoutBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantItemBusinessDeviceSubResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemBusinessDeviceSubResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemBusinessDeviceSubResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.plant_item_business_device_sub_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemBusinessDeviceSubResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root is cast before any lookup, so a root of another type throws ClassCastException
    // before tv_status or tv_title is searched. id is assigned before each break can happen.
    missingId: {
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlantItemBusinessDeviceSubResultBinding((ConstraintLayout) rootView, layoutBg,
          tvStatus, tvTitle);
    }
    // If tv_status is missing, the break comes before tv_title is tried, and the message names
    // tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
