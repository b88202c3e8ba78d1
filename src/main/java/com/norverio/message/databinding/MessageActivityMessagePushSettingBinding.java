/*
 * Binds the message_activity_message_push_setting layout to a status layout, a title bar and a
 * RecyclerView named rvFun, without a refresh layout. inflate creates the views detached and
 * passes the root to bind. bind checks the three ids in order and reports the first missing one
 * through a NullPointerException.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.message.R;

/**
 * Binding for message_activity_message_push_setting.
 */
public final class MessageActivityMessagePushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * The only list in this layout; nothing here supports pull-to-refresh.
   */
  @NonNull
  public final RecyclerView rvFun;

  private MessageActivityMessagePushSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvFun) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvFun = rvFun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityMessagePushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityMessagePushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it can be returned and bound; it is added to parent only
    // when asked, and a null parent together with a true flag fails.
    View root = inflater.inflate(R.layout.message_activity_message_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityMessagePushSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break the shared error path knows which view was missing.
    missingId: {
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
      // Built only after the title view was found.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_fun;
      RecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      // Three views are checked and all three were found; the cast requires a LinearLayout root.
      return new MessageActivityMessagePushSettingBinding((LinearLayout) rootView, layoutStatus, binding_layoutTitle, rvFun);
    }
    // Example: if rv_fun is missing, id is R.id.rv_fun and the exception names it after the other
    // two lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
