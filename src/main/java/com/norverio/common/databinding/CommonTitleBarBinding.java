/*
 * Holds typed references to the common title bar: an AppBarLayout root with a toolbar, a title and
 * end text view, a RelativeLayout end area and six image views. inflate creates the bar and defers
 * to bind, which is also the entry point for an already inflated bar. A binding exists only when
 * all ten children were found, so none of the public fields is null.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norverio.common.R;

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivActionRedPoint;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivTitleHome;

  /**
   * rlEnd is a RelativeLayout container. The shown code does not say which of the other fields sit
   * inside it, since bind searches every child from the root.
   */
  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonTitleBarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivActionRedPoint,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivTitleHome,
      @NonNull RelativeLayout rlEnd, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivActionRedPoint = ivActionRedPoint;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivRight = ivRight;
    this.ivTitleHome = ivTitleHome;
    this.rlEnd = rlEnd;
    this.toolbar = toolbar;
    this.tvEnd = tvEnd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the detached root keeps getRoot and parent separate. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable. Each assignment precedes its lookup, so on failure id is
    // the ID that returned null. For example, if only tv_end is missing, the first eight lookups
    // succeed and the message names tv_end.
    missingId: {
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_action_red_point;
      AppCompatImageView ivActionRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_title_home;
      AppCompatImageView ivTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHome == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The AppBarLayout cast runs last, so a root of another class passes all ten lookups before
      // it throws ClassCastException.
      return new CommonTitleBarBinding((AppBarLayout) rootView, ivAction, ivActionRedPoint, ivBack,
          ivEdit, ivRight, ivTitleHome, rlEnd, toolbar, tvEnd, tvTitle);
    }
    // Resolving the name needs the resources of the view's context. An ID those resources do not
    // contain makes getResourceName throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
