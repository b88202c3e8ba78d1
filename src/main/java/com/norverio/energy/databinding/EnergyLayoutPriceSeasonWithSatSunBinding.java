/*
 * Binds a season-price layout with separate Saturday and Sunday inputs: inflate builds the tree,
 * and bind resolves fourteen required children below the ConstraintLayout root and passes them
 * positionally to the private constructor. Three sets of fields follow one pattern, a price edit
 * text with kWh and unit text views, for the base, sat and sun prices. Beside them sit three tip
 * labels and the name and content texts. bind either returns a binding with every field non-null
 * or throws naming the first absent id.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutPriceSeasonWithSatSunBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatEditText etSatPrice;

  @NonNull
  public final AppCompatEditText etSunPrice;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvKwh;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSatKwh;

  @NonNull
  public final AppCompatTextView tvSatTip;

  @NonNull
  public final AppCompatTextView tvSatUnit;

  @NonNull
  public final AppCompatTextView tvSunKwh;

  @NonNull
  public final AppCompatTextView tvSunTip;

  @NonNull
  public final AppCompatTextView tvSunUnit;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvWeekdayTip;

  /**
   * Fourteen views arrive by position, and all but the three edit texts share the type
   * AppCompatTextView, so swapping two text-view arguments here or in bind still compiles but
   * binds the wrong views.
   */
  private EnergyLayoutPriceSeasonWithSatSunBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPrice, @NonNull AppCompatEditText etSatPrice,
      @NonNull AppCompatEditText etSunPrice, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvKwh, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSatKwh, @NonNull AppCompatTextView tvSatTip,
      @NonNull AppCompatTextView tvSatUnit, @NonNull AppCompatTextView tvSunKwh,
      @NonNull AppCompatTextView tvSunTip, @NonNull AppCompatTextView tvSunUnit,
      @NonNull AppCompatTextView tvUnit, @NonNull AppCompatTextView tvWeekdayTip) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.etSatPrice = etSatPrice;
    this.etSunPrice = etSunPrice;
    this.tvContent = tvContent;
    this.tvKwh = tvKwh;
    this.tvName = tvName;
    this.tvSatKwh = tvSatKwh;
    this.tvSatTip = tvSatTip;
    this.tvSatUnit = tvSatUnit;
    this.tvSunKwh = tvSunKwh;
    this.tvSunTip = tvSunTip;
    this.tvSunUnit = tvSunUnit;
    this.tvUnit = tvUnit;
    this.tvWeekdayTip = tvWeekdayTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutPriceSeasonWithSatSunBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutPriceSeasonWithSatSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its return value is always this layout's root, which bind
    // requires; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.energy_layout_price_season_with_sat_sun, parent, false);
    if (attachToParent) {
      // Manual attachment after inflation; reached only with attachToParent true, which needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutPriceSeasonWithSatSunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Fourteen checks run in field order and stop at the first null: if tv_sat_tip, tv_sun_tip and
    // tv_weekday_tip are all missing, only tv_sat_tip is reported and the later two are never
    // looked up.
    missingId: {
      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_sat_price;
      AppCompatEditText etSatPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSatPrice == null) {
        break missingId;
      }

      id = R.id.et_sun_price;
      AppCompatEditText etSunPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSunPrice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_kwh;
      AppCompatTextView tvKwh = ViewBindings.findChildViewById(rootView, id);
      if (tvKwh == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sat_kwh;
      AppCompatTextView tvSatKwh = ViewBindings.findChildViewById(rootView, id);
      if (tvSatKwh == null) {
        break missingId;
      }

      id = R.id.tv_sat_tip;
      AppCompatTextView tvSatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSatTip == null) {
        break missingId;
      }

      id = R.id.tv_sat_unit;
      AppCompatTextView tvSatUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSatUnit == null) {
        break missingId;
      }

      id = R.id.tv_sun_kwh;
      AppCompatTextView tvSunKwh = ViewBindings.findChildViewById(rootView, id);
      if (tvSunKwh == null) {
        break missingId;
      }

      id = R.id.tv_sun_tip;
      AppCompatTextView tvSunTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSunTip == null) {
        break missingId;
      }

      id = R.id.tv_sun_unit;
      AppCompatTextView tvSunUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSunUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weekday_tip;
      AppCompatTextView tvWeekdayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdayTip == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list exactly; the root is cast to
      // ConstraintLayout, throwing ClassCastException for any other root class.
      return new EnergyLayoutPriceSeasonWithSatSunBinding((ConstraintLayout) rootView, etPrice,
          etSatPrice, etSunPrice, tvContent, tvKwh, tvName, tvSatKwh, tvSatTip, tvSatUnit,
          tvSunKwh, tvSunTip, tvSunUnit, tvUnit, tvWeekdayTip);
    }
    // id names the view whose lookup returned null; getResourceName gives its package:type/name
    // form, and throws NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
