/*
 * Maps the message_item_low_energy_abnormal layout onto typed fields for its seven children and
 * its root. inflate creates the tree and passes it to bind. bind looks up the children one by one
 * and constructs the binding only after all are found. A missing child stops the process with a
 * NullPointerException that names the first id not found.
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
 * Every field is final and assigned only through bind, so each reference is non-null and points
 * into one inflated tree.
 */
public final class MessageItemLowEnergyAbnormalBinding implements ViewBinding {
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

  private MessageItemLowEnergyAbnormalBinding(@NonNull ConstraintLayout rootView,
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
  public static MessageItemLowEnergyAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLowEnergyAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself, because that would return the parent instead
    // of the layout root that bind needs.
    View root = inflater.inflate(R.layout.message_item_low_energy_abnormal, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLowEnergyAbnormalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently running, so the error path can report which view was
    // absent.
    int id;
    // Any failed lookup leaves this block early. Only a complete set of seven views reaches the
    // return.
    missingId: {
      id = R.id.tv_content;
      // Looks for the id among rootView's children and yields null when it is absent.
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

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new MessageItemLowEnergyAbnormalBinding((ConstraintLayout) rootView, tvContent,
          tvContentTitle, tvDateTime, tvNum, tvNumTitle, tvTitle, viewUnread);
    }
    // Builds the error text from the id's resource name. For example, a missing tv_content_title
    // produces a message ending in package:id/tv_content_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
