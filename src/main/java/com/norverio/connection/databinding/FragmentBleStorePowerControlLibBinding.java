/*
 * Holds typed references to the views of the fragment_ble_store_power_control_lib layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which finds the layout_power_set and
 * layout_title includes, wraps each in its own binding, and finds the swipeRefreshLayout child.
 * Only when all three are present does bind build an instance; otherwise it throws with the
 * missing id's resource name.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentBleStorePowerControlLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the power settings include; its own fields give access to the include's
   * children.
   */
  @NonNull
  public final ViewBleStorePowerSetLibBinding layoutPowerSet;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBleStorePowerControlLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBleStorePowerSetLibBinding layoutPowerSet,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutPowerSet = layoutPowerSet;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleStorePowerControlLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStorePowerControlLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the next step; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_ble_store_power_control_lib, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleStorePowerControlLibBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.layout_power_set;
      View layoutPowerSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerSet == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found; only this binding, not the raw view, is
      // passed on.
      ViewBleStorePowerSetLibBinding binding_layoutPowerSet = ViewBleStorePowerSetLibBinding.bind(layoutPowerSet);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given something other than a
      // LinearLayout.
      return new FragmentBleStorePowerControlLibBinding((LinearLayout) rootView,
          binding_layoutPowerSet, binding_layoutTitle, swipeRefreshLayout);
    }
    // Reached only through a break; id then holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
