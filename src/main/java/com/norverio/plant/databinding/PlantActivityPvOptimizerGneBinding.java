/*
 * Binds the nine required views of the layout plant_activity_pv_optimizer_gne, whose root is a
 * ConstraintLayout, to public final fields. inflate builds the tree and then calls bind. bind
 * looks up each id in turn and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. The included title bar is wrapped in
 * CommonTitleBarBinding, so its contents are reached through a nested binding.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

public final class PlantActivityPvOptimizerGneBinding implements ViewBinding {
  /**
   * The root that bind cast to ConstraintLayout. getRoot returns it with that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOk;

  /**
   * Nested binding for the included title bar, built by bind from the view found under
   * layout_title.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvBrandTitle;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvSnTitle;

  @NonNull
  public final AppCompatTextView tvSuccessTips;

  @NonNull
  public final AppCompatTextView tvUnBind;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private PlantActivityPvOptimizerGneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOk, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvBrandTitle,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvSn,
      @NonNull AppCompatTextView tvSnTitle, @NonNull AppCompatTextView tvSuccessTips,
      @NonNull AppCompatTextView tvUnBind) {
    this.rootView = rootView;
    this.ivOk = ivOk;
    this.layoutTitle = layoutTitle;
    this.tvBrand = tvBrand;
    this.tvBrandTitle = tvBrandTitle;
    this.tvDetail = tvDetail;
    this.tvSn = tvSn;
    this.tvSnTitle = tvSnTitle;
    this.tvSuccessTips = tvSuccessTips;
    this.tvUnBind = tvUnBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityPvOptimizerGneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root's layout_* attributes
    // therefore have no container to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityPvOptimizerGneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root, which bind
    // needs, while a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.plant_activity_pv_optimizer_gne, parent, false);
    // Attaching happens separately. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, not rootView itself. The order of the steps
   * decides which id is named when several are absent.
   */
  @NonNull
  public static PlantActivityPvOptimizerGneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_ok;
      // The generic lookup is cast to the type of this local variable, so an id bound to some
      // other view class throws ClassCastException at this assignment.
      AppCompatImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included root has to exist before its own binding can be created from it.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_brand;
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_brand_title;
      AppCompatTextView tvBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_sn_title;
      AppCompatTextView tvSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      AppCompatTextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      id = R.id.tv_un_bind;
      AppCompatTextView tvUnBind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBind == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all nine
      // lookups have succeeded.
      return new PlantActivityPvOptimizerGneBinding((ConstraintLayout) rootView, ivOk,
          binding_layoutTitle, tvBrand, tvBrandTitle, tvDetail, tvSn, tvSnTitle, tvSuccessTips,
          tvUnBind);
    }
    // Produces the full resource name for the message. For example, if tv_sn and tv_un_bind are
    // both absent, the text names only tv_sn, since the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
