/*
 * Binds the fragment_store_work_mode_menu layout, whose LinearLayout root holds two LinearLayout
 * rows, a title bar, a RelativeLayout, a SwipeRefreshLayout and three TextViews. bind resolves the
 * eight children in a fixed order, wrapping only the title bar in its own binding class. It either
 * returns all of them or throws, naming the first id that is absent. Both inflate overloads end in
 * bind, so the same check applies whether the root was just inflated or supplied by the caller.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentStoreWorkModeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCurMode;

  @NonNull
  public final LinearLayout layoutSaveMode;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlOffGridMode;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCurMode;

  @NonNull
  public final TextView tvOffGridModeTip;

  @NonNull
  public final TextView tvSaveMode;

  /**
   * Private, so an instance exists only after bind has found every required child.
   */
  private FragmentStoreWorkModeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCurMode, @NonNull LinearLayout layoutSaveMode,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RelativeLayout rlOffGridMode,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCurMode,
      @NonNull TextView tvOffGridModeTip, @NonNull TextView tvSaveMode) {
    this.rootView = rootView;
    this.layoutCurMode = layoutCurMode;
    this.layoutSaveMode = layoutSaveMode;
    this.layoutTitle = layoutTitle;
    this.rlOffGridMode = rlOffGridMode;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCurMode = tvCurMode;
    this.tvOffGridModeTip = tvOffGridModeTip;
    this.tvSaveMode = tvSaveMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreWorkModeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreWorkModeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply, while attaching is deferred to addView.
    // That addView throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_work_mode_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreWorkModeMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the shared failure exit, and id always holds the view most recently
    // searched for.
    missingId: {
      id = R.id.layout_cur_mode;
      // The declared type fixes the generic result of findChildViewById. A view with this id but a
      // different class throws ClassCastException here rather than the missing-id exception.
      LinearLayout layoutCurMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurMode == null) {
        break missingId;
      }

      id = R.id.layout_save_mode;
      LinearLayout layoutSaveMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveMode == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Only the title bar gets a nested binding; the other seven children are stored as plain
      // views.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rl_off_grid_mode;
      RelativeLayout rlOffGridMode = ViewBindings.findChildViewById(rootView, id);
      if (rlOffGridMode == null) {
        break missingId;
      }

      // Looked up as a descendant by id, unlike a layout whose root is itself the refresh view.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cur_mode;
      TextView tvCurMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurMode == null) {
        break missingId;
      }

      id = R.id.tv_off_grid_mode_tip;
      TextView tvOffGridModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOffGridModeTip == null) {
        break missingId;
      }

      id = R.id.tv_save_mode;
      TextView tvSaveMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentStoreWorkModeMenuBinding((LinearLayout) rootView, layoutCurMode,
          layoutSaveMode, binding_layoutTitle, rlOffGridMode, swipeRefreshLayout, tvCurMode,
          tvOffGridModeTip, tvSaveMode);
    }
    // If several ids are absent, only the earliest in lookup order is reported. For example, with
    // both tv_cur_mode and tv_save_mode gone, the message names tv_cur_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
