/*
 * Binds activity_ble_store_init_lib, a LinearLayout root holding one FrameLayout with id fragment.
 * inflate creates the views and hands the root to bind. bind looks the frame up and either
 * constructs the binding or throws an exception with the resource name of the missing id.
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
 * View binding for activity_ble_store_init_lib.
 */
public final class ActivityBleStoreInitLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FrameLayout with id fragment. It is non-null whenever a binding is returned.
   */
  @NonNull
  public final FrameLayout fragment;

  private ActivityBleStoreInitLibBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleStoreInitLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout_ attributes, and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleStoreInitLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView needs a non-null parent. With a null parent it throws.
    View root = inflater.inflate(R.layout.activity_ble_store_init_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleStoreInitLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // This requires the inflated or passed root to be a LinearLayout, or the cast fails with a
      // ClassCastException.
      return new ActivityBleStoreInitLibBinding((LinearLayout) rootView, fragment);
    }
    // Only the break path arrives here. id still names R.id.fragment, so the message reads
    // something like <package>:id/fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
