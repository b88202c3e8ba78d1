/*
 * Holds direct references to the views of the AI saving guide layout. inflate builds the layout
 * and hands it to bind, which looks up each required child by id and binds the four included
 * layouts through their own bindings. bind either returns a binding with every field set or
 * throws, naming the first id it could not find.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

/**
 * Instances exist only through bind, so every field is non-null for the binding's lifetime and
 * callers need no null checks.
 */
public final class EnergyActivityAiSavingGuideBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clStep and clStepNew are both looked up as required, so the layout must keep each of them.
   */
  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final ConstraintLayout clStepNew;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final AppCompatImageView ivStep1;

  @NonNull
  public final AppCompatImageView ivStep1New;

  @NonNull
  public final AppCompatImageView ivStep2;

  @NonNull
  public final AppCompatImageView ivStep2New;

  @NonNull
  public final AppCompatImageView ivStep3New;

  /**
   * Included layouts are exposed as their own binding objects, so their children are reached
   * through those bindings rather than through this class.
   */
  @NonNull
  public final EnergyLayoutSetBatteryCapacityBinding layoutBatteryCapacity;

  @NonNull
  public final EnergyLayoutSetPlantLocationBinding layoutLocation;

  @NonNull
  public final EnergyLayoutSetPowerPriceBinding layoutPrice;

  /**
   * The title bar uses the common module's binding and is bound the same way as the three energy
   * layouts.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvCourse;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvStep2;

  @NonNull
  public final AppCompatTextView tvStep2New;

  @NonNull
  public final AppCompatTextView tvStep3New;

  /**
   * Plain View fields are typed as View, so anything beyond what View offers needs a cast.
   */
  @NonNull
  public final View viewBlueMiddle;

  @NonNull
  public final View viewGray;

  @NonNull
  public final View viewGray1New;

  @NonNull
  public final View viewGray2New;

  @NonNull
  public final View viewMiddle1New;

  @NonNull
  public final View viewMiddle2New;

  /**
   * Private: only bind calls this, and only after every lookup has succeeded.
   */
  private EnergyActivityAiSavingGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clStep,
      @NonNull ConstraintLayout clStepNew,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull AppCompatImageView ivStep1,
      @NonNull AppCompatImageView ivStep1New,
      @NonNull AppCompatImageView ivStep2,
      @NonNull AppCompatImageView ivStep2New,
      @NonNull AppCompatImageView ivStep3New,
      @NonNull EnergyLayoutSetBatteryCapacityBinding layoutBatteryCapacity,
      @NonNull EnergyLayoutSetPlantLocationBinding layoutLocation,
      @NonNull EnergyLayoutSetPowerPriceBinding layoutPrice,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvCourse,
      @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvStep2,
      @NonNull AppCompatTextView tvStep2New,
      @NonNull AppCompatTextView tvStep3New,
      @NonNull View viewBlueMiddle,
      @NonNull View viewGray,
      @NonNull View viewGray1New,
      @NonNull View viewGray2New,
      @NonNull View viewMiddle1New,
      @NonNull View viewMiddle2New) {
    // The fields are final and assigned only here, so a binding always points at the views that
    // bind found.
    this.rootView = rootView;
    this.clStep = clStep;
    this.clStepNew = clStepNew;
    this.fragmentContainerView = fragmentContainerView;
    this.ivStep1 = ivStep1;
    this.ivStep1New = ivStep1New;
    this.ivStep2 = ivStep2;
    this.ivStep2New = ivStep2New;
    this.ivStep3New = ivStep3New;
    this.layoutBatteryCapacity = layoutBatteryCapacity;
    this.layoutLocation = layoutLocation;
    this.layoutPrice = layoutPrice;
    this.layoutTitle = layoutTitle;
    this.llBottom = llBottom;
    this.tvCourse = tvCourse;
    this.tvNext = tvNext;
    this.tvStep2 = tvStep2;
    this.tvStep2New = tvStep2New;
    this.tvStep3New = tvStep3New;
    this.viewBlueMiddle = viewBlueMiddle;
    this.viewGray = viewGray;
    this.viewGray1New = viewGray1New;
    this.viewGray2New = viewGray2New;
    this.viewMiddle1New = viewMiddle1New;
    this.viewMiddle2New = viewMiddle2New;
  }

  /**
   * Returns the same LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container until one adds
   * it.
   */
  @NonNull
  public static EnergyActivityAiSavingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static EnergyActivityAiSavingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params for
    // that parent without adding the view; the add happens just below, before bind.
    View root = inflater.inflate(R.layout.energy_activity_ai_saving_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is looked up in turn. The first lookup that returns null leaves the block,
   * and the lookups after it are not tried.
   */
  @NonNull
  public static EnergyActivityAiSavingGuideBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // A labeled block: break missingId skips the return and lands on the throw below it.
    missingId: {
      id = R.id.cl_step;
      // ViewBindings.findChildViewById searches below rootView for the id, so these views may sit
      // at any depth in the layout.
      ConstraintLayout clStep = ViewBindings.findChildViewById(rootView, id);
      if (clStep == null) {
        break missingId;
      }

      id = R.id.cl_step_new;
      ConstraintLayout clStepNew = ViewBindings.findChildViewById(rootView, id);
      if (clStepNew == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      AppCompatImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step1_new;
      AppCompatImageView ivStep1New = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1New == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      AppCompatImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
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

      id = R.id.layout_battery_capacity;
      // An included layout is first found as a plain View under its include id, then handed to its
      // own binding.
      View layoutBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryCapacity == null) {
        break missingId;
      }
      // This nested bind throws on its own missing ids, so a missing id inside the included layout
      // throws here, before the lookups that follow.
      EnergyLayoutSetBatteryCapacityBinding binding_layoutBatteryCapacity = EnergyLayoutSetBatteryCapacityBinding.bind(layoutBatteryCapacity);

      id = R.id.layout_location;
      View layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }
      EnergyLayoutSetPlantLocationBinding binding_layoutLocation = EnergyLayoutSetPlantLocationBinding.bind(layoutLocation);

      id = R.id.layout_price;
      View layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }
      EnergyLayoutSetPowerPriceBinding binding_layoutPrice = EnergyLayoutSetPowerPriceBinding.bind(layoutPrice);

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

      id = R.id.tv_course;
      AppCompatTextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      // The same check repeats for each text view. Renaming tv_next in the layout without changing
      // this id would make bind throw at this point.
      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      AppCompatTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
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

      id = R.id.view_blue_middle;
      View viewBlueMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueMiddle == null) {
        break missingId;
      }

      id = R.id.view_gray;
      View viewGray = ViewBindings.findChildViewById(rootView, id);
      if (viewGray == null) {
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

      // Reached only when every lookup has found its view. The cast means the layout's root must
      // be a LinearLayout, or this throws ClassCastException.
      return new EnergyActivityAiSavingGuideBinding((LinearLayout) rootView, clStep, clStepNew, fragmentContainerView, ivStep1, ivStep1New, ivStep2, ivStep2New, ivStep3New, binding_layoutBatteryCapacity, binding_layoutLocation, binding_layoutPrice, binding_layoutTitle, llBottom, tvCourse, tvNext, tvStep2, tvStep2New, tvStep3New, viewBlueMiddle, viewGray, viewGray1New, viewGray2New, viewMiddle1New, viewMiddle2New);
    }
    // getResourceName gives the full name of the missing id, in the form package:id/entry. If
    // tv_next were missing, the message would end with ":id/tv_next".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a missing view fails at bind time rather than on
    // the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
