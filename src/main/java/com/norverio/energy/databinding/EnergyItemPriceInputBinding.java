/*
 * Binds the energy_item_price_input layout, rooted in a LinearLayout, to an editable price field
 * and three text views. inflate builds the tree and hands it to bind, which searches for et_price,
 * tv_name, tv_price_unit and tv_unit in that order. layoutBg is the root itself, cast rather than
 * looked up. The first child ID not found ends bind with a NullPointerException naming it.
 */
package com.norverio.energy.databinding;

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

import com.norverio.energy.R;

public final class EnergyItemPriceInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only view in this binding that accepts text entry; like the other fields, it is guaranteed
   * non-null once the binding exists.
   */
  @NonNull
  public final AppCompatEditText etPrice;

  /**
   * The root LinearLayout itself, the same object returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  @NonNull
  public final AppCompatTextView tvUnit;

  private EnergyItemPriceInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etPrice, @NonNull LinearLayout layoutBg,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPriceUnit,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
    this.tvPriceUnit = tvPriceUnit;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemPriceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemPriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then calls addView only when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.energy_item_price_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemPriceInputBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id holding the ID that failed and skips to the exception code after the
    // block; for example, an absent tv_price_unit leaves id at R.id.tv_price_unit.
    missingId: {
      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      // The root is cast here, before tv_name is searched, so a root that is not a LinearLayout
      // throws ClassCastException after et_price was found but before any text view lookup.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      AppCompatTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new EnergyItemPriceInputBinding((LinearLayout) rootView, etPrice, layoutBg, tvName,
          tvPriceUnit, tvUnit);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
