/*
 * Holds typed references to the views of the fragment_ble_store_h2_battery_set_lib layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which finds a SwipeRefreshLayout
 * under the export_refresh id, the layout_battery and layout_title includes wrapped in their own
 * bindings, a layout_init container and two step TextViews. The private constructor is reached
 * only after all six lookups succeed; otherwise bind throws with the first missing id's name.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentBleStoreH2BatterySetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The refresh container lives under the export_refresh id in this layout, not under
   * swipeRefreshLayout as in the other bindings here.
   */
  @NonNull
  public final SwipeRefreshLayout exportRefresh;

  /**
   * Nested binding of the battery include; its child views are reached through this object.
   */
  @NonNull
  public final ViewStoreH2BatterySetLibBinding layoutBattery;

  @NonNull
  public final LinearLayout layoutInit;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * This and tvPreviousStep are plain TextViews; any click handling is set on them from outside.
   */
  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPreviousStep;

  private FragmentBleStoreH2BatterySetLibBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout exportRefresh,
      @NonNull ViewStoreH2BatterySetLibBinding layoutBattery,
      @NonNull LinearLayout layoutInit, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull TextView tvNextStep, @NonNull TextView tvPreviousStep) {
    this.rootView = rootView;
    this.exportRefresh = exportRefresh;
    this.layoutBattery = layoutBattery;
    this.layoutInit = layoutInit;
    this.layoutTitle = layoutTitle;
    this.tvNextStep = tvNextStep;
    this.tvPreviousStep = tvPreviousStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleStoreH2BatterySetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStoreH2BatterySetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; false keeps the inflater from attaching it.
    View root = inflater.inflate(R.layout.fragment_ble_store_h2_battery_set_lib, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleStoreH2BatterySetLibBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Searched first, so it is the id reported when several views are absent.
      id = R.id.export_refresh;
      SwipeRefreshLayout exportRefresh = ViewBindings.findChildViewById(rootView, id);
      if (exportRefresh == null) {
        break missingId;
      }

      id = R.id.layout_battery;
      View layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }
      // Wrapped right after its null check, before layout_init is looked up.
      ViewStoreH2BatterySetLibBinding binding_layoutBattery = ViewStoreH2BatterySetLibBinding.bind(layoutBattery);

      id = R.id.layout_init;
      LinearLayout layoutInit = ViewBindings.findChildViewById(rootView, id);
      if (layoutInit == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_previous_step;
      TextView tvPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousStep == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind received a view that is not a
      // LinearLayout.
      return new FragmentBleStoreH2BatterySetLibBinding((LinearLayout) rootView, exportRefresh,
          binding_layoutBattery, layoutInit, binding_layoutTitle, tvNextStep, tvPreviousStep);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
