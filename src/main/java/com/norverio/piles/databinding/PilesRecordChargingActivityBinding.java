/*
 * Binds the piles_record_charging_activity layout: a nested date-time layout, a nested title bar,
 * a record RecyclerView, a SmartRefreshLayout and a TabLayout under a LinearLayout root. Both
 * inflate overloads end in bind. bind resolves each child by id in a fixed order and wraps the two
 * included layouts in their own bindings. It throws with the resource name of the first child it
 * cannot find.
 */
package com.norverio.piles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.norverio.common.databinding.CommonLayoutDateTimeBinding;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.piles.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PilesRecordChargingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutDate and layoutTitle are bindings rather than views, so their inner widgets are reached
   * through them.
   */
  @NonNull
  public final CommonLayoutDateTimeBinding layoutDate;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  private PilesRecordChargingActivityBinding(@NonNull LinearLayout rootView, @NonNull CommonLayoutDateTimeBinding layoutDate, @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvRecord, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.layoutTitle = layoutTitle;
    this.rvRecord = rvRecord;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilesRecordChargingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilesRecordChargingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attaching here; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.piles_record_charging_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilesRecordChargingActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order is layout_date, layout_title, rv_record, smart_refresh_layout, tab_layout. If both
    // rv_record and tab_layout are missing, only rv_record is reported.
    missingId: {
      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // The date layout is wrapped as soon as it is found, before the title bar is searched.
      CommonLayoutDateTimeBinding binding_layoutDate = CommonLayoutDateTimeBinding.bind(layoutDate);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the nested bindings are passed in, not
      // their raw views.
      return new PilesRecordChargingActivityBinding((LinearLayout) rootView, binding_layoutDate, binding_layoutTitle, rvRecord, smartRefreshLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
