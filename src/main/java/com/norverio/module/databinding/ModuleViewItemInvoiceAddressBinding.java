/*
 * Binds the module_view_item_invoice_address layout, whose RelativeLayout root contains a
 * SmoothCheckBox, an edit image, two LinearLayouts, a nested RelativeLayout and three text views.
 * Both inflate methods delegate to bind, which finds the eight children in declaration order and
 * builds the instance only when every one exists. A missing child stops the search and raises a
 * NullPointerException naming that child's resource, leaving later ids unchecked.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;
import com.norverio.module.SmoothCheckBox;

public final class ModuleViewItemInvoiceAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the module's own SmoothCheckBox, so the layout element with id cb_adress must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmoothCheckBox cbAdress;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Distinct from rootView even though both are RelativeLayouts: this one is found by the rl_item
   * id below the root.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ModuleViewItemInvoiceAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox cbAdress, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEdit,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cbAdress = cbAdress;
    this.ivEdit = ivEdit;
    this.llContent = llContent;
    this.llEdit = llEdit;
    this.rlItem = rlItem;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleViewItemInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleViewItemInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for LayoutParams here; attaching happens through
    // attachToParent.
    View root = inflater.inflate(R.layout.module_view_item_invoice_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleViewItemInvoiceAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If both ll_edit and tv_phone are missing, the search stops at ll_edit, the fourth lookup,
    // and tv_phone is never tried.
    missingId: {
      id = R.id.cb_adress;
      SmoothCheckBox cbAdress = ViewBindings.findChildViewById(rootView, id);
      if (cbAdress == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast must succeed as a RelativeLayout for the binding to be built.
      return new ModuleViewItemInvoiceAddressBinding((RelativeLayout) rootView, cbAdress, ivEdit,
          llContent, llEdit, rlItem, tvAddress, tvName, tvPhone);
    }
    // Continuing the example above, the message names the ll_edit entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
