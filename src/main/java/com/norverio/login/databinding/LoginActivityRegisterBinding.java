/*
 * Binds the registration layout, whose three views are a fragment host, a state layout and the
 * included title bar. bind searches fragment_container_view, layout_status and layout_title in
 * that order and wraps the last one in CommonTitleBarBinding. It throws for the first id that is
 * not found. inflate feeds a freshly inflated R.layout.login_activity_register root into bind.
 */
package com.norverio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.login.R;

public final class LoginActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view that hosts fragments for this layout; this binding only holds the reference and does
   * not touch its fragments.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  private LoginActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fragmentContainerView, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params. When attaching is requested, addView below
    // adds the root and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.login_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports whichever of the three views was
    // absent.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      return new LoginActivityRegisterBinding((LinearLayout) rootView, fragmentContainerView, layoutStatus, binding_layoutTitle);
    }
    // For example, a layout lacking layout_status stops at the second lookup, so the message names
    // R.id.layout_status even if layout_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
