/*
 * Inflates or binds the view_sys_run_rich_des0_h2_high_lib layout, exposing its root LinearLayout,
 * the image view iv_h2_high_sys_run0 and the inner LinearLayout ll_sys_image_des0_h2_high. inflate
 * creates the views and bind resolves both children by id before the private constructor stores
 * them. An instance therefore exists only when both children are present.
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
 * View binding for view_sys_run_rich_des0_h2_high_lib.
 */
public final class ViewSysRunRichDes0H2HighLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivH2HighSysRun0;

  @NonNull
  public final LinearLayout llSysImageDes0H2High;

  private ViewSysRunRichDes0H2HighLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivH2HighSysRun0, @NonNull LinearLayout llSysImageDes0H2High) {
    this.rootView = rootView;
    this.ivH2HighSysRun0 = ivH2HighSysRun0;
    this.llSysImageDes0H2High = llSysImageDes0H2High;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysRunRichDes0H2HighLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysRunRichDes0H2HighLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but attach stays false, so the parent only shapes layout params. A
    // true attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sys_run_rich_des0_h2_high_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysRunRichDes0H2HighLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, image view first. For example, if only ll_sys_image_des0_h2_high is
    // absent, id holds that id when the break happens.
    missingId: {
      id = R.id.iv_h2_high_sys_run0;
      AppCompatImageView ivH2HighSysRun0 = ViewBindings.findChildViewById(rootView, id);
      if (ivH2HighSysRun0 == null) {
        break missingId;
      }

      id = R.id.ll_sys_image_des0_h2_high;
      LinearLayout llSysImageDes0H2High = ViewBindings.findChildViewById(rootView, id);
      if (llSysImageDes0H2High == null) {
        break missingId;
      }

      return new ViewSysRunRichDes0H2HighLibBinding((LinearLayout) rootView, ivH2HighSysRun0,
          llSysImageDes0H2High);
    }
    // getResourceName turns the numeric id into a package:type/entry string, which the message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
