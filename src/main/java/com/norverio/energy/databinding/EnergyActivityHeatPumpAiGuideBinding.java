/*
 * Looks up every required child view of the energy_activity_heat_pump_ai_guide layout by resource
 * id and keeps them in final public fields, so callers reach each view without their own
 * findViewById calls. Either inflate overload builds the view tree from that layout and hands its
 * root to bind, which fills the fields or throws on the first view it cannot find. Five of the
 * children are included layouts; for those, bind wraps the found view in that layout's own binding
 * class instead of storing a plain View. Instances hold no state beyond the references set once in
 * the constructor.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

/**
 * Implements ViewBinding, so code typed against that interface can take this object and reach the
 * layout's root through getRoot.
 */
public final class EnergyActivityHeatPumpAiGuideBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStepNew;

  @NonNull
  public final ConstraintLayout clStepView;

  @NonNull
  public final AppCompatImageView ivStep1New;

  @NonNull
  public final AppCompatImageView ivStep2New;

  @NonNull
  public final AppCompatImageView ivStep3New;

  @NonNull
  public final AppCompatImageView ivStep4New;

  /**
   * This field and the next four hold bindings of included layouts rather than views; each wraps
   * the view found under its include id, and its own fields reach the views inside.
   */
  @NonNull
  public final EnergyLayoutSetHeatPumpAiBinding layoutAiSetting;

  @NonNull
  public final EnergyLayoutHeatSetDeviceBinding layoutDevice;

  @NonNull
  public final EnergyLayoutHeatSetPlantLocationBinding layoutLocation;

  @NonNull
  public final EnergyLayoutHeatSetPowerPriceBinding layoutPrice;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvLastStep;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvStep1New;

  @NonNull
  public final AppCompatTextView tvStep2New;

  @NonNull
  public final AppCompatTextView tvStep3New;

  @NonNull
  public final AppCompatTextView tvStep4New;

  /**
   * The six plain View fields from here on carry no widget-specific type, so callers get only the
   * base View methods on them.
   */
  @NonNull
  public final View viewGray1New;

  @NonNull
  public final View viewGray2New;

  @NonNull
  public final View viewGray3New;

  @NonNull
  public final View viewMiddle1New;

  @NonNull
  public final View viewMiddle2New;

  @NonNull
  public final View viewMiddle3New;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree;
   * the constructor only stores the references and does no checks of its own.
   */
  private EnergyActivityHeatPumpAiGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStepNew, @NonNull ConstraintLayout clStepView,
      @NonNull AppCompatImageView ivStep1New, @NonNull AppCompatImageView ivStep2New,
      @NonNull AppCompatImageView ivStep3New, @NonNull AppCompatImageView ivStep4New,
      @NonNull EnergyLayoutSetHeatPumpAiBinding layoutAiSetting,
      @NonNull EnergyLayoutHeatSetDeviceBinding layoutDevice,
      @NonNull EnergyLayoutHeatSetPlantLocationBinding layoutLocation,
      @NonNull EnergyLayoutHeatSetPowerPriceBinding layoutPrice,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvLastStep,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvReset,
      @NonNull AppCompatTextView tvStep1New, @NonNull AppCompatTextView tvStep2New,
      @NonNull AppCompatTextView tvStep3New, @NonNull AppCompatTextView tvStep4New,
      @NonNull View viewGray1New, @NonNull View viewGray2New, @NonNull View viewGray3New,
      @NonNull View viewMiddle1New, @NonNull View viewMiddle2New, @NonNull View viewMiddle3New) {
    this.rootView = rootView;
    this.clStepNew = clStepNew;
    this.clStepView = clStepView;
    this.ivStep1New = ivStep1New;
    this.ivStep2New = ivStep2New;
    this.ivStep3New = ivStep3New;
    this.ivStep4New = ivStep4New;
    this.layoutAiSetting = layoutAiSetting;
    this.layoutDevice = layoutDevice;
    this.layoutLocation = layoutLocation;
    this.layoutPrice = layoutPrice;
    this.layoutTitle = layoutTitle;
    this.llBottom = llBottom;
    this.tvDetail = tvDetail;
    this.tvLastStep = tvLastStep;
    this.tvNext = tvNext;
    this.tvReset = tvReset;
    this.tvStep1New = tvStep1New;
    this.tvStep2New = tvStep2New;
    this.tvStep3New = tvStep3New;
    this.tvStep4New = tvStep4New;
    this.viewGray1New = viewGray1New;
    this.viewGray2New = viewGray2New;
    this.viewGray3New = viewGray3New;
    this.viewMiddle1New = viewMiddle1New;
    this.viewMiddle2New = viewMiddle2New;
    this.viewMiddle3New = viewMiddle3New;
  }

  /**
   * Returns the same root object on every call, the one bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to resolve against; the caller must place getRoot() in a container or set it as content
   * itself.
   */
  @NonNull
  public static EnergyActivityHeatPumpAiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attaching branch calls
   * parent.addView directly.
   */
  @NonNull
  public static EnergyActivityHeatPumpAiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater builds layout params for the
    // root from parent and returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.energy_activity_heat_pump_ai_guide, parent, false);
    // When true, the root is added at the end of parent's children, keeping the layout params
    // inflation produced from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required id below rootView in the fixed order shown, and the first failure
   * decides which id is reported: with both iv_step2_new and tv_next absent, the message names
   * iv_step2_new.
   */
  @NonNull
  public static EnergyActivityHeatPumpAiGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding exactly the id that
    // failed; the success path returns from inside the block, so the code after it runs only on a
    // miss.
    missingId: {
      id = R.id.cl_step_new;
      ConstraintLayout clStepNew = ViewBindings.findChildViewById(rootView, id);
      if (clStepNew == null) {
        break missingId;
      }

      id = R.id.cl_step_view;
      ConstraintLayout clStepView = ViewBindings.findChildViewById(rootView, id);
      if (clStepView == null) {
        break missingId;
      }

      id = R.id.iv_step1_new;
      AppCompatImageView ivStep1New = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1New == null) {
        break missingId;
      }

      id = R.id.iv_step2_new;
      AppCompatImageView ivStep2New = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2New == null) {
        break missingId;
      }

      id = R.id.iv_step3_new;
      AppCompatImageView ivStep3New = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3New == null) {
        break missingId;
      }

      id = R.id.iv_step4_new;
      AppCompatImageView ivStep4New = ViewBindings.findChildViewById(rootView, id);
      if (ivStep4New == null) {
        break missingId;
      }

      id = R.id.layout_ai_setting;
      View layoutAiSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiSetting == null) {
        break missingId;
      }
      // Only the include's root is checked here; the views inside it are resolved by that layout's
      // own bind, which runs before the lookups that follow.
      EnergyLayoutSetHeatPumpAiBinding binding_layoutAiSetting = EnergyLayoutSetHeatPumpAiBinding.bind(layoutAiSetting);

      id = R.id.layout_device;
      View layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }
      EnergyLayoutHeatSetDeviceBinding binding_layoutDevice = EnergyLayoutHeatSetDeviceBinding.bind(layoutDevice);

      id = R.id.layout_location;
      View layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }
      EnergyLayoutHeatSetPlantLocationBinding binding_layoutLocation = EnergyLayoutHeatSetPlantLocationBinding.bind(layoutLocation);

      id = R.id.layout_price;
      View layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }
      EnergyLayoutHeatSetPowerPriceBinding binding_layoutPrice = EnergyLayoutHeatSetPowerPriceBinding.bind(layoutPrice);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_last_step;
      AppCompatTextView tvLastStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStep == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_step1_new;
      AppCompatTextView tvStep1New = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1New == null) {
        break missingId;
      }

      id = R.id.tv_step2_new;
      AppCompatTextView tvStep2New = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2New == null) {
        break missingId;
      }

      id = R.id.tv_step3_new;
      AppCompatTextView tvStep3New = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3New == null) {
        break missingId;
      }

      id = R.id.tv_step4_new;
      AppCompatTextView tvStep4New = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4New == null) {
        break missingId;
      }

      id = R.id.view_gray1_new;
      View viewGray1New = ViewBindings.findChildViewById(rootView, id);
      if (viewGray1New == null) {
        break missingId;
      }

      id = R.id.view_gray2_new;
      View viewGray2New = ViewBindings.findChildViewById(rootView, id);
      if (viewGray2New == null) {
        break missingId;
      }

      id = R.id.view_gray3_new;
      View viewGray3New = ViewBindings.findChildViewById(rootView, id);
      if (viewGray3New == null) {
        break missingId;
      }

      id = R.id.view_middle1_new;
      View viewMiddle1New = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle1New == null) {
        break missingId;
      }

      id = R.id.view_middle2_new;
      View viewMiddle2New = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle2New == null) {
        break missingId;
      }

      id = R.id.view_middle3_new;
      View viewMiddle3New = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle3New == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast still requires the root to be a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new EnergyActivityHeatPumpAiGuideBinding((ConstraintLayout) rootView, clStepNew,
          clStepView, ivStep1New, ivStep2New, ivStep3New, ivStep4New, binding_layoutAiSetting,
          binding_layoutDevice, binding_layoutLocation, binding_layoutPrice, binding_layoutTitle,
          llBottom, tvDetail, tvLastStep, tvNext, tvReset, tvStep1New, tvStep2New, tvStep3New,
          tvStep4New, viewGray1New, viewGray2New, viewGray3New, viewMiddle1New, viewMiddle2New,
          viewMiddle3New);
    }
    // Turns the failing numeric id into its full package:type/entry resource name, so an absent
    // tv_next yields a name ending in id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; through inflate the exception reaches that method's
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
