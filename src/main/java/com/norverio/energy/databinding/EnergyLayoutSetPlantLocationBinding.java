/*
 * Wraps the views of the energy_layout_set_plant_location layout so callers reach them as typed
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind resolves every
 * required child under the root and builds the object only when all six are present. getRoot then
 * hands back the root LinearLayout for attaching to a screen.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutSetPlantLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final View fragmentTopView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvChangeLocation;

  @NonNull
  public final AppCompatTextView tvLocationTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private EnergyLayoutSetPlantLocationBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull View fragmentTopView,
      @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressTitle,
      @NonNull AppCompatTextView tvChangeLocation,
      @NonNull AppCompatTextView tvLocationTitle) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.fragmentTopView = fragmentTopView;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvChangeLocation = tvChangeLocation;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutSetPlantLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the view detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutSetPlantLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.energy_layout_set_plant_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutSetPlantLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found. For example, if tv_address is absent, the two views before it are
    // found and the error names tv_address.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.fragment_top_view;
      View fragmentTopView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTopView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_location;
      AppCompatTextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      AppCompatTextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new EnergyLayoutSetPlantLocationBinding((LinearLayout) rootView, fragmentContainerView, fragmentTopView, tvAddress, tvAddressTitle, tvChangeLocation, tvLocationTitle);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
