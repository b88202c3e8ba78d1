/*
 * Maps the views of the priority-policy layout to typed, final fields so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from
 * R.layout.local_layout_oversea_priority_policy, add it to a parent only when asked, and then hand
 * the root to bind. bind looks up every required child by resource ID in a fixed order, wraps
 * included sub-layouts in their own binding classes, and passes all results to the private
 * constructor. If any ID is absent, the lookup stops at that ID and a NullPointerException naming
 * its resource is thrown, so a returned binding has every field set.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; apart from the final
 * view and sub-binding references it keeps no state.
 */
public final class LocalLayoutOverseaPriorityPolicyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view object passed to bind, stored by reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields typed as another binding class wrap an included sub-layout: bind finds the included
   * view by ID and calls that class's own bind on it, so the caller gets typed access to the inner
   * views through this field.
   */
  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutBackupBattery;

  @NonNull
  public final LocalLayoutItemEditNumHomeBinding layoutBackupSoc;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutBatteryProtect;

  @NonNull
  public final LocalLayoutItemEditNumHomeBinding layoutChargeLimit;

  /**
   * Plain view fields hold the found view itself; the generic result of findChildViewById is cast
   * to the field's type at assignment, so a view of an incompatible class under that ID fails with
   * ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LocalLayoutItemEditNumHomeBinding layoutCurrLimit;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutDemandControl;

  @NonNull
  public final LocalLayoutOneSelectHomeBinding layoutDemandControlMode;

  @NonNull
  public final LocalLayoutItemEditNumHomeBinding layoutDemandCurrent;

  @NonNull
  public final LocalLayoutItemEditNumHomeBinding layoutDemandLimit;

  @NonNull
  public final LocalLayoutItemEditNumHomeBinding layoutDemandSoc;

  @NonNull
  public final LocalLayoutItemEditNumHomeBinding layoutDischargeLimit;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutExportLimit;

  @NonNull
  public final LinearLayoutCompat layoutFunExportLimit;

  @NonNull
  public final LinearLayoutCompat layoutFunTimeShavingDemandControl;

  @NonNull
  public final LinearLayoutCompat layoutFunTimeShavingExportLimit;

  @NonNull
  public final LocalLayoutOneSelectHomeBinding layoutLimitMode;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutOnGridBalance;

  @NonNull
  public final LocalLayoutItemEditNumHomeBinding layoutPowerLimit;

  @NonNull
  public final LocalLayoutItemEditNumHomeBinding layoutRechargePower;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutSelfUse;

  /**
   * The two lists are only located here; this class sets no adapter on them, so filling them is
   * left to the code that holds the binding.
   */
  @NonNull
  public final RecyclerView rvTimeShavingDemandControl;

  @NonNull
  public final RecyclerView rvTimeShavingExportLimit;

  @NonNull
  public final AppCompatTextView tvDemandControlTip;

  @NonNull
  public final AppCompatTextView tvSelfUse;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null;
   * the constructor just copies references and performs no checks of its own.
   */
  private LocalLayoutOverseaPriorityPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull LocalLayoutPolicySwitchBinding layoutBackupBattery,
      @NonNull LocalLayoutItemEditNumHomeBinding layoutBackupSoc,
      @NonNull LocalLayoutPolicySwitchBinding layoutBatteryProtect,
      @NonNull LocalLayoutItemEditNumHomeBinding layoutChargeLimit,
      @NonNull LinearLayout layoutContent, @NonNull LocalLayoutItemEditNumHomeBinding layoutCurrLimit,
      @NonNull LocalLayoutPolicySwitchBinding layoutDemandControl,
      @NonNull LocalLayoutOneSelectHomeBinding layoutDemandControlMode,
      @NonNull LocalLayoutItemEditNumHomeBinding layoutDemandCurrent,
      @NonNull LocalLayoutItemEditNumHomeBinding layoutDemandLimit,
      @NonNull LocalLayoutItemEditNumHomeBinding layoutDemandSoc,
      @NonNull LocalLayoutItemEditNumHomeBinding layoutDischargeLimit,
      @NonNull LocalLayoutPolicySwitchBinding layoutExportLimit,
      @NonNull LinearLayoutCompat layoutFunExportLimit,
      @NonNull LinearLayoutCompat layoutFunTimeShavingDemandControl,
      @NonNull LinearLayoutCompat layoutFunTimeShavingExportLimit,
      @NonNull LocalLayoutOneSelectHomeBinding layoutLimitMode,
      @NonNull LocalLayoutPolicySwitchBinding layoutOnGridBalance,
      @NonNull LocalLayoutItemEditNumHomeBinding layoutPowerLimit,
      @NonNull LocalLayoutItemEditNumHomeBinding layoutRechargePower,
      @NonNull LocalLayoutPolicySwitchBinding layoutSelfUse,
      @NonNull RecyclerView rvTimeShavingDemandControl,
      @NonNull RecyclerView rvTimeShavingExportLimit,
      @NonNull AppCompatTextView tvDemandControlTip, @NonNull AppCompatTextView tvSelfUse) {
    this.rootView = rootView;
    this.layoutBackupBattery = layoutBackupBattery;
    this.layoutBackupSoc = layoutBackupSoc;
    this.layoutBatteryProtect = layoutBatteryProtect;
    this.layoutChargeLimit = layoutChargeLimit;
    this.layoutContent = layoutContent;
    this.layoutCurrLimit = layoutCurrLimit;
    this.layoutDemandControl = layoutDemandControl;
    this.layoutDemandControlMode = layoutDemandControlMode;
    this.layoutDemandCurrent = layoutDemandCurrent;
    this.layoutDemandLimit = layoutDemandLimit;
    this.layoutDemandSoc = layoutDemandSoc;
    this.layoutDischargeLimit = layoutDischargeLimit;
    this.layoutExportLimit = layoutExportLimit;
    this.layoutFunExportLimit = layoutFunExportLimit;
    this.layoutFunTimeShavingDemandControl = layoutFunTimeShavingDemandControl;
    this.layoutFunTimeShavingExportLimit = layoutFunTimeShavingExportLimit;
    this.layoutLimitMode = layoutLimitMode;
    this.layoutOnGridBalance = layoutOnGridBalance;
    this.layoutPowerLimit = layoutPowerLimit;
    this.layoutRechargePower = layoutRechargePower;
    this.layoutSelfUse = layoutSelfUse;
    this.rvTimeShavingDemandControl = rvTimeShavingDemandControl;
    this.rvTimeShavingExportLimit = rvTimeShavingExportLimit;
    this.tvDemandControlTip = tvDemandControlTip;
    this.tvSelfUse = tvSelfUse;
  }

  /**
   * The LinearLayout returned here is also a child of the parent when inflate ran with
   * attachToParent true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no LayoutParams from the root's layout_
   * attributes, and nothing is attached; those attributes only take effect once the caller adds
   * the view to a container with suitable params.
   */
  @NonNull
  public static LocalLayoutOverseaPriorityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so LayoutInflater returns the layout's own root rather
   * than parent; a non-null parent still supplies LayoutParams for that root. Attaching is then
   * done by hand with addView, which keeps the returned view the binding's root in both cases.
   */
  @NonNull
  public static LocalLayoutOverseaPriorityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_layout_oversea_priority_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one from inflate; lookups run in
   * field order and the first missing ID is the one reported.
   */
  @NonNull
  public static LocalLayoutOverseaPriorityPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so
    // control skips the return and reaches the throw below. Example: if every view up to
    // layout_demand_limit is found but layout_demand_soc is not, id equals R.id.layout_demand_soc
    // at the break, the error names that resource, and the bindings built so far are dropped.
    missingId: {
      id = R.id.layout_backup_battery;
      View layoutBackupBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupBattery == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before any later ID is looked up, so
      // work for included layouts is interleaved with the remaining checks.
      LocalLayoutPolicySwitchBinding binding_layoutBackupBattery = LocalLayoutPolicySwitchBinding.bind(layoutBackupBattery);

      id = R.id.layout_backup_soc;
      View layoutBackupSoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupSoc == null) {
        break missingId;
      }
      LocalLayoutItemEditNumHomeBinding binding_layoutBackupSoc = LocalLayoutItemEditNumHomeBinding.bind(layoutBackupSoc);

      id = R.id.layout_battery_protect;
      View layoutBatteryProtect = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryProtect == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutBatteryProtect = LocalLayoutPolicySwitchBinding.bind(layoutBatteryProtect);

      id = R.id.layout_charge_limit;
      View layoutChargeLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeLimit == null) {
        break missingId;
      }
      LocalLayoutItemEditNumHomeBinding binding_layoutChargeLimit = LocalLayoutItemEditNumHomeBinding.bind(layoutChargeLimit);

      // layoutContent needs no nested bind, so the null check is the only step before the next
      // lookup.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_curr_limit;
      View layoutCurrLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrLimit == null) {
        break missingId;
      }
      LocalLayoutItemEditNumHomeBinding binding_layoutCurrLimit = LocalLayoutItemEditNumHomeBinding.bind(layoutCurrLimit);

      id = R.id.layout_demand_control;
      View layoutDemandControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandControl == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutDemandControl = LocalLayoutPolicySwitchBinding.bind(layoutDemandControl);

      id = R.id.layout_demand_control_mode;
      View layoutDemandControlMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandControlMode == null) {
        break missingId;
      }
      LocalLayoutOneSelectHomeBinding binding_layoutDemandControlMode = LocalLayoutOneSelectHomeBinding.bind(layoutDemandControlMode);

      id = R.id.layout_demand_current;
      View layoutDemandCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandCurrent == null) {
        break missingId;
      }
      LocalLayoutItemEditNumHomeBinding binding_layoutDemandCurrent = LocalLayoutItemEditNumHomeBinding.bind(layoutDemandCurrent);

      id = R.id.layout_demand_limit;
      View layoutDemandLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandLimit == null) {
        break missingId;
      }
      LocalLayoutItemEditNumHomeBinding binding_layoutDemandLimit = LocalLayoutItemEditNumHomeBinding.bind(layoutDemandLimit);

      id = R.id.layout_demand_soc;
      View layoutDemandSoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandSoc == null) {
        break missingId;
      }
      LocalLayoutItemEditNumHomeBinding binding_layoutDemandSoc = LocalLayoutItemEditNumHomeBinding.bind(layoutDemandSoc);

      id = R.id.layout_discharge_limit;
      View layoutDischargeLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDischargeLimit == null) {
        break missingId;
      }
      LocalLayoutItemEditNumHomeBinding binding_layoutDischargeLimit = LocalLayoutItemEditNumHomeBinding.bind(layoutDischargeLimit);

      id = R.id.layout_export_limit;
      View layoutExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportLimit == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutExportLimit = LocalLayoutPolicySwitchBinding.bind(layoutExportLimit);

      // The three LinearLayoutCompat containers are kept as plain views so callers can show, hide
      // or fill each section as a whole.
      id = R.id.layout_fun_export_limit;
      LinearLayoutCompat layoutFunExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunExportLimit == null) {
        break missingId;
      }

      id = R.id.layout_fun_time_shaving_demand_control;
      LinearLayoutCompat layoutFunTimeShavingDemandControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunTimeShavingDemandControl == null) {
        break missingId;
      }

      id = R.id.layout_fun_time_shaving_export_limit;
      LinearLayoutCompat layoutFunTimeShavingExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunTimeShavingExportLimit == null) {
        break missingId;
      }

      id = R.id.layout_limit_mode;
      View layoutLimitMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLimitMode == null) {
        break missingId;
      }
      LocalLayoutOneSelectHomeBinding binding_layoutLimitMode = LocalLayoutOneSelectHomeBinding.bind(layoutLimitMode);

      id = R.id.layout_on_grid_balance;
      View layoutOnGridBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnGridBalance == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutOnGridBalance = LocalLayoutPolicySwitchBinding.bind(layoutOnGridBalance);

      id = R.id.layout_power_limit;
      View layoutPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerLimit == null) {
        break missingId;
      }
      LocalLayoutItemEditNumHomeBinding binding_layoutPowerLimit = LocalLayoutItemEditNumHomeBinding.bind(layoutPowerLimit);

      id = R.id.layout_recharge_power;
      View layoutRechargePower = ViewBindings.findChildViewById(rootView, id);
      if (layoutRechargePower == null) {
        break missingId;
      }
      LocalLayoutItemEditNumHomeBinding binding_layoutRechargePower = LocalLayoutItemEditNumHomeBinding.bind(layoutRechargePower);

      id = R.id.layout_self_use;
      View layoutSelfUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfUse == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutSelfUse = LocalLayoutPolicySwitchBinding.bind(layoutSelfUse);

      id = R.id.rv_time_shaving_demand_control;
      RecyclerView rvTimeShavingDemandControl = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeShavingDemandControl == null) {
        break missingId;
      }

      id = R.id.rv_time_shaving_export_limit;
      RecyclerView rvTimeShavingExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeShavingExportLimit == null) {
        break missingId;
      }

      id = R.id.tv_demand_control_tip;
      AppCompatTextView tvDemandControlTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandControlTip == null) {
        break missingId;
      }

      id = R.id.tv_self_use;
      AppCompatTextView tvSelfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfUse == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast of rootView to LinearLayout happens
      // here, after every child was found, so a wrong root type surfaces as ClassCastException
      // rather than as a missing-ID error.
      return new LocalLayoutOverseaPriorityPolicyBinding((LinearLayout) rootView,
          binding_layoutBackupBattery, binding_layoutBackupSoc, binding_layoutBatteryProtect,
          binding_layoutChargeLimit, layoutContent, binding_layoutCurrLimit,
          binding_layoutDemandControl, binding_layoutDemandControlMode, binding_layoutDemandCurrent,
          binding_layoutDemandLimit, binding_layoutDemandSoc, binding_layoutDischargeLimit,
          binding_layoutExportLimit, layoutFunExportLimit, layoutFunTimeShavingDemandControl,
          layoutFunTimeShavingExportLimit, binding_layoutLimitMode, binding_layoutOnGridBalance,
          binding_layoutPowerLimit, binding_layoutRechargePower, binding_layoutSelfUse,
          rvTimeShavingDemandControl, rvTimeShavingExportLimit, tvDemandControlTip, tvSelfUse);
    }
    // Turns the numeric ID into its resource name so the message identifies the view;
    // getResourceName itself throws Resources.NotFoundException if these resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
