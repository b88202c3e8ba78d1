/*
 * Binds the alarm filter dialog's layout to typed fields. inflate builds the tree from
 * message_dialog_alarm_filter, and bind resolves sixteen required children by id before
 * constructing the binding. The children include a search field, start and end time rows with
 * their image views, a FrameLayout, a ConstraintLayout Group, and text views for alarm time,
 * reset, confirm and time confirm. Callers reach the root through getRoot and every child through
 * a public final field that never changes after construction. If any listed id is missing, bind
 * throws, so a binding either holds all sixteen views or is never created.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.message.R;

public final class MessageDialogAlarmFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with another top
   * element fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEndTime;

  @NonNull
  public final ConstraintLayout clStartTime;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flPickerView;

  /**
   * A Group is a View found by id like the rest; toggling its visibility applies to the views it
   * references in the layout, not to children of its own.
   */
  @NonNull
  public final Group groupAlarmTime;

  @NonNull
  public final AppCompatImageView ivEndDate;

  @NonNull
  public final AppCompatImageView ivStartDate;

  @NonNull
  public final AppCompatTextView tvAlarmTime;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTimeConfirm;

  @NonNull
  public final AppCompatTextView tvTo;

  /**
   * Typed as plain View, so any element with this id satisfies the lookup whatever its class.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which supplies a non-null value for every
   * parameter.
   */
  private MessageDialogAlarmFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEndTime, @NonNull ConstraintLayout clStartTime,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flPickerView,
      @NonNull Group groupAlarmTime, @NonNull AppCompatImageView ivEndDate,
      @NonNull AppCompatImageView ivStartDate, @NonNull AppCompatTextView tvAlarmTime,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvSearch,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvTimeConfirm,
      @NonNull AppCompatTextView tvTo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clEndTime = clEndTime;
    this.clStartTime = clStartTime;
    this.etSearch = etSearch;
    this.flPickerView = flPickerView;
    this.groupAlarmTime = groupAlarmTime;
    this.ivEndDate = ivEndDate;
    this.ivStartDate = ivStartDate;
    this.tvAlarmTime = tvAlarmTime;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
    this.tvTimeConfirm = tvTimeConfirm;
    this.tvTo = tvTo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogAlarmFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent-derived layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogAlarmFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of parent, which bind needs. A
    // parent is still used for layout params, and attaching happens by hand below. attachToParent
    // true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.message_dialog_alarm_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogAlarmFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup, so after a break it names exactly the view that was absent,
    // and ids after it are never checked.
    missingId: {
      id = R.id.cl_end_time;
      ConstraintLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
      if (clEndTime == null) {
        break missingId;
      }

      id = R.id.cl_start_time;
      ConstraintLayout clStartTime = ViewBindings.findChildViewById(rootView, id);
      if (clStartTime == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_picker_view;
      FrameLayout flPickerView = ViewBindings.findChildViewById(rootView, id);
      if (flPickerView == null) {
        break missingId;
      }

      id = R.id.group_alarm_time;
      // Finding the Group does not check that the views it references exist; only its own id is
      // required.
      Group groupAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (groupAlarmTime == null) {
        break missingId;
      }

      id = R.id.iv_end_date;
      AppCompatImageView ivEndDate = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDate == null) {
        break missingId;
      }

      id = R.id.iv_start_date;
      AppCompatImageView ivStartDate = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDate == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      AppCompatTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_confirm;
      AppCompatTextView tvTimeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_to;
      AppCompatTextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MessageDialogAlarmFilterBinding((ConstraintLayout) rootView, clEndTime,
          clStartTime, etSearch, flPickerView, groupAlarmTime, ivEndDate, ivStartDate, tvAlarmTime,
          tvConfirm, tvEndTime, tvReset, tvSearch, tvStartTime, tvTimeConfirm, tvTo, viewLine);
    }
    // The int id of the failed lookup becomes its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure callers see for a layout missing a required view; no
    // binding object exists at that point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
