/*
 * Binds the storage_layout_step_power layout: a title, a step value text, a StepSeekBar from this
 * module's widget package and two range text views, all under a ConstraintLayout root. It is used
 * standalone through inflate, or as a nested binding by StorageFragmentAddTimingChargeBinding,
 * which passes it the included view found by layout_charge_power. In both cases bind resolves the
 * five children in order and throws on the first absent one.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.storage.R;
import com.norverio.storage.widget.StepSeekBar;

/**
 * A power picked in steps, with its range and the value above the thumb.
 */
public final class StorageLayoutStepPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvStepValue;

  /**
   * Custom seek bar from com.norverio.storage.widget; this class only holds the reference.
   */
  @NonNull
  public final StepSeekBar stepSeekBar;

  @NonNull
  public final AppCompatTextView tvRangeStart;

  @NonNull
  public final AppCompatTextView tvRangeEnd;

  private StorageLayoutStepPowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvStepValue,
      @NonNull StepSeekBar stepSeekBar,
      @NonNull AppCompatTextView tvRangeStart,
      @NonNull AppCompatTextView tvRangeEnd) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvStepValue = tvStepValue;
    this.stepSeekBar = stepSeekBar;
    this.tvRangeStart = tvRangeStart;
    this.tvRangeEnd = tvRangeEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageLayoutStepPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageLayoutStepPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then optionally added, so bind receives the step-power root. In the
    // nested use, inflate is bypassed and bind is called directly on the include.
    View root = inflater.inflate(R.layout.storage_layout_step_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageLayoutStepPowerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_title also exists in the title-content row, so this lookup relies on rootView being the
      // step-power root. Binding from a larger tree would return the first tv_title found there,
      // which may be the wrong one.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      AppCompatTextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.step_seek_bar;
      // Assigned as StepSeekBar, so a plain SeekBar under this id throws ClassCastException here.
      StepSeekBar stepSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (stepSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_range_start;
      AppCompatTextView tvRangeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeStart == null) {
        break missingId;
      }

      id = R.id.tv_range_end;
      AppCompatTextView tvRangeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeEnd == null) {
        break missingId;
      }

      return new StorageLayoutStepPowerBinding((ConstraintLayout) rootView, tvTitle, tvStepValue, stepSeekBar, tvRangeStart, tvRangeEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
