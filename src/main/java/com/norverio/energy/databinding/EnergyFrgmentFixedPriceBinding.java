/*
 * Holds typed references to the six required views of the energy_frgment_fixed_price layout: one
 * editable price field, the included title bar and four text views. Unlike the other screens'
 * bindings, it has no state container. inflate builds the layout and passes its root to bind. bind
 * checks each ID in order and either returns a fully populated binding or throws with the first
 * missing ID.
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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyFrgmentFixedPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in this layout; callers read its contents, not this class.
   */
  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvKwh;

  @NonNull
  public final AppCompatTextView tvPriceTip;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  @NonNull
  public final AppCompatTextView tvSave;

  private EnergyFrgmentFixedPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPrice, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvKwh, @NonNull AppCompatTextView tvPriceTip,
      @NonNull AppCompatTextView tvPriceUnit, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.layoutTitle = layoutTitle;
    this.tvKwh = tvKwh;
    this.tvPriceTip = tvPriceTip;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyFrgmentFixedPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyFrgmentFixedPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, comes back and is passed to bind.
    View root = inflater.inflate(R.layout.energy_frgment_fixed_price, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyFrgmentFixedPriceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its ID.
    int id;
    // Failed checks skip to the throw. et_price is checked first, so it is the one named when it
    // and any later view are missing.
    missingId: {
      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is wrapped in its own binding, so its children are typed too.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_kwh;
      AppCompatTextView tvKwh = ViewBindings.findChildViewById(rootView, id);
      if (tvKwh == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      AppCompatTextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      AppCompatTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new EnergyFrgmentFixedPriceBinding((ConstraintLayout) rootView, etPrice,
          binding_layoutTitle, tvKwh, tvPriceTip, tvPriceUnit, tvSave);
    }
    // Full resource name of the last ID assigned, used for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
