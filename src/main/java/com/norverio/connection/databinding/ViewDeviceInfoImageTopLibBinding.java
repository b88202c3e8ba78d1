/*
 * Wraps the view_device_info_image_top_lib layout, a LinearLayout root with two ImageView and two
 * DashView children. Both inflate overloads build the tree and pass it to bind, which finds each
 * child by id and either returns an instance with every field set or throws.
 * ViewDeviceInfoRunLibBinding calls bind directly on an included copy of this layout.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.DashView;

/**
 * View binding for view_device_info_image_top_lib.
 */
public final class ViewDeviceInfoImageTopLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brv;

  @NonNull
  public final ImageView brv2;

  @NonNull
  public final DashView dash1;

  @NonNull
  public final DashView dash2;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ViewDeviceInfoImageTopLibBinding(@NonNull LinearLayout rootView, @NonNull ImageView brv,
      @NonNull ImageView brv2, @NonNull DashView dash1, @NonNull DashView dash2) {
    this.rootView = rootView;
    this.brv = brv;
    this.brv2 = brv2;
    this.dash1 = dash1;
    this.dash2 = dash2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceInfoImageTopLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes yield no LayoutParams, and the returned
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceInfoImageTopLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built from the root's attributes, and
    // attachment happens separately below; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_device_info_image_top_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceInfoImageTopLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view,
    // checked in the order brv, brv2, dash1, dash2.
    missingId: {
      id = R.id.brv;
      ImageView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.brv2;
      ImageView brv2 = ViewBindings.findChildViewById(rootView, id);
      if (brv2 == null) {
        break missingId;
      }

      id = R.id.dash1;
      DashView dash1 = ViewBindings.findChildViewById(rootView, id);
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.dash2;
      DashView dash2 = ViewBindings.findChildViewById(rootView, id);
      if (dash2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewDeviceInfoImageTopLibBinding((LinearLayout) rootView, brv, brv2, dash1, dash2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
