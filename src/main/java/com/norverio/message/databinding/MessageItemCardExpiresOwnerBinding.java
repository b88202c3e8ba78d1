/*
 * Binds the message_item_card_expires_owner layout to typed fields. The layout is inflated through
 * inflate, or an existing view is passed to bind. bind resolves twelve children by id in a fixed
 * order and builds the binding only when every one is present. On the first absent id it throws
 * instead of returning a partial binding. The resulting fields let callers set text on each row
 * and toggle the unread marker, while getRoot supplies the view that gets placed on screen.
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
 * Immutable holder whose constructor is private, so bind is the only way to obtain an instance and
 * every field has passed a null check.
 */
public final class MessageItemCardExpiresOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCharge;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDayTitle;

  @NonNull
  public final AppCompatTextView tvPlantName;

  @NonNull
  public final AppCompatTextView tvPlantNameTitle;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvSnTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewUnread;

  private MessageItemCardExpiresOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCharge, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvDayTitle,
      @NonNull AppCompatTextView tvPlantName, @NonNull AppCompatTextView tvPlantNameTitle,
      @NonNull AppCompatTextView tvSn, @NonNull AppCompatTextView tvSnTitle,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTimeTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewUnread) {
    this.rootView = rootView;
    this.tvCharge = tvCharge;
    this.tvDateTime = tvDateTime;
    this.tvDay = tvDay;
    this.tvDayTitle = tvDayTitle;
    this.tvPlantName = tvPlantName;
    this.tvPlantNameTitle = tvPlantNameTitle;
    this.tvSn = tvSn;
    this.tvSnTitle = tvSnTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemCardExpiresOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, which gives a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemCardExpiresOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag off so that the returned view is the layout root rather than
    // the parent. The parent argument still supplies layout params.
    View root = inflater.inflate(R.layout.message_item_card_expires_owner, parent, false);
    // Manual attach step. A null parent combined with attachToParent true ends in a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemCardExpiresOwnerBinding bind(@NonNull View rootView) {
    // Shared across all twelve steps, this variable always holds the id of the lookup in progress,
    // which the error path reads after a break.
    int id;
    // The lookup order decides which id is reported. If tv_charge and tv_sn are both missing, only
    // tv_charge is named, because tv_charge is checked first and the block is left at once.
    missingId: {
      id = R.id.tv_charge;
      // Looks among rootView's children for the id. A null result triggers the break.
      AppCompatTextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_title;
      AppCompatTextView tvDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      AppCompatTextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_plant_name_title;
      AppCompatTextView tvPlantNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_sn_title;
      AppCompatTextView tvSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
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

      // Runs only when all twelve lookups succeeded. The cast fails with ClassCastException if the
      // root element is not a ConstraintLayout.
      return new MessageItemCardExpiresOwnerBinding((ConstraintLayout) rootView, tvCharge,
          tvDateTime, tvDay, tvDayTitle, tvPlantName, tvPlantNameTitle, tvSn, tvSnTitle, tvTime,
          tvTimeTitle, tvTitle, viewUnread);
    }
    // getResourceName maps the numeric id back to its package:id/name form so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
