/*
 * Binds fragment_wifi_store_real_time, a layout whose binding exposes only its LinearLayout root.
 * inflate creates the views and bind wraps the root without looking up any child by id, so no
 * missing-view error can occur.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norverio.connection.R;

/**
 * View binding for fragment_wifi_store_real_time.
 */
public final class FragmentWifiStoreRealTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentWifiStoreRealTimeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiStoreRealTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiStoreRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wifi_store_real_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiStoreRealTimeBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this explicit check is what rejects a null root, with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any non-null view is accepted as long as it is a LinearLayout; another class throws
    // ClassCastException.
    return new FragmentWifiStoreRealTimeBinding((LinearLayout) rootView);
  }
}
