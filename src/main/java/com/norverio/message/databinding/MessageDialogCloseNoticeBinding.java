/*
 * Binds the message_dialog_close_notice layout to its two text views, tvCancel and tvOk. inflate
 * creates the view tree detached and passes its root to bind, which needs both views and otherwise
 * throws a NullPointerException naming the missing id.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.message.R;

/**
 * Binding for message_dialog_close_notice.
 */
public final class MessageDialogCloseNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private MessageDialogCloseNoticeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogCloseNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogCloseNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; it is attached to parent only on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.message_dialog_close_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogCloseNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      // A missing tv_cancel stops the lookups at once, so tv_ok is never searched for.
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for this cast.
      return new MessageDialogCloseNoticeBinding((LinearLayout) rootView, tvCancel, tvOk);
    }
    // id names the view whose lookup failed, for example tv_ok when only the second check misses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
