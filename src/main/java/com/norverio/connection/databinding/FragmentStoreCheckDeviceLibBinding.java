/*
 * Binds the fragment_store_check_device_lib layout, whose RelativeLayout root holds a button,
 * several included description sections, a title bar, a SwipeRefreshLayout and plain text and
 * layout views. bind resolves the fourteen children in a fixed order and wraps each included
 * section in its own binding class as soon as it is found. It then either returns one object
 * holding all of them or throws on the first id it cannot find. The inflate overloads only create
 * the root view and hand it to bind, so both entry paths apply the same check.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentStoreCheckDeviceLibBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bntNext;

  /**
   * Like the other layoutDes fields and viewTop, this holds the binding object built over the
   * included view rather than the view itself.
   */
  @NonNull
  public final ViewSysRunRichDes0H1LibBinding layoutDes0H1;

  @NonNull
  public final ViewSysRunRichDes0H2HighLibBinding layoutDes0H2High;

  @NonNull
  public final ViewSysRunRichDes1H1LibBinding layoutDes1H1;

  @NonNull
  public final ViewSysRunRichDes1H2LibBinding layoutDes1H2;

  @NonNull
  public final ViewSysRunRichDes1H2HighLibBinding layoutDes1H2High;

  @NonNull
  public final ViewSysRunRichDes2H1LibBinding layoutDes2H1;

  @NonNull
  public final ViewSysRunRichDes3H1LibBinding layoutDes3H1;

  @NonNull
  public final RelativeLayout rlDeviceMode;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCheckDevice;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final ViewTitleBarLibBinding viewTop;

  /**
   * Private, so instances come only from bind, which passes a reference only after its null check
   * succeeds.
   */
  private FragmentStoreCheckDeviceLibBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bntNext, @NonNull ViewSysRunRichDes0H1LibBinding layoutDes0H1,
      @NonNull ViewSysRunRichDes0H2HighLibBinding layoutDes0H2High,
      @NonNull ViewSysRunRichDes1H1LibBinding layoutDes1H1,
      @NonNull ViewSysRunRichDes1H2LibBinding layoutDes1H2,
      @NonNull ViewSysRunRichDes1H2HighLibBinding layoutDes1H2High,
      @NonNull ViewSysRunRichDes2H1LibBinding layoutDes2H1,
      @NonNull ViewSysRunRichDes3H1LibBinding layoutDes3H1, @NonNull RelativeLayout rlDeviceMode,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCheckDevice,
      @NonNull TextView tvDes1, @NonNull TextView tvDes2, @NonNull ViewTitleBarLibBinding viewTop) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.layoutDes0H1 = layoutDes0H1;
    this.layoutDes0H2High = layoutDes0H2High;
    this.layoutDes1H1 = layoutDes1H1;
    this.layoutDes1H2 = layoutDes1H2;
    this.layoutDes1H2High = layoutDes1H2High;
    this.layoutDes2H1 = layoutDes2H1;
    this.layoutDes3H1 = layoutDes3H1;
    this.rlDeviceMode = rlDeviceMode;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCheckDevice = tvCheckDevice;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreCheckDeviceLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreCheckDeviceLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater apply its layout params, while attachToRoot false defers
    // attaching to the addView below. That addView throws if parent is null and attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_store_check_device_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreCheckDeviceLibBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break carries the
    // exact id that failed to the code after the block.
    missingId: {
      id = R.id.bnt_next;
      // The declared local type fixes the generic result of findChildViewById. A view that has
      // this id but a different class throws ClassCastException here instead of producing the
      // missing-id message.
      Button bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.layout_des0_h1;
      View layoutDes0H1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes0H1 == null) {
        break missingId;
      }
      // The nested bind runs right after its own lookup, so anything it throws propagates before
      // the later ids are checked.
      ViewSysRunRichDes0H1LibBinding binding_layoutDes0H1 = ViewSysRunRichDes0H1LibBinding.bind(layoutDes0H1);

      id = R.id.layout_des0_h2_high;
      View layoutDes0H2High = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes0H2High == null) {
        break missingId;
      }
      ViewSysRunRichDes0H2HighLibBinding binding_layoutDes0H2High = ViewSysRunRichDes0H2HighLibBinding.bind(layoutDes0H2High);

      id = R.id.layout_des1_h1;
      View layoutDes1H1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes1H1 == null) {
        break missingId;
      }
      ViewSysRunRichDes1H1LibBinding binding_layoutDes1H1 = ViewSysRunRichDes1H1LibBinding.bind(layoutDes1H1);

      id = R.id.layout_des1_h2;
      View layoutDes1H2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes1H2 == null) {
        break missingId;
      }
      ViewSysRunRichDes1H2LibBinding binding_layoutDes1H2 = ViewSysRunRichDes1H2LibBinding.bind(layoutDes1H2);

      id = R.id.layout_des1_h2_high;
      View layoutDes1H2High = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes1H2High == null) {
        break missingId;
      }
      ViewSysRunRichDes1H2HighLibBinding binding_layoutDes1H2High = ViewSysRunRichDes1H2HighLibBinding.bind(layoutDes1H2High);

      id = R.id.layout_des2_h1;
      View layoutDes2H1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes2H1 == null) {
        break missingId;
      }
      ViewSysRunRichDes2H1LibBinding binding_layoutDes2H1 = ViewSysRunRichDes2H1LibBinding.bind(layoutDes2H1);

      id = R.id.layout_des3_h1;
      View layoutDes3H1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes3H1 == null) {
        break missingId;
      }
      ViewSysRunRichDes3H1LibBinding binding_layoutDes3H1 = ViewSysRunRichDes3H1LibBinding.bind(layoutDes3H1);

      // The order of lookups determines which id is reported. If both rl_device_mode and tv_des2
      // are absent, only rl_device_mode is named, because it is checked first.
      id = R.id.rl_device_mode;
      RelativeLayout rlDeviceMode = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceMode == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_device;
      TextView tvCheckDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDevice == null) {
        break missingId;
      }

      id = R.id.tv_des1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_des2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_viewTop = ViewTitleBarLibBinding.bind(viewTop);

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentStoreCheckDeviceLibBinding((RelativeLayout) rootView, bntNext,
          binding_layoutDes0H1, binding_layoutDes0H2High, binding_layoutDes1H1, binding_layoutDes1H2,
          binding_layoutDes1H2High, binding_layoutDes2H1, binding_layoutDes3H1, rlDeviceMode,
          swipeRefreshLayout, tvCheckDevice, tvDes1, tvDes2, binding_viewTop);
    }
    // Example: if tv_des1 is absent, id still holds R.id.tv_des1 at the break, so getResourceName
    // yields a name of the form package:id/tv_des1, which ends the exception message. The local
    // String can share the label's name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
