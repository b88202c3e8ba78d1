/*
 * Gives typed access to the views of the fragment_wifi_ac_power_control_lib layout, whose root is
 * a LinearLayout. inflate builds the tree and delegates to bind. bind finds the content include,
 * the title include and the swipe layout beneath the root, and wraps each include in its own
 * binding. Lookups run in a fixed order, and the first missing ID stops bind with a
 * NullPointerException that names it.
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

public final class FragmentWifiAcPowerControlLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewExpertPowerSetLibBinding layoutContent;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Here the swipe layout is a descendant of the LinearLayout root, so bind finds it by ID rather
   * than casting the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentWifiAcPowerControlLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewExpertPowerSetLibBinding layoutContent,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiAcPowerControlLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiAcPowerControlLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wifi_ac_power_control_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiAcPowerControlLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // The included view goes to its own binding, so callers reach its children through
      // layoutContent.
      ViewExpertPowerSetLibBinding binding_layoutContent = ViewExpertPowerSetLibBinding.bind(layoutContent);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.swipeRefreshLayout;
      // findChildViewById is generic, so the declared type decides the cast. A view of another
      // type under this ID throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new FragmentWifiAcPowerControlLibBinding((LinearLayout) rootView, binding_layoutContent,
          binding_layoutTitle, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
