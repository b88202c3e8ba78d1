/*
 * Binds the views of the plant_activity_business_diagnosis_home layout to typed final fields and
 * follows the same inflate-then-bind path as the diagnosis binding. The inflate methods inflate
 * the layout and pass its root to bind. bind resolves thirteen child views in a fixed order, wraps
 * layout_data in a PlantLayoutBusinessDeviceDataBinding and then calls the private constructor. If
 * any lookup returns null, bind throws with the resource name of the first missing id instead of
 * building an instance.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.plant.R;

public final class PlantActivityBusinessDiagnosisHomeBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, and bind's cast means the layout's root view must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * This is the nested binding of the included device-data layout, not a raw view, so its children
   * are reached through its own fields.
   */
  @NonNull
  public final PlantLayoutBusinessDeviceDataBinding layoutData;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvChildNum;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewStateBar;

  /**
   * Only bind calls this private constructor, and only once all thirteen views have been found.
   */
  private PlantActivityBusinessDiagnosisHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivBack, @NonNull PlantLayoutBusinessDeviceDataBinding layoutData,
      @NonNull LinearStateLayout layoutStatus, @NonNull RecyclerView rvContent,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvChildNum,
      @NonNull AppCompatTextView tvHome, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.layoutData = layoutData;
    this.layoutStatus = layoutStatus;
    this.rvContent = rvContent;
    this.scrollView = scrollView;
    this.tvChildNum = tvChildNum;
    this.tvHome = tvHome;
    this.tvNum = tvNum;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.viewStateBar = viewStateBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent and no attach, so the root is left detached and
   * without container layout params.
   */
  @NonNull
  public static PlantActivityBusinessDiagnosisHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityBusinessDiagnosisHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the view is added by hand below, so the inflated root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.plant_activity_business_diagnosis_home, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityBusinessDiagnosisHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: for
      // example, if cl_item and tv_num are both absent, the message names cl_item, since the block
      // exits at the first null.
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_data;
      // The include is fetched as a plain View, and its children are bound by the nested binding
      // before the lookup of layout_status begins.
      View layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }
      PlantLayoutBusinessDeviceDataBinding binding_layoutData = PlantLayoutBusinessDeviceDataBinding.bind(layoutData);

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_child_num;
      AppCompatTextView tvChildNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChildNum == null) {
        break missingId;
      }

      id = R.id.tv_home;
      AppCompatTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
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

      // Reached only when every lookup succeeded; rootView is cast to ConstraintLayout at this
      // point, not checked earlier.
      return new PlantActivityBusinessDiagnosisHomeBinding((ConstraintLayout) rootView, clItem,
          clTitle, ivBack, binding_layoutData, layoutStatus, rvContent, scrollView, tvChildNum,
          tvHome, tvNum, tvStart, tvTitle, viewStateBar);
    }
    // id holds the id that failed, and getResourceName converts it into a package:type/entry
    // string so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
