/*
 * Binds the home-page authorized-info layout, whose root is a ConstraintLayout. inflate creates
 * the tree from R.layout.plant_layout_home_plant_authorized_info, and bind resolves seven children
 * into public final fields. Those children include a nested ConstraintLayout, cl_item, and a
 * Guideline. Both inflate methods end in bind, and bind is the only caller of the private
 * constructor, so every instance holds a non-null reference in each field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantLayoutHomePlantAuthorizedInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  /**
   * A ConstraintLayout Guideline is a positioning helper, but here it is held like any other child
   * and must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvInfoTitle;

  @NonNull
  public final AppCompatTextView tvTip;

  private PlantLayoutHomePlantAuthorizedInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivGo, @NonNull AppCompatImageView ivTip,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvInfoTitle,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.guideline = guideline;
    this.ivGo = ivGo;
    this.ivTip = ivTip;
    this.tvContent = tvContent;
    this.tvInfoTitle = tvInfoTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutHomePlantAuthorizedInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutHomePlantAuthorizedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attachment is done below, so the method returns
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.plant_layout_home_plant_authorized_info, parent, false);
    // Setting attachToParent to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutHomePlantAuthorizedInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run from cl_item to tv_tip, and the first null breaks out of the block with id
    // naming the missing view. For example, if iv_tip and tv_tip are both absent, iv_tip is
    // reported.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      AppCompatTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new PlantLayoutHomePlantAuthorizedInfoBinding((ConstraintLayout) rootView, clItem,
          guideline, ivGo, ivTip, tvContent, tvInfoTitle, tvTip);
    }
    // getResourceName gives the full resource name of id for the message, which is thrown as an
    // unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
