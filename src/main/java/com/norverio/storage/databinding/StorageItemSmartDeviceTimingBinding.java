/*
 * Gives typed access to the fifteen child views of the storage_item_smart_device_timing layout, so
 * callers can use them without repeated id lookups. Both inflate overloads create the layout and
 * end in bind. Callers that already hold a root can call bind directly. bind looks up each
 * required child in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Otherwise it passes every view to the private constructor, producing a holder whose fields
 * never change; getRoot returns the view they were found under.
 */
package com.norverio.storage.databinding;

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

import com.norverio.storage.R;

public final class StorageItemSmartDeviceTimingBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores the same object here and in layoutBg, so both fields refer
   * to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clSettingTime;

  @NonNull
  public final ConstraintLayout clSunTime;

  @NonNull
  public final AppCompatImageView ivNextLocation;

  @NonNull
  public final AppCompatImageView ivNextSun;

  @NonNull
  public final AppCompatImageView ivNextTime;

  @NonNull
  public final AppCompatImageView ivSwitch;

  /**
   * Not found by id: bind casts the root itself into this field, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSettingSun;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvLocationTitle;

  @NonNull
  public final AppCompatTextView tvSetTime;

  @NonNull
  public final AppCompatTextView tvSunTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every lookup; that
   * check is what backs the non-null annotations on the fields.
   */
  private StorageItemSmartDeviceTimingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clSettingTime,
      @NonNull ConstraintLayout clSunTime, @NonNull AppCompatImageView ivNextLocation,
      @NonNull AppCompatImageView ivNextSun, @NonNull AppCompatImageView ivNextTime,
      @NonNull AppCompatImageView ivSwitch, @NonNull ConstraintLayout layoutBg,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llSettingSun,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvLocationTitle,
      @NonNull AppCompatTextView tvSetTime, @NonNull AppCompatTextView tvSunTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.clSettingTime = clSettingTime;
    this.clSunTime = clSunTime;
    this.ivNextLocation = ivNextLocation;
    this.ivNextSun = ivNextSun;
    this.ivNextTime = ivNextTime;
    this.ivSwitch = ivSwitch;
    this.layoutBg = layoutBg;
    this.llSetting = llSetting;
    this.llSettingSun = llSettingSun;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvSetTime = tvSetTime;
    this.tvSunTime = tvSunTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static StorageItemSmartDeviceTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageItemSmartDeviceTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies the root's
    // LayoutParams and the returned view is the item root rather than the parent.
    View root = inflater.inflate(R.layout.storage_item_smart_device_timing, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child makes it throw while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static StorageItemSmartDeviceTimingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block acts as one shared failure exit: each break jumps to the throw below with
    // id still set to the lookup that failed, and only a walk with no failures reaches the return.
    missingId: {
      id = R.id.cl_location;
      // findChildViewById searches under rootView and yields null when no view carries the id;
      // each null is treated as a layout that does not match this holder.
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_setting_time;
      // Example: if cl_location is found but cl_setting_time is not, the walk breaks here and the
      // error names cl_setting_time; later ids are never checked.
      ConstraintLayout clSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (clSettingTime == null) {
        break missingId;
      }

      id = R.id.cl_sun_time;
      ConstraintLayout clSunTime = ViewBindings.findChildViewById(rootView, id);
      if (clSunTime == null) {
        break missingId;
      }

      id = R.id.iv_next_location;
      AppCompatImageView ivNextLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivNextLocation == null) {
        break missingId;
      }

      id = R.id.iv_next_sun;
      AppCompatImageView ivNextSun = ViewBindings.findChildViewById(rootView, id);
      if (ivNextSun == null) {
        break missingId;
      }

      id = R.id.iv_next_time;
      AppCompatImageView ivNextTime = ViewBindings.findChildViewById(rootView, id);
      if (ivNextTime == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // This cast sits between lookups without changing id, so a later failure still reports the
      // right child; a root that is not a ConstraintLayout throws ClassCastException here rather
      // than the missing-view error.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_setting_sun;
      LinearLayout llSettingSun = ViewBindings.findChildViewById(rootView, id);
      if (llSettingSun == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      AppCompatTextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_time;
      AppCompatTextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.tv_sun_time;
      AppCompatTextView tvSunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast once more for the rootView argument, so the new holder keeps the same
      // view in both rootView and layoutBg.
      return new StorageItemSmartDeviceTimingBinding((ConstraintLayout) rootView, clLocation,
          clSettingTime, clSunTime, ivNextLocation, ivNextSun, ivNextTime, ivSwitch, layoutBg,
          llSetting, llSettingSun, tvLocation, tvLocationTitle, tvSetTime, tvSunTime, tvTitle);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException although nothing was dereferenced; callers
    // that catch errors from bind must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
