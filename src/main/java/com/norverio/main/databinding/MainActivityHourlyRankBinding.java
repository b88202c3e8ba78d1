/*
 * Gives typed access to the views of the main_activity_hourly_rank layout. inflate builds the tree
 * and hands its root to bind, which resolves eight ids in order: an image view, a
 * LinearStateLayout, two included layouts wrapped in their own bindings, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a text view. Each reference is stored once in a final
 * field, and the object does nothing beyond handing them out. Any absent id aborts bind with an
 * exception.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonDateChooseBinding;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainActivityHourlyRankBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the given view to LinearLayout, so a layout whose
   * root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Holds the binding built around the included layout_time view, not the view itself, so the
   * inner views of that layout are reached through it.
   */
  @NonNull
  public final CommonDateChooseBinding layoutTime;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llRankChange;

  @NonNull
  public final RecyclerView rvHourlyRank;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvRank;

  private MainActivityHourlyRankBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRank, @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonDateChooseBinding layoutTime, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llRankChange, @NonNull RecyclerView rvHourlyRank,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvRank) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.layoutStatus = layoutStatus;
    this.layoutTime = layoutTime;
    this.layoutTitle = layoutTitle;
    this.llRankChange = llRankChange;
    this.rvHourlyRank = rvHourlyRank;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityHourlyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityHourlyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; when
    // attachToParent is true, the addView below attaches it instead.
    View root = inflater.inflate(R.layout.main_activity_hourly_rank, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityHourlyRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to report that id.
    int id;
    missingId: {
      // Order matters for the error: ids are checked from iv_rank to tv_rank, and the first
      // missing one is the one reported.
      id = R.id.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_time;
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }
      // The included view is first found as a plain View and only then wrapped, because its
      // binding type is not itself a view.
      CommonDateChooseBinding binding_layoutTime = CommonDateChooseBinding.bind(layoutTime);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_rank_change;
      LinearLayout llRankChange = ViewBindings.findChildViewById(rootView, id);
      if (llRankChange == null) {
        break missingId;
      }

      id = R.id.rv_hourly_rank;
      RecyclerView rvHourlyRank = ViewBindings.findChildViewById(rootView, id);
      if (rvHourlyRank == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new MainActivityHourlyRankBinding((LinearLayout) rootView, ivRank, layoutStatus,
          binding_layoutTime, binding_layoutTitle, llRankChange, rvHourlyRank, smartRefreshLayout,
          tvRank);
    }
    // getResourceName gives the full name, such as com.norverio.main:id/tv_rank, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
