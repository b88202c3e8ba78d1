/*
 * Gives typed access to the title-bar layout, exposing its text views, three action images, the
 * right-side container and a generic title view. inflate creates the layout unattached, adds it to
 * the parent only on request, and delegates to bind. bind checks nine child ids in turn and throws
 * naming the first missing one. viewTitleBar is not looked up: it is the LinearLayout root, so it
 * and getRoot() return the same view.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction1;

  @NonNull
  public final ImageView ivAction2;

  @NonNull
  public final ImageView ivAction3;

  @NonNull
  public final TextView rightMenu;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final View titleView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleExit;

  @NonNull
  public final LinearLayout viewTitleBar;

  /**
   * Private; bind is the only caller, and it supplies the root twice, as rootView and as
   * viewTitleBar.
   */
  private ViewTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction1,
      @NonNull ImageView ivAction2, @NonNull ImageView ivAction3, @NonNull TextView rightMenu,
      @NonNull RelativeLayout rlRight, @NonNull View titleView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleExit,
      @NonNull LinearLayout viewTitleBar) {
    this.rootView = rootView;
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.ivAction3 = ivAction3;
    this.rightMenu = rightMenu;
    this.rlRight = rlRight;
    this.titleView = titleView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleExit = tvTitleExit;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot() to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching through addView keeps the returned view as the
    // title-bar root instead of the parent.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to that view, so the thrown message names the
    // first id absent from the inflated tree.
    missingId: {
      id = R.id.iv_action_1;
      ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction1 == null) {
        break missingId;
      }

      id = R.id.iv_action_2;
      ImageView ivAction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction2 == null) {
        break missingId;
      }

      id = R.id.iv_action_3;
      ImageView ivAction3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction3 == null) {
        break missingId;
      }

      id = R.id.right_menu;
      TextView rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.title_view;
      // titleView is typed as plain View, so any view class carrying this id satisfies the lookup.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_exit;
      TextView tvTitleExit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExit == null) {
        break missingId;
      }

      // Taken from the root instead of a child lookup; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout viewTitleBar = (LinearLayout) rootView;

      return new ViewTitleBarBinding((LinearLayout) rootView, ivAction1, ivAction2, ivAction3,
          rightMenu, rlRight, titleView, tvSubTitle, tvTitle, tvTitleExit, viewTitleBar);
    }
    // The numeric id is converted to its resource name; for example, a layout lacking tv_subTitle
    // produces a message naming tv_subTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
