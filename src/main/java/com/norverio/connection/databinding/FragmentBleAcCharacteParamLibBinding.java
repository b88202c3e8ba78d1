/*
 * Binds the fragment_ble_ac_characte_param_lib layout, exposing an included features layout and
 * the title bar as nested bindings, plus a SwipeRefreshLayout. bind looks up layout_feature,
 * layout_title and swipeRefreshLayout under the root in that order and throws a
 * NullPointerException with the readable name of the first missing id. The inflate overloads only
 * build the tree, optionally attach it, and delegate to bind, and getRoot returns the same root.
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

public final class FragmentBleAcCharacteParamLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under layout_feature is wrapped by ViewExpertAcFeaturesSetLibBinding.bind, so
   * its children are reached through this field.
   */
  @NonNull
  public final ViewExpertAcFeaturesSetLibBinding layoutFeature;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBleAcCharacteParamLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewExpertAcFeaturesSetLibBinding layoutFeature,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutFeature = layoutFeature;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleAcCharacteParamLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleAcCharacteParamLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ble_ac_characte_param_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleAcCharacteParamLibBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_feature;
      View layoutFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature == null) {
        break missingId;
      }
      // Built before the title lookup, so an absent title or SwipeRefreshLayout still ends in the
      // exception after this binding was made.
      ViewExpertAcFeaturesSetLibBinding binding_layoutFeature = ViewExpertAcFeaturesSetLibBinding.bind(layoutFeature);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // Last check; the found view must be a SwipeRefreshLayout or a subclass of it, or the
      // assignment throws ClassCastException.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The casted root must be a LinearLayout; it is the same view getRoot later returns.
      return new FragmentBleAcCharacteParamLibBinding((LinearLayout) rootView,
          binding_layoutFeature, binding_layoutTitle, swipeRefreshLayout);
    }
    // id holds the id that was missing, e.g. swipeRefreshLayout when only that view is absent, so
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
