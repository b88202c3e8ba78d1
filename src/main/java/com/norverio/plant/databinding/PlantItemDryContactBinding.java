/*
 * Binds the plant_item_dry_contact layout to typed fields: two image views, a nested
 * ConstraintLayout, two text views, and the root itself exposed a second time as layoutBg. The
 * inflate overloads expand the layout and pass the root to bind. bind looks up five children in
 * order and throws a NullPointerException naming the first id it cannot find.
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

public final class PlantItemDryContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivInverter;

  /**
   * Always the same object that getRoot returns, since bind assigns it from rootView rather than
   * by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final ConstraintLayout llLeft;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvName;

  private PlantItemDryContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivInverter,
      @NonNull ConstraintLayout layoutBg, @NonNull ConstraintLayout llLeft,
      @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivInverter = ivInverter;
    this.layoutBg = layoutBg;
    this.llLeft = llLeft;
    this.tvModel = tvModel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemDryContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemDryContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a non-null parent is required, as addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.plant_item_dry_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemDryContactBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_inverter;
      AppCompatImageView ivInverter = ViewBindings.findChildViewById(rootView, id);
      if (ivInverter == null) {
        break missingId;
      }

      // No id is set before this step because the root cannot be missing. Since the cast comes
      // before the ll_left lookup, a root of the wrong type throws ClassCastException even when
      // ll_left or a text view is also absent. A missing iv_edit or iv_inverter breaks out before
      // this cast.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_left;
      ConstraintLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PlantItemDryContactBinding((ConstraintLayout) rootView, ivEdit, ivInverter,
          layoutBg, llLeft, tvModel, tvName);
    }
    // For a layout lacking tv_model, id equals R.id.tv_model here, so the message ends with that
    // entry name and tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
