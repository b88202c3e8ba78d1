/*
 * Binds plant_fragment_register_plant_info, a layout that includes eight sub-layouts as well as a
 * LinearStateLayout and three text views. For each included part, bind finds the part's root by
 * its include ID and hands it to that part's own binding class. So this class's fields hold nested
 * bindings, and views inside a part are reached one level down through the nested binding's
 * fields. Lookups run top to bottom and stop at the first missing ID. Only after every part and
 * view is resolved does the private constructor store the twelve results.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.plant.R;

/**
 * Holds the views of plant_fragment_register_plant_info.
 */
public final class PlantFragmentRegisterPlantInfoBinding implements ViewBinding {
  /**
   * The cast in bind requires a LinearLayout at the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * State layout from the multistatelayout library, stored as found; this class sets no state on
   * it.
   */
  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * layoutPlantPhoto through layoutPlantOptionalFilling are eight nested binding fields, one per
   * included sub-layout. Each is created from a found include root, so it is non-null whenever
   * this instance exists.
   */
  @NonNull
  public final PlantLayoutRegisterPlantPhotoBinding layoutPlantPhoto;

  @NonNull
  public final PlantLayoutRegisterPlantCommon1Binding layoutPlantCommon1;

  @NonNull
  public final PlantLayoutRegisterPlantTypeBinding layoutPlantType;

  @NonNull
  public final PlantLayoutRegisterPlantAddressBinding layoutPlantAddress;

  @NonNull
  public final PlantLayoutRegisterPlantParallelMachineBinding layoutParallelMachine;

  @NonNull
  public final PlantLayoutRegisterPlantLoadMonitoringModuleBinding layoutPlantLoadMonitoringModule;

  @NonNull
  public final PlantLayoutRegisterPlantOwnerBinding layoutPlantOwner;

  @NonNull
  public final PlantLayoutRegisterPlantOptionalFillingBinding layoutPlantOptionalFilling;

  /**
   * tvLastStep, tvSave and tvCreatePlant are bound directly under the root, after all eight parts;
   * their click handling is left to the owner of the binding.
   */
  @NonNull
  public final AppCompatTextView tvLastStep;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvCreatePlant;

  /**
   * Takes nested bindings already built by bind rather than raw views, so a caller never sees the
   * include roots as plain View fields.
   */
  private PlantFragmentRegisterPlantInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearStateLayout layoutStatus, @NonNull PlantLayoutRegisterPlantPhotoBinding layoutPlantPhoto, @NonNull PlantLayoutRegisterPlantCommon1Binding layoutPlantCommon1, @NonNull PlantLayoutRegisterPlantTypeBinding layoutPlantType, @NonNull PlantLayoutRegisterPlantAddressBinding layoutPlantAddress, @NonNull PlantLayoutRegisterPlantParallelMachineBinding layoutParallelMachine, @NonNull PlantLayoutRegisterPlantLoadMonitoringModuleBinding layoutPlantLoadMonitoringModule, @NonNull PlantLayoutRegisterPlantOwnerBinding layoutPlantOwner, @NonNull PlantLayoutRegisterPlantOptionalFillingBinding layoutPlantOptionalFilling, @NonNull AppCompatTextView tvLastStep, @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvCreatePlant) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutPlantPhoto = layoutPlantPhoto;
    this.layoutPlantCommon1 = layoutPlantCommon1;
    this.layoutPlantType = layoutPlantType;
    this.layoutPlantAddress = layoutPlantAddress;
    this.layoutParallelMachine = layoutParallelMachine;
    this.layoutPlantLoadMonitoringModule = layoutPlantLoadMonitoringModule;
    this.layoutPlantOwner = layoutPlantOwner;
    this.layoutPlantOptionalFilling = layoutPlantOptionalFilling;
    this.tvLastStep = tvLastStep;
    this.tvSave = tvSave;
    this.tvCreatePlant = tvCreatePlant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantFragmentRegisterPlantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentRegisterPlantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens afterwards by hand so that bind
    // receives the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_fragment_register_plant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantFragmentRegisterPlantInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_plant_photo;
      // The include root is fetched as a plain View, not a typed widget, because the included
      // layout decides its concrete type. Only the null check happens here.
      View layoutPlantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantPhoto == null) {
        break missingId;
      }
      // The part's own bind does the lookups inside it. This call sits outside any break, so a
      // failure inside it does not pass through this method's missingId block and does not use the
      // id value set above.
      PlantLayoutRegisterPlantPhotoBinding binding_layoutPlantPhoto = PlantLayoutRegisterPlantPhotoBinding.bind(layoutPlantPhoto);

      // The same two steps repeat for each part: find the include root and break if it is absent,
      // then build the nested binding from it. A part is therefore never bound when its root is
      // missing.
      id = R.id.layout_plant_common1;
      View layoutPlantCommon1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantCommon1 == null) {
        break missingId;
      }
      PlantLayoutRegisterPlantCommon1Binding binding_layoutPlantCommon1 = PlantLayoutRegisterPlantCommon1Binding.bind(layoutPlantCommon1);

      id = R.id.layout_plant_type;
      View layoutPlantType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantType == null) {
        break missingId;
      }
      PlantLayoutRegisterPlantTypeBinding binding_layoutPlantType = PlantLayoutRegisterPlantTypeBinding.bind(layoutPlantType);

      id = R.id.layout_plant_address;
      View layoutPlantAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantAddress == null) {
        break missingId;
      }
      PlantLayoutRegisterPlantAddressBinding binding_layoutPlantAddress = PlantLayoutRegisterPlantAddressBinding.bind(layoutPlantAddress);

      id = R.id.layout_parallel_machine;
      View layoutParallelMachine = ViewBindings.findChildViewById(rootView, id);
      if (layoutParallelMachine == null) {
        break missingId;
      }
      PlantLayoutRegisterPlantParallelMachineBinding binding_layoutParallelMachine = PlantLayoutRegisterPlantParallelMachineBinding.bind(layoutParallelMachine);

      id = R.id.layout_plant_load_monitoring_module;
      View layoutPlantLoadMonitoringModule = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantLoadMonitoringModule == null) {
        break missingId;
      }
      PlantLayoutRegisterPlantLoadMonitoringModuleBinding binding_layoutPlantLoadMonitoringModule = PlantLayoutRegisterPlantLoadMonitoringModuleBinding.bind(layoutPlantLoadMonitoringModule);

      id = R.id.layout_plant_owner;
      View layoutPlantOwner = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantOwner == null) {
        break missingId;
      }
      PlantLayoutRegisterPlantOwnerBinding binding_layoutPlantOwner = PlantLayoutRegisterPlantOwnerBinding.bind(layoutPlantOwner);

      // This is the last nested part. After it, the three text views are looked up directly under
      // rootView.
      id = R.id.layout_plant_optional_filling;
      View layoutPlantOptionalFilling = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantOptionalFilling == null) {
        break missingId;
      }
      PlantLayoutRegisterPlantOptionalFillingBinding binding_layoutPlantOptionalFilling = PlantLayoutRegisterPlantOptionalFillingBinding.bind(layoutPlantOptionalFilling);

      id = R.id.tv_last_step;
      AppCompatTextView tvLastStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStep == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_create_plant;
      AppCompatTextView tvCreatePlant = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlant == null) {
        break missingId;
      }

      // Reached only after all twelve results are resolved. The cast requires the root to be a
      // LinearLayout.
      return new PlantFragmentRegisterPlantInfoBinding((LinearLayout) rootView, layoutStatus, binding_layoutPlantPhoto, binding_layoutPlantCommon1, binding_layoutPlantType, binding_layoutPlantAddress, binding_layoutParallelMachine, binding_layoutPlantLoadMonitoringModule, binding_layoutPlantOwner, binding_layoutPlantOptionalFilling, tvLastStep, tvSave, tvCreatePlant);
    }
    // For example, if the include with ID layout_plant_owner is absent, layoutStatus and the first
    // six parts succeed and id is R.id.layout_plant_owner when the lookup breaks. The message
    // names that ID, and the parts already bound are not returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
