/*
 * Wraps an inflated address-registration layout and exposes its widgets as final fields, so
 * callers avoid repeated id lookups. The inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required child by id in a fixed order and only then calls the
 * private constructor. The child with id layout_aus is wrapped in its own
 * PlantLayoutRegisterPlantAusBinding. If any lookup fails, no binding is returned and a
 * NullPointerException names the first id that could not be found.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

// View-binding class for plant_layout_register_plant_address.xml.
public final class PlantLayoutRegisterPlantAddressBinding implements ViewBinding {
  /**
   * The inflated layout's root. It is cast to ConstraintLayout in bind, so a root of another type
   * fails there with a ClassCastException before any object is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPlantAddress;

  /**
   * Group is a ConstraintLayout helper. Changing its visibility changes the visibility of the
   * views it references, so these four fields let callers show or hide whole sets of rows at once.
   */
  @NonNull
  public final Group groupAddressCity;

  @NonNull
  public final Group groupAddressCn;

  @NonNull
  public final Group groupAddressEn;

  @NonNull
  public final Group groupDetailAddress;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivCity;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivTimezone;

  /**
   * Holds a nested binding rather than a view. Its root is the child with id layout_aus, and its
   * own fields reach the widgets inside that child.
   */
  @NonNull
  public final PlantLayoutRegisterPlantAusBinding layoutAus;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPlantAddressTip;

  @NonNull
  public final AppCompatTextView tvPlantCityTip;

  @NonNull
  public final AppCompatTextView tvPlantCountryTip;

  @NonNull
  public final AppCompatTextView tvPlantLocationTip;

  @NonNull
  public final AppCompatTextView tvPlantTimezoneTip;

  @NonNull
  public final AppCompatTextView tvTimezone;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  @NonNull
  public final AppCompatTextView tvTip3;

  @NonNull
  public final AppCompatTextView tvTip4;

  @NonNull
  public final AppCompatTextView tvTipCity;

  /**
   * Private, so instances come only from bind, and every field is then non-null. The parameter
   * order must match the argument order in the constructor call inside bind, because many
   * parameters share a type and a swap would still compile.
   */
  private PlantLayoutRegisterPlantAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPlantAddress, @NonNull Group groupAddressCity,
      @NonNull Group groupAddressCn, @NonNull Group groupAddressEn,
      @NonNull Group groupDetailAddress, @NonNull AppCompatImageView ivAddress,
      @NonNull AppCompatImageView ivCity, @NonNull AppCompatImageView ivCountry,
      @NonNull AppCompatImageView ivLocation, @NonNull AppCompatImageView ivTimezone,
      @NonNull PlantLayoutRegisterPlantAusBinding layoutAus, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvCountry, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvPlantAddressTip, @NonNull AppCompatTextView tvPlantCityTip,
      @NonNull AppCompatTextView tvPlantCountryTip, @NonNull AppCompatTextView tvPlantLocationTip,
      @NonNull AppCompatTextView tvPlantTimezoneTip, @NonNull AppCompatTextView tvTimezone,
      @NonNull AppCompatTextView tvTip1, @NonNull AppCompatTextView tvTip2,
      @NonNull AppCompatTextView tvTip3, @NonNull AppCompatTextView tvTip4,
      @NonNull AppCompatTextView tvTipCity) {
    this.rootView = rootView;
    this.etPlantAddress = etPlantAddress;
    this.groupAddressCity = groupAddressCity;
    this.groupAddressCn = groupAddressCn;
    this.groupAddressEn = groupAddressEn;
    this.groupDetailAddress = groupDetailAddress;
    this.ivAddress = ivAddress;
    this.ivCity = ivCity;
    this.ivCountry = ivCountry;
    this.ivLocation = ivLocation;
    this.ivTimezone = ivTimezone;
    this.layoutAus = layoutAus;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvLocation = tvLocation;
    this.tvPlantAddressTip = tvPlantAddressTip;
    this.tvPlantCityTip = tvPlantCityTip;
    this.tvPlantCountryTip = tvPlantCountryTip;
    this.tvPlantLocationTip = tvPlantLocationTip;
    this.tvPlantTimezoneTip = tvPlantTimezoneTip;
    this.tvTimezone = tvTimezone;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvTipCity = tvTipCity;
  }

  /**
   * Returns the view passed to bind, which is the view callers add to a hierarchy or hand to an
   * activity or fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then ignores the root element's layout attributes
   * until the view is added somewhere.
   */
  @NonNull
  public static PlantLayoutRegisterPlantAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutRegisterPlantAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root instead of the parent. The
    // parent still supplies layout params, and bind needs that root.
    View root = inflater.inflate(R.layout.plant_layout_register_plant_address, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    // Adding the view before bind means the view is attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout, for example one obtained from an include or
   * from a fragment's view. The lookups happen once here, so callers pay nothing per access later.
   */
  @NonNull
  public static PlantLayoutRegisterPlantAddressBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported after the block.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed. Only
    // a full pass reaches the return inside the block, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.et_plant_address;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. The result is cast to the declared type through its generic return.
      AppCompatEditText etPlantAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPlantAddress == null) {
        break missingId;
      }

      id = R.id.group_address_city;
      Group groupAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (groupAddressCity == null) {
        break missingId;
      }

      id = R.id.group_address_cn;
      Group groupAddressCn = ViewBindings.findChildViewById(rootView, id);
      if (groupAddressCn == null) {
        break missingId;
      }

      id = R.id.group_address_en;
      Group groupAddressEn = ViewBindings.findChildViewById(rootView, id);
      if (groupAddressEn == null) {
        break missingId;
      }

      id = R.id.group_detail_address;
      Group groupDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailAddress == null) {
        break missingId;
      }

      id = R.id.iv_address;
      AppCompatImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_city;
      AppCompatImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_country;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_timezone;
      AppCompatImageView ivTimezone = ViewBindings.findChildViewById(rootView, id);
      if (ivTimezone == null) {
        break missingId;
      }

      id = R.id.layout_aus;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View layoutAus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAus == null) {
        break missingId;
      }
      // The nested bind checks its own children. If one of them is missing, it throws with that
      // child's id rather than layout_aus, and the lookups from tv_city onward never run.
      PlantLayoutRegisterPlantAusBinding binding_layoutAus = PlantLayoutRegisterPlantAusBinding.bind(layoutAus);

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_plant_address_tip;
      AppCompatTextView tvPlantAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_plant_city_tip;
      AppCompatTextView tvPlantCityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantCityTip == null) {
        break missingId;
      }

      id = R.id.tv_plant_country_tip;
      AppCompatTextView tvPlantCountryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantCountryTip == null) {
        break missingId;
      }

      id = R.id.tv_plant_location_tip;
      AppCompatTextView tvPlantLocationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantLocationTip == null) {
        break missingId;
      }

      id = R.id.tv_plant_timezone_tip;
      AppCompatTextView tvPlantTimezoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantTimezoneTip == null) {
        break missingId;
      }

      id = R.id.tv_timezone;
      AppCompatTextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip_4;
      AppCompatTextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      // The last lookup. For example, with tv_tip_2 and tv_tip_city both absent, only tv_tip_2 is
      // reported because it is checked first.
      id = R.id.tv_tip_city;
      AppCompatTextView tvTipCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCity == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The root cast here is the only type check on
      // rootView itself.
      return new PlantLayoutRegisterPlantAddressBinding((ConstraintLayout) rootView, etPlantAddress,
          groupAddressCity, groupAddressCn, groupAddressEn, groupDetailAddress, ivAddress, ivCity,
          ivCountry, ivLocation, ivTimezone, binding_layoutAus, tvCity, tvCountry, tvLocation,
          tvPlantAddressTip, tvPlantCityTip, tvPlantCountryTip, tvPlantLocationTip,
          tvPlantTimezoneTip, tvTimezone, tvTip1, tvTip2, tvTip3, tvTip4, tvTipCity);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
