/*
 * Binds the plant_dialog_generate_report layout to a LinearLayout-rooted binding with two image
 * views and two text views. inflate creates the tree, and bind resolves iv_loading, iv_success,
 * tv_des and tv_done in that order, throwing a NullPointerException with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_dialog_generate_report.
 */
public final class PlantDialogGenerateReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  /**
   * ivLoading and ivSuccess are both required, so the layout must contain both at once; bind sets
   * no visibility on either.
   */
  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvDone;

  private PlantDialogGenerateReportBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivLoading, @NonNull AppCompatImageView ivSuccess, @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvDone) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivSuccess = ivSuccess;
    this.tvDes = tvDes;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogGenerateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching; the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogGenerateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below does that and throws when parent is
    // null but attachToParent is true.
    View root = inflater.inflate(R.layout.plant_dialog_generate_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogGenerateReportBinding bind(@NonNull View rootView) {
    int id;
    // If iv_success and tv_done were both absent, the break at iv_success fixes id there and
    // tv_done is never checked.
    missingId: {
      id = R.id.iv_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_success;
      AppCompatImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_done;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new PlantDialogGenerateReportBinding((LinearLayout) rootView, ivLoading, ivSuccess, tvDes, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
