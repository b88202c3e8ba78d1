/*
 * Holds typed references to the views of the fragment_ble_device_info_lib layout, whose root is a
 * SwipeRefreshLayout holding a RecyclerView. inflate builds the tree and calls bind. bind requires
 * only rv_basic_info and takes the refresh layout from the root itself. If rv_basic_info is
 * absent, bind throws a NullPointerException naming it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * A view binding class for the layout file R.layout.fragment_ble_device_info_lib.
 */
public final class FragmentBleDeviceInfoLibBinding implements ViewBinding {
  /**
   * Same instance as swipeRefreshLayout, since bind fills both from the root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBleDeviceInfoLibBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvBasicInfo, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvBasicInfo = rvBasicInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleDeviceInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleDeviceInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below on request, and a null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ble_device_info_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleDeviceInfoLibBinding bind(@NonNull View rootView) {
    int id;
    // Only rv_basic_info is looked up, so it is the only id the error path below can report.
    missingId: {
      id = R.id.rv_basic_info;
      RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicInfo == null) {
        break missingId;
      }

      // Cast instead of looked up; a root of any other type throws ClassCastException, not the
      // missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentBleDeviceInfoLibBinding((SwipeRefreshLayout) rootView, rvBasicInfo,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
