/*
 * Binds the self-test result layout, exposing a save-report button, a RecyclerView and a
 * swipe-refresh container under a LinearLayout root. inflate creates the view tree and passes it
 * to bind. bind confirms all three IDs before calling the private constructor, so a returned
 * binding has every field set.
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

/**
 * View binding for fragment_self_test_result_lib.
 */
public final class FragmentSelfTestResultLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSaveReport;

  /**
   * Only the view is held here. What fills the list is set up by whoever uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSelfTestResultLibBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntSaveReport, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bntSaveReport = bntSaveReport;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfTestResultLibBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout parameters until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfTestResultLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced off yields the layout's own root while still using the
    // parent for layout parameters.
    View root = inflater.inflate(R.layout.fragment_self_test_result_lib, parent, false);
    // When attaching, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfTestResultLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing ID. For example, if recycler_view
    // is absent, id holds R.id.recyclerView and swipeRefreshLayout is never looked up.
    missingId: {
      id = R.id.bnt_save_report;
      Button bntSaveReport = ViewBindings.findChildViewById(rootView, id);
      if (bntSaveReport == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentSelfTestResultLibBinding((LinearLayout) rootView, bntSaveReport,
          recyclerView, swipeRefreshLayout);
    }
    // Converts the failing ID into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
