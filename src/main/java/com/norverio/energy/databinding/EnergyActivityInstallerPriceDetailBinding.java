/*
 * Binds the energy_activity_installer_price_detail layout: a LinearStateLayout, a title bar, a
 * RecyclerView, a SmartRefreshLayout and a tvUpdate text view, all children of a LinearLayout
 * root. Either inflate method builds the tree from the layout resource and hands the root to bind.
 * bind finds the five children in a fixed order, wraps the title view in a CommonTitleBarBinding
 * and passes everything to the private constructor. Any missing child stops binding with a
 * NullPointerException that names its resource id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivityInstallerPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvUpdate;

  private EnergyActivityInstallerPriceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvDetail,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvDetail = rvDetail;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityInstallerPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, since
    // LayoutInflater builds those only when a parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityInstallerPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_activity_installer_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivityInstallerPriceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. For example, when rv_detail is missing, the block
    // breaks with id equal to R.id.rv_detail, and the title binding already built is dropped.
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
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // All five children were found. smart_refresh_layout and tv_update are typed
      // SmartRefreshLayout and AppCompatTextView, so views of other types under those ids would
      // already have failed at assignment with ClassCastException.
      return new EnergyActivityInstallerPriceDetailBinding((LinearLayout) rootView, layoutStatus, binding_layoutTitle, rvDetail, smartRefreshLayout, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
