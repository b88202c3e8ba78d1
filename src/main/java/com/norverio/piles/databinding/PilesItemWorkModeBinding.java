/*
 * Binds the piles_item_work_mode layout: an add ImageView, four sub-layouts held as plain Views,
 * an intelligent-mode LinearLayout and a time RecyclerView. inflate produces the tree and passes
 * it to bind. bind resolves the seven children in order and throws on the first missing one. None
 * of the sub-layouts is wrapped in a nested binding.
 */
package com.norverio.piles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.piles.R;

public final class PilesItemWorkModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * layoutChargeEnergy, layoutChargePower, layoutUseCarTime and layoutWorkMode are typed only as
   * View with no binding of their own, so any view inside them must be found from these
   * references.
   */
  @NonNull
  public final View layoutChargeEnergy;

  @NonNull
  public final View layoutChargePower;

  /**
   * layoutIntelligent is the one sub-container typed as LinearLayout, so the lookup must return
   * that type.
   */
  @NonNull
  public final LinearLayout layoutIntelligent;

  @NonNull
  public final View layoutUseCarTime;

  @NonNull
  public final View layoutWorkMode;

  @NonNull
  public final RecyclerView rvTime;

  private PilesItemWorkModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd, @NonNull View layoutChargeEnergy, @NonNull View layoutChargePower, @NonNull LinearLayout layoutIntelligent, @NonNull View layoutUseCarTime, @NonNull View layoutWorkMode, @NonNull RecyclerView rvTime) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layoutChargeEnergy = layoutChargeEnergy;
    this.layoutChargePower = layoutChargePower;
    this.layoutIntelligent = layoutIntelligent;
    this.layoutUseCarTime = layoutUseCarTime;
    this.layoutWorkMode = layoutWorkMode;
    this.rvTime = rvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilesItemWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilesItemWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.piles_item_work_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilesItemWorkModeBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in sequence, and the first null ends the block. With rv_time missing, all
    // six earlier views are found before the break names rv_time.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layout_charge_energy;
      View layoutChargeEnergy = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeEnergy == null) {
        break missingId;
      }

      id = R.id.layout_charge_power;
      View layoutChargePower = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargePower == null) {
        break missingId;
      }

      id = R.id.layout_intelligent;
      LinearLayout layoutIntelligent = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligent == null) {
        break missingId;
      }

      id = R.id.layout_use_car_time;
      View layoutUseCarTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseCarTime == null) {
        break missingId;
      }

      id = R.id.layout_work_mode;
      View layoutWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkMode == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      // The item's root must be a LinearLayout, or this cast throws.
      return new PilesItemWorkModeBinding((LinearLayout) rootView, ivAdd, layoutChargeEnergy, layoutChargePower, layoutIntelligent, layoutUseCarTime, layoutWorkMode, rvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
