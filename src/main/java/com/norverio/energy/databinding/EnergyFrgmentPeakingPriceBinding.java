/*
 * Wraps the inflated peaking-price screen and exposes its children as typed fields, so callers
 * skip their own findViewById calls. Both inflate overloads inflate the layout and pass the root
 * to bind, which resolves each child once. bind also works on a view inflated elsewhere. Two
 * children are included layouts wrapped in their own binding classes, and the save text view is
 * held directly.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyFrgmentPeakingPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by the included layout's own bind from the child found under layout_peaking, so its
   * fields reach into that include.
   */
  @NonNull
  public final EnergyLayoutPeakingPriceBinding layoutPeaking;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvSave;

  private EnergyFrgmentPeakingPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnergyLayoutPeakingPriceBinding layoutPeaking,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutPeaking = layoutPeaking;
    this.layoutTitle = layoutTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, cast to ConstraintLayout; callers add this to a window
    // or parent.
    return rootView;
  }

  @NonNull
  public static EnergyFrgmentPeakingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyFrgmentPeakingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still applies the parent's layout params,
    // while attaching waits for addView; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.energy_frgment_peaking_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyFrgmentPeakingPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.layout_peaking;
      View layoutPeaking = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeaking == null) {
        break missingId;
      }
      // The nested bind runs before layout_title is looked up, so a child missing inside the
      // include fails first even if the title is also absent.
      EnergyLayoutPeakingPriceBinding binding_layoutPeaking = EnergyLayoutPeakingPriceBinding.bind(layoutPeaking);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view message.
      return new EnergyFrgmentPeakingPriceBinding((ConstraintLayout) rootView, binding_layoutPeaking,
          binding_layoutTitle, tvSave);
    }
    // id still holds the last id tried, which is the absent one, and getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
