/*
 * Binds the views of the plant_item_business_device_detail_sub_pv_result layout to typed fields: a
 * title container, a RecyclerView and two text views, plus the root as layoutBg. The inflate
 * methods inflate the layout and forward the root to bind. bind looks up four children in order
 * and throws naming the first one that is absent.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemBusinessDeviceDetailSubPvResultBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to layoutBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantItemBusinessDeviceDetailSubPvResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout layoutBg,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.layoutBg = layoutBg;
    this.rvContent = rvContent;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemBusinessDeviceDetailSubPvResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemBusinessDeviceDetailSubPvResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does that only when attachToParent is
    // true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_item_business_device_detail_sub_pv_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemBusinessDeviceDetailSubPvResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and break at the first null, leaving id on that child. If
    // cl_title is found but rv_content is not, the message names rv_content.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The root cast comes right after the first lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before rv_content is searched.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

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

      return new PlantItemBusinessDeviceDetailSubPvResultBinding((ConstraintLayout) rootView, clTitle,
          layoutBg, rvContent, tvStatus, tvTitle);
    }
    // Only reached through a break; id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
