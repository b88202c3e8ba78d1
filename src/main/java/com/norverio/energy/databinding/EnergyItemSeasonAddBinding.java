/*
 * Binds the add-entry item: a FrameLayout root holding a background ConstraintLayout and an add
 * label. inflate builds the item from its layout resource and passes the root to bind. bind finds
 * both children by id before constructing the binding, and throws with the missing id if either
 * lookup fails.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemSeasonAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvAdd;

  private EnergyItemSeasonAddBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvAdd) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemSeasonAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are discarded on inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemSeasonAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself. A true attachToParent then adds it
    // by hand and throws if parent is null.
    View root = inflater.inflate(R.layout.energy_item_season_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemSeasonAddBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break reports layout_bg when the background is absent, and
    // tv_add when only the label is.
    missingId: {
      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root passed to bind is a FrameLayout.
      return new EnergyItemSeasonAddBinding((FrameLayout) rootView, layoutBg, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
