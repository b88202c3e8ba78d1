/*
 * View binding for the charger main screen layout. inflate creates the view tree, and bind finds
 * the fifteen required children by id, in the fixed order written in bind, then fills the final
 * fields through the private constructor. Lookup stops at the first id not found and puts that
 * id's resource name into the NullPointerException, so later ids are never checked. The
 * layout_title child gets its own CommonTitleBarBinding.
 */
package com.norverio.piles.databinding;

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
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.piles.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PilesActivityMainBinding implements ViewBinding {
  /**
   * Not looked up like the other views: it is the view passed to bind, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A multi-state container whose loading, content and error views the main screen switches from
   * its lce state.
   */
  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llMyCar;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final LinearLayout llWorkMode;

  /**
   * Pull-to-refresh container; the main screen stops its spinner with finishRefresh on both
   * success and error.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPower;

  /**
   * Set once at start from the stored serial, not from run data.
   */
  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStatus;

  /**
   * Both its text and its enabled state are set from each run data update by the main screen.
   */
  @NonNull
  public final TextView tvSwitch;

  private PilesActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llMyCar, @NonNull LinearLayout llPlan, @NonNull LinearLayout llRecord, @NonNull LinearLayout llStatistics, @NonNull LinearLayout llWorkMode, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvDuration, @NonNull TextView tvEnergy, @NonNull TextView tvModel, @NonNull TextView tvPower, @NonNull TextView tvSn, @NonNull TextView tvStatus, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llMyCar = llMyCar;
    this.llPlan = llPlan;
    this.llRecord = llRecord;
    this.llStatistics = llStatistics;
    this.llWorkMode = llWorkMode;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDuration = tvDuration;
    this.tvEnergy = tvEnergy;
    this.tvModel = tvModel;
    this.tvPower = tvPower;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilesActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root of the layout gets no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilesActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done below only when asked, so the returned binding
    // always wraps the layout root, not the parent.
    View root = inflater.inflate(R.layout.piles_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilesActivityMainBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it holds the id that was not found.
    int id;
    // Any break jumps past the return to the error lines below; only a complete set of views
    // reaches the constructor.
    missingId: {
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
      // The title bar is bound before the remaining ids are checked, so its binding runs even if a
      // later id turns out to be missing.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_my_car;
      LinearLayout llMyCar = ViewBindings.findChildViewById(rootView, id);
      if (llMyCar == null) {
        break missingId;
      }

      id = R.id.ll_plan;
      LinearLayout llPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPlan == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.ll_work_mode;
      LinearLayout llWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (llWorkMode == null) {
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

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of a different type throws ClassCastException here.
      return new PilesActivityMainBinding((LinearLayout) rootView, layoutStatus, binding_layoutTitle, llMyCar, llPlan, llRecord, llStatistics, llWorkMode, smartRefreshLayout, tvDuration, tvEnergy, tvModel, tvPower, tvSn, tvStatus, tvSwitch);
    }
    // getResourceName gives the full name in package:type/entry form, and it runs only on the
    // error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
