/*
 * Inflates or binds the view_sys_run_rich_des1_h2_high_lib layout, exposing its root LinearLayout,
 * the image view iv_h2_high_sys_run11 and the inner LinearLayout ll_sys_image_des1_h2_high.
 * inflate creates the tree and routes the root to bind. bind locates both children by id and only
 * then calls the private constructor, so the fields are never null.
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
 * View binding for view_sys_run_rich_des1_h2_high_lib.
 */
public final class ViewSysRunRichDes1H2HighLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivH2HighSysRun11;

  @NonNull
  public final LinearLayout llSysImageDes1H2High;

  private ViewSysRunRichDes1H2HighLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivH2HighSysRun11, @NonNull LinearLayout llSysImageDes1H2High) {
    this.rootView = rootView;
    this.ivH2HighSysRun11 = ivH2HighSysRun11;
    this.llSysImageDes1H2High = llSysImageDes1H2High;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysRunRichDes1H2HighLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysRunRichDes1H2HighLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params but leaves the root unattached.
    // It is added below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_sys_run_rich_des1_h2_high_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysRunRichDes1H2HighLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image view is checked first. A break out of this block carries the id of whichever
    // lookup returned null to the code that builds the exception.
    missingId: {
      id = R.id.iv_h2_high_sys_run11;
      AppCompatImageView ivH2HighSysRun11 = ViewBindings.findChildViewById(rootView, id);
      if (ivH2HighSysRun11 == null) {
        break missingId;
      }

      id = R.id.ll_sys_image_des1_h2_high;
      LinearLayout llSysImageDes1H2High = ViewBindings.findChildViewById(rootView, id);
      if (llSysImageDes1H2High == null) {
        break missingId;
      }

      return new ViewSysRunRichDes1H2HighLibBinding((LinearLayout) rootView, ivH2HighSysRun11,
          llSysImageDes1H2High);
    }
    // The resource name of the failing id, in package:type/entry form, goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
