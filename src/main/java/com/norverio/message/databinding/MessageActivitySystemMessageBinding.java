/*
 * Binds the system message layout to typed fields. `inflate` builds
 * `message_activity_system_message`, and `bind` resolves eight required views: a state layout, a
 * top row `llTop`, a `RecyclerView`, a `SmartRefreshLayout`, the three text views `tvAll`,
 * `tvRead` and `tvUnread`, and the title bar wrapped in `CommonTitleBarBinding`. Lookups run in a
 * fixed order, and the first missing id ends them with a `NullPointerException` naming it. The
 * resulting object only holds references, and `getRoot` returns its `LinearLayout` root.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MessageActivitySystemMessageBinding implements ViewBinding {
  /**
   * The cast in `bind` guarantees this is a `LinearLayout`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvRead;

  @NonNull
  public final AppCompatTextView tvUnread;

  /**
   * Private: `bind` is the one caller, and it passes only views it has checked for null.
   */
  private MessageActivitySystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvAll,
      @NonNull AppCompatTextView tvRead, @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llTop = llTop;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAll = tvAll;
    this.tvRead = tvRead;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to `inflate(inflater, null, false)`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the layout's own root is returned. `addView` below
    // performs the attach and throws `NullPointerException` if `parent` is null.
    View root = inflater.inflate(R.layout.message_activity_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivitySystemMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // `id` is reassigned before every lookup, so whichever lookup comes back null leaves its id
    // for the message after this block.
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
      // The include's root view becomes a `CommonTitleBarBinding`, and the field keeps that
      // binding, not the view.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      // A view under this id whose class is not `AppCompatTextView` throws `ClassCastException` on
      // assignment.
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AppCompatTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the view handed to `bind` is not a `LinearLayout`.
      return new MessageActivitySystemMessageBinding((LinearLayout) rootView, layoutStatus,
          binding_layoutTitle, llTop, rvContent, smartRefreshLayout, tvAll, tvRead, tvUnread);
    }
    // Example: if only `tv_unread` is absent, seven checks pass, `id` holds `R.id.tv_unread`, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
