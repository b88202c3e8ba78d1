/*
 * Binds the nine required views of the layout plant_activity_shelly_device, under a
 * ConstraintLayout root, to public final fields. Calling inflate builds the tree and hands its
 * root to bind. bind finds each id in sequence, wraps the included title bar in
 * CommonTitleBarBinding, and throws a NullPointerException naming the first id it cannot find, so
 * a returned instance never has an empty field.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

public final class PlantActivityShellyDeviceBinding implements ViewBinding {
  /**
   * Private root, cast to ConstraintLayout by bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconBrand;

  /**
   * Binding wrapped around the included title bar's root, which gives typed access to the views
   * inside it.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Declared as TextView rather than AppCompatTextView. Either class in the layout satisfies the
   * cast, because AppCompatTextView extends TextView.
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

  /**
   * Called only from bind, after every lookup has produced a non-null view.
   */
  private PlantActivityShellyDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIconBrand,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull TextView tvBind, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSupportDevice, @NonNull AppCompatTextView tvThirdName,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconBrand = ivIconBrand;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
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
  public static PlantActivityShellyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityShellyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked never to attach, so it returns the layout root instead of the parent. A
    // given parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.plant_activity_shelly_device, parent, false);
    // The optional attach happens here. Passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only among the descendants of rootView, never rootView itself. The order of the steps
   * fixes which id gets reported when several are missing.
   */
  @NonNull
  public static PlantActivityShellyDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The local variable's type sets the cast on the generic lookup result. A view of another
      // class under this id throws ClassCastException here.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_brand;
      AppCompatImageView ivIconBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBrand == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the included root has been found under layout_title; the nested bind then
      // covers that subtree.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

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

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, even after all
      // nine views were found.
      return new PlantActivityShellyDeviceBinding((ConstraintLayout) rootView, ivIcon, ivIconBrand,
          binding_layoutTitle, rvContent, tvBind, tvName, tvSupportDevice, tvThirdName, tvTips);
    }
    // Builds the full resource name for the message. For example, if both tv_name and tv_tips are
    // absent, only tv_name is named, since tv_tips is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
