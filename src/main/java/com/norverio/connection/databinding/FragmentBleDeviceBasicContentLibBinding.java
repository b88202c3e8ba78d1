/*
 * Connects the layout fragment_ble_device_basic_content_lib to typed fields: a LinearLayout root
 * holding a ListView and a SwipeRefreshLayout. Both inflate methods end in bind. bind looks up
 * each child in a fixed order and either returns a binding with every field set or throws, so
 * callers never get a partly filled binding.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for fragment_ble_device_basic_content_lib.
 */
public final class FragmentBleDeviceBasicContentLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvBasicInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentBleDeviceBasicContentLibBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvBasicInfo, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.lvBasicInfo = lvBasicInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleDeviceBasicContentLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleDeviceBasicContentLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params here; attaching
    // happens below, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_ble_device_basic_content_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleDeviceBasicContentLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was missing.
    missingId: {
      id = R.id.lv_basic_info;
      ListView lvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvBasicInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentBleDeviceBasicContentLibBinding((LinearLayout) rootView, lvBasicInfo,
          swipeRefreshLayout);
    }
    // Example: if lv_basic_info is found but swipeRefreshLayout is absent, id holds
    // R.id.swipeRefreshLayout here and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
