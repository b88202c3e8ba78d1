/*
 * Keeps typed references to the many views of the fragment_ble_init_set_lib layout, so callers can
 * reach buttons, icons, layouts, a switch and text views without looking them up by id. Both
 * inflate overloads inflate that layout and pass its root to bind. bind checks every required
 * child in a fixed order, binds the nested title view, and only then calls the private
 * constructor. As a result, a returned instance has every field set and non-null. The root must be
 * a LinearLayout, because bind casts it and also stores it a second time as layoutParent.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentBleInitSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntAutoTime;

  @NonNull
  public final Button bntComplete;

  @NonNull
  public final ImageView ivDownIcon;

  @NonNull
  public final ImageView ivDownIcon2;

  @NonNull
  public final ImageView ivTimeZoneDownIcon;

  @NonNull
  public final RelativeLayout layoutCountry;

  @NonNull
  public final ConstraintLayout layoutNpe;

  /**
   * The root itself, taken by a cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutStandardCode;

  @NonNull
  public final LinearLayout layoutTimeZone;

  /**
   * Holds the binding produced for the layout_title child rather than the child view itself.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final Switch swNpe;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCertifiedVersion;

  @NonNull
  public final TextView tvCertifiedVersionTip;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvHardwareVersion;

  @NonNull
  public final TextView tvHardwareVersionTip;

  @NonNull
  public final TextView tvInverterSn;

  @NonNull
  public final TextView tvInverterSnTip;

  /**
   * Declared as AppCompatTextView, like tvTip, so the view with that id must be of that class.
   * findChildViewById returns its result through a generic cast, so a view of another class throws
   * ClassCastException at the assignment in bind rather than being reported as missing.
   */
  @NonNull
  public final AppCompatTextView tvNpeStatus;

  @NonNull
  public final TextView tvStandardCode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Only stores its arguments. Because it is private and bind calls it only after every lookup
   * succeeds, none of the fields can end up null.
   */
  private FragmentBleInitSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntAutoTime, @NonNull Button bntComplete, @NonNull ImageView ivDownIcon,
      @NonNull ImageView ivDownIcon2, @NonNull ImageView ivTimeZoneDownIcon,
      @NonNull RelativeLayout layoutCountry, @NonNull ConstraintLayout layoutNpe,
      @NonNull LinearLayout layoutParent, @NonNull RelativeLayout layoutStandardCode,
      @NonNull LinearLayout layoutTimeZone, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull Switch swNpe, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvCertifiedVersion, @NonNull TextView tvCertifiedVersionTip,
      @NonNull TextView tvCountry, @NonNull TextView tvHardwareVersion,
      @NonNull TextView tvHardwareVersionTip, @NonNull TextView tvInverterSn,
      @NonNull TextView tvInverterSnTip, @NonNull AppCompatTextView tvNpeStatus,
      @NonNull TextView tvStandardCode, @NonNull TextView tvTime, @NonNull TextView tvTimeZone,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.bntAutoTime = bntAutoTime;
    this.bntComplete = bntComplete;
    this.ivDownIcon = ivDownIcon;
    this.ivDownIcon2 = ivDownIcon2;
    this.ivTimeZoneDownIcon = ivTimeZoneDownIcon;
    this.layoutCountry = layoutCountry;
    this.layoutNpe = layoutNpe;
    this.layoutParent = layoutParent;
    this.layoutStandardCode = layoutStandardCode;
    this.layoutTimeZone = layoutTimeZone;
    this.layoutTitle = layoutTitle;
    this.swNpe = swNpe;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCertifiedVersion = tvCertifiedVersion;
    this.tvCertifiedVersionTip = tvCertifiedVersionTip;
    this.tvCountry = tvCountry;
    this.tvHardwareVersion = tvHardwareVersion;
    this.tvHardwareVersionTip = tvHardwareVersionTip;
    this.tvInverterSn = tvInverterSn;
    this.tvInverterSnTip = tvInverterSnTip;
    this.tvNpeStatus = tvNpeStatus;
    this.tvStandardCode = tvStandardCode;
    this.tvTime = tvTime;
    this.tvTimeZone = tvTimeZone;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleInitSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleInitSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater. With attachToParent true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ble_init_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleInitSetLibBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both
      // bnt_auto_time and tv_tip were absent, the exception would name only bnt_auto_time.
      id = R.id.bnt_auto_time;
      Button bntAutoTime = ViewBindings.findChildViewById(rootView, id);
      if (bntAutoTime == null) {
        break missingId;
      }

      id = R.id.bnt_complete;
      Button bntComplete = ViewBindings.findChildViewById(rootView, id);
      if (bntComplete == null) {
        break missingId;
      }

      id = R.id.iv_down_icon;
      ImageView ivDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_down_icon2;
      ImageView ivDownIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDownIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_time_zone_down_icon;
      ImageView ivTimeZoneDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeZoneDownIcon == null) {
        break missingId;
      }

      id = R.id.layout_country;
      RelativeLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layout_npe;
      ConstraintLayout layoutNpe = ViewBindings.findChildViewById(rootView, id);
      if (layoutNpe == null) {
        break missingId;
      }

      // Not a child lookup: the root is cast directly. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.layout_standard_code;
      RelativeLayout layoutStandardCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutStandardCode == null) {
        break missingId;
      }

      id = R.id.layout_time_zone;
      LinearLayout layoutTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeZone == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is bound as soon as it is found, so whatever ViewTitleBarLibBinding.bind
      // does happens before the remaining checks run.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.sw_npe;
      Switch swNpe = ViewBindings.findChildViewById(rootView, id);
      if (swNpe == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_certified_version;
      TextView tvCertifiedVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifiedVersion == null) {
        break missingId;
      }

      id = R.id.tv_certified_version_tip;
      TextView tvCertifiedVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifiedVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_hardware_version;
      TextView tvHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_hardware_version_tip;
      TextView tvHardwareVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_inverter_sn;
      TextView tvInverterSn = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterSn == null) {
        break missingId;
      }

      id = R.id.tv_inverter_sn_tip;
      TextView tvInverterSnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterSnTip == null) {
        break missingId;
      }

      id = R.id.tv_npe_status;
      AppCompatTextView tvNpeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNpeStatus == null) {
        break missingId;
      }

      id = R.id.tv_standard_code;
      TextView tvStandardCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardCode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      // Last lookup. Passing it means every required id was found, and control reaches the
      // constructor instead of the code after the labeled block.
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and layoutParent refer to
      // the same view.
      return new FragmentBleInitSetLibBinding((LinearLayout) rootView, bntAutoTime, bntComplete,
          ivDownIcon, ivDownIcon2, ivTimeZoneDownIcon, layoutCountry, layoutNpe, layoutParent,
          layoutStandardCode, layoutTimeZone, binding_layoutTitle, swNpe, swipeRefreshLayout,
          tvCertifiedVersion, tvCertifiedVersionTip, tvCountry, tvHardwareVersion,
          tvHardwareVersionTip, tvInverterSn, tvInverterSnTip, tvNpeStatus, tvStandardCode, tvTime,
          tvTimeZone, tvTip);
    }
    // Runs only after a break, with id left at the lookup that failed. getResourceName gives its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
