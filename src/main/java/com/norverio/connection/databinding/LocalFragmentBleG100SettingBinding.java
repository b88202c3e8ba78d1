/*
 * Ties the local_fragment_ble_g100_setting layout to a binding that holds a RecyclerView, a
 * SwipeRefreshLayout and two nested bindings, one for the included bottom button bar and one for
 * the title bar. inflate builds the view tree and passes its root to bind. bind resolves the four
 * children by id in a fixed order and throws on the first one absent; otherwise it returns the
 * binding through the private constructor.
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

public final class LocalFragmentBleG100SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the include found under layout_bottom_bnt; its inner views are resolved by that binding
   * class.
   */
  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LocalFragmentBleG100SettingBinding(@NonNull LinearLayout rootView,
      @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentBleG100SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentBleG100SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent to get matching layout params but not attached, so bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.local_fragment_ble_g100_setting, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentBleG100SettingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // Each failed check leaves id set to that child's id, which the code after this block turns
    // into the error message.
    missingId: {
      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      // The include is wrapped before the next lookup runs; if layout_title is then missing, this
      // nested binding is simply discarded.
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type fails here
      // with ClassCastException.
      return new LocalFragmentBleG100SettingBinding((LinearLayout) rootView,
          binding_layoutBottomBnt, binding_layoutTitle, rvContent, swipeRefreshLayout);
    }
    // For example, a missing rv_content yields a message ending in its full package:id/rv_content
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
