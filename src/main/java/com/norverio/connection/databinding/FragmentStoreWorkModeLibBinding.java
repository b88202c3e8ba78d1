/*
 * Binds the fragment_store_work_mode_lib layout, whose LinearLayout root holds a title bar, two
 * included content sections and a SwipeRefreshLayout. Three of the four children are wrapped in
 * their own binding classes during bind, so callers reach their inner views through those objects.
 * bind walks the ids in a fixed order and throws on the first one absent; inflate only supplies
 * the root view.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentStoreWorkModeLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Holds the binding built over the view with id ll_content_main, not the view itself.
   */
  @NonNull
  public final ViewBleStoreWorkdaysMainLibBinding llContentMain;

  /**
   * Holds the binding built over the view with id sl_content_init, not the view itself.
   */
  @NonNull
  public final ViewBleStoreWorkdaysInitLibBinding slContentInit;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentStoreWorkModeLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull ViewBleStoreWorkdaysMainLibBinding llContentMain,
      @NonNull ViewBleStoreWorkdaysInitLibBinding slContentInit,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llContentMain = llContentMain;
    this.slContentInit = slContentInit;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreWorkModeLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreWorkModeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only contributes layout params; the addView below attaches the view
    // and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_work_mode_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreWorkModeLibBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break reports exactly the view that was
    // not found.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_content_main;
      View llContentMain = ViewBindings.findChildViewById(rootView, id);
      if (llContentMain == null) {
        break missingId;
      }
      // Wrapping happens straight after the lookup, so anything this nested bind throws propagates
      // before sl_content_init and swipeRefreshLayout are checked.
      ViewBleStoreWorkdaysMainLibBinding binding_llContentMain = ViewBleStoreWorkdaysMainLibBinding.bind(llContentMain);

      id = R.id.sl_content_init;
      View slContentInit = ViewBindings.findChildViewById(rootView, id);
      if (slContentInit == null) {
        break missingId;
      }
      ViewBleStoreWorkdaysInitLibBinding binding_slContentInit = ViewBleStoreWorkdaysInitLibBinding.bind(slContentInit);

      // Here the refresh layout is a child found by id inside the root, so the root itself stays a
      // LinearLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentStoreWorkModeLibBinding((LinearLayout) rootView, binding_layoutTitle,
          binding_llContentMain, binding_slContentInit, swipeRefreshLayout);
    }
    // For example, if ll_content_main is absent, id holds R.id.ll_content_main, and the message
    // ends with its resource name of the form package:id/ll_content_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
