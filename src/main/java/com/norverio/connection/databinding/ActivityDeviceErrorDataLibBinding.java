/*
 * Binds the activity_device_error_data_lib layout, under a LinearLayout root, to four typed
 * references: a RecyclerView, a title-bar binding, a LinearLayout and a SwipeRefreshLayout.
 * inflate and bind follow a two-step path. inflate inflates without auto-attach, optionally calls
 * addView, then calls bind. bind looks up the children in order and either returns a complete
 * instance or throws NullPointerException naming the first ID it could not find.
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

public final class ActivityDeviceErrorDataLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView eventRecyclerview;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityDeviceErrorDataLibBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView eventRecyclerview, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llNoData, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.eventRecyclerview = eventRecyclerview;
    this.layoutTitle = layoutTitle;
    this.llNoData = llNoData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceErrorDataLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceErrorDataLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is a separate addView
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_error_data_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceErrorDataLibBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: event_recyclerview is
      // tried first, then layout_title, ll_no_data and swipeRefreshLayout.
      id = R.id.event_recyclerview;
      RecyclerView eventRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerview == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than a missing ID.
      return new ActivityDeviceErrorDataLibBinding((LinearLayout) rootView, eventRecyclerview,
          binding_layoutTitle, llNoData, swipeRefreshLayout);
    }
    // getResourceName turns the numeric ID left in id into a name such as package:id/ll_no_data,
    // which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
