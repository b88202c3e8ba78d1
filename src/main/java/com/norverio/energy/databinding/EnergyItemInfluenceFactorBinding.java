/*
 * Binds one influence-factor item: a FrameLayout root holding a selection image, a background
 * ConstraintLayout and a name label. The influence-factor screen binding calls bind on each of its
 * five included items, and the inflate overloads build a standalone item. Every instance carries
 * all three children, or bind throws with the missing id.
 */
package com.norverio.energy.databinding;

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

import com.norverio.energy.R;

public final class EnergyItemInfluenceFactorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The selection image and name label are looked up from the item root like the background, not
   * necessarily as the background's children.
   */
  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvName;

  private EnergyItemInfluenceFactorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivSelect,
      @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemInfluenceFactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemInfluenceFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means a true attachToParent needs a non-null parent.
    // The method still returns the item root either way.
    View root = inflater.inflate(R.layout.energy_item_influence_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemInfluenceFactorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports the first of iv_select, layout_bg or
    // tv_name that is missing. When called for an included item, this message names the inner id,
    // not the include's id.
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, so an include whose root is another class fails this cast.
      return new EnergyItemInfluenceFactorBinding((FrameLayout) rootView, ivSelect, layoutBg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
