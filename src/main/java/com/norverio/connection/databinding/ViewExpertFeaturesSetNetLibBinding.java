/*
 * Holds typed references to 44 child views of the view_expert_features_set_net_lib layout, whose
 * root is a LinearLayout: nine MyLimitEditText inputs, eleven LinearLayout containers, three
 * ParentLinearLayout containers and 21 text views, seven typed TextView and fourteen
 * AppCompatTextView. The inflate methods create the tree and pass its root to bind. bind finds
 * each id below the root in a fixed order and constructs the binding only when all 44 are present;
 * otherwise it stops at the first absent one and throws naming it. Fields are final and point at
 * the live views in that tree.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ParentLinearLayout;

/**
 * View binding for view_expert_features_set_net_lib.
 */
public final class ViewExpertFeaturesSetNetLibBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind's cast to LinearLayout is the only check that the layout root
   * has that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are the nine inputs, etClearWrong through etStartVolt. Each has, by name, a container
   * llX declared below, such as llClearWrong for etClearWrong, though the binding itself does not
   * connect them.
   */
  @NonNull
  public final MyLimitEditText etClearWrong;

  @NonNull
  public final MyLimitEditText etCloseVolt;

  @NonNull
  public final MyLimitEditText etDcComponent;

  @NonNull
  public final MyLimitEditText etLeakageMaxCurr;

  @NonNull
  public final MyLimitEditText etMpptMax;

  @NonNull
  public final MyLimitEditText etMpptMin;

  /**
   * Among the nine inputs, only etPowerCalibration has no tvXRange field; the other eight each
   * have one, such as tvMpptMaxRange for etMpptMax.
   */
  @NonNull
  public final MyLimitEditText etPowerCalibration;

  @NonNull
  public final MyLimitEditText etReconnect;

  @NonNull
  public final MyLimitEditText etStartVolt;

  /**
   * There are eleven LinearLayout fields. Nine share a name with an input above, while
   * llFunctionKey and llPvMode have none and match by name only tvFunctionKey and tvPvMode.
   */
  @NonNull
  public final LinearLayout llClearWrong;

  @NonNull
  public final LinearLayout llCloseVolt;

  @NonNull
  public final LinearLayout llDcComponent;

  @NonNull
  public final LinearLayout llFunctionKey;

  @NonNull
  public final LinearLayout llLeakageMaxCurr;

  @NonNull
  public final LinearLayout llMpptMax;

  @NonNull
  public final LinearLayout llMpptMin;

  @NonNull
  public final LinearLayout llPowerCalibration;

  @NonNull
  public final LinearLayout llPvMode;

  @NonNull
  public final LinearLayout llReconnect;

  @NonNull
  public final LinearLayout llStartVolt;

  /**
   * ParentLinearLayout fields, including viewCharacteristicParameters at the end, are looked up
   * with that declared type, so the views with these ids must be ParentLinearLayout instances or a
   * subclass.
   */
  @NonNull
  public final ParentLinearLayout pllCalibrationCoefficient;

  @NonNull
  public final ParentLinearLayout pllPvInputMode;

  /**
   * Not paired by name with any input. It shares its name with pllCalibrationCoefficient, as
   * tvPvInputMode does with pllPvInputMode.
   */
  @NonNull
  public final AppCompatTextView tvCalibrationCoefficient;

  /**
   * Some labels are typed TextView and others AppCompatTextView. A TextView field accepts any
   * TextView subclass, AppCompatTextView included, but an AppCompatTextView field rejects a plain
   * TextView with ClassCastException in bind. Changing a view's class in the layout therefore
   * means checking the field type here.
   */
  @NonNull
  public final TextView tvClearTheWrongTime;

  @NonNull
  public final TextView tvClearWrongRange;

  @NonNull
  public final AppCompatTextView tvCloseVoltRange;

  @NonNull
  public final TextView tvDcComponentRange;

  @NonNull
  public final TextView tvFunctionKey;

  @NonNull
  public final AppCompatTextView tvLeakageMaxCurrRange;

  @NonNull
  public final TextView tvMaximumDcComponent;

  @NonNull
  public final AppCompatTextView tvMaximumLeakageCurrent;

  @NonNull
  public final AppCompatTextView tvMpptMaxRange;

  @NonNull
  public final AppCompatTextView tvMpptMaximumVoltage;

  @NonNull
  public final AppCompatTextView tvMpptMinRange;

  @NonNull
  public final AppCompatTextView tvMpptMinimumVoltage;

  @NonNull
  public final AppCompatTextView tvPowerCalibration;

  @NonNull
  public final AppCompatTextView tvPvInputMode;

  @NonNull
  public final AppCompatTextView tvPvMode;

  @NonNull
  public final TextView tvReconnectRange;

  @NonNull
  public final TextView tvReconnectionTime;

  @NonNull
  public final AppCompatTextView tvShutOffTheVoltage;

  @NonNull
  public final AppCompatTextView tvStartTheVoltage;

  @NonNull
  public final AppCompatTextView tvStartVoltRange;

  @NonNull
  public final ParentLinearLayout viewCharacteristicParameters;

  /**
   * Private; only bind calls it, after confirming every argument is non-null. The 44 arguments are
   * positional and grouped by type, so a swap between two of the same class, say two LinearLayout
   * containers, would compile and silently attach a field to the wrong view.
   */
  private ViewExpertFeaturesSetNetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etClearWrong, @NonNull MyLimitEditText etCloseVolt,
      @NonNull MyLimitEditText etDcComponent, @NonNull MyLimitEditText etLeakageMaxCurr,
      @NonNull MyLimitEditText etMpptMax, @NonNull MyLimitEditText etMpptMin,
      @NonNull MyLimitEditText etPowerCalibration, @NonNull MyLimitEditText etReconnect,
      @NonNull MyLimitEditText etStartVolt, @NonNull LinearLayout llClearWrong,
      @NonNull LinearLayout llCloseVolt, @NonNull LinearLayout llDcComponent,
      @NonNull LinearLayout llFunctionKey, @NonNull LinearLayout llLeakageMaxCurr,
      @NonNull LinearLayout llMpptMax, @NonNull LinearLayout llMpptMin,
      @NonNull LinearLayout llPowerCalibration, @NonNull LinearLayout llPvMode,
      @NonNull LinearLayout llReconnect, @NonNull LinearLayout llStartVolt,
      @NonNull ParentLinearLayout pllCalibrationCoefficient,
      @NonNull ParentLinearLayout pllPvInputMode,
      @NonNull AppCompatTextView tvCalibrationCoefficient, @NonNull TextView tvClearTheWrongTime,
      @NonNull TextView tvClearWrongRange, @NonNull AppCompatTextView tvCloseVoltRange,
      @NonNull TextView tvDcComponentRange, @NonNull TextView tvFunctionKey,
      @NonNull AppCompatTextView tvLeakageMaxCurrRange, @NonNull TextView tvMaximumDcComponent,
      @NonNull AppCompatTextView tvMaximumLeakageCurrent, @NonNull AppCompatTextView tvMpptMaxRange,
      @NonNull AppCompatTextView tvMpptMaximumVoltage, @NonNull AppCompatTextView tvMpptMinRange,
      @NonNull AppCompatTextView tvMpptMinimumVoltage,
      @NonNull AppCompatTextView tvPowerCalibration, @NonNull AppCompatTextView tvPvInputMode,
      @NonNull AppCompatTextView tvPvMode, @NonNull TextView tvReconnectRange,
      @NonNull TextView tvReconnectionTime, @NonNull AppCompatTextView tvShutOffTheVoltage,
      @NonNull AppCompatTextView tvStartTheVoltage, @NonNull AppCompatTextView tvStartVoltRange,
      @NonNull ParentLinearLayout viewCharacteristicParameters) {
    // Assignments keep the objects from the tree itself, not copies, so hiding llPvMode through
    // this binding hides that container on screen.
    this.rootView = rootView;
    this.etClearWrong = etClearWrong;
    this.etCloseVolt = etCloseVolt;
    this.etDcComponent = etDcComponent;
    this.etLeakageMaxCurr = etLeakageMaxCurr;
    this.etMpptMax = etMpptMax;
    this.etMpptMin = etMpptMin;
    this.etPowerCalibration = etPowerCalibration;
    this.etReconnect = etReconnect;
    this.etStartVolt = etStartVolt;
    this.llClearWrong = llClearWrong;
    this.llCloseVolt = llCloseVolt;
    this.llDcComponent = llDcComponent;
    this.llFunctionKey = llFunctionKey;
    this.llLeakageMaxCurr = llLeakageMaxCurr;
    this.llMpptMax = llMpptMax;
    this.llMpptMin = llMpptMin;
    this.llPowerCalibration = llPowerCalibration;
    this.llPvMode = llPvMode;
    this.llReconnect = llReconnect;
    this.llStartVolt = llStartVolt;
    this.pllCalibrationCoefficient = pllCalibrationCoefficient;
    this.pllPvInputMode = pllPvInputMode;
    this.tvCalibrationCoefficient = tvCalibrationCoefficient;
    this.tvClearTheWrongTime = tvClearTheWrongTime;
    this.tvClearWrongRange = tvClearWrongRange;
    this.tvCloseVoltRange = tvCloseVoltRange;
    this.tvDcComponentRange = tvDcComponentRange;
    this.tvFunctionKey = tvFunctionKey;
    this.tvLeakageMaxCurrRange = tvLeakageMaxCurrRange;
    this.tvMaximumDcComponent = tvMaximumDcComponent;
    this.tvMaximumLeakageCurrent = tvMaximumLeakageCurrent;
    this.tvMpptMaxRange = tvMpptMaxRange;
    this.tvMpptMaximumVoltage = tvMpptMaximumVoltage;
    this.tvMpptMinRange = tvMpptMinRange;
    this.tvMpptMinimumVoltage = tvMpptMinimumVoltage;
    this.tvPowerCalibration = tvPowerCalibration;
    this.tvPvInputMode = tvPvInputMode;
    this.tvPvMode = tvPvMode;
    this.tvReconnectRange = tvReconnectRange;
    this.tvReconnectionTime = tvReconnectionTime;
    this.tvShutOffTheVoltage = tvShutOffTheVoltage;
    this.tvStartTheVoltage = tvStartTheVoltage;
    this.tvStartVoltRange = tvStartVoltRange;
    this.viewCharacteristicParameters = viewCharacteristicParameters;
  }

  /**
   * Returns the LinearLayout handed to bind, the view a caller places in its hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from its layout_
   * attributes until some container adds it.
   */
  @NonNull
  public static ViewExpertFeaturesSetNetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpertFeaturesSetNetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root, the view bind
    // expects, rather than parent; parent only provides layout params here.
    View root = inflater.inflate(R.layout.view_expert_features_set_net_lib, parent, false);
    // Attaching is done with addView after inflation, which requires a non-null parent whenever
    // attachToParent is true. The binding is then built with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a LinearLayout holding all 44 ids. It inflates
   * nothing and can be called on a root produced elsewhere.
   */
  @NonNull
  public static ViewExpertFeaturesSetNetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Failure exits through this labeled block. Each lookup assigns id before searching, so a
    // break leaves id naming the missing view. Since the block otherwise ends in return, the lines
    // after it run only on failure.
    missingId: {
      // The order of lookups decides which id is reported when several are missing. With
      // et_clear_wrong and et_close_volt both absent, the first check breaks with id equal to
      // R.id.et_clear_wrong, and et_close_volt is never searched.
      id = R.id.et_clear_wrong;
      // findChildViewById searches below the root and returns null if nothing has the id. The
      // result is cast to the local's type on assignment, so a wrong class throws
      // ClassCastException rather than breaking.
      MyLimitEditText etClearWrong = ViewBindings.findChildViewById(rootView, id);
      if (etClearWrong == null) {
        break missingId;
      }

      id = R.id.et_close_volt;
      MyLimitEditText etCloseVolt = ViewBindings.findChildViewById(rootView, id);
      if (etCloseVolt == null) {
        break missingId;
      }

      id = R.id.et_dc_component;
      MyLimitEditText etDcComponent = ViewBindings.findChildViewById(rootView, id);
      if (etDcComponent == null) {
        break missingId;
      }

      id = R.id.et_leakage_max_curr;
      MyLimitEditText etLeakageMaxCurr = ViewBindings.findChildViewById(rootView, id);
      if (etLeakageMaxCurr == null) {
        break missingId;
      }

      id = R.id.et_mppt_max;
      MyLimitEditText etMpptMax = ViewBindings.findChildViewById(rootView, id);
      if (etMpptMax == null) {
        break missingId;
      }

      id = R.id.et_mppt_min;
      MyLimitEditText etMpptMin = ViewBindings.findChildViewById(rootView, id);
      if (etMpptMin == null) {
        break missingId;
      }

      id = R.id.et_power_calibration;
      MyLimitEditText etPowerCalibration = ViewBindings.findChildViewById(rootView, id);
      if (etPowerCalibration == null) {
        break missingId;
      }

      id = R.id.et_reconnect;
      MyLimitEditText etReconnect = ViewBindings.findChildViewById(rootView, id);
      if (etReconnect == null) {
        break missingId;
      }

      id = R.id.et_start_volt;
      MyLimitEditText etStartVolt = ViewBindings.findChildViewById(rootView, id);
      if (etStartVolt == null) {
        break missingId;
      }

      // The containers are searched after all inputs, and each is checked on its own, so finding
      // an input says nothing about whether its container is present.
      id = R.id.ll_clear_wrong;
      LinearLayout llClearWrong = ViewBindings.findChildViewById(rootView, id);
      if (llClearWrong == null) {
        break missingId;
      }

      id = R.id.ll_close_volt;
      LinearLayout llCloseVolt = ViewBindings.findChildViewById(rootView, id);
      if (llCloseVolt == null) {
        break missingId;
      }

      id = R.id.ll_dc_component;
      LinearLayout llDcComponent = ViewBindings.findChildViewById(rootView, id);
      if (llDcComponent == null) {
        break missingId;
      }

      id = R.id.ll_function_key;
      LinearLayout llFunctionKey = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionKey == null) {
        break missingId;
      }

      id = R.id.ll_leakage_max_curr;
      LinearLayout llLeakageMaxCurr = ViewBindings.findChildViewById(rootView, id);
      if (llLeakageMaxCurr == null) {
        break missingId;
      }

      id = R.id.ll_mppt_max;
      LinearLayout llMpptMax = ViewBindings.findChildViewById(rootView, id);
      if (llMpptMax == null) {
        break missingId;
      }

      id = R.id.ll_mppt_min;
      LinearLayout llMpptMin = ViewBindings.findChildViewById(rootView, id);
      if (llMpptMin == null) {
        break missingId;
      }

      id = R.id.ll_power_calibration;
      LinearLayout llPowerCalibration = ViewBindings.findChildViewById(rootView, id);
      if (llPowerCalibration == null) {
        break missingId;
      }

      id = R.id.ll_pv_mode;
      LinearLayout llPvMode = ViewBindings.findChildViewById(rootView, id);
      if (llPvMode == null) {
        break missingId;
      }

      id = R.id.ll_reconnect;
      LinearLayout llReconnect = ViewBindings.findChildViewById(rootView, id);
      if (llReconnect == null) {
        break missingId;
      }

      id = R.id.ll_start_volt;
      LinearLayout llStartVolt = ViewBindings.findChildViewById(rootView, id);
      if (llStartVolt == null) {
        break missingId;
      }

      // ParentLinearLayout lookups use the custom class as the target type, so a plain
      // LinearLayout with this id would throw ClassCastException here.
      id = R.id.pll_calibration_coefficient;
      ParentLinearLayout pllCalibrationCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (pllCalibrationCoefficient == null) {
        break missingId;
      }

      id = R.id.pll_pv_input_mode;
      ParentLinearLayout pllPvInputMode = ViewBindings.findChildViewById(rootView, id);
      if (pllPvInputMode == null) {
        break missingId;
      }

      id = R.id.tv_calibration_coefficient;
      AppCompatTextView tvCalibrationCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrationCoefficient == null) {
        break missingId;
      }

      // First plain TextView lookup. For these seven ids the layout may use TextView or any
      // subclass, while the AppCompatTextView lookups around them need AppCompatTextView or a
      // subclass.
      id = R.id.tv_clear_the_wrong_time;
      TextView tvClearTheWrongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTheWrongTime == null) {
        break missingId;
      }

      id = R.id.tv_clear_wrong_range;
      TextView tvClearWrongRange = ViewBindings.findChildViewById(rootView, id);
      if (tvClearWrongRange == null) {
        break missingId;
      }

      id = R.id.tv_close_volt_range;
      AppCompatTextView tvCloseVoltRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseVoltRange == null) {
        break missingId;
      }

      id = R.id.tv_dc_component_range;
      TextView tvDcComponentRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDcComponentRange == null) {
        break missingId;
      }

      id = R.id.tv_function_key;
      TextView tvFunctionKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionKey == null) {
        break missingId;
      }

      id = R.id.tv_leakage_max_curr_range;
      AppCompatTextView tvLeakageMaxCurrRange = ViewBindings.findChildViewById(rootView, id);
      if (tvLeakageMaxCurrRange == null) {
        break missingId;
      }

      id = R.id.tv_maximum_dc_component;
      TextView tvMaximumDcComponent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumDcComponent == null) {
        break missingId;
      }

      id = R.id.tv_maximum_leakage_current;
      AppCompatTextView tvMaximumLeakageCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumLeakageCurrent == null) {
        break missingId;
      }

      id = R.id.tv_mppt_max_range;
      AppCompatTextView tvMpptMaxRange = ViewBindings.findChildViewById(rootView, id);
      if (tvMpptMaxRange == null) {
        break missingId;
      }

      id = R.id.tv_mppt_maximum_voltage;
      AppCompatTextView tvMpptMaximumVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvMpptMaximumVoltage == null) {
        break missingId;
      }

      id = R.id.tv_mppt_min_range;
      AppCompatTextView tvMpptMinRange = ViewBindings.findChildViewById(rootView, id);
      if (tvMpptMinRange == null) {
        break missingId;
      }

      id = R.id.tv_mppt_minimum_voltage;
      AppCompatTextView tvMpptMinimumVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvMpptMinimumVoltage == null) {
        break missingId;
      }

      id = R.id.tv_power_calibration;
      AppCompatTextView tvPowerCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerCalibration == null) {
        break missingId;
      }

      id = R.id.tv_pv_input_mode;
      AppCompatTextView tvPvInputMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPvInputMode == null) {
        break missingId;
      }

      id = R.id.tv_pv_mode;
      AppCompatTextView tvPvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPvMode == null) {
        break missingId;
      }

      id = R.id.tv_reconnect_range;
      TextView tvReconnectRange = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnectRange == null) {
        break missingId;
      }

      id = R.id.tv_reconnection_time;
      TextView tvReconnectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnectionTime == null) {
        break missingId;
      }

      id = R.id.tv_shut_off_the_voltage;
      AppCompatTextView tvShutOffTheVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvShutOffTheVoltage == null) {
        break missingId;
      }

      id = R.id.tv_start_the_voltage;
      AppCompatTextView tvStartTheVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTheVoltage == null) {
        break missingId;
      }

      id = R.id.tv_start_volt_range;
      AppCompatTextView tvStartVoltRange = ViewBindings.findChildViewById(rootView, id);
      if (tvStartVoltRange == null) {
        break missingId;
      }

      // This is the last of the 44 lookups and the third ParentLinearLayout; passing it means
      // every id resolved to a non-null view of the expected class.
      id = R.id.view_characteristic_parameters;
      ParentLinearLayout viewCharacteristicParameters = ViewBindings.findChildViewById(rootView, id);
      if (viewCharacteristicParameters == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all children are found, so a missing id
      // is reported before a wrong root class.
      return new ViewExpertFeaturesSetNetLibBinding((LinearLayout) rootView, etClearWrong,
          etCloseVolt, etDcComponent, etLeakageMaxCurr, etMpptMax, etMpptMin, etPowerCalibration,
          etReconnect, etStartVolt, llClearWrong, llCloseVolt, llDcComponent, llFunctionKey,
          llLeakageMaxCurr, llMpptMax, llMpptMin, llPowerCalibration, llPvMode, llReconnect,
          llStartVolt, pllCalibrationCoefficient, pllPvInputMode, tvCalibrationCoefficient,
          tvClearTheWrongTime, tvClearWrongRange, tvCloseVoltRange, tvDcComponentRange,
          tvFunctionKey, tvLeakageMaxCurrRange, tvMaximumDcComponent, tvMaximumLeakageCurrent,
          tvMpptMaxRange, tvMpptMaximumVoltage, tvMpptMinRange, tvMpptMinimumVoltage,
          tvPowerCalibration, tvPvInputMode, tvPvMode, tvReconnectRange, tvReconnectionTime,
          tvShutOffTheVoltage, tvStartTheVoltage, tvStartVoltRange, viewCharacteristicParameters);
    }
    // Reached only after a break. getResourceName expands the numeric id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding exists on failure: the constructor is never called, and the exception
    // carries the id name as its only detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
