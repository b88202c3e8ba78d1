/*
 * Gives typed access to the load-monitoring guide layout: a title bar, an input for a module
 * serial, a scan icon and a confirm text. bind looks up the four required children in order and
 * throws with the resource name of the first one missing. Otherwise it returns an instance whose
 * fields are all non-null. Both inflate overloads feed their inflated root into bind.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_load_monitoring_guide.
 */
public final class PlantActivityLoadMonitoringGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included title bar, made from the view under layout_title.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatEditText etModuleSn;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private PlantActivityLoadMonitoringGuideBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatEditText etModuleSn, @NonNull AppCompatImageView ivScan, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.etModuleSn = etModuleSn;
    this.ivScan = ivScan;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityLoadMonitoringGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityLoadMonitoringGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root. attachToParent is honoured by
    // addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_load_monitoring_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityLoadMonitoringGuideBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here, skipping the constructor, with id left on the missing
    // view.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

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

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PlantActivityLoadMonitoringGuideBinding((LinearLayout) rootView, binding_layoutTitle, etModuleSn, ivScan, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with iv_scan absent, id holds R.id.iv_scan and the message ends in id/iv_scan;
    // tv_confirm is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
