/*
 * Binds the views of the plant_item_smart_socket layout to typed, final fields, following an
 * inflate-then-bind path: both inflate methods end in bind, which checks each required child in a
 * fixed order and only then calls the private constructor. Besides image and text views, the
 * binding holds three ConstraintLayout Barriers and a Group, helper views a ConstraintLayout uses
 * for positioning and for grouped visibility. The root must be a ConstraintLayout and is also
 * exposed as layoutBg.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemSmartSocketBinding implements ViewBinding {
  /**
   * Same object as layoutBg; bind passes the cast root for both, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  /**
   * A ConstraintLayout Group; changing its visibility changes that of every view it references, so
   * callers can show or hide those views as one.
   */
  @NonNull
  public final Group groupValue3;

  @NonNull
  public final AppCompatImageView ivModule;

  @NonNull
  public final AppCompatImageView ivModuleStatus;

  /**
   * Typed as LinearLayout, so code that uses it must treat it as a container; bind fails with
   * ClassCastException if the view with id iv_more is of another type.
   */
  @NonNull
  public final LinearLayout ivMore;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final ConstraintLayout llLeft;

  @NonNull
  public final LinearLayout plantLinearlayout;

  @NonNull
  public final AppCompatTextView tvModuleAlias;

  @NonNull
  public final AppCompatTextView tvModuleName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  @NonNull
  public final AppCompatTextView tvTip3;

  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private PlantItemSmartSocketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull Group groupValue3, @NonNull AppCompatImageView ivModule,
      @NonNull AppCompatImageView ivModuleStatus, @NonNull LinearLayout ivMore,
      @NonNull ConstraintLayout layoutBg, @NonNull ConstraintLayout llLeft,
      @NonNull LinearLayout plantLinearlayout, @NonNull AppCompatTextView tvModuleAlias,
      @NonNull AppCompatTextView tvModuleName, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTip1, @NonNull AppCompatTextView tvTip2,
      @NonNull AppCompatTextView tvTip3, @NonNull AppCompatTextView tvValue1,
      @NonNull AppCompatTextView tvValue2, @NonNull AppCompatTextView tvValue3) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.groupValue3 = groupValue3;
    this.ivModule = ivModule;
    this.ivModuleStatus = ivModuleStatus;
    this.ivMore = ivMore;
    this.layoutBg = layoutBg;
    this.llLeft = llLeft;
    this.plantLinearlayout = plantLinearlayout;
    this.tvModuleAlias = tvModuleAlias;
    this.tvModuleName = tvModuleName;
    this.tvStatus = tvStatus;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root without parent-generated layout
   * params.
   */
  @NonNull
  public static PlantItemSmartSocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false so layout params come from parent, then
   * attaches manually only when asked; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static PlantItemSmartSocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_item_smart_socket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemSmartSocketBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // Barriers come first in the lookup order, so a layout missing both barrier1 and a text view
      // reports barrier1.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      // The id is group_value_3 while the field is groupValue3; a failure message uses the
      // resource name, not the field name.
      id = R.id.group_value_3;
      Group groupValue3 = ViewBindings.findChildViewById(rootView, id);
      if (groupValue3 == null) {
        break missingId;
      }

      id = R.id.iv_module;
      AppCompatImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.iv_module_status;
      AppCompatImageView ivModuleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleStatus == null) {
        break missingId;
      }

      id = R.id.iv_more;
      LinearLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root itself, cast without lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here once the seven lookups before it have passed.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_left;
      ConstraintLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      // This id is in camel case, unlike the others, so the resource name in a failure message
      // ends in plantLinearlayout.
      id = R.id.plantLinearlayout;
      LinearLayout plantLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (plantLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_module_alias;
      AppCompatTextView tvModuleAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleAlias == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      AppCompatTextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      AppCompatTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      AppCompatTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // Last lookup; only with tv_value_3 found does control reach the constructor call.
      id = R.id.tv_value_3;
      AppCompatTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as layoutBg.
      return new PlantItemSmartSocketBinding((ConstraintLayout) rootView, barrier1, barrier2,
          barrier3, groupValue3, ivModule, ivModuleStatus, ivMore, layoutBg, llLeft,
          plantLinearlayout, tvModuleAlias, tvModuleName, tvStatus, tvTip1, tvTip2, tvTip3,
          tvValue1, tvValue2, tvValue3);
    }
    // Reached only by a break, with id holding the first missing id in lookup order;
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
