/*
 * Gives typed access to the load-monitoring main layout: a transparent title bar with its own
 * binding, a state layout, a refresh layout and a content list. bind resolves these four children
 * in order and throws with the resource name of the first one absent. Only when all are found does
 * it call the private constructor. Unlike the other title-bar layouts here, the title is found
 * under view_title, not layout_title.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarTransparentEdit2Binding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of plant_activity_load_monitoring_main.
 */
public final class PlantActivityLoadMonitoringMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included title bar, built from the view under view_title.
   */
  @NonNull
  public final CommonTitleBarTransparentEdit2Binding viewTitle;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  private PlantActivityLoadMonitoringMainBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarTransparentEdit2Binding viewTitle, @NonNull LinearStateLayout layoutStatus, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityLoadMonitoringMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityLoadMonitoringMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the inflated root is what bind receives. When
    // attachToParent is true, the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_load_monitoring_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityLoadMonitoringMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path after the block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title include gets its own binding; its inner views are looked up there.
      CommonTitleBarTransparentEdit2Binding binding_viewTitle = CommonTitleBarTransparentEdit2Binding.bind(viewTitle);

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new PlantActivityLoadMonitoringMainBinding((LinearLayout) rootView, binding_viewTitle, layoutStatus, smartRefreshLayout, rvContent);
    }
    // Example: if rv_content is absent, the first three were found, id is R.id.rv_content and the
    // message ends in id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
