/*
 * View binding for the car details form: four EditText fields, a title bar and a save TextView,
 * all required. bind checks them in the order written and throws a NullPointerException with the
 * resource name of the first one absent. Otherwise the private constructor stores them, with the
 * root cast to LinearLayout.
 */
package com.norverio.piles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.piles.R;

public final class PilesActivityMyEvCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The car screen reads and trims the four EditText fields on save, and overwrites them when car
   * info loads.
   */
  @NonNull
  public final EditText etCarAlias;

  @NonNull
  public final EditText etCarManufacturer;

  @NonNull
  public final EditText etCarModel;

  @NonNull
  public final EditText etPurchaseYear;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvSave;

  private PilesActivityMyEvCarBinding(@NonNull LinearLayout rootView, @NonNull EditText etCarAlias, @NonNull EditText etCarManufacturer, @NonNull EditText etCarModel, @NonNull EditText etPurchaseYear, @NonNull CommonTitleBarBinding layoutTitle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etCarAlias = etCarAlias;
    this.etCarManufacturer = etCarManufacturer;
    this.etCarModel = etCarModel;
    this.etPurchaseYear = etPurchaseYear;
    this.layoutTitle = layoutTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilesActivityMyEvCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilesActivityMyEvCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.piles_activity_my_ev_car, parent, false);
    // Adding to the parent happens only here, after inflation, so a true flag with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilesActivityMyEvCarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, which is what the error message names after a break.
    int id;
    missingId: {
      id = R.id.et_car_alias;
      EditText etCarAlias = ViewBindings.findChildViewById(rootView, id);
      if (etCarAlias == null) {
        break missingId;
      }

      id = R.id.et_car_manufacturer;
      EditText etCarManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (etCarManufacturer == null) {
        break missingId;
      }

      id = R.id.et_car_model;
      EditText etCarModel = ViewBindings.findChildViewById(rootView, id);
      if (etCarModel == null) {
        break missingId;
      }

      id = R.id.et_purchase_year;
      EditText etPurchaseYear = ViewBindings.findChildViewById(rootView, id);
      if (etPurchaseYear == null) {
        break missingId;
      }

      // Found as a plain View and wrapped in CommonTitleBarBinding, so the field holds a binding
      // rather than the view.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached when all six children were found.
      return new PilesActivityMyEvCarBinding((LinearLayout) rootView, etCarAlias, etCarManufacturer, etCarModel, etPurchaseYear, binding_layoutTitle, tvSave);
    }
    // Runs only after a break; the name is looked up from the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
