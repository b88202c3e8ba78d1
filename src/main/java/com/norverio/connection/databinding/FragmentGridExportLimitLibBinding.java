/*
 * Binds the grid export-limit fragment layout, whose root LinearLayout holds three included
 * layouts, a time-of-use LinearLayout and a SwipeRefreshLayout. inflate creates
 * R.layout.fragment_grid_export_limit_lib and passes its root to bind. bind finds each required
 * child in order. It passes included views to their own binding classes straight away, and it
 * reports the first missing ID as a NullPointerException. The root is stored twice, as rootView
 * and llRoot, and every field is final and set once by the private constructor.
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

public final class FragmentGridExportLimitLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapper produced by ViewExportLimitationLibBinding.bind from the layout_export_limit view; the
   * raw view itself is not kept.
   */
  @NonNull
  public final ViewExportLimitationLibBinding layoutExportLimit;

  /**
   * Wrapper produced by ViewSlaveInverterLibBinding.bind from the included layout_slave_inverter
   * view.
   */
  @NonNull
  public final ViewSlaveInverterLibBinding layoutSlaveInverter;

  @NonNull
  public final LinearLayout layoutTimeOfUseExportLimit;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Points at the same object as rootView, because bind fills it from the cast root, not from an
   * ID lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so that only bind builds instances, after every required view has been found.
   */
  private FragmentGridExportLimitLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewExportLimitationLibBinding layoutExportLimit,
      @NonNull ViewSlaveInverterLibBinding layoutSlaveInverter,
      @NonNull LinearLayout layoutTimeOfUseExportLimit, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llRoot, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutExportLimit = layoutExportLimit;
    this.layoutSlaveInverter = layoutSlaveInverter;
    this.layoutTimeOfUseExportLimit = layoutTimeOfUseExportLimit;
    this.layoutTitle = layoutTitle;
    this.llRoot = llRoot;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridExportLimitLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls parent.addView itself when attachToParent is true,
   * so a true flag requires a non-null parent.
   */
  @NonNull
  public static FragmentGridExportLimitLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grid_export_limit_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves layout_export_limit, layout_slave_inverter, layout_time_of_use_export_limit,
   * layout_title and swipeRefreshLayout in that order, casting the root between the last two.
   */
  @NonNull
  public static FragmentGridExportLimitLibBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands on the throw with id naming the failed lookup; completing the block returns
    // instead.
    missingId: {
      id = R.id.layout_export_limit;
      View layoutExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportLimit == null) {
        break missingId;
      }
      // Wrapped at once, before the next lookup, so this nested binding is created even if a later
      // ID turns out to be missing.
      ViewExportLimitationLibBinding binding_layoutExportLimit = ViewExportLimitationLibBinding.bind(layoutExportLimit);

      id = R.id.layout_slave_inverter;
      View layoutSlaveInverter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlaveInverter == null) {
        break missingId;
      }
      ViewSlaveInverterLibBinding binding_layoutSlaveInverter = ViewSlaveInverterLibBinding.bind(layoutSlaveInverter);

      id = R.id.layout_time_of_use_export_limit;
      LinearLayout layoutTimeOfUseExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeOfUseExportLimit == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // The root is cast before swipeRefreshLayout is checked. A root that is not a LinearLayout
      // therefore throws ClassCastException, even if swipeRefreshLayout is also absent.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root slot; both casts refer to the same object as llRoot.
      return new FragmentGridExportLimitLibBinding((LinearLayout) rootView,
          binding_layoutExportLimit, binding_layoutSlaveInverter, layoutTimeOfUseExportLimit,
          binding_layoutTitle, llRoot, swipeRefreshLayout);
    }
    // Example: if only layout_title is absent, the three earlier lookups succeed, the break leaves
    // id equal to R.id.layout_title, and the resource name ends in id/layout_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by that resource name, which identifies
    // exactly which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
