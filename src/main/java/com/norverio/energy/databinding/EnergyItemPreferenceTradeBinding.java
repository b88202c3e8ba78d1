/*
 * Binds the energy_item_preference_trade layout, rooted in a ConstraintLayout, to five typed child
 * fields. inflate creates the tree from the layout and hands it to bind, and bind can also be
 * called on an existing tree. Lookups run in the order iv_mode, layout_mode, tv_mode_des,
 * tv_mode_recommend, tv_mode_title. The first one not found ends bind with a NullPointerException
 * naming it, so a returned instance always has all five fields set.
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

public final class EnergyItemPreferenceTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMode;

  /**
   * A nested ConstraintLayout found by ID below the root; it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutMode;

  @NonNull
  public final AppCompatTextView tvModeDes;

  @NonNull
  public final AppCompatTextView tvModeRecommend;

  @NonNull
  public final AppCompatTextView tvModeTitle;

  /**
   * Private, so instances are created only by bind after all five children have been found.
   */
  private EnergyItemPreferenceTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMode, @NonNull ConstraintLayout layoutMode,
      @NonNull AppCompatTextView tvModeDes, @NonNull AppCompatTextView tvModeRecommend,
      @NonNull AppCompatTextView tvModeTitle) {
    this.rootView = rootView;
    this.ivMode = ivMode;
    this.layoutMode = layoutMode;
    this.tvModeDes = tvModeDes;
    this.tvModeRecommend = tvModeRecommend;
    this.tvModeTitle = tvModeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemPreferenceTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemPreferenceTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the root is inflated unattached and then
    // added explicitly, so parent's LayoutParams type still applies to it.
    View root = inflater.inflate(R.layout.energy_item_preference_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemPreferenceTradeBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the exception code below; for example, if only
    // tv_mode_recommend is absent, the first three lookups succeed, id is left at
    // R.id.tv_mode_recommend, and tv_mode_title is never searched.
    missingId: {
      id = R.id.iv_mode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.layout_mode;
      ConstraintLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_des;
      AppCompatTextView tvModeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDes == null) {
        break missingId;
      }

      id = R.id.tv_mode_recommend;
      AppCompatTextView tvModeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvModeRecommend == null) {
        break missingId;
      }

      id = R.id.tv_mode_title;
      AppCompatTextView tvModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new EnergyItemPreferenceTradeBinding((ConstraintLayout) rootView, ivMode, layoutMode,
          tvModeDes, tvModeRecommend, tvModeTitle);
    }
    // Uses the id left by the failed lookup to build a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
