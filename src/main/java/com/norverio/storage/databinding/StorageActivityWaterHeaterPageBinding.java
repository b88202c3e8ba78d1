/*
 * Gives typed access to the views of the storage_activity_water_heater_page layout. Besides image,
 * text and container views, it includes a SmartRefreshLayout and a ConstraintStateLayout from
 * outside libraries. Both inflate overloads create the tree and hand its root to bind. bind looks
 * up each field's view by id in a fixed order and stops at the first one missing; otherwise it
 * passes all of them, with the root, to the private constructor. Fields are final and set once, so
 * a binding either holds every view or is never created.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.storage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StorageActivityWaterHeaterPageBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot to satisfy ViewBinding. Because bind casts to this type,
   * the inflated layout must have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each cl field must be a ConstraintLayout. A view of another class under the matching id makes
   * bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final ConstraintLayout clAnalysis;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final ConstraintLayout clPriority;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivAnalysis;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCenterBg;

  @NonNull
  public final AppCompatImageView ivCenterHot;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final AppCompatImageView ivPriority;

  @NonNull
  public final AppCompatImageView ivPriorityIcon;

  @NonNull
  public final AppCompatImageView ivPriorityNext;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivTitleHome;

  /**
   * Typed as the library's ConstraintStateLayout, so the view under layout_status must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ConstraintStateLayout layoutStatus;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Its id, smartRefreshLayout, is camel case, unlike the underscored ids of the other fields.
   * Renaming it in the layout also means changing R.id.smartRefreshLayout in bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCurrentPower;

  @NonNull
  public final AppCompatTextView tvCurrentPowerTitle;

  @NonNull
  public final AppCompatTextView tvHeaterStatus;

  @NonNull
  public final AppCompatTextView tvOpenStatus;

  @NonNull
  public final AppCompatTextView tvOpenStatus2;

  @NonNull
  public final AppCompatTextView tvPower;

  @NonNull
  public final AppCompatTextView tvPowerTitle;

  @NonNull
  public final AppCompatTextView tvPriorityHeating;

  @NonNull
  public final AppCompatTextView tvPriorityTitle;

  @NonNull
  public final AppCompatTextView tvStatusName;

  @NonNull
  public final AppCompatTextView tvStatusTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so any view type can sit under view_state_bar.
   */
  @NonNull
  public final View viewStateBar;

  /**
   * Typed as AppCompatImageView rather than View, so bind requires that class under view_top.
   */
  @NonNull
  public final AppCompatImageView viewTop;

  /**
   * Called only from bind, once every lookup has returned non-null, so no field of a constructed
   * binding is null.
   */
  private StorageActivityWaterHeaterPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnalysis, @NonNull ConstraintLayout clOpen,
      @NonNull ConstraintLayout clPriority, @NonNull ConstraintLayout clSetting,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivAnalysis,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCenterBg,
      @NonNull AppCompatImageView ivCenterHot, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivOpen, @NonNull AppCompatImageView ivPriority,
      @NonNull AppCompatImageView ivPriorityIcon, @NonNull AppCompatImageView ivPriorityNext,
      @NonNull AppCompatImageView ivSetting, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatImageView ivTitleHome, @NonNull ConstraintStateLayout layoutStatus,
      @NonNull LinearLayout llTime, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvCurrentPower, @NonNull AppCompatTextView tvCurrentPowerTitle,
      @NonNull AppCompatTextView tvHeaterStatus, @NonNull AppCompatTextView tvOpenStatus,
      @NonNull AppCompatTextView tvOpenStatus2, @NonNull AppCompatTextView tvPower,
      @NonNull AppCompatTextView tvPowerTitle, @NonNull AppCompatTextView tvPriorityHeating,
      @NonNull AppCompatTextView tvPriorityTitle, @NonNull AppCompatTextView tvStatusName,
      @NonNull AppCompatTextView tvStatusTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewStateBar, @NonNull AppCompatImageView viewTop) {
    this.rootView = rootView;
    this.clAnalysis = clAnalysis;
    this.clOpen = clOpen;
    this.clPriority = clPriority;
    this.clSetting = clSetting;
    this.clTitle = clTitle;
    this.ivAnalysis = ivAnalysis;
    this.ivBack = ivBack;
    this.ivCenterBg = ivCenterBg;
    this.ivCenterHot = ivCenterHot;
    this.ivEdit = ivEdit;
    this.ivOpen = ivOpen;
    this.ivPriority = ivPriority;
    this.ivPriorityIcon = ivPriorityIcon;
    this.ivPriorityNext = ivPriorityNext;
    this.ivSetting = ivSetting;
    this.ivStatus = ivStatus;
    this.ivTitleHome = ivTitleHome;
    this.layoutStatus = layoutStatus;
    this.llTime = llTime;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCurrentPower = tvCurrentPower;
    this.tvCurrentPowerTitle = tvCurrentPowerTitle;
    this.tvHeaterStatus = tvHeaterStatus;
    this.tvOpenStatus = tvOpenStatus;
    this.tvOpenStatus2 = tvOpenStatus2;
    this.tvPower = tvPower;
    this.tvPowerTitle = tvPowerTitle;
    this.tvPriorityHeating = tvPriorityHeating;
    this.tvPriorityTitle = tvPriorityTitle;
    this.tvStatusName = tvStatusName;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTitle = tvTitle;
    this.viewStateBar = viewStateBar;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityWaterHeaterPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityWaterHeaterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root even when a parent is given. The
    // parent then only informs the root's layout params, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.storage_activity_water_heater_page, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityWaterHeaterPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check below breaks out of this block and skips the return. id keeps the value of
    // the lookup that failed, and the code after the block reports it.
    missingId: {
      id = R.id.cl_analysis;
      // The generic result is cast to the variable's type at this assignment. So a view of the
      // wrong class under cl_analysis throws ClassCastException rather than taking the
      // missing-view path.
      ConstraintLayout clAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (clAnalysis == null) {
        break missingId;
      }

      id = R.id.cl_open;
      ConstraintLayout clOpen = ViewBindings.findChildViewById(rootView, id);
      if (clOpen == null) {
        break missingId;
      }

      id = R.id.cl_priority;
      ConstraintLayout clPriority = ViewBindings.findChildViewById(rootView, id);
      if (clPriority == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // Image lookups follow the same pattern. The order of these blocks decides which id is
      // reported when several are absent, because the first null ends the search.
      id = R.id.iv_analysis;
      AppCompatImageView ivAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center_bg;
      AppCompatImageView ivCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBg == null) {
        break missingId;
      }

      id = R.id.iv_center_hot;
      AppCompatImageView ivCenterHot = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterHot == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_priority;
      AppCompatImageView ivPriority = ViewBindings.findChildViewById(rootView, id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.iv_priority_icon;
      AppCompatImageView ivPriorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPriorityIcon == null) {
        break missingId;
      }

      id = R.id.iv_priority_next;
      AppCompatImageView ivPriorityNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPriorityNext == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_title_home;
      AppCompatImageView ivTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHome == null) {
        break missingId;
      }

      // Library container types are checked like framework ones: null means the id is absent from
      // this tree.
      id = R.id.layout_status;
      ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_power;
      AppCompatTextView tvCurrentPower = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPower == null) {
        break missingId;
      }

      id = R.id.tv_current_power_title;
      AppCompatTextView tvCurrentPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_heater_status;
      AppCompatTextView tvHeaterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaterStatus == null) {
        break missingId;
      }

      id = R.id.tv_open_status;
      AppCompatTextView tvOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStatus == null) {
        break missingId;
      }

      // tv_open_status and tv_open_status2 are separate ids with separate fields, and each is
      // required on its own.
      id = R.id.tv_open_status2;
      AppCompatTextView tvOpenStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_power_title;
      AppCompatTextView tvPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_priority_heating;
      AppCompatTextView tvPriorityHeating = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityHeating == null) {
        break missingId;
      }

      id = R.id.tv_priority_title;
      AppCompatTextView tvPriorityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      AppCompatTextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      AppCompatTextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_state_bar;
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      id = R.id.view_top;
      AppCompatImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. For example, a tree with a
      // FrameLayout root that holds all the children gets through the lookups, then fails on this
      // cast with ClassCastException rather than the missing-view message.
      return new StorageActivityWaterHeaterPageBinding((ConstraintLayout) rootView, clAnalysis,
          clOpen, clPriority, clSetting, clTitle, ivAnalysis, ivBack, ivCenterBg, ivCenterHot,
          ivEdit, ivOpen, ivPriority, ivPriorityIcon, ivPriorityNext, ivSetting, ivStatus,
          ivTitleHome, layoutStatus, llTime, smartRefreshLayout, tvCurrentPower, tvCurrentPowerTitle,
          tvHeaterStatus, tvOpenStatus, tvOpenStatus2, tvPower, tvPowerTitle, tvPriorityHeating,
          tvPriorityTitle, tvStatusName, tvStatusTitle, tvTitle, viewStateBar, viewTop);
    }
    // For example, if cl_analysis through iv_edit are all found but iv_open is not, id equals
    // R.id.iv_open here, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups stop at the first gap, adding one missing id to the layout can expose the
    // next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
