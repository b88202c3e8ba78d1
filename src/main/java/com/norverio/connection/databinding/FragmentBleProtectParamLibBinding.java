/*
 * Holds typed references to the views of the fragment_ble_protect_param_lib layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which looks up the layout_protect and
 * layout_title includes and the swipeRefreshLayout child, wraps each include in its own binding,
 * and hands all of them to the private constructor. A missing id makes bind throw instead of
 * returning a partly filled object, so every field is set once an instance exists.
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

public final class FragmentBleProtectParamLibBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed LinearLayout because bind casts the root view
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout, not a plain View; the include's own children are
   * reached through its fields.
   */
  @NonNull
  public final ViewProtectParametersLibBinding layoutProtect;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBleProtectParamLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewProtectParametersLibBinding layoutProtect,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutProtect = layoutProtect;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleProtectParamLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleProtectParamLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_ble_protect_param_lib, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleProtectParamLibBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.layout_protect;
      View layoutProtect = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtect == null) {
        break missingId;
      }
      ViewProtectParametersLibBinding binding_layoutProtect = ViewProtectParametersLibBinding.bind(layoutProtect);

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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentBleProtectParamLibBinding((LinearLayout) rootView, binding_layoutProtect,
          binding_layoutTitle, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
