/*
 * Binds the message_item_automated_log layout: inflate inflates it and passes the root to bind,
 * which looks up nine child views by id and builds the binding only when all of them are found. A
 * missing view raises an exception naming the first missing id, and getRoot returns the
 * ConstraintLayout root that callers place on screen.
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

public final class MessageItemAutomatedLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final AppCompatImageView ivCircle;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeMinute;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private; bind is the only caller, and it supplies references that have already passed the null
   * checks.
   */
  private MessageItemAutomatedLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull AppCompatImageView ivCircle,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTimeMinute,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.ivCircle = ivCircle;
    this.tvDay = tvDay;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemAutomatedLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemAutomatedLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.message_item_automated_log, parent, false);
    // When this is true, parent must be non-null; the root is added before bind, so it stays added
    // even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemAutomatedLogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the view that was not found; the
    // closing return keeps a complete layout from reaching the code below.
    missingId: {
      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      AppCompatImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      AppCompatTextView tvTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewLine1 and viewLine2 are typed as plain View, so any view class with these ids passes
      // the lookup.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires the layout's root element to be a
      // ConstraintLayout, and any other type throws ClassCastException.
      return new MessageItemAutomatedLogBinding((ConstraintLayout) rootView, clTime, ivCircle,
          tvDay, tvStatus, tvTime, tvTimeMinute, tvTitle, viewLine1, viewLine2);
    }
    // Turns the id into its readable resource name, such as one ending in id/tv_day, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
