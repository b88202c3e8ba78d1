/*
 * Inflates or binds the view_sys_run_rich_des0_as1_lib layout and keeps typed references to its
 * root LinearLayout, one AppCompatImageView and one inner LinearLayout. Both inflate overloads end
 * in bind, which looks up each child by id and only then builds the instance. As a result, every
 * public field is non-null once an object exists.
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
 * View binding for view_sys_run_rich_des0_as1_lib.
 */
public final class ViewSysRunRichDes0As1LibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSysRun0;

  @NonNull
  public final LinearLayout llSysImageDes0;

  private ViewSysRunRichDes0As1LibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSysRun0, @NonNull LinearLayout llSysImageDes0) {
    this.rootView = rootView;
    this.ivSysRun0 = ivSysRun0;
    this.llSysImageDes0 = llSysImageDes0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysRunRichDes0As1LibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysRunRichDes0As1LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so a non-null parent only supplies layout
    // params. Attaching happens afterwards through addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_sys_run_rich_des0_as1_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysRunRichDes0As1LibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup fails, the code breaks out of this block with id still set to that lookup's
    // id, so the exception names the first missing view.
    missingId: {
      id = R.id.iv_sys_run0;
      AppCompatImageView ivSysRun0 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun0 == null) {
        break missingId;
      }

      id = R.id.ll_sys_image_des0;
      LinearLayout llSysImageDes0 = ViewBindings.findChildViewById(rootView, id);
      if (llSysImageDes0 == null) {
        break missingId;
      }

      // The root of the bound view must itself be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ViewSysRunRichDes0As1LibBinding((LinearLayout) rootView, ivSysRun0,
          llSysImageDes0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
