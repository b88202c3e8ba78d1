/*
 * Holds typed references to the views of the battery cluster node item layout: an image view, two
 * ConstraintLayouts, and text views that mostly come in value and Tip pairs, plus the cluster
 * name, status and tvSn fields. An instance comes from inflate, which inflates the layout and
 * hands the root to bind, or from bind on a root inflated elsewhere. bind resolves the views in a
 * fixed order and throws a NullPointerException naming the first missing one. Otherwise it passes
 * all of them to the private constructor, so no field of a returned binding is null.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;

public final class BatteryItemBatteryClusterNodeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to it; a different top element makes
   * bind throw ClassCastException once the lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final AppCompatTextView tvBatteryBmsHardwareVersion;

  @NonNull
  public final AppCompatTextView tvBatteryBmsHardwareVersionTip;

  @NonNull
  public final AppCompatTextView tvBatteryBoxModel;

  @NonNull
  public final AppCompatTextView tvBatteryBoxModelTip;

  /**
   * tvBatteryClusterName has no Tip companion, unlike most text fields here; the same holds for
   * tvSn.
   */
  @NonNull
  public final AppCompatTextView tvBatteryClusterName;

  @NonNull
  public final AppCompatTextView tvBatteryPackNum;

  @NonNull
  public final AppCompatTextView tvBatteryPackNumTip;

  @NonNull
  public final AppCompatTextView tvBatteryStatus;

  @NonNull
  public final AppCompatTextView tvBatteryStatusTip;

  @NonNull
  public final AppCompatTextView tvBmsSoftwareVersion;

  @NonNull
  public final AppCompatTextView tvBmsSoftwareVersionTip;

  @NonNull
  public final AppCompatTextView tvSn;

  private BatteryItemBatteryClusterNodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRight, @NonNull ConstraintLayout layoutBg,
      @NonNull ConstraintLayout layoutTop, @NonNull AppCompatTextView tvBatteryBmsHardwareVersion,
      @NonNull AppCompatTextView tvBatteryBmsHardwareVersionTip,
      @NonNull AppCompatTextView tvBatteryBoxModel,
      @NonNull AppCompatTextView tvBatteryBoxModelTip,
      @NonNull AppCompatTextView tvBatteryClusterName,
      @NonNull AppCompatTextView tvBatteryPackNum,
      @NonNull AppCompatTextView tvBatteryPackNumTip,
      @NonNull AppCompatTextView tvBatteryStatus,
      @NonNull AppCompatTextView tvBatteryStatusTip,
      @NonNull AppCompatTextView tvBmsSoftwareVersion,
      @NonNull AppCompatTextView tvBmsSoftwareVersionTip, @NonNull AppCompatTextView tvSn) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.layoutBg = layoutBg;
    this.layoutTop = layoutTop;
    this.tvBatteryBmsHardwareVersion = tvBatteryBmsHardwareVersion;
    this.tvBatteryBmsHardwareVersionTip = tvBatteryBmsHardwareVersionTip;
    this.tvBatteryBoxModel = tvBatteryBoxModel;
    this.tvBatteryBoxModelTip = tvBatteryBoxModelTip;
    this.tvBatteryClusterName = tvBatteryClusterName;
    this.tvBatteryPackNum = tvBatteryPackNum;
    this.tvBatteryPackNumTip = tvBatteryPackNumTip;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvBatteryStatusTip = tvBatteryStatusTip;
    this.tvBmsSoftwareVersion = tvBmsSoftwareVersion;
    this.tvBmsSoftwareVersionTip = tvBmsSoftwareVersionTip;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryItemBatteryClusterNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container and its
    // XML layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryItemBatteryClusterNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so the inflater returns the
    // layout's own root rather than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.battery_item_battery_cluster_node, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryItemBatteryClusterNodeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // A failed lookup breaks here with id set to the id just tried; only a full pass reaches the
    // return and creates the binding.
    missingId: {
      id = R.id.iv_right;
      // findChildViewById searches below the root and returns null when nothing matches; a null
      // here ends the search at the first view checked.
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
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

      // Example: a layout lacking only tv_battery_cluster_name passes the seven lookups above,
      // then breaks with id set to R.id.tv_battery_cluster_name.
      id = R.id.tv_battery_cluster_name;
      AppCompatTextView tvBatteryClusterName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryClusterName == null) {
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

      id = R.id.tv_battery_status;
      AppCompatTextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tv_battery_status_tip;
      AppCompatTextView tvBatteryStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatusTip == null) {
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

      // Final lookup; once tvSn is found, every local passed to the constructor below is non-null.
      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      return new BatteryItemBatteryClusterNodeBinding((LinearLayout) rootView, ivRight, layoutBg,
          layoutTop, tvBatteryBmsHardwareVersion, tvBatteryBmsHardwareVersionTip,
          tvBatteryBoxModel, tvBatteryBoxModelTip, tvBatteryClusterName, tvBatteryPackNum,
          tvBatteryPackNumTip, tvBatteryStatus, tvBatteryStatusTip, tvBmsSoftwareVersion,
          tvBmsSoftwareVersionTip, tvSn);
    }
    // Builds the message from the resource name of the failed id, so the exception reads "Missing
    // required view with ID:" followed by a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
