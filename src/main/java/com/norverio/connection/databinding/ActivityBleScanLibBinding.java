/*
 * View binding for the activity_ble_scan_lib layout: a LinearLayout root with a search icon, a
 * nested title-bar binding, a SmartRefreshLayout, a RecyclerView for the scan list and two
 * TextViews. inflate inflates without attaching, optionally adds the root to the parent, and calls
 * bind. bind looks up the six children in a fixed order and throws on the first id that is not
 * found. Callers use getRoot for the screen content and the public fields for the children.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBleScanLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Typed as the third-party SmartRefreshLayout, so the view with id refreshLayout must be that
   * class or its lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvScanList;

  @NonNull
  public final TextView tvDeviceNotice;

  @NonNull
  public final TextView tvNoDevice;

  /**
   * Private; instances exist only after bind has found every required view.
   */
  private ActivityBleScanLibBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvScanList, @NonNull TextView tvDeviceNotice,
      @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.rvScanList = rvScanList;
    this.tvDeviceNotice = tvDeviceNotice;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleScanLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleScanLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ble_scan_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleScanLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: breaking out leaves id set to the first missing view and skips the
    // constructor.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binding the title include checks its own children before the remaining scan-screen views
      // are looked up.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_scan_list;
      RecyclerView rvScanList = ViewBindings.findChildViewById(rootView, id);
      if (rvScanList == null) {
        break missingId;
      }

      id = R.id.tv_device_notice;
      TextView tvDeviceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNotice == null) {
        break missingId;
      }

      id = R.id.tv_no_device;
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded; the root is cast to LinearLayout.
      return new ActivityBleScanLibBinding((LinearLayout) rootView, ivSearch, binding_layoutTitle,
          refreshLayout, rvScanList, tvDeviceNotice, tvNoDevice);
    }
    // Turns the missing id into its "package:id/entry" name, e.g. ending in ":id/tv_no_device",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
