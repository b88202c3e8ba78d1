/*
 * Binds the fragment_battery_single_volt_detail layout, exposing a Material TabLayout, a
 * RecyclerView and a SwipeRefreshLayout found beneath a LinearLayout root. Both inflate overloads
 * end in bind, which resolves the three ids in order and returns a binding only when all exist.
 * The first missing one triggers NullPointerException with its resource name.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.norverio.connection.R;

/**
 * View binding for fragment_battery_single_volt_detail.
 */
public final class FragmentBatterySingleVoltDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material components TabLayout, so the view with id battery_tab must be that
   * class. Any other type fails at the lookup with ClassCastException.
   */
  @NonNull
  public final TabLayout batteryTab;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBatterySingleVoltDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout batteryTab, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.batteryTab = batteryTab;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatterySingleVoltDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no layout parameters from a
    // container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatterySingleVoltDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battery_single_volt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatterySingleVoltDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // battery_tab is checked first, so with it and rv_content both absent, the message names
      // battery_tab.
      id = R.id.battery_tab;
      TabLayout batteryTab = ViewBindings.findChildViewById(rootView, id);
      if (batteryTab == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentBatterySingleVoltDetailBinding((LinearLayout) rootView, batteryTab,
          rvContent, swipeRefreshLayout);
    }
    // Reached only by a break, when id still holds the value from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
