/*
 * Keeps typed references to the fragment_ble_power_param_lib layout: a swipe-refresh container
 * found under export_refresh, and nested bindings for the parameter and title views. inflate
 * inflates the layout, optionally attaches it by hand, and calls bind. bind resolves the three ids
 * in order and builds the instance only when none is missing.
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

public final class FragmentBlePowerParamLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the export_refresh id, not the swipeRefreshLayout id that the sibling layouts use.
   */
  @NonNull
  public final SwipeRefreshLayout exportRefresh;

  @NonNull
  public final ViewGridParameterLibBinding layoutParam;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  private FragmentBlePowerParamLibBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout exportRefresh, @NonNull ViewGridParameterLibBinding layoutParam,
      @NonNull ViewTitleBarLibBinding layoutTitle) {
    this.rootView = rootView;
    this.exportRefresh = exportRefresh;
    this.layoutParam = layoutParam;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlePowerParamLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlePowerParamLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ble_power_param_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlePowerParamLibBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.export_refresh;
      SwipeRefreshLayout exportRefresh = ViewBindings.findChildViewById(rootView, id);
      if (exportRefresh == null) {
        break missingId;
      }

      id = R.id.layout_param;
      View layoutParam = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam == null) {
        break missingId;
      }
      // The parameter child is wrapped by ViewGridParameterLibBinding.bind before the title lookup
      // runs.
      ViewGridParameterLibBinding binding_layoutParam = ViewGridParameterLibBinding.bind(layoutParam);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // The cast to LinearLayout throws ClassCastException for any other root type, after all
      // three lookups have passed.
      return new FragmentBlePowerParamLibBinding((LinearLayout) rootView, exportRefresh,
          binding_layoutParam, binding_layoutTitle);
    }
    // id is still the one whose lookup returned null, which getResourceName renders as
    // package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
