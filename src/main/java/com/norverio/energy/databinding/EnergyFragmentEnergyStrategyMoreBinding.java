/*
 * Binds the energy_fragment_energy_strategy_more layout: a date and parameter chooser include, a
 * state container, a refresh layout and a RecyclerView. inflate builds the tree and hands its root
 * to bind, which finds the four children in order. It returns a binding holding them, or throws
 * naming the first id it could not find. The chooser include is held as its own
 * CommonViewDateTimeAndParamChooseBinding, so its inner views are reached through layoutDate.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonViewDateTimeAndParamChooseBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyFragmentEnergyStrategyMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonViewDateTimeAndParamChooseBinding layoutDate;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  private EnergyFragmentEnergyStrategyMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CommonViewDateTimeAndParamChooseBinding layoutDate,
      @NonNull LinearStateLayout layoutStatus,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyFragmentEnergyStrategyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyFragmentEnergyStrategyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.energy_fragment_energy_strategy_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyFragmentEnergyStrategyMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves it on the failed lookup. With
    // smart_refresh_layout missing, layout_date and layout_status pass and the message names
    // smart_refresh_layout.
    missingId: {
      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // The include's root is wrapped in a nested binding before the next lookup, so the nested
      // bind runs even if a later child turns out to be missing.
      CommonViewDateTimeAndParamChooseBinding binding_layoutDate = CommonViewDateTimeAndParamChooseBinding.bind(layoutDate);

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws here after all lookups have
      // passed.
      return new EnergyFragmentEnergyStrategyMoreBinding((LinearLayout) rootView, binding_layoutDate, layoutStatus, smartRefreshLayout, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
