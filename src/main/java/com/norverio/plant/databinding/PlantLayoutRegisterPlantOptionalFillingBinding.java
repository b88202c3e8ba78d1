/*
 * Binds plant_layout_register_plant_optional_filling, a ConstraintLayout root with 25 required
 * child views. These are grouped around the containers cl_plant_power, cl_plant_grid_net_type,
 * cl_plant_pay_mode, cl_pv_install, cl_module_number, cl_pv_panel_azimuth, cl_pv_panel_angle and
 * cl_installer_information, plus a leading tv_tip1. Both inflate overloads end in bind, which
 * looks up every view by id in a fixed order, throws at the first one missing, and otherwise
 * builds the binding through the private constructor. The fields are final and set once, so a
 * binding reflects the views present when bind ran.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_register_plant_optional_filling.
 */
public final class PlantLayoutRegisterPlantOptionalFillingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts the given root to this type only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTip1;

  /**
   * cl_plant_power, iv_plant_power and et_power are also bound by
   * PlantLayoutRegisterPlantCommon1Binding. findChildViewById searches only below the root it is
   * given, so each binding gets the views from its own layout.
   */
  @NonNull
  public final ConstraintLayout clPlantPower;

  @NonNull
  public final AppCompatImageView ivPlantPower;

  /**
   * One of four edit texts in this binding, along with etModuleNumber, etPvPanelAzimuth and
   * etPvPanelAngle. The remaining value views are text or image views.
   */
  @NonNull
  public final AppCompatEditText etPower;

  @NonNull
  public final ConstraintLayout clPlantGridNetType;

  @NonNull
  public final AppCompatTextView tvGridNetType;

  @NonNull
  public final AppCompatImageView ivGridNetType;

  @NonNull
  public final ConstraintLayout clPlantPayMode;

  @NonNull
  public final AppCompatTextView tvPayMode;

  @NonNull
  public final AppCompatTextView tvClassification;

  @NonNull
  public final ConstraintLayout clPvInstall;

  @NonNull
  public final AppCompatTextView tvPvInstall;

  @NonNull
  public final ConstraintLayout clModuleNumber;

  @NonNull
  public final AppCompatEditText etModuleNumber;

  @NonNull
  public final ConstraintLayout clPvPanelAzimuth;

  @NonNull
  public final AppCompatEditText etPvPanelAzimuth;

  @NonNull
  public final AppCompatImageView ivPvPanelAzimuth;

  @NonNull
  public final ConstraintLayout clPvPanelAngle;

  @NonNull
  public final AppCompatEditText etPvPanelAngle;

  @NonNull
  public final AppCompatImageView ivPvPanelAngle;

  /**
   * Followed by ivInstallerTip and three text views: tvInstallerCode, tvCompanyName and tvEmail.
   * These are bound as AppCompatTextView, not as edit texts.
   */
  @NonNull
  public final ConstraintLayout clInstallerInformation;

  @NonNull
  public final AppCompatImageView ivInstallerTip;

  @NonNull
  public final AppCompatTextView tvInstallerCode;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvEmail;

  /**
   * Takes the root and 25 views, many sharing a type (for example tvPayMode and tvClassification,
   * or tvInstallerCode, tvCompanyName and tvEmail). Swapped arguments in bind's call would compile
   * yet bind fields to the wrong views, so that call must follow this list exactly.
   */
  private PlantLayoutRegisterPlantOptionalFillingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTip1, @NonNull ConstraintLayout clPlantPower, @NonNull AppCompatImageView ivPlantPower, @NonNull AppCompatEditText etPower, @NonNull ConstraintLayout clPlantGridNetType, @NonNull AppCompatTextView tvGridNetType, @NonNull AppCompatImageView ivGridNetType, @NonNull ConstraintLayout clPlantPayMode, @NonNull AppCompatTextView tvPayMode, @NonNull AppCompatTextView tvClassification, @NonNull ConstraintLayout clPvInstall, @NonNull AppCompatTextView tvPvInstall, @NonNull ConstraintLayout clModuleNumber, @NonNull AppCompatEditText etModuleNumber, @NonNull ConstraintLayout clPvPanelAzimuth, @NonNull AppCompatEditText etPvPanelAzimuth, @NonNull AppCompatImageView ivPvPanelAzimuth, @NonNull ConstraintLayout clPvPanelAngle, @NonNull AppCompatEditText etPvPanelAngle, @NonNull AppCompatImageView ivPvPanelAngle, @NonNull ConstraintLayout clInstallerInformation, @NonNull AppCompatImageView ivInstallerTip, @NonNull AppCompatTextView tvInstallerCode, @NonNull AppCompatTextView tvCompanyName, @NonNull AppCompatTextView tvEmail) {
    this.rootView = rootView;
    this.tvTip1 = tvTip1;
    this.clPlantPower = clPlantPower;
    this.ivPlantPower = ivPlantPower;
    this.etPower = etPower;
    this.clPlantGridNetType = clPlantGridNetType;
    this.tvGridNetType = tvGridNetType;
    this.ivGridNetType = ivGridNetType;
    this.clPlantPayMode = clPlantPayMode;
    this.tvPayMode = tvPayMode;
    this.tvClassification = tvClassification;
    this.clPvInstall = clPvInstall;
    this.tvPvInstall = tvPvInstall;
    this.clModuleNumber = clModuleNumber;
    this.etModuleNumber = etModuleNumber;
    this.clPvPanelAzimuth = clPvPanelAzimuth;
    this.etPvPanelAzimuth = etPvPanelAzimuth;
    this.ivPvPanelAzimuth = ivPvPanelAzimuth;
    this.clPvPanelAngle = clPvPanelAngle;
    this.etPvPanelAngle = etPvPanelAngle;
    this.ivPvPanelAngle = ivPvPanelAngle;
    this.clInstallerInformation = clInstallerInformation;
    this.ivInstallerTip = ivInstallerTip;
    this.tvInstallerCode = tvInstallerCode;
    this.tvCompanyName = tvCompanyName;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root as a ConstraintLayout, which covers the ViewBinding getRoot contract
    // with a narrower type.
    return rootView;
  }

  @NonNull
  public static PlantLayoutRegisterPlantOptionalFillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to give the root layout parameters during inflation. The explicit
   * addView runs only when attachToParent is true, so a null parent is valid only when
   * attachToParent is false.
   */
  @NonNull
  public static PlantLayoutRegisterPlantOptionalFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_layout_register_plant_optional_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutRegisterPlantOptionalFillingBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the 25 lookups, so when a lookup returns null and breaks
    // out, it names exactly that view. The order is tv_tip1, then the views of each container
    // group in turn, and nothing after the first missing view is checked.
    int id;
    missingId: {
      id = R.id.tv_tip1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // Power group: the container, its image view, then the edit text. If iv_plant_power is
      // missing, tv_tip1 and cl_plant_power have already been found and et_power is not looked up.
      id = R.id.cl_plant_power;
      ConstraintLayout clPlantPower = ViewBindings.findChildViewById(rootView, id);
      if (clPlantPower == null) {
        break missingId;
      }

      id = R.id.iv_plant_power;
      AppCompatImageView ivPlantPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPlantPower == null) {
        break missingId;
      }

      id = R.id.et_power;
      AppCompatEditText etPower = ViewBindings.findChildViewById(rootView, id);
      if (etPower == null) {
        break missingId;
      }

      // Grid net type group: the container, then its text view, then its image view.
      id = R.id.cl_plant_grid_net_type;
      ConstraintLayout clPlantGridNetType = ViewBindings.findChildViewById(rootView, id);
      if (clPlantGridNetType == null) {
        break missingId;
      }

      id = R.id.tv_grid_net_type;
      AppCompatTextView tvGridNetType = ViewBindings.findChildViewById(rootView, id);
      if (tvGridNetType == null) {
        break missingId;
      }

      id = R.id.iv_grid_net_type;
      AppCompatImageView ivGridNetType = ViewBindings.findChildViewById(rootView, id);
      if (ivGridNetType == null) {
        break missingId;
      }

      // tv_classification is looked up right after tv_pay_mode. If both are missing, only
      // tv_pay_mode is reported, because the block exits at the first null.
      id = R.id.cl_plant_pay_mode;
      ConstraintLayout clPlantPayMode = ViewBindings.findChildViewById(rootView, id);
      if (clPlantPayMode == null) {
        break missingId;
      }

      id = R.id.tv_pay_mode;
      AppCompatTextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMode == null) {
        break missingId;
      }

      id = R.id.tv_classification;
      AppCompatTextView tvClassification = ViewBindings.findChildViewById(rootView, id);
      if (tvClassification == null) {
        break missingId;
      }

      id = R.id.cl_pv_install;
      ConstraintLayout clPvInstall = ViewBindings.findChildViewById(rootView, id);
      if (clPvInstall == null) {
        break missingId;
      }

      id = R.id.tv_pv_install;
      AppCompatTextView tvPvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvPvInstall == null) {
        break missingId;
      }

      // The module number and the two panel groups each pair a container with an edit text. The
      // azimuth and angle groups add an image view after the edit text.
      id = R.id.cl_module_number;
      ConstraintLayout clModuleNumber = ViewBindings.findChildViewById(rootView, id);
      if (clModuleNumber == null) {
        break missingId;
      }

      id = R.id.et_module_number;
      AppCompatEditText etModuleNumber = ViewBindings.findChildViewById(rootView, id);
      if (etModuleNumber == null) {
        break missingId;
      }

      id = R.id.cl_pv_panel_azimuth;
      ConstraintLayout clPvPanelAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (clPvPanelAzimuth == null) {
        break missingId;
      }

      id = R.id.et_pv_panel_azimuth;
      AppCompatEditText etPvPanelAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (etPvPanelAzimuth == null) {
        break missingId;
      }

      id = R.id.iv_pv_panel_azimuth;
      AppCompatImageView ivPvPanelAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (ivPvPanelAzimuth == null) {
        break missingId;
      }

      id = R.id.cl_pv_panel_angle;
      ConstraintLayout clPvPanelAngle = ViewBindings.findChildViewById(rootView, id);
      if (clPvPanelAngle == null) {
        break missingId;
      }

      id = R.id.et_pv_panel_angle;
      AppCompatEditText etPvPanelAngle = ViewBindings.findChildViewById(rootView, id);
      if (etPvPanelAngle == null) {
        break missingId;
      }

      id = R.id.iv_pv_panel_angle;
      AppCompatImageView ivPvPanelAngle = ViewBindings.findChildViewById(rootView, id);
      if (ivPvPanelAngle == null) {
        break missingId;
      }

      // Installer group: the container, the tip image view, then the three text views in the order
      // code, company name, email. tv_email is the last lookup, so a missing tv_email is reported
      // only when every other view is present.
      id = R.id.cl_installer_information;
      ConstraintLayout clInstallerInformation = ViewBindings.findChildViewById(rootView, id);
      if (clInstallerInformation == null) {
        break missingId;
      }

      id = R.id.iv_installer_tip;
      AppCompatImageView ivInstallerTip = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallerTip == null) {
        break missingId;
      }

      id = R.id.tv_installer_code;
      AppCompatTextView tvInstallerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallerCode == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Argument order mirrors the constructor parameters one for one. The cast to
      // ConstraintLayout can only fail here, after all lookups.
      return new PlantLayoutRegisterPlantOptionalFillingBinding((ConstraintLayout) rootView, tvTip1, clPlantPower, ivPlantPower, etPower, clPlantGridNetType, tvGridNetType, ivGridNetType, clPlantPayMode, tvPayMode, tvClassification, clPvInstall, tvPvInstall, clModuleNumber, etModuleNumber, clPvPanelAzimuth, etPvPanelAzimuth, ivPvPanelAzimuth, clPvPanelAngle, etPvPanelAngle, ivPvPanelAngle, clInstallerInformation, ivInstallerTip, tvInstallerCode, tvCompanyName, tvEmail);
    }
    // For example, with et_pv_panel_angle absent, the message is "Missing required view with ID: "
    // followed by a resource name ending in id/et_pv_panel_angle. The views after it are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
