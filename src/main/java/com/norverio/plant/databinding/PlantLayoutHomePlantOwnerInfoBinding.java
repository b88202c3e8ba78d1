/*
 * Binds the owner info layout, a LinearLayout root with one text view and three included rows.
 * Each row is wrapped in a common-module binding of a different kind. bind checks tv_edit first,
 * then finds each included row's root view and binds it right away. It constructs this object only
 * when every step succeeds, and callers reach the rows' inner views through the nested binding
 * fields.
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

import com.norverio.common.databinding.CommonLayoutItemTextCopyBinding;
import com.norverio.common.databinding.CommonLayoutItemTextDisplayBinding;
import com.norverio.common.databinding.CommonLayoutItemTextPhoneBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_home_plant_owner_info.
 */
public final class PlantLayoutHomePlantOwnerInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final CommonLayoutItemTextDisplayBinding layoutOwnerName;

  /**
   * The phone row has its own binding type, distinct from the types used for the name and email
   * rows.
   */
  @NonNull
  public final CommonLayoutItemTextPhoneBinding layoutOwnerPhone;

  @NonNull
  public final CommonLayoutItemTextCopyBinding layoutOwnerEmail;

  private PlantLayoutHomePlantOwnerInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvEdit, @NonNull CommonLayoutItemTextDisplayBinding layoutOwnerName, @NonNull CommonLayoutItemTextPhoneBinding layoutOwnerPhone, @NonNull CommonLayoutItemTextCopyBinding layoutOwnerEmail) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
    this.layoutOwnerName = layoutOwnerName;
    this.layoutOwnerPhone = layoutOwnerPhone;
    this.layoutOwnerEmail = layoutOwnerEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutHomePlantOwnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutHomePlantOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so that the layout root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.plant_layout_home_plant_owner_info, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutHomePlantOwnerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.layout_owner_name;
      // Only presence is checked here; the nested bind that follows resolves the row's own
      // children.
      View layoutOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwnerName == null) {
        break missingId;
      }
      CommonLayoutItemTextDisplayBinding binding_layoutOwnerName = CommonLayoutItemTextDisplayBinding.bind(layoutOwnerName);

      id = R.id.layout_owner_phone;
      View layoutOwnerPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwnerPhone == null) {
        break missingId;
      }
      // Bound before layout_owner_email is looked up, so any exception from this nested bind ends
      // the method first.
      CommonLayoutItemTextPhoneBinding binding_layoutOwnerPhone = CommonLayoutItemTextPhoneBinding.bind(layoutOwnerPhone);

      id = R.id.layout_owner_email;
      View layoutOwnerEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwnerEmail == null) {
        break missingId;
      }
      CommonLayoutItemTextCopyBinding binding_layoutOwnerEmail = CommonLayoutItemTextCopyBinding.bind(layoutOwnerEmail);

      // Requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new PlantLayoutHomePlantOwnerInfoBinding((LinearLayout) rootView, tvEdit, binding_layoutOwnerName, binding_layoutOwnerPhone, binding_layoutOwnerEmail);
    }
    // id holds the first missing ID among tv_edit and the three row roots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
