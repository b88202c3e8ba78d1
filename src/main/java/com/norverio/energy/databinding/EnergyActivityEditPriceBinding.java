/*
 * Gives typed access to the energy_activity_edit_price layout's views, rooted in a LinearLayout.
 * bind, which both inflate methods end in, finds each required child by id, wraps the
 * peaking-price section and the title bar in their own bindings, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyActivityEditPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFixed;

  /**
   * Holds the binding built in bind from the view under layout_peaking, not the raw view, so the
   * section's inner views are reached through it.
   */
  @NonNull
  public final EnergyLayoutPeakingPriceBinding layoutPeaking;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Only bind creates instances, after every lookup succeeded, so none of these references is
   * null.
   */
  private EnergyActivityEditPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFixed, @NonNull EnergyLayoutPeakingPriceBinding layoutPeaking,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutFixed = layoutFixed;
    this.layoutPeaking = layoutPeaking;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.tvHeader = tvHeader;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the view is inflated without attaching and then
   * added by hand, so bind always receives the layout's own root.
   */
  @NonNull
  public static EnergyActivityEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_activity_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast at the end throws ClassCastException for any other
   * type.
   */
  @NonNull
  public static EnergyActivityEditPriceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_fixed;
      LinearLayout layoutFixed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixed == null) {
        break missingId;
      }

      id = R.id.layout_peaking;
      // The peaking section is bound right after it is found, so any failure inside that bind
      // surfaces before layout_status and the later views are looked up.
      View layoutPeaking = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeaking == null) {
        break missingId;
      }
      EnergyLayoutPeakingPriceBinding binding_layoutPeaking = EnergyLayoutPeakingPriceBinding.bind(layoutPeaking);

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
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The first missing id wins: with rv_content and tv_save both absent, the error names
      // rv_content, since it is checked first.
      return new EnergyActivityEditPriceBinding((LinearLayout) rootView, layoutFixed,
          binding_layoutPeaking, layoutStatus, binding_layoutTitle, rvContent, tvHeader, tvSave);
    }
    // id holds the failed lookup's id, turned into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
