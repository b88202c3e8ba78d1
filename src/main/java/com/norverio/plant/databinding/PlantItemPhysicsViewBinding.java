/*
 * Binds the plant_item_physics_view layout to seven typed fields. Six are children found by id
 * under the root, and the seventh, layoutBg, is the root itself. inflate creates the tree and
 * defers to bind, which resolves the children in field order. Any absent child stops binding with
 * a NullPointerException that names it, so a returned instance has no null fields.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPhysicsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView ivSignal;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * This holds the root view under the layout's own name rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPower;

  /**
   * It is typed as plain View, so any view class under view_power is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewPower;

  private PlantItemPhysicsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull AppCompatImageView ivSignal,
      @NonNull AppCompatImageView ivStatus, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPower,
      @NonNull View viewPower) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivSignal = ivSignal;
    this.ivStatus = ivStatus;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
    this.tvPower = tvPower;
    this.viewPower = viewPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemPhysicsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout attributes on the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPhysicsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_item_physics_view, parent, false);
    // addView is called on parent directly, so passing true also requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPhysicsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cl_bg;
      // The lookup is generic, so a view of another class under cl_bg throws ClassCastException at
      // this assignment instead of yielding null.
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      AppCompatImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The root cast sits after the iv_status lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after the three earlier children are found, and
      // an earlier missing child is reported first.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.view_power;
      View viewPower = ViewBindings.findChildViewById(rootView, id);
      if (viewPower == null) {
        break missingId;
      }

      return new PlantItemPhysicsViewBinding((ConstraintLayout) rootView, clBg, ivSignal, ivStatus,
          layoutBg, tvName, tvPower, viewPower);
    }
    // id still holds the last id tried. For example, if cl_bg and iv_signal are present but
    // iv_status is absent, the message names iv_status, and tv_name, tv_power and view_power are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
