/*
 * Connects the layout fragment_ble_device_error_data_lib to typed fields: a LinearLayout root with
 * a RecyclerView, a LinearLayout named llNoData and a SwipeRefreshLayout. Callers inflate the
 * layout, optionally into a parent, or pass an already inflated view to bind. Either way, bind
 * checks the three children in order and returns a binding only when all of them are present.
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

import com.norverio.connection.R;

/**
 * View binding for fragment_ble_device_error_data_lib.
 */
public final class FragmentBleDeviceErrorDataLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView eventRecyclerview;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Every argument has already passed the null checks in bind, which is why the fields can be
   * marked NonNull.
   */
  private FragmentBleDeviceErrorDataLibBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView eventRecyclerview, @NonNull LinearLayout llNoData,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.eventRecyclerview = eventRecyclerview;
    this.llNoData = llNoData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleDeviceErrorDataLibBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleDeviceErrorDataLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ble_device_error_data_lib, parent, false);
    if (attachToParent) {
      // The view is added here rather than by the inflater, so bind always receives the inflated
      // root itself and never the parent that an attaching inflate would return.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleDeviceErrorDataLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first miss, so views after it are never
    // searched.
    missingId: {
      id = R.id.event_recyclerview;
      RecyclerView eventRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new FragmentBleDeviceErrorDataLibBinding((LinearLayout) rootView, eventRecyclerview,
          llNoData, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
