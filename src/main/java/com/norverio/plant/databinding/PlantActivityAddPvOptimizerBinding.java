/*
 * Gives typed access to the seven child views of plant_activity_add_pv_optimizer, rooted in a
 * LinearLayout. Both inflate overloads inflate that layout without attaching it through the
 * inflater, then call bind. bind looks up each required id in declaration order, turns the
 * layout_title child into a nested CommonTitleBarBinding, and passes everything to the private
 * constructor. The first id that cannot be found stops the sequence, and its resource name is
 * reported in a NullPointerException.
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

/**
 * Instances exist only through bind, because the constructor is private, and every reference is
 * final once set.
 */
public final class PlantActivityAddPvOptimizerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSn;

  @NonNull
  public final AppCompatImageView ivFindSn;

  @NonNull
  public final AppCompatImageView ivScan;

  /**
   * Holds the nested binding created from the layout_title view rather than that view.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvGneTips;

  @NonNull
  public final AppCompatTextView tvTips;

  private PlantActivityAddPvOptimizerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSn, @NonNull AppCompatImageView ivFindSn,
      @NonNull AppCompatImageView ivScan, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvGneTips,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.etSn = etSn;
    this.ivFindSn = ivFindSn;
    this.ivScan = ivScan;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
    this.tvGneTips = tvGneTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityAddPvOptimizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityAddPvOptimizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root params from its XML attributes while
    // still returning the layout's root. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.plant_activity_add_pv_optimizer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root goes after the parent's
      // current children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityAddPvOptimizerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks here with id set to the id just tried. Example: with tv_gne_tips
    // absent, the five earlier ids resolve, id becomes R.id.tv_gne_tips, and the tv_tips lookup
    // never runs.
    missingId: {
      id = R.id.et_sn;
      // The element type comes from the target variable, so a view of another class under this id
      // fails with ClassCastException rather than counting as missing.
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
      // The nested bind runs in the middle of the sequence; an exception from it propagates as is
      // and skips the later lookups.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_gne_tips;
      AppCompatTextView tvGneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGneTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PlantActivityAddPvOptimizerBinding((LinearLayout) rootView, etSn, ivFindSn, ivScan,
          binding_layoutTitle, tvConfirm, tvGneTips, tvTips);
    }
    // The resource name, not the raw integer, makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
