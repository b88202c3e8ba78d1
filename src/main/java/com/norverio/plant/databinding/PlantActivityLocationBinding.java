/*
 * Gives typed access to the location layout: a title bar, inputs for latitude, longitude and
 * address, and a confirm text. bind finds the five required children in declaration order and
 * throws with the resource name of the first missing one. Otherwise it builds the instance through
 * its private constructor, so every field of a returned binding is set. The inflate overloads
 * inflate this layout and pass the root to bind.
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
 * Holds the views of plant_activity_location.
 */
public final class PlantActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included title bar, created from the view under layout_title.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * The coordinates are plain text inputs; this class reads no values from them.
   */
  @NonNull
  public final AppCompatEditText etLatitude;

  @NonNull
  public final AppCompatEditText etLongitude;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private PlantActivityLocationBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatEditText etLatitude, @NonNull AppCompatEditText etLongitude, @NonNull AppCompatEditText etAddress, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.etAddress = etAddress;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. attachToParent is then
    // honoured by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityLocationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.et_latitude;
      AppCompatEditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.et_longitude;
      AppCompatEditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Root must be a LinearLayout, or this cast throws ClassCastException.
      return new PlantActivityLocationBinding((LinearLayout) rootView, binding_layoutTitle, etLatitude, etLongitude, etAddress, tvConfirm);
    }
    // Example: if et_address is absent, latitude and longitude were found, id is R.id.et_address
    // and the message ends in id/et_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
