/*
 * Connects the layout fragment_ble_store_battery_set_lib to typed fields: a LinearLayout root, a
 * SwipeRefreshLayout, and three included sub-layouts, each exposed as its own binding object
 * rather than as a plain view. bind finds each include by ID and hands the found view to the
 * matching binding's own bind. This builds the nested bindings in the same pass, and they are
 * stored as final fields.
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

/**
 * View binding for fragment_ble_store_battery_set_lib.
 */
public final class FragmentBleStoreBatterySetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding; its inner views are reached through this object, not through fields of this
   * class.
   */
  @NonNull
  public final ViewStoreBatterySetLibBinding layoutSet;

  @NonNull
  public final ViewStoreBatterySetAcidLibBinding layoutSetAcid;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Receives the nested bindings already built, not the raw include views.
   */
  private FragmentBleStoreBatterySetLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStoreBatterySetLibBinding layoutSet,
      @NonNull ViewStoreBatterySetAcidLibBinding layoutSetAcid,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutSet = layoutSet;
    this.layoutSetAcid = layoutSetAcid;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleStoreBatterySetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStoreBatterySetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from it without
    // being added yet.
    View root = inflater.inflate(R.layout.fragment_ble_store_battery_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleStoreBatterySetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_set;
      View layoutSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSet == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. If it throws, that exception leaves this
      // method directly and skips the missing-ID message below.
      ViewStoreBatterySetLibBinding binding_layoutSet = ViewStoreBatterySetLibBinding.bind(layoutSet);

      id = R.id.layout_set_acid;
      View layoutSetAcid = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetAcid == null) {
        break missingId;
      }
      ViewStoreBatterySetAcidLibBinding binding_layoutSetAcid = ViewStoreBatterySetAcidLibBinding.bind(layoutSetAcid);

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

      // Reached only when all four lookups succeeded and the three nested bindings were built.
      return new FragmentBleStoreBatterySetLibBinding((LinearLayout) rootView, binding_layoutSet,
          binding_layoutSetAcid, binding_layoutTitle, swipeRefreshLayout);
    }
    // Example: with layout_set and layout_set_acid present but layout_title absent, the break
    // comes with id equal to R.id.layout_title, and swipeRefreshLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
