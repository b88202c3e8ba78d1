/*
 * Wraps the common_item_curve_analysis layout, whose root is a ShadowLayout holding a line chart,
 * text views, an image view and four included sub-layouts. bind finds each plain child by id. For
 * each included sub-layout it finds the container view and passes it to that layout's own binding
 * class, so the fields layoutDate, layoutParam, layoutRange and layoutSn hold nested bindings
 * rather than views. Searches run in field order and stop at the first missing id with a
 * NullPointerException naming it.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;
import com.norverio.common.widget.mpchart.MyLineChart;
import com.norverio.common.widget.shadow.ShadowLayout;

public final class CommonItemCurveAnalysisBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivBigScreen;

  /**
   * Points to the same object as rootView, so it and getRoot return one view.
   */
  @NonNull
  public final ShadowLayout layoutBg;

  /**
   * A nested binding; its own fields give access to the views inside the included date layout.
   */
  @NonNull
  public final CommonLayoutDateTimeBinding layoutDate;

  @NonNull
  public final CommonLayoutChartParamBinding layoutParam;

  @NonNull
  public final CommonViewTimeRangeSeekBinding layoutRange;

  @NonNull
  public final CommonLayoutSnListBinding layoutSn;

  /**
   * MyLineChart view found under line_chart_power.
   */
  @NonNull
  public final MyLineChart lineChartPower;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvRightUnit;

  @NonNull
  public final AppCompatTextView tvTotalPower;

  private CommonItemCurveAnalysisBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivBigScreen, @NonNull ShadowLayout layoutBg,
      @NonNull CommonLayoutDateTimeBinding layoutDate,
      @NonNull CommonLayoutChartParamBinding layoutParam,
      @NonNull CommonViewTimeRangeSeekBinding layoutRange, @NonNull CommonLayoutSnListBinding layoutSn,
      @NonNull MyLineChart lineChartPower, @NonNull TextView tvChartName,
      @NonNull TextView tvLeftUnit, @NonNull TextView tvRightUnit,
      @NonNull AppCompatTextView tvTotalPower) {
    this.rootView = rootView;
    this.ivBigScreen = ivBigScreen;
    this.layoutBg = layoutBg;
    this.layoutDate = layoutDate;
    this.layoutParam = layoutParam;
    this.layoutRange = layoutRange;
    this.layoutSn = layoutSn;
    this.lineChartPower = lineChartPower;
    this.tvChartName = tvChartName;
    this.tvLeftUnit = tvLeftUnit;
    this.tvRightUnit = tvRightUnit;
    this.tvTotalPower = tvTotalPower;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemCurveAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemCurveAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's ShadowLayout root, which bind
    // expects.
    View root = inflater.inflate(R.layout.common_item_curve_analysis, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemCurveAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.iv_big_screen;
      ImageView ivBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBigScreen == null) {
        break missingId;
      }

      // layoutBg is the root itself, so it comes from a cast rather than a child search; a root
      // that is not a ShadowLayout throws ClassCastException here.
      ShadowLayout layoutBg = (ShadowLayout) rootView;

      id = R.id.layout_date;
      // The included layout is found as a plain View first; a missing container breaks out with id
      // still layout_date.
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // The found container is handed to the nested binding's bind, which builds the typed binding
      // for the views inside it.
      CommonLayoutDateTimeBinding binding_layoutDate = CommonLayoutDateTimeBinding.bind(layoutDate);

      id = R.id.layout_param;
      View layoutParam = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam == null) {
        break missingId;
      }
      CommonLayoutChartParamBinding binding_layoutParam = CommonLayoutChartParamBinding.bind(layoutParam);

      id = R.id.layout_range;
      View layoutRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutRange == null) {
        break missingId;
      }
      // Same pattern as above: layout_range is found, then bound by its own binding class before
      // the search moves on.
      CommonViewTimeRangeSeekBinding binding_layoutRange = CommonViewTimeRangeSeekBinding.bind(layoutRange);

      id = R.id.layout_sn;
      View layoutSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSn == null) {
        break missingId;
      }
      CommonLayoutSnListBinding binding_layoutSn = CommonLayoutSnListBinding.bind(layoutSn);

      // Plain child searches resume here, in the order the fields are declared.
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

      id = R.id.tv_total_power;
      AppCompatTextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      // The nested bindings, not the container views, go into the fields.
      return new CommonItemCurveAnalysisBinding((ShadowLayout) rootView, ivBigScreen, layoutBg,
          binding_layoutDate, binding_layoutParam, binding_layoutRange, binding_layoutSn,
          lineChartPower, tvChartName, tvLeftUnit, tvRightUnit, tvTotalPower);
    }
    // Example: if layout_param is missing but iv_big_screen and layout_date exist, the message
    // names layout_param, and layout_range and later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
