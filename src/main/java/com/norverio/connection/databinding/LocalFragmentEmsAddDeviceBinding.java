/*
 * Binds the add device screen layout to typed fields: a title bar, a bottom button bar and an
 * empty state view as nested bindings, plus a device container, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the view tree, and bind resolves all six children below the
 * LinearLayout root. bind either returns a binding with every field non-null or throws for the
 * first id not found. Callers use getRoot to place the tree and the fields to fill it.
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
 * View binding for local_fragment_ems_add_device.
 */
public final class LocalFragmentEmsAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bottom button bar, wrapped in its own binding so that its buttons are reached through this
   * field.
   */
  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final LinearLayout layoutDevice;

  /**
   * The empty state view, also a nested binding. This class only holds it; nothing here shows or
   * hides it.
   */
  @NonNull
  public final LocalLayoutEmptyBinding layoutEmpty;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvAddDevice;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LocalFragmentEmsAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LocalLayoutBottomBntBinding layoutBottomBnt, @NonNull LinearLayout layoutDevice,
      @NonNull LocalLayoutEmptyBinding layoutEmpty, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull RecyclerView rvAddDevice, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutDevice = layoutDevice;
    this.layoutEmpty = layoutEmpty;
    this.layoutTitle = layoutTitle;
    this.rvAddDevice = rvAddDevice;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentEmsAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentEmsAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind expects.
    // When attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.local_fragment_ems_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentEmsAddDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order; a null result jumps past the return to the error code.
    // Nested bindings are built as soon as their view is found, so a view missing later in the
    // order still throws after those nested bindings were created.
    missingId: {
      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_device;
      // findChildViewById is generic, so if the view under layout_device is not a LinearLayout the
      // assignment throws ClassCastException rather than returning null.
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LocalLayoutEmptyBinding binding_layoutEmpty = LocalLayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_add_device;
      RecyclerView rvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvAddDevice == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast requires the layout's root
      // element to be a LinearLayout.
      return new LocalFragmentEmsAddDeviceBinding((LinearLayout) rootView, binding_layoutBottomBnt,
          layoutDevice, binding_layoutEmpty, binding_layoutTitle, rvAddDevice, swipeRefreshLayout);
    }
    // At this point id holds the last id tried; for example, a missing rv_add_device gives a
    // message ending in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
