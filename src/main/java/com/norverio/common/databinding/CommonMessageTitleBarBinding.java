/*
 * Binds the message title bar, an AppBarLayout root that holds a toolbar, a title area and several
 * image buttons. bind resolves all seven children before creating the instance. Any absent child
 * aborts binding with a NullPointerException that names it. The inflate overloads inflate the
 * layout and then delegate to bind.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norverio.common.R;

public final class CommonMessageTitleBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView tvArrow;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonMessageTitleBarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivEdit, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llTitle, @NonNull Toolbar toolbar, @NonNull AppCompatImageView tvArrow,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivRefresh = ivRefresh;
    this.llTitle = llTitle;
    this.toolbar = toolbar;
    this.tvArrow = tvArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMessageTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMessageTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the AppBarLayout root that bind casts. A caller passing true for
    // attachToParent must also pass a parent, or addView fails on null.
    View root = inflater.inflate(R.layout.common_message_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMessageTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: iv_back, iv_edit, iv_refresh, ll_title, toolbar, tv_arrow, tv_title. Since
    // id tracks the current lookup, a break reports the earliest missing one in this order.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      // ivEdit and ivRefresh are typed as plain ImageView, so AppCompat subclasses under those IDs
      // also assign, while other view types fail with ClassCastException.
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AppCompat Toolbar class. A platform android.widget.Toolbar under this ID fails
      // the assignment cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      AppCompatImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonMessageTitleBarBinding((AppBarLayout) rootView, ivBack, ivEdit, ivRefresh,
          llTitle, toolbar, tvArrow, tvTitle);
    }
    // The message gives the full resource name, so a layout edit that drops or renames any of the
    // seven IDs shows up here at the first bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
