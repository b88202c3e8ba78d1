/*
 * Binds the views of the local_layout_priority_policy layout to typed fields, so callers can reach
 * them without repeated id lookups. A caller gets an instance from an inflate method, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a root that is
 * already inflated. bind looks up each required child by id in a fixed order and wraps each
 * reusable sub-layout in its own binding class. It builds the instance only if every lookup
 * succeeds; otherwise it throws, naming the first missing id. All fields are final and are set
 * once in the private constructor.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * that was present when bind ran.
 */
public final class LocalLayoutPriorityPolicyBinding implements ViewBinding {
  /**
   * This is the same object the caller passed to bind, cast to LinearLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this view up first, so if it is missing its id is the one reported, even when later
   * views are missing too.
   */
  @NonNull
  public final AppCompatImageView ivDown;

  /**
   * Holds the child found under layout_backup_battery, wrapped through
   * LocalLayoutPolicySwitchBinding.bind. That child's own views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutBackupBattery;

  /**
   * One of seven fields typed LocalLayoutPolicyEditBinding. Each wraps a different child view, so
   * the seven are separate instances even though they share a class.
   */
  @NonNull
  public final LocalLayoutPolicyEditBinding layoutBackupSoc;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutBatteryProtect;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutChargeLimit;

  /**
   * A plain LinearLayout rather than a nested binding: bind stores the found view itself, with no
   * second bind step.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutCurrLimit;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutDemandControl;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutDemandLimit;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutDemandSoc;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutDischargeLimit;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutExportLimit;

  @NonNull
  public final LinearLayout layoutFunExportLimit;

  /**
   * The only field typed LocalLayoutOneSelectHomeBinding; bind wraps the child found under
   * layout_limit_mode with it.
   */
  @NonNull
  public final LocalLayoutOneSelectHomeBinding layoutLimitMode;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutOnGridBalance;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutPowerLimit;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutSelfUse;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * bind looks this view up last, so it is reported as missing only when every earlier lookup
   * succeeded.
   */
  @NonNull
  public final AppCompatTextView tvSelfUse;

  private LocalLayoutPriorityPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDown, @NonNull LocalLayoutPolicySwitchBinding layoutBackupBattery,
      @NonNull LocalLayoutPolicyEditBinding layoutBackupSoc,
      @NonNull LocalLayoutPolicySwitchBinding layoutBatteryProtect,
      @NonNull LocalLayoutPolicyEditBinding layoutChargeLimit,
      @NonNull LinearLayout layoutContent, @NonNull LocalLayoutPolicyEditBinding layoutCurrLimit,
      @NonNull LocalLayoutPolicySwitchBinding layoutDemandControl,
      @NonNull LocalLayoutPolicyEditBinding layoutDemandLimit,
      @NonNull LocalLayoutPolicyEditBinding layoutDemandSoc,
      @NonNull LocalLayoutPolicyEditBinding layoutDischargeLimit,
      @NonNull LocalLayoutPolicySwitchBinding layoutExportLimit,
      @NonNull LinearLayout layoutFunExportLimit,
      @NonNull LocalLayoutOneSelectHomeBinding layoutLimitMode,
      @NonNull LocalLayoutPolicySwitchBinding layoutOnGridBalance,
      @NonNull LocalLayoutPolicyEditBinding layoutPowerLimit,
      @NonNull LocalLayoutPolicySwitchBinding layoutSelfUse,
      @NonNull LinearLayout layoutTitle, @NonNull AppCompatTextView tvSelfUse) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.layoutBackupBattery = layoutBackupBattery;
    this.layoutBackupSoc = layoutBackupSoc;
    this.layoutBatteryProtect = layoutBatteryProtect;
    this.layoutChargeLimit = layoutChargeLimit;
    this.layoutContent = layoutContent;
    this.layoutCurrLimit = layoutCurrLimit;
    this.layoutDemandControl = layoutDemandControl;
    this.layoutDemandLimit = layoutDemandLimit;
    this.layoutDemandSoc = layoutDemandSoc;
    this.layoutDischargeLimit = layoutDischargeLimit;
    this.layoutExportLimit = layoutExportLimit;
    this.layoutFunExportLimit = layoutFunExportLimit;
    this.layoutLimitMode = layoutLimitMode;
    this.layoutOnGridBalance = layoutOnGridBalance;
    this.layoutPowerLimit = layoutPowerLimit;
    this.layoutSelfUse = layoutSelfUse;
    this.layoutTitle = layoutTitle;
    this.tvSelfUse = tvSelfUse;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LocalLayoutPriorityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to supply layout params during inflation. When attachToParent is true,
   * parent must be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static LocalLayoutPriorityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is the
    // view bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.local_layout_priority_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView with ViewBindings.findChildViewById and stops at
   * the first lookup that returns null, leaving id set to that view's id. For example, if
   * layout_curr_limit and tv_self_use are both absent, the break happens at layout_curr_limit, and
   * only that name reaches the exception. Each nested layout is bound right after its view is
   * found, before the next lookup.
   */
  @NonNull
  public static LocalLayoutPriorityPolicyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id of the
    // lookup that failed.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the throw below;
    // a pass with no break returns from inside the block.
    missingId: {
      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layout_backup_battery;
      View layoutBackupBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupBattery == null) {
        break missingId;
      }
      // The found view goes to the nested binding class, which binds that sub-layout's children.
      // Its result, not the raw view, is what the constructor stores.
      LocalLayoutPolicySwitchBinding binding_layoutBackupBattery = LocalLayoutPolicySwitchBinding.bind(layoutBackupBattery);

      id = R.id.layout_backup_soc;
      View layoutBackupSoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupSoc == null) {
        break missingId;
      }
      LocalLayoutPolicyEditBinding binding_layoutBackupSoc = LocalLayoutPolicyEditBinding.bind(layoutBackupSoc);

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
      LocalLayoutPolicyEditBinding binding_layoutChargeLimit = LocalLayoutPolicyEditBinding.bind(layoutChargeLimit);

      id = R.id.layout_content;
      // Kept as the raw view, unlike the lookups around it that feed a nested bind call.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_curr_limit;
      View layoutCurrLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrLimit == null) {
        break missingId;
      }
      LocalLayoutPolicyEditBinding binding_layoutCurrLimit = LocalLayoutPolicyEditBinding.bind(layoutCurrLimit);

      id = R.id.layout_demand_control;
      View layoutDemandControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandControl == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutDemandControl = LocalLayoutPolicySwitchBinding.bind(layoutDemandControl);

      id = R.id.layout_demand_limit;
      View layoutDemandLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandLimit == null) {
        break missingId;
      }
      LocalLayoutPolicyEditBinding binding_layoutDemandLimit = LocalLayoutPolicyEditBinding.bind(layoutDemandLimit);

      id = R.id.layout_demand_soc;
      View layoutDemandSoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandSoc == null) {
        break missingId;
      }
      LocalLayoutPolicyEditBinding binding_layoutDemandSoc = LocalLayoutPolicyEditBinding.bind(layoutDemandSoc);

      id = R.id.layout_discharge_limit;
      View layoutDischargeLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDischargeLimit == null) {
        break missingId;
      }
      LocalLayoutPolicyEditBinding binding_layoutDischargeLimit = LocalLayoutPolicyEditBinding.bind(layoutDischargeLimit);

      id = R.id.layout_export_limit;
      View layoutExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportLimit == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutExportLimit = LocalLayoutPolicySwitchBinding.bind(layoutExportLimit);

      id = R.id.layout_fun_export_limit;
      // Another plain LinearLayout, stored directly with no nested binding.
      LinearLayout layoutFunExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunExportLimit == null) {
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
      LocalLayoutPolicyEditBinding binding_layoutPowerLimit = LocalLayoutPolicyEditBinding.bind(layoutPowerLimit);

      id = R.id.layout_self_use;
      View layoutSelfUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfUse == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutSelfUse = LocalLayoutPolicySwitchBinding.bind(layoutSelfUse);

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_self_use;
      AppCompatTextView tvSelfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new LocalLayoutPriorityPolicyBinding((LinearLayout) rootView, ivDown,
          binding_layoutBackupBattery, binding_layoutBackupSoc, binding_layoutBatteryProtect,
          binding_layoutChargeLimit, layoutContent, binding_layoutCurrLimit,
          binding_layoutDemandControl, binding_layoutDemandLimit, binding_layoutDemandSoc,
          binding_layoutDischargeLimit, binding_layoutExportLimit, layoutFunExportLimit,
          binding_layoutLimitMode, binding_layoutOnGridBalance, binding_layoutPowerLimit,
          binding_layoutSelfUse, layoutTitle, tvSelfUse);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view. This
    // local reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whichever id failed, so callers see a
    // single exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
