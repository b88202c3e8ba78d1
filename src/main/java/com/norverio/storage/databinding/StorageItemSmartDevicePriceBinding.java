/*
 * Gives typed access to the storage_item_smart_device_price layout: two nested ConstraintLayouts,
 * an editable price field, an image view and three text views, plus the root itself. Every inflate
 * call ends in bind, which finds the children one id at a time in a fixed order. It throws an
 * error naming the first id it cannot find, so a returned holder has every field set.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

public final class StorageItemSmartDevicePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clSettingPrice;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatImageView ivSwitch;

  /**
   * Holds the same object as rootView, so layoutBg and getRoot() give the same view.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final AppCompatTextView tvTitle;

  private StorageItemSmartDevicePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull ConstraintLayout clSettingPrice,
      @NonNull AppCompatEditText etPrice, @NonNull AppCompatImageView ivSwitch,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvRange, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.clSettingPrice = clSettingPrice;
    this.etPrice = etPrice;
    this.ivSwitch = ivSwitch;
    this.layoutBg = layoutBg;
    this.tvCurrency = tvCurrency;
    this.tvRange = tvRange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageItemSmartDevicePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageItemSmartDevicePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attachment is a separate step
    // that follows the flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.storage_item_smart_device_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageItemSmartDevicePriceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below, with id still set to the view it could not
    // find.
    missingId: {
      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cl_setting_price;
      ConstraintLayout clSettingPrice = ViewBindings.findChildViewById(rootView, id);
      if (clSettingPrice == null) {
        break missingId;
      }

      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The root itself fills layoutBg, so no lookup is made and id stays R.id.iv_switch. The next
      // assignment moves id on before any further break can happen.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      // Example: if every view except tv_title is present, id holds R.id.tv_title when the break
      // happens, and the thrown message names that id.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, the same cast that
      // already produced layoutBg above.
      return new StorageItemSmartDevicePriceBinding((ConstraintLayout) rootView, clPrice,
          clSettingPrice, etPrice, ivSwitch, layoutBg, tvCurrency, tvRange, tvTitle);
    }
    // Converts the numeric id into its qualified name, such as package:id/tv_title, so the failure
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
