/*
 * Holds typed references to the views of the local_layout_add_device_item_lan layout: a
 * RecyclerView and three AppCompatTextViews under a LinearLayout root. Both inflate overloads end
 * in bind, which looks up rv_info, tv_device_num, tv_refresh and tv_select_tip in that order. The
 * constructor runs only when all four are present, so no public field of an instance is null. The
 * first absent view is reported in a NullPointerException.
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

/**
 * View binding for local_layout_add_device_item_lan.
 */
public final class LocalLayoutAddDeviceItemLanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvDeviceNum;

  @NonNull
  public final AppCompatTextView tvRefresh;

  @NonNull
  public final AppCompatTextView tvSelectTip;

  private LocalLayoutAddDeviceItemLanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInfo, @NonNull AppCompatTextView tvDeviceNum,
      @NonNull AppCompatTextView tvRefresh, @NonNull AppCompatTextView tvSelectTip) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.tvDeviceNum = tvDeviceNum;
    this.tvRefresh = tvRefresh;
    this.tvSelectTip = tvSelectTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutAddDeviceItemLanBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the three-argument form with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutAddDeviceItemLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; addView below does the attaching.
    View root = inflater.inflate(R.layout.local_layout_add_device_item_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutAddDeviceItemLanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For example, if tv_refresh is absent, rv_info and
    // tv_device_num are found, id is R.id.tv_refresh when the break runs, and tv_select_tip is
    // never searched.
    missingId: {
      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      AppCompatTextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      AppCompatTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_select_tip;
      AppCompatTextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new LocalLayoutAddDeviceItemLanBinding((LinearLayout) rootView, rvInfo, tvDeviceNum,
          tvRefresh, tvSelectTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
