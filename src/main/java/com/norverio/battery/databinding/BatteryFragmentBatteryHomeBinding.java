/*
 * Gives typed access to the views of the battery_fragment_battery_home layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind finds each required
 * child, wraps the two included layouts in their own bindings, and passes everything to the
 * private constructor. A missing child aborts with an exception naming its id, so no partial
 * binding is ever returned.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lindroy.multistatelayout.widget.FrameStateLayout;
import com.norverio.battery.R;
import com.norverio.common.databinding.CommonTitleBarTransparentEdit2Binding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BatteryFragmentBatteryHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout layoutBatteryInfo;

  /**
   * Holds a nested binding for the included layout_no_battery view, not the view itself. Views
   * inside that layout are reached through this object, as with layoutTitle below.
   */
  @NonNull
  public final BatteryLayoutNoBatteryBinding layoutNoBattery;

  @NonNull
  public final FrameStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarTransparentEdit2Binding layoutTitle;

  @NonNull
  public final ConstraintLayout llBatteryInfo;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final ViewPager viewPager;

  private BatteryFragmentBatteryHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout layoutBatteryInfo,
      @NonNull BatteryLayoutNoBatteryBinding layoutNoBattery,
      @NonNull FrameStateLayout layoutStatus,
      @NonNull CommonTitleBarTransparentEdit2Binding layoutTitle,
      @NonNull ConstraintLayout llBatteryInfo, @NonNull AppCompatTextView tvSn,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutBatteryInfo = layoutBatteryInfo;
    this.layoutNoBattery = layoutNoBattery;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llBatteryInfo = llBatteryInfo;
    this.tvSn = tvSn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryFragmentBatteryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the view by hand keeps root as this layout's root
   * for bind. A non-null parent still supplies the root's layout params, and attachToParent true
   * requires one.
   */
  @NonNull
  public static BatteryFragmentBatteryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.battery_fragment_battery_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryFragmentBatteryHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps out of the labeled block to the throw below, with id left at the
    // failing id. Lookups run in the order written, so only the first missing view is reported.
    missingId: {
      id = R.id.layout_battery_info;
      SmartRefreshLayout layoutBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryInfo == null) {
        break missingId;
      }

      id = R.id.layout_no_battery;
      // Found as a plain View because it is an included layout's root. The nested binding is built
      // only after the null check passes.
      View layoutNoBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoBattery == null) {
        break missingId;
      }
      // Wraps the found view in the included layout's own binding, which is what the constructor
      // stores in the field.
      BatteryLayoutNoBatteryBinding binding_layoutNoBattery = BatteryLayoutNoBatteryBinding.bind(layoutNoBattery);

      id = R.id.layout_status;
      FrameStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarTransparentEdit2Binding binding_layoutTitle = CommonTitleBarTransparentEdit2Binding.bind(layoutTitle);

      id = R.id.ll_battery_info;
      ConstraintLayout llBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryInfo == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here even though every child was found.
      return new BatteryFragmentBatteryHomeBinding((LinearLayout) rootView, layoutBatteryInfo,
          binding_layoutNoBattery, layoutStatus, binding_layoutTitle, llBatteryInfo, tvSn, viewPager);
    }
    // For example, if view_pager is missing, the six earlier lookups succeed, id stays at
    // R.id.view_pager, and getResourceName yields a name ending in id/view_pager for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
