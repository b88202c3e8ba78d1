/*
 * Binds the parallel-settings layout: a title bar, three row containers for parallel ID, total
 * number and wiring mode, an inner ll_root container, a swipe-refresh container and five AppCompat
 * text views. inflate builds the view tree and defers to bind. bind resolves the eleven child
 * lookups in field order and creates the binding only when every one is found, so all fields are
 * filled or an exception names the first missing ID. getRoot returns the outer LinearLayout.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for fragment_net_strore_parallel_lib.
 */
public final class FragmentNetStroreParallelLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested title bar binding. Unlike the other fields, it wraps an included layout rather than
   * holding one view.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * The three row containers are separate required views. Each has its own ID and its own null
   * check in bind.
   */
  @NonNull
  public final LinearLayout llParallelId;

  @NonNull
  public final LinearLayout llParallelTotalNumber;

  @NonNull
  public final LinearLayout llParallelWiringMode;

  /**
   * llRoot is found by searching below the root view like every other ID, so it is an inner
   * LinearLayout and not the object returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * All five text fields are AppCompatTextView, and each view in the layout with these IDs must be
   * of that class for the casts in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvParallelId;

  @NonNull
  public final AppCompatTextView tvParallelIdName;

  @NonNull
  public final AppCompatTextView tvParallelModeStatus;

  @NonNull
  public final AppCompatTextView tvParallelTotalNumber;

  @NonNull
  public final AppCompatTextView tvParallelWiringMode;

  /**
   * Parameters follow the same order as the field declarations and the lookups in bind. Several
   * share a type, so reordering them would compile yet mix up the fields.
   */
  private FragmentNetStroreParallelLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llParallelId,
      @NonNull LinearLayout llParallelTotalNumber, @NonNull LinearLayout llParallelWiringMode,
      @NonNull LinearLayout llRoot, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvParallelId, @NonNull AppCompatTextView tvParallelIdName,
      @NonNull AppCompatTextView tvParallelModeStatus,
      @NonNull AppCompatTextView tvParallelTotalNumber,
      @NonNull AppCompatTextView tvParallelWiringMode) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llParallelId = llParallelId;
    this.llParallelTotalNumber = llParallelTotalNumber;
    this.llParallelWiringMode = llParallelWiringMode;
    this.llRoot = llRoot;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvParallelId = tvParallelId;
    this.tvParallelIdName = tvParallelIdName;
    this.tvParallelModeStatus = tvParallelModeStatus;
    this.tvParallelTotalNumber = tvParallelTotalNumber;
    this.tvParallelWiringMode = tvParallelWiringMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetStroreParallelLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree with no parent, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetStroreParallelLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching separately keeps the returned
    // view as the layout root.
    View root = inflater.inflate(R.layout.fragment_net_strore_parallel_lib, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetStroreParallelLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The title is resolved first and wrapped at once. Each later lookup overwrites id before
    // searching, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing layout_title exits before any
      // nested binding is created.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_parallel_id;
      LinearLayout llParallelId = ViewBindings.findChildViewById(rootView, id);
      if (llParallelId == null) {
        break missingId;
      }

      id = R.id.ll_parallel_total_number;
      LinearLayout llParallelTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (llParallelTotalNumber == null) {
        break missingId;
      }

      id = R.id.ll_parallel_wiring_mode;
      LinearLayout llParallelWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (llParallelWiringMode == null) {
        break missingId;
      }

      // If ll_root is the only missing view, the title binding and the three row lookups have
      // already succeeded, but the method still throws with id equal to R.id.ll_root.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_parallel_id;
      AppCompatTextView tvParallelId = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelId == null) {
        break missingId;
      }

      id = R.id.tv_parallel_id_name;
      AppCompatTextView tvParallelIdName = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelIdName == null) {
        break missingId;
      }

      id = R.id.tv_parallel_mode_status;
      AppCompatTextView tvParallelModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelModeStatus == null) {
        break missingId;
      }

      id = R.id.tv_parallel_total_number;
      AppCompatTextView tvParallelTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelTotalNumber == null) {
        break missingId;
      }

      id = R.id.tv_parallel_wiring_mode;
      AppCompatTextView tvParallelWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelWiringMode == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout. The cast fails otherwise, even
      // with every child present.
      return new FragmentNetStroreParallelLibBinding((LinearLayout) rootView, binding_layoutTitle,
          llParallelId, llParallelTotalNumber, llParallelWiringMode, llRoot, swipeRefreshLayout,
          tvParallelId, tvParallelIdName, tvParallelModeStatus, tvParallelTotalNumber,
          tvParallelWiringMode);
    }
    // The numeric ID is turned into its package:id/entry resource name, so the exception
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
