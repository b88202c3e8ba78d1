/*
 * Turns the activity_ble_device_set_lib layout into a typed holder for its LinearLayout root and
 * one FrameLayout. Both inflate overloads finish in bind. bind either returns a complete binding
 * or throws an exception that names the missing view, so an instance never holds a null view.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for activity_ble_device_set_lib.
 */
public final class ActivityBleDeviceSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FrameLayout with id fragment_ble_set. bind builds no instance when this view is absent.
   */
  @NonNull
  public final FrameLayout fragmentBleSet;

  private ActivityBleDeviceSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentBleSet) {
    this.rootView = rootView;
    this.fragmentBleSet = fragmentBleSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleDeviceSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes get no parent LayoutParams, and
    // the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleDeviceSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false still builds LayoutParams from the
    // parent. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_ble_device_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleDeviceSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_ble_set;
      FrameLayout fragmentBleSet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBleSet == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout. Any other root type fails here with
      // a ClassCastException.
      return new ActivityBleDeviceSetLibBinding((LinearLayout) rootView, fragmentBleSet);
    }
    // This line is reached only through the break, so id still holds the lookup that failed. The
    // message then ends in a name such as <package>:id/fragment_ble_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
