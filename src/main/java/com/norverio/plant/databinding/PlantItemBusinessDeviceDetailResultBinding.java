/*
 * Binds the views of the plant_item_business_device_detail_result layout, including a title
 * container, an image view, a RecyclerView and two text views, to typed fields. The inflate
 * methods inflate the layout and pass the root to bind, which can also take an existing root. bind
 * resolves five children by id in order and throws on the first one absent. layoutBg is the root
 * itself cast to ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemBusinessDeviceDetailResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in layoutBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantItemBusinessDeviceDetailResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivDown,
      @NonNull ConstraintLayout layoutBg, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivDown = ivDown;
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
  public static PlantItemBusinessDeviceDetailResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemBusinessDeviceDetailResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; addView below attaches the view
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.plant_item_business_device_detail_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemBusinessDeviceDetailResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing child. For
    // example, if cl_title and iv_down are found but rv_content is absent, id equals
    // R.id.rv_content and the exception names it.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      // Placed between lookups but does no search; a root of another type throws
      // ClassCastException here, after cl_title and iv_down have already been found.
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

      return new PlantItemBusinessDeviceDetailResultBinding((ConstraintLayout) rootView, clTitle,
          ivDown, layoutBg, rvContent, tvStatus, tvTitle);
    }
    // Reached only by a break; the resource name replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
