/*
 * Binds the section included as layout_max_buy_sell_power in the preference screen, rooted at a
 * ConstraintLayout, to typed fields for its barrier, its AppCompatEditText entry box and five text
 * views. inflate creates the section and forwards to bind, while the preference screen's bind
 * calls bind directly on the included root. bind checks the seven ids below the root in order and
 * throws a NullPointerException naming the first it cannot find, so no instance ever has a null
 * field.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutPreferenceMaxBuySellPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierUnit;

  @NonNull
  public final AppCompatEditText etMaxBuySellPower;

  @NonNull
  public final AppCompatTextView tvBuySellPowerDes;

  @NonNull
  public final AppCompatTextView tvMaxBuySellPowerRange;

  @NonNull
  public final AppCompatTextView tvMaxBuySellPowerUnit;

  @NonNull
  public final AppCompatTextView tvRequired;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and unchecked; bind is the only caller and passes references already known to be
   * non-null.
   */
  private EnergyLayoutPreferenceMaxBuySellPowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierUnit, @NonNull AppCompatEditText etMaxBuySellPower,
      @NonNull AppCompatTextView tvBuySellPowerDes,
      @NonNull AppCompatTextView tvMaxBuySellPowerRange,
      @NonNull AppCompatTextView tvMaxBuySellPowerUnit, @NonNull AppCompatTextView tvRequired,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrierUnit = barrierUnit;
    this.etMaxBuySellPower = etMaxBuySellPower;
    this.tvBuySellPowerDes = tvBuySellPowerDes;
    this.tvMaxBuySellPowerRange = tvMaxBuySellPowerRange;
    this.tvMaxBuySellPowerUnit = tvMaxBuySellPowerUnit;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is the section's outermost view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutPreferenceMaxBuySellPowerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for LayoutParams; attachment is done with addView so
   * bind gets the section root, and attachToParent true requires a non-null parent.
   */
  @NonNull
  public static EnergyLayoutPreferenceMaxBuySellPowerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_layout_preference_max_buy_sell_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each search starts from this root, so barrier_unit and tv_required resolve to this section's
   * views even though other layouts use the same ids.
   */
  @NonNull
  public static EnergyLayoutPreferenceMaxBuySellPowerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name after the block.
    int id;
    // A break from any lookup skips the return and falls through to the exception below.
    missingId: {
      id = R.id.barrier_unit;
      Barrier barrierUnit = ViewBindings.findChildViewById(rootView, id);
      if (barrierUnit == null) {
        break missingId;
      }

      id = R.id.et_max_buy_sell_power;
      AppCompatEditText etMaxBuySellPower = ViewBindings.findChildViewById(rootView, id);
      if (etMaxBuySellPower == null) {
        break missingId;
      }

      id = R.id.tv_buy_sell_power_des;
      AppCompatTextView tvBuySellPowerDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySellPowerDes == null) {
        break missingId;
      }

      id = R.id.tv_max_buy_sell_power_range;
      AppCompatTextView tvMaxBuySellPowerRange = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBuySellPowerRange == null) {
        break missingId;
      }

      id = R.id.tv_max_buy_sell_power_unit;
      AppCompatTextView tvMaxBuySellPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBuySellPowerUnit == null) {
        break missingId;
      }

      id = R.id.tv_required;
      AppCompatTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all seven lookups succeeded.
      return new EnergyLayoutPreferenceMaxBuySellPowerBinding((ConstraintLayout) rootView,
          barrierUnit, etMaxBuySellPower, tvBuySellPowerDes, tvMaxBuySellPowerRange,
          tvMaxBuySellPowerUnit, tvRequired, tvTitle);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
