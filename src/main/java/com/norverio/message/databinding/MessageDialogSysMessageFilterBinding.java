/*
 * Wraps one inflated message_dialog_sys_message_filter layout and exposes its views as typed final
 * fields. Callers get an instance from either inflate overload, which inflates the layout and
 * passes the root to bind, or from bind directly on a root that is already inflated. bind looks up
 * each required view by id in a fixed order and calls the private constructor only after every
 * lookup succeeds, so an existing instance never holds a null view. The ConstraintLayout root is
 * kept privately and returned by getRoot, which is the view callers put on screen.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.message.R;

public final class MessageDialogSysMessageFilterBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the same object bind received, cast to ConstraintLayout,
   * so the binding and the caller share one view tree.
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
  public final LinearLayout llTimeTips;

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
  public final AppCompatTextView tvTimeConfirm;

  @NonNull
  public final AppCompatTextView tvTo;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself stores the references without checking them again.
   */
  private MessageDialogSysMessageFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEndTime, @NonNull ConstraintLayout clStartTime,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flPickerView,
      @NonNull AppCompatImageView ivEndDate, @NonNull AppCompatImageView ivStartDate,
      @NonNull AppCompatImageView ivTip, @NonNull LinearLayout llTimeTips,
      @NonNull AppCompatTextView tvAlarmTime, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvTimeConfirm, @NonNull AppCompatTextView tvTo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clEndTime = clEndTime;
    this.clStartTime = clStartTime;
    this.etSearch = etSearch;
    this.flPickerView = flPickerView;
    this.ivEndDate = ivEndDate;
    this.ivStartDate = ivStartDate;
    this.ivTip = ivTip;
    this.llTimeTips = llTimeTips;
    this.tvAlarmTime = tvAlarmTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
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
  public static MessageDialogSysMessageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is attached nowhere, so the caller must add
    // getRoot to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogSysMessageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens separately below; parent is
    // still passed so the inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.message_dialog_sys_message_filter, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it; the
    // root is attached before bind runs, so a failing bind leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogSysMessageFilterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; the
    // block's last statement returns, so control leaves it early only through a break.
    missingId: {
      // Lookup order decides which id is reported when several are missing, because the first null
      // stops the search. For example, if cl_end_time is found and cl_start_time is not, id still
      // holds R.id.cl_start_time at the break, and the message names that id.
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

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_time_tips;
      LinearLayout llTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (llTimeTips == null) {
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
      // Typed as plain View, so a view of any class with this id passes the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the layout's
      // root element to be a ConstraintLayout; a root of any other type fails here with a
      // ClassCastException.
      return new MessageDialogSysMessageFilterBinding((ConstraintLayout) rootView, clEndTime,
          clStartTime, etSearch, flPickerView, ivEndDate, ivStartDate, ivTip, llTimeTips,
          tvAlarmTime, tvCancel, tvConfirm, tvEndTime, tvSearch, tvStartTime, tvTimeConfirm, tvTo,
          viewLine);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, for example
    // one ending in id/cl_start_time, so the message gives a name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no try block at call sites, and a layout that no
    // longer matches this class fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
