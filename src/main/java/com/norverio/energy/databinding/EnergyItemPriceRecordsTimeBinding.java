/*
 * Wraps the view tree of the energy_item_price_records_time layout, a ConstraintLayout root with
 * two text views, so callers reach tvPrice and tvTime as fields instead of looking them up.
 * Instances come only from inflate, which builds the tree and hands it to bind, or from bind on an
 * existing view, and bind checks that both children exist before calling the private constructor.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemPriceRecordsTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTime;

  private EnergyItemPriceRecordsTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemPriceRecordsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemPriceRecordsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attachment stays false here and is done by addView below, so when attachToParent is true the
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.energy_item_price_records_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemPriceRecordsTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both children were found by this point; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new EnergyItemPriceRecordsTimeBinding((ConstraintLayout) rootView, tvPrice, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
