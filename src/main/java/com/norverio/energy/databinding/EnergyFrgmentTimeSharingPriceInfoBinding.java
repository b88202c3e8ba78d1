/*
 * Binds the time-sharing price info layout to typed fields: two text inputs, a title bar and a
 * next button. Both inflate overloads inflate the layout resource and pass its root to bind. bind
 * looks up the four children in a fixed order and builds the binding only if all are found.
 * Otherwise it throws, naming the first absent id.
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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyFrgmentTimeSharingPriceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This input is found under et_power_grid_operator; the other input shares its type and is kept
   * apart only by id.
   */
  @NonNull
  public final AppCompatEditText etPowerGridOperator;

  @NonNull
  public final AppCompatEditText etPriceName;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvNext;

  private EnergyFrgmentTimeSharingPriceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etPowerGridOperator,
      @NonNull AppCompatEditText etPriceName,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.etPowerGridOperator = etPowerGridOperator;
    this.etPriceName = etPriceName;
    this.layoutTitle = layoutTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyFrgmentTimeSharingPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes because nothing is there
    // to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyFrgmentTimeSharingPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root, which bind needs.
    // Attachment follows by hand, and a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.energy_frgment_time_sharing_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyFrgmentTimeSharingPriceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the id left after a break is the one that failed.
    // For example, if et_price_name is missing, the message names it even though
    // et_power_grid_operator was found.
    missingId: {
      id = R.id.et_power_grid_operator;
      AppCompatEditText etPowerGridOperator = ViewBindings.findChildViewById(rootView, id);
      if (etPowerGridOperator == null) {
        break missingId;
      }

      id = R.id.et_price_name;
      AppCompatEditText etPriceName = ViewBindings.findChildViewById(rootView, id);
      if (etPriceName == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Turns the title bar's view into its own binding so callers reach its inner views through
      // layoutTitle.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // bind accepts only a LinearLayout root; any other class fails at this cast.
      return new EnergyFrgmentTimeSharingPriceInfoBinding((LinearLayout) rootView, etPowerGridOperator, etPriceName, binding_layoutTitle, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
