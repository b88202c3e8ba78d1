/*
 * Binds the energy_item_select layout, a ConstraintLayout root with two image views and two text
 * views. inflate produces the tree and passes it to bind. bind resolves the four children by id
 * and takes the root itself as layoutBg, then either builds the binding or throws an exception
 * naming the first absent id.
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

public final class EnergyItemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivQues;

  /**
   * The same object as rootView and getRoot(); bind assigns the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvValue;

  private EnergyItemSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivQues,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivQues = ivQues;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; layout params from the root tag are not applied until a
    // container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_item_select, parent, false);
    // Attachment happens here, not in the inflater call above, so bind receives the same view
    // either way. attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The lookup order is iv_next, iv_ques, tv_name, tv_value. If both iv_ques and tv_value are
    // missing, only iv_ques is reported, because the first break leaves the block.
    missingId: {
      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_ques;
      AppCompatImageView ivQues = ViewBindings.findChildViewById(rootView, id);
      if (ivQues == null) {
        break missingId;
      }

      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new EnergyItemSelectBinding((ConstraintLayout) rootView, ivNext, ivQues, layoutBg,
          tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
