/*
 * Holds typed references to the views of the fragment_ble_characte_param_lib layout. inflate
 * builds the tree and calls bind. bind finds the parameter section and the title bar, wraps each
 * in its own binding, and finds a SwipeRefreshLayout that sits inside the LinearLayout root rather
 * than at the root. Any absent id stops binding with a NullPointerException that names it.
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

/**
 * A view binding class for the layout file R.layout.fragment_ble_characte_param_lib.
 */
public final class FragmentBleCharacteParamLibBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind; swipeRefreshLayout is a separate view inside
   * it, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCharacteristicParametersLibBinding layoutParam;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBleCharacteParamLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCharacteristicParametersLibBinding layoutParam, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutParam = layoutParam;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleCharacteParamLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleCharacteParamLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; the root is attached below only when attachToParent
    // is true, which also needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ble_characte_param_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleCharacteParamLibBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks to the shared throw below. id holds the id just tried, so the first
    // absent view is the one reported, e.g. layout_param if the parameter section is absent.
    missingId: {
      id = R.id.layout_param;
      View layoutParam = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam == null) {
        break missingId;
      }
      // The nested bind runs before layout_title is looked up, so any exception it raises comes
      // first.
      ViewCharacteristicParametersLibBinding binding_layoutParam = ViewCharacteristicParametersLibBinding.bind(layoutParam);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentBleCharacteParamLibBinding((LinearLayout) rootView, binding_layoutParam,
          binding_layoutTitle, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
