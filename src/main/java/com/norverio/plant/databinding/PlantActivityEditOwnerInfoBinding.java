/*
 * Binds the owner-info editing layout: a title bar binding, three AppCompatEditText fields and an
 * AppCompatTextView, all reached through typed final fields. inflate creates the view tree from
 * the layout and hands it to bind. bind looks each child up by id in declaration order and throws
 * as soon as one is missing, so a returned instance never has an empty field.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_edit_owner_info.
 */
public final class PlantActivityEditOwnerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * etOwnerName, etOwnerEmail and etOwnerPhone get their type from the typed locals in bind; a
   * view of any other class under the same id makes that assignment throw ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etOwnerName;

  @NonNull
  public final AppCompatEditText etOwnerEmail;

  @NonNull
  public final AppCompatEditText etOwnerPhone;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private PlantActivityEditOwnerInfoBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatEditText etOwnerName, @NonNull AppCompatEditText etOwnerEmail, @NonNull AppCompatEditText etOwnerPhone, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.etOwnerName = etOwnerName;
    this.etOwnerEmail = etOwnerEmail;
    this.etOwnerPhone = etOwnerPhone;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityEditOwnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityEditOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, if any, only supplies layout params; the explicit
    // addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_edit_owner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityEditOwnerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break on any missing view skips the constructor call and falls through to
    // the throw below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.et_owner_name;
      AppCompatEditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.et_owner_email;
      AppCompatEditText etOwnerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerEmail == null) {
        break missingId;
      }

      id = R.id.et_owner_phone;
      AppCompatEditText etOwnerPhone = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerPhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all five ids resolved; the root cast throws if the layout's top view is
      // not a LinearLayout.
      return new PlantActivityEditOwnerInfoBinding((LinearLayout) rootView, binding_layoutTitle, etOwnerName, etOwnerEmail, etOwnerPhone, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw int; e.g. a missing tv_save yields a name
    // ending in id/tv_save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
