/*
 * Binds the plant_item_ecology_device_result layout, a ConstraintLayout root holding two nested
 * ConstraintLayouts, an image view, a RecyclerView and three text views, to typed fields. The root
 * is also exposed as layoutBg. Both inflate overloads end in bind, which checks seven child ids in
 * a fixed order and constructs the binding only when all exist. A missing child raises a
 * NullPointerException whose message names that id, so callers never receive a binding with null
 * fields.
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

public final class PlantItemEcologyDeviceResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * Same object as getRoot's result. It is taken from rootView by cast, so it can never be the
   * cause of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * This class sets no adapter or layout manager on the list; it only exposes the view.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvGenMode;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantItemEcologyDeviceResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStatus, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivNext, @NonNull ConstraintLayout layoutBg,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvGenMode,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clStatus = clStatus;
    this.clTitle = clTitle;
    this.ivNext = ivNext;
    this.layoutBg = layoutBg;
    this.rvContent = rvContent;
    this.tvGenMode = tvGenMode;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemEcologyDeviceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemEcologyDeviceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root. The root is added with addView only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.plant_item_ecology_device_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemEcologyDeviceResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The cast sits between lookups. If cl_status, cl_title and iv_next are found but the root
      // is not a ConstraintLayout, this line throws ClassCastException before rv_content is
      // checked.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_gen_mode;
      AppCompatTextView tvGenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvGenMode == null) {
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

      return new PlantItemEcologyDeviceResultBinding((ConstraintLayout) rootView, clStatus, clTitle,
          ivNext, layoutBg, rvContent, tvGenMode, tvStatus, tvTitle);
    }
    // With rv_content absent, the lookups for tv_gen_mode, tv_status and tv_title never run, and
    // id still equals R.id.rv_content when its name is fetched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
