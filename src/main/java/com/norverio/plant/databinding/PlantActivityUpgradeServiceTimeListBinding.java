/*
 * Binds the plant_activity_upgrade_service_time_list layout to typed references: an image view, an
 * embedded title bar, a RecyclerView, a SmartRefreshLayout and two text views. Both inflate
 * overloads only build the view tree and then hand it to bind. bind resolves each ID in order and
 * throws on the first one it cannot find, so a returned binding has all six references set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantActivityUpgradeServiceTimeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Holds the title bar's own binding, so its inner views are reached through this field rather
   * than through a raw view.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvTips;

  private PlantActivityUpgradeServiceTimeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTop, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityUpgradeServiceTimeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached view tree; the caller is responsible for attaching getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityUpgradeServiceTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's root, not the parent;
    // attaching is done manually just below.
    View root = inflater.inflate(R.layout.plant_activity_upgrade_service_time_list, parent, false);
    // parent must not be null on this branch, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityUpgradeServiceTimeListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every null lookup into a jump to the shared error path below, with
    // id still set to the failing lookup.
    missingId: {
      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is converted into a CommonTitleBarBinding immediately after its root view is
      // found.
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

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new PlantActivityUpgradeServiceTimeListBinding((ConstraintLayout) rootView, ivTop,
          binding_layoutTitle, rvContent, smartRefreshLayout, tvAdd, tvTips);
    }
    // For example, a layout without tv_add fails at that step, and the message names that resource
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
