/*
 * Gives typed access to the views of the fragment_v_watt_v_var_lib layout, whose root is a
 * SwipeRefreshLayout holding three included layouts. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by ID, wraps each included layout
 * in its own binding, and hands all of them to the private constructor. If any child is missing,
 * bind throws a NullPointerException that names the absent ID, so it never returns a partly filled
 * instance.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentVWattVVarLibBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewVWattVWarDetailLibBinding layoutDetail;

  @NonNull
  public final ViewVWattVWarMainLibBinding layoutMain;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * This is the same object as rootView. The root itself is the swipe layout, so bind casts the
   * root instead of searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentVWattVVarLibBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewVWattVWarDetailLibBinding layoutDetail,
      @NonNull ViewVWattVWarMainLibBinding layoutMain, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutDetail = layoutDetail;
    this.layoutMain = layoutMain;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVWattVVarLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVWattVVarLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The view is added below only when asked, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_v_watt_v_var_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVWattVVarLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup. When a lookup returns null and breaks out, id still
    // holds that view's ID for the error message.
    missingId: {
      id = R.id.layout_detail;
      View layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }
      ViewVWattVWarDetailLibBinding binding_layoutDetail = ViewVWattVWarDetailLibBinding.bind(layoutDetail);

      id = R.id.layout_main;
      View layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }
      ViewVWattVWarMainLibBinding binding_layoutMain = ViewVWattVWarMainLibBinding.bind(layoutMain);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // No lookup is done here and id is left unchanged. A root that is not a SwipeRefreshLayout
      // fails with a ClassCastException instead.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentVWattVVarLibBinding((SwipeRefreshLayout) rootView, binding_layoutDetail,
          binding_layoutMain, binding_layoutTitle, swipeRefreshLayout);
    }
    // Reached only through a break. Turns the failing numeric ID into its resource name, such as
    // com.norverio.connection:id/layout_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
