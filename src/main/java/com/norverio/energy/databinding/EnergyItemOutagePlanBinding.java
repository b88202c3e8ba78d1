/*
 * Binds the energy_item_outage_plan layout: inflate builds the tree and passes it to bind, which
 * finds the iv_delete and tv_time children and wraps them together with the root. The root
 * ConstraintLayout is exposed twice, through getRoot() and as layoutBg, and both refer to the same
 * object. If either child ID is absent, bind throws a NullPointerException naming that ID.
 */
package com.norverio.energy.databinding;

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

import com.norverio.energy.R;

public final class EnergyItemOutagePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvTime;

  private EnergyItemOutagePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutBg = layoutBg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemOutagePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemOutagePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to resolve the root's layout attributes; attachment is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.energy_item_outage_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemOutagePlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // layoutBg is the root itself, not a looked-up child, so it needs no null check and sets no
      // id; id still holds iv_delete until the tv_time lookup.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // instance.
      return new EnergyItemOutagePlanBinding((ConstraintLayout) rootView, ivDelete, layoutBg,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
