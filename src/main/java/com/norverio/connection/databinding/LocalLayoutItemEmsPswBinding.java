/*
 * Gives typed access to the local_layout_item_ems_psw layout: an image view and two text views
 * under a LinearLayout root. Inflation goes through inflate, which delegates to bind. bind finds
 * the three children by id and throws a NullPointerException naming the first one it cannot find.
 * parentLinearLayout is the root itself, so it and getRoot() return the same view.
 */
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

public final class LocalLayoutItemEmsPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private LocalLayoutItemEmsPswBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEye, @NonNull LinearLayout parentLinearLayout,
      @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivEye = ivEye;
    this.parentLinearLayout = parentLinearLayout;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEmsPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEmsPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; attaching happens in the next step when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.local_layout_item_ems_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEmsPswBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break reports the first absent view in the order
    // iv_eye, tv_name, tv_value.
    missingId: {
      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      // Not searched for; if the root is another view type, the cast fails with ClassCastException
      // rather than the missing-view exception.
      LinearLayout parentLinearLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LocalLayoutItemEmsPswBinding((LinearLayout) rootView, ivEye, parentLinearLayout,
          tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
