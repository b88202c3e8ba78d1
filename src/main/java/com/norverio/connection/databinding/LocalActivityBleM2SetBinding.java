/*
 * Gives typed access to the local_activity_ble_m2_set view tree: a LinearLayout root holding a
 * single FrameLayout. inflate builds the tree and bind resolves the FrameLayout by id. bind either
 * returns the binding or throws a NullPointerException that names the missing id.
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
 * View binding for local_activity_ble_m2_set.
 */
public final class LocalActivityBleM2SetBinding implements ViewBinding {
  /**
   * Private; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentBleSet;

  private LocalActivityBleM2SetBinding(@NonNull LinearLayout rootView,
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
  public static LocalActivityBleM2SetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityBleM2SetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns this layout's root for bind. The addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.local_activity_ble_m2_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityBleM2SetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is a single lookup, so a break here always means fragment_ble_set was not found under
    // the root.
    missingId: {
      id = R.id.fragment_ble_set;
      FrameLayout fragmentBleSet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBleSet == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new LocalActivityBleM2SetBinding((LinearLayout) rootView, fragmentBleSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
