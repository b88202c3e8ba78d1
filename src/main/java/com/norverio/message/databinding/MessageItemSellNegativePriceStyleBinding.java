/*
 * Binds the views of the message_item_sell_negative_price_style layout to typed fields. The
 * inflate overloads load the layout, add it to a parent if asked, and pass the root to bind. bind
 * looks up each required child by ID and throws if one is missing, so a returned binding always
 * holds every view. The root must be a ConstraintLayout because bind casts it.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.message.R;

public final class MessageItemSellNegativePriceStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView messageAppcompatimageview4;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnread;

  /**
   * Private, so bind is the only way to build an instance, after every lookup has succeeded.
   */
  private MessageItemSellNegativePriceStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView messageAppcompatimageview4, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.messageAppcompatimageview4 = messageAppcompatimageview4;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemSellNegativePriceStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemSellNegativePriceStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the inflated root comes back
    // rather than the parent. The parent still supplies layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.message_item_sell_negative_price_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSellNegativePriceStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A null result breaks out of the block, so
    // id then names the first missing view. The steps run in field order: the image view first and
    // tv_unread last.
    missingId: {
      id = R.id.messageAppcompatimageview4;
      AppCompatImageView messageAppcompatimageview4 = ViewBindings.findChildViewById(rootView, id);
      if (messageAppcompatimageview4 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new MessageItemSellNegativePriceStyleBinding((ConstraintLayout) rootView,
          messageAppcompatimageview4, tvContent, tvTime, tvTitle, tvUnread);
    }
    // getResourceName returns the full package:type/name form, so the message identifies the exact
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
