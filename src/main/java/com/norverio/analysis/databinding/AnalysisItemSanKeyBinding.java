/*
 * Binds an item layout holding an EnergyFlowView, a RecyclerView, a date chooser and a block of
 * AppCompatTextViews, and exposes fourteen required views as final fields. Both inflate overloads
 * end in bind, which resolves the ids one by one in a fixed order. bind hands the included date
 * layout to CommonViewDateChooseBinding.bind and throws a NullPointerException naming the first
 * absent id. Callers therefore receive either a fully populated binding or an exception, never a
 * partial one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonViewDateChooseBinding;
import com.norverio.common.widget.EnergyFlowView;

public final class AnalysisItemSanKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnergyFlowView energyFlowView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupAll;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final ConstraintLayout layoutAll;

  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * The included date layout, wrapped as a nested binding; unlike layoutDateType it is not a plain
   * view.
   */
  @NonNull
  public final CommonViewDateChooseBinding layoutDate;

  /**
   * A plain LinearLayout container, separate from the included date chooser above.
   */
  @NonNull
  public final LinearLayout layoutDateType;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final AppCompatTextView tvAllName;

  @NonNull
  public final AppCompatTextView tvAllUnit;

  @NonNull
  public final AppCompatTextView tvAllValue;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final AppCompatTextView tvDateType;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Receives views that bind has already checked for null; it only stores them.
   */
  private AnalysisItemSanKeyBinding(@NonNull LinearLayout rootView,
      @NonNull EnergyFlowView energyFlowView, @NonNull Group groupAll,
      @NonNull AppCompatImageView ivDown, @NonNull ConstraintLayout layoutAll,
      @NonNull ConstraintLayout layoutBg, @NonNull CommonViewDateChooseBinding layoutDate,
      @NonNull LinearLayout layoutDateType, @NonNull RecyclerView rvFlow,
      @NonNull AppCompatTextView tvAllName, @NonNull AppCompatTextView tvAllUnit,
      @NonNull AppCompatTextView tvAllValue, @NonNull TextView tvChartName,
      @NonNull AppCompatTextView tvDateType, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.energyFlowView = energyFlowView;
    this.groupAll = groupAll;
    this.ivDown = ivDown;
    this.layoutAll = layoutAll;
    this.layoutBg = layoutBg;
    this.layoutDate = layoutDate;
    this.layoutDateType = layoutDateType;
    this.rvFlow = rvFlow;
    this.tvAllName = tvAllName;
    this.tvAllUnit = tvAllUnit;
    this.tvAllValue = tvAllValue;
    this.tvChartName = tvChartName;
    this.tvDateType = tvDateType;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemSanKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and its XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisItemSanKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the inflated root and not the parent that
    // inflate would otherwise return.
    View root = inflater.inflate(R.layout.analysis_item_san_key, parent, false);
    // attachToParent true with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisItemSanKeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from energy_flow_view to tv_tip in this fixed order. If group_all and tv_tip
      // are both absent, the block is left at group_all, and that id is the one reported.
      id = R.id.energy_flow_view;
      EnergyFlowView energyFlowView = ViewBindings.findChildViewById(rootView, id);
      if (energyFlowView == null) {
        break missingId;
      }

      id = R.id.group_all;
      // Group is a helper with no drawn content of its own, but it has an id and is found here
      // like any other child view.
      Group groupAll = ViewBindings.findChildViewById(rootView, id);
      if (groupAll == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layout_all;
      ConstraintLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // The nested bind runs before layout_date_type and the later ids are checked, so a view
      // missing inside the date layout is reported first.
      CommonViewDateChooseBinding binding_layoutDate = CommonViewDateChooseBinding.bind(layoutDate);

      id = R.id.layout_date_type;
      LinearLayout layoutDateType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateType == null) {
        break missingId;
      }

      id = R.id.rv_flow;
      RecyclerView rvFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvFlow == null) {
        break missingId;
      }

      id = R.id.tv_all_name;
      AppCompatTextView tvAllName = ViewBindings.findChildViewById(rootView, id);
      if (tvAllName == null) {
        break missingId;
      }

      id = R.id.tv_all_unit;
      AppCompatTextView tvAllUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUnit == null) {
        break missingId;
      }

      id = R.id.tv_all_value;
      AppCompatTextView tvAllValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAllValue == null) {
        break missingId;
      }

      id = R.id.tv_chart_name;
      TextView tvChartName = ViewBindings.findChildViewById(rootView, id);
      if (tvChartName == null) {
        break missingId;
      }

      id = R.id.tv_date_type;
      AppCompatTextView tvDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvDateType == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new AnalysisItemSanKeyBinding((LinearLayout) rootView, energyFlowView, groupAll,
          ivDown, layoutAll, layoutBg, binding_layoutDate, layoutDateType, rvFlow, tvAllName,
          tvAllUnit, tvAllValue, tvChartName, tvDateType, tvTip);
    }
    // Maps the numeric id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
