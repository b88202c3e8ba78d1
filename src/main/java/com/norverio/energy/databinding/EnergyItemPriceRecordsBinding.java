/*
 * Binds the energy_item_price_records layout, rooted in a LinearLayout, to a nested RecyclerView
 * and three text views. inflate creates the tree and hands it to bind, which searches for
 * rv_records, tv_sn, tv_status and tv_time in that order. Only when all four are found does it
 * construct the binding. Otherwise it throws a NullPointerException naming the first ID not found.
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

import com.norverio.energy.R;

public final class EnergyItemPriceRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView nested inside this item; the binding only finds and exposes it and does not set
   * an adapter.
   */
  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so instances exist only after bind has found all four child views.
   */
  private EnergyItemPriceRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecords, @NonNull AppCompatTextView tvSn,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.rvRecords = rvRecords;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemPriceRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemPriceRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout-attribute resolution only; with attachToParent true it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.energy_item_price_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemPriceRecordsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels every failed lookup to one exception path; for example, an absent
    // tv_status leaves id at R.id.tv_status and tv_time is never searched.
    missingId: {
      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; another root type throws ClassCastException
      // here, after all four lookups have succeeded.
      return new EnergyItemPriceRecordsBinding((LinearLayout) rootView, rvRecords, tvSn, tvStatus,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
