/*
 * Gives typed access to the parameter text and filter icon of a chart parameter layout, whose root
 * is a LinearLayout. inflate builds the layout and bind fills both fields from children found by
 * id, throwing when either is missing.
 */
package com.norverio.common.databinding;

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

import com.norverio.common.R;

/**
 * Holds the views of common_layout_chart_param: the chosen parameter and its filter icon.
 */
public final class CommonLayoutChartParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatTextView tvParam;

  private CommonLayoutChartParamBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFilter, @NonNull AppCompatTextView tvParam) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.tvParam = tvParam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutChartParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutChartParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked for, is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.common_layout_chart_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutChartParamBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // iv_filter is checked before tv_param, so with both absent the exception names iv_filter.
    missingId: {
      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tv_param;
      AppCompatTextView tvParam = ViewBindings.findChildViewById(rootView, id);
      if (tvParam == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new CommonLayoutChartParamBinding((LinearLayout) rootView, ivFilter, tvParam);
    }
    // Turns the id left by the failed lookup into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
