/*
 * Binds the custom "add" item, a LinearLayout root containing a ConstraintLayout background, an
 * add icon and an add label. inflate inflates the layout and passes its root to bind, which looks
 * up the three children and returns an immutable holder. If any child is missing, bind throws a
 * NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemCustomAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Unlike layoutBg in the other item bindings, this is a ConstraintLayout child found by id, a
   * different object from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvAdd;

  private EnergyItemCustomAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layoutBg = layoutBg;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemCustomAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemCustomAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params and defers attaching to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.energy_item_custom_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemCustomAddBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.iv_add;
      // findChildViewById returns the view cast to the declared type; a view of another class
      // under iv_add throws ClassCastException rather than the missing-view error.
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      // layout_bg is resolved by search here, so a layout without that child fails binding even
      // though the root exists.
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or passed root is not a
      // LinearLayout.
      return new EnergyItemCustomAddBinding((LinearLayout) rootView, ivAdd, layoutBg, tvAdd);
    }
    // id holds whichever of iv_add, layout_bg or tv_add was checked last and failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
