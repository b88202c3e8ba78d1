/*
 * Wraps the list variant of the peaking-analysis item, which has five required views and no chart,
 * tabs or unit labels. Both inflate overloads end in bind, which checks iv_ques, layout_date,
 * rv_info, tv_chart_name and tv_total_power in that order and throws on the first one that is
 * absent. The included date layout becomes its own CommonViewDateChooseBinding before the
 * remaining checks run. A binding is created only by bind, through the private constructor.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonViewDateChooseBinding;

public final class AnalysisItemPeakingAnalysisListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivQues;

  /**
   * Nested binding of the shared date chooser; its inner views are reached through it, not
   * directly from this class.
   */
  @NonNull
  public final CommonViewDateChooseBinding layoutDate;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final AppCompatTextView tvTotalPower;

  private AnalysisItemPeakingAnalysisListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivQues, @NonNull CommonViewDateChooseBinding layoutDate,
      @NonNull RecyclerView rvInfo, @NonNull TextView tvChartName,
      @NonNull AppCompatTextView tvTotalPower) {
    this.rootView = rootView;
    this.ivQues = ivQues;
    this.layoutDate = layoutDate;
    this.rvInfo = rvInfo;
    this.tvChartName = tvChartName;
    this.tvTotalPower = tvTotalPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemPeakingAnalysisListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout parameters have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisItemPeakingAnalysisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned View is the inflated root itself. Attaching, if
    // requested, happens by hand on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.analysis_item_peaking_analysis_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisItemPeakingAnalysisListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both iv_ques and rv_info are
      // absent, only iv_ques appears in the message.
      id = R.id.iv_ques;
      AppCompatImageView ivQues = ViewBindings.findChildViewById(rootView, id);
      if (ivQues == null) {
        break missingId;
      }

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      CommonViewDateChooseBinding binding_layoutDate = CommonViewDateChooseBinding.bind(layoutDate);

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

      id = R.id.tv_total_power;
      AppCompatTextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      return new AnalysisItemPeakingAnalysisListBinding((LinearLayout) rootView, ivQues,
          binding_layoutDate, rvInfo, tvChartName, tvTotalPower);
    }
    // getResourceName yields a package:type/entry string, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
