/*
 * Holds typed references to the 21 child views of the local_layout_bms_box layout under its
 * LinearLayout root: two image views, three LinearLayouts, a RelativeLayout, a RecyclerView and
 * text views, most of which come in pairs such as tvBmsSn and tvBmsSnName. inflate builds the tree
 * and hands it to bind. bind resolves the ids one after another in alphabetical order and calls
 * the private constructor only when every lookup has succeeded. So each public field is non-null
 * once an instance exists, and a single absent id ends the whole bind with a NullPointerException
 * that names it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_bms_box.
 */
public final class LocalLayoutBmsBoxBinding implements ViewBinding {
  /**
   * Outer container of the whole layout and the value getRoot returns; bind obtains it by casting
   * the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeatIcon;

  @NonNull
  public final ImageView ivJump;

  /**
   * These containers are found by id inside the root and are views separate from rootView, even
   * though they share its type.
   */
  @NonNull
  public final LinearLayout layoutBatteryHeatInfo;

  @NonNull
  public final LinearLayout layoutDcdcHardware;

  @NonNull
  public final LinearLayout layoutDcdcSoftware;

  @NonNull
  public final LinearLayout llBmsContent;

  @NonNull
  public final RelativeLayout rlBmsTitle;

  /**
   * Only the reference is kept; nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBatInfo;

  @NonNull
  public final AppCompatTextView tvBatteryHeatName;

  @NonNull
  public final AppCompatTextView tvBatteryHeatStatus;

  @NonNull
  public final TextView tvBatteryName;

  /**
   * Each value view and its matching Name view are looked up independently, so if either one is
   * missing, bind fails.
   */
  @NonNull
  public final AppCompatTextView tvBmsHardware;

  @NonNull
  public final AppCompatTextView tvBmsHardwareName;

  @NonNull
  public final AppCompatTextView tvBmsSn;

  @NonNull
  public final AppCompatTextView tvBmsSnName;

  @NonNull
  public final AppCompatTextView tvBmsSoftVersion;

  @NonNull
  public final AppCompatTextView tvBmsSoftVersionName;

  @NonNull
  public final AppCompatTextView tvDcdcHardware;

  @NonNull
  public final AppCompatTextView tvDcdcHardwareName;

  @NonNull
  public final AppCompatTextView tvDcdcSoftware;

  @NonNull
  public final AppCompatTextView tvDcdcSoftwareName;

  /**
   * Only bind calls this, with arguments already checked for null. Many parameters share the type
   * AppCompatTextView, so the compiler would not catch two of them swapped; the order here and in
   * the call in bind must match.
   */
  private LocalLayoutBmsBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHeatIcon, @NonNull ImageView ivJump,
      @NonNull LinearLayout layoutBatteryHeatInfo, @NonNull LinearLayout layoutDcdcHardware,
      @NonNull LinearLayout layoutDcdcSoftware, @NonNull LinearLayout llBmsContent,
      @NonNull RelativeLayout rlBmsTitle, @NonNull RecyclerView rvBatInfo,
      @NonNull AppCompatTextView tvBatteryHeatName, @NonNull AppCompatTextView tvBatteryHeatStatus,
      @NonNull TextView tvBatteryName, @NonNull AppCompatTextView tvBmsHardware,
      @NonNull AppCompatTextView tvBmsHardwareName, @NonNull AppCompatTextView tvBmsSn,
      @NonNull AppCompatTextView tvBmsSnName, @NonNull AppCompatTextView tvBmsSoftVersion,
      @NonNull AppCompatTextView tvBmsSoftVersionName, @NonNull AppCompatTextView tvDcdcHardware,
      @NonNull AppCompatTextView tvDcdcHardwareName, @NonNull AppCompatTextView tvDcdcSoftware,
      @NonNull AppCompatTextView tvDcdcSoftwareName) {
    this.rootView = rootView;
    this.ivHeatIcon = ivHeatIcon;
    this.ivJump = ivJump;
    this.layoutBatteryHeatInfo = layoutBatteryHeatInfo;
    this.layoutDcdcHardware = layoutDcdcHardware;
    this.layoutDcdcSoftware = layoutDcdcSoftware;
    this.llBmsContent = llBmsContent;
    this.rlBmsTitle = rlBmsTitle;
    this.rvBatInfo = rvBatInfo;
    this.tvBatteryHeatName = tvBatteryHeatName;
    this.tvBatteryHeatStatus = tvBatteryHeatStatus;
    this.tvBatteryName = tvBatteryName;
    this.tvBmsHardware = tvBmsHardware;
    this.tvBmsHardwareName = tvBmsHardwareName;
    this.tvBmsSn = tvBmsSn;
    this.tvBmsSnName = tvBmsSnName;
    this.tvBmsSoftVersion = tvBmsSoftVersion;
    this.tvBmsSoftVersionName = tvBmsSoftVersionName;
    this.tvDcdcHardware = tvDcdcHardware;
    this.tvDcdcHardwareName = tvDcdcHardwareName;
    this.tvDcdcSoftware = tvDcdcSoftware;
    this.tvDcdcSoftwareName = tvDcdcSoftwareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This produces a detached tree with no parent.
   */
  @NonNull
  public static LocalLayoutBmsBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutBmsBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and addView below
    // attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_bms_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutBmsBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it names exactly the view that failed,
    // and the views after it are not searched.
    missingId: {
      id = R.id.iv_heat_icon;
      AppCompatImageView ivHeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatIcon == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.layout_battery_heat_info;
      LinearLayout layoutBatteryHeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryHeatInfo == null) {
        break missingId;
      }

      id = R.id.layout_dcdc_hardware;
      LinearLayout layoutDcdcHardware = ViewBindings.findChildViewById(rootView, id);
      if (layoutDcdcHardware == null) {
        break missingId;
      }

      id = R.id.layout_dcdc_software;
      LinearLayout layoutDcdcSoftware = ViewBindings.findChildViewById(rootView, id);
      if (layoutDcdcSoftware == null) {
        break missingId;
      }

      id = R.id.ll_bms_content;
      LinearLayout llBmsContent = ViewBindings.findChildViewById(rootView, id);
      if (llBmsContent == null) {
        break missingId;
      }

      id = R.id.rl_bms_title;
      RelativeLayout rlBmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBmsTitle == null) {
        break missingId;
      }

      id = R.id.rv_bat_info;
      RecyclerView rvBatInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBatInfo == null) {
        break missingId;
      }

      id = R.id.tv_battery_heat_name;
      AppCompatTextView tvBatteryHeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHeatName == null) {
        break missingId;
      }

      id = R.id.tv_battery_heat_status;
      AppCompatTextView tvBatteryHeatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHeatStatus == null) {
        break missingId;
      }

      // The declared type of each local decides the cast of the found view, so a widget of an
      // incompatible type in the XML throws ClassCastException at that assignment instead of
      // reaching the constructor.
      id = R.id.tv_battery_name;
      TextView tvBatteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryName == null) {
        break missingId;
      }

      id = R.id.tv_bms_hardware;
      AppCompatTextView tvBmsHardware = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsHardware == null) {
        break missingId;
      }

      id = R.id.tv_bms_hardware_name;
      AppCompatTextView tvBmsHardwareName = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsHardwareName == null) {
        break missingId;
      }

      id = R.id.tv_bms_sn;
      AppCompatTextView tvBmsSn = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsSn == null) {
        break missingId;
      }

      id = R.id.tv_bms_sn_name;
      AppCompatTextView tvBmsSnName = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsSnName == null) {
        break missingId;
      }

      id = R.id.tv_bms_soft_version;
      AppCompatTextView tvBmsSoftVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsSoftVersion == null) {
        break missingId;
      }

      id = R.id.tv_bms_soft_version_name;
      AppCompatTextView tvBmsSoftVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsSoftVersionName == null) {
        break missingId;
      }

      id = R.id.tv_dcdc_hardware;
      AppCompatTextView tvDcdcHardware = ViewBindings.findChildViewById(rootView, id);
      if (tvDcdcHardware == null) {
        break missingId;
      }

      id = R.id.tv_dcdc_hardware_name;
      AppCompatTextView tvDcdcHardwareName = ViewBindings.findChildViewById(rootView, id);
      if (tvDcdcHardwareName == null) {
        break missingId;
      }

      id = R.id.tv_dcdc_software;
      AppCompatTextView tvDcdcSoftware = ViewBindings.findChildViewById(rootView, id);
      if (tvDcdcSoftware == null) {
        break missingId;
      }

      id = R.id.tv_dcdc_software_name;
      AppCompatTextView tvDcdcSoftwareName = ViewBindings.findChildViewById(rootView, id);
      if (tvDcdcSoftwareName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter list one to one.
      return new LocalLayoutBmsBoxBinding((LinearLayout) rootView, ivHeatIcon, ivJump,
          layoutBatteryHeatInfo, layoutDcdcHardware, layoutDcdcSoftware, llBmsContent, rlBmsTitle,
          rvBatInfo, tvBatteryHeatName, tvBatteryHeatStatus, tvBatteryName, tvBmsHardware,
          tvBmsHardwareName, tvBmsSn, tvBmsSnName, tvBmsSoftVersion, tvBmsSoftVersionName,
          tvDcdcHardware, tvDcdcHardwareName, tvDcdcSoftware, tvDcdcSoftwareName);
    }
    // Example: with tv_bms_sn missing, the 13 lookups before it succeed, id equals R.id.tv_bms_sn,
    // the message ends in id/tv_bms_sn, and the seven later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
