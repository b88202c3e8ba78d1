/*
 * Wraps the local_layout_item_multi_select_list layout: a LinearLayout root holding a
 * RelativeLayout rl_select and three AppCompatTextViews, tv_divider, tv_select and tv_tip. bind
 * pulls each child out of the inflated tree by id, and the instance it returns keeps those
 * references for the caller. inflate is the entry point when no view exists yet.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_item_multi_select_list.
 */
public final class LocalLayoutItemMultiSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as RelativeLayout, so the view found under rl_select must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final AppCompatTextView tvDivider;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutItemMultiSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSelect, @NonNull AppCompatTextView tvDivider,
      @NonNull AppCompatTextView tvSelect, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.rlSelect = rlSelect;
    this.tvDivider = tvDivider;
    this.tvSelect = tvSelect;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemMultiSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemMultiSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when attachToParent is false; in that case no container layout params
    // apply to the root.
    View root = inflater.inflate(R.layout.local_layout_item_multi_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemMultiSelectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order rl_select, tv_divider, tv_select, tv_tip. If tv_divider is missing,
    // the break leaves id at it and the two later lookups are skipped.
    missingId: {
      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      AppCompatTextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LocalLayoutItemMultiSelectListBinding((LinearLayout) rootView, rlSelect, tvDivider,
          tvSelect, tvTip);
    }
    // getResourceName gives the package-qualified name, so for the case above the exception text
    // ends in id/tv_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
