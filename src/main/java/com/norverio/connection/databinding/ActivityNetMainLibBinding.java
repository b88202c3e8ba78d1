/*
 * Binds activity_net_main_lib. Its LinearLayout root holds two nested bindings, one for device
 * basic info and one for the title bar, plus a RecyclerView and a SwipeRefreshLayout. inflate
 * hands the root to bind. bind resolves the four ids in a fixed order and throws at the first
 * absent one, naming it, so each returned binding has every field set.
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

/**
 * View binding for activity_net_main_lib.
 */
public final class ActivityNetMainLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field stores the binding made from the layout_basic_info view, so its child views are
   * reached through it.
   */
  @NonNull
  public final ViewBleDeviceBasicInfoLibBinding layoutBasicInfo;

  /**
   * Likewise, this holds a ViewTitleBarLibBinding built from the view under layout_title.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityNetMainLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBleDeviceBasicInfoLibBinding layoutBasicInfo,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView recyclerViewList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutTitle = layoutTitle;
    this.recyclerViewList = recyclerViewList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetMainLibBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from its XML and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetMainLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. addView requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_net_main_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetMainLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in order: basic info, title, list, refresh layout. For example, if the title
      // and the list are both missing, only layout_title is reported.
      id = R.id.layout_basic_info;
      View layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfo == null) {
        break missingId;
      }
      // Each nested binding is built immediately after its view is found. This happens before the
      // next id is checked.
      ViewBleDeviceBasicInfoLibBinding binding_layoutBasicInfo = ViewBleDeviceBasicInfoLibBinding.bind(layoutBasicInfo);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.recyclerView_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type makes this cast throw a
      // ClassCastException.
      return new ActivityNetMainLibBinding((LinearLayout) rootView, binding_layoutBasicInfo,
          binding_layoutTitle, recyclerViewList, swipeRefreshLayout);
    }
    // id holds the failed lookup. For example, a missing list gives a message ending in
    // <package>:id/recyclerView_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
