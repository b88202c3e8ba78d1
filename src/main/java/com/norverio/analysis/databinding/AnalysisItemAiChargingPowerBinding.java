/*
 * Typed references to the views of the analysis_item_ai_charging_power layout, whose LinearLayout
 * root holds a line chart, a RecyclerView, expand controls, unit and time texts, an image and an
 * included date chooser. inflate builds the tree and gives its root to bind; bind can also wrap a
 * tree built elsewhere. bind finds all eleven children in one pass in a fixed order and throws on
 * the first one that is absent. It binds the included date chooser through its own binding class,
 * whose own checks can fail first.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonViewDateChooseBinding;
import com.norverio.common.widget.mpchart.MyLineChart;

public final class AnalysisItemAiChargingPowerBinding implements ViewBinding {
  /**
   * Returned by getRoot; a LinearLayout that bind casts without searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOpenList;

  @NonNull
  public final ImageView ivBigScreen;

  @NonNull
  public final AppCompatImageView ivOpen;

  /**
   * Included date chooser, bound with CommonViewDateChooseBinding rather than the date-time
   * binding used by the chart layouts; access its children through it.
   */
  @NonNull
  public final CommonViewDateChooseBinding layoutDate;

  @NonNull
  public final MyLineChart lineChartPower;

  @NonNull
  public final LinearLayout llOpenData;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvRightUnit;

  @NonNull
  public final AppCompatTextView tvTime;

  private AnalysisItemAiChargingPowerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOpenList, @NonNull ImageView ivBigScreen,
      @NonNull AppCompatImageView ivOpen, @NonNull CommonViewDateChooseBinding layoutDate,
      @NonNull MyLineChart lineChartPower, @NonNull LinearLayout llOpenData,
      @NonNull RecyclerView rvContent, @NonNull TextView tvChartName, @NonNull TextView tvLeftUnit,
      @NonNull TextView tvRightUnit, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clOpenList = clOpenList;
    this.ivBigScreen = ivBigScreen;
    this.ivOpen = ivOpen;
    this.layoutDate = layoutDate;
    this.lineChartPower = lineChartPower;
    this.llOpenData = llOpenData;
    this.rvContent = rvContent;
    this.tvChartName = tvChartName;
    this.tvLeftUnit = tvLeftUnit;
    this.tvRightUnit = tvRightUnit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemAiChargingPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its XML layout params are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisItemAiChargingPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false so that the returned view is always this layout's root; a
    // given parent still shapes the layout params.
    View root = inflater.inflate(R.layout.analysis_item_ai_charging_power, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisItemAiChargingPowerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Assigning id before each search means the exception after the block reports the first
    // missing view, and no later search runs.
    missingId: {
      id = R.id.cl_open_list;
      ConstraintLayout clOpenList = ViewBindings.findChildViewById(rootView, id);
      if (clOpenList == null) {
        break missingId;
      }

      id = R.id.iv_big_screen;
      ImageView ivBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBigScreen == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // Nested bind checks the chooser's own children and may throw with one of its IDs before
      // line_chart_power is searched.
      CommonViewDateChooseBinding binding_layoutDate = CommonViewDateChooseBinding.bind(layoutDate);

      id = R.id.line_chart_power;
      MyLineChart lineChartPower = ViewBindings.findChildViewById(rootView, id);
      if (lineChartPower == null) {
        break missingId;
      }

      id = R.id.ll_open_data;
      LinearLayout llOpenData = ViewBindings.findChildViewById(rootView, id);
      if (llOpenData == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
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

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all the searches
      // have passed.
      return new AnalysisItemAiChargingPowerBinding((LinearLayout) rootView, clOpenList, ivBigScreen,
          ivOpen, binding_layoutDate, lineChartPower, llOpenData, rvContent, tvChartName,
          tvLeftUnit, tvRightUnit, tvTime);
    }
    // Example: if rv_content is absent, id holds R.id.rv_content, so the message ends with
    // "...:id/rv_content" and the four text views were not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
