/*
 * Gives typed access to the views of the view_sys_run_rich_des4_as1_lib layout. inflate builds the
 * tree and passes its root to bind, which looks up three image views and reuses the root for the
 * fourth field before the private constructor stores everything in final fields. Only the three
 * image lookups can fail; the root-backed field cannot be reported missing.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewSysRunRichDes4As1LibBinding implements ViewBinding {
  /**
   * Same object as llSysImageDes4; bind casts its argument to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSysRun41;

  @NonNull
  public final ImageView ivSysRun42;

  @NonNull
  public final ImageView ivSysRun43;

  @NonNull
  public final LinearLayout llSysImageDes4;

  private ViewSysRunRichDes4As1LibBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSysRun41, @NonNull ImageView ivSysRun42, @NonNull ImageView ivSysRun43,
      @NonNull LinearLayout llSysImageDes4) {
    this.rootView = rootView;
    this.ivSysRun41 = ivSysRun41;
    this.ivSysRun42 = ivSysRun42;
    this.ivSysRun43 = ivSysRun43;
    this.llSysImageDes4 = llSysImageDes4;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysRunRichDes4As1LibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysRunRichDes4As1LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done below so that bind gets the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.view_sys_run_rich_des4_as1_lib, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysRunRichDes4As1LibBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent image; e.g. with
    // iv_sys_run_4_2 missing, the message names it and iv_sys_run_4_3 is never checked.
    missingId: {
      id = R.id.iv_sys_run_4_1;
      ImageView ivSysRun41 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun41 == null) {
        break missingId;
      }

      id = R.id.iv_sys_run_4_2;
      ImageView ivSysRun42 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun42 == null) {
        break missingId;
      }

      id = R.id.iv_sys_run_4_3;
      ImageView ivSysRun43 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun43 == null) {
        break missingId;
      }

      // The layout's root is itself the view for llSysImageDes4, so it is taken from rootView with
      // no lookup, and getRoot() and llSysImageDes4 return the same object.
      LinearLayout llSysImageDes4 = (LinearLayout) rootView;

      return new ViewSysRunRichDes4As1LibBinding((LinearLayout) rootView, ivSysRun41, ivSysRun42,
          ivSysRun43, llSysImageDes4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
