/*
 * Holds typed references to the views of one list row so callers reach them without repeated id
 * lookups. inflate builds the layout from resources and hands the new root to bind, and bind can
 * also wrap a view built elsewhere. bind resolves twelve children in a fixed order and wraps three
 * of them in their own binding objects. It throws a NullPointerException naming the first id it
 * cannot find. Fields are final and set once by the private constructor.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemTimeShavingExportLimitTimeInListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivEndJump;

  @NonNull
  public final ImageView ivStartJump;

  @NonNull
  public final LocalLayoutOneSelectHomeBinding layoutDate;

  @NonNull
  public final LocalLayoutItemOneEditHomeBinding layoutPower;

  @NonNull
  public final LocalLayoutOneSelectHomeBinding layoutRepeat;

  @NonNull
  public final AppCompatTextView tvDateTip;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvRepeatTip;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view2;

  private LocalLayoutItemTimeShavingExportLimitTimeInListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull ImageView ivEndJump,
      @NonNull ImageView ivStartJump, @NonNull LocalLayoutOneSelectHomeBinding layoutDate,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutPower,
      @NonNull LocalLayoutOneSelectHomeBinding layoutRepeat,
      @NonNull AppCompatTextView tvDateTip, @NonNull TextView tvEndTime,
      @NonNull AppCompatTextView tvRepeatTip, @NonNull TextView tvStartTime,
      @NonNull AppCompatTextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEndJump = ivEndJump;
    this.ivStartJump = ivStartJump;
    this.layoutDate = layoutDate;
    this.layoutPower = layoutPower;
    this.layoutRepeat = layoutRepeat;
    this.tvDateTip = tvDateTip;
    this.tvEndTime = tvEndTime;
    this.tvRepeatTip = tvRepeatTip;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemTimeShavingExportLimitTimeInListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout parameters from, and the
    // row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemTimeShavingExportLimitTimeInListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the return value is the row itself rather than
    // the parent; attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_item_time_shaving_export_limit_time_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemTimeShavingExportLimitTimeInListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_delete;
      // findChildViewById returns null when no descendant has the id; the result is cast to the
      // declared type on assignment, so a view of another class throws ClassCastException instead
      // of breaking out.
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_end_jump;
      ImageView ivEndJump = ViewBindings.findChildViewById(rootView, id);
      if (ivEndJump == null) {
        break missingId;
      }

      id = R.id.iv_start_jump;
      ImageView ivStartJump = ViewBindings.findChildViewById(rootView, id);
      if (ivStartJump == null) {
        break missingId;
      }

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // The child is wrapped in its own binding, so its inner views are reached through layoutDate
      // rather than as fields here.
      LocalLayoutOneSelectHomeBinding binding_layoutDate = LocalLayoutOneSelectHomeBinding.bind(layoutDate);

      id = R.id.layout_power;
      View layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }
      LocalLayoutItemOneEditHomeBinding binding_layoutPower = LocalLayoutItemOneEditHomeBinding.bind(layoutPower);

      id = R.id.layout_repeat;
      View layoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeat == null) {
        break missingId;
      }
      LocalLayoutOneSelectHomeBinding binding_layoutRepeat = LocalLayoutOneSelectHomeBinding.bind(layoutRepeat);

      id = R.id.tv_date_tip;
      AppCompatTextView tvDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTip == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat_tip;
      AppCompatTextView tvRepeatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTip == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast to LinearLayout only at
      // this point.
      return new LocalLayoutItemTimeShavingExportLimitTimeInListBinding((LinearLayout) rootView,
          ivDelete, ivEndJump, ivStartJump, binding_layoutDate, binding_layoutPower,
          binding_layoutRepeat, tvDateTip, tvEndTime, tvRepeatTip, tvStartTime, tvTitle, view2);
    }
    // id still holds the value set before the failed lookup, so a row lacking tv_end_time reports
    // that id and checks none after it; getResourceName gives a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
