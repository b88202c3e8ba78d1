/*
 * Inflates or wraps the plant_dialog_charge_pv_priority layout and binds its ConstraintLayout root
 * plus eight child views: two image views, two ConstraintLayout containers and four text views.
 * Both inflate overloads end in bind. bind searches for each id in turn and either reports the
 * first one that is missing or builds the binding through the private constructor. Every field is
 * final and non-null afterward, and callers reach the whole tree through getRoot.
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

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class PlantDialogChargePvPriorityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelected1;

  @NonNull
  public final AppCompatImageView ivSelected2;

  /**
   * Declared ConstraintLayout, and so is llSelected2. bind's typed assignment throws
   * ClassCastException if the layout places another view class under ll_selected1 or ll_selected2.
   */
  @NonNull
  public final ConstraintLayout llSelected1;

  @NonNull
  public final ConstraintLayout llSelected2;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  private PlantDialogChargePvPriorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelected1, @NonNull AppCompatImageView ivSelected2,
      @NonNull ConstraintLayout llSelected1, @NonNull ConstraintLayout llSelected2,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle2) {
    this.rootView = rootView;
    this.ivSelected1 = ivSelected1;
    this.ivSelected2 = ivSelected2;
    this.llSelected1 = llSelected1;
    this.llSelected2 = llSelected2;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogChargePvPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root stays detached and its root layout parameters
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogChargePvPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout's own root, which is what bind
    // expects. The parent, if any, only resolves layout parameters.
    View root = inflater.inflate(R.layout.plant_dialog_charge_pv_priority, parent, false);
    if (attachToParent) {
      // Attaching is explicit here, and it requires a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogChargePvPriorityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_selected1;
      // id is updated before every lookup, so the value left after a break is the first missing
      // one. If both iv_selected2 and tv_title2 are absent, the message names iv_selected2,
      // because it is checked earlier.
      AppCompatImageView ivSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected1 == null) {
        break missingId;
      }

      id = R.id.iv_selected2;
      AppCompatImageView ivSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.ll_selected1;
      ConstraintLayout llSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (llSelected1 == null) {
        break missingId;
      }

      id = R.id.ll_selected2;
      ConstraintLayout llSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelected2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast holds only when the inflated root is a
      // ConstraintLayout; otherwise a ClassCastException is thrown.
      return new PlantDialogChargePvPriorityBinding((ConstraintLayout) rootView, ivSelected1,
          ivSelected2, llSelected1, llSelected2, tvConfirm, tvTitle, tvTitle1, tvTitle2);
    }
    // Reached only through a break. getResourceName converts the saved id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
