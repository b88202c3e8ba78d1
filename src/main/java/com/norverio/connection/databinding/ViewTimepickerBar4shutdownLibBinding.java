/*
 * Gives typed access to the views of the view_timepicker_bar_4shutdown_lib layout. inflate builds
 * the tree and passes its root to bind, which looks up two clickable-area layouts and a title
 * text, reuses the root for viewTitleBar, and passes them to the private constructor. Only the
 * three lookups can fail, and they are checked in a fixed order.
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

public final class ViewTimepickerBar4shutdownLibBinding implements ViewBinding {
  /**
   * Same object as viewTitleBar; bind casts its argument to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutSeclect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewTitleBar;

  private ViewTimepickerBar4shutdownLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutSeclect,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewTitleBar) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutSeclect = layoutSeclect;
    this.tvTitle = tvTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimepickerBar4shutdownLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimepickerBar4shutdownLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays false, so inflate returns the
    // layout's root for bind rather than the parent.
    View root = inflater.inflate(R.layout.view_timepicker_bar_4shutdown_lib, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimepickerBar4shutdownLibBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view; e.g. with
    // layout_seclect missing, layout_cancel passes, tv_title is never checked, and the message
    // names layout_seclect.
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      // The ID is spelled layout_seclect, and lookups must use exactly that name to find the view.
      id = R.id.layout_seclect;
      LinearLayout layoutSeclect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeclect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is itself the view for viewTitleBar, so no lookup is made and it cannot be
      // reported missing; viewTitleBar and getRoot() return the same object.
      LinearLayout viewTitleBar = (LinearLayout) rootView;

      return new ViewTimepickerBar4shutdownLibBinding((LinearLayout) rootView, layoutCancel,
          layoutSeclect, tvTitle, viewTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
