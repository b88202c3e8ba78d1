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

public final class ViewDeviceSetItem26LibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is reached only from bind, after both children are confirmed non-null.
   */
  private ViewDeviceSetItem26LibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEye, @NonNull LinearLayout parentLinearLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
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
  public static ViewDeviceSetItem26LibBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceSetItem26LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so bind receives the layout's own
    // root. Attaching, if requested, is done on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_device_set_item_26_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceSetItem26LibBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The cast runs only after
      // iv_eye is found.
      LinearLayout parentLinearLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewDeviceSetItem26LibBinding((LinearLayout) rootView, ivEye, parentLinearLayout,
          tvName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
