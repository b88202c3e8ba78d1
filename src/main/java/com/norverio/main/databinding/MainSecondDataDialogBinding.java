/*
 * Holds typed references to the children of the main_second_data_dialog layout so callers can
 * reach each one without repeated lookups. Both inflate overloads build the layout without
 * attaching it, add the root to the parent only when asked, and then hand it to bind. bind
 * resolves the eleven child views by resource ID in field order and stops at the first one that is
 * absent, throwing with that ID's resource name. A returned binding therefore never holds a null
 * view, and its root must be a ConstraintLayout because bind casts it.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainSecondDataDialogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoSelect;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout llNoSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTip2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private MainSecondDataDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNoSelect, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayout llNoSelect, @NonNull LinearLayout llSelect,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTip2,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.ivNoSelect = ivNoSelect;
    this.ivSelect = ivSelect;
    this.llNoSelect = llNoSelect;
    this.llSelect = llSelect;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
    this.vDividerLine = vDividerLine;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSecondDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSecondDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so inflate returns the
    // layout's own root rather than the parent; the parent still supplies layout params, and the
    // root is added by hand below.
    View root = inflater.inflate(R.layout.main_second_data_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSecondDataDialogBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it instead of
    // repeating the throw eleven times.
    missingId: {
      id = R.id.iv_no_select;
      AppCompatImageView ivNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSelect == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_no_select;
      LinearLayout llNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (llNoSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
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

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MainSecondDataDialogBinding((ConstraintLayout) rootView, ivNoSelect, ivSelect,
          llNoSelect, llSelect, tvCancel, tvConfirm, tvTip, tvTip2, tvTitle, vDividerLine,
          vMiddleLine);
    }
    // Turns the numeric ID into its name in package:type/entry form, so the message says which
    // view is absent, for example the tv_tip entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
