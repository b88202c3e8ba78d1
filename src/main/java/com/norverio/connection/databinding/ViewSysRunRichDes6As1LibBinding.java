/*
 * Inflates or binds the view_sys_run_rich_des6_as1_lib layout and holds its root LinearLayout, the
 * image view iv_sys_run61 and the inner LinearLayout ll_sys_image_des6. Both inflate overloads
 * create the views and pass the root to bind. bind looks up each child by id and constructs the
 * instance only when both exist; otherwise it throws a NullPointerException naming the missing
 * one.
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
 * View binding for view_sys_run_rich_des6_as1_lib.
 */
public final class ViewSysRunRichDes6As1LibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSysRun61;

  @NonNull
  public final LinearLayout llSysImageDes6;

  private ViewSysRunRichDes6As1LibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSysRun61, @NonNull LinearLayout llSysImageDes6) {
    this.rootView = rootView;
    this.ivSysRun61 = ivSysRun61;
    this.llSysImageDes6 = llSysImageDes6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysRunRichDes6As1LibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysRunRichDes6As1LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params without attaching. The explicit
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_sys_run_rich_des6_as1_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysRunRichDes6As1LibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image view is looked up first. A null result breaks out with id naming it, so the
    // message below reports that view.
    missingId: {
      id = R.id.iv_sys_run61;
      AppCompatImageView ivSysRun61 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun61 == null) {
        break missingId;
      }

      id = R.id.ll_sys_image_des6;
      LinearLayout llSysImageDes6 = ViewBindings.findChildViewById(rootView, id);
      if (llSysImageDes6 == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewSysRunRichDes6As1LibBinding((LinearLayout) rootView, ivSysRun61,
          llSysImageDes6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
