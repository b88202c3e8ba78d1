/*
 * Holds typed references to the views of the battery cluster head-node item layout: a
 * ConstraintLayout and text views that come in value and Tip pairs, such as tvBatterySn and
 * tvBatterySnTip. An instance comes from inflate, which inflates the layout and hands the root to
 * bind, or from bind on a root inflated elsewhere. bind resolves each view in a fixed order and
 * throws a NullPointerException naming the first missing one. Otherwise it passes them all to the
 * private constructor, and getRoot later returns the LinearLayout root.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;

public final class BatteryItemBatteryClusterHeadNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * Each value text view here has a companion field with the Tip suffix; both are looked up
   * separately, so removing either from the layout makes bind fail.
   */
  @NonNull
  public final AppCompatTextView tvBatteryBmsHardwareVersion;

  @NonNull
  public final AppCompatTextView tvBatteryBmsHardwareVersionTip;

  @NonNull
  public final AppCompatTextView tvBatteryBoxModel;

  @NonNull
  public final AppCompatTextView tvBatteryBoxModelTip;

  @NonNull
  public final AppCompatTextView tvBatteryPackNum;

  @NonNull
  public final AppCompatTextView tvBatteryPackNumTip;

  @NonNull
  public final AppCompatTextView tvBatterySn;

  @NonNull
  public final AppCompatTextView tvBatterySnTip;

  @NonNull
  public final AppCompatTextView tvBmsSoftwareVersion;

  @NonNull
  public final AppCompatTextView tvBmsSoftwareVersionTip;

  @NonNull
  public final AppCompatTextView tvReplacedSn;

  @NonNull
  public final AppCompatTextView tvReplacedSnTip;

  /**
   * Private, so bind is the only path that creates an instance, and it passes views only after
   * every lookup has returned non-null.
   */
  private BatteryItemBatteryClusterHeadNodeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvBatteryBmsHardwareVersion,
      @NonNull AppCompatTextView tvBatteryBmsHardwareVersionTip,
      @NonNull AppCompatTextView tvBatteryBoxModel,
      @NonNull AppCompatTextView tvBatteryBoxModelTip,
      @NonNull AppCompatTextView tvBatteryPackNum,
      @NonNull AppCompatTextView tvBatteryPackNumTip, @NonNull AppCompatTextView tvBatterySn,
      @NonNull AppCompatTextView tvBatterySnTip,
      @NonNull AppCompatTextView tvBmsSoftwareVersion,
      @NonNull AppCompatTextView tvBmsSoftwareVersionTip,
      @NonNull AppCompatTextView tvReplacedSn,
      @NonNull AppCompatTextView tvReplacedSnTip) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvBatteryBmsHardwareVersion = tvBatteryBmsHardwareVersion;
    this.tvBatteryBmsHardwareVersionTip = tvBatteryBmsHardwareVersionTip;
    this.tvBatteryBoxModel = tvBatteryBoxModel;
    this.tvBatteryBoxModelTip = tvBatteryBoxModelTip;
    this.tvBatteryPackNum = tvBatteryPackNum;
    this.tvBatteryPackNumTip = tvBatteryPackNumTip;
    this.tvBatterySn = tvBatterySn;
    this.tvBatterySnTip = tvBatterySnTip;
    this.tvBmsSoftwareVersion = tvBmsSoftwareVersion;
    this.tvBmsSoftwareVersionTip = tvBmsSoftwareVersionTip;
    this.tvReplacedSn = tvReplacedSn;
    this.tvReplacedSnTip = tvReplacedSnTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryItemBatteryClusterHeadNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // For item views created with no container: no parent is used for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryItemBatteryClusterHeadNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below instead of by the inflater; a true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.battery_item_battery_cluster_head_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryItemBatteryClusterHeadNodeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Any break skips the return and falls through to the error path, with id naming the view that
    // was absent.
    missingId: {
      id = R.id.layout_bg;
      // Lookups run in field order, so if both layout_bg and tv_battery_sn are missing, only
      // layout_bg is reported.
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_battery_bms_hardware_version;
      AppCompatTextView tvBatteryBmsHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBmsHardwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_battery_bms_hardware_version_tip;
      AppCompatTextView tvBatteryBmsHardwareVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBmsHardwareVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_battery_box_model;
      AppCompatTextView tvBatteryBoxModel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBoxModel == null) {
        break missingId;
      }

      id = R.id.tv_battery_box_model_tip;
      AppCompatTextView tvBatteryBoxModelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBoxModelTip == null) {
        break missingId;
      }

      id = R.id.tv_battery_pack_num;
      AppCompatTextView tvBatteryPackNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPackNum == null) {
        break missingId;
      }

      id = R.id.tv_battery_pack_num_tip;
      AppCompatTextView tvBatteryPackNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPackNumTip == null) {
        break missingId;
      }

      id = R.id.tv_battery_sn;
      AppCompatTextView tvBatterySn = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySn == null) {
        break missingId;
      }

      id = R.id.tv_battery_sn_tip;
      AppCompatTextView tvBatterySnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySnTip == null) {
        break missingId;
      }

      id = R.id.tv_bms_software_version;
      AppCompatTextView tvBmsSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_bms_software_version_tip;
      AppCompatTextView tvBmsSoftwareVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsSoftwareVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_replaced_sn;
      AppCompatTextView tvReplacedSn = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacedSn == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fields were found.
      id = R.id.tv_replaced_sn_tip;
      AppCompatTextView tvReplacedSnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacedSnTip == null) {
        break missingId;
      }

      return new BatteryItemBatteryClusterHeadNodeBinding((LinearLayout) rootView, layoutBg,
          tvBatteryBmsHardwareVersion, tvBatteryBmsHardwareVersionTip, tvBatteryBoxModel,
          tvBatteryBoxModelTip, tvBatteryPackNum, tvBatteryPackNumTip, tvBatterySn,
          tvBatterySnTip, tvBmsSoftwareVersion, tvBmsSoftwareVersionTip, tvReplacedSn,
          tvReplacedSnTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tv_replaced_sn_tip when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
