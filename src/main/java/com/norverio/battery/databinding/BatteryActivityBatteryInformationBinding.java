/*
 * Holds typed references to the views of the battery_activity_battery_information layout, so
 * callers can reach them without repeated findViewById calls. Callers get an instance from either
 * inflate overload, which inflates the layout and hands its root to bind, or by calling bind
 * directly on a root that is already inflated. bind looks up each required child by id in a fixed
 * order and wraps the included title bar in its own binding. Only then does it call the private
 * constructor, so every field of a returned instance is non-null. A missing view stops the lookup
 * at the first absent id and raises an exception naming that id.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.battery.R;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BatteryActivityBatteryInformationBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
   * passed root to LinearLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBatteryCluster;

  @NonNull
  public final ConstraintLayout clBatteryGroup;

  @NonNull
  public final ConstraintLayout clDeviceSn;

  @NonNull
  public final AppCompatImageView ivBatteryClusterSn;

  @NonNull
  public final AppCompatImageView ivBatterySn;

  @NonNull
  public final AppCompatImageView ivDeviceSn;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * A nested binding for the included title bar rather than a raw view; the bar's own child views
   * are reached through this object.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llBatterySn;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvBatteryCluster;

  @NonNull
  public final AppCompatTextView tvBatteryGroup;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvOffline;

  @NonNull
  public final AppCompatTextView tvOnline;

  @NonNull
  public final AppCompatTextView tvSn;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null before calling here.
   */
  private BatteryActivityBatteryInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBatteryCluster, @NonNull ConstraintLayout clBatteryGroup,
      @NonNull ConstraintLayout clDeviceSn, @NonNull AppCompatImageView ivBatteryClusterSn,
      @NonNull AppCompatImageView ivBatterySn, @NonNull AppCompatImageView ivDeviceSn,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llBatterySn, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvBatteryCluster, @NonNull AppCompatTextView tvBatteryGroup,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvOffline,
      @NonNull AppCompatTextView tvOnline, @NonNull AppCompatTextView tvSn) {
    this.rootView = rootView;
    this.clBatteryCluster = clBatteryCluster;
    this.clBatteryGroup = clBatteryGroup;
    this.clDeviceSn = clDeviceSn;
    this.ivBatteryClusterSn = ivBatteryClusterSn;
    this.ivBatterySn = ivBatterySn;
    this.ivDeviceSn = ivDeviceSn;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llBatterySn = llBatterySn;
    this.llBtn = llBtn;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBatteryCluster = tvBatteryCluster;
    this.tvBatteryGroup = tvBatteryGroup;
    this.tvDelete = tvDelete;
    this.tvOffline = tvOffline;
    this.tvOnline = tvOnline;
    this.tvSn = tvSn;
  }

  /**
   * Returns the LinearLayout that bind received; every other field refers to a descendant of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot turn the root's layout_ attributes into
   * layout params, and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BatteryActivityBatteryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryActivityBatteryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so the inflater returns the layout's own root rather than
    // parent. Parent is still used to build the root's layout params, and the addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.battery_activity_battery_information, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a lookup fails, the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static BatteryActivityBatteryInformationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null, which the code after the block reports.
    int id;
    // Each break leaves this block at the first missing view, and the lookups after it never run.
    // For example, if cl_battery_cluster is found but cl_battery_group is not, id equals
    // R.id.cl_battery_group when control reaches the error message.
    missingId: {
      id = R.id.cl_battery_cluster;
      // ViewBindings.findChildViewById searches rootView's children and their descendants, not
      // rootView itself, and returns null when nothing matches.
      ConstraintLayout clBatteryCluster = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryCluster == null) {
        break missingId;
      }

      id = R.id.cl_battery_group;
      ConstraintLayout clBatteryGroup = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryGroup == null) {
        break missingId;
      }

      id = R.id.cl_device_sn;
      ConstraintLayout clDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceSn == null) {
        break missingId;
      }

      id = R.id.iv_battery_cluster_sn;
      AppCompatImageView ivBatteryClusterSn = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryClusterSn == null) {
        break missingId;
      }

      id = R.id.iv_battery_sn;
      AppCompatImageView ivBatterySn = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterySn == null) {
        break missingId;
      }

      id = R.id.iv_device_sn;
      AppCompatImageView ivDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSn == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The included title bar is fetched as a plain View and then passed to
      // CommonTitleBarBinding.bind, which wraps it as the nested binding stored in layoutTitle.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_battery_sn;
      LinearLayout llBatterySn = ViewBindings.findChildViewById(rootView, id);
      if (llBatterySn == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_battery_cluster;
      AppCompatTextView tvBatteryCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCluster == null) {
        break missingId;
      }

      id = R.id.tv_battery_group;
      AppCompatTextView tvBatteryGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryGroup == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      AppCompatTextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_online;
      AppCompatTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the cast requires the root to be a
      // LinearLayout.
      return new BatteryActivityBatteryInformationBinding((LinearLayout) rootView, clBatteryCluster,
          clBatteryGroup, clDeviceSn, ivBatteryClusterSn, ivBatterySn, ivDeviceSn, layoutStatus,
          binding_layoutTitle, llBatterySn, llBtn, rvContent, smartRefreshLayout, tvBatteryCluster,
          tvBatteryGroup, tvDelete, tvOffline, tvOnline, tvSn);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // reads as the view's resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
