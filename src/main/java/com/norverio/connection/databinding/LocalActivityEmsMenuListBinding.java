/*
 * Wraps the local_activity_ems_menu_list layout in four typed fields, namely nested bindings for a
 * bottom-button include and a title-bar include, a RecyclerView and a SwipeRefreshLayout, under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up each child in turn and
 * constructs the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class LocalActivityEmsMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the binding returned by LocalLayoutBottomBntBinding.bind for the bottom include.
   */
  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottom;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so that instances exist only after bind has confirmed that all four children are
   * present.
   */
  private LocalActivityEmsMenuListBinding(@NonNull LinearLayout rootView,
      @NonNull LocalLayoutBottomBntBinding layoutBottom, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalActivityEmsMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityEmsMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and calling addView afterwards returns this layout's root, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.local_activity_ems_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityEmsMenuListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break exits to the throw below with id set to the lookup that failed, so the error names
    // that one view only.
    missingId: {
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The bottom include's binding is built first, before the title bar or any other child is
      // looked up.
      LocalLayoutBottomBntBinding binding_layoutBottom = LocalLayoutBottomBntBinding.bind(layoutBottom);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LocalActivityEmsMenuListBinding((LinearLayout) rootView, binding_layoutBottom,
          binding_layoutTitle, rvContent, swipeRefreshLayout);
    }
    // Example: if layout_bottom is missing, the first break fires with id equal to
    // R.id.layout_bottom, and no further lookups happen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
