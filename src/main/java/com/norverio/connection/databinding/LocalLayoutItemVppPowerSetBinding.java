/*
 * Binds a list row whose root is a ConstraintLayout rather than a LinearLayout. inflate builds the
 * layout from resources and passes its root to bind, and bind may also be called directly on an
 * existing view. bind looks up seven children in a fixed order, from fl_end to tv_time, and throws
 * a NullPointerException naming the first missing one. Only after all are found does it cast the
 * root and build the instance.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemVppPowerSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flEnd;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final AppCompatTextView tvPower;

  @NonNull
  public final AppCompatTextView tvRepeatTime;

  @NonNull
  public final AppCompatTextView tvTime;

  private LocalLayoutItemVppPowerSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEnd, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivOpen,
      @NonNull AppCompatTextView tvPower, @NonNull AppCompatTextView tvRepeatTime,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.flEnd = flEnd;
    this.ivDelete = ivDelete;
    this.ivNext = ivNext;
    this.ivOpen = ivOpen;
    this.tvPower = tvPower;
    this.tvRepeatTime = tvRepeatTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemVppPowerSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemVppPowerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the returned view; the addView below does the attaching
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.local_layout_item_vpp_power_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemVppPowerSetBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.fl_end;
      FrameLayout flEnd = ViewBindings.findChildViewById(rootView, id);
      if (flEnd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_repeat_time;
      AppCompatTextView tvRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens only here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException only after all seven children were found.
      return new LocalLayoutItemVppPowerSetBinding((ConstraintLayout) rootView, flEnd, ivDelete,
          ivNext, ivOpen, tvPower, tvRepeatTime, tvTime);
    }
    // id is the last one assigned before the break; if only tv_repeat_time is absent, the message
    // names it and tv_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
