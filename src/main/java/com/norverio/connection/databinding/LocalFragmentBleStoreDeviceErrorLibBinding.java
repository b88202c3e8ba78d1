/*
 * Holds references to the four child views of the local_fragment_ble_store_device_error_lib
 * layout, plus its LinearLayout root. inflate inflates the layout and hands the root to bind. bind
 * looks up each view by id in a fixed order and builds the binding only when all are present;
 * otherwise it throws, naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for local_fragment_ble_store_device_error_lib.
 */
public final class LocalFragmentBleStoreDeviceErrorLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView eventRecyclerview;

  /**
   * Typed as SmartRefreshLayout from the scwang library, not the androidx SwipeRefreshLayout that
   * other bindings keep under the same field name, so callers must use that library's refresh API
   * here.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvRealTime;

  private LocalFragmentBleStoreDeviceErrorLibBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView eventRecyclerview, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvHistory, @NonNull AppCompatTextView tvRealTime) {
    this.rootView = rootView;
    this.eventRecyclerview = eventRecyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHistory = tvHistory;
    this.tvRealTime = tvRealTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentBleStoreDeviceErrorLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentBleStoreDeviceErrorLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params for the root while
    // returning the root itself. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.local_fragment_ble_store_device_error_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentBleStoreDeviceErrorLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On each break, id still holds the id of the failed lookup, which the throw below turns into
    // a resource name.
    missingId: {
      id = R.id.event_recyclerview;
      RecyclerView eventRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerview == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The generic lookup casts here. If the view under swipeRefreshLayout is not a
      // SmartRefreshLayout, a ClassCastException escapes instead of the missing-id error.
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_real_time;
      AppCompatTextView tvRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTime == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast requires the layout's root to be
      // a LinearLayout.
      return new LocalFragmentBleStoreDeviceErrorLibBinding((LinearLayout) rootView,
          eventRecyclerview, swipeRefreshLayout, tvHistory, tvRealTime);
    }
    // Example: with tv_history absent, tv_real_time is never looked up, and the message ends with
    // the package:id/tv_history resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
