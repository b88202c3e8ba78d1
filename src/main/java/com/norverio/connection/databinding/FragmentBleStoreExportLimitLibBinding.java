/*
 * Holds typed references to the views of the fragment_ble_store_export_limit_lib layout: a save
 * button, four EditText inputs, many LinearLayout and RelativeLayout containers, TextViews, a
 * SwipeRefreshLayout and two included layouts with their own bindings. Callers get an instance
 * from inflate, which inflates the layout and passes its root to bind, or call bind directly on a
 * root they inflated themselves. bind looks up all thirty-four ids in a fixed order and only calls
 * the private constructor once every lookup has succeeded. The first id that is not found stops
 * the search, and bind throws with that id's resource name, so no half-bound instance can escape.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentBleStoreExportLimitLibBinding implements ViewBinding {
  /**
   * Private so the root is only reached through getRoot; it is a separate object from llRoot,
   * which is a LinearLayoutCompat found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found first in bind, so when several ids are absent from the layout the exception names
   * bnt_save before any other.
   */
  @NonNull
  public final Button bntSave;

  /**
   * Like the other three EditText fields, input typed here is read back through getText; the
   * binding itself reads or checks no text.
   */
  @NonNull
  public final EditText etCurrentNumber;

  @NonNull
  public final EditText etLoadPower;

  @NonNull
  public final EditText etMeterCalibrationPower;

  @NonNull
  public final EditText etPowerNumber;

  @NonNull
  public final LinearLayout layoutExportLimitGuoNei;

  @NonNull
  public final RelativeLayout layoutGenerationLimitMode;

  /**
   * Holds the binding of the included slave inverter layout, so its child views are reached
   * through that object's fields rather than through this class.
   */
  @NonNull
  public final ViewSlaveInverterLibBinding layoutSlaveInverter;

  @NonNull
  public final LinearLayout layoutTimeOfUseExportLimit;

  /**
   * Another nested binding; the title bar include is wrapped the same way in each binding class
   * shown here.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llCurrentContent;

  @NonNull
  public final LinearLayout llLoadPowerEnable;

  @NonNull
  public final LinearLayout llLoadPowerEnableContent;

  @NonNull
  public final LinearLayout llMeterCalibrationEnable;

  @NonNull
  public final LinearLayout llMeterCalibrationPowerContent;

  @NonNull
  public final LinearLayout llPowerContent;

  /**
   * Despite the name, this is a child found by id, not the root returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlUnbalancedOutputEnable;

  /**
   * Fields below are all TextViews, each bound by its own id in the same alphabetical run bind
   * uses.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCurrentRange;

  @NonNull
  public final TextView tvDataOverage;

  @NonNull
  public final TextView tvGenerationLimitMode;

  @NonNull
  public final TextView tvLimitStatus;

  @NonNull
  public final TextView tvLimitTip;

  @NonNull
  public final TextView tvLoadPowerEnable;

  @NonNull
  public final TextView tvLoadPowerEnableTip;

  @NonNull
  public final TextView tvLoadPowerRange;

  @NonNull
  public final TextView tvMeterCalibrationEnable;

  @NonNull
  public final TextView tvMeterCalibrationEnableTip;

  @NonNull
  public final TextView tvMeterCalibrationPowerRange;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnbalancedOutputStatus;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only way in; each argument has already passed a null check there,
   * which is what backs the NonNull annotations.
   */
  private FragmentBleStoreExportLimitLibBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntSave, @NonNull EditText etCurrentNumber, @NonNull EditText etLoadPower,
      @NonNull EditText etMeterCalibrationPower, @NonNull EditText etPowerNumber,
      @NonNull LinearLayout layoutExportLimitGuoNei,
      @NonNull RelativeLayout layoutGenerationLimitMode,
      @NonNull ViewSlaveInverterLibBinding layoutSlaveInverter,
      @NonNull LinearLayout layoutTimeOfUseExportLimit,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llCurrentContent,
      @NonNull LinearLayout llLoadPowerEnable, @NonNull LinearLayout llLoadPowerEnableContent,
      @NonNull LinearLayout llMeterCalibrationEnable,
      @NonNull LinearLayout llMeterCalibrationPowerContent, @NonNull LinearLayout llPowerContent,
      @NonNull LinearLayoutCompat llRoot, @NonNull LinearLayout llType,
      @NonNull RelativeLayout rlUnbalancedOutputEnable,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCurrentRange,
      @NonNull TextView tvDataOverage, @NonNull TextView tvGenerationLimitMode,
      @NonNull TextView tvLimitStatus, @NonNull TextView tvLimitTip,
      @NonNull TextView tvLoadPowerEnable, @NonNull TextView tvLoadPowerEnableTip,
      @NonNull TextView tvLoadPowerRange, @NonNull TextView tvMeterCalibrationEnable,
      @NonNull TextView tvMeterCalibrationEnableTip,
      @NonNull TextView tvMeterCalibrationPowerRange, @NonNull TextView tvType,
      @NonNull TextView tvUnbalancedOutputStatus, @NonNull TextView tvUnit) {
    // Each field is assigned exactly once here and is final, so the references never change after
    // binding.
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.etCurrentNumber = etCurrentNumber;
    this.etLoadPower = etLoadPower;
    this.etMeterCalibrationPower = etMeterCalibrationPower;
    this.etPowerNumber = etPowerNumber;
    this.layoutExportLimitGuoNei = layoutExportLimitGuoNei;
    this.layoutGenerationLimitMode = layoutGenerationLimitMode;
    this.layoutSlaveInverter = layoutSlaveInverter;
    this.layoutTimeOfUseExportLimit = layoutTimeOfUseExportLimit;
    this.layoutTitle = layoutTitle;
    this.llCurrentContent = llCurrentContent;
    this.llLoadPowerEnable = llLoadPowerEnable;
    this.llLoadPowerEnableContent = llLoadPowerEnableContent;
    this.llMeterCalibrationEnable = llMeterCalibrationEnable;
    this.llMeterCalibrationPowerContent = llMeterCalibrationPowerContent;
    this.llPowerContent = llPowerContent;
    this.llRoot = llRoot;
    this.llType = llType;
    this.rlUnbalancedOutputEnable = rlUnbalancedOutputEnable;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCurrentRange = tvCurrentRange;
    this.tvDataOverage = tvDataOverage;
    this.tvGenerationLimitMode = tvGenerationLimitMode;
    this.tvLimitStatus = tvLimitStatus;
    this.tvLimitTip = tvLimitTip;
    this.tvLoadPowerEnable = tvLoadPowerEnable;
    this.tvLoadPowerEnableTip = tvLoadPowerEnableTip;
    this.tvLoadPowerRange = tvLoadPowerRange;
    this.tvMeterCalibrationEnable = tvMeterCalibrationEnable;
    this.tvMeterCalibrationEnableTip = tvMeterCalibrationEnableTip;
    this.tvMeterCalibrationPowerRange = tvMeterCalibrationPowerRange;
    this.tvType = tvType;
    this.tvUnbalancedOutputStatus = tvUnbalancedOutputStatus;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, not a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentBleStoreExportLimitLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStoreExportLimitLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only lends layout params to the root; attaching is
    // handled by the next step instead of by the inflater.
    View root = inflater.inflate(R.layout.fragment_ble_store_export_limit_lib, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used by callers that already hold an inflated root, so both paths go through
    // identical checks.
    return bind(root);
  }

  @NonNull
  public static FragmentBleStoreExportLimitLibBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookup order sets which id the exception reports: with both ll_root and tv_unit absent,
      // the search stops at ll_root and the message ends in its name, for example
      // <package>:id/ll_root.
      id = R.id.bnt_save;
      // findChildViewById infers its return type from the assignment, so a view with this id but
      // of another class fails here with ClassCastException rather than later.
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.et_current_number;
      EditText etCurrentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentNumber == null) {
        break missingId;
      }

      id = R.id.et_load_power;
      EditText etLoadPower = ViewBindings.findChildViewById(rootView, id);
      if (etLoadPower == null) {
        break missingId;
      }

      id = R.id.et_meter_calibration_power;
      EditText etMeterCalibrationPower = ViewBindings.findChildViewById(rootView, id);
      if (etMeterCalibrationPower == null) {
        break missingId;
      }

      id = R.id.et_power_number;
      EditText etPowerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPowerNumber == null) {
        break missingId;
      }

      id = R.id.layout_export_limit_guo_nei;
      LinearLayout layoutExportLimitGuoNei = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportLimitGuoNei == null) {
        break missingId;
      }

      id = R.id.layout_generation_limit_mode;
      RelativeLayout layoutGenerationLimitMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenerationLimitMode == null) {
        break missingId;
      }

      id = R.id.layout_slave_inverter;
      // Fetched as a plain View because only the include's binding is stored, not the include's
      // root view.
      View layoutSlaveInverter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlaveInverter == null) {
        break missingId;
      }
      // Wrapped right after its null check, before the remaining ids are searched.
      ViewSlaveInverterLibBinding binding_layoutSlaveInverter = ViewSlaveInverterLibBinding.bind(layoutSlaveInverter);

      id = R.id.layout_time_of_use_export_limit;
      LinearLayout layoutTimeOfUseExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeOfUseExportLimit == null) {
        break missingId;
      }

      // The title bar include is matched by the layout_title id, the same id used in the other
      // bindings of this package.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Only the wrapped binding reaches the constructor; the raw layoutTitle view is not kept.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_current_content;
      LinearLayout llCurrentContent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentContent == null) {
        break missingId;
      }

      id = R.id.ll_load_power_enable;
      LinearLayout llLoadPowerEnable = ViewBindings.findChildViewById(rootView, id);
      if (llLoadPowerEnable == null) {
        break missingId;
      }

      id = R.id.ll_load_power_enable_content;
      LinearLayout llLoadPowerEnableContent = ViewBindings.findChildViewById(rootView, id);
      if (llLoadPowerEnableContent == null) {
        break missingId;
      }

      id = R.id.ll_meter_calibration_enable;
      LinearLayout llMeterCalibrationEnable = ViewBindings.findChildViewById(rootView, id);
      if (llMeterCalibrationEnable == null) {
        break missingId;
      }

      id = R.id.ll_meter_calibration_power_content;
      LinearLayout llMeterCalibrationPowerContent = ViewBindings.findChildViewById(rootView, id);
      if (llMeterCalibrationPowerContent == null) {
        break missingId;
      }

      id = R.id.ll_power_content;
      LinearLayout llPowerContent = ViewBindings.findChildViewById(rootView, id);
      if (llPowerContent == null) {
        break missingId;
      }

      // Must be a LinearLayoutCompat in the layout; a plain LinearLayout with this id would fail
      // the inferred cast.
      id = R.id.ll_root;
      LinearLayoutCompat llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rl_unbalanced_output_enable;
      RelativeLayout rlUnbalancedOutputEnable = ViewBindings.findChildViewById(rootView, id);
      if (rlUnbalancedOutputEnable == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other ids in this file, and has to match the
      // layout exactly.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_range;
      TextView tvCurrentRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRange == null) {
        break missingId;
      }

      id = R.id.tv_data_overage;
      TextView tvDataOverage = ViewBindings.findChildViewById(rootView, id);
      if (tvDataOverage == null) {
        break missingId;
      }

      id = R.id.tv_generation_limit_mode;
      TextView tvGenerationLimitMode = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerationLimitMode == null) {
        break missingId;
      }

      id = R.id.tv_limit_status;
      TextView tvLimitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitStatus == null) {
        break missingId;
      }

      id = R.id.tv_limit_tip;
      TextView tvLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTip == null) {
        break missingId;
      }

      id = R.id.tv_load_power_enable;
      TextView tvLoadPowerEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadPowerEnable == null) {
        break missingId;
      }

      id = R.id.tv_load_power_enable_tip;
      TextView tvLoadPowerEnableTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadPowerEnableTip == null) {
        break missingId;
      }

      id = R.id.tv_load_power_range;
      TextView tvLoadPowerRange = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadPowerRange == null) {
        break missingId;
      }

      id = R.id.tv_meter_calibration_enable;
      TextView tvMeterCalibrationEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterCalibrationEnable == null) {
        break missingId;
      }

      id = R.id.tv_meter_calibration_enable_tip;
      TextView tvMeterCalibrationEnableTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterCalibrationEnableTip == null) {
        break missingId;
      }

      id = R.id.tv_meter_calibration_power_range;
      TextView tvMeterCalibrationPowerRange = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterCalibrationPowerRange == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unbalanced_output_status;
      TextView tvUnbalancedOutputStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbalancedOutputStatus == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-four views were found.
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if bind was handed a view that is not a
      // LinearLayout, even when every child id was found.
      return new FragmentBleStoreExportLimitLibBinding((LinearLayout) rootView, bntSave,
          etCurrentNumber, etLoadPower, etMeterCalibrationPower, etPowerNumber,
          layoutExportLimitGuoNei, layoutGenerationLimitMode, binding_layoutSlaveInverter,
          layoutTimeOfUseExportLimit, binding_layoutTitle, llCurrentContent, llLoadPowerEnable,
          llLoadPowerEnableContent, llMeterCalibrationEnable, llMeterCalibrationPowerContent,
          llPowerContent, llRoot, llType, rlUnbalancedOutputEnable, swipeRefreshLayout,
          tvCurrentRange, tvDataOverage, tvGenerationLimitMode, tvLimitStatus, tvLimitTip,
          tvLoadPowerEnable, tvLoadPowerEnableTip, tvLoadPowerRange, tvMeterCalibrationEnable,
          tvMeterCalibrationEnableTip, tvMeterCalibrationPowerRange, tvType,
          tvUnbalancedOutputStatus, tvUnit);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view here, so callers catching a layout mismatch
    // catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
