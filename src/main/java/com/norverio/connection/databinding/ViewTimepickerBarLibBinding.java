/*
 * Turns the view_timepicker_bar_lib layout into an object whose fields point straight at its
 * cancel and select containers and its title text. Both inflate overloads end in bind, which looks
 * up each required child once, stops at the first one missing, and hands every reference to the
 * private constructor. getRoot returns the top LinearLayout so the caller can place it on screen.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewTimepickerBarLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutSeclect;

  @NonNull
  public final TextView tvTimepickerTitle;

  /**
   * This is the same object as rootView, because bind casts the root into it instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout viewTitleBar;

  private ViewTimepickerBarLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutSeclect,
      @NonNull TextView tvTimepickerTitle, @NonNull LinearLayout viewTitleBar) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutSeclect = layoutSeclect;
    this.tvTimepickerTitle = tvTimepickerTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimepickerBarLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimepickerBarLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means inflate always returns the layout's
    // own root, not the parent, so bind searches the right tree. A non-null parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.view_timepicker_bar_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimepickerBarLibBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a break leaves id on the first missing view.
    // For example, if layout_cancel is found but layout_seclect is not, the exception message ends
    // with the resource name of layout_seclect.
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layout_seclect;
      LinearLayout layoutSeclect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeclect == null) {
        break missingId;
      }

      id = R.id.tv_timepicker_title;
      TextView tvTimepickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimepickerTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout viewTitleBar = (LinearLayout) rootView;

      return new ViewTimepickerBarLibBinding((LinearLayout) rootView, layoutCancel, layoutSeclect,
          tvTimepickerTitle, viewTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
