/*
 * Wraps the local_activity_ble_battery_advance_detail layout in typed final fields: a title-bar
 * include, two RecyclerViews, a SwipeRefreshLayout and three text views under a LinearLayout root.
 * Both inflate overloads end in bind, and bind is also the entry point for a view that already
 * exists. bind looks up each required child by id and calls the private constructor only after
 * every lookup has succeeded. A missing child becomes a NullPointerException that names its
 * resource id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalActivityBleBatteryAdvanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding returned by ViewTitleBarLibBinding.bind for the included title bar, not the
   * raw included view.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvDataInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvBasicInfo;

  @NonNull
  public final AppCompatTextView tvSingleTemperature;

  @NonNull
  public final AppCompatTextView tvSingleVolt;

  /**
   * Private, so every instance comes through bind, and bind reaches it only after all seven
   * lookups succeed.
   */
  private LocalActivityBleBatteryAdvanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvDataInfo, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvBasicInfo, @NonNull AppCompatTextView tvSingleTemperature,
      @NonNull AppCompatTextView tvSingleVolt) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.rvDataInfo = rvDataInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBasicInfo = tvBasicInfo;
    this.tvSingleTemperature = tvSingleTemperature;
    this.tvSingleVolt = tvSingleVolt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalActivityBleBatteryAdvanceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityBleBatteryAdvanceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent serves only to build the root's layout params.
    // Attaching is done separately with addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.local_activity_ble_battery_advance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityBleBatteryAdvanceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break in this labeled block skips the return and falls through to the throw below, with
    // id still set to the lookup that failed. Lookups run in a fixed order and stop at the first
    // miss, so only one missing view is ever reported.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to the nested binding's bind before the
      // remaining lookups run.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_data_info;
      RecyclerView rvDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDataInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_basic_info;
      AppCompatTextView tvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_single_temperature;
      AppCompatTextView tvSingleTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTemperature == null) {
        break missingId;
      }

      id = R.id.tv_single_volt;
      AppCompatTextView tvSingleVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleVolt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown even though every child was found.
      return new LocalActivityBleBatteryAdvanceDetailBinding((LinearLayout) rootView,
          binding_layoutTitle, rvContent, rvDataInfo, swipeRefreshLayout, tvBasicInfo,
          tvSingleTemperature, tvSingleVolt);
    }
    // Example: if rv_data_info is absent, id still equals R.id.rv_data_info and getResourceName
    // returns a name of the form package:id/rv_data_info, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
