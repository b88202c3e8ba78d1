/*
 * Holds typed references to the seven required views of the energy_frgment_custom_price_input
 * layout: a state container, the included title bar, two RecyclerViews and three text views.
 * inflate builds the layout and passes its root to bind. bind checks each ID in turn, then either
 * returns a binding with every field set or throws naming the first missing ID.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyFrgmentCustomPriceInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * These lists share their IDs with the compose screen's lists, so the same R.id values resolve
   * to different views depending on which layout root bind searches.
   */
  @NonNull
  public final RecyclerView rvElectricPriceCompose;

  @NonNull
  public final RecyclerView rvGridPriceCompose;

  @NonNull
  public final AppCompatTextView tvElectricPriceComposeTip;

  @NonNull
  public final AppCompatTextView tvGridPriceComposeTip;

  @NonNull
  public final AppCompatTextView tvSave;

  private EnergyFrgmentCustomPriceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvElectricPriceCompose, @NonNull RecyclerView rvGridPriceCompose,
      @NonNull AppCompatTextView tvElectricPriceComposeTip,
      @NonNull AppCompatTextView tvGridPriceComposeTip, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvElectricPriceCompose = rvElectricPriceCompose;
    this.rvGridPriceCompose = rvGridPriceCompose;
    this.tvElectricPriceComposeTip = tvElectricPriceComposeTip;
    this.tvGridPriceComposeTip = tvGridPriceComposeTip;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyFrgmentCustomPriceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyFrgmentCustomPriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, while parent,
    // if given, supplies layout params.
    View root = inflater.inflate(R.layout.energy_frgment_custom_price_input, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyFrgmentCustomPriceInputBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its ID.
    int id;
    // A failed lookup exits this block and reaches the throw. Checks run in the listed order, so
    // with layout_status missing the message names it even if later views are absent too.
    missingId: {
      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar include is bound as its own binding before the later lookups run.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_electric_price_compose;
      RecyclerView rvElectricPriceCompose = ViewBindings.findChildViewById(rootView, id);
      if (rvElectricPriceCompose == null) {
        break missingId;
      }

      id = R.id.rv_grid_price_compose;
      RecyclerView rvGridPriceCompose = ViewBindings.findChildViewById(rootView, id);
      if (rvGridPriceCompose == null) {
        break missingId;
      }

      id = R.id.tv_electric_price_compose_tip;
      AppCompatTextView tvElectricPriceComposeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPriceComposeTip == null) {
        break missingId;
      }

      id = R.id.tv_grid_price_compose_tip;
      AppCompatTextView tvGridPriceComposeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPriceComposeTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException.
      return new EnergyFrgmentCustomPriceInputBinding((ConstraintLayout) rootView, layoutStatus,
          binding_layoutTitle, rvElectricPriceCompose, rvGridPriceCompose,
          tvElectricPriceComposeTip, tvGridPriceComposeTip, tvSave);
    }
    // Resource name of the ID stored by the last lookup, used only in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
