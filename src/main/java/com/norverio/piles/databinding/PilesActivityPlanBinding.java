/*
 * View binding for the charging plan layout. inflate creates the tree unattached, adds it to the
 * parent only when asked, and calls bind. bind looks up the state layout, title bar, plan switch
 * and four text views by id and wraps the title bar in its own binding. It then builds the
 * instance, or throws a NullPointerException naming the first id it could not find.
 */
package com.norverio.piles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.piles.R;

public final class PilesActivityPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Multi-state container that the plan screen's lce observer switches between loading, content
   * and error.
   */
  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * A SwitchCompat, so the plan screen can read and set its checked state directly.
   */
  @NonNull
  public final SwitchCompat switchPlan;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSave;

  /**
   * The start and end time views are plain TextViews; the plan screen writes picked times into
   * them and reads them back as text on save.
   */
  @NonNull
  public final TextView tvStartTime;

  private PilesActivityPlanBinding(@NonNull LinearLayout rootView, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull SwitchCompat switchPlan, @NonNull TextView tvDelete, @NonNull TextView tvEndTime, @NonNull TextView tvSave, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.switchPlan = switchPlan;
    this.tvDelete = tvDelete;
    this.tvEndTime = tvEndTime;
    this.tvSave = tvSave;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilesActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the instance only wraps the new
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilesActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.piles_activity_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilesActivityPlanBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out to the error path below, skipping the
    // return.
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
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.switch_plan;
      SwitchCompat switchPlan = ViewBindings.findChildViewById(rootView, id);
      if (switchPlan == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails the cast with a ClassCastException.
      return new PilesActivityPlanBinding((LinearLayout) rootView, layoutStatus, binding_layoutTitle, switchPlan, tvDelete, tvEndTime, tvSave, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name, using the id left over from the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
