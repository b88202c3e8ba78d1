/*
 * Holds typed references to the views of the storage_activity_water_heater_device layout, so
 * callers read fields instead of looking views up by id. Either inflate overload builds the tree
 * and hands its root to bind. bind finds each required child, wraps the title view in a
 * CommonTitleBarBinding, and passes everything to the private constructor. A missing view makes
 * bind throw instead of returning a partial binding.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

public final class StorageActivityWaterHeaterDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconBrand;

  @NonNull
  public final AppCompatImageView ivWaterHeaterBg;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * Typed as plain TextView, unlike the other text fields, so any TextView subclass under tv_bind
   * is accepted.
   */
  @NonNull
  public final TextView tvBind;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSupportDevice;

  @NonNull
  public final AppCompatTextView tvThirdName;

  @NonNull
  public final AppCompatTextView tvTips;

  private StorageActivityWaterHeaterDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIconBrand,
      @NonNull AppCompatImageView ivWaterHeaterBg, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull TextView tvBind, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSupportDevice, @NonNull AppCompatTextView tvThirdName,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconBrand = ivIconBrand;
    this.ivWaterHeaterBg = ivWaterHeaterBg;
    this.layoutTitle = layoutTitle;
    this.tvBind = tvBind;
    this.tvName = tvName;
    this.tvSupportDevice = tvSupportDevice;
    this.tvThirdName = tvThirdName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityWaterHeaterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityWaterHeaterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent. The parent then only supplies layout params, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.storage_activity_water_heater_device, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityWaterHeaterDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below. At that point id still holds the resource id that was being looked up.
    missingId: {
      id = R.id.iv_icon;
      // findChildViewById returns null when no descendant carries the id. If a view of another
      // class carries it, this assignment throws ClassCastException instead.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_brand;
      AppCompatImageView ivIconBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBrand == null) {
        break missingId;
      }

      id = R.id.iv_water_heater_bg;
      AppCompatImageView ivWaterHeaterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterHeaterBg == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View and null-checked first, so CommonTitleBarBinding.bind only ever
      // receives a found view.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_support_device;
      AppCompatTextView tvSupportDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDevice == null) {
        break missingId;
      }

      id = R.id.tv_third_name;
      AppCompatTextView tvThirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new StorageActivityWaterHeaterDeviceBinding((ConstraintLayout) rootView, ivIcon,
          ivIconBrand, ivWaterHeaterBg, binding_layoutTitle, tvBind, tvName, tvSupportDevice,
          tvThirdName, tvTips);
    }
    // For example, if iv_icon is found but iv_icon_brand is not, id equals R.id.iv_icon_brand here
    // and the message names that resource. Lookups stop at the first gap, so only one name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
