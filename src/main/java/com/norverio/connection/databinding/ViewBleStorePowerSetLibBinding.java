package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * View binding for view_ble_store_power_set_lib.
 */
public final class ViewBleStorePowerSetLibBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout. It is what getRoot returns, and it is
   * distinct from the LinearLayout children below.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five MyLimitEditText fields use that custom type, so the views under their ids must be
   * MyLimitEditText or a subclass. Otherwise the cast on assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MyLimitEditText etAcGridPowerLimit;

  @NonNull
  public final MyLimitEditText etGridMaxBuyPower;

  @NonNull
  public final MyLimitEditText etGridMaxSellPower;

  /**
   * Declared as plain EditText, unlike the other five inputs, so only EditText members are
   * reachable through this field without a cast.
   */
  @NonNull
  public final EditText etMode2Value;

  @NonNull
  public final MyLimitEditText etPowerLimit;

  @NonNull
  public final MyLimitEditText etPowerLimitGh;

  /**
   * Every layout_, ll_ and rl_ container is required. Removing any of them from the layout makes
   * bind throw rather than leave a null field.
   */
  @NonNull
  public final LinearLayout layoutAcEnable;

  @NonNull
  public final LinearLayout layoutAcGridPowerLimit;

  @NonNull
  public final LinearLayout layoutDynamicCompensation;

  @NonNull
  public final LinearLayout layoutMaxPurchasePower;

  @NonNull
  public final LinearLayout layoutMaxSellPower;

  @NonNull
  public final LinearLayout layoutPowerLimit;

  @NonNull
  public final LinearLayout layoutPowerLimitGh;

  @NonNull
  public final LinearLayout llMode1Value;

  @NonNull
  public final LinearLayout llMode2Value;

  @NonNull
  public final LinearLayout llPowerMode;

  @NonNull
  public final LinearLayout llPowerParam2;

  /**
   * The only RelativeLayout in this binding. bind casts its lookup to RelativeLayout, so the view
   * under this id must be that class or a subclass.
   */
  @NonNull
  public final RelativeLayout rlReactivePowerCompensationMode;

  /**
   * Uses the framework android.widget.Switch type, so the views under these two ids must be that
   * class or a subclass for the casts in bind to succeed.
   */
  @NonNull
  public final Switch swAcEnable;

  @NonNull
  public final Switch swDynamicCompensationEnable;

  @NonNull
  public final AppCompatTextView tvFactorRange;

  @NonNull
  public final AppCompatTextView tvGridBuyMaxPowerTip;

  @NonNull
  public final AppCompatTextView tvGridSellMaxPowerTip;

  @NonNull
  public final AppCompatTextView tvMode2Range;

  /**
   * Declared as TextView, while its Gh counterpart below is AppCompatTextView. The lookup in bind
   * uses the same type, so any change must be made in both places.
   */
  @NonNull
  public final TextView tvPowerLimitTip;

  @NonNull
  public final AppCompatTextView tvPowerLimitTipGh;

  /**
   * The tvRange and tvUnit fields share the AppCompatTextView type with the other text fields, so
   * nothing in their types stops one from being passed in another's constructor slot.
   */
  @NonNull
  public final AppCompatTextView tvRangeAcGridPowerLimit;

  @NonNull
  public final AppCompatTextView tvRangeGridMaxBuyPower;

  @NonNull
  public final AppCompatTextView tvRangeGridMaxSellPower;

  @NonNull
  public final AppCompatTextView tvRangePowerLimit;

  @NonNull
  public final AppCompatTextView tvRangePowerLimitGh;

  @NonNull
  public final AppCompatTextView tvReactivePowerCompensationMode;

  @NonNull
  public final AppCompatTextView tvReactivePowerCompensationValue;

  @NonNull
  public final AppCompatTextView tvUnitAcGridPowerLimit;

  @NonNull
  public final AppCompatTextView tvUnitGridMaxBuyPower;

  @NonNull
  public final AppCompatTextView tvUnitGridMaxSellPower;

  @NonNull
  public final AppCompatTextView tvValueUnit;

  /**
   * Called only from bind after all thirty-seven lookups succeed. Sixteen parameters are
   * AppCompatTextView and eleven are LinearLayout, so swapping two arguments within either run
   * still compiles but stores one view under another's name. The argument list in bind must follow
   * this parameter order exactly.
   */
  private ViewBleStorePowerSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etAcGridPowerLimit, @NonNull MyLimitEditText etGridMaxBuyPower,
      @NonNull MyLimitEditText etGridMaxSellPower, @NonNull EditText etMode2Value,
      @NonNull MyLimitEditText etPowerLimit, @NonNull MyLimitEditText etPowerLimitGh,
      @NonNull LinearLayout layoutAcEnable, @NonNull LinearLayout layoutAcGridPowerLimit,
      @NonNull LinearLayout layoutDynamicCompensation, @NonNull LinearLayout layoutMaxPurchasePower,
      @NonNull LinearLayout layoutMaxSellPower, @NonNull LinearLayout layoutPowerLimit,
      @NonNull LinearLayout layoutPowerLimitGh, @NonNull LinearLayout llMode1Value,
      @NonNull LinearLayout llMode2Value, @NonNull LinearLayout llPowerMode,
      @NonNull LinearLayout llPowerParam2, @NonNull RelativeLayout rlReactivePowerCompensationMode,
      @NonNull Switch swAcEnable, @NonNull Switch swDynamicCompensationEnable,
      @NonNull AppCompatTextView tvFactorRange, @NonNull AppCompatTextView tvGridBuyMaxPowerTip,
      @NonNull AppCompatTextView tvGridSellMaxPowerTip, @NonNull AppCompatTextView tvMode2Range,
      @NonNull TextView tvPowerLimitTip, @NonNull AppCompatTextView tvPowerLimitTipGh,
      @NonNull AppCompatTextView tvRangeAcGridPowerLimit,
      @NonNull AppCompatTextView tvRangeGridMaxBuyPower,
      @NonNull AppCompatTextView tvRangeGridMaxSellPower,
      @NonNull AppCompatTextView tvRangePowerLimit, @NonNull AppCompatTextView tvRangePowerLimitGh,
      @NonNull AppCompatTextView tvReactivePowerCompensationMode,
      @NonNull AppCompatTextView tvReactivePowerCompensationValue,
      @NonNull AppCompatTextView tvUnitAcGridPowerLimit,
      @NonNull AppCompatTextView tvUnitGridMaxBuyPower,
      @NonNull AppCompatTextView tvUnitGridMaxSellPower, @NonNull AppCompatTextView tvValueUnit) {
    // Each assignment runs once; the fields are final and nothing else in the class writes them.
    this.rootView = rootView;
    this.etAcGridPowerLimit = etAcGridPowerLimit;
    this.etGridMaxBuyPower = etGridMaxBuyPower;
    this.etGridMaxSellPower = etGridMaxSellPower;
    this.etMode2Value = etMode2Value;
    this.etPowerLimit = etPowerLimit;
    this.etPowerLimitGh = etPowerLimitGh;
    this.layoutAcEnable = layoutAcEnable;
    this.layoutAcGridPowerLimit = layoutAcGridPowerLimit;
    this.layoutDynamicCompensation = layoutDynamicCompensation;
    this.layoutMaxPurchasePower = layoutMaxPurchasePower;
    this.layoutMaxSellPower = layoutMaxSellPower;
    this.layoutPowerLimit = layoutPowerLimit;
    this.layoutPowerLimitGh = layoutPowerLimitGh;
    this.llMode1Value = llMode1Value;
    this.llMode2Value = llMode2Value;
    this.llPowerMode = llPowerMode;
    this.llPowerParam2 = llPowerParam2;
    this.rlReactivePowerCompensationMode = rlReactivePowerCompensationMode;
    this.swAcEnable = swAcEnable;
    this.swDynamicCompensationEnable = swDynamicCompensationEnable;
    this.tvFactorRange = tvFactorRange;
    this.tvGridBuyMaxPowerTip = tvGridBuyMaxPowerTip;
    this.tvGridSellMaxPowerTip = tvGridSellMaxPowerTip;
    this.tvMode2Range = tvMode2Range;
    this.tvPowerLimitTip = tvPowerLimitTip;
    this.tvPowerLimitTipGh = tvPowerLimitTipGh;
    this.tvRangeAcGridPowerLimit = tvRangeAcGridPowerLimit;
    this.tvRangeGridMaxBuyPower = tvRangeGridMaxBuyPower;
    this.tvRangeGridMaxSellPower = tvRangeGridMaxSellPower;
    this.tvRangePowerLimit = tvRangePowerLimit;
    this.tvRangePowerLimitGh = tvRangePowerLimitGh;
    this.tvReactivePowerCompensationMode = tvReactivePowerCompensationMode;
    this.tvReactivePowerCompensationValue = tvReactivePowerCompensationValue;
    this.tvUnitAcGridPowerLimit = tvUnitAcGridPowerLimit;
    this.tvUnitGridMaxBuyPower = tvUnitGridMaxBuyPower;
    this.tvUnitGridMaxSellPower = tvUnitGridMaxSellPower;
    this.tvValueUnit = tvValueUnit;
  }

  /**
   * Returns the root as LinearLayout, narrower than the View type the interface declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleStorePowerSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleStorePowerSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, since inflating with attach set
    // to true returns the parent. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_ble_store_power_set_lib, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the thirty-seven ids in declaration order. The labeled block lets any null lookup jump
   * past the constructor call to a single throw, so no instance is ever created with a missing
   * child.
   */
  @NonNull
  public static ViewBleStorePowerSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This block is left only by a break; a full pass returns from inside it.
    missingId: {
      // id is reassigned before each lookup, so it names whichever lookup failed. If every id
      // through tv_unit_grid_max_sell_power resolves but tv_value_unit does not, id holds
      // R.id.tv_value_unit when control reaches the throw.
      id = R.id.et_ac_grid_power_limit;
      MyLimitEditText etAcGridPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (etAcGridPowerLimit == null) {
        break missingId;
      }

      id = R.id.et_grid_max_buy_power;
      MyLimitEditText etGridMaxBuyPower = ViewBindings.findChildViewById(rootView, id);
      if (etGridMaxBuyPower == null) {
        break missingId;
      }

      id = R.id.et_grid_max_sell_power;
      MyLimitEditText etGridMaxSellPower = ViewBindings.findChildViewById(rootView, id);
      if (etGridMaxSellPower == null) {
        break missingId;
      }

      id = R.id.et_mode2_value;
      EditText etMode2Value = ViewBindings.findChildViewById(rootView, id);
      if (etMode2Value == null) {
        break missingId;
      }

      id = R.id.et_power_limit;
      MyLimitEditText etPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (etPowerLimit == null) {
        break missingId;
      }

      id = R.id.et_power_limit_gh;
      MyLimitEditText etPowerLimitGh = ViewBindings.findChildViewById(rootView, id);
      if (etPowerLimitGh == null) {
        break missingId;
      }

      id = R.id.layout_ac_enable;
      LinearLayout layoutAcEnable = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcEnable == null) {
        break missingId;
      }

      id = R.id.layout_ac_grid_power_limit;
      LinearLayout layoutAcGridPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcGridPowerLimit == null) {
        break missingId;
      }

      id = R.id.layout_dynamic_compensation;
      LinearLayout layoutDynamicCompensation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicCompensation == null) {
        break missingId;
      }

      id = R.id.layout_max_purchase_power;
      LinearLayout layoutMaxPurchasePower = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxPurchasePower == null) {
        break missingId;
      }

      id = R.id.layout_max_sell_power;
      LinearLayout layoutMaxSellPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxSellPower == null) {
        break missingId;
      }

      id = R.id.layout_power_limit;
      LinearLayout layoutPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerLimit == null) {
        break missingId;
      }

      id = R.id.layout_power_limit_gh;
      LinearLayout layoutPowerLimitGh = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerLimitGh == null) {
        break missingId;
      }

      id = R.id.ll_mode1_value;
      LinearLayout llMode1Value = ViewBindings.findChildViewById(rootView, id);
      if (llMode1Value == null) {
        break missingId;
      }

      id = R.id.ll_mode2_value;
      LinearLayout llMode2Value = ViewBindings.findChildViewById(rootView, id);
      if (llMode2Value == null) {
        break missingId;
      }

      id = R.id.ll_power_mode;
      LinearLayout llPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (llPowerMode == null) {
        break missingId;
      }

      id = R.id.ll_power_param2;
      LinearLayout llPowerParam2 = ViewBindings.findChildViewById(rootView, id);
      if (llPowerParam2 == null) {
        break missingId;
      }

      id = R.id.rl_reactive_power_compensation_mode;
      RelativeLayout rlReactivePowerCompensationMode = ViewBindings.findChildViewById(rootView, id);
      if (rlReactivePowerCompensationMode == null) {
        break missingId;
      }

      id = R.id.sw_ac_enable;
      // The result is cast to Switch, so a view of another class with id sw_ac_enable throws
      // ClassCastException before the null check runs.
      Switch swAcEnable = ViewBindings.findChildViewById(rootView, id);
      if (swAcEnable == null) {
        break missingId;
      }

      id = R.id.sw_dynamic_compensation_enable;
      Switch swDynamicCompensationEnable = ViewBindings.findChildViewById(rootView, id);
      if (swDynamicCompensationEnable == null) {
        break missingId;
      }

      id = R.id.tv_factor_range;
      AppCompatTextView tvFactorRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFactorRange == null) {
        break missingId;
      }

      id = R.id.tv_grid_buy_max_power_tip;
      AppCompatTextView tvGridBuyMaxPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGridBuyMaxPowerTip == null) {
        break missingId;
      }

      id = R.id.tv_grid_sell_max_power_tip;
      AppCompatTextView tvGridSellMaxPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGridSellMaxPowerTip == null) {
        break missingId;
      }

      id = R.id.tv_mode2_range;
      AppCompatTextView tvMode2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvMode2Range == null) {
        break missingId;
      }

      // Resolved as TextView to match its field; an AppCompatTextView in the layout also satisfies
      // this cast because it extends TextView.
      id = R.id.tv_power_limit_tip;
      TextView tvPowerLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerLimitTip == null) {
        break missingId;
      }

      id = R.id.tv_power_limit_tip_gh;
      AppCompatTextView tvPowerLimitTipGh = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerLimitTipGh == null) {
        break missingId;
      }

      id = R.id.tv_range_ac_grid_power_limit;
      AppCompatTextView tvRangeAcGridPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeAcGridPowerLimit == null) {
        break missingId;
      }

      id = R.id.tv_range_grid_max_buy_power;
      AppCompatTextView tvRangeGridMaxBuyPower = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeGridMaxBuyPower == null) {
        break missingId;
      }

      id = R.id.tv_range_grid_max_sell_power;
      AppCompatTextView tvRangeGridMaxSellPower = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeGridMaxSellPower == null) {
        break missingId;
      }

      id = R.id.tv_range_power_limit;
      AppCompatTextView tvRangePowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRangePowerLimit == null) {
        break missingId;
      }

      id = R.id.tv_range_power_limit_gh;
      AppCompatTextView tvRangePowerLimitGh = ViewBindings.findChildViewById(rootView, id);
      if (tvRangePowerLimitGh == null) {
        break missingId;
      }

      id = R.id.tv_reactive_power_compensation_mode;
      AppCompatTextView tvReactivePowerCompensationMode = ViewBindings.findChildViewById(rootView, id);
      if (tvReactivePowerCompensationMode == null) {
        break missingId;
      }

      id = R.id.tv_reactive_power_compensation_value;
      AppCompatTextView tvReactivePowerCompensationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReactivePowerCompensationValue == null) {
        break missingId;
      }

      id = R.id.tv_unit_ac_grid_power_limit;
      AppCompatTextView tvUnitAcGridPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitAcGridPowerLimit == null) {
        break missingId;
      }

      id = R.id.tv_unit_grid_max_buy_power;
      AppCompatTextView tvUnitGridMaxBuyPower = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitGridMaxBuyPower == null) {
        break missingId;
      }

      id = R.id.tv_unit_grid_max_sell_power;
      AppCompatTextView tvUnitGridMaxSellPower = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitGridMaxSellPower == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      AppCompatTextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The argument order mirrors the
      // constructor, and the root must be a LinearLayout for the cast.
      return new ViewBleStorePowerSetLibBinding((LinearLayout) rootView, etAcGridPowerLimit,
          etGridMaxBuyPower, etGridMaxSellPower, etMode2Value, etPowerLimit, etPowerLimitGh,
          layoutAcEnable, layoutAcGridPowerLimit, layoutDynamicCompensation, layoutMaxPurchasePower,
          layoutMaxSellPower, layoutPowerLimit, layoutPowerLimitGh, llMode1Value, llMode2Value,
          llPowerMode, llPowerParam2, rlReactivePowerCompensationMode, swAcEnable,
          swDynamicCompensationEnable, tvFactorRange, tvGridBuyMaxPowerTip, tvGridSellMaxPowerTip,
          tvMode2Range, tvPowerLimitTip, tvPowerLimitTipGh, tvRangeAcGridPowerLimit,
          tvRangeGridMaxBuyPower, tvRangeGridMaxSellPower, tvRangePowerLimit, tvRangePowerLimitGh,
          tvReactivePowerCompensationMode, tvReactivePowerCompensationValue, tvUnitAcGridPowerLimit,
          tvUnitGridMaxBuyPower, tvUnitGridMaxSellPower, tvValueUnit);
    }
    // Maps the failed numeric id to its resource name, so the exception message identifies which
    // of the thirty-seven views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is absent; only the message tells the cases
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
