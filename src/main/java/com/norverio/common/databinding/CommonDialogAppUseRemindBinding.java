/*
 * Wraps the inflated usage-reminder dialog layout and exposes its four text views. The caller
 * inflates through either inflate overload or hands an existing tree to bind. bind looks up each
 * text view by id and constructs the binding only when all four are found, so the fields are never
 * null. The first missing child instead raises an exception carrying its resource name.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

/**
 * Holds the views of common_dialog_app_use_remind: title, the notice with its agreement links, and
 * the agree and decline actions.
 */
public final class CommonDialogAppUseRemindBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind; getRoot gives back this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonDialogAppUseRemindBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAppUseRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogAppUseRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false so root is the layout itself, then attaches by
    // hand if asked. Asking for attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_dialog_app_use_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAppUseRemindBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // The lookup order is tv_cancel, tv_confirm, tv_content, tv_title. A layout missing both
    // tv_confirm and tv_title reports only tv_confirm, because the break leaves the block before
    // tv_title is searched.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local is non-null here; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new CommonDialogAppUseRemindBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvContent, tvTitle);
    }
    // id is the last value assigned before the break, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
