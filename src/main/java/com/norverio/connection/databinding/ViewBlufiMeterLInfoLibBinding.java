/*
 * Binds the LinearLayout root of R.layout.view_blufi_meter_l_info_lib to thirty-six typed
 * children: three LinearLayouts, six RelativeLayouts and twenty-seven TextViews, most in numbered
 * triples ending 1, 2 and 3. Both inflate overloads inflate the layout detached, attach it by hand
 * if asked, and hand the root to bind. bind searches for each child id in declaration order, and
 * the first one not found ends the search with a NullPointerException carrying that id's resource
 * name. Only bind calls the private constructor, so every field of an instance refers to a view
 * found in the tree.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewBlufiMeterLInfoLibBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * llEnd, llEnd1 and llEnd2 come from ids ll_end, ll_end1 and ll_end2; the unnumbered first
   * member differs from the numbered TextView triples.
   */
  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llEnd1;

  @NonNull
  public final LinearLayout llEnd2;

  /**
   * Six RelativeLayout fields: rlL1 to rlL3 and rlStart to rlStart2. The layout's views for these
   * ids must be RelativeLayouts, matching the declared type.
   */
  @NonNull
  public final RelativeLayout rlL1;

  @NonNull
  public final RelativeLayout rlL2;

  @NonNull
  public final RelativeLayout rlL3;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RelativeLayout rlStart1;

  @NonNull
  public final RelativeLayout rlStart2;

  /**
   * The twenty-seven TextViews come in nine groups of three, each group sharing a prefix and
   * ending 1, 2 or 3.
   */
  @NonNull
  public final TextView tvCurrent1;

  @NonNull
  public final TextView tvCurrent2;

  @NonNull
  public final TextView tvCurrent3;

  @NonNull
  public final TextView tvFrequency1;

  @NonNull
  public final TextView tvFrequency2;

  @NonNull
  public final TextView tvFrequency3;

  @NonNull
  public final TextView tvFrequencyTip1;

  @NonNull
  public final TextView tvFrequencyTip2;

  @NonNull
  public final TextView tvFrequencyTip3;

  @NonNull
  public final TextView tvL1;

  @NonNull
  public final TextView tvL2;

  @NonNull
  public final TextView tvL3;

  @NonNull
  public final TextView tvPower1;

  @NonNull
  public final TextView tvPower2;

  @NonNull
  public final TextView tvPower3;

  @NonNull
  public final TextView tvPowerFactor1;

  @NonNull
  public final TextView tvPowerFactor2;

  @NonNull
  public final TextView tvPowerFactor3;

  @NonNull
  public final TextView tvPowerFactorTip1;

  @NonNull
  public final TextView tvPowerFactorTip2;

  @NonNull
  public final TextView tvPowerFactorTip3;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvVolt1;

  @NonNull
  public final TextView tvVolt2;

  @NonNull
  public final TextView tvVolt3;

  /**
   * Parameters are positional and most share the TextView type, so swapping two in the call inside
   * bind still compiles but stores the wrong views. The call's argument order must match this list
   * exactly.
   */
  private ViewBlufiMeterLInfoLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEnd, @NonNull LinearLayout llEnd1, @NonNull LinearLayout llEnd2,
      @NonNull RelativeLayout rlL1, @NonNull RelativeLayout rlL2, @NonNull RelativeLayout rlL3,
      @NonNull RelativeLayout rlStart, @NonNull RelativeLayout rlStart1,
      @NonNull RelativeLayout rlStart2, @NonNull TextView tvCurrent1, @NonNull TextView tvCurrent2,
      @NonNull TextView tvCurrent3, @NonNull TextView tvFrequency1, @NonNull TextView tvFrequency2,
      @NonNull TextView tvFrequency3, @NonNull TextView tvFrequencyTip1,
      @NonNull TextView tvFrequencyTip2, @NonNull TextView tvFrequencyTip3, @NonNull TextView tvL1,
      @NonNull TextView tvL2, @NonNull TextView tvL3, @NonNull TextView tvPower1,
      @NonNull TextView tvPower2, @NonNull TextView tvPower3, @NonNull TextView tvPowerFactor1,
      @NonNull TextView tvPowerFactor2, @NonNull TextView tvPowerFactor3,
      @NonNull TextView tvPowerFactorTip1, @NonNull TextView tvPowerFactorTip2,
      @NonNull TextView tvPowerFactorTip3, @NonNull TextView tvV1, @NonNull TextView tvV2,
      @NonNull TextView tvV3, @NonNull TextView tvVolt1, @NonNull TextView tvVolt2,
      @NonNull TextView tvVolt3) {
    this.rootView = rootView;
    this.llEnd = llEnd;
    this.llEnd1 = llEnd1;
    this.llEnd2 = llEnd2;
    this.rlL1 = rlL1;
    this.rlL2 = rlL2;
    this.rlL3 = rlL3;
    this.rlStart = rlStart;
    this.rlStart1 = rlStart1;
    this.rlStart2 = rlStart2;
    this.tvCurrent1 = tvCurrent1;
    this.tvCurrent2 = tvCurrent2;
    this.tvCurrent3 = tvCurrent3;
    this.tvFrequency1 = tvFrequency1;
    this.tvFrequency2 = tvFrequency2;
    this.tvFrequency3 = tvFrequency3;
    this.tvFrequencyTip1 = tvFrequencyTip1;
    this.tvFrequencyTip2 = tvFrequencyTip2;
    this.tvFrequencyTip3 = tvFrequencyTip3;
    this.tvL1 = tvL1;
    this.tvL2 = tvL2;
    this.tvL3 = tvL3;
    this.tvPower1 = tvPower1;
    this.tvPower2 = tvPower2;
    this.tvPower3 = tvPower3;
    this.tvPowerFactor1 = tvPowerFactor1;
    this.tvPowerFactor2 = tvPowerFactor2;
    this.tvPowerFactor3 = tvPowerFactor3;
    this.tvPowerFactorTip1 = tvPowerFactorTip1;
    this.tvPowerFactorTip2 = tvPowerFactorTip2;
    this.tvPowerFactorTip3 = tvPowerFactorTip3;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvVolt1 = tvVolt1;
    this.tvVolt2 = tvVolt2;
    this.tvVolt3 = tvVolt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, so adding it to a parent places all thirty-six bound
    // children with it.
    return rootView;
  }

  @NonNull
  public static ViewBlufiMeterLInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the inflated tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlufiMeterLInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's own root; a true value would return the
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.view_blufi_meter_l_info_lib, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlufiMeterLInfoLibBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so when a null result breaks out of the block,
    // id still names the view that was not found.
    missingId: {
      // Search order follows field declaration order, so a layout missing several ids reports only
      // the earliest of them, here starting with ll_end.
      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_end1;
      LinearLayout llEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (llEnd1 == null) {
        break missingId;
      }

      id = R.id.ll_end2;
      LinearLayout llEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (llEnd2 == null) {
        break missingId;
      }

      id = R.id.rl_l1;
      RelativeLayout rlL1 = ViewBindings.findChildViewById(rootView, id);
      if (rlL1 == null) {
        break missingId;
      }

      id = R.id.rl_l2;
      RelativeLayout rlL2 = ViewBindings.findChildViewById(rootView, id);
      if (rlL2 == null) {
        break missingId;
      }

      id = R.id.rl_l3;
      RelativeLayout rlL3 = ViewBindings.findChildViewById(rootView, id);
      if (rlL3 == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.rl_start1;
      RelativeLayout rlStart1 = ViewBindings.findChildViewById(rootView, id);
      if (rlStart1 == null) {
        break missingId;
      }

      id = R.id.rl_start2;
      RelativeLayout rlStart2 = ViewBindings.findChildViewById(rootView, id);
      if (rlStart2 == null) {
        break missingId;
      }

      // The current ids have no underscore before the digit (tv_current1), unlike tv_frequency_1
      // below; any renamed id in the layout must match the R.id name used here exactly.
      id = R.id.tv_current1;
      TextView tvCurrent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent1 == null) {
        break missingId;
      }

      id = R.id.tv_current2;
      TextView tvCurrent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent2 == null) {
        break missingId;
      }

      id = R.id.tv_current3;
      TextView tvCurrent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent3 == null) {
        break missingId;
      }

      // The frequency, frequency tip, power factor and power factor tip groups put an underscore
      // before the digit, for example tv_frequency_1 and tv_power_factor_tip_3.
      id = R.id.tv_frequency_1;
      TextView tvFrequency1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency1 == null) {
        break missingId;
      }

      id = R.id.tv_frequency_2;
      TextView tvFrequency2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency2 == null) {
        break missingId;
      }

      id = R.id.tv_frequency_3;
      TextView tvFrequency3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency3 == null) {
        break missingId;
      }

      id = R.id.tv_frequency_tip_1;
      TextView tvFrequencyTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTip1 == null) {
        break missingId;
      }

      id = R.id.tv_frequency_tip_2;
      TextView tvFrequencyTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTip2 == null) {
        break missingId;
      }

      id = R.id.tv_frequency_tip_3;
      TextView tvFrequencyTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTip3 == null) {
        break missingId;
      }

      // tv_l1 to tv_l3 are TextViews, distinct from the RelativeLayouts found under rl_l1 to rl_l3
      // above.
      id = R.id.tv_l1;
      TextView tvL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvL1 == null) {
        break missingId;
      }

      id = R.id.tv_l2;
      TextView tvL2 = ViewBindings.findChildViewById(rootView, id);
      if (tvL2 == null) {
        break missingId;
      }

      id = R.id.tv_l3;
      TextView tvL3 = ViewBindings.findChildViewById(rootView, id);
      if (tvL3 == null) {
        break missingId;
      }

      id = R.id.tv_power1;
      TextView tvPower1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower1 == null) {
        break missingId;
      }

      id = R.id.tv_power2;
      TextView tvPower2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower2 == null) {
        break missingId;
      }

      id = R.id.tv_power3;
      TextView tvPower3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower3 == null) {
        break missingId;
      }

      id = R.id.tv_power_factor_1;
      TextView tvPowerFactor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFactor1 == null) {
        break missingId;
      }

      id = R.id.tv_power_factor_2;
      TextView tvPowerFactor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFactor2 == null) {
        break missingId;
      }

      id = R.id.tv_power_factor_3;
      TextView tvPowerFactor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFactor3 == null) {
        break missingId;
      }

      id = R.id.tv_power_factor_tip_1;
      TextView tvPowerFactorTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFactorTip1 == null) {
        break missingId;
      }

      id = R.id.tv_power_factor_tip_2;
      TextView tvPowerFactorTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFactorTip2 == null) {
        break missingId;
      }

      id = R.id.tv_power_factor_tip_3;
      TextView tvPowerFactorTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFactorTip3 == null) {
        break missingId;
      }

      // tv_v_1 to tv_v_3 and tv_volt1 to tv_volt3 are separate ids, so the layout must supply all
      // six views.
      id = R.id.tv_v_1;
      TextView tvV1 = ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.tv_v_2;
      TextView tvV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.id.tv_v_3;
      TextView tvV3 = ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.id.tv_volt1;
      TextView tvVolt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVolt1 == null) {
        break missingId;
      }

      id = R.id.tv_volt2;
      TextView tvVolt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVolt2 == null) {
        break missingId;
      }

      id = R.id.tv_volt3;
      TextView tvVolt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVolt3 == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups succeed. The root cast still throws
      // ClassCastException if the view given to bind is not a LinearLayout.
      return new ViewBlufiMeterLInfoLibBinding((LinearLayout) rootView, llEnd, llEnd1, llEnd2,
          rlL1, rlL2, rlL3, rlStart, rlStart1, rlStart2, tvCurrent1, tvCurrent2, tvCurrent3,
          tvFrequency1, tvFrequency2, tvFrequency3, tvFrequencyTip1, tvFrequencyTip2,
          tvFrequencyTip3, tvL1, tvL2, tvL3, tvPower1, tvPower2, tvPower3, tvPowerFactor1,
          tvPowerFactor2, tvPowerFactor3, tvPowerFactorTip1, tvPowerFactorTip2, tvPowerFactorTip3,
          tvV1, tvV2, tvV3, tvVolt1, tvVolt2, tvVolt3);
    }
    // If every lookup through tv_power3 succeeds but tv_power_factor_1 is absent, id is
    // R.id.tv_power_factor_1 here. The message then ends with id/tv_power_factor_1, and the eleven
    // later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
