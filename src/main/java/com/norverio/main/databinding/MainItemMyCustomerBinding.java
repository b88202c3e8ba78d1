/*
 * Binds the main_item_my_customer layout, whose root is a CardView, to typed fields: one image
 * view and six text views. Both inflate overloads end in bind, and bind may also be called on a
 * root inflated elsewhere. bind looks up all seven children in a fixed order and returns only if
 * each was found; otherwise it throws NullPointerException naming the first missing id. The root
 * is kept privately and reached through getRoot(), and no child field refers to it.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainItemMyCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvAgentCreatePlant;

  @NonNull
  public final AppCompatTextView tvContactInfo;

  @NonNull
  public final AppCompatTextView tvCreateDate;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvName;

  private MainItemMyCustomerBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvAgentCreatePlant,
      @NonNull AppCompatTextView tvContactInfo, @NonNull AppCompatTextView tvCreateDate,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAgentCreatePlant = tvAgentCreatePlant;
    this.tvContactInfo = tvContactInfo;
    this.tvCreateDate = tvCreateDate;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemMyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemMyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned View is this layout's CardView root; a
    // requested attach is done next with addView.
    View root = inflater.inflate(R.layout.main_item_my_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemMyCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups happen in field order; a null result breaks out of the block with id naming the view
    // that was not found.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_agent_create_plant;
      AppCompatTextView tvAgentCreatePlant = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentCreatePlant == null) {
        break missingId;
      }

      id = R.id.tv_contact_info;
      AppCompatTextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      AppCompatTextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      // Example: with tv_delete absent, ivIcon through tvCreateDate are found and dropped, id
      // stays R.id.tv_delete, and tv_edit and tv_name are never searched.
      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new MainItemMyCustomerBinding((CardView) rootView, ivIcon, tvAgentCreatePlant,
          tvContactInfo, tvCreateDate, tvDelete, tvEdit, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
