/*
 * Inflates or binds the view_sys_run_rich_des1_h2_lib layout and keeps its root LinearLayout, two
 * image views and one inner LinearLayout. Both inflate overloads lead to bind, which resolves the
 * three children by id in a fixed order. The binding is returned only when all three are found;
 * otherwise a NullPointerException names the first one missing.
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
 * View binding for view_sys_run_rich_des1_h2_lib.
 */
public final class ViewSysRunRichDes1H2LibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivH2SysRun11;

  @NonNull
  public final AppCompatImageView ivH2SysRun12;

  @NonNull
  public final LinearLayout llSysImageDes1H2;

  private ViewSysRunRichDes1H2LibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivH2SysRun11, @NonNull AppCompatImageView ivH2SysRun12,
      @NonNull LinearLayout llSysImageDes1H2) {
    this.rootView = rootView;
    this.ivH2SysRun11 = ivH2SysRun11;
    this.ivH2SysRun12 = ivH2SysRun12;
    this.llSysImageDes1H2 = llSysImageDes1H2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysRunRichDes1H2LibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysRunRichDes1H2LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so a non-null parent only supplies layout params. Attaching is done
    // by addView afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_sys_run_rich_des1_h2_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysRunRichDes1H2LibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is iv_h2_sys_run11, iv_h2_sys_run12, ll_sys_image_des1_h2. If both image views are
    // missing, id holds R.id.iv_h2_sys_run11, because the first failure breaks out immediately.
    missingId: {
      id = R.id.iv_h2_sys_run11;
      AppCompatImageView ivH2SysRun11 = ViewBindings.findChildViewById(rootView, id);
      if (ivH2SysRun11 == null) {
        break missingId;
      }

      id = R.id.iv_h2_sys_run12;
      AppCompatImageView ivH2SysRun12 = ViewBindings.findChildViewById(rootView, id);
      if (ivH2SysRun12 == null) {
        break missingId;
      }

      id = R.id.ll_sys_image_des1_h2;
      LinearLayout llSysImageDes1H2 = ViewBindings.findChildViewById(rootView, id);
      if (llSysImageDes1H2 == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, else ClassCastException.
      return new ViewSysRunRichDes1H2LibBinding((LinearLayout) rootView, ivH2SysRun11, ivH2SysRun12,
          llSysImageDes1H2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
