/*
 * Gives typed access to the five child views of plant_activity_add_pv_meteorological_instrument
 * under a LinearLayout root. Either inflate overload leads to bind, which looks up et_sn,
 * iv_find_sn, iv_scan, layout_title and tv_confirm in that order. It then either builds the holder
 * or throws an exception naming the first id it could not find. Before the holder is built, the
 * title child is wrapped in a nested CommonTitleBarBinding.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

public final class PlantActivityAddPvMeteorologicalInstrumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSn;

  @NonNull
  public final AppCompatImageView ivFindSn;

  @NonNull
  public final AppCompatImageView ivScan;

  /**
   * Stores the nested binding built from the layout_title view, not the view itself.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private PlantActivityAddPvMeteorologicalInstrumentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSn, @NonNull AppCompatImageView ivFindSn,
      @NonNull AppCompatImageView ivScan, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.etSn = etSn;
    this.ivFindSn = ivFindSn;
    this.ivScan = ivScan;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityAddPvMeteorologicalInstrumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityAddPvMeteorologicalInstrumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout's own root is returned; the parent only supplies
    // layout params, and attaching happens below when asked for.
    View root = inflater.inflate(R.layout.plant_activity_add_pv_meteorological_instrument, parent,
        false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityAddPvMeteorologicalInstrumentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Example: if iv_scan and tv_confirm are both missing, et_sn and iv_find_sn resolve, iv_scan
    // returns null, and the break leaves id at R.id.iv_scan. The message therefore names only
    // iv_scan.
    missingId: {
      id = R.id.et_sn;
      AppCompatEditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.iv_find_sn;
      AppCompatImageView ivFindSn = ViewBindings.findChildViewById(rootView, id);
      if (ivFindSn == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Exceptions from this nested bind are not caught by the labeled block and propagate
      // unchanged.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PlantActivityAddPvMeteorologicalInstrumentBinding((LinearLayout) rootView, etSn,
          ivFindSn, ivScan, binding_layoutTitle, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
