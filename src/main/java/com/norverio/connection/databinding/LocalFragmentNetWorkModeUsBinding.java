/*
 * Holds typed references to the views of one layout resource whose root is a LinearLayout, so
 * screen code can reach each child through a field instead of repeated id lookups. Both inflate
 * overloads build the view tree from that resource and pass its root to bind, and bind can also be
 * called directly on a tree built elsewhere. bind looks up every required id in a fixed order and
 * wraps each included sub-layout in its own binding class. It then either calls the private
 * constructor with every reference or throws naming the first id it could not find. All fields are
 * final, so one instance stays tied to the tree it was bound to.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * A new instance is needed for each new view tree, because the fields cannot be repointed after
 * construction.
 */
public final class LocalFragmentNetWorkModeUsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, narrowed to
   * LinearLayout.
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
  public final AppCompatImageView ivOtherTimeRight;

  @NonNull
  public final AppCompatImageView ivTwoTimeSelect;

  @NonNull
  public final AppCompatImageView ivYearSelect;

  /**
   * Fields typed as other binding classes stand for included sub-layouts; the views inside them
   * are reached through that binding's own fields, not through this class.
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

  @NonNull
  public final LocalLayoutItemOneEditHomeBinding layoutPeakShavingPower;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LocalLayoutItemOneSelectSaveHomeBinding layoutWorkMode;

  @NonNull
  public final LinearLayout linearlayoutEmergencyPowerSupply;

  @NonNull
  public final LinearLayout llVppSet;

  @NonNull
  public final ConstraintLayout rlChooseOtherTimeMode;

  @NonNull
  public final RecyclerView rvBuyTask;

  @NonNull
  public final RecyclerView rvSellTask;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBuyEdit;

  @NonNull
  public final AppCompatTextView tvOtherTimeMode;

  @NonNull
  public final TextView tvSellEdit;

  @NonNull
  public final AppCompatTextView tvTwoTimeEdit;

  @NonNull
  public final AppCompatTextView tvTwoTimeMode;

  @NonNull
  public final AppCompatTextView tvYearEdit;

  @NonNull
  public final AppCompatTextView tvYearMode;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned a view. Many neighbouring parameters share a type, such as the run of
   * AppCompatTextView at the end, so a reordered argument would still compile but wire a field to
   * the wrong view; keep this list and the call in bind in the same order.
   */
  private LocalFragmentNetWorkModeUsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTwoTimeMode, @NonNull ConstraintLayout clYearMode,
      @NonNull LinearLayout groupBackUp, @NonNull LinearLayout groupPeakShaving,
      @NonNull LinearLayout groupTimeBase, @NonNull AppCompatImageView ivOtherTimeRight,
      @NonNull AppCompatImageView ivTwoTimeSelect, @NonNull AppCompatImageView ivYearSelect,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutBackupVolt,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutBatterySoc,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutChargingPower,
      @NonNull LocalLayoutItemOneSwitchHomeBinding layoutEmergencyPowerSupply,
      @NonNull LocalLayoutItemOneSwitchHomeBinding layoutFixedPowerSelling,
      @NonNull LocalLayoutItemOneSwitchHomeBinding layoutGridCharging,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutPeakShavingPower,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LocalLayoutItemOneSelectSaveHomeBinding layoutWorkMode,
      @NonNull LinearLayout linearlayoutEmergencyPowerSupply, @NonNull LinearLayout llVppSet,
      @NonNull ConstraintLayout rlChooseOtherTimeMode, @NonNull RecyclerView rvBuyTask,
      @NonNull RecyclerView rvSellTask, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBuyEdit,
      @NonNull AppCompatTextView tvOtherTimeMode, @NonNull TextView tvSellEdit,
      @NonNull AppCompatTextView tvTwoTimeEdit, @NonNull AppCompatTextView tvTwoTimeMode,
      @NonNull AppCompatTextView tvYearEdit, @NonNull AppCompatTextView tvYearMode) {
    this.rootView = rootView;
    this.clTwoTimeMode = clTwoTimeMode;
    this.clYearMode = clYearMode;
    this.groupBackUp = groupBackUp;
    this.groupPeakShaving = groupPeakShaving;
    this.groupTimeBase = groupTimeBase;
    this.ivOtherTimeRight = ivOtherTimeRight;
    this.ivTwoTimeSelect = ivTwoTimeSelect;
    this.ivYearSelect = ivYearSelect;
    this.layoutBackupVolt = layoutBackupVolt;
    this.layoutBatterySoc = layoutBatterySoc;
    this.layoutChargingPower = layoutChargingPower;
    this.layoutEmergencyPowerSupply = layoutEmergencyPowerSupply;
    this.layoutFixedPowerSelling = layoutFixedPowerSelling;
    this.layoutGridCharging = layoutGridCharging;
    this.layoutPeakShavingPower = layoutPeakShavingPower;
    this.layoutTitle = layoutTitle;
    this.layoutWorkMode = layoutWorkMode;
    this.linearlayoutEmergencyPowerSupply = linearlayoutEmergencyPowerSupply;
    this.llVppSet = llVppSet;
    this.rlChooseOtherTimeMode = rlChooseOtherTimeMode;
    this.rvBuyTask = rvBuyTask;
    this.rvSellTask = rvSellTask;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBuyEdit = tvBuyEdit;
    this.tvOtherTimeMode = tvOtherTimeMode;
    this.tvSellEdit = tvSellEdit;
    this.tvTwoTimeEdit = tvTwoTimeEdit;
    this.tvTwoTimeMode = tvTwoTimeMode;
    this.tvYearEdit = tvYearEdit;
    this.tvYearMode = tvYearMode;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; with a null parent the inflater
   * has nothing to build layout params from, so the layout_ attributes on the XML root are
   * ignored.
   */
  @NonNull
  public static LocalFragmentNetWorkModeUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentNetWorkModeUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // new view, when it attaches; passing parent still lets the inflater build layout params that
    // match that parent's type, and root keeps pointing at the new layout.
    View root = inflater.inflate(R.layout.local_fragment_net_work_mode_us, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; the one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from root downward, so views elsewhere in the parent that reuse these ids are
    // not picked up.
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing id, a ClassCastException follows if the root is
   * not a LinearLayout or if a view under one of these ids has a different class than its field,
   * because the generic result of findChildViewById is cast at each assignment.
   */
  @NonNull
  public static LocalFragmentNetWorkModeUsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, reported below.
    int id;
    // The block ends in a return, so control reaches the error code after it only through a break,
    // and every failed lookup shares that one exit.
    missingId: {
      // id is overwritten just before each lookup, so on a break it still holds the id that
      // failed; with several views missing only the first in this order is reported, e.g. if both
      // cl_year_mode and tv_year_mode are absent the message names cl_year_mode.
      id = R.id.cl_two_time_mode;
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

      id = R.id.iv_other_time_right;
      AppCompatImageView ivOtherTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherTimeRight == null) {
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

      // An included sub-layout is first found as a plain View and checked for null, so a missing
      // include is reported under its own id here; only then is that view passed to the
      // sub-layout's binding class, and the resulting binding becomes the field.
      id = R.id.layout_backup_volt;
      View layoutBackupVolt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupVolt == null) {
        break missingId;
      }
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

      id = R.id.layout_peak_shaving_power;
      View layoutPeakShavingPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeakShavingPower == null) {
        break missingId;
      }
      LocalLayoutItemOneEditHomeBinding binding_layoutPeakShavingPower = LocalLayoutItemOneEditHomeBinding.bind(layoutPeakShavingPower);

      // layout_title is bound with the same binding class the scan screen below uses, so its inner
      // views are reached through layoutTitle rather than by id from this root.
      id = R.id.layout_title;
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

      id = R.id.linearlayout_emergency_power_supply;
      LinearLayout linearlayoutEmergencyPowerSupply = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutEmergencyPowerSupply == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      id = R.id.tv_other_time_mode;
      AppCompatTextView tvOtherTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTimeMode == null) {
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

      id = R.id.tv_two_time_mode;
      AppCompatTextView tvTwoTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTimeMode == null) {
        break missingId;
      }

      id = R.id.tv_year_edit;
      AppCompatTextView tvYearEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvYearEdit == null) {
        break missingId;
      }

      id = R.id.tv_year_mode;
      AppCompatTextView tvYearMode = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMode == null) {
        break missingId;
      }

      // Reached only after all 31 lookups have returned a view; the cast here is where a root of
      // another class fails, and the arguments follow the constructor's parameter order one for
      // one.
      return new LocalFragmentNetWorkModeUsBinding((LinearLayout) rootView, clTwoTimeMode,
          clYearMode, groupBackUp, groupPeakShaving, groupTimeBase, ivOtherTimeRight,
          ivTwoTimeSelect, ivYearSelect, binding_layoutBackupVolt, binding_layoutBatterySoc,
          binding_layoutChargingPower, binding_layoutEmergencyPowerSupply,
          binding_layoutFixedPowerSelling, binding_layoutGridCharging, binding_layoutPeakShavingPower,
          binding_layoutTitle, binding_layoutWorkMode, linearlayoutEmergencyPowerSupply, llVppSet,
          rlChooseOtherTimeMode, rvBuyTask, rvSellTask, scrollView, swipeRefreshLayout, tvBuyEdit,
          tvOtherTimeMode, tvSellEdit, tvTwoTimeEdit, tvTwoTimeMode, tvYearEdit, tvYearMode);
    }
    // getResourceName turns the numeric id into its package:type/name form, e.g. a missing
    // tv_year_mode is reported ending in id/tv_year_mode, which is easier to match to the layout
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and not caught here, so it passes out through both inflate
    // overloads to whoever created the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
