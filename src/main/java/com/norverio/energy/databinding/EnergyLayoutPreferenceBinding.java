/*
 * Wraps the inflated preference screen, whose root is a NestedScrollView, in one object holding
 * typed references to its views and to bindings for its included sections. Callers either inflate
 * the layout through inflate, which forwards to bind, or pass an already inflated root straight to
 * bind. bind looks up each view below the root in a fixed order and wraps each included section by
 * calling that section's own bind on its root view. Only when every lookup succeeds does it hand
 * everything to the private constructor. The first absent view ends the lookups and becomes a
 * NullPointerException naming its resource id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

/**
 * Instances come only from bind through the private constructor, so every public field is
 * non-null; all fields are final and set once.
 */
public final class EnergyLayoutPreferenceBinding implements ViewBinding {
  /**
   * Same object as scrollView; kept private and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivCanSelect;

  @NonNull
  public final AppCompatImageView ivJump;

  @NonNull
  public final AppCompatImageView ivNoCan;

  /**
   * Section bindings such as this one are built from the included view's own root, so their
   * lookups search only inside that section.
   */
  @NonNull
  public final EnergyLayoutPreferenceBatHeatBinding layoutBatHeat;

  @NonNull
  public final EnergyLayoutPreferenceJoinElecTradeBinding layoutElecTrade;

  @NonNull
  public final EnergyLayoutEnergySavingModeBinding layoutEnergySavingMode;

  @NonNull
  public final EnergyLayoutPreferenceMaxBuySellPowerBinding layoutMaxBuySellPower;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayoutCompat layoutMoreItem;

  @NonNull
  public final EnergyLayoutPreferenceNegativePriceBinding layoutNegativePrice;

  @NonNull
  public final EnergyLayoutPreferenceOutageGuardBinding layoutOutage;

  @NonNull
  public final EnergyLayoutPreferencePeakingBinding layoutPeaking;

  @NonNull
  public final ConstraintLayout layoutSellPower;

  @NonNull
  public final EnergyLayoutPreferenceThirdPartyBinding layoutThirdParty;

  @NonNull
  public final EnergyLayoutPreferenceTradeBinding layoutTrade;

  @NonNull
  public final LinearLayout llCanSelect;

  @NonNull
  public final LinearLayout llLastStep;

  @NonNull
  public final LinearLayout llNoCanSelect;

  /**
   * Not found by id: bind fills it with the root view itself, cast to NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvRequired;

  @NonNull
  public final AppCompatTextView tvSalePowerTitle;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Private, so bind is the only way to build an instance; it stores references without checking
   * them, relying on bind having rejected every null first.
   */
  private EnergyLayoutPreferenceBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivCanSelect, @NonNull AppCompatImageView ivJump,
      @NonNull AppCompatImageView ivNoCan, @NonNull EnergyLayoutPreferenceBatHeatBinding layoutBatHeat,
      @NonNull EnergyLayoutPreferenceJoinElecTradeBinding layoutElecTrade,
      @NonNull EnergyLayoutEnergySavingModeBinding layoutEnergySavingMode,
      @NonNull EnergyLayoutPreferenceMaxBuySellPowerBinding layoutMaxBuySellPower,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayoutCompat layoutMoreItem,
      @NonNull EnergyLayoutPreferenceNegativePriceBinding layoutNegativePrice,
      @NonNull EnergyLayoutPreferenceOutageGuardBinding layoutOutage,
      @NonNull EnergyLayoutPreferencePeakingBinding layoutPeaking,
      @NonNull ConstraintLayout layoutSellPower,
      @NonNull EnergyLayoutPreferenceThirdPartyBinding layoutThirdParty,
      @NonNull EnergyLayoutPreferenceTradeBinding layoutTrade, @NonNull LinearLayout llCanSelect,
      @NonNull LinearLayout llLastStep, @NonNull LinearLayout llNoCanSelect,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvRequired,
      @NonNull AppCompatTextView tvSalePowerTitle, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.ivCanSelect = ivCanSelect;
    this.ivJump = ivJump;
    this.ivNoCan = ivNoCan;
    this.layoutBatHeat = layoutBatHeat;
    this.layoutElecTrade = layoutElecTrade;
    this.layoutEnergySavingMode = layoutEnergySavingMode;
    this.layoutMaxBuySellPower = layoutMaxBuySellPower;
    this.layoutMore = layoutMore;
    this.layoutMoreItem = layoutMoreItem;
    this.layoutNegativePrice = layoutNegativePrice;
    this.layoutOutage = layoutOutage;
    this.layoutPeaking = layoutPeaking;
    this.layoutSellPower = layoutSellPower;
    this.layoutThirdParty = layoutThirdParty;
    this.layoutTrade = layoutTrade;
    this.llCanSelect = llCanSelect;
    this.llLastStep = llLastStep;
    this.llNoCanSelect = llNoCanSelect;
    this.scrollView = scrollView;
    this.tvRequired = tvRequired;
    this.tvSalePowerTitle = tvSalePowerTitle;
    this.tvSave = tvSave;
  }

  /**
   * Returns the same object that was passed to bind, which is also held in scrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
   * nowhere.
   */
  @NonNull
  public static EnergyLayoutPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build the root's LayoutParams; attachment
   * happens here with addView, so bind always receives the layout's own root rather than the
   * parent. With attachToParent true the parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static EnergyLayoutPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_layout_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView, or the cast before the tv_required lookup throws
   * ClassCastException even though the earlier lookups succeeded.
   */
  @NonNull
  public static EnergyLayoutPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name after the block.
    int id;
    // Every break jumps to the error path after this block, and the success path returns from
    // inside it, so reaching the code after the block means a lookup failed.
    missingId: {
      id = R.id.iv_can_select;
      // findChildViewById searches only the views below rootView, not rootView itself, and returns
      // null when the id is absent there.
      AppCompatImageView ivCanSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCanSelect == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      AppCompatImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.iv_no_can;
      AppCompatImageView ivNoCan = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCan == null) {
        break missingId;
      }

      id = R.id.layout_bat_heat;
      // Looked up as a plain View and wrapped in its section binding on the following lines.
      View layoutBatHeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatHeat == null) {
        break missingId;
      }
      // Wrapping straight after the lookup means an id absent inside this section throws from the
      // section's own bind before any later lookup here runs.
      EnergyLayoutPreferenceBatHeatBinding binding_layoutBatHeat = EnergyLayoutPreferenceBatHeatBinding.bind(layoutBatHeat);

      id = R.id.layout_elec_trade;
      View layoutElecTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutElecTrade == null) {
        break missingId;
      }
      // For example, if et_deal_price is absent from this section,
      // EnergyLayoutPreferenceJoinElecTradeBinding.bind throws naming that id, and
      // layout_energy_saving_mode is never looked up.
      EnergyLayoutPreferenceJoinElecTradeBinding binding_layoutElecTrade = EnergyLayoutPreferenceJoinElecTradeBinding.bind(layoutElecTrade);

      id = R.id.layout_energy_saving_mode;
      View layoutEnergySavingMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnergySavingMode == null) {
        break missingId;
      }
      EnergyLayoutEnergySavingModeBinding binding_layoutEnergySavingMode = EnergyLayoutEnergySavingModeBinding.bind(layoutEnergySavingMode);

      id = R.id.layout_max_buy_sell_power;
      View layoutMaxBuySellPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxBuySellPower == null) {
        break missingId;
      }
      // This section and the one bound at layout_elec_trade both contain barrier_unit; each search
      // starts from its own section root, so each binding gets its own barrier.
      EnergyLayoutPreferenceMaxBuySellPowerBinding binding_layoutMaxBuySellPower = EnergyLayoutPreferenceMaxBuySellPowerBinding.bind(layoutMaxBuySellPower);

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_more_item;
      LinearLayoutCompat layoutMoreItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreItem == null) {
        break missingId;
      }

      id = R.id.layout_negative_price;
      View layoutNegativePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNegativePrice == null) {
        break missingId;
      }
      EnergyLayoutPreferenceNegativePriceBinding binding_layoutNegativePrice = EnergyLayoutPreferenceNegativePriceBinding.bind(layoutNegativePrice);

      id = R.id.layout_outage;
      View layoutOutage = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutage == null) {
        break missingId;
      }
      EnergyLayoutPreferenceOutageGuardBinding binding_layoutOutage = EnergyLayoutPreferenceOutageGuardBinding.bind(layoutOutage);

      id = R.id.layout_peaking;
      View layoutPeaking = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeaking == null) {
        break missingId;
      }
      EnergyLayoutPreferencePeakingBinding binding_layoutPeaking = EnergyLayoutPreferencePeakingBinding.bind(layoutPeaking);

      id = R.id.layout_sell_power;
      ConstraintLayout layoutSellPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellPower == null) {
        break missingId;
      }

      id = R.id.layout_third_party;
      View layoutThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdParty == null) {
        break missingId;
      }
      EnergyLayoutPreferenceThirdPartyBinding binding_layoutThirdParty = EnergyLayoutPreferenceThirdPartyBinding.bind(layoutThirdParty);

      id = R.id.layout_trade;
      View layoutTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrade == null) {
        break missingId;
      }
      EnergyLayoutPreferenceTradeBinding binding_layoutTrade = EnergyLayoutPreferenceTradeBinding.bind(layoutTrade);

      id = R.id.ll_can_select;
      LinearLayout llCanSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCanSelect == null) {
        break missingId;
      }

      id = R.id.ll_last_step;
      LinearLayout llLastStep = ViewBindings.findChildViewById(rootView, id);
      if (llLastStep == null) {
        break missingId;
      }

      id = R.id.ll_no_can_select;
      LinearLayout llNoCanSelect = ViewBindings.findChildViewById(rootView, id);
      if (llNoCanSelect == null) {
        break missingId;
      }

      // Not a lookup, so id is left unchanged; a root of another type fails here with
      // ClassCastException rather than with the NullPointerException used for absent ids.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_required;
      AppCompatTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_sale_power_title;
      AppCompatTextView tvSalePowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast again here, so one object fills both the private root and the public
      // scrollView.
      return new EnergyLayoutPreferenceBinding((NestedScrollView) rootView, ivCanSelect, ivJump,
          ivNoCan, binding_layoutBatHeat, binding_layoutElecTrade, binding_layoutEnergySavingMode,
          binding_layoutMaxBuySellPower, layoutMore, layoutMoreItem, binding_layoutNegativePrice,
          binding_layoutOutage, binding_layoutPeaking, layoutSellPower, binding_layoutThirdParty,
          binding_layoutTrade, llCanSelect, llLastStep, llNoCanSelect, scrollView, tvRequired,
          tvSalePowerTitle, tvSave);
    }
    // Runs only after a break; id still holds the failed lookup's id, which getResourceName turns
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause; a layout lacking any required id fails at bind
    // time instead of producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
