/*
 * Binds the public fields of this class to the views of the layout
 * view_ble_store_workdays_main_lib, a tree rooted at a LinearLayout. Either inflate method builds
 * the tree with LayoutInflater and passes its root to bind. bind resolves each field's id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Only when all
 * lookups succeed does bind call the private constructor, so every field of a returned instance
 * points into the same tree as getRoot.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_ble_store_workdays_main_lib.
 */
public final class ViewBleStoreWorkdaysMainLibBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, reachable only through getRoot; bind casts its argument
   * to this type after the child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image fields must be AppCompatImageView or a subclass, because the assignment in bind casts to
   * that type.
   */
  @NonNull
  public final AppCompatImageView ivSelect1;

  @NonNull
  public final AppCompatImageView ivSelect2;

  @NonNull
  public final AppCompatImageView ivSelect3;

  @NonNull
  public final AppCompatImageView ivSelectAiSet;

  @NonNull
  public final AppCompatImageView ivSelectBmsModeSet;

  @NonNull
  public final AppCompatImageView ivSelectOfflineModeSet;

  @NonNull
  public final AppCompatImageView ivSelectPassiveSet;

  @NonNull
  public final AppCompatImageView ivSelectPeakShavingSet;

  @NonNull
  public final AppCompatImageView ivSelectTouSet;

  /**
   * A LinearLayout found among the descendants of the root, never the root itself, because the
   * lookup in bind skips rootView.
   */
  @NonNull
  public final LinearLayout layoutOffGrid;

  /**
   * Each RelativeLayout field must exist under its id with that class or a subclass; any other
   * view class fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout rlAiModeSet;

  @NonNull
  public final RelativeLayout rlBackUpMode;

  @NonNull
  public final RelativeLayout rlOffGridMode;

  @NonNull
  public final RelativeLayout rlOfflineModeSet;

  @NonNull
  public final RelativeLayout rlPassiveModeSet;

  @NonNull
  public final RelativeLayout rlPeakShavingModeSet;

  @NonNull
  public final RelativeLayout rlSelfConsumptionMode;

  @NonNull
  public final RelativeLayout rlTimeOfUseBmsModeSet;

  @NonNull
  public final RelativeLayout rlTimeOfUseMode;

  @NonNull
  public final RelativeLayout rlTouModeSet;

  /**
   * Typed as android.widget.Switch, so the view under this id must be a Switch or a subclass of
   * it; another toggle widget class fails the cast.
   */
  @NonNull
  public final Switch switchPower;

  /**
   * The one text field in this binding; it must be an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tvTouModeNameSet;

  /**
   * Private, so every instance comes from bind, which passes only references it has already
   * checked for null.
   */
  private ViewBleStoreWorkdaysMainLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelect1, @NonNull AppCompatImageView ivSelect2,
      @NonNull AppCompatImageView ivSelect3, @NonNull AppCompatImageView ivSelectAiSet,
      @NonNull AppCompatImageView ivSelectBmsModeSet,
      @NonNull AppCompatImageView ivSelectOfflineModeSet,
      @NonNull AppCompatImageView ivSelectPassiveSet,
      @NonNull AppCompatImageView ivSelectPeakShavingSet,
      @NonNull AppCompatImageView ivSelectTouSet, @NonNull LinearLayout layoutOffGrid,
      @NonNull RelativeLayout rlAiModeSet, @NonNull RelativeLayout rlBackUpMode,
      @NonNull RelativeLayout rlOffGridMode, @NonNull RelativeLayout rlOfflineModeSet,
      @NonNull RelativeLayout rlPassiveModeSet, @NonNull RelativeLayout rlPeakShavingModeSet,
      @NonNull RelativeLayout rlSelfConsumptionMode, @NonNull RelativeLayout rlTimeOfUseBmsModeSet,
      @NonNull RelativeLayout rlTimeOfUseMode, @NonNull RelativeLayout rlTouModeSet,
      @NonNull Switch switchPower, @NonNull AppCompatTextView tvTouModeNameSet) {
    // Reference assignments only; no view is changed or moved out of the tree rooted at rootView.
    this.rootView = rootView;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelectAiSet = ivSelectAiSet;
    this.ivSelectBmsModeSet = ivSelectBmsModeSet;
    this.ivSelectOfflineModeSet = ivSelectOfflineModeSet;
    this.ivSelectPassiveSet = ivSelectPassiveSet;
    this.ivSelectPeakShavingSet = ivSelectPeakShavingSet;
    this.ivSelectTouSet = ivSelectTouSet;
    this.layoutOffGrid = layoutOffGrid;
    this.rlAiModeSet = rlAiModeSet;
    this.rlBackUpMode = rlBackUpMode;
    this.rlOffGridMode = rlOffGridMode;
    this.rlOfflineModeSet = rlOfflineModeSet;
    this.rlPassiveModeSet = rlPassiveModeSet;
    this.rlPeakShavingModeSet = rlPeakShavingModeSet;
    this.rlSelfConsumptionMode = rlSelfConsumptionMode;
    this.rlTimeOfUseBmsModeSet = rlTimeOfUseBmsModeSet;
    this.rlTimeOfUseMode = rlTimeOfUseMode;
    this.rlTouModeSet = rlTouModeSet;
    this.switchPower = switchPower;
    this.tvTouModeNameSet = tvTouModeNameSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleStoreWorkdaysMainLibBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutInflater ignores the layout_ attributes on the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleStoreWorkdaysMainLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind instead of
    // returning parent.
    View root = inflater.inflate(R.layout.view_ble_store_workdays_main_lib, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // LayoutParams built from parent during inflation are kept.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a lookup failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewBleStoreWorkdaysMainLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, skipping the return so that control reaches
    // the throw with id set to the missing id.
    missingId: {
      // id is overwritten before each lookup, which is how the error path knows which one failed.
      id = R.id.iv_select1;
      AppCompatImageView ivSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select2;
      AppCompatImageView ivSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select3;
      AppCompatImageView ivSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_select_ai_set;
      AppCompatImageView ivSelectAiSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAiSet == null) {
        break missingId;
      }

      id = R.id.iv_select_bms_mode_set;
      AppCompatImageView ivSelectBmsModeSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBmsModeSet == null) {
        break missingId;
      }

      id = R.id.iv_select_offline_mode_set;
      AppCompatImageView ivSelectOfflineModeSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOfflineModeSet == null) {
        break missingId;
      }

      id = R.id.iv_select_passive_set;
      AppCompatImageView ivSelectPassiveSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPassiveSet == null) {
        break missingId;
      }

      id = R.id.iv_select_peak_shaving_set;
      AppCompatImageView ivSelectPeakShavingSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPeakShavingSet == null) {
        break missingId;
      }

      id = R.id.iv_select_tou_set;
      AppCompatImageView ivSelectTouSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTouSet == null) {
        break missingId;
      }

      id = R.id.layout_off_grid;
      LinearLayout layoutOffGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffGrid == null) {
        break missingId;
      }

      id = R.id.rl_ai_mode_set;
      RelativeLayout rlAiModeSet = ViewBindings.findChildViewById(rootView, id);
      if (rlAiModeSet == null) {
        break missingId;
      }

      id = R.id.rl_back_up_mode;
      RelativeLayout rlBackUpMode = ViewBindings.findChildViewById(rootView, id);
      if (rlBackUpMode == null) {
        break missingId;
      }

      id = R.id.rl_off_grid_mode;
      RelativeLayout rlOffGridMode = ViewBindings.findChildViewById(rootView, id);
      if (rlOffGridMode == null) {
        break missingId;
      }

      id = R.id.rl_offline_mode_set;
      RelativeLayout rlOfflineModeSet = ViewBindings.findChildViewById(rootView, id);
      if (rlOfflineModeSet == null) {
        break missingId;
      }

      id = R.id.rl_passive_mode_set;
      RelativeLayout rlPassiveModeSet = ViewBindings.findChildViewById(rootView, id);
      if (rlPassiveModeSet == null) {
        break missingId;
      }

      id = R.id.rl_peak_shaving_mode_set;
      RelativeLayout rlPeakShavingModeSet = ViewBindings.findChildViewById(rootView, id);
      if (rlPeakShavingModeSet == null) {
        break missingId;
      }

      id = R.id.rl_self_consumption_mode;
      RelativeLayout rlSelfConsumptionMode = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfConsumptionMode == null) {
        break missingId;
      }

      id = R.id.rl_time_of_use_bms_mode_set;
      RelativeLayout rlTimeOfUseBmsModeSet = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeOfUseBmsModeSet == null) {
        break missingId;
      }

      id = R.id.rl_time_of_use_mode;
      RelativeLayout rlTimeOfUseMode = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeOfUseMode == null) {
        break missingId;
      }

      id = R.id.rl_tou_mode_set;
      RelativeLayout rlTouModeSet = ViewBindings.findChildViewById(rootView, id);
      if (rlTouModeSet == null) {
        break missingId;
      }

      // A null here means no view with id switch_power exists under the root; a view with that id
      // that is not a Switch throws on this assignment instead.
      id = R.id.switch_power;
      Switch switchPower = ViewBindings.findChildViewById(rootView, id);
      if (switchPower == null) {
        break missingId;
      }

      // The final lookup; when several ids are absent, only the first in this order is reported.
      id = R.id.tv_tou_mode_name_set;
      AppCompatTextView tvTouModeNameSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTouModeNameSet == null) {
        break missingId;
      }

      // All lookups succeeded, so the cast of rootView is the last check and throws
      // ClassCastException if the root is not a LinearLayout.
      return new ViewBleStoreWorkdaysMainLibBinding((LinearLayout) rootView, ivSelect1, ivSelect2,
          ivSelect3, ivSelectAiSet, ivSelectBmsModeSet, ivSelectOfflineModeSet, ivSelectPassiveSet,
          ivSelectPeakShavingSet, ivSelectTouSet, layoutOffGrid, rlAiModeSet, rlBackUpMode,
          rlOffGridMode, rlOfflineModeSet, rlPassiveModeSet, rlPeakShavingModeSet,
          rlSelfConsumptionMode, rlTimeOfUseBmsModeSet, rlTimeOfUseMode, rlTouModeSet, switchPower,
          tvTouModeNameSet);
    }
    // Reached only through a break; getResourceName turns the id into a package:type/entry name,
    // so a missing iv_select2 gives a name ending in id/iv_select2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never get an instance with a null field; the
    // message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
