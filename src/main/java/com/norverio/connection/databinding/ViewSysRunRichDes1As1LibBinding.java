/*
 * Inflates or binds the view_sys_run_rich_des1_as1_lib layout and keeps its root LinearLayout,
 * three image views and one inner LinearLayout. Callers either inflate, which runs bind on the new
 * root, or call bind directly on a view inflated from this layout. bind finds all four children by
 * id in a fixed order and constructs the instance only when every one is found.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_sys_run_rich_des1_as1_lib.
 */
public final class ViewSysRunRichDes1As1LibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSysRun11;

  @NonNull
  public final AppCompatImageView ivSysRun12;

  @NonNull
  public final AppCompatImageView ivSysRun13;

  @NonNull
  public final LinearLayout llSysImageDes1;

  private ViewSysRunRichDes1As1LibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSysRun11, @NonNull AppCompatImageView ivSysRun12,
      @NonNull AppCompatImageView ivSysRun13, @NonNull LinearLayout llSysImageDes1) {
    this.rootView = rootView;
    this.ivSysRun11 = ivSysRun11;
    this.ivSysRun12 = ivSysRun12;
    this.ivSysRun13 = ivSysRun13;
    this.llSysImageDes1 = llSysImageDes1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysRunRichDes1As1LibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysRunRichDes1As1LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a non-null parent just supplies layout params. With attachToParent true,
    // the root is added through addView, and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.view_sys_run_rich_des1_as1_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysRunRichDes1As1LibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in the order iv_sys_run11, iv_sys_run12, iv_sys_run13, ll_sys_image_des1.
    // If iv_sys_run12 is missing, the break happens with id equal to R.id.iv_sys_run12, and the
    // later lookups never run.
    missingId: {
      id = R.id.iv_sys_run11;
      AppCompatImageView ivSysRun11 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun11 == null) {
        break missingId;
      }

      id = R.id.iv_sys_run12;
      AppCompatImageView ivSysRun12 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun12 == null) {
        break missingId;
      }

      id = R.id.iv_sys_run13;
      AppCompatImageView ivSysRun13 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun13 == null) {
        break missingId;
      }

      id = R.id.ll_sys_image_des1;
      LinearLayout llSysImageDes1 = ViewBindings.findChildViewById(rootView, id);
      if (llSysImageDes1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewSysRunRichDes1As1LibBinding((LinearLayout) rootView, ivSysRun11, ivSysRun12,
          ivSysRun13, llSysImageDes1);
    }
    // The failing id is turned into its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
