/*
 * Wraps the common_activity_web layout, whose root is an AutoLinearLayout that holds a title bar,
 * so callers reach its views through typed fields instead of repeated id lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind finds the title view and wraps it in
 * its own CommonTitleBarBinding, or throws if the view is absent.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;
import com.norverio.common.data.web.AutoLinearLayout;

public final class CommonActivityWebBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root view once and passes it for both fields.
   */
  @NonNull
  public final AutoLinearLayout container;

  @NonNull
  public final CommonTitleBarBinding viewTitle;

  private CommonActivityWebBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout container, @NonNull CommonTitleBarBinding viewTitle) {
    this.rootView = rootView;
    this.container = container;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than
    // parent, while parent still supplies layout params. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.common_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebBinding bind(@NonNull View rootView) {
    // This cast runs before any id lookup, so a root that is not an AutoLinearLayout fails with
    // ClassCastException before the title check.
    AutoLinearLayout container = (AutoLinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_viewTitle = CommonTitleBarBinding.bind(viewTitle);

      return new CommonActivityWebBinding((AutoLinearLayout) rootView, container,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
