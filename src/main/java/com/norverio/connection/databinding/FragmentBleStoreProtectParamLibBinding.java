/*
 * Binds the fragment_ble_store_protect_param_lib layout to typed fields: two included sub-layouts
 * held as their own bindings, and a SwipeRefreshLayout. Both inflate overloads end in bind, which
 * can also take a root inflated elsewhere. bind either returns a fully populated instance or
 * throws naming the first id it could not find.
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
 * View binding for fragment_ble_store_protect_param_lib.
 */
public final class FragmentBleStoreProtectParamLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStoreExpertProtectSetLibBinding layoutProtect;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so the only way to get an instance is through bind after all three lookups have
   * succeeded.
   */
  private FragmentBleStoreProtectParamLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStoreExpertProtectSetLibBinding layoutProtect,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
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
  public static FragmentBleStoreProtectParamLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStoreProtectParamLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters from it, while false
    // leaves attaching to the flag below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ble_store_protect_param_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleStoreProtectParamLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the id it searched for, and the lines after
    // the block turn that into the error.
    missingId: {
      id = R.id.layout_protect;
      View layoutProtect = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtect == null) {
        break missingId;
      }
      // Runs only once the included view was found, so the nested bind never receives null.
      ViewStoreExpertProtectSetLibBinding binding_layoutProtect = ViewStoreExpertProtectSetLibBinding.bind(layoutProtect);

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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentBleStoreProtectParamLibBinding((LinearLayout) rootView,
          binding_layoutProtect, binding_layoutTitle, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
