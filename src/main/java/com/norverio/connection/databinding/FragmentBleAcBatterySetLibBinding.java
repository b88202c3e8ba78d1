/*
 * Binds the fragment_ble_ac_battery_set_lib layout. It keeps a SwipeRefreshLayout as a direct
 * field and two included layouts, battery settings and title, as nested bindings. bind searches
 * export_refresh, then layout_battery_set, then layout_title under the given root, and throws a
 * NullPointerException naming the first id it cannot find. Both inflate overloads end in bind, and
 * getRoot returns the root as a LinearLayout.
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

public final class FragmentBleAcBatterySetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held under the export_refresh id; that view must be a SwipeRefreshLayout or a subclass of it,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout exportRefresh;

  @NonNull
  public final ViewAcBatterySetLibBinding layoutBatterySet;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  private FragmentBleAcBatterySetLibBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout exportRefresh,
      @NonNull ViewAcBatterySetLibBinding layoutBatterySet,
      @NonNull ViewTitleBarLibBinding layoutTitle) {
    this.rootView = rootView;
    this.exportRefresh = exportRefresh;
    this.layoutBatterySet = layoutBatterySet;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleAcBatterySetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleAcBatterySetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root; when attachToParent
    // is true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ble_ac_battery_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleAcBatterySetLibBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a tree missing both this view and the title reports export_refresh in
      // the message.
      id = R.id.export_refresh;
      SwipeRefreshLayout exportRefresh = ViewBindings.findChildViewById(rootView, id);
      if (exportRefresh == null) {
        break missingId;
      }

      id = R.id.layout_battery_set;
      View layoutBatterySet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterySet == null) {
        break missingId;
      }
      // The battery-settings view goes through its own binding's bind before the title lookup
      // runs.
      ViewAcBatterySetLibBinding binding_layoutBatterySet = ViewAcBatterySetLibBinding.bind(layoutBatterySet);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // Needs the root to be a LinearLayout; any other root type throws ClassCastException here
      // after all three lookups succeed.
      return new FragmentBleAcBatterySetLibBinding((LinearLayout) rootView, exportRefresh,
          binding_layoutBatterySet, binding_layoutTitle);
    }
    // id holds whichever lookup failed last, e.g. layout_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
