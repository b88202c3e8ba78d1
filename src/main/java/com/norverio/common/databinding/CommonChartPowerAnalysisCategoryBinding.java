/*
 * Binds the common_chart_power_analysis_category layout, a LinearLayout root holding seven
 * ImageViews and eight LinearLayouts. Each of these is looked up by id once and exposed as a final
 * field. inflate builds the tree and delegates to bind, which checks each required id in a fixed
 * order. bind then either constructs the binding or throws, naming the first missing id. The root
 * itself fills both rootView and totalLv.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonChartPowerAnalysisCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBuyElectricity;

  @NonNull
  public final ImageView ivChartBatteryCharge;

  @NonNull
  public final ImageView ivChartConsumption;

  @NonNull
  public final ImageView ivChartSelfConsumption;

  @NonNull
  public final ImageView ivChartSoc;

  @NonNull
  public final ImageView ivChartSolarProduction;

  @NonNull
  public final ImageView ivSellElectricity;

  @NonNull
  public final LinearLayout ll3Line;

  @NonNull
  public final LinearLayout llBuyElectricity;

  @NonNull
  public final LinearLayout llChartBatteryCharge;

  @NonNull
  public final LinearLayout llChartConsumption;

  @NonNull
  public final LinearLayout llChartPvElectricity;

  @NonNull
  public final LinearLayout llChartSelfConsumption;

  @NonNull
  public final LinearLayout llChartSoc;

  @NonNull
  public final LinearLayout llSellElectricity;

  /**
   * Refers to the same LinearLayout as rootView and getRoot(); bind derives it by casting the
   * root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout totalLv;

  /**
   * Private, so every instance comes from bind, which has already confirmed that all fifteen child
   * views located by id were found and non-null.
   */
  private CommonChartPowerAnalysisCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBuyElectricity, @NonNull ImageView ivChartBatteryCharge,
      @NonNull ImageView ivChartConsumption, @NonNull ImageView ivChartSelfConsumption,
      @NonNull ImageView ivChartSoc, @NonNull ImageView ivChartSolarProduction,
      @NonNull ImageView ivSellElectricity, @NonNull LinearLayout ll3Line,
      @NonNull LinearLayout llBuyElectricity, @NonNull LinearLayout llChartBatteryCharge,
      @NonNull LinearLayout llChartConsumption, @NonNull LinearLayout llChartPvElectricity,
      @NonNull LinearLayout llChartSelfConsumption, @NonNull LinearLayout llChartSoc,
      @NonNull LinearLayout llSellElectricity, @NonNull LinearLayout totalLv) {
    this.rootView = rootView;
    this.ivBuyElectricity = ivBuyElectricity;
    this.ivChartBatteryCharge = ivChartBatteryCharge;
    this.ivChartConsumption = ivChartConsumption;
    this.ivChartSelfConsumption = ivChartSelfConsumption;
    this.ivChartSoc = ivChartSoc;
    this.ivChartSolarProduction = ivChartSolarProduction;
    this.ivSellElectricity = ivSellElectricity;
    this.ll3Line = ll3Line;
    this.llBuyElectricity = llBuyElectricity;
    this.llChartBatteryCharge = llChartBatteryCharge;
    this.llChartConsumption = llChartConsumption;
    this.llChartPvElectricity = llChartPvElectricity;
    this.llChartSelfConsumption = llChartSelfConsumption;
    this.llChartSoc = llChartSoc;
    this.llSellElectricity = llSellElectricity;
    this.totalLv = totalLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static CommonChartPowerAnalysisCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChartPowerAnalysisCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; with true the inflater would return
    // parent and bind would search the wrong tree. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.common_chart_power_analysis_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChartPowerAnalysisCategoryBinding bind(@NonNull View rootView) {
    // id always holds the resource id being looked up. When a lookup fails and breaks out of the
    // labeled block, the code after it can report exactly which view was missing.
    int id;
    missingId: {
      id = R.id.iv_buy_electricity;
      // findChildViewById searches rootView's descendants and returns null when nothing matches.
      // The assignment fixes the result type as ImageView, so a view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      ImageView ivBuyElectricity = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyElectricity == null) {
        break missingId;
      }

      id = R.id.iv_chart_battery_charge;
      ImageView ivChartBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivChartBatteryCharge == null) {
        break missingId;
      }

      id = R.id.iv_chart_consumption;
      ImageView ivChartConsumption = ViewBindings.findChildViewById(rootView, id);
      if (ivChartConsumption == null) {
        break missingId;
      }

      id = R.id.iv_chart_Self_consumption;
      ImageView ivChartSelfConsumption = ViewBindings.findChildViewById(rootView, id);
      if (ivChartSelfConsumption == null) {
        break missingId;
      }

      id = R.id.iv_chart_soc;
      ImageView ivChartSoc = ViewBindings.findChildViewById(rootView, id);
      if (ivChartSoc == null) {
        break missingId;
      }

      id = R.id.iv_chart_Solar_Production;
      ImageView ivChartSolarProduction = ViewBindings.findChildViewById(rootView, id);
      if (ivChartSolarProduction == null) {
        break missingId;
      }

      id = R.id.iv_sell_electricity;
      ImageView ivSellElectricity = ViewBindings.findChildViewById(rootView, id);
      if (ivSellElectricity == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if both ll_3_line and ll_sell_electricity are absent,
      // the break happens here and the message names only ll_3_line.
      id = R.id.ll_3_line;
      LinearLayout ll3Line = ViewBindings.findChildViewById(rootView, id);
      if (ll3Line == null) {
        break missingId;
      }

      id = R.id.ll_buy_electricity;
      LinearLayout llBuyElectricity = ViewBindings.findChildViewById(rootView, id);
      if (llBuyElectricity == null) {
        break missingId;
      }

      id = R.id.ll_chart_battery_charge;
      LinearLayout llChartBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (llChartBatteryCharge == null) {
        break missingId;
      }

      id = R.id.ll_chart_consumption;
      LinearLayout llChartConsumption = ViewBindings.findChildViewById(rootView, id);
      if (llChartConsumption == null) {
        break missingId;
      }

      id = R.id.ll_chart_pv_electricity;
      LinearLayout llChartPvElectricity = ViewBindings.findChildViewById(rootView, id);
      if (llChartPvElectricity == null) {
        break missingId;
      }

      id = R.id.ll_chart_Self_consumption;
      LinearLayout llChartSelfConsumption = ViewBindings.findChildViewById(rootView, id);
      if (llChartSelfConsumption == null) {
        break missingId;
      }

      id = R.id.ll_chart_soc;
      LinearLayout llChartSoc = ViewBindings.findChildViewById(rootView, id);
      if (llChartSoc == null) {
        break missingId;
      }

      id = R.id.ll_sell_electricity;
      LinearLayout llSellElectricity = ViewBindings.findChildViewById(rootView, id);
      if (llSellElectricity == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, so a missing id is reported before
      // a wrongly typed root could raise ClassCastException.
      LinearLayout totalLv = (LinearLayout) rootView;

      return new CommonChartPowerAnalysisCategoryBinding((LinearLayout) rootView, ivBuyElectricity,
          ivChartBatteryCharge, ivChartConsumption, ivChartSelfConsumption, ivChartSoc,
          ivChartSolarProduction, ivSellElectricity, ll3Line, llBuyElectricity,
          llChartBatteryCharge, llChartConsumption, llChartPvElectricity, llChartSelfConsumption,
          llChartSoc, llSellElectricity, totalLv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the exception text identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
