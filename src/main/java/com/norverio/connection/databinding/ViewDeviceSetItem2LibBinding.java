package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewDeviceSetItem2LibBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view as parentLinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDes;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExecute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetting;

  /**
   * The constructor is called only from bind, once all five lookups have succeeded.
   */
  private ViewDeviceSetItem2LibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDes, @NonNull LinearLayout parentLinearLayout,
      @NonNull TextView tvDate, @NonNull TextView tvExecute, @NonNull TextView tvName,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivDes = ivDes;
    this.parentLinearLayout = parentLinearLayout;
    this.tvDate = tvDate;
    this.tvExecute = tvExecute;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceSetItem2LibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceSetItem2LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false yields layout params for the root and returns the root
    // itself. The optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_device_set_item_2_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceSetItem2LibBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup. For example, if tv_execute is missing, id is
    // R.id.tv_execute when the break reaches the throw, and tv_name and tv_setting are never
    // looked up.
    missingId: {
      id = R.id.iv_des;
      AppCompatImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This check comes after iv_des
      // is found.
      LinearLayout parentLinearLayout = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_execute;
      TextView tvExecute = ViewBindings.findChildViewById(rootView, id);
      if (tvExecute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ViewDeviceSetItem2LibBinding((LinearLayout) rootView, ivDes, parentLinearLayout,
          tvDate, tvExecute, tvName, tvSetting);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
