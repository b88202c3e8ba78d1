/*
 * Binds the fragment_ble_work_mode_us layout to typed fields so callers can reach its 30 required
 * children directly. Nine of them are included sub-layouts kept as nested bindings of four binding
 * classes. The rest are plain views: three ConstraintLayout blocks, LinearLayout groups, two image
 * views, two RecyclerViews and several text views. inflate creates the view tree and delegates to
 * bind, which looks every id up in a fixed order and binds each include as soon as its view is
 * found. bind then either builds the instance or throws naming the first absent id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for fragment_ble_work_mode_us.
 */
public final class FragmentBleWorkModeUsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTwoTimeMode;

  @NonNull
  public final ConstraintLayout clYearMode;

  @NonNull
  public final LinearLayout groupBackUp;

  @NonNull
  public final LinearLayout groupPeakShaving;

  @NonNull
  public final LinearLayout groupTimeBase;

  @NonNull
  public final AppCompatImageView ivTwoTimeSelect;

  @NonNull
  public final AppCompatImageView ivYearSelect;

  /**
   * Four fields share LocalLayoutItemOneEditHomeBinding and three share
   * LocalLayoutItemOneSwitchHomeBinding, so it is the field, not the type, that tells which
   * include a row came from.
   */
  @NonNull
  public final LocalLayoutItemOneEditHomeBinding layoutBackupVolt;

  @NonNull
  public final LocalLayoutItemOneEditHomeBinding layoutBatterySoc;

  @NonNull
  public final LocalLayoutItemOneEditHomeBinding layoutChargingPower;

  @NonNull
  public final LocalLayoutItemOneSwitchHomeBinding layoutEmergencyPowerSupply;

  @NonNull
  public final LocalLayoutItemOneSwitchHomeBinding layoutFixedPowerSelling;

  @NonNull
  public final LocalLayoutItemOneSwitchHomeBinding layoutGridCharging;

  /**
   * Unlike the neighbouring layout-prefixed fields, layoutInit is a plain LinearLayout rather than
   * a nested binding.
   */
  @NonNull
  public final LinearLayout layoutInit;

  @NonNull
  public final LocalLayoutItemOneEditHomeBinding layoutPeakShavingPower;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LocalLayoutItemOneSelectSaveHomeBinding layoutWorkMode;

  /**
   * A separate view from the layoutEmergencyPowerSupply include above; the two come from different
   * ids and hold different types.
   */
  @NonNull
  public final LinearLayout linearLayoutEmergencyPowerSupply;

  @NonNull
  public final LinearLayout llVppSet;

  /**
   * Typed ConstraintLayout; the lookup casts to that class, so the layout must declare a
   * ConstraintLayout for this id.
   */
  @NonNull
  public final ConstraintLayout rlChooseOtherTimeMode;

  @NonNull
  public final RecyclerView rvBuyTask;

  @NonNull
  public final RecyclerView rvSellTask;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBuyEdit;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final AppCompatTextView tvOtherTimeMode;

  @NonNull
  public final TextView tvPreviousStep;

  @NonNull
  public final TextView tvSellEdit;

  @NonNull
  public final AppCompatTextView tvTwoTimeEdit;

  @NonNull
  public final AppCompatTextView tvYearEdit;

  /**
   * Private and called only by bind; several parameters share a type (six LinearLayout, four
   * edit-row bindings, three switch-row bindings), so a swapped argument would still compile.
   */
  private FragmentBleWorkModeUsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTwoTimeMode, @NonNull ConstraintLayout clYearMode,
      @NonNull LinearLayout groupBackUp, @NonNull LinearLayout groupPeakShaving,
      @NonNull LinearLayout groupTimeBase, @NonNull AppCompatImageView ivTwoTimeSelect,
      @NonNull AppCompatImageView ivYearSelect,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutBackupVolt,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutBatterySoc,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutChargingPower,
      @NonNull LocalLayoutItemOneSwitchHomeBinding layoutEmergencyPowerSupply,
      @NonNull LocalLayoutItemOneSwitchHomeBinding layoutFixedPowerSelling,
      @NonNull LocalLayoutItemOneSwitchHomeBinding layoutGridCharging,
      @NonNull LinearLayout layoutInit,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutPeakShavingPower,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LocalLayoutItemOneSelectSaveHomeBinding layoutWorkMode,
      @NonNull LinearLayout linearLayoutEmergencyPowerSupply, @NonNull LinearLayout llVppSet,
      @NonNull ConstraintLayout rlChooseOtherTimeMode, @NonNull RecyclerView rvBuyTask,
      @NonNull RecyclerView rvSellTask, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvBuyEdit, @NonNull TextView tvNextStep,
      @NonNull AppCompatTextView tvOtherTimeMode, @NonNull TextView tvPreviousStep,
      @NonNull TextView tvSellEdit, @NonNull AppCompatTextView tvTwoTimeEdit,
      @NonNull AppCompatTextView tvYearEdit) {
    this.rootView = rootView;
    this.clTwoTimeMode = clTwoTimeMode;
    this.clYearMode = clYearMode;
    this.groupBackUp = groupBackUp;
    this.groupPeakShaving = groupPeakShaving;
    this.groupTimeBase = groupTimeBase;
    this.ivTwoTimeSelect = ivTwoTimeSelect;
    this.ivYearSelect = ivYearSelect;
    this.layoutBackupVolt = layoutBackupVolt;
    this.layoutBatterySoc = layoutBatterySoc;
    this.layoutChargingPower = layoutChargingPower;
    this.layoutEmergencyPowerSupply = layoutEmergencyPowerSupply;
    this.layoutFixedPowerSelling = layoutFixedPowerSelling;
    this.layoutGridCharging = layoutGridCharging;
    this.layoutInit = layoutInit;
    this.layoutPeakShavingPower = layoutPeakShavingPower;
    this.layoutTitle = layoutTitle;
    this.layoutWorkMode = layoutWorkMode;
    this.linearLayoutEmergencyPowerSupply = linearLayoutEmergencyPowerSupply;
    this.llVppSet = llVppSet;
    this.rlChooseOtherTimeMode = rlChooseOtherTimeMode;
    this.rvBuyTask = rvBuyTask;
    this.rvSellTask = rvSellTask;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBuyEdit = tvBuyEdit;
    this.tvNextStep = tvNextStep;
    this.tvOtherTimeMode = tvOtherTimeMode;
    this.tvPreviousStep = tvPreviousStep;
    this.tvSellEdit = tvSellEdit;
    this.tvTwoTimeEdit = tvTwoTimeEdit;
    this.tvYearEdit = tvYearEdit;
  }

  /**
   * Returns the root handed to bind, which is the LinearLayout at the top of this layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleWorkModeUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout parameters are taken from a parent and the root
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleWorkModeUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters, while false defers
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.fragment_ble_work_mode_us, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the LinearLayout root of this layout, and all 30 ids exist below it.
   */
  @NonNull
  public static FragmentBleWorkModeUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left by break on the first null lookup, with id keeping the value that failed;
    // reaching its end is impossible because it ends in a return.
    missingId: {
      id = R.id.cl_two_time_mode;
      // The generic lookup casts on assignment, so an existing view of the wrong class throws
      // ClassCastException instead of the missing-view message.
      ConstraintLayout clTwoTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (clTwoTimeMode == null) {
        break missingId;
      }

      id = R.id.cl_year_mode;
      ConstraintLayout clYearMode = ViewBindings.findChildViewById(rootView, id);
      if (clYearMode == null) {
        break missingId;
      }

      id = R.id.group_back_up;
      LinearLayout groupBackUp = ViewBindings.findChildViewById(rootView, id);
      if (groupBackUp == null) {
        break missingId;
      }

      id = R.id.group_peak_shaving;
      LinearLayout groupPeakShaving = ViewBindings.findChildViewById(rootView, id);
      if (groupPeakShaving == null) {
        break missingId;
      }

      id = R.id.group_time_base;
      LinearLayout groupTimeBase = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeBase == null) {
        break missingId;
      }

      id = R.id.iv_two_time_select;
      AppCompatImageView ivTwoTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoTimeSelect == null) {
        break missingId;
      }

      id = R.id.iv_year_select;
      AppCompatImageView ivYearSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivYearSelect == null) {
        break missingId;
      }

      id = R.id.layout_backup_volt;
      // Include lookups take a plain View and only check presence; the typed access comes from the
      // nested bind on the next step.
      View layoutBackupVolt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupVolt == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; the same pattern
      // repeats for the other eight includes.
      LocalLayoutItemOneEditHomeBinding binding_layoutBackupVolt = LocalLayoutItemOneEditHomeBinding.bind(layoutBackupVolt);

      id = R.id.layout_battery_soc;
      View layoutBatterySoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterySoc == null) {
        break missingId;
      }
      LocalLayoutItemOneEditHomeBinding binding_layoutBatterySoc = LocalLayoutItemOneEditHomeBinding.bind(layoutBatterySoc);

      id = R.id.layout_charging_power;
      View layoutChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargingPower == null) {
        break missingId;
      }
      LocalLayoutItemOneEditHomeBinding binding_layoutChargingPower = LocalLayoutItemOneEditHomeBinding.bind(layoutChargingPower);

      id = R.id.layout_emergency_power_supply;
      View layoutEmergencyPowerSupply = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmergencyPowerSupply == null) {
        break missingId;
      }
      LocalLayoutItemOneSwitchHomeBinding binding_layoutEmergencyPowerSupply = LocalLayoutItemOneSwitchHomeBinding.bind(layoutEmergencyPowerSupply);

      id = R.id.layout_fixed_power_selling;
      View layoutFixedPowerSelling = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixedPowerSelling == null) {
        break missingId;
      }
      LocalLayoutItemOneSwitchHomeBinding binding_layoutFixedPowerSelling = LocalLayoutItemOneSwitchHomeBinding.bind(layoutFixedPowerSelling);

      id = R.id.layout_grid_charging;
      View layoutGridCharging = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridCharging == null) {
        break missingId;
      }
      LocalLayoutItemOneSwitchHomeBinding binding_layoutGridCharging = LocalLayoutItemOneSwitchHomeBinding.bind(layoutGridCharging);

      id = R.id.layout_init;
      // Looked up like a plain view and not bound as an include, matching its LinearLayout field.
      LinearLayout layoutInit = ViewBindings.findChildViewById(rootView, id);
      if (layoutInit == null) {
        break missingId;
      }

      id = R.id.layout_peak_shaving_power;
      View layoutPeakShavingPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeakShavingPower == null) {
        break missingId;
      }
      LocalLayoutItemOneEditHomeBinding binding_layoutPeakShavingPower = LocalLayoutItemOneEditHomeBinding.bind(layoutPeakShavingPower);

      id = R.id.layout_title;
      // The layout_title id name also appears in other layouts; the search is confined to this
      // rootView, so those do not interfere.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.layout_work_mode;
      View layoutWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkMode == null) {
        break missingId;
      }
      LocalLayoutItemOneSelectSaveHomeBinding binding_layoutWorkMode = LocalLayoutItemOneSelectSaveHomeBinding.bind(layoutWorkMode);

      id = R.id.linear_layout_emergency_power_supply;
      LinearLayout linearLayoutEmergencyPowerSupply = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmergencyPowerSupply == null) {
        break missingId;
      }

      id = R.id.ll_vpp_set;
      LinearLayout llVppSet = ViewBindings.findChildViewById(rootView, id);
      if (llVppSet == null) {
        break missingId;
      }

      id = R.id.rl_choose_other_time_mode;
      ConstraintLayout rlChooseOtherTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseOtherTimeMode == null) {
        break missingId;
      }

      id = R.id.rv_buy_task;
      RecyclerView rvBuyTask = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyTask == null) {
        break missingId;
      }

      id = R.id.rv_sell_task;
      RecyclerView rvSellTask = ViewBindings.findChildViewById(rootView, id);
      if (rvSellTask == null) {
        break missingId;
      }

      // Like layout_title, the swipeRefreshLayout id name is shared with sibling layouts and is
      // resolved only within this root.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_edit;
      TextView tvBuyEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyEdit == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_other_time_mode;
      // Typed AppCompatTextView while tv_buy_edit, tv_next_step, tv_previous_step and tv_sell_edit
      // are plain TextView; each lookup casts to its own field type.
      AppCompatTextView tvOtherTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTimeMode == null) {
        break missingId;
      }

      id = R.id.tv_previous_step;
      TextView tvPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousStep == null) {
        break missingId;
      }

      id = R.id.tv_sell_edit;
      TextView tvSellEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSellEdit == null) {
        break missingId;
      }

      id = R.id.tv_two_time_edit;
      AppCompatTextView tvTwoTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTimeEdit == null) {
        break missingId;
      }

      id = R.id.tv_year_edit;
      AppCompatTextView tvYearEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvYearEdit == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and the 31 arguments must follow the constructor's
      // parameter order exactly.
      return new FragmentBleWorkModeUsBinding((LinearLayout) rootView, clTwoTimeMode, clYearMode,
          groupBackUp, groupPeakShaving, groupTimeBase, ivTwoTimeSelect, ivYearSelect,
          binding_layoutBackupVolt, binding_layoutBatterySoc, binding_layoutChargingPower,
          binding_layoutEmergencyPowerSupply, binding_layoutFixedPowerSelling,
          binding_layoutGridCharging, layoutInit, binding_layoutPeakShavingPower,
          binding_layoutTitle, binding_layoutWorkMode, linearLayoutEmergencyPowerSupply, llVppSet,
          rlChooseOtherTimeMode, rvBuyTask, rvSellTask, swipeRefreshLayout, tvBuyEdit, tvNextStep,
          tvOtherTimeMode, tvPreviousStep, tvSellEdit, tvTwoTimeEdit, tvYearEdit);
    }
    // getResourceName yields a package:type/entry name, e.g. one ending in id/tv_year_edit when
    // only that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view by throwing rather than by returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
