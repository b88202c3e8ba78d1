/*
 * Exposes the twelve required views of the module_item_network_card layout, an image, three
 * LinearLayouts and eight text views, under a LinearLayout root. Either inflate method produces
 * the row and then calls bind, which resolves the ids one by one and builds the binding only after
 * all twelve succeed. A failure at any step throws a NullPointerException naming the view, so a
 * caller never receives a partly filled binding. The fields are final and set once in the private
 * constructor, so the binding always points at the views found during bind.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleItemNetworkCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDataPackage;

  @NonNull
  public final TextView tvDateDue;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvGprsNumber;

  @NonNull
  public final TextView tvModuleSnTitle;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvRemainingDays;

  /**
   * Constructor parameters follow field order, which is also the order bind looks the views up.
   */
  private ModuleItemNetworkCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llContent, @NonNull LinearLayout llRight,
      @NonNull TextView tvCardNumber, @NonNull TextView tvDataPackage, @NonNull TextView tvDateDue,
      @NonNull TextView tvDeviceSn, @NonNull TextView tvGprsNumber,
      @NonNull TextView tvModuleSnTitle, @NonNull TextView tvPlantName,
      @NonNull TextView tvRemainingDays) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llCheck = llCheck;
    this.llContent = llContent;
    this.llRight = llRight;
    this.tvCardNumber = tvCardNumber;
    this.tvDataPackage = tvDataPackage;
    this.tvDateDue = tvDateDue;
    this.tvDeviceSn = tvDeviceSn;
    this.tvGprsNumber = tvGprsNumber;
    this.tvModuleSnTitle = tvModuleSnTitle;
    this.tvPlantName = tvPlantName;
    this.tvRemainingDays = tvRemainingDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemNetworkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no LayoutParams from a container are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemNetworkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView below is the only place it
    // joins parent.
    View root = inflater.inflate(R.layout.module_item_network_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemNetworkCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups run from iv_check to tv_remaining_days; for example, if only tv_device_sn is
    // missing, the first seven succeed, the eighth breaks out, and the last four are skipped.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_data_package;
      TextView tvDataPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPackage == null) {
        break missingId;
      }

      id = R.id.tv_date_due;
      TextView tvDateDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDue == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_gprs_number;
      TextView tvGprsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGprsNumber == null) {
        break missingId;
      }

      id = R.id.tv_module_sn_title;
      TextView tvModuleSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_days;
      TextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      // All twelve views resolved; the root cast fails with ClassCastException unless the layout
      // root is a LinearLayout.
      return new ModuleItemNetworkCardBinding((LinearLayout) rootView, ivCheck, llCheck, llContent,
          llRight, tvCardNumber, tvDataPackage, tvDateDue, tvDeviceSn, tvGprsNumber,
          tvModuleSnTitle, tvPlantName, tvRemainingDays);
    }
    // In the tv_device_sn example, id is R.id.tv_device_sn, so the message ends with
    // id/tv_device_sn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
