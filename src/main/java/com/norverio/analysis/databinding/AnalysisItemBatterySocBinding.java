/*
 * Binds a LinearLayout-rooted layout holding an image, a MyLineChart, two TextViews and two
 * included layouts. The includes are a date chooser and a time-range seek layout, each wrapped in
 * a nested binding. The inflate methods pass the new root to bind. bind finds all six children in
 * order and calls the private constructor. If any lookup returns null, bind throws instead of
 * returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonViewDateChooseBinding;
import com.norverio.common.databinding.CommonViewTimeRangeSeekBinding;
import com.norverio.common.widget.mpchart.MyLineChart;

public final class AnalysisItemBatterySocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBigScreen;

  /**
   * Built in bind from the view under layout_date; the same pattern gives layoutRange from
   * layout_range.
   */
  @NonNull
  public final CommonViewDateChooseBinding layoutDate;

  @NonNull
  public final CommonViewTimeRangeSeekBinding layoutRange;

  @NonNull
  public final MyLineChart lineChartPower;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only entry point, and it passes only views it has found.
   */
  private AnalysisItemBatterySocBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBigScreen, @NonNull CommonViewDateChooseBinding layoutDate, @NonNull CommonViewTimeRangeSeekBinding layoutRange, @NonNull MyLineChart lineChartPower, @NonNull TextView tvChartName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivBigScreen = ivBigScreen;
    this.layoutDate = layoutDate;
    this.layoutRange = layoutRange;
    this.lineChartPower = lineChartPower;
    this.tvChartName = tvChartName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemBatterySocBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless, unattached inflate: the root has default layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static AnalysisItemBatterySocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attach is false lets the root's layout attributes use that parent's
    // params; attaching is done separately.
    View root = inflater.inflate(R.layout.analysis_item_battery_soc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the ids in field order and reports only the first that is missing. For example, if
   * layout_range and tv_unit are both absent, the message names layout_range, and the later
   * lookups never run.
   */
  @NonNull
  public static AnalysisItemBatterySocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_big_screen;
      ImageView ivBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBigScreen == null) {
        break missingId;
      }

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // The nested bind runs right away, so a child missing inside the date layout throws from
      // that bind before layout_range is checked.
      CommonViewDateChooseBinding binding_layoutDate = CommonViewDateChooseBinding.bind(layoutDate);

      id = R.id.layout_range;
      View layoutRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutRange == null) {
        break missingId;
      }
      // Binds the time-range include from its own root view in the same way; it may throw for its
      // own missing children.
      CommonViewTimeRangeSeekBinding binding_layoutRange = CommonViewTimeRangeSeekBinding.bind(layoutRange);

      id = R.id.line_chart_power;
      MyLineChart lineChartPower = ViewBindings.findChildViewById(rootView, id);
      if (lineChartPower == null) {
        break missingId;
      }

      id = R.id.tv_chart_name;
      TextView tvChartName = ViewBindings.findChildViewById(rootView, id);
      if (tvChartName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new AnalysisItemBatterySocBinding((LinearLayout) rootView, ivBigScreen, binding_layoutDate, binding_layoutRange, lineChartPower, tvChartName, tvUnit);
    }
    // Runs only after a break, so id is the missing child; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
