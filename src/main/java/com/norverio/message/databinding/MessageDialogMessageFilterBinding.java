/*
 * Binds the message filter dialog's layout to typed fields. inflate builds the tree from
 * message_dialog_message_filter, and bind resolves fifteen required children by id before
 * constructing the binding. It shares many view ids with MessageDialogAlarmFilterBinding but adds
 * ivTip and tvCancel and has no Group, reset or time-confirm view. Because both read the same R
 * class, a shared name such as cl_end_time is the same int in both, and each bind searches only
 * the tree it is given. Callers reach the root through getRoot and every child through a public
 * final field. A missing id makes bind throw before any instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.message.R;

public final class MessageDialogMessageFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a
   * ConstraintLayout.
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

  @NonNull
  public final AppCompatImageView ivEndDate;

  @NonNull
  public final AppCompatImageView ivStartDate;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final AppCompatTextView tvAlarmTime;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTo;

  /**
   * Declared as plain View, so the lookup accepts any element carrying this id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind with all fifteen views already found.
   */
  private MessageDialogMessageFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEndTime, @NonNull ConstraintLayout clStartTime,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flPickerView,
      @NonNull AppCompatImageView ivEndDate, @NonNull AppCompatImageView ivStartDate,
      @NonNull AppCompatImageView ivTip, @NonNull AppCompatTextView tvAlarmTime,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvSearch,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvTo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clEndTime = clEndTime;
    this.clStartTime = clStartTime;
    this.etSearch = etSearch;
    this.flPickerView = flPickerView;
    this.ivEndDate = ivEndDate;
    this.ivStartDate = ivStartDate;
    this.ivTip = ivTip;
    this.tvAlarmTime = tvAlarmTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
    this.tvTo = tvTo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogMessageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogMessageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root instead of parent; bind must
    // search that root. The parent still shapes layout params, and the manual addView below throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.message_dialog_message_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogMessageFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each id is recorded just before its lookup, so a break leaves id naming the first missing
    // view and skips every later one.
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

      // This and tv_cancel are the ids not looked up by MessageDialogAlarmFilterBinding, so a
      // layout built for that dialog fails here or at tv_cancel.
      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      AppCompatTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // Reached only after all fifteen lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException at this cast.
      return new MessageDialogMessageFilterBinding((ConstraintLayout) rootView, clEndTime,
          clStartTime, etSearch, flPickerView, ivEndDate, ivStartDate, ivTip, tvAlarmTime, tvCancel,
          tvConfirm, tvEndTime, tvSearch, tvStartTime, tvTo, viewLine);
    }
    // Turns the failed int id into its full package:type/entry name, so the exception text shows
    // the resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
