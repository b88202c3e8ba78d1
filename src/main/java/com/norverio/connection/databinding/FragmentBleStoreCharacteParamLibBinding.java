/*
 * Connects the layout fragment_ble_store_characte_param_lib to typed fields: a LinearLayout root,
 * a SwipeRefreshLayout and two included sub-layouts exposed as their own bindings. Inflation goes
 * through bind. bind looks up each include, builds its nested binding from the found view, and
 * returns a fully populated object or throws on the first missing ID.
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
 * View binding for fragment_ble_store_characte_param_lib.
 */
public final class FragmentBleStoreCharacteParamLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by ViewStoreExpertFeaturesSetLibBinding.bind from the view found under
   * R.id.layout_feature_set.
   */
  @NonNull
  public final ViewStoreExpertFeaturesSetLibBinding layoutFeatureSet;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBleStoreCharacteParamLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStoreExpertFeaturesSetLibBinding layoutFeatureSet,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutFeatureSet = layoutFeatureSet;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The views held by the nested bindings lie inside this root, since every lookup searches
    // beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentBleStoreCharacteParamLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStoreCharacteParamLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ble_store_characte_param_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleStoreCharacteParamLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block label doubles as the error exit: every null check breaks here with id set to the
    // ID just searched.
    missingId: {
      id = R.id.layout_feature_set;
      View layoutFeatureSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeatureSet == null) {
        break missingId;
      }
      // Only the include view is found here; its inner views are resolved by the nested bind, so
      // an exception from that call does not pass through the missing-ID path of this method.
      ViewStoreExpertFeaturesSetLibBinding binding_layoutFeatureSet = ViewStoreExpertFeaturesSetLibBinding.bind(layoutFeatureSet);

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

      return new FragmentBleStoreCharacteParamLibBinding((LinearLayout) rootView,
          binding_layoutFeatureSet, binding_layoutTitle, swipeRefreshLayout);
    }
    // Example: if layout_feature_set is absent, the first break leaves id as
    // R.id.layout_feature_set and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
