/*
 * Binds the layout local_layout_ems_switch to final references for its root LinearLayout, an image
 * view, an android.widget.Switch and a text view. inflate creates the views and delegates to bind,
 * which checks iv_tip, sw_on_off and tv_tip in that order. bind returns a holder only when all
 * three exist and otherwise throws naming the first absent id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutEmsSwitchBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutEmsSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTip, @NonNull Switch swOnOff, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.swOnOff = swOnOff;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutEmsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutEmsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind gets the new root. It is added to parent
    // afterwards only if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_ems_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutEmsSwitchBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and its id is reported.
    int id;
    // For example, if iv_tip is found but sw_on_off is missing, id is R.id.sw_on_off when the
    // block is left, and tv_tip is never searched.
    missingId: {
      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.sw_on_off;
      // The found view is cast to Switch on assignment, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LocalLayoutEmsSwitchBinding((LinearLayout) rootView, ivTip, swOnOff, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
