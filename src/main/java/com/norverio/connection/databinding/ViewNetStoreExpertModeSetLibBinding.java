/*
 * Gives typed access to the view_net_store_expert_mode_set_lib layout, whose LinearLayout root
 * holds containers, two switches, four text views and six included time sub-layouts. inflate loads
 * the layout and hands its root to bind. bind looks up twenty-one children by id in a fixed order;
 * the six includes are wrapped in their nested binding types before the next lookup. The private
 * constructor stores all results in final fields, so the binding never changes after creation.
 * Callers reach the three charge and three discharge sub-layouts through viewCharge1 to
 * viewCharge3 and viewDischarge1 to viewDischarge3. A missing id ends bind with a
 * NullPointerException naming that id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.ParentLinearLayout;

/**
 * View binding for view_net_store_expert_mode_set_lib.
 */
public final class ViewNetStoreExpertModeSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutDropCut and llDropCut are found under two different ids, layout_drop_cut and
   * ll_drop_cut, so they are separate views; the same holds for layoutElecMeterSelect and
   * llElecMeterSelect.
   */
  @NonNull
  public final LinearLayout layoutDropCut;

  @NonNull
  public final LinearLayout layoutElecMeterSelect;

  /**
   * Three fields are typed ParentLinearLayout: llContainerModeset, pllTimingBatteryDischarging and
   * pllTimingGridCharging. The layout must hold that class at those ids, or bind fails on the
   * implicit cast.
   */
  @NonNull
  public final ParentLinearLayout llContainerModeset;

  @NonNull
  public final LinearLayout llDropCut;

  @NonNull
  public final LinearLayout llElecMeterSelect;

  @NonNull
  public final LinearLayout llExpertChargeSet;

  @NonNull
  public final LinearLayout llExpertDischargeSet;

  @NonNull
  public final ParentLinearLayout pllTimingBatteryDischarging;

  @NonNull
  public final ParentLinearLayout pllTimingGridCharging;

  /**
   * The two switches are android.widget.Switch, not an AppCompat or Material variant. A layout
   * that uses a different switch class at these ids breaks bind with ClassCastException.
   */
  @NonNull
  public final Switch swAllowSellPower;

  @NonNull
  public final Switch swAntiReflux;

  @NonNull
  public final AppCompatTextView tvBatteryDischarging;

  @NonNull
  public final AppCompatTextView tvDropCut;

  /**
   * The field is named tvEneryAddress because it is taken from the id tv_enery_address, and it
   * keeps that spelling for as long as the id does.
   */
  @NonNull
  public final AppCompatTextView tvEneryAddress;

  @NonNull
  public final AppCompatTextView tvGridCharging;

  /**
   * The three charge fields share one binding type, as do the three discharge fields. Each
   * instance wraps a different included copy, so the same member names inside them refer to
   * distinct views.
   */
  @NonNull
  public final ViewExpertChargeTimeLibBinding viewCharge1;

  @NonNull
  public final ViewExpertChargeTimeLibBinding viewCharge2;

  @NonNull
  public final ViewExpertChargeTimeLibBinding viewCharge3;

  @NonNull
  public final ViewExpertDischargeTimeLibBinding viewDischarge1;

  @NonNull
  public final ViewExpertDischargeTimeLibBinding viewDischarge2;

  @NonNull
  public final ViewExpertDischargeTimeLibBinding viewDischarge3;

  /**
   * The constructor takes twenty-two arguments in the order of the fields. It is reached only from
   * bind, so a new field needs a matching lookup, a matching parameter and a matching assignment.
   */
  private ViewNetStoreExpertModeSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDropCut, @NonNull LinearLayout layoutElecMeterSelect,
      @NonNull ParentLinearLayout llContainerModeset, @NonNull LinearLayout llDropCut,
      @NonNull LinearLayout llElecMeterSelect, @NonNull LinearLayout llExpertChargeSet,
      @NonNull LinearLayout llExpertDischargeSet,
      @NonNull ParentLinearLayout pllTimingBatteryDischarging,
      @NonNull ParentLinearLayout pllTimingGridCharging, @NonNull Switch swAllowSellPower,
      @NonNull Switch swAntiReflux, @NonNull AppCompatTextView tvBatteryDischarging,
      @NonNull AppCompatTextView tvDropCut, @NonNull AppCompatTextView tvEneryAddress,
      @NonNull AppCompatTextView tvGridCharging,
      @NonNull ViewExpertChargeTimeLibBinding viewCharge1,
      @NonNull ViewExpertChargeTimeLibBinding viewCharge2,
      @NonNull ViewExpertChargeTimeLibBinding viewCharge3,
      @NonNull ViewExpertDischargeTimeLibBinding viewDischarge1,
      @NonNull ViewExpertDischargeTimeLibBinding viewDischarge2,
      @NonNull ViewExpertDischargeTimeLibBinding viewDischarge3) {
    this.rootView = rootView;
    this.layoutDropCut = layoutDropCut;
    this.layoutElecMeterSelect = layoutElecMeterSelect;
    this.llContainerModeset = llContainerModeset;
    this.llDropCut = llDropCut;
    this.llElecMeterSelect = llElecMeterSelect;
    this.llExpertChargeSet = llExpertChargeSet;
    this.llExpertDischargeSet = llExpertDischargeSet;
    this.pllTimingBatteryDischarging = pllTimingBatteryDischarging;
    this.pllTimingGridCharging = pllTimingGridCharging;
    this.swAllowSellPower = swAllowSellPower;
    this.swAntiReflux = swAntiReflux;
    this.tvBatteryDischarging = tvBatteryDischarging;
    this.tvDropCut = tvDropCut;
    this.tvEneryAddress = tvEneryAddress;
    this.tvGridCharging = tvGridCharging;
    this.viewCharge1 = viewCharge1;
    this.viewCharge2 = viewCharge2;
    this.viewCharge3 = viewCharge3;
    this.viewDischarge1 = viewDischarge1;
    this.viewDischarge2 = viewDischarge2;
    this.viewDischarge3 = viewDischarge3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetStoreExpertModeSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from a container and unattached, so the
    // caller must place the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetStoreExpertModeSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root equal to this layout's LinearLayout even when a parent is
    // supplied; the parent contributes only LayoutParams.
    View root = inflater.inflate(R.layout.view_net_store_expert_mode_set_lib, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetStoreExpertModeSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so the id that breaks out of the block is the one
    // reported. For example, if only view_discharge2 is missing, nineteen lookups succeed, four
    // nested bindings are already built, and id holds R.id.view_discharge2 when the throw runs.
    missingId: {
      id = R.id.layout_drop_cut;
      LinearLayout layoutDropCut = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropCut == null) {
        break missingId;
      }

      id = R.id.layout_elec_meter_select;
      LinearLayout layoutElecMeterSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutElecMeterSelect == null) {
        break missingId;
      }

      id = R.id.ll_container_modeset;
      ParentLinearLayout llContainerModeset = ViewBindings.findChildViewById(rootView, id);
      if (llContainerModeset == null) {
        break missingId;
      }

      id = R.id.ll_drop_cut;
      LinearLayout llDropCut = ViewBindings.findChildViewById(rootView, id);
      if (llDropCut == null) {
        break missingId;
      }

      id = R.id.ll_elec_meter_select;
      LinearLayout llElecMeterSelect = ViewBindings.findChildViewById(rootView, id);
      if (llElecMeterSelect == null) {
        break missingId;
      }

      id = R.id.ll_expert_charge_set;
      LinearLayout llExpertChargeSet = ViewBindings.findChildViewById(rootView, id);
      if (llExpertChargeSet == null) {
        break missingId;
      }

      id = R.id.ll_expert_discharge_set;
      LinearLayout llExpertDischargeSet = ViewBindings.findChildViewById(rootView, id);
      if (llExpertDischargeSet == null) {
        break missingId;
      }

      id = R.id.pll_timing_battery_discharging;
      ParentLinearLayout pllTimingBatteryDischarging = ViewBindings.findChildViewById(rootView, id);
      if (pllTimingBatteryDischarging == null) {
        break missingId;
      }

      id = R.id.pll_timing_grid_charging;
      ParentLinearLayout pllTimingGridCharging = ViewBindings.findChildViewById(rootView, id);
      if (pllTimingGridCharging == null) {
        break missingId;
      }

      id = R.id.sw_allow_sell_power;
      Switch swAllowSellPower = ViewBindings.findChildViewById(rootView, id);
      if (swAllowSellPower == null) {
        break missingId;
      }

      id = R.id.sw_anti_reflux;
      Switch swAntiReflux = ViewBindings.findChildViewById(rootView, id);
      if (swAntiReflux == null) {
        break missingId;
      }

      id = R.id.tv_battery_discharging;
      AppCompatTextView tvBatteryDischarging = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDischarging == null) {
        break missingId;
      }

      id = R.id.tv_drop_cut;
      AppCompatTextView tvDropCut = ViewBindings.findChildViewById(rootView, id);
      if (tvDropCut == null) {
        break missingId;
      }

      id = R.id.tv_enery_address;
      AppCompatTextView tvEneryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEneryAddress == null) {
        break missingId;
      }

      id = R.id.tv_grid_charging;
      AppCompatTextView tvGridCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvGridCharging == null) {
        break missingId;
      }

      id = R.id.view_charge1;
      View viewCharge1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCharge1 == null) {
        break missingId;
      }
      // The included view is passed to the nested bind right after it is found, and the stored
      // field is that nested binding, not the raw View. Its own lookups run before view_charge2 is
      // tried.
      ViewExpertChargeTimeLibBinding binding_viewCharge1 = ViewExpertChargeTimeLibBinding.bind(viewCharge1);

      id = R.id.view_charge2;
      View viewCharge2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCharge2 == null) {
        break missingId;
      }
      ViewExpertChargeTimeLibBinding binding_viewCharge2 = ViewExpertChargeTimeLibBinding.bind(viewCharge2);

      id = R.id.view_charge3;
      View viewCharge3 = ViewBindings.findChildViewById(rootView, id);
      if (viewCharge3 == null) {
        break missingId;
      }
      ViewExpertChargeTimeLibBinding binding_viewCharge3 = ViewExpertChargeTimeLibBinding.bind(viewCharge3);

      id = R.id.view_discharge1;
      View viewDischarge1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDischarge1 == null) {
        break missingId;
      }
      ViewExpertDischargeTimeLibBinding binding_viewDischarge1 = ViewExpertDischargeTimeLibBinding.bind(viewDischarge1);

      id = R.id.view_discharge2;
      View viewDischarge2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDischarge2 == null) {
        break missingId;
      }
      ViewExpertDischargeTimeLibBinding binding_viewDischarge2 = ViewExpertDischargeTimeLibBinding.bind(viewDischarge2);

      id = R.id.view_discharge3;
      View viewDischarge3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDischarge3 == null) {
        break missingId;
      }
      ViewExpertDischargeTimeLibBinding binding_viewDischarge3 = ViewExpertDischargeTimeLibBinding.bind(viewDischarge3);

      // Reached only when all twenty-one lookups succeed and all six nested bindings have been
      // built. The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewNetStoreExpertModeSetLibBinding((LinearLayout) rootView, layoutDropCut,
          layoutElecMeterSelect, llContainerModeset, llDropCut, llElecMeterSelect,
          llExpertChargeSet, llExpertDischargeSet, pllTimingBatteryDischarging,
          pllTimingGridCharging, swAllowSellPower, swAntiReflux, tvBatteryDischarging, tvDropCut,
          tvEneryAddress, tvGridCharging, binding_viewCharge1, binding_viewCharge2,
          binding_viewCharge3, binding_viewDischarge1, binding_viewDischarge2,
          binding_viewDischarge3);
    }
    // The failure message carries the full resource name of the missing entry, such as the package
    // followed by ":id/sw_anti_reflux", which names the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
