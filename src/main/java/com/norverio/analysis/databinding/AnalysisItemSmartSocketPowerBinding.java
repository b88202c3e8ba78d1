/*
 * Wraps the smart-socket power item layout: a MyLineChart with left and right unit labels, a
 * RecyclerView, a chart title, an ImageView and two included layouts. The two includes are wrapped
 * in CommonViewDateChooseBinding and CommonViewTimeRangeSeekBinding. Both inflate overloads end in
 * bind, which checks eight ids in a fixed order and binds each include as soon as it is found.
 * bind throws a NullPointerException naming the first absent id, so a returned binding has no null
 * field.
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
import com.norverio.common.databinding.CommonViewDateChooseBinding;
import com.norverio.common.databinding.CommonViewTimeRangeSeekBinding;
import com.norverio.common.widget.mpchart.MyLineChart;

public final class AnalysisItemSmartSocketPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBigScreen;

  @NonNull
  public final CommonViewDateChooseBinding layoutDate;

  /**
   * Nested binding for the included range layout; its inner views are reached through this object
   * rather than from the root.
   */
  @NonNull
  public final CommonViewTimeRangeSeekBinding layoutRange;

  @NonNull
  public final MyLineChart lineChartPower;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvRightUnit;

  /**
   * Reached only from bind after all eight lookups have succeeded, so no argument can be null.
   */
  private AnalysisItemSmartSocketPowerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBigScreen, @NonNull CommonViewDateChooseBinding layoutDate,
      @NonNull CommonViewTimeRangeSeekBinding layoutRange, @NonNull MyLineChart lineChartPower,
      @NonNull RecyclerView rvInfo, @NonNull TextView tvChartName, @NonNull TextView tvLeftUnit,
      @NonNull TextView tvRightUnit) {
    this.rootView = rootView;
    this.ivBigScreen = ivBigScreen;
    this.layoutDate = layoutDate;
    this.layoutRange = layoutRange;
    this.lineChartPower = lineChartPower;
    this.rvInfo = rvInfo;
    this.tvChartName = tvChartName;
    this.tvLeftUnit = tvLeftUnit;
    this.tvRightUnit = tvRightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemSmartSocketPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisItemSmartSocketPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind gets the inflated root instead of the parent that
    // inflate returns when attaching.
    View root = inflater.inflate(R.layout.analysis_item_smart_socket_power, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisItemSmartSocketPowerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order, and the first absent id ends the block. For example, if
      // line_chart_power and tv_right_unit are both absent, only line_chart_power is reported.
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
      // The date include is bound before layout_range is even looked up, so a view missing inside
      // the date layout throws first.
      CommonViewDateChooseBinding binding_layoutDate = CommonViewDateChooseBinding.bind(layoutDate);

      id = R.id.layout_range;
      View layoutRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutRange == null) {
        break missingId;
      }
      // Binding the range include here can throw from inside CommonViewTimeRangeSeekBinding.bind
      // before the chart and text views are checked.
      CommonViewTimeRangeSeekBinding binding_layoutRange = CommonViewTimeRangeSeekBinding.bind(layoutRange);

      id = R.id.line_chart_power;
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

      return new AnalysisItemSmartSocketPowerBinding((LinearLayout) rootView, ivBigScreen,
          binding_layoutDate, binding_layoutRange, lineChartPower, rvInfo, tvChartName, tvLeftUnit,
          tvRightUnit);
    }
    // Converts the id to its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
