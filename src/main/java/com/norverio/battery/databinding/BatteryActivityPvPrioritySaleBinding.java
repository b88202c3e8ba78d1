/*
 * Holds typed references to the views of the battery_activity_pv_priority_sale layout, including a
 * list, its refresh container, several row containers, two text actions and the included title
 * bar. inflate creates the layout with attachToRoot false, optionally adds it to the parent, and
 * then passes its root to bind. bind looks up the ten required views in a fixed order, stops at
 * the first one that is absent, and throws with that view's resource name. Only when every lookup
 * succeeds does it build the instance, so no field is null afterwards.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BatteryActivityPvPrioritySaleBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to LinearLayout, so a
   * different root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBatterySet;

  /**
   * A nested binding for the included title bar; its views are accessed through this object, not
   * directly on this class.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAntiReflux;

  @NonNull
  public final LinearLayout llBatteryData;

  @NonNull
  public final LinearLayout llTimeData;

  @NonNull
  public final RecyclerView rvTimeUse;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvPolicyEdit;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, and every argument
   * here has passed a null check.
   */
  private BatteryActivityPvPrioritySaleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBatterySet, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llAntiReflux,
      @NonNull LinearLayout llBatteryData, @NonNull LinearLayout llTimeData,
      @NonNull RecyclerView rvTimeUse, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvPolicyEdit, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.ivBatterySet = ivBatterySet;
    this.layoutTitle = layoutTitle;
    this.llAdd = llAdd;
    this.llAntiReflux = llAntiReflux;
    this.llBatteryData = llBatteryData;
    this.llTimeData = llTimeData;
    this.rvTimeUse = rvTimeUse;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvPolicyEdit = tvPolicyEdit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryActivityPvPrioritySaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere; the caller adds getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryActivityPvPrioritySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create suitable layout params for the root, but
    // attaching is left to the explicit addView call below.
    View root = inflater.inflate(R.layout.battery_activity_pv_priority_sale, parent, false);
    // A true attachToParent with a null parent causes a NullPointerException in addView, so
    // callers must supply a parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryActivityPvPrioritySaleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the first view not
    // found. For example, if ll_add and ll_anti_reflux exist but ll_battery_data does not, the
    // error names ll_battery_data and the later lookups never run.
    missingId: {
      id = R.id.iv_battery_set;
      // findChildViewById searches only below rootView, checking its children and their
      // descendants, and yields null when no view has the id.
      AppCompatImageView ivBatterySet = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterySet == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The title bar include is located as a generic View and then handed to
      // CommonTitleBarBinding.bind to produce the nested binding.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_anti_reflux;
      LinearLayout llAntiReflux = ViewBindings.findChildViewById(rootView, id);
      if (llAntiReflux == null) {
        break missingId;
      }

      id = R.id.ll_battery_data;
      LinearLayout llBatteryData = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryData == null) {
        break missingId;
      }

      id = R.id.ll_time_data;
      LinearLayout llTimeData = ViewBindings.findChildViewById(rootView, id);
      if (llTimeData == null) {
        break missingId;
      }

      id = R.id.rv_time_use;
      RecyclerView rvTimeUse = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeUse == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_policy_edit;
      AppCompatTextView tvPolicyEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyEdit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached once all ten lookups have found their views.
      return new BatteryActivityPvPrioritySaleBinding((LinearLayout) rootView, ivBatterySet,
          binding_layoutTitle, llAdd, llAntiReflux, llBatteryData, llTimeData, rvTimeUse,
          smartRefreshLayout, tvPolicyEdit, tvSave);
    }
    // getResourceName maps the numeric id of the missing view to its package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
