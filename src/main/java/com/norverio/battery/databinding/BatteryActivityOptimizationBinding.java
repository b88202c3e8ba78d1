/*
 * Binds the battery_activity_optimization layout: a LinearLayout root with a status container, a
 * layout_tip LinearLayout, an included title bar and three text views. Both inflate methods pass
 * the new root to bind, which can also be called on a root inflated elsewhere. bind checks all six
 * children in the order written and throws on the first absent one. Otherwise it stores them in
 * final fields.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.battery.R;
import com.norverio.common.databinding.CommonTitleBarBinding;

public final class BatteryActivityOptimizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Looked up by id among the root's children, so it is a separate view from rootView although
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvMaximumChargingCapacity;

  @NonNull
  public final TextView tvMaximumDischargeDepth;

  @NonNull
  public final TextView tvSee;

  private BatteryActivityOptimizationBinding(@NonNull LinearLayout rootView, @NonNull LinearStateLayout layoutStatus, @NonNull LinearLayout layoutTip, @NonNull CommonTitleBarBinding layoutTitle, @NonNull TextView tvMaximumChargingCapacity, @NonNull TextView tvMaximumDischargeDepth, @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTip = layoutTip;
    this.layoutTitle = layoutTitle;
    this.tvMaximumChargingCapacity = tvMaximumChargingCapacity;
    this.tvMaximumDischargeDepth = tvMaximumDischargeDepth;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryActivityOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryActivityOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params. The addView that follows for
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.battery_activity_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryActivityOptimizationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before looking it up, so breaking out of this block leaves id on the
    // missing child for the message after it.
    missingId: {
      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because CommonTitleBarBinding.bind turns it into the title bar's
      // binding on the next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_maximum_charging_capacity;
      TextView tvMaximumChargingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumChargingCapacity == null) {
        break missingId;
      }

      id = R.id.tv_maximum_discharge_depth;
      TextView tvMaximumDischargeDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumDischargeDepth == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      return new BatteryActivityOptimizationBinding((LinearLayout) rootView, layoutStatus, layoutTip, binding_layoutTitle, tvMaximumChargingCapacity, tvMaximumDischargeDepth, tvSee);
    }
    // getResourceName gives the id's full name, package:id/entry, so the exception states which
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
