/*
 * Binds the public fields of this class to the views of the layout
 * view_ble_store_workdays_init_lib, a tree rooted at a LinearLayout. Either inflate method builds
 * the tree with LayoutInflater and passes its root to bind, which looks up each field's id in a
 * fixed order. bind breaks out at the first id it cannot find and throws a NullPointerException
 * naming it. Only when all lookups succeed does bind call the private constructor, so a returned
 * instance never holds a null field.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_ble_store_workdays_init_lib.
 */
public final class ViewBleStoreWorkdaysInitLibBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. bind casts the view it was given to
   * LinearLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image fields must be AppCompatImageView or a subclass; the assignment in bind casts to that
   * type and throws ClassCastException for any other class.
   */
  @NonNull
  public final AppCompatImageView ivModeSelectOfflineMode;

  @NonNull
  public final AppCompatImageView ivModeSelectPeakShaving;

  @NonNull
  public final AppCompatImageView ivModeSelectTou;

  @NonNull
  public final AppCompatImageView ivModelSelect1;

  @NonNull
  public final AppCompatImageView ivModelSelect2;

  @NonNull
  public final AppCompatImageView ivModelSelect3;

  @NonNull
  public final AppCompatImageView ivTimeOfModeSelect;

  /**
   * These RelativeLayout fields are found among the descendants of the root. A RelativeLayout
   * subclass under the id is accepted, but a view of any other class is not.
   */
  @NonNull
  public final RelativeLayout rlMode1;

  @NonNull
  public final RelativeLayout rlMode2;

  @NonNull
  public final RelativeLayout rlMode3;

  @NonNull
  public final RelativeLayout rlOfflineMode;

  @NonNull
  public final RelativeLayout rlPeakShavingMode;

  @NonNull
  public final RelativeLayout rlTimeOfUseBmsMode;

  @NonNull
  public final RelativeLayout rlTouMode;

  @NonNull
  public final AppCompatTextView tvBackUpMode;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView fields around it, so any TextView
   * subclass under this id is accepted.
   */
  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final AppCompatTextView tvOfflineMode;

  @NonNull
  public final AppCompatTextView tvPeakShavingMode;

  /**
   * Also a plain TextView, so the class check in bind is looser here than for the mode text
   * fields.
   */
  @NonNull
  public final TextView tvPreviousStep;

  @NonNull
  public final AppCompatTextView tvSelfConsumptionMode;

  @NonNull
  public final AppCompatTextView tvTimeOfUseBmsMode;

  @NonNull
  public final AppCompatTextView tvTimeOfUseMode;

  @NonNull
  public final AppCompatTextView tvTouMode;

  /**
   * Private, so the only route to an instance is bind, which calls this only after checking every
   * argument for null.
   */
  private ViewBleStoreWorkdaysInitLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivModeSelectOfflineMode,
      @NonNull AppCompatImageView ivModeSelectPeakShaving,
      @NonNull AppCompatImageView ivModeSelectTou, @NonNull AppCompatImageView ivModelSelect1,
      @NonNull AppCompatImageView ivModelSelect2, @NonNull AppCompatImageView ivModelSelect3,
      @NonNull AppCompatImageView ivTimeOfModeSelect, @NonNull RelativeLayout rlMode1,
      @NonNull RelativeLayout rlMode2, @NonNull RelativeLayout rlMode3,
      @NonNull RelativeLayout rlOfflineMode, @NonNull RelativeLayout rlPeakShavingMode,
      @NonNull RelativeLayout rlTimeOfUseBmsMode, @NonNull RelativeLayout rlTouMode,
      @NonNull AppCompatTextView tvBackUpMode, @NonNull TextView tvNextStep,
      @NonNull AppCompatTextView tvOfflineMode, @NonNull AppCompatTextView tvPeakShavingMode,
      @NonNull TextView tvPreviousStep, @NonNull AppCompatTextView tvSelfConsumptionMode,
      @NonNull AppCompatTextView tvTimeOfUseBmsMode, @NonNull AppCompatTextView tvTimeOfUseMode,
      @NonNull AppCompatTextView tvTouMode) {
    // Stores references only; the views stay in the tree rooted at rootView and nothing is read
    // from them.
    this.rootView = rootView;
    this.ivModeSelectOfflineMode = ivModeSelectOfflineMode;
    this.ivModeSelectPeakShaving = ivModeSelectPeakShaving;
    this.ivModeSelectTou = ivModeSelectTou;
    this.ivModelSelect1 = ivModelSelect1;
    this.ivModelSelect2 = ivModelSelect2;
    this.ivModelSelect3 = ivModelSelect3;
    this.ivTimeOfModeSelect = ivTimeOfModeSelect;
    this.rlMode1 = rlMode1;
    this.rlMode2 = rlMode2;
    this.rlMode3 = rlMode3;
    this.rlOfflineMode = rlOfflineMode;
    this.rlPeakShavingMode = rlPeakShavingMode;
    this.rlTimeOfUseBmsMode = rlTimeOfUseBmsMode;
    this.rlTouMode = rlTouMode;
    this.tvBackUpMode = tvBackUpMode;
    this.tvNextStep = tvNextStep;
    this.tvOfflineMode = tvOfflineMode;
    this.tvPeakShavingMode = tvPeakShavingMode;
    this.tvPreviousStep = tvPreviousStep;
    this.tvSelfConsumptionMode = tvSelfConsumptionMode;
    this.tvTimeOfUseBmsMode = tvTimeOfUseBmsMode;
    this.tvTimeOfUseMode = tvTimeOfUseMode;
    this.tvTouMode = tvTouMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleStoreWorkdaysInitLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. With a null parent, LayoutInflater ignores the layout_ attributes
    // on the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleStoreWorkdaysInitLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs; with
    // true it would return parent.
    View root = inflater.inflate(R.layout.view_ble_store_workdays_init_lib, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // LayoutParams built from parent during inflation are kept.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewBleStoreWorkdaysInitLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return and lands on the error path, with id
    // holding the id that was not found.
    missingId: {
      // id is updated before each lookup so the error path can name whichever one failed.
      id = R.id.iv_mode_select_offline_mode;
      AppCompatImageView ivModeSelectOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (ivModeSelectOfflineMode == null) {
        break missingId;
      }

      id = R.id.iv_mode_select_peak_shaving;
      AppCompatImageView ivModeSelectPeakShaving = ViewBindings.findChildViewById(rootView, id);
      if (ivModeSelectPeakShaving == null) {
        break missingId;
      }

      id = R.id.iv_mode_select_tou;
      AppCompatImageView ivModeSelectTou = ViewBindings.findChildViewById(rootView, id);
      if (ivModeSelectTou == null) {
        break missingId;
      }

      id = R.id.iv_model_select1;
      AppCompatImageView ivModelSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_model_select2;
      AppCompatImageView ivModelSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_model_select3;
      AppCompatImageView ivModelSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_time_of_mode_select;
      AppCompatImageView ivTimeOfModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOfModeSelect == null) {
        break missingId;
      }

      id = R.id.rl_mode1;
      RelativeLayout rlMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode1 == null) {
        break missingId;
      }

      id = R.id.rl_mode2;
      RelativeLayout rlMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode2 == null) {
        break missingId;
      }

      id = R.id.rl_mode3;
      RelativeLayout rlMode3 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode3 == null) {
        break missingId;
      }

      id = R.id.rl_offline_mode;
      RelativeLayout rlOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (rlOfflineMode == null) {
        break missingId;
      }

      id = R.id.rl_peak_shaving_mode;
      RelativeLayout rlPeakShavingMode = ViewBindings.findChildViewById(rootView, id);
      if (rlPeakShavingMode == null) {
        break missingId;
      }

      id = R.id.rl_time_of_use_bms_mode;
      RelativeLayout rlTimeOfUseBmsMode = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeOfUseBmsMode == null) {
        break missingId;
      }

      id = R.id.rl_tou_mode;
      RelativeLayout rlTouMode = ViewBindings.findChildViewById(rootView, id);
      if (rlTouMode == null) {
        break missingId;
      }

      id = R.id.tv_back_up_mode;
      AppCompatTextView tvBackUpMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUpMode == null) {
        break missingId;
      }

      // The lookup is declared as TextView, so the cast here accepts an AppCompatTextView as well
      // as a plain TextView.
      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_offline_mode;
      AppCompatTextView tvOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMode == null) {
        break missingId;
      }

      id = R.id.tv_peak_shaving_mode;
      AppCompatTextView tvPeakShavingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakShavingMode == null) {
        break missingId;
      }

      id = R.id.tv_previous_step;
      TextView tvPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousStep == null) {
        break missingId;
      }

      id = R.id.tv_self_consumption_mode;
      AppCompatTextView tvSelfConsumptionMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfConsumptionMode == null) {
        break missingId;
      }

      id = R.id.tv_time_of_use_bms_mode;
      AppCompatTextView tvTimeOfUseBmsMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfUseBmsMode == null) {
        break missingId;
      }

      id = R.id.tv_time_of_use_mode;
      AppCompatTextView tvTimeOfUseMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfUseMode == null) {
        break missingId;
      }

      // The last lookup; when several ids are absent, only the first in this order is ever
      // reported.
      id = R.id.tv_tou_mode;
      AppCompatTextView tvTouMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTouMode == null) {
        break missingId;
      }

      // All lookups succeeded; the cast of rootView is the remaining check and throws
      // ClassCastException for a non-LinearLayout root.
      return new ViewBleStoreWorkdaysInitLibBinding((LinearLayout) rootView,
          ivModeSelectOfflineMode, ivModeSelectPeakShaving, ivModeSelectTou, ivModelSelect1,
          ivModelSelect2, ivModelSelect3, ivTimeOfModeSelect, rlMode1, rlMode2, rlMode3,
          rlOfflineMode, rlPeakShavingMode, rlTimeOfUseBmsMode, rlTouMode, tvBackUpMode, tvNextStep,
          tvOfflineMode, tvPeakShavingMode, tvPreviousStep, tvSelfConsumptionMode,
          tvTimeOfUseBmsMode, tvTimeOfUseMode, tvTouMode);
    }
    // Reached only after a break; getResourceName gives the package:type/entry name, so a missing
    // rl_mode2 produces a name ending in id/rl_mode2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no caller gets a partly bound instance; the message is
    // the fixed prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
