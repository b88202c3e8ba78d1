/*
 * Typed references to the analysis_item_peak_power_point layout: a LinearLayout root containing an
 * inner LinearLayout and name and value texts. inflate creates the tree and calls bind, which
 * finds the three children in order and throws on the first one missing.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.analysis.R;

public final class AnalysisItemPeakPowerPointBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is cast in bind, not searched; layoutContent is a separate
   * child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvValue;

  private AnalysisItemPeakPowerPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemPeakPowerPointBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisItemPeakPowerPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so bind gets this layout's root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.analysis_item_peak_power_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisItemPeakPowerPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it at the missing view's ID.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AnalysisItemPeakPowerPointBinding((LinearLayout) rootView, layoutContent, tvName,
          tvValue);
    }
    // Example: without tv_value, id is R.id.tv_value and the message ends with "...:id/tv_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
