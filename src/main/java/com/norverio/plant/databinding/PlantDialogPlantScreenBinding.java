/*
 * Wraps the inflated dialog layout plant_dialog_plant_screen so callers reach its 35 child views
 * through typed final fields instead of repeated findViewById calls. Control runs from inflate to
 * bind to the private constructor. inflate builds the view tree from
 * R.layout.plant_dialog_plant_screen. bind looks up every required child by ID in a fixed order
 * and either returns a fully populated instance or throws. The constructor only stores the
 * references, so no instance exists with a null field and callers can use any field without
 * checking. The class holds view references only; listeners, text and state are set by whoever
 * owns the binding.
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

import com.norverio.plant.R;

/**
 * Holds the views of plant_dialog_plant_screen.
 */
public final class PlantDialogPlantScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the passed view to that
   * type. It is private and reached only through getRoot, which is the view a caller hands to a
   * dialog or adds to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvDisplayAll through tvDisplayCustom are five independent text views, each bound by its own
   * ID. This class attaches no behaviour to them, so any choice among them is handled by the code
   * that owns the binding.
   */
  @NonNull
  public final AppCompatTextView tvDisplayAll;

  @NonNull
  public final AppCompatTextView tvDisplayMy;

  @NonNull
  public final AppCompatTextView tvDisplayOthers;

  @NonNull
  public final AppCompatTextView tvDisplayVisitor;

  @NonNull
  public final AppCompatTextView tvDisplayCustom;

  @NonNull
  public final AppCompatTextView tvPlantTypeGrid;

  @NonNull
  public final AppCompatTextView tvPlantTypeStorage;

  @NonNull
  public final AppCompatTextView tvPlantTypeAcCoupling;

  @NonNull
  public final AppCompatTextView tvPartiallyOffline;

  @NonNull
  public final AppCompatTextView tvAiOpen;

  @NonNull
  public final AppCompatTextView tvCharging;

  @NonNull
  public final AppCompatTextView tvDieselEngine;

  @NonNull
  public final AppCompatTextView tvHaveLoadModule;

  @NonNull
  public final AppCompatTextView tvNoHaveLoadModule;

  /**
   * etPowerFrom and etPowerTo are AppCompatEditText, so unlike the surrounding text views they
   * accept typed input. Reading, parsing and comparing their contents is left to the caller.
   */
  @NonNull
  public final AppCompatEditText etPowerFrom;

  @NonNull
  public final AppCompatEditText etPowerTo;

  /**
   * layoutOptional is a LinearLayout container, not a text view. Every other field is bound by its
   * own ID, and the lookup searches all descendants of the root, so views nested in this container
   * still get direct fields.
   */
  @NonNull
  public final LinearLayout layoutOptional;

  @NonNull
  public final AppCompatTextView tvCountryTip;

  /**
   * tvCountry and tvCity are plain text views, not editable fields. etAddress, which follows them,
   * is the only editable field in this address group.
   */
  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvCityTip;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatEditText etAddress;

  /**
   * The numbered groups tvGridNetType1 to 3, tvPlantPayMode1 to 4 and tvUseType1 to 4 are separate
   * fields, one per ID, not a list or array. Code that treats a group as a set must touch each
   * field by name. Adding an option to the layout needs a new field, a new constructor parameter
   * and a new lookup in bind.
   */
  @NonNull
  public final AppCompatTextView tvGridNetType1;

  @NonNull
  public final AppCompatTextView tvGridNetType2;

  @NonNull
  public final AppCompatTextView tvGridNetType3;

  @NonNull
  public final AppCompatTextView tvPlantPayMode1;

  @NonNull
  public final AppCompatTextView tvPlantPayMode2;

  @NonNull
  public final AppCompatTextView tvPlantPayMode3;

  @NonNull
  public final AppCompatTextView tvPlantPayMode4;

  @NonNull
  public final AppCompatTextView tvUseType1;

  @NonNull
  public final AppCompatTextView tvUseType2;

  @NonNull
  public final AppCompatTextView tvUseType3;

  @NonNull
  public final AppCompatTextView tvUseType4;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null.
   * Parameters arrive in the same order bind looks the views up, and each is stored without
   * further checks because bind has already done them.
   */
  private PlantDialogPlantScreenBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDisplayAll, @NonNull AppCompatTextView tvDisplayMy, @NonNull AppCompatTextView tvDisplayOthers, @NonNull AppCompatTextView tvDisplayVisitor, @NonNull AppCompatTextView tvDisplayCustom, @NonNull AppCompatTextView tvPlantTypeGrid, @NonNull AppCompatTextView tvPlantTypeStorage, @NonNull AppCompatTextView tvPlantTypeAcCoupling, @NonNull AppCompatTextView tvPartiallyOffline, @NonNull AppCompatTextView tvAiOpen, @NonNull AppCompatTextView tvCharging, @NonNull AppCompatTextView tvDieselEngine, @NonNull AppCompatTextView tvHaveLoadModule, @NonNull AppCompatTextView tvNoHaveLoadModule, @NonNull AppCompatEditText etPowerFrom, @NonNull AppCompatEditText etPowerTo, @NonNull LinearLayout layoutOptional, @NonNull AppCompatTextView tvCountryTip, @NonNull AppCompatTextView tvCountry, @NonNull AppCompatTextView tvCityTip, @NonNull AppCompatTextView tvCity, @NonNull AppCompatEditText etAddress, @NonNull AppCompatTextView tvGridNetType1, @NonNull AppCompatTextView tvGridNetType2, @NonNull AppCompatTextView tvGridNetType3, @NonNull AppCompatTextView tvPlantPayMode1, @NonNull AppCompatTextView tvPlantPayMode2, @NonNull AppCompatTextView tvPlantPayMode3, @NonNull AppCompatTextView tvPlantPayMode4, @NonNull AppCompatTextView tvUseType1, @NonNull AppCompatTextView tvUseType2, @NonNull AppCompatTextView tvUseType3, @NonNull AppCompatTextView tvUseType4, @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.tvDisplayAll = tvDisplayAll;
    this.tvDisplayMy = tvDisplayMy;
    this.tvDisplayOthers = tvDisplayOthers;
    this.tvDisplayVisitor = tvDisplayVisitor;
    this.tvDisplayCustom = tvDisplayCustom;
    this.tvPlantTypeGrid = tvPlantTypeGrid;
    this.tvPlantTypeStorage = tvPlantTypeStorage;
    this.tvPlantTypeAcCoupling = tvPlantTypeAcCoupling;
    this.tvPartiallyOffline = tvPartiallyOffline;
    this.tvAiOpen = tvAiOpen;
    this.tvCharging = tvCharging;
    this.tvDieselEngine = tvDieselEngine;
    this.tvHaveLoadModule = tvHaveLoadModule;
    this.tvNoHaveLoadModule = tvNoHaveLoadModule;
    this.etPowerFrom = etPowerFrom;
    this.etPowerTo = etPowerTo;
    this.layoutOptional = layoutOptional;
    this.tvCountryTip = tvCountryTip;
    this.tvCountry = tvCountry;
    this.tvCityTip = tvCityTip;
    this.tvCity = tvCity;
    this.etAddress = etAddress;
    this.tvGridNetType1 = tvGridNetType1;
    this.tvGridNetType2 = tvGridNetType2;
    this.tvGridNetType3 = tvGridNetType3;
    this.tvPlantPayMode1 = tvPlantPayMode1;
    this.tvPlantPayMode2 = tvPlantPayMode2;
    this.tvPlantPayMode3 = tvPlantPayMode3;
    this.tvPlantPayMode4 = tvPlantPayMode4;
    this.tvUseType1 = tvUseType1;
    this.tvUseType2 = tvUseType2;
    this.tvUseType3 = tvUseType3;
    this.tvUseType4 = tvUseType4;
    this.tvReset = tvReset;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Covariant override of ViewBinding.getRoot returning LinearLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent the inflater has nothing to build LayoutParams
   * from, so the root's own layout_ attributes are not applied until the view is added somewhere
   * with params.
   */
  @NonNull
  public static PlantDialogPlantScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is passed to the inflater only so it can create matching LayoutParams for
   * the root. The inflater's attach flag is always false, and attaching is done by hand
   * afterwards. That way bind receives the new root itself rather than the parent, which inflate
   * would return when attaching.
   */
  @NonNull
  public static PlantDialogPlantScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_dialog_plant_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required child is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, such as one inflated elsewhere. Each lookup first writes
   * its ID into id and then searches under rootView. On the first null, break leaves the labelled
   * block with id still holding the ID that failed. Lookups run in field order, so only the first
   * missing view is reported even when several are absent.
   */
  @NonNull
  public static PlantDialogPlantScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value is still readable after a break. The
    // first line inside the block assigns it before any break can happen.
    int id;
    missingId: {
      id = R.id.tv_display_all;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has this ID. Null is the only case that breaks out of the block.
      AppCompatTextView tvDisplayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayAll == null) {
        break missingId;
      }

      id = R.id.tv_display_my;
      AppCompatTextView tvDisplayMy = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayMy == null) {
        break missingId;
      }

      id = R.id.tv_display_others;
      AppCompatTextView tvDisplayOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayOthers == null) {
        break missingId;
      }

      id = R.id.tv_display_visitor;
      AppCompatTextView tvDisplayVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayVisitor == null) {
        break missingId;
      }

      id = R.id.tv_display_custom;
      AppCompatTextView tvDisplayCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayCustom == null) {
        break missingId;
      }

      id = R.id.tv_plant_type_grid;
      AppCompatTextView tvPlantTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantTypeGrid == null) {
        break missingId;
      }

      id = R.id.tv_plant_type_storage;
      AppCompatTextView tvPlantTypeStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantTypeStorage == null) {
        break missingId;
      }

      id = R.id.tv_plant_type_ac_coupling;
      AppCompatTextView tvPlantTypeAcCoupling = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantTypeAcCoupling == null) {
        break missingId;
      }

      id = R.id.tv_partially_offline;
      AppCompatTextView tvPartiallyOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvPartiallyOffline == null) {
        break missingId;
      }

      id = R.id.tv_ai_open;
      AppCompatTextView tvAiOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvAiOpen == null) {
        break missingId;
      }

      id = R.id.tv_charging;
      AppCompatTextView tvCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvCharging == null) {
        break missingId;
      }

      id = R.id.tv_diesel_engine;
      AppCompatTextView tvDieselEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselEngine == null) {
        break missingId;
      }

      id = R.id.tv_have_load_module;
      AppCompatTextView tvHaveLoadModule = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveLoadModule == null) {
        break missingId;
      }

      id = R.id.tv_no_have_load_module;
      AppCompatTextView tvNoHaveLoadModule = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHaveLoadModule == null) {
        break missingId;
      }

      id = R.id.et_power_from;
      AppCompatEditText etPowerFrom = ViewBindings.findChildViewById(rootView, id);
      if (etPowerFrom == null) {
        break missingId;
      }

      id = R.id.et_power_to;
      AppCompatEditText etPowerTo = ViewBindings.findChildViewById(rootView, id);
      if (etPowerTo == null) {
        break missingId;
      }

      id = R.id.layout_optional;
      LinearLayout layoutOptional = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptional == null) {
        break missingId;
      }

      id = R.id.tv_country_tip;
      AppCompatTextView tvCountryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTip == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_city_tip;
      AppCompatTextView tvCityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTip == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.tv_grid_net_type1;
      AppCompatTextView tvGridNetType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGridNetType1 == null) {
        break missingId;
      }

      id = R.id.tv_grid_net_type2;
      AppCompatTextView tvGridNetType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGridNetType2 == null) {
        break missingId;
      }

      id = R.id.tv_grid_net_type3;
      AppCompatTextView tvGridNetType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGridNetType3 == null) {
        break missingId;
      }

      id = R.id.tv_plant_pay_mode1;
      AppCompatTextView tvPlantPayMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantPayMode1 == null) {
        break missingId;
      }

      id = R.id.tv_plant_pay_mode2;
      AppCompatTextView tvPlantPayMode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantPayMode2 == null) {
        break missingId;
      }

      id = R.id.tv_plant_pay_mode3;
      AppCompatTextView tvPlantPayMode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantPayMode3 == null) {
        break missingId;
      }

      id = R.id.tv_plant_pay_mode4;
      AppCompatTextView tvPlantPayMode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantPayMode4 == null) {
        break missingId;
      }

      id = R.id.tv_use_type1;
      AppCompatTextView tvUseType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseType1 == null) {
        break missingId;
      }

      id = R.id.tv_use_type2;
      AppCompatTextView tvUseType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseType2 == null) {
        break missingId;
      }

      id = R.id.tv_use_type3;
      AppCompatTextView tvUseType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseType3 == null) {
        break missingId;
      }

      id = R.id.tv_use_type4;
      AppCompatTextView tvUseType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseType4 == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all 35 lookups succeed. The cast requires the view given to bind to be
      // a LinearLayout; any other root type fails here with ClassCastException, not with the
      // missing-view error.
      return new PlantDialogPlantScreenBinding((LinearLayout) rootView, tvDisplayAll, tvDisplayMy, tvDisplayOthers, tvDisplayVisitor, tvDisplayCustom, tvPlantTypeGrid, tvPlantTypeStorage, tvPlantTypeAcCoupling, tvPartiallyOffline, tvAiOpen, tvCharging, tvDieselEngine, tvHaveLoadModule, tvNoHaveLoadModule, etPowerFrom, etPowerTo, layoutOptional, tvCountryTip, tvCountry, tvCityTip, tvCity, etAddress, tvGridNetType1, tvGridNetType2, tvGridNetType3, tvPlantPayMode1, tvPlantPayMode2, tvPlantPayMode3, tvPlantPayMode4, tvUseType1, tvUseType2, tvUseType3, tvUseType4, tvReset, tvConfirm);
    }
    // Turns the failing ID into its full resource name for the message. For example, if tv_city is
    // absent, lookups 1 to 20 succeed, the 21st sets id to R.id.tv_city and breaks, and the
    // message names a resource of the form package:id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned as null, so callers never hold a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
