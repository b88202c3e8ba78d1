/*
 * Binds a season-price layout with a separate weekend price: inflate builds the tree, and bind
 * resolves ten required children beneath the ConstraintLayout root and feeds them positionally to
 * the private constructor. Two sets follow one pattern, etPrice with tvKwh and tvUnit and
 * etWeekendPrice with tvWeekendKwh and tvWeekendUnit, alongside tvWeekdayTip, tvWeekendTip, tvName
 * and tvContent. Either every field is non-null or bind throws naming the first absent id.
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

public final class EnergyLayoutPriceSeasonWithWeekendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatEditText etWeekendPrice;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvKwh;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvWeekdayTip;

  @NonNull
  public final AppCompatTextView tvWeekendKwh;

  @NonNull
  public final AppCompatTextView tvWeekendTip;

  @NonNull
  public final AppCompatTextView tvWeekendUnit;

  /**
   * Apart from the two edit texts, every parameter is an AppCompatTextView, so reordering here
   * without matching the call in bind compiles yet binds the wrong views.
   */
  private EnergyLayoutPriceSeasonWithWeekendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPrice, @NonNull AppCompatEditText etWeekendPrice,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvKwh,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvWeekdayTip, @NonNull AppCompatTextView tvWeekendKwh,
      @NonNull AppCompatTextView tvWeekendTip, @NonNull AppCompatTextView tvWeekendUnit) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.etWeekendPrice = etWeekendPrice;
    this.tvContent = tvContent;
    this.tvKwh = tvKwh;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvWeekdayTip = tvWeekdayTip;
    this.tvWeekendKwh = tvWeekendKwh;
    this.tvWeekendTip = tvWeekendTip;
    this.tvWeekendUnit = tvWeekendUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutPriceSeasonWithWeekendBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent layout params; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutPriceSeasonWithWeekendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root rather than the parent,
    // which bind relies on; a parent still supplies layout params.
    View root = inflater.inflate(R.layout.energy_layout_price_season_with_weekend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since attachment happens here rather than inside inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutPriceSeasonWithWeekendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten checks run in field order and stop at the first null: with tv_weekday_tip and
    // tv_weekend_unit both missing, id is tv_weekday_tip at the break and the later lookups never
    // run.
    missingId: {
      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_weekend_price;
      AppCompatEditText etWeekendPrice = ViewBindings.findChildViewById(rootView, id);
      if (etWeekendPrice == null) {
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

      id = R.id.tv_weekend_kwh;
      AppCompatTextView tvWeekendKwh = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekendKwh == null) {
        break missingId;
      }

      id = R.id.tv_weekend_tip;
      AppCompatTextView tvWeekendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekendTip == null) {
        break missingId;
      }

      id = R.id.tv_weekend_unit;
      AppCompatTextView tvWeekendUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekendUnit == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast to ConstraintLayout throws
      // ClassCastException for any other root.
      return new EnergyLayoutPriceSeasonWithWeekendBinding((ConstraintLayout) rootView, etPrice,
          etWeekendPrice, tvContent, tvKwh, tvName, tvUnit, tvWeekdayTip, tvWeekendKwh,
          tvWeekendTip, tvWeekendUnit);
    }
    // id still holds the failing lookup's id; getResourceName turns it into package:type/name, or
    // throws NotFoundException if these resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
