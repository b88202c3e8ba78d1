/*
 * Binds the views of plant_activity_third_brand_detail: a LinearLayout root with an included title
 * bar and four other required child views. inflate builds the tree and forwards it to bind. bind
 * finds each id in turn, wraps the title bar view in CommonTitleBarBinding, and builds the
 * instance. The first missing id ends in a NullPointerException that names it.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_third_brand_detail.
 */
public final class PlantActivityThirdBrandDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included title bar rather than a View; the bar's own views are
   * reached through this object.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatImageView ivBrand;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvBind;

  private PlantActivityThirdBrandDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatImageView ivBrand, @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvBind) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.ivBrand = ivBrand;
    this.tvBrand = tvBrand;
    this.tvContent = tvContent;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityThirdBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityThirdBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching, when requested, goes through addView
    // below. A null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.plant_activity_third_brand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityThirdBrandDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      // Looked up as a plain View because it is only handed on to CommonTitleBarBinding.bind and
      // never stored directly.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the title bar's bind call happens even if a later id
      // such as tv_bind turns out to be missing.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.iv_brand;
      AppCompatImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      AppCompatTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      return new PlantActivityThirdBrandDetailBinding((LinearLayout) rootView, binding_layoutTitle, ivBrand, tvBrand, tvContent, tvBind);
    }
    // id holds the lookup that failed, for example R.id.iv_brand when only the brand image is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
