/*
 * Binds the energy_activity_set_purchase_price layout: a LinearLayout root, the included title bar
 * as a nested binding, and two AppCompatTextViews. inflate creates the view and delegates to bind.
 * bind finds each child in turn and either returns an immutable binding or throws with the name of
 * the first ID not found.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyActivitySetPurchasePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvInputBySelf;

  @NonNull
  public final AppCompatTextView tvUseTemplates;

  /**
   * Private, with bind as the only caller, so both text views and the title binding are guaranteed
   * present.
   */
  private EnergyActivitySetPurchasePriceBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvInputBySelf,
      @NonNull AppCompatTextView tvUseTemplates) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvInputBySelf = tvInputBySelf;
    this.tvUseTemplates = tvUseTemplates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivitySetPurchasePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivitySetPurchasePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind receives the layout's own root; parent only
    // informs layout parameters.
    View root = inflater.inflate(R.layout.energy_activity_set_purchase_price, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is invoked on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivitySetPurchasePriceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed title, tv_input_by_self, tv_use_templates; the first null exits the block
    // with id unchanged since that step.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapping the included layout gives typed access to the title bar's own children via a
      // nested binding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_input_by_self;
      AppCompatTextView tvInputBySelf = ViewBindings.findChildViewById(rootView, id);
      if (tvInputBySelf == null) {
        break missingId;
      }

      id = R.id.tv_use_templates;
      AppCompatTextView tvUseTemplates = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTemplates == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws before the binding exists.
      return new EnergyActivitySetPurchasePriceBinding((LinearLayout) rootView, binding_layoutTitle, tvInputBySelf, tvUseTemplates);
    }
    // For example, a layout lacking tv_use_templates produces a message ending in
    // id/tv_use_templates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
