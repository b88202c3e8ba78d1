/*
 * Binds the views of the home weather layout to typed final fields, so callers reach them without
 * repeated lookups. A screen either calls inflate, which creates the layout from its resource and
 * then hands the root to bind, or calls bind itself on a view it already has. bind looks up each
 * required child by id in a fixed order. It stops at the first one that is absent and throws with
 * that id's resource name; otherwise it passes every found view to the private constructor. The
 * object holds only these references.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

public final class MainActivityHomeWeatherBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. It is typed LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Holds a nested binding for the included title bar rather than a raw view, so the bar's
   * children are reached through this field.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatImageView switchWeather;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvLat;

  @NonNull
  public final AppCompatTextView tvLon;

  @NonNull
  public final AppCompatTextView tvMap;

  private MainActivityHomeWeatherBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivMap, @NonNull LinearLayout layoutAddress, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatImageView switchWeather, @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvLat, @NonNull AppCompatTextView tvLon, @NonNull AppCompatTextView tvMap) {
    this.rootView = rootView;
    this.ivMap = ivMap;
    this.layoutAddress = layoutAddress;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.switchWeather = switchWeather;
    this.tvAddress = tvAddress;
    this.tvLat = tvLat;
    this.tvLon = tvLon;
    this.tvMap = tvMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityHomeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * one-argument overload passes null and false, so its result is always detached.
   */
  @NonNull
  public static MainActivityHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only supplies
    // layout params for the root. Attaching happens below, which lets bind run on the same root
    // either way.
    View root = inflater.inflate(R.layout.main_activity_home_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityHomeWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // labeled block, id still holds the missing view's id, and later views are not looked up.
    missingId: {
      id = R.id.iv_map;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is found as a plain View and then wrapped by its own binding's bind.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.switch_weather;
      AppCompatImageView switchWeather = ViewBindings.findChildViewById(rootView, id);
      if (switchWeather == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      AppCompatTextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lon;
      AppCompatTextView tvLon = ViewBindings.findChildViewById(rootView, id);
      if (tvLon == null) {
        break missingId;
      }

      id = R.id.tv_map;
      AppCompatTextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type fails here with a
      // ClassCastException even when every child was found.
      return new MainActivityHomeWeatherBinding((LinearLayout) rootView, ivMap, layoutAddress, layoutStatus, binding_layoutTitle, switchWeather, tvAddress, tvLat, tvLon, tvMap);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message; if tv_lat and tv_lon are both absent, the message names tv_lat because
    // its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
