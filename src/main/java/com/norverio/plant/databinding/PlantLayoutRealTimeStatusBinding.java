/*
 * Binds plant_layout_real_time_status, a LinearLayout root with a status image view, a status text
 * view and the rv_status RecyclerView. Both inflate overloads pass the inflated root to bind,
 * which resolves all three children by id. If any child is missing, bind throws before the private
 * constructor runs.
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

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_real_time_status.
 */
public final class PlantLayoutRealTimeStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final RecyclerView rvStatus;

  private PlantLayoutRealTimeStatusBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvStatus, @NonNull RecyclerView rvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.rvStatus = rvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutRealTimeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout parameters during inflation. The root is added to it through addView only
   * when attachToParent is true, so parent must be non-null then.
   */
  @NonNull
  public static PlantLayoutRealTimeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_layout_real_time_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutRealTimeStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.iv_status and R.id.tv_status are also looked up by PlantLayoutItemStatusBinding.
      // findChildViewById searches only below the root it is given, so each binding finds the
      // views inside its own layout.
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // If only rv_status is missing, the two earlier lookups succeed, id is R.id.rv_status at the
      // break, and the message names rv_status.
      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      return new PlantLayoutRealTimeStatusBinding((LinearLayout) rootView, ivStatus, tvStatus, rvStatus);
    }
    // The id name comes from getResourceName on the root's resources, so the message names the
    // failed view rather than printing the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
