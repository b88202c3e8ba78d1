/*
 * Links the message_item_card_expires_not_owner layout to typed view references. The inflate
 * methods build the view tree from the layout, and bind looks up each required child by id and
 * hands them to the private constructor, so every public field is non-null once a binding exists.
 * Callers fill the text views through these fields and show getRoot() inside a list or parent. If
 * any required view is absent, binding stops with an exception naming the first missing id.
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
 * Holds ten child views plus the root. The fields are final and set only in the private
 * constructor, so one instance always refers to a single inflated tree.
 */
public final class MessageItemCardExpiresNotOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCharge;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  @NonNull
  public final View viewUnread;

  private MessageItemCardExpiresNotOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCharge, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2, @NonNull AppCompatTextView tvTitle3,
      @NonNull AppCompatTextView tvValue1, @NonNull AppCompatTextView tvValue2,
      @NonNull AppCompatTextView tvValue3, @NonNull View viewUnread) {
    this.rootView = rootView;
    this.tvCharge = tvCharge;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemCardExpiresNotOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root is inflated without layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemCardExpiresNotOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, even when attachToParent is true. LayoutInflater
    // returns the parent itself when it attaches, but bind needs the layout root, so attaching is
    // done by hand below. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.message_item_card_expires_not_owner, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemCardExpiresNotOwnerBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to look up into this variable, so after a break it still
    // names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. Reaching the
    // return means all ten views were found.
    missingId: {
      id = R.id.tv_charge;
      // Searches the children of rootView for this id. A null result means the inflated layout has
      // no such view.
      AppCompatTextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      AppCompatTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      AppCompatTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      AppCompatTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      AppCompatTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new MessageItemCardExpiresNotOwnerBinding((ConstraintLayout) rootView, tvCharge,
          tvDateTime, tvTitle, tvTitle1, tvTitle2, tvTitle3, tvValue1, tvValue2, tvValue3,
          viewUnread);
    }
    // Turns the int id into its full resource name. For example, if tv_title_2 is the first view
    // missing, the message ends in a name of the form package:id/tv_title_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
