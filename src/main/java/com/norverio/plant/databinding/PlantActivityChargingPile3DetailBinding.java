/*
 * Binds a layout's views to typed fields. The inflate methods build the view tree from
 * R.layout.plant_activity_charging_pile_3_detail and pass its root to bind. bind looks up each
 * required view by id and wraps the four included layouts in their own binding classes. Only bind
 * calls the private constructor, and only after every lookup has succeeded, so a returned object
 * never holds a null view. If a lookup fails, bind throws a NullPointerException that names the
 * missing id, and no object is built.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the LinearLayout root plus 27 public view references, all final and set once by the
 * constructor, so the object has no state that changes after bind returns.
 */
public final class PlantActivityChargingPile3DetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the ViewBinding interface requires; its
   * LinearLayout type is guaranteed only by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChargeRecord;

  @NonNull
  public final ConstraintLayout clDeviceInfo;

  @NonNull
  public final ConstraintLayout clPhaseInfo;

  @NonNull
  public final ConstraintLayout clRSTInfo;

  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final View horizontalLine3;

  /**
   * A nested binding rather than a raw view: bind finds the included layout's root by its include
   * id and passes it to PlantLayoutItemAlarmsBinding.bind, so the children of that layout are
   * reached through this object's fields.
   */
  @NonNull
  public final PlantLayoutItemAlarmsBinding layoutAlarms;

  @NonNull
  public final PlantLayoutItemStatisticsBinding layoutChargeStatistics;

  /**
   * Unlike layoutStatusItem below, this is held as the LinearStateLayout itself, not wrapped in a
   * binding.
   */
  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final PlantLayoutItemStatusBinding layoutStatusItem;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvPhaseInfo;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvChargeRecord;

  @NonNull
  public final AppCompatTextView tvDeviceInfoTitle;

  @NonNull
  public final AppCompatTextView tvPhaseInfoTitle;

  /**
   * tvRA through tvTV are six separate text views, each found under its own id in bind.
   */
  @NonNull
  public final AppCompatTextView tvRA;

  @NonNull
  public final AppCompatTextView tvRV;

  @NonNull
  public final AppCompatTextView tvSA;

  @NonNull
  public final AppCompatTextView tvSV;

  @NonNull
  public final AppCompatTextView tvTA;

  @NonNull
  public final AppCompatTextView tvTV;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every
   * parameter. Many parameters share a type, so the argument order in bind must match this order
   * exactly: a swap would still compile but would put views in the wrong fields.
   */
  private PlantActivityChargingPile3DetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChargeRecord, @NonNull ConstraintLayout clDeviceInfo,
      @NonNull ConstraintLayout clPhaseInfo, @NonNull ConstraintLayout clRSTInfo,
      @NonNull View horizontalLine1, @NonNull View horizontalLine2, @NonNull View horizontalLine3,
      @NonNull PlantLayoutItemAlarmsBinding layoutAlarms,
      @NonNull PlantLayoutItemStatisticsBinding layoutChargeStatistics,
      @NonNull LinearStateLayout layoutStatus, @NonNull PlantLayoutItemStatusBinding layoutStatusItem,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvPhaseInfo, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvChargeRecord, @NonNull AppCompatTextView tvDeviceInfoTitle,
      @NonNull AppCompatTextView tvPhaseInfoTitle, @NonNull AppCompatTextView tvRA,
      @NonNull AppCompatTextView tvRV, @NonNull AppCompatTextView tvSA,
      @NonNull AppCompatTextView tvSV, @NonNull AppCompatTextView tvTA,
      @NonNull AppCompatTextView tvTV, @NonNull AppCompatTextView tvUpdateTime,
      @NonNull View verticalLine1, @NonNull View verticalLine2) {
    this.rootView = rootView;
    this.clChargeRecord = clChargeRecord;
    this.clDeviceInfo = clDeviceInfo;
    this.clPhaseInfo = clPhaseInfo;
    this.clRSTInfo = clRSTInfo;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.layoutAlarms = layoutAlarms;
    this.layoutChargeStatistics = layoutChargeStatistics;
    this.layoutStatus = layoutStatus;
    this.layoutStatusItem = layoutStatusItem;
    this.layoutTitle = layoutTitle;
    this.rvInfo = rvInfo;
    this.rvPhaseInfo = rvPhaseInfo;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChargeRecord = tvChargeRecord;
    this.tvDeviceInfoTitle = tvDeviceInfoTitle;
    this.tvPhaseInfoTitle = tvPhaseInfoTitle;
    this.tvRA = tvRA;
    this.tvRV = tvRV;
    this.tvSA = tvSA;
    this.tvSV = tvSV;
    this.tvTA = tvTA;
    this.tvTV = tvTV;
    this.tvUpdateTime = tvUpdateTime;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
  }

  /**
   * Returns the same LinearLayout on every call, the top of the bound view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static PlantActivityChargingPile3DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static PlantActivityChargingPile3DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. When a parent is given, it still supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.plant_activity_charging_pile_3_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that contains every id below. A different root type
   * fails with ClassCastException at the constructor call, and only after all lookups have passed.
   */
  @NonNull
  public static PlantActivityChargingPile3DetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing, only the
      // first in this order is named.
      id = R.id.cl_charge_record;
      // The generic return type is inferred from the variable, so a view that has this id but a
      // different class throws ClassCastException here rather than being reported as missing.
      ConstraintLayout clChargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (clChargeRecord == null) {
        break missingId;
      }

      id = R.id.cl_device_info;
      ConstraintLayout clDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceInfo == null) {
        break missingId;
      }

      id = R.id.cl_phase_info;
      ConstraintLayout clPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPhaseInfo == null) {
        break missingId;
      }

      id = R.id.cl_RST_info;
      ConstraintLayout clRSTInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRSTInfo == null) {
        break missingId;
      }

      id = R.id.horizontal_line1;
      View horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.horizontal_line2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.horizontal_line3;
      View horizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine3 == null) {
        break missingId;
      }

      id = R.id.layout_alarms;
      // The included layout is fetched as a plain View and only then bound. Whatever the nested
      // bind throws is not caught by the missingId block and propagates out of this method
      // unchanged.
      View layoutAlarms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarms == null) {
        break missingId;
      }
      PlantLayoutItemAlarmsBinding binding_layoutAlarms = PlantLayoutItemAlarmsBinding.bind(layoutAlarms);

      id = R.id.layout_charge_statistics;
      View layoutChargeStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeStatistics == null) {
        break missingId;
      }
      PlantLayoutItemStatisticsBinding binding_layoutChargeStatistics = PlantLayoutItemStatisticsBinding.bind(layoutChargeStatistics);

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_status_item;
      View layoutStatusItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusItem == null) {
        break missingId;
      }
      PlantLayoutItemStatusBinding binding_layoutStatusItem = PlantLayoutItemStatusBinding.bind(layoutStatusItem);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // CommonTitleBarBinding comes from the com.norverio.common.databinding package, while the
      // other three nested bindings are in this package.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_phase_info;
      RecyclerView rvPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPhaseInfo == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_charge_record;
      AppCompatTextView tvChargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeRecord == null) {
        break missingId;
      }

      id = R.id.tv_device_info_title;
      AppCompatTextView tvDeviceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_phase_info_title;
      AppCompatTextView tvPhaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_RA;
      AppCompatTextView tvRA = ViewBindings.findChildViewById(rootView, id);
      if (tvRA == null) {
        break missingId;
      }

      id = R.id.tv_RV;
      AppCompatTextView tvRV = ViewBindings.findChildViewById(rootView, id);
      if (tvRV == null) {
        break missingId;
      }

      id = R.id.tv_SA;
      AppCompatTextView tvSA = ViewBindings.findChildViewById(rootView, id);
      if (tvSA == null) {
        break missingId;
      }

      id = R.id.tv_SV;
      AppCompatTextView tvSV = ViewBindings.findChildViewById(rootView, id);
      if (tvSV == null) {
        break missingId;
      }

      id = R.id.tv_TA;
      AppCompatTextView tvTA = ViewBindings.findChildViewById(rootView, id);
      if (tvTA == null) {
        break missingId;
      }

      id = R.id.tv_TV;
      AppCompatTextView tvTV = ViewBindings.findChildViewById(rootView, id);
      if (tvTV == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.vertical_line2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast is the only place where the root's
      // type is checked.
      return new PlantActivityChargingPile3DetailBinding((LinearLayout) rootView, clChargeRecord,
          clDeviceInfo, clPhaseInfo, clRSTInfo, horizontalLine1, horizontalLine2, horizontalLine3,
          binding_layoutAlarms, binding_layoutChargeStatistics, layoutStatus,
          binding_layoutStatusItem, binding_layoutTitle, rvInfo, rvPhaseInfo, smartRefreshLayout,
          tvChargeRecord, tvDeviceInfoTitle, tvPhaseInfoTitle, tvRA, tvRV, tvSA, tvSV, tvTA, tvTV,
          tvUpdateTime, verticalLine1, verticalLine2);
    }
    // The id is turned into its full resource name for the message, so a missing rate label would
    // read as "Missing required view with ID: com.norverio.plant:id/tv_RA" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the value assigned just before the break, so the message names exactly the view
    // whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
