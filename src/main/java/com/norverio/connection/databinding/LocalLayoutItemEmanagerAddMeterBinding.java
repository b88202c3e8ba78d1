/*
 * Inflates or wraps the local_layout_item_emanager_add_meter layout and keeps typed references to
 * its LinearLayout root and five child views. Both inflate overloads finish in bind, which looks
 * the children up in a fixed order and either returns a fully populated object or throws naming
 * the first missing id.
 */
package com.norverio.connection.databinding;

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

import com.norverio.connection.R;

public final class LocalLayoutItemEmanagerAddMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final ConstraintLayout layoutSelect;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Instances come only from bind, so every argument has already been checked; ivDelete and
   * ivDown, and tvSelect and tvTip, share types, so their order here must match bind's call.
   */
  private LocalLayoutItemEmanagerAddMeterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDown,
      @NonNull ConstraintLayout layoutSelect, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDown = ivDown;
    this.layoutSelect = layoutSelect;
    this.tvSelect = tvSelect;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEmanagerAddMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEmanagerAddMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the return value; attaching happens by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_item_emanager_add_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEmanagerAddMeterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layout_select;
      // The lookup searches descendants of the root, so layout_select may sit at any depth, and it
      // is typed ConstraintLayout even though the root is a LinearLayout.
      ConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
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

      return new LocalLayoutItemEmanagerAddMeterBinding((LinearLayout) rootView, ivDelete, ivDown,
          layoutSelect, tvSelect, tvTip);
    }
    // A break from any check lands here; with iv_delete present but iv_down absent, id is
    // R.id.iv_down and the three later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
