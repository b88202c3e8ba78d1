/*
 * Connects the message_item_device_offline_not_owner layout to seven typed child views plus its
 * root. inflate creates the view tree and forwards it to bind, which checks each child id in turn
 * and constructs the binding only if all are found. Any absent child aborts with a
 * NullPointerException whose message carries that child's resource name.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.message.R;

/**
 * Instances come only from bind, so each public field refers to a view confirmed to exist in the
 * bound tree.
 */
public final class MessageItemDeviceOfflineNotOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvNumTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewUnread;

  private MessageItemDeviceOfflineNotOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvContentTitle,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvNumTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewUnread) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvDateTime = tvDateTime;
    this.tvNum = tvNum;
    this.tvNumTitle = tvNumTitle;
    this.tvTitle = tvTitle;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemDeviceOfflineNotOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form that delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemDeviceOfflineNotOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that inflate returns the layout root. Passing true would make
    // it return the parent, which bind could not cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.message_item_device_offline_not_owner, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemDeviceOfflineNotOwnerBinding bind(@NonNull View rootView) {
    // Written before every lookup so the error path knows which id failed.
    int id;
    // A break from any step skips the return and falls through to the exception below.
    missingId: {
      id = R.id.tv_content;
      // Looks through rootView's child hierarchy for this id. A missing view yields null.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      AppCompatTextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws if the layout's top element is of another type.
      return new MessageItemDeviceOfflineNotOwnerBinding((ConstraintLayout) rootView, tvContent,
          tvContentTitle, tvDateTime, tvNum, tvNumTitle, tvTitle, viewUnread);
    }
    // Resolves the failing id to a readable resource name. For example, when tv_num is missing,
    // the message names package:id/tv_num rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
