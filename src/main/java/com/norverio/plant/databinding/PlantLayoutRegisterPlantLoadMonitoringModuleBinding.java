/*
 * Binds plant_layout_register_plant_load_monitoring_module, whose root is a ConstraintLayout
 * rather than a LinearLayout. bind resolves six required views by id: the layout_bg
 * ConstraintLayout, a SwitchCompat, a status text view, a ConstraintLayout Group, an edit text and
 * an image view. It then passes them to the private constructor. The inflate overloads inflate the
 * layout and route its root through bind, so both creation paths check the same ids.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_register_plant_load_monitoring_module.
 */
public final class PlantLayoutRegisterPlantLoadMonitoringModuleBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout here, and getRoot returns that type. bind casts the given root to
   * it, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final SwitchCompat switchModuleFun;

  @NonNull
  public final AppCompatTextView tvModuleFunStatus;

  /**
   * A ConstraintLayout Group is itself a view in the hierarchy, so it is found by id like the
   * others and is required. Removing it from the layout makes bind throw. It is the helper that
   * sets visibility for the views it references.
   */
  @NonNull
  public final Group groupLoadMonitoringModuleSn;

  @NonNull
  public final AppCompatEditText etModuleSn;

  @NonNull
  public final AppCompatImageView ivScan;

  /**
   * Several parameters have distinct types here, but layoutBg shares its type with rootView. The
   * order in bind's call must keep the root first.
   */
  private PlantLayoutRegisterPlantLoadMonitoringModuleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutBg, @NonNull SwitchCompat switchModuleFun, @NonNull AppCompatTextView tvModuleFunStatus, @NonNull Group groupLoadMonitoringModuleSn, @NonNull AppCompatEditText etModuleSn, @NonNull AppCompatImageView ivScan) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.switchModuleFun = switchModuleFun;
    this.tvModuleFunStatus = tvModuleFunStatus;
    this.groupLoadMonitoringModuleSn = groupLoadMonitoringModuleSn;
    this.etModuleSn = etModuleSn;
    this.ivScan = ivScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutRegisterPlantLoadMonitoringModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root gets layout parameters from parent but is added to it only through the explicit
   * addView when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static PlantLayoutRegisterPlantLoadMonitoringModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_layout_register_plant_load_monitoring_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutRegisterPlantLoadMonitoringModuleBinding bind(@NonNull View rootView) {
    // Order of lookups: layout_bg, switch_module_fun, tv_module_fun_status,
    // group_load_monitoring_module_sn, et_module_sn, iv_scan. For example, if the Group is absent,
    // the first three succeed, id is R.id.group_load_monitoring_module_sn at the break, and
    // et_module_sn and iv_scan are not looked up.
    int id;
    missingId: {
      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.switch_module_fun;
      SwitchCompat switchModuleFun = ViewBindings.findChildViewById(rootView, id);
      if (switchModuleFun == null) {
        break missingId;
      }

      id = R.id.tv_module_fun_status;
      AppCompatTextView tvModuleFunStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleFunStatus == null) {
        break missingId;
      }

      id = R.id.group_load_monitoring_module_sn;
      Group groupLoadMonitoringModuleSn = ViewBindings.findChildViewById(rootView, id);
      if (groupLoadMonitoringModuleSn == null) {
        break missingId;
      }

      id = R.id.et_module_sn;
      AppCompatEditText etModuleSn = ViewBindings.findChildViewById(rootView, id);
      if (etModuleSn == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six views are found.
      return new PlantLayoutRegisterPlantLoadMonitoringModuleBinding((ConstraintLayout) rootView, layoutBg, switchModuleFun, tvModuleFunStatus, groupLoadMonitoringModuleSn, etModuleSn, ivScan);
    }
    // Only reached through a break. The message carries the resource name of the id that failed,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
