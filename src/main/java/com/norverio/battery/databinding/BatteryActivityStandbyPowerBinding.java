/*
 * Binds the battery_activity_standby_power layout: a LinearLayout root holding an included title
 * bar, a ll_main_info LinearLayout, a refresh layout, a RecyclerView and five text views. Both
 * inflate methods hand the new root to bind, which also takes a root inflated elsewhere. bind
 * resolves all nine children in the order written and throws on the first one missing, so a
 * returned binding never lacks a view.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.battery.R;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BatteryActivityStandbyPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included title bar; it is the only child here wrapped in its own binding.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * Looked up by id among the root's children, so it is not the same view as rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llMainInfo;

  @NonNull
  public final RecyclerView rvStandbyList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationUnit;

  @NonNull
  public final TextView tvMaxDuration;

  @NonNull
  public final TextView tvMaxDurationUnit;

  @NonNull
  public final TextView tvOccurrenceTimes;

  private BatteryActivityStandbyPowerBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llMainInfo, @NonNull RecyclerView rvStandbyList, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvDuration, @NonNull TextView tvDurationUnit, @NonNull TextView tvMaxDuration, @NonNull TextView tvMaxDurationUnit, @NonNull TextView tvOccurrenceTimes) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llMainInfo = llMainInfo;
    this.rvStandbyList = rvStandbyList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDuration = tvDuration;
    this.tvDurationUnit = tvDurationUnit;
    this.tvMaxDuration = tvMaxDuration;
    this.tvMaxDurationUnit = tvMaxDurationUnit;
    this.tvOccurrenceTimes = tvOccurrenceTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryActivityStandbyPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent and so without layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryActivityStandbyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params. For
    // attachToParent true the root is added with addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.battery_activity_standby_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryActivityStandbyPowerBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below jumps past the return to the code after this block, with id
    // still set to the child that was not found.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // CommonTitleBarBinding.bind wraps the plain view found under layout_title into the title
      // bar's binding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_main_info;
      LinearLayout llMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMainInfo == null) {
        break missingId;
      }

      id = R.id.rv_standby_list;
      RecyclerView rvStandbyList = ViewBindings.findChildViewById(rootView, id);
      if (rvStandbyList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_unit;
      TextView tvDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_max_duration;
      TextView tvMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDuration == null) {
        break missingId;
      }

      id = R.id.tv_max_duration_unit;
      TextView tvMaxDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_occurrence_times;
      TextView tvOccurrenceTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvOccurrenceTimes == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BatteryActivityStandbyPowerBinding((LinearLayout) rootView, binding_layoutTitle, llMainInfo, rvStandbyList, smartRefreshLayout, tvDuration, tvDurationUnit, tvMaxDuration, tvMaxDurationUnit, tvOccurrenceTimes);
    }
    // Converts the failing id to its name, for example package:id/tv_max_duration_unit when that
    // view is missing, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
