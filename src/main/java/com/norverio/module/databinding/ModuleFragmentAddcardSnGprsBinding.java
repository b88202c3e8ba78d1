/*
 * Gives typed access to the eight child views of the module_fragment_addcard_sn_gprs layout,
 * rooted at a LinearLayout: two text inputs, two image views, three text views and a button.
 * Inflation builds the tree and hands its root to bind. bind finds each child by ID in a fixed
 * order and passes them all to the private constructor. The first absent child stops bind with an
 * exception naming it, so a returned instance has every field set.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleFragmentAddcardSnGprsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout only after all eight lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to a TextView variable, so a view with this ID of an unrelated
   * type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView addcardCenterLine;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etGprsCode;

  @NonNull
  public final EditText etSnCode;

  @NonNull
  public final ImageView imgCodeScanGprs;

  @NonNull
  public final ImageView imgCodeScanSn;

  @NonNull
  public final TextView tvAddcardDeviceSn;

  @NonNull
  public final TextView tvAddcardGprs;

  private ModuleFragmentAddcardSnGprsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addcardCenterLine, @NonNull Button btnNextStep,
      @NonNull EditText etGprsCode, @NonNull EditText etSnCode,
      @NonNull ImageView imgCodeScanGprs, @NonNull ImageView imgCodeScanSn,
      @NonNull TextView tvAddcardDeviceSn, @NonNull TextView tvAddcardGprs) {
    this.rootView = rootView;
    this.addcardCenterLine = addcardCenterLine;
    this.btnNextStep = btnNextStep;
    this.etGprsCode = etGprsCode;
    this.etSnCode = etSnCode;
    this.imgCodeScanGprs = imgCodeScanGprs;
    this.imgCodeScanSn = imgCodeScanSn;
    this.tvAddcardDeviceSn = tvAddcardDeviceSn;
    this.tvAddcardGprs = tvAddcardGprs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentAddcardSnGprsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentAddcardSnGprsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lets the inflater build layout parameters, and attaching is done by addView, so
    // with attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.module_fragment_addcard_sn_gprs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentAddcardSnGprsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that failed. Example:
    // if et_sn_code and tv_addcard_gprs are both absent, the block exits at et_sn_code, the
    // remaining four lookups never run, and only et_sn_code is named.
    missingId: {
      id = R.id.addcard_center_line;
      TextView addcardCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (addcardCenterLine == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_gprs_code;
      EditText etGprsCode = ViewBindings.findChildViewById(rootView, id);
      if (etGprsCode == null) {
        break missingId;
      }

      id = R.id.et_sn_code;
      EditText etSnCode = ViewBindings.findChildViewById(rootView, id);
      if (etSnCode == null) {
        break missingId;
      }

      id = R.id.img_code_scan_gprs;
      ImageView imgCodeScanGprs = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeScanGprs == null) {
        break missingId;
      }

      id = R.id.img_code_scan_sn;
      ImageView imgCodeScanSn = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeScanSn == null) {
        break missingId;
      }

      id = R.id.tv_addcard_device_sn;
      TextView tvAddcardDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddcardDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_addcard_gprs;
      TextView tvAddcardGprs = ViewBindings.findChildViewById(rootView, id);
      if (tvAddcardGprs == null) {
        break missingId;
      }

      return new ModuleFragmentAddcardSnGprsBinding((LinearLayout) rootView, addcardCenterLine,
          btnNextStep, etGprsCode, etSnCode, imgCodeScanGprs, imgCodeScanSn, tvAddcardDeviceSn,
          tvAddcardGprs);
    }
    // Reached only by a break. getResourceName gives the package:type/entry name of the failing ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
