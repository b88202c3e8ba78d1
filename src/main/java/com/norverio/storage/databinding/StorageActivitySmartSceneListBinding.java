/*
 * Exposes twelve views of the storage_activity_smart_scene_list layout as typed fields under a
 * LinearLayout root. These include two add containers with their icons, data and empty containers,
 * an empty-state image and tip, a LinearStateLayout, a title bar, a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads pass the new tree to bind. bind checks all twelve ids
 * in a fixed order and wraps the title bar in CommonTitleBarBinding. It constructs the instance
 * only after the last lookup succeeds, so one missing view makes the whole binding fail.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All fields are final and set once by the private constructor; bind is the only caller, so none
 * of them can be null.
 */
public final class StorageActivitySmartSceneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clAdd, clAdd2, clData and clEmpty share the type ConstraintLayout and differ only by the id
   * they were found under.
   */
  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clAdd2;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAdd2;

  @NonNull
  public final AppCompatImageView ivEmptyBox;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * This field holds the included bar's binding; the bar view itself comes from
   * layoutTitle.getRoot().
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvEmptyTip;

  /**
   * Four ConstraintLayout parameters sit next to each other, as do two ImageView ones, so swapping
   * positions in the call from bind would still compile but would bind the wrong views.
   */
  private StorageActivitySmartSceneListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clAdd2,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAdd2, @NonNull AppCompatImageView ivEmptyBox,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvEmptyTip) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clAdd2 = clAdd2;
    this.clData = clData;
    this.clEmpty = clEmpty;
    this.ivAdd = ivAdd;
    this.ivAdd2 = ivAdd2;
    this.ivEmptyBox = ivEmptyBox;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivitySmartSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivitySmartSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate and the addView below do not both attach the root.
    View root = inflater.inflate(R.layout.storage_activity_smart_scene_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivitySmartSceneListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from cl_add to tv_empty_tip, and the first null result ends the block. For
    // example, if clEmpty and tvEmptyTip are both absent, only cl_empty is reported, because the
    // break after cl_empty fires first.
    missingId: {
      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.cl_add2;
      ConstraintLayout clAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (clAdd2 == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv_add;
      // ivAdd and ivAdd2 are typed as ImageView but ivEmptyBox as AppCompatImageView; each
      // assignment casts the lookup result, so a mismatched class in the layout throws
      // ClassCastException.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add2;
      ImageView ivAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd2 == null) {
        break missingId;
      }

      id = R.id.iv_empty_box;
      AppCompatImageView ivEmptyBox = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBox == null) {
        break missingId;
      }

      id = R.id.layout_status;
      // LinearStateLayout comes from the multistatelayout library; the lookup succeeds only if the
      // view with this id is of that class.
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This binding is created before rv_content is checked, so an exception from
      // CommonTitleBarBinding.bind stops the method before the last three lookups run.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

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

      id = R.id.tv_empty_tip;
      AppCompatTextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order exactly. The root cast
      // requires a LinearLayout.
      return new StorageActivitySmartSceneListBinding((LinearLayout) rootView, clAdd, clAdd2, clData,
          clEmpty, ivAdd, ivAdd2, ivEmptyBox, layoutStatus, binding_layoutTitle, rvContent,
          smartRefreshLayout, tvEmptyTip);
    }
    // id still holds the failing id here, and getResourceName turns it into a name such as
    // package:id/cl_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
