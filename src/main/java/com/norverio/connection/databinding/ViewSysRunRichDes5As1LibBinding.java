/*
 * Gives typed access to the views of the view_sys_run_rich_des5_as1_lib layout. inflate builds the
 * tree and passes its root to bind, which looks up three image views and reuses the root for the
 * fourth field, then the private constructor stores them in final fields. Only the three image
 * lookups can fail, and they are checked in a fixed order.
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

public final class ViewSysRunRichDes5As1LibBinding implements ViewBinding {
  /**
   * Same object as llSysImageDes5; bind casts its argument to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSysRun51;

  @NonNull
  public final ImageView ivSysRun52;

  @NonNull
  public final ImageView ivSysRun53;

  @NonNull
  public final LinearLayout llSysImageDes5;

  private ViewSysRunRichDes5As1LibBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSysRun51, @NonNull ImageView ivSysRun52, @NonNull ImageView ivSysRun53,
      @NonNull LinearLayout llSysImageDes5) {
    this.rootView = rootView;
    this.ivSysRun51 = ivSysRun51;
    this.ivSysRun52 = ivSysRun52;
    this.ivSysRun53 = ivSysRun53;
    this.llSysImageDes5 = llSysImageDes5;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysRunRichDes5As1LibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysRunRichDes5As1LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays false, so bind receives the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.view_sys_run_rich_des5_as1_lib, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysRunRichDes5As1LibBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so on a break it names the first absent image; e.g. with
    // iv_sys_run_5_1 missing, the other two are never checked and the message names
    // iv_sys_run_5_1.
    missingId: {
      id = R.id.iv_sys_run_5_1;
      ImageView ivSysRun51 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun51 == null) {
        break missingId;
      }

      id = R.id.iv_sys_run_5_2;
      ImageView ivSysRun52 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun52 == null) {
        break missingId;
      }

      id = R.id.iv_sys_run_5_3;
      ImageView ivSysRun53 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun53 == null) {
        break missingId;
      }

      // The root is itself the view for llSysImageDes5, so no lookup is made; llSysImageDes5 and
      // getRoot() return the same object.
      LinearLayout llSysImageDes5 = (LinearLayout) rootView;

      return new ViewSysRunRichDes5As1LibBinding((LinearLayout) rootView, ivSysRun51, ivSysRun52,
          ivSysRun53, llSysImageDes5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
