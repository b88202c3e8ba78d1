/*
 * Holds typed references to the views of the fragment_ac_protect_param_lib layout, whose top
 * element must be a LinearLayout. The inflate overloads build the tree and call bind, which
 * resolves three children by ID and wraps two of them, layout_protect and layout_title, in their
 * own binding classes. bind returns a fully populated binding or throws a NullPointerException
 * naming the first missing ID.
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

public final class FragmentAcProtectParamLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewExpertAcProtectSetLibBinding layoutProtect;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentAcProtectParamLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewExpertAcProtectSetLibBinding layoutProtect,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutProtect = layoutProtect;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcProtectParamLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcProtectParamLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params and the returned view is
    // the layout's root.
    View root = inflater.inflate(R.layout.fragment_ac_protect_param_lib, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcProtectParamLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, breaking out leaves it holding the ID that was
    // not found.
    missingId: {
      id = R.id.layout_protect;
      View layoutProtect = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtect == null) {
        break missingId;
      }
      // Bound before layout_title is looked up, so a failure inside the included layout is raised
      // first.
      ViewExpertAcProtectSetLibBinding binding_layoutProtect = ViewExpertAcProtectSetLibBinding.bind(layoutProtect);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentAcProtectParamLibBinding((LinearLayout) rootView, binding_layoutProtect,
          binding_layoutTitle, swipeRefreshLayout);
    }
    // Turns the stored ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
