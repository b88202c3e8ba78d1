/*
 * Holds typed references to the views of the plant_fragment_physics_view layout so callers can
 * reach them without repeated lookups. Either inflate method builds the view tree from that layout
 * and hands the root to bind, which resolves each of the 24 required child IDs in a fixed order
 * and passes them to the private constructor. A caller may also call bind directly on a root it
 * already has. Every view field is final and set once, so a binding stays tied to one tree; if any
 * ID is absent, no binding is made and bind throws instead.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.widget.mpchart.MyLineChart;
import com.norverio.plant.R;
import com.norverio.plant.widget.NonScrollableHorizontalScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantFragmentPhysicsViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind casts whatever root it is
   * given to FrameLayout, so a layout whose top view is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is matched in bind to the ID of the same name in snake case, for
   * example clData to R.id.cl_data. None is ever null in a built binding, because bind throws
   * before construction when a lookup fails.
   */
  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContainerAll;

  @NonNull
  public final FrameLayout flContainerRoot;

  /**
   * Typed as the app's own scroll view class. bind assigns the lookup result to this type, so a
   * view with this ID but another class fails with ClassCastException rather than with the
   * missing-ID error.
   */
  @NonNull
  public final NonScrollableHorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPvBg;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivSignalTips;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final MyLineChart lineChartPower;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final AppCompatTextView tvPower;

  @NonNull
  public final AppCompatTextView tvStop;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Called only by bind, after every lookup has succeeded. It just stores the references, so its
   * parameter order must match the argument order used in bind.
   */
  private PlantFragmentPhysicsViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clPlay, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flContainerAll, @NonNull FrameLayout flContainerRoot,
      @NonNull NonScrollableHorizontalScrollView horizontalScrollView,
      @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivPvBg,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivSignalTips,
      @NonNull LinearStateLayout layoutStatus, @NonNull MyLineChart lineChartPower,
      @NonNull LinearLayout llChart, @NonNull LinearLayout llDate, @NonNull RelativeLayout rlDate,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvDate,
      @NonNull TextView tvLeftUnit, @NonNull AppCompatTextView tvPower,
      @NonNull AppCompatTextView tvStop, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clData = clData;
    this.clEmpty = clEmpty;
    this.clPlay = clPlay;
    this.flContainer = flContainer;
    this.flContainerAll = flContainerAll;
    this.flContainerRoot = flContainerRoot;
    this.horizontalScrollView = horizontalScrollView;
    this.ivEmpty = ivEmpty;
    this.ivLeft = ivLeft;
    this.ivPlay = ivPlay;
    this.ivPvBg = ivPvBg;
    this.ivRight = ivRight;
    this.ivSignalTips = ivSignalTips;
    this.layoutStatus = layoutStatus;
    this.lineChartPower = lineChartPower;
    this.llChart = llChart;
    this.llDate = llDate;
    this.rlDate = rlDate;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDate = tvDate;
    this.tvLeftUnit = tvLeftUnit;
    this.tvPower = tvPower;
    this.tvStop = tvStop;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent. The root then gets no layout params from a container,
   * and nothing is attached.
   */
  @NonNull
  public static PlantFragmentPhysicsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentPhysicsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent. A given parent only supplies layout params.
    // Attaching is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_fragment_physics_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the tree has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static PlantFragmentPhysicsViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so when a lookup breaks out of the block it still
    // names the view that was not found.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with break.
    // Normal completion of the block never happens, because it ends in a return.
    missingId: {
      id = R.id.cl_data;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. Lookups run in this fixed order, so if
      // several IDs are missing only the first one in the list is reported.
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_play;
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_container_all;
      FrameLayout flContainerAll = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAll == null) {
        break missingId;
      }

      id = R.id.fl_container_root;
      FrameLayout flContainerRoot = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoot == null) {
        break missingId;
      }

      id = R.id.horizontal_scrollView;
      NonScrollableHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pv_bg;
      AppCompatImageView ivPvBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPvBg == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_signal_tips;
      AppCompatImageView ivSignalTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalTips == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.line_chart_power;
      MyLineChart lineChartPower = ViewBindings.findChildViewById(rootView, id);
      if (lineChartPower == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views.
      return new PlantFragmentPhysicsViewBinding((FrameLayout) rootView, clData, clEmpty, clPlay,
          flContainer, flContainerAll, flContainerRoot, horizontalScrollView, ivEmpty, ivLeft,
          ivPlay, ivPvBg, ivRight, ivSignalTips, layoutStatus, lineChartPower, llChart, llDate,
          rlDate, smartRefreshLayout, tvDate, tvLeftUnit, tvPower, tvStop, tvTime);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/tv_time when tv_time is the view not found, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so the @NonNull contract of bind holds and
    // callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
