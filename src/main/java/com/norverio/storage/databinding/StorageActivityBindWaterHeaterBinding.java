/*
 * Inflates the storage_activity_bind_water_heater layout, or wraps a tree that is already
 * inflated, and exposes its views as public final fields. Both inflate overloads end in bind. bind
 * looks up each required child by resource id and passes the results to the private constructor,
 * so a binding only exists once every field has been filled. The ConstraintLayout root is kept
 * private and handed out through getRoot.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

public final class StorageActivityBindWaterHeaterBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it is given to ConstraintLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etApiKey;

  @NonNull
  public final AppCompatEditText etDeviceSn;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivApiKey;

  @NonNull
  public final AppCompatImageView ivDeviceSn;

  @NonNull
  public final AppCompatImageView ivIconBrand;

  @NonNull
  public final AppCompatImageView ivScanKey;

  @NonNull
  public final AppCompatImageView ivScanSn;

  /**
   * Holds a CommonTitleBarBinding built over the layout_title view rather than the raw view, so
   * the title bar's children are reached through this object.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final AppCompatTextView tvApiKey;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  @NonNull
  public final AppCompatTextView tvPolicy;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. It stores
   * references and does no checks of its own.
   */
  private StorageActivityBindWaterHeaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etApiKey, @NonNull AppCompatEditText etDeviceSn,
      @NonNull AppCompatImageView ivAgree, @NonNull AppCompatImageView ivApiKey,
      @NonNull AppCompatImageView ivDeviceSn, @NonNull AppCompatImageView ivIconBrand,
      @NonNull AppCompatImageView ivScanKey, @NonNull AppCompatImageView ivScanSn,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llAgreement,
      @NonNull AppCompatTextView tvApiKey, @NonNull TextView tvBind,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvDeviceSn,
      @NonNull AppCompatTextView tvPolicy) {
    this.rootView = rootView;
    this.etApiKey = etApiKey;
    this.etDeviceSn = etDeviceSn;
    this.ivAgree = ivAgree;
    this.ivApiKey = ivApiKey;
    this.ivDeviceSn = ivDeviceSn;
    this.ivIconBrand = ivIconBrand;
    this.ivScanKey = ivScanKey;
    this.ivScanSn = ivScanSn;
    this.layoutTitle = layoutTitle;
    this.llAgreement = llAgreement;
    this.tvApiKey = tvApiKey;
    this.tvBind = tvBind;
    this.tvBrand = tvBrand;
    this.tvDeviceSn = tvDeviceSn;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With no parent the inflater has nothing to build
   * layout params from, so any declared on the root element are not used here.
   */
  @NonNull
  public static StorageActivityBindWaterHeaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityBindWaterHeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attaching is requested. When LayoutInflater attaches, it
    // returns the parent rather than the new view, and bind needs the layout's own root. Passing
    // parent still lets the inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.storage_activity_bind_water_heater, parent, false);
    // Passing true relies on parent being non-null, since addView is called on it. The view is
    // added before bind runs, so a missing child throws only after the tree is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing these ids, not only one produced
   * by inflate. Lookups run in a fixed order and the first absent view ends the search.
   */
  @NonNull
  public static StorageActivityBindWaterHeaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the id
    // that was not found. Example: if et_api_key and et_device_sn are present but iv_agree is not,
    // the first two breaks are skipped and the third is taken. The message then names iv_agree.
    missingId: {
      id = R.id.et_api_key;
      // findChildViewById searches below rootView, and its generic result is cast at this
      // assignment. A view with the right id but a different class throws ClassCastException here
      // instead of taking the break.
      AppCompatEditText etApiKey = ViewBindings.findChildViewById(rootView, id);
      if (etApiKey == null) {
        break missingId;
      }

      id = R.id.et_device_sn;
      AppCompatEditText etDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceSn == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_api_key;
      AppCompatImageView ivApiKey = ViewBindings.findChildViewById(rootView, id);
      if (ivApiKey == null) {
        break missingId;
      }

      id = R.id.iv_device_sn;
      AppCompatImageView ivDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSn == null) {
        break missingId;
      }

      id = R.id.iv_icon_brand;
      AppCompatImageView ivIconBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBrand == null) {
        break missingId;
      }

      id = R.id.iv_scan_key;
      AppCompatImageView ivScanKey = ViewBindings.findChildViewById(rootView, id);
      if (ivScanKey == null) {
        break missingId;
      }

      id = R.id.iv_scan_sn;
      AppCompatImageView ivScanSn = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSn == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View and handed to CommonTitleBarBinding.bind only after the null check
      // has passed.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tv_api_key;
      AppCompatTextView tvApiKey = ViewBindings.findChildViewById(rootView, id);
      if (tvApiKey == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A root of another type therefore passes
      // every check and then fails here with ClassCastException.
      return new StorageActivityBindWaterHeaterBinding((ConstraintLayout) rootView, etApiKey,
          etDeviceSn, ivAgree, ivApiKey, ivDeviceSn, ivIconBrand, ivScanKey, ivScanSn,
          binding_layoutTitle, llAgreement, tvApiKey, tvBind, tvBrand, tvDeviceSn, tvPolicy);
    }
    // Reached only through a break. getResourceName turns the saved int id into its full
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
