/*
 * Binds the six text views of the module base info layout to typed fields. One of the inflate
 * methods builds R.layout.view_blufi_module_base_info_lib and passes the root to bind, or a caller
 * passes an existing tree to bind directly. bind finds every view by id and then calls the private
 * constructor. If any view is missing it throws, so every field of a returned binding is non-null.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_blufi_module_base_info_lib.
 */
public final class ViewBlufiModuleBaseInfoLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFirmwareVersion;

  /**
   * Declared as TextView while the other five fields are AppCompatTextView. The view under
   * tv_hardware_version must be a TextView or a subclass, or bind fails when it assigns the
   * result.
   */
  @NonNull
  public final TextView tvHardwareVersion;

  @NonNull
  public final AppCompatTextView tvModuleModel;

  @NonNull
  public final AppCompatTextView tvModuleSerialNumber;

  @NonNull
  public final AppCompatTextView tvProductCode;

  @NonNull
  public final AppCompatTextView tvWorkMode;

  /**
   * Only bind calls this, after all six lookups have returned views.
   */
  private ViewBlufiModuleBaseInfoLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFirmwareVersion, @NonNull TextView tvHardwareVersion,
      @NonNull AppCompatTextView tvModuleModel, @NonNull AppCompatTextView tvModuleSerialNumber,
      @NonNull AppCompatTextView tvProductCode, @NonNull AppCompatTextView tvWorkMode) {
    this.rootView = rootView;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvHardwareVersion = tvHardwareVersion;
    this.tvModuleModel = tvModuleModel;
    this.tvModuleSerialNumber = tvModuleSerialNumber;
    this.tvProductCode = tvProductCode;
    this.tvWorkMode = tvWorkMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the root captured in bind; repeated calls return the same object.
    return rootView;
  }

  @NonNull
  public static ViewBlufiModuleBaseInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlufiModuleBaseInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by the next step. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_blufi_module_base_info_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout with all six ids beneath it, whether or not it
   * came from the inflate methods.
   */
  @NonNull
  public static ViewBlufiModuleBaseInfoLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first missing id, which is the one reported; if tv_module_model and
      // tv_work_mode were both absent, only tv_module_model is named.
      id = R.id.tv_firmware_version;
      AppCompatTextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_hardware_version;
      TextView tvHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_module_model;
      AppCompatTextView tvModuleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleModel == null) {
        break missingId;
      }

      id = R.id.tv_module_serial_number;
      AppCompatTextView tvModuleSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_code;
      AppCompatTextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_work_mode;
      AppCompatTextView tvWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkMode == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a root of another
      // class raises a ClassCastException.
      return new ViewBlufiModuleBaseInfoLibBinding((LinearLayout) rootView, tvFirmwareVersion,
          tvHardwareVersion, tvModuleModel, tvModuleSerialNumber, tvProductCode, tvWorkMode);
    }
    // Resolves the failed id to a name such as com.norverio.connection:id/tv_product_code for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
