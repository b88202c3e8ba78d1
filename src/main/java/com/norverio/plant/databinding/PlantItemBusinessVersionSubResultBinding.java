/*
 * Binds a version sub-result item to typed fields: its root, used as layoutBg, and three text
 * views under tv_status, tv_tips and tv_title. Both inflate overloads end in bind, which performs
 * the cast and the lookups and throws on the first missing id. As a result, the private
 * constructor only receives views that were found.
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

public final class PlantItemBusinessVersionSubResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantItemBusinessVersionSubResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is built without container layout
   * params.
   */
  @NonNull
  public static PlantItemBusinessVersionSubResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemBusinessVersionSubResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; when attachToParent is true the next step attaches the view
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_item_business_version_sub_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemBusinessVersionSubResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before the first lookup, so a wrong root type surfaces as
      // ClassCastException ahead of any missing-id report.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvStatus, tvTips and tvTitle share one type, so swapping two arguments would still compile
      // and mislabel the views.
      return new PlantItemBusinessVersionSubResultBinding((ConstraintLayout) rootView, layoutBg,
          tvStatus, tvTips, tvTitle);
    }
    // Only the first absent id in the sequence tv_status, tv_tips, tv_title is reported; with
    // tv_tips missing, tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
