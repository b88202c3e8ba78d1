/*
 * Binds a LinearLayout-rooted layout holding a TabLayout and three included layouts. Two of those
 * share the same ratio-bar binding type, and each include is bound separately. inflate creates the
 * view and defers to bind. bind resolves each child in order and wraps each included root in its
 * own binding, throwing if anything is absent.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonViewDateChooseBinding;

public final class AnalysisItemBatteryChargeDischargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutBar1 and layoutBar2 are separate instances of the same binding type, each built from its
   * own root view in bind.
   */
  @NonNull
  public final AnalysisLayoutRatioBarBinding layoutBar1;

  @NonNull
  public final AnalysisLayoutRatioBarBinding layoutBar2;

  @NonNull
  public final CommonViewDateChooseBinding layoutDate;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only bind calls this, and only with non-null arguments.
   */
  private AnalysisItemBatteryChargeDischargeBinding(@NonNull LinearLayout rootView, @NonNull AnalysisLayoutRatioBarBinding layoutBar1, @NonNull AnalysisLayoutRatioBarBinding layoutBar2, @NonNull CommonViewDateChooseBinding layoutDate, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutBar1 = layoutBar1;
    this.layoutBar2 = layoutBar2;
    this.layoutDate = layoutDate;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemBatteryChargeDischargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller adds the root later.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; with true, addView is called on null.
   */
  @NonNull
  public static AnalysisItemBatteryChargeDischargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can come from it. Attaching waits for
    // the explicit addView.
    View root = inflater.inflate(R.layout.analysis_item_battery_charge_discharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks layout_bar1, layout_bar2, layout_date, then tab_layout. The first null breaks out with
   * id set to that id. For example, a missing layout_bar2 is reported even when tab_layout is also
   * missing.
   */
  @NonNull
  public static AnalysisItemBatteryChargeDischargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_bar1;
      View layoutBar1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar1 == null) {
        break missingId;
      }
      // The ratio-bar bind runs before later ids here are checked. A missing child inside the
      // first bar throws from that bind, not from this method's error path.
      AnalysisLayoutRatioBarBinding binding_layoutBar1 = AnalysisLayoutRatioBarBinding.bind(layoutBar1);

      id = R.id.layout_bar2;
      View layoutBar2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar2 == null) {
        break missingId;
      }
      // A second, independent binding of the same layout type, bound from layout_bar2's view, so
      // the two bars never share views.
      AnalysisLayoutRatioBarBinding binding_layoutBar2 = AnalysisLayoutRatioBarBinding.bind(layoutBar2);

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      CommonViewDateChooseBinding binding_layoutDate = CommonViewDateChooseBinding.bind(layoutDate);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AnalysisItemBatteryChargeDischargeBinding((LinearLayout) rootView, binding_layoutBar1, binding_layoutBar2, binding_layoutDate, tabLayout);
    }
    // Converts the failing id to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
