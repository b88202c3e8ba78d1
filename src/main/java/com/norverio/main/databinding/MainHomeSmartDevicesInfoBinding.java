/*
 * Wraps the smart devices info layout: a LinearLayout root holding two ConstraintLayout sections,
 * each with a next-arrow image and a title text. inflate creates the tree and hands it to bind,
 * which fills every field or throws. The exception is a NullPointerException naming the first
 * absent child, so callers never see a partly bound instance.
 */
package com.norverio.main.databinding;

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

import com.norverio.main.R;

public final class MainHomeSmartDevicesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSmartDevices;

  @NonNull
  public final ConstraintLayout clSmartScenarios;

  @NonNull
  public final AppCompatImageView ivDeviceNext;

  @NonNull
  public final AppCompatImageView ivScenariosNext;

  @NonNull
  public final AppCompatTextView tvDeviceTitle;

  @NonNull
  public final AppCompatTextView tvScenariosTitle;

  private MainHomeSmartDevicesInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSmartDevices, @NonNull ConstraintLayout clSmartScenarios,
      @NonNull AppCompatImageView ivDeviceNext, @NonNull AppCompatImageView ivScenariosNext,
      @NonNull AppCompatTextView tvDeviceTitle, @NonNull AppCompatTextView tvScenariosTitle) {
    this.rootView = rootView;
    this.clSmartDevices = clSmartDevices;
    this.clSmartScenarios = clSmartScenarios;
    this.ivDeviceNext = ivDeviceNext;
    this.ivScenariosNext = ivScenariosNext;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvScenariosTitle = tvScenariosTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeSmartDevicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeSmartDevicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach. addView does the attaching when requested,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.main_home_smart_devices_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeSmartDevicesInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Six lookups run in order, both sections first, then the arrows, then the titles. For
      // example, with both arrows absent, only iv_device_next is reported.
      id = R.id.cl_smart_devices;
      ConstraintLayout clSmartDevices = ViewBindings.findChildViewById(rootView, id);
      if (clSmartDevices == null) {
        break missingId;
      }

      id = R.id.cl_smart_scenarios;
      ConstraintLayout clSmartScenarios = ViewBindings.findChildViewById(rootView, id);
      if (clSmartScenarios == null) {
        break missingId;
      }

      id = R.id.iv_device_next;
      AppCompatImageView ivDeviceNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNext == null) {
        break missingId;
      }

      id = R.id.iv_scenarios_next;
      AppCompatImageView ivScenariosNext = ViewBindings.findChildViewById(rootView, id);
      if (ivScenariosNext == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      AppCompatTextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_scenarios_title;
      AppCompatTextView tvScenariosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScenariosTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found. A wrong root type
      // therefore surfaces last, as a ClassCastException.
      return new MainHomeSmartDevicesInfoBinding((LinearLayout) rootView, clSmartDevices,
          clSmartScenarios, ivDeviceNext, ivScenariosNext, tvDeviceTitle, tvScenariosTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
