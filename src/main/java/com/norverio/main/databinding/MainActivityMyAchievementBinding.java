/*
 * Binds the views of the achievement layout to typed final fields: two images, two text views, a
 * recycler list inside a nested scroll view, a refresh layout, a status layout and two included
 * layouts. inflate builds the view tree from the layout resource and hands its root to bind, or a
 * caller passes an existing root to bind directly. bind looks up each child by id in a fixed order
 * and builds the object only when all ten are present. Otherwise it throws a NullPointerException
 * naming the first missing id. The two included layouts are stored as their own bindings rather
 * than as plain views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainActivityMyAchievementBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivUserHead;

  /**
   * Nested binding of the included no-data layout, built in bind from the view found under
   * layout_no_data.
   */
  @NonNull
  public final CommonLayoutNoDataBinding layoutNoData;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Nested binding of the included title bar; its inner views are reached through this field, not
   * as fields of this class.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvAchievement;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvDesTip;

  @NonNull
  public final AppCompatTextView tvPlantName;

  private MainActivityMyAchievementBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivUserHead, @NonNull CommonLayoutNoDataBinding layoutNoData, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvAchievement, @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvDesTip, @NonNull AppCompatTextView tvPlantName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivUserHead = ivUserHead;
    this.layoutNoData = layoutNoData;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvAchievement = rvAchievement;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDesTip = tvDesTip;
    this.tvPlantName = tvPlantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMyAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMyAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies the root's layout params.
    // When attachToParent is true, the addView call below attaches it and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.main_activity_my_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMyAchievementBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first. A null result breaks out of this block with id still set to
    // the missing view, so only the first absent view is reported and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AppCompatImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The no-data include is found as a plain View, then wrapped by its own binding's bind
      // before the next lookup runs.
      CommonLayoutNoDataBinding binding_layoutNoData = CommonLayoutNoDataBinding.bind(layoutNoData);

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Same pattern for the title bar include: the bare view is found first, then wrapped in its
      // binding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_achievement;
      RecyclerView rvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievement == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_des_tip;
      AppCompatTextView tvDesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTip == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      AppCompatTextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast fails with a ClassCastException if the
      // root is not a LinearLayout.
      return new MainActivityMyAchievementBinding((LinearLayout) rootView, ivLogo, ivUserHead, binding_layoutNoData, layoutStatus, binding_layoutTitle, rvAchievement, scrollView, smartRefreshLayout, tvDesTip, tvPlantName);
    }
    // Builds the message from the id left by the failed step. For example, if rv_achievement and
    // tv_plant_name are both absent, only rv_achievement is named, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
