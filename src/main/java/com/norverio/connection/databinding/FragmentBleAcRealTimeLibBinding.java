/*
 * Holds typed references to the views of the fragment_ble_ac_real_time_lib layout, whose root is
 * itself a SwipeRefreshLayout. inflate builds the tree and calls bind. bind looks up every
 * required child in a fixed order and wraps each included row in the binding type that matches its
 * column count. It fails fast with a NullPointerException on the first id it cannot find. The
 * result gives callers direct fields for the battery, grid, inverter and load rows, the status and
 * update-time texts, and the run-image section, with no further id lookups.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * A view binding class for the layout file R.layout.fragment_ble_ac_real_time_lib.
 */
public final class FragmentBleAcRealTimeLibBinding implements ViewBinding {
  /**
   * Root of the layout; it is the same object stored in swipeRefreshLayout, since bind takes both
   * from the root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivBatCharge;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ViewBleAcRealTimeRunImageLibBinding layoutRunImage;

  /**
   * Battery rows 1 to 5 use the four-column row binding, while rows 6 to 9 use the two-column
   * binding. Code that fills them must use the matching type for each index.
   */
  @NonNull
  public final ViewRealTimeDataFourColumnsLibBinding llBattery1;

  @NonNull
  public final ViewRealTimeDataFourColumnsLibBinding llBattery2;

  @NonNull
  public final ViewRealTimeDataFourColumnsLibBinding llBattery3;

  @NonNull
  public final ViewRealTimeDataFourColumnsLibBinding llBattery4;

  @NonNull
  public final ViewRealTimeDataFourColumnsLibBinding llBattery5;

  @NonNull
  public final ViewRealTimeDataTwoColumnsLibBinding llBattery6;

  @NonNull
  public final ViewRealTimeDataTwoColumnsLibBinding llBattery7;

  @NonNull
  public final ViewRealTimeDataTwoColumnsLibBinding llBattery8;

  @NonNull
  public final ViewRealTimeDataTwoColumnsLibBinding llBattery9;

  @NonNull
  public final LinearLayout llBatteryStatus;

  /**
   * The three grid-power rows are the only five-column rows in this binding.
   */
  @NonNull
  public final ViewRealTimeDataFiveColumnsLibBinding llGridPower1;

  @NonNull
  public final ViewRealTimeDataFiveColumnsLibBinding llGridPower2;

  @NonNull
  public final ViewRealTimeDataFiveColumnsLibBinding llGridPower3;

  @NonNull
  public final ViewRealTimeDataFourColumnsLibBinding llInverter1;

  @NonNull
  public final ViewRealTimeDataFourColumnsLibBinding llInverter2;

  @NonNull
  public final ViewRealTimeDataFourColumnsLibBinding llInverter3;

  @NonNull
  public final ViewRealTimeDataTwoColumnsLibBinding llLoad1;

  /**
   * Not a separate child: bind casts the root itself, so this field and getRoot() return the same
   * instance, and refresh settings apply to the whole screen.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBatStatus;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so instances come only from bind, after every required view has been checked as
   * non-null.
   */
  private FragmentBleAcRealTimeLibBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivBatCharge, @NonNull ImageView ivCharging,
      @NonNull ViewBleAcRealTimeRunImageLibBinding layoutRunImage,
      @NonNull ViewRealTimeDataFourColumnsLibBinding llBattery1,
      @NonNull ViewRealTimeDataFourColumnsLibBinding llBattery2,
      @NonNull ViewRealTimeDataFourColumnsLibBinding llBattery3,
      @NonNull ViewRealTimeDataFourColumnsLibBinding llBattery4,
      @NonNull ViewRealTimeDataFourColumnsLibBinding llBattery5,
      @NonNull ViewRealTimeDataTwoColumnsLibBinding llBattery6,
      @NonNull ViewRealTimeDataTwoColumnsLibBinding llBattery7,
      @NonNull ViewRealTimeDataTwoColumnsLibBinding llBattery8,
      @NonNull ViewRealTimeDataTwoColumnsLibBinding llBattery9,
      @NonNull LinearLayout llBatteryStatus, @NonNull ViewRealTimeDataFiveColumnsLibBinding llGridPower1,
      @NonNull ViewRealTimeDataFiveColumnsLibBinding llGridPower2,
      @NonNull ViewRealTimeDataFiveColumnsLibBinding llGridPower3,
      @NonNull ViewRealTimeDataFourColumnsLibBinding llInverter1,
      @NonNull ViewRealTimeDataFourColumnsLibBinding llInverter2,
      @NonNull ViewRealTimeDataFourColumnsLibBinding llInverter3,
      @NonNull ViewRealTimeDataTwoColumnsLibBinding llLoad1,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBatStatus,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.ivBatCharge = ivBatCharge;
    this.ivCharging = ivCharging;
    this.layoutRunImage = layoutRunImage;
    this.llBattery1 = llBattery1;
    this.llBattery2 = llBattery2;
    this.llBattery3 = llBattery3;
    this.llBattery4 = llBattery4;
    this.llBattery5 = llBattery5;
    this.llBattery6 = llBattery6;
    this.llBattery7 = llBattery7;
    this.llBattery8 = llBattery8;
    this.llBattery9 = llBattery9;
    this.llBatteryStatus = llBatteryStatus;
    this.llGridPower1 = llGridPower1;
    this.llGridPower2 = llGridPower2;
    this.llGridPower3 = llGridPower3;
    this.llInverter1 = llInverter1;
    this.llInverter2 = llInverter2;
    this.llInverter3 = llInverter3;
    this.llLoad1 = llLoad1;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBatStatus = tvBatStatus;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleAcRealTimeLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleAcRealTimeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; addView below attaches
    // only on request. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ble_ac_real_time_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleAcRealTimeLibBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block when its view is absent, and id keeps the last
    // id tried. For example, if ll_battery_6 is missing, rows 1 to 5 are already bound, id holds
    // ll_battery_6, and the throw at the end reports that id.
    missingId: {
      id = R.id.iv_bat_charge;
      ImageView ivBatCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivBatCharge == null) {
        break missingId;
      }

      id = R.id.iv_charging;
      ImageView ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      id = R.id.layout_run_image;
      // Included sections are looked up as plain View, then wrapped by their own binding's bind.
      // That nested bind runs before any later id is checked.
      View layoutRunImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunImage == null) {
        break missingId;
      }
      ViewBleAcRealTimeRunImageLibBinding binding_layoutRunImage = ViewBleAcRealTimeRunImageLibBinding.bind(layoutRunImage);

      id = R.id.ll_battery_1;
      View llBattery1 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery1 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsLibBinding binding_llBattery1 = ViewRealTimeDataFourColumnsLibBinding.bind(llBattery1);

      id = R.id.ll_battery_2;
      View llBattery2 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery2 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsLibBinding binding_llBattery2 = ViewRealTimeDataFourColumnsLibBinding.bind(llBattery2);

      id = R.id.ll_battery_3;
      View llBattery3 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery3 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsLibBinding binding_llBattery3 = ViewRealTimeDataFourColumnsLibBinding.bind(llBattery3);

      id = R.id.ll_battery_4;
      View llBattery4 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery4 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsLibBinding binding_llBattery4 = ViewRealTimeDataFourColumnsLibBinding.bind(llBattery4);

      id = R.id.ll_battery_5;
      View llBattery5 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery5 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsLibBinding binding_llBattery5 = ViewRealTimeDataFourColumnsLibBinding.bind(llBattery5);

      id = R.id.ll_battery_6;
      View llBattery6 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery6 == null) {
        break missingId;
      }
      // From here the battery rows switch to the two-column binding; the layout must use the
      // matching row layout, or the nested bind gets a view tree it was not made for.
      ViewRealTimeDataTwoColumnsLibBinding binding_llBattery6 = ViewRealTimeDataTwoColumnsLibBinding.bind(llBattery6);

      id = R.id.ll_battery_7;
      View llBattery7 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery7 == null) {
        break missingId;
      }
      ViewRealTimeDataTwoColumnsLibBinding binding_llBattery7 = ViewRealTimeDataTwoColumnsLibBinding.bind(llBattery7);

      id = R.id.ll_battery_8;
      View llBattery8 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery8 == null) {
        break missingId;
      }
      ViewRealTimeDataTwoColumnsLibBinding binding_llBattery8 = ViewRealTimeDataTwoColumnsLibBinding.bind(llBattery8);

      id = R.id.ll_battery_9;
      View llBattery9 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery9 == null) {
        break missingId;
      }
      ViewRealTimeDataTwoColumnsLibBinding binding_llBattery9 = ViewRealTimeDataTwoColumnsLibBinding.bind(llBattery9);

      id = R.id.ll_battery_status;
      // Looked up as LinearLayout directly; the assignment casts the found view, so a different
      // widget type under this id throws ClassCastException.
      LinearLayout llBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryStatus == null) {
        break missingId;
      }

      id = R.id.ll_grid_power_1;
      View llGridPower1 = ViewBindings.findChildViewById(rootView, id);
      if (llGridPower1 == null) {
        break missingId;
      }
      // Grid-power rows use the five-column binding.
      ViewRealTimeDataFiveColumnsLibBinding binding_llGridPower1 = ViewRealTimeDataFiveColumnsLibBinding.bind(llGridPower1);

      id = R.id.ll_grid_power_2;
      View llGridPower2 = ViewBindings.findChildViewById(rootView, id);
      if (llGridPower2 == null) {
        break missingId;
      }
      ViewRealTimeDataFiveColumnsLibBinding binding_llGridPower2 = ViewRealTimeDataFiveColumnsLibBinding.bind(llGridPower2);

      id = R.id.ll_grid_power_3;
      View llGridPower3 = ViewBindings.findChildViewById(rootView, id);
      if (llGridPower3 == null) {
        break missingId;
      }
      ViewRealTimeDataFiveColumnsLibBinding binding_llGridPower3 = ViewRealTimeDataFiveColumnsLibBinding.bind(llGridPower3);

      id = R.id.ll_inverter_1;
      View llInverter1 = ViewBindings.findChildViewById(rootView, id);
      if (llInverter1 == null) {
        break missingId;
      }
      // Inverter rows use the four-column binding, the same type as battery rows 1 to 5.
      ViewRealTimeDataFourColumnsLibBinding binding_llInverter1 = ViewRealTimeDataFourColumnsLibBinding.bind(llInverter1);

      id = R.id.ll_inverter_2;
      View llInverter2 = ViewBindings.findChildViewById(rootView, id);
      if (llInverter2 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsLibBinding binding_llInverter2 = ViewRealTimeDataFourColumnsLibBinding.bind(llInverter2);

      id = R.id.ll_inverter_3;
      View llInverter3 = ViewBindings.findChildViewById(rootView, id);
      if (llInverter3 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsLibBinding binding_llInverter3 = ViewRealTimeDataFourColumnsLibBinding.bind(llInverter3);

      id = R.id.ll_load_1;
      View llLoad1 = ViewBindings.findChildViewById(rootView, id);
      if (llLoad1 == null) {
        break missingId;
      }
      ViewRealTimeDataTwoColumnsLibBinding binding_llLoad1 = ViewRealTimeDataTwoColumnsLibBinding.bind(llLoad1);

      // No lookup and no null check here: the root is cast directly. A root that is not a
      // SwipeRefreshLayout throws ClassCastException before the remaining text views are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_bat_status;
      TextView tvBatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatStatus == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through swipeRefreshLayout, as a field. The
      // argument order must follow the constructor's parameter list, since several adjacent
      // parameters share a type and a swap would still compile.
      return new FragmentBleAcRealTimeLibBinding((SwipeRefreshLayout) rootView, ivBatCharge,
          ivCharging, binding_layoutRunImage, binding_llBattery1, binding_llBattery2,
          binding_llBattery3, binding_llBattery4, binding_llBattery5, binding_llBattery6,
          binding_llBattery7, binding_llBattery8, binding_llBattery9, llBatteryStatus,
          binding_llGridPower1, binding_llGridPower2, binding_llGridPower3, binding_llInverter1,
          binding_llInverter2, binding_llInverter3, binding_llLoad1, swipeRefreshLayout, tvBatStatus,
          tvUpdateTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
