/*
 * Binds the energy_item_price_compose layout, whose root is a LinearLayout, to five found child
 * views plus the root. inflate builds the tree and calls bind, which searches for iv_delete,
 * iv_edit, iv_tip, tv_name and tv_unit in that order. layoutBg is not searched for: it is the root
 * cast to LinearLayout, so it is the same object getRoot() returns. The first absent child ID is
 * reported in a NullPointerException.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemPriceComposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivTip;

  /**
   * Same instance as rootView, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Private, so every instance has passed bind's null checks on all five looked-up views.
   */
  private EnergyItemPriceComposeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivTip, @NonNull LinearLayout layoutBg,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivTip = ivTip;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemPriceComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemPriceComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but unattached, then added with addView only if
    // requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.energy_item_price_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemPriceComposeBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so on a break it names the child that was not found; for
    // example, an absent iv_edit leaves id at R.id.iv_edit and iv_tip is never searched.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // This cast runs before the tv_name lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, after the three image views have been found; id still holds
      // iv_tip at this point.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, since the same cast already succeeded for
      // layoutBg.
      return new EnergyItemPriceComposeBinding((LinearLayout) rootView, ivDelete, ivEdit, ivTip,
          layoutBg, tvName, tvUnit);
    }
    // Reached only by a break, and converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
