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

public final class ViewDeviceSetItem27LibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDes;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, and bind passes it only references it has already checked for
   * null.
   */
  private ViewDeviceSetItem27LibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDes, @NonNull AppCompatImageView ivEye,
      @NonNull LinearLayout parentLinearLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDes = ivDes;
    this.ivEye = ivEye;
    this.parentLinearLayout = parentLinearLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceSetItem27LibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceSetItem27LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the inflated root rather than parent. If
    // attachToParent is set, the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_device_set_item_27_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceSetItem27LibBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // For example, if iv_eye is missing, id ends as R.id.iv_eye, the tv_name lookup never runs,
    // and control jumps to the throw.
    missingId: {
      id = R.id.iv_des;
      AppCompatImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }
      // The root is cast only after both image views are found. A root of another type throws
      // ClassCastException here.
      LinearLayout parentLinearLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewDeviceSetItem27LibBinding((LinearLayout) rootView, ivDes, ivEye,
          parentLinearLayout, tvName);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
