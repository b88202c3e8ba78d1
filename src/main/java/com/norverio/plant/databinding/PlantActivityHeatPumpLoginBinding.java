/*
 * Binds the heat pump login layout, which holds only a title bar binding and a WebView under a
 * LinearLayout root. inflate builds the tree and defers to bind, which checks both children in
 * order and throws, naming the first missing id.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_heat_pump_login.
 */
public final class PlantActivityHeatPumpLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * An android.webkit.WebView taken straight from the tree; bind only finds it and does no setup
   * on it.
   */
  @NonNull
  public final WebView webView;

  private PlantActivityHeatPumpLoginBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityHeatPumpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityHeatPumpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root is returned for bind; attaching through addView
    // happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.plant_activity_heat_pump_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityHeatPumpLoginBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups; a break from either leaves id set to that lookup's id, e.g. R.id.web_view
    // when the title resolves but the WebView does not.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both children found; the cast throws if the layout's top view is not a LinearLayout.
      return new PlantActivityHeatPumpLoginBinding((LinearLayout) rootView, binding_layoutTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
