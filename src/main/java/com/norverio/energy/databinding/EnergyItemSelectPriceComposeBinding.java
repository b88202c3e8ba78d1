/*
 * Binds the energy_item_select_price_compose layout, a LinearLayout root holding a nested
 * LinearLayout and three text views. Both inflate overloads delegate to bind. bind casts the root
 * to serve as layoutBg and looks up four children by id, then throws NullPointerException naming
 * the first one it cannot find.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemSelectPriceComposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvUnit;

  private EnergyItemSelectPriceComposeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull LinearLayout layoutSelect,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.layoutSelect = layoutSelect;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemSelectPriceComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attachment, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemSelectPriceComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToRoot stays false and the
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.energy_item_select_price_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemSelectPriceComposeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // This first step does not set id, because the root cast cannot produce a missing view. id is
    // first assigned for layout_select, so it is always set before any break reaches the lookup
    // after the block.
    missingId: {
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as layoutBg, so both fields refer to the
      // same LinearLayout.
      return new EnergyItemSelectPriceComposeBinding((LinearLayout) rootView, layoutBg,
          layoutSelect, tvName, tvSelect, tvUnit);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
