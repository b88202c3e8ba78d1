/*
 * Exposes the views of the local_fragment_emanager_add_device layout through one immutable
 * binding: a text input, a RecyclerView, two text views, and nested bindings for the bottom button
 * bar and title bar. An inflate overload creates the view tree and forwards its root to bind. bind
 * searches the root's descendants for six ids in a fixed order, wraps the two includes, and
 * returns a binding only if all six exist; the first absent id ends the search with an exception
 * that names it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentEmanagerAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSn;

  /**
   * Nested binding, so its inner views are reached through this object rather than by separate
   * lookups.
   */
  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final AppCompatTextView tvDeviceDes;

  @NonNull
  public final AppCompatTextView tvQuery;

  private LocalFragmentEmanagerAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSn, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvDevice,
      @NonNull AppCompatTextView tvDeviceDes, @NonNull AppCompatTextView tvQuery) {
    this.rootView = rootView;
    this.etSn = etSn;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutTitle = layoutTitle;
    this.rvDevice = rvDevice;
    this.tvDeviceDes = tvDeviceDes;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentEmanagerAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentEmanagerAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the result the layout root that bind expects.
    View root = inflater.inflate(R.layout.local_fragment_emanager_add_device, parent, false);
    // With this flag set, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentEmanagerAddDeviceBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // The search stops at the first null, so views later in the order are not looked up once one
    // is missing.
    missingId: {
      id = R.id.et_sn;
      AppCompatEditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      // Wrapped right after it is found; the title lookup that follows can still fail and discard
      // this result.
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_des;
      AppCompatTextView tvDeviceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDes == null) {
        break missingId;
      }

      id = R.id.tv_query;
      AppCompatTextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type throws
      // ClassCastException here.
      return new LocalFragmentEmanagerAddDeviceBinding((LinearLayout) rootView, etSn,
          binding_layoutBottomBnt, binding_layoutTitle, rvDevice, tvDeviceDes, tvQuery);
    }
    // If tv_query is absent, id is still R.id.tv_query, and getResourceName yields its
    // package:id/tv_query form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
