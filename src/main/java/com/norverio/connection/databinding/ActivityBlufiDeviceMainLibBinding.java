/*
 * Wraps the inflated device-list screen so callers reach its title bar, bottom bar, list and
 * pull-to-refresh container through typed fields rather than id lookups. Both inflate overloads
 * end in bind, which resolves every required child once and builds an immutable holder; bind can
 * also be called directly on a view that is already inflated. A missing child stops construction
 * with an exception naming that id, so a returned instance has every field set.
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

public final class ActivityBlufiDeviceMainLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalLayoutDeviceListBottomBntBinding layoutBottom;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityBlufiDeviceMainLibBinding(@NonNull LinearLayout rootView,
      @NonNull LocalLayoutDeviceListBottomBntBinding layoutBottom,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlufiDeviceMainLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlufiDeviceMainLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is decided below; passing parent
    // still lets it build layout params for the root. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_blufi_device_main_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlufiDeviceMainLibBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so its own lookups run before
      // the title bar is looked for.
      LocalLayoutDeviceListBottomBntBinding binding_layoutBottom = LocalLayoutDeviceListBottomBntBinding.bind(layoutBottom);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityBlufiDeviceMainLibBinding((LinearLayout) rootView, binding_layoutBottom,
          binding_layoutTitle, recyclerView, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full name, so if the bottom bar is found but
    // the title bar is not, the message ends with something like package:id/layout_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
