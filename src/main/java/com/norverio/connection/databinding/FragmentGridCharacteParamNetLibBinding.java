/*
 * Binds the grid characteristic parameter fragment layout: a SwipeRefreshLayout plus two included
 * layouts, each wrapped in its own binding class. inflate builds
 * R.layout.fragment_grid_characte_param_net_lib and passes the root to bind. bind locates each
 * child by ID, wraps each included view immediately after finding it, and throws at the first
 * absent ID. The fields are final and fixed by the private constructor.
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

public final class FragmentGridCharacteParamNetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The refresh container, found by the export_refresh ID rather than the swipeRefreshLayout ID
   * used by other bindings.
   */
  @NonNull
  public final SwipeRefreshLayout exportRefresh;

  /**
   * Binding built by ViewExpertFeaturesSetNetLibBinding.bind from the included layout_feature
   * view.
   */
  @NonNull
  public final ViewExpertFeaturesSetNetLibBinding layoutFeature;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  private FragmentGridCharacteParamNetLibBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout exportRefresh,
      @NonNull ViewExpertFeaturesSetNetLibBinding layoutFeature,
      @NonNull ViewTitleBarLibBinding layoutTitle) {
    this.rootView = rootView;
    this.exportRefresh = exportRefresh;
    this.layoutFeature = layoutFeature;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridCharacteParamNetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets LayoutInflater size the root for parent without attaching it, then attaches manually when
   * asked; a true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentGridCharacteParamNetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grid_characte_param_net_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks export_refresh, layout_feature and layout_title in that order; each included view is
   * wrapped before the next lookup begins.
   */
  @NonNull
  public static FragmentGridCharacteParamNetLibBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.export_refresh;
      SwipeRefreshLayout exportRefresh = ViewBindings.findChildViewById(rootView, id);
      if (exportRefresh == null) {
        break missingId;
      }

      id = R.id.layout_feature;
      // Found as a plain View since its typed access comes from the nested binding created on the
      // following line.
      View layoutFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature == null) {
        break missingId;
      }
      // Wrapping happens before layout_title is looked up, so the feature wrapper is created even
      // when the title view is missing.
      ViewExpertFeaturesSetNetLibBinding binding_layoutFeature = ViewExpertFeaturesSetNetLibBinding.bind(layoutFeature);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new FragmentGridCharacteParamNetLibBinding((LinearLayout) rootView, exportRefresh,
          binding_layoutFeature, binding_layoutTitle);
    }
    // id still holds the ID that caused the break; for a missing layout_feature, the message ends
    // in id/layout_feature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
