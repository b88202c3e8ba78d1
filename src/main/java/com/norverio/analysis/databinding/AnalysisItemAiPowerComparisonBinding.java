/*
 * Binds a LinearLayout-rooted layout of nine direct children: an image, a MyLineChart, a
 * RecyclerView and six TextViews. It has no nested bindings, so every field is a plain view found
 * under the root. Both inflate paths end in bind, which searches the ids in a fixed order. bind
 * either returns a fully populated object or throws a NullPointerException for the first id not
 * found. The object does nothing after construction beyond handing out these references.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.analysis.R;
import com.norverio.common.widget.mpchart.MyLineChart;

public final class AnalysisItemAiPowerComparisonBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast to reach layout-specific
   * methods.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBigScreen;

  @NonNull
  public final MyLineChart lineChartPower;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvRightUnit;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private and only called from bind after all nine lookups returned non-null.
   */
  private AnalysisItemAiPowerComparisonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBigScreen, @NonNull MyLineChart lineChartPower, @NonNull RecyclerView rvInfo, @NonNull TextView tvChartName, @NonNull TextView tvEndTime, @NonNull TextView tvLeftUnit, @NonNull TextView tvRightUnit, @NonNull TextView tvStartTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBigScreen = ivBigScreen;
    this.lineChartPower = lineChartPower;
    this.rvInfo = rvInfo;
    this.tvChartName = tvChartName;
    this.tvEndTime = tvEndTime;
    this.tvLeftUnit = tvLeftUnit;
    this.tvRightUnit = tvRightUnit;
    this.tvStartTime = tvStartTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemAiPowerComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no container-derived layout params until added.
    return inflate(inflater, null, false);
  }

  /**
   * Expects a non-null parent when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static AnalysisItemAiPowerComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout attributes resolve
    // against that parent; the addView below does any attaching.
    View root = inflater.inflate(R.layout.analysis_item_ai_power_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Visits the ids in a fixed order; only the first missing one is reported. For example, with
   * tv_start_time and tv_type both absent, the message names tv_start_time, because the break
   * skips the tv_type lookup.
   */
  @NonNull
  public static AnalysisItemAiPowerComparisonBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it holds the id that returned null.
    int id;
    missingId: {
      id = R.id.iv_big_screen;
      ImageView ivBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBigScreen == null) {
        break missingId;
      }

      id = R.id.line_chart_power;
      // The generic lookup is typed by this variable, so a view of another class under this id
      // fails with ClassCastException rather than null.
      MyLineChart lineChartPower = ViewBindings.findChildViewById(rootView, id);
      if (lineChartPower == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_chart_name;
      TextView tvChartName = ViewBindings.findChildViewById(rootView, id);
      if (tvChartName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_right_unit;
      TextView tvRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRightUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Fails with ClassCastException unless rootView is a LinearLayout.
      return new AnalysisItemAiPowerComparisonBinding((LinearLayout) rootView, ivBigScreen, lineChartPower, rvInfo, tvChartName, tvEndTime, tvLeftUnit, tvRightUnit, tvStartTime, tvType);
    }
    // Only reachable through a break, so id is the missing one; its resource name forms the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
