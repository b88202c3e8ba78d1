/*
 * Gives typed access to the views of a list item holding an image, a RelativeLayout and two text
 * views. inflate builds the layout from resources and hands its root to bind, which can also wrap
 * a view built elsewhere. bind resolves iv_des, rl_select, tv_select and tv_tip in that order. It
 * stops at the first absent id and throws a NullPointerException with its resource name.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemVerticalSingleSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDes;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutItemVerticalSingleSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDes, @NonNull RelativeLayout rlSelect,
      @NonNull TextView tvSelect, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivDes = ivDes;
    this.rlSelect = rlSelect;
    this.tvSelect = tvSelect;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemVerticalSingleSelectListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemVerticalSingleSelectListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; the view is added to it by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_item_vertical_single_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemVerticalSingleSelectListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_des;
      AppCompatImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.rl_select;
      // The found view is cast to RelativeLayout on assignment, so a different container class
      // under rl_select throws ClassCastException rather than reaching the missing-view path.
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LocalLayoutItemVerticalSingleSelectListBinding((LinearLayout) rootView, ivDes,
          rlSelect, tvSelect, tvTip);
    }
    // For example, a layout with iv_des and rl_select but no tv_select stops at the third check
    // and reports tv_select, even if tv_tip is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
