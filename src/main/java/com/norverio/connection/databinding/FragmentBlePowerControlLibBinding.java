/*
 * Keeps typed references to the fragment_ble_power_control_lib layout: a nested power-control
 * binding, a nested title binding and a swipe-refresh container. inflate inflates the layout
 * without attaching it, attaches it by hand if asked, and passes the root to bind. bind resolves
 * the three ids in order, wraps the two included views through their own bind methods, and throws
 * on the first missing one. The root is cast to LinearLayout when the instance is built.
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

public final class FragmentBlePowerControlLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding returned by ViewPowerControlLibBinding.bind for the layout_power_control
   * child.
   */
  @NonNull
  public final ViewPowerControlLibBinding layoutPowerControl;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBlePowerControlLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPowerControlLibBinding layoutPowerControl,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutPowerControl = layoutPowerControl;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlePowerControlLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlePowerControlLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent then only supplies layout
    // params, and attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ble_power_control_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlePowerControlLibBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_power_control;
      View layoutPowerControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerControl == null) {
        break missingId;
      }
      // Bound before the title and swipe-refresh lookups, so a failure inside this call happens
      // before those ids are checked.
      ViewPowerControlLibBinding binding_layoutPowerControl = ViewPowerControlLibBinding.bind(layoutPowerControl);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // Looked up last, so its absence is reported only when both included views were found.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentBlePowerControlLibBinding((LinearLayout) rootView,
          binding_layoutPowerControl, binding_layoutTitle, swipeRefreshLayout);
    }
    // Reached only by break, with id set to the lookup that returned null. The message carries
    // that id's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
