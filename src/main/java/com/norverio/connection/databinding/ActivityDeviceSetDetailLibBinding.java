/*
 * Binds the device settings detail screen by looking up the save button, the included title bar,
 * the list and the refresh container by id. Both inflate overloads inflate the layout and then
 * call bind. A successful bind returns an object whose public fields are all non-null. Any absent
 * view stops binding with an exception that names its id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivityDeviceSetDetailLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSaveReport;

  /**
   * Uses the same title bar binding type as the real-time info screen, so both screens expose
   * identical title views.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityDeviceSetDetailLibBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntSaveReport, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull RecyclerView recyclerViewList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bntSaveReport = bntSaveReport;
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
  public static ActivityDeviceSetDetailLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSetDetailLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so the returned root is the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_device_set_detail_lib, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSetDetailLibBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // The lookups run in a fixed order and the first absent view ends binding, so only that id
      // is reported.
      id = R.id.bnt_save_report;
      Button bntSaveReport = ViewBindings.findChildViewById(rootView, id);
      if (bntSaveReport == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.recyclerView_list;
      // Assigning the generic lookup to a RecyclerView means a view of another class with this id
      // throws ClassCastException.
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDeviceSetDetailLibBinding((LinearLayout) rootView, bntSaveReport,
          binding_layoutTitle, recyclerViewList, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
