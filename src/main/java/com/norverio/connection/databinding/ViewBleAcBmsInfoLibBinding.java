/*
 * Binds a BMS information panel whose LinearLayout root holds a title row, a jump icon, a content
 * container and thirteen text views. Twelve of those text views come in pairs with a matching Name
 * field. Both inflate overloads produce the view tree and pass it to bind, which looks up all
 * sixteen children in a fixed order and builds the binding only when each one is present. The
 * first absent ID ends the lookups with a NullPointerException carrying its resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_ble_ac_bms_info_lib.
 */
public final class ViewBleAcBmsInfoLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivJump is a plain ImageView, and this class attaches no listener to it.
   */
  @NonNull
  public final ImageView ivJump;

  /**
   * llBmsContent and rlBmsTitle are found independently beneath the root, so bind does not care
   * how the two containers are nested.
   */
  @NonNull
  public final LinearLayout llBmsContent;

  @NonNull
  public final RelativeLayout rlBmsTitle;

  /**
   * tvBatteryName is the only plain TextView among the labels; the layout must supply an
   * AppCompatTextView or a subclass for each of the rest.
   */
  @NonNull
  public final TextView tvBatteryName;

  /**
   * Values and names come in pairs, such as tvBatterySn with tvBatterySnName, and likewise for
   * battery type, BMS hardware, BMS serial, software version and BMS type; each pair is two
   * distinct views with their own IDs.
   */
  @NonNull
  public final AppCompatTextView tvBatterySn;

  @NonNull
  public final AppCompatTextView tvBatterySnName;

  @NonNull
  public final AppCompatTextView tvBatteryType;

  @NonNull
  public final AppCompatTextView tvBatteryTypeName;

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
  public final AppCompatTextView tvBmsType;

  @NonNull
  public final AppCompatTextView tvBmsTypeName;

  /**
   * The constructor is private, so an instance exists only after bind has checked all sixteen
   * views; its parameter order must match the argument order in bind.
   */
  private ViewBleAcBmsInfoLibBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJump,
      @NonNull LinearLayout llBmsContent, @NonNull RelativeLayout rlBmsTitle,
      @NonNull TextView tvBatteryName, @NonNull AppCompatTextView tvBatterySn,
      @NonNull AppCompatTextView tvBatterySnName, @NonNull AppCompatTextView tvBatteryType,
      @NonNull AppCompatTextView tvBatteryTypeName, @NonNull AppCompatTextView tvBmsHardware,
      @NonNull AppCompatTextView tvBmsHardwareName, @NonNull AppCompatTextView tvBmsSn,
      @NonNull AppCompatTextView tvBmsSnName, @NonNull AppCompatTextView tvBmsSoftVersion,
      @NonNull AppCompatTextView tvBmsSoftVersionName, @NonNull AppCompatTextView tvBmsType,
      @NonNull AppCompatTextView tvBmsTypeName) {
    this.rootView = rootView;
    this.ivJump = ivJump;
    this.llBmsContent = llBmsContent;
    this.rlBmsTitle = rlBmsTitle;
    this.tvBatteryName = tvBatteryName;
    this.tvBatterySn = tvBatterySn;
    this.tvBatterySnName = tvBatterySnName;
    this.tvBatteryType = tvBatteryType;
    this.tvBatteryTypeName = tvBatteryTypeName;
    this.tvBmsHardware = tvBmsHardware;
    this.tvBmsHardwareName = tvBmsHardwareName;
    this.tvBmsSn = tvBmsSn;
    this.tvBmsSnName = tvBmsSnName;
    this.tvBmsSoftVersion = tvBmsSoftVersion;
    this.tvBmsSoftVersionName = tvBmsSoftVersionName;
    this.tvBmsType = tvBmsType;
    this.tvBmsTypeName = tvBmsTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleAcBmsInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout parameters unresolved until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleAcBmsInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the panel root for bind; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_ble_ac_bms_info_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBleAcBmsInfoLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is overwritten with the ID about to be searched, so a break leaves id
    // naming the missing view and the code below can report it.
    missingId: {
      id = R.id.iv_jump;
      // A view found under this ID but of another class throws ClassCastException at this
      // assignment, which is a different failure from the null case handled next.
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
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

      id = R.id.tv_battery_name;
      TextView tvBatteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryName == null) {
        break missingId;
      }

      id = R.id.tv_battery_sn;
      AppCompatTextView tvBatterySn = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySn == null) {
        break missingId;
      }

      id = R.id.tv_battery_sn_name;
      AppCompatTextView tvBatterySnName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySnName == null) {
        break missingId;
      }

      id = R.id.tv_battery_type;
      AppCompatTextView tvBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryType == null) {
        break missingId;
      }

      id = R.id.tv_battery_type_name;
      AppCompatTextView tvBatteryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTypeName == null) {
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

      id = R.id.tv_bms_type;
      AppCompatTextView tvBmsType = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsType == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all sixteen views were found.
      id = R.id.tv_bms_type_name;
      AppCompatTextView tvBmsTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsTypeName == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException
      // only after every child lookup has passed.
      return new ViewBleAcBmsInfoLibBinding((LinearLayout) rootView, ivJump, llBmsContent,
          rlBmsTitle, tvBatteryName, tvBatterySn, tvBatterySnName, tvBatteryType, tvBatteryTypeName,
          tvBmsHardware, tvBmsHardwareName, tvBmsSn, tvBmsSnName, tvBmsSoftVersion,
          tvBmsSoftVersionName, tvBmsType, tvBmsTypeName);
    }
    // getResourceName expands the numeric ID to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
