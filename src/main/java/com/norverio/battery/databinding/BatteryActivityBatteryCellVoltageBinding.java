/*
 * Typed view references for the battery_activity_battery_cell_voltage layout: its LinearLayout
 * root plus five children, where the date and title includes are held as their own nested
 * bindings. Both inflate overloads inflate the layout and hand its root to bind. bind looks each
 * child up by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.norverio.battery.databinding;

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
import com.norverio.battery.R;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.common.databinding.CommonViewDateChooseNewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BatteryActivityBatteryCellVoltageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding of the included layout rather than a plain View; the same holds for
   * layoutTitle.
   */
  @NonNull
  public final CommonViewDateChooseNewBinding layoutDate;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private BatteryActivityBatteryCellVoltageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonViewDateChooseNewBinding layoutDate,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryActivityBatteryCellVoltageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryActivityBatteryCellVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind gets the
    // layout's own root rather than the parent. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.battery_activity_battery_cell_voltage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryActivityBatteryCellVoltageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view being sought, so
    // the code after the block reports that ID.
    missingId: {
      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      CommonViewDateChooseNewBinding binding_layoutDate = CommonViewDateChooseNewBinding.bind(layoutDate);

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

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BatteryActivityBatteryCellVoltageBinding((LinearLayout) rootView, binding_layoutDate,
          layoutStatus, binding_layoutTitle, rvContent, smartRefreshLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
