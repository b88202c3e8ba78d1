/*
 * Holds typed references to the views of the plant_activity_charge_mode_setting layout, so callers
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or calls bind directly on a root that is already
 * inflated. bind looks up every required child by id in a fixed order and fails on the first one
 * that is absent. Only when all are found does it build the instance through the private
 * constructor. Two entries, layoutPower1 and layoutTitle, are exposed as nested bindings of
 * included layouts rather than as raw views, and all fields are final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonLayoutItemOneEditHomeBinding;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class PlantActivityChargeModeSettingBinding implements ViewBinding {
  /**
   * The inflated root. It is kept private and handed out through getRoot, which narrows the return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDown1;

  @NonNull
  public final AppCompatImageView ivDown2;

  @NonNull
  public final AppCompatImageView ivDown3;

  @NonNull
  public final AppCompatImageView ivSelected1;

  @NonNull
  public final AppCompatImageView ivSelected2;

  @NonNull
  public final AppCompatImageView ivSelected3;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView ivTips1;

  @NonNull
  public final AppCompatImageView ivTips2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  /**
   * Not a raw view: bind wraps the view found under R.id.layout_power1 in
   * CommonLayoutItemOneEditHomeBinding, so children of that included layout are reached through
   * this object.
   */
  @NonNull
  public final CommonLayoutItemOneEditHomeBinding layoutPower1;

  @NonNull
  public final ConstraintLayout layoutPvModeContent;

  /**
   * Likewise a nested binding, built from the view found under R.id.layout_title.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvModeTips1;

  @NonNull
  public final AppCompatTextView tvModeTips2;

  @NonNull
  public final AppCompatTextView tvModeTips3;

  @NonNull
  public final AppCompatTextView tvModeTitle1;

  @NonNull
  public final AppCompatTextView tvModeTitle2;

  @NonNull
  public final AppCompatTextView tvModeTitle3;

  @NonNull
  public final AppCompatTextView tvSmallPowerTitle;

  @NonNull
  public final AppCompatTextView tvTips1;

  @NonNull
  public final AppCompatTextView tvTips2;

  /**
   * Typed as plain View, so bind accepts any widget that carries R.id.view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null. The
   * parameter order must match the argument list in bind.
   */
  private PlantActivityChargeModeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDown1, @NonNull AppCompatImageView ivDown2,
      @NonNull AppCompatImageView ivDown3, @NonNull AppCompatImageView ivSelected1,
      @NonNull AppCompatImageView ivSelected2, @NonNull AppCompatImageView ivSelected3,
      @NonNull AppCompatImageView ivSwitch, @NonNull AppCompatImageView ivTips1,
      @NonNull AppCompatImageView ivTips2, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull CommonLayoutItemOneEditHomeBinding layoutPower1,
      @NonNull ConstraintLayout layoutPvModeContent, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvModeTips1,
      @NonNull AppCompatTextView tvModeTips2, @NonNull AppCompatTextView tvModeTips3,
      @NonNull AppCompatTextView tvModeTitle1, @NonNull AppCompatTextView tvModeTitle2,
      @NonNull AppCompatTextView tvModeTitle3, @NonNull AppCompatTextView tvSmallPowerTitle,
      @NonNull AppCompatTextView tvTips1, @NonNull AppCompatTextView tvTips2,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDown1 = ivDown1;
    this.ivDown2 = ivDown2;
    this.ivDown3 = ivDown3;
    this.ivSelected1 = ivSelected1;
    this.ivSelected2 = ivSelected2;
    this.ivSelected3 = ivSelected3;
    this.ivSwitch = ivSwitch;
    this.ivTips1 = ivTips1;
    this.ivTips2 = ivTips2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutPower1 = layoutPower1;
    this.layoutPvModeContent = layoutPvModeContent;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.tvAdd = tvAdd;
    this.tvConfirm = tvConfirm;
    this.tvModeTips1 = tvModeTips1;
    this.tvModeTips2 = tvModeTips2;
    this.tvModeTips3 = tvModeTips3;
    this.tvModeTitle1 = tvModeTitle1;
    this.tvModeTitle2 = tvModeTitle2;
    this.tvModeTitle3 = tvModeTitle3;
    this.tvSmallPowerTitle = tvSmallPowerTitle;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent supplied, the inflater has no container from which to build layout params for
   * the root, and nothing is attached.
   */
  @NonNull
  public static PlantActivityChargeModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static PlantActivityChargeModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root itself, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.plant_activity_charge_mode_setting, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps root, not parent, as the value handed to bind.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static PlantActivityChargeModeSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception, with
    // id still holding the id of the failed lookup. Lookups run in field order, so the first
    // absent view is the one reported. For example, if iv_down1 exists but iv_down2 does not, the
    // message names iv_down2, and iv_down3 onward are never searched.
    missingId: {
      id = R.id.iv_down1;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      AppCompatImageView ivDown1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDown1 == null) {
        break missingId;
      }

      id = R.id.iv_down2;
      AppCompatImageView ivDown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDown2 == null) {
        break missingId;
      }

      id = R.id.iv_down3;
      AppCompatImageView ivDown3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDown3 == null) {
        break missingId;
      }

      id = R.id.iv_selected1;
      AppCompatImageView ivSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected1 == null) {
        break missingId;
      }

      id = R.id.iv_selected2;
      AppCompatImageView ivSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.iv_selected3;
      AppCompatImageView ivSelected3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected3 == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_tips1;
      AppCompatImageView ivTips1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTips1 == null) {
        break missingId;
      }

      id = R.id.iv_tips2;
      AppCompatImageView ivTips2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTips2 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_power1;
      // Found as a plain View, because the included layout is read through its own binding's bind.
      View layoutPower1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower1 == null) {
        break missingId;
      }
      // Binding the included layout here means its own lookups run before the remaining views of
      // this layout are searched.
      CommonLayoutItemOneEditHomeBinding binding_layoutPower1 = CommonLayoutItemOneEditHomeBinding.bind(layoutPower1);

      id = R.id.layout_pv_mode_content;
      ConstraintLayout layoutPvModeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPvModeContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_mode_tips1;
      AppCompatTextView tvModeTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTips1 == null) {
        break missingId;
      }

      id = R.id.tv_mode_tips2;
      AppCompatTextView tvModeTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTips2 == null) {
        break missingId;
      }

      id = R.id.tv_mode_tips3;
      AppCompatTextView tvModeTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTips3 == null) {
        break missingId;
      }

      id = R.id.tv_mode_title1;
      AppCompatTextView tvModeTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_mode_title2;
      AppCompatTextView tvModeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_mode_title3;
      AppCompatTextView tvModeTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_small_power_title;
      AppCompatTextView tvSmallPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      AppCompatTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      AppCompatTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once every view is found. A root of another type
      // throws ClassCastException here, not the missing-view exception.
      return new PlantActivityChargeModeSettingBinding((ConstraintLayout) rootView, ivDown1, ivDown2,
          ivDown3, ivSelected1, ivSelected2, ivSelected3, ivSwitch, ivTips1, ivTips2, layout1,
          layout2, layout3, binding_layoutPower1, layoutPvModeContent, binding_layoutTitle,
          rvContent, tvAdd, tvConfirm, tvModeTips1, tvModeTips2, tvModeTips3, tvModeTitle1,
          tvModeTitle2, tvModeTitle3, tvSmallPowerTitle, tvTips1, tvTips2, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time rather than later, when a field would otherwise
    // be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
