/*
 * Binds the storage_fragment_add_timing_charge layout: a title bar, two time text views, a delete
 * container, and two included layouts. The included layouts are wrapped by
 * StorageLayoutStepPowerBinding and StorageLayoutItemTitleContentBinding from this package. bind
 * finds each include's root as a plain View and hands it to that class's own bind, so building
 * this binding also resolves the step-power and title-content children. A view absent from either
 * include throws from the nested bind before this constructor runs.
 */
package com.norverio.storage.databinding;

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
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

/**
 * One charge timing being added or edited.
 */
public final class StorageFragmentAddTimingChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvEndTime;

  /**
   * Nested binding; its seek bar and labels are reached through it, e.g.
   * layoutChargePower.stepSeekBar, not through fields here.
   */
  @NonNull
  public final StorageLayoutStepPowerBinding layoutChargePower;

  /**
   * Nested binding exposing tvTitle and tvContent of the included row.
   */
  @NonNull
  public final StorageLayoutItemTitleContentBinding layoutWorkDay;

  @NonNull
  public final LinearLayout layoutDelete;

  private StorageFragmentAddTimingChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvEndTime,
      @NonNull StorageLayoutStepPowerBinding layoutChargePower,
      @NonNull StorageLayoutItemTitleContentBinding layoutWorkDay,
      @NonNull LinearLayout layoutDelete) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.layoutChargePower = layoutChargePower;
    this.layoutWorkDay = layoutWorkDay;
    this.layoutDelete = layoutDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageFragmentAddTimingChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageFragmentAddTimingChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attachToParent true, the inflater is told not to attach, since it would then
    // return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.storage_fragment_add_timing_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageFragmentAddTimingChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.layout_charge_power;
      // The include is found by its id in this layout, and its children are then bound relative to
      // that view. The nested lookups therefore search only inside the include and do not pick up
      // the same ids elsewhere in this screen.
      View layoutChargePower = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargePower == null) {
        break missingId;
      }
      StorageLayoutStepPowerBinding binding_layoutChargePower = StorageLayoutStepPowerBinding.bind(layoutChargePower);

      id = R.id.layout_work_day;
      // This include also has a tv_title, like the step-power include; scoping each nested bind to
      // its own include root keeps the two tv_title views apart.
      View layoutWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkDay == null) {
        break missingId;
      }
      StorageLayoutItemTitleContentBinding binding_layoutWorkDay = StorageLayoutItemTitleContentBinding.bind(layoutWorkDay);

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      // Reached only after all six lookups and both nested binds have succeeded.
      return new StorageFragmentAddTimingChargeBinding((ConstraintLayout) rootView, binding_layoutTitle, tvStartTime, tvEndTime, binding_layoutChargePower, binding_layoutWorkDay, layoutDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
