/*
 * Collects typed references to the views of storage_activity_water_heater_add_plant, which has
 * start-time and duration rows, a list, a tips label and a save control. inflate produces the
 * layout and hands its root to bind. bind checks eight ids in order and constructs the binding
 * only when each one resolves, so the public fields are never null. The root must be a
 * ConstraintLayout, and the title is reached through a nested CommonTitleBarBinding.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

public final class StorageActivityWaterHeaterAddPlantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDurationTime;

  @NonNull
  public final ConstraintLayout clStartTime;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvDurationTime;

  @NonNull
  public final AppCompatTextView tvPlantTips;

  /**
   * Typed as a plain TextView rather than AppCompatTextView, so the view in the layout only needs
   * to be some TextView.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Private: bind is the only caller, and it passes arguments only after every lookup has returned
   * a view.
   */
  private StorageActivityWaterHeaterAddPlantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDurationTime, @NonNull ConstraintLayout clStartTime,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvDurationTime, @NonNull AppCompatTextView tvPlantTips,
      @NonNull TextView tvSave, @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.clDurationTime = clDurationTime;
    this.clStartTime = clStartTime;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.tvDurationTime = tvDurationTime;
    this.tvPlantTips = tvPlantTips;
    this.tvSave = tvSave;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityWaterHeaterAddPlantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityWaterHeaterAddPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters can be generated; attachment happens in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.storage_activity_water_heater_add_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityWaterHeaterAddPlantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out, id names
    // the first absent view. For example, a layout lacking both cl_start_time and tv_save reports
    // cl_start_time.
    missingId: {
      id = R.id.cl_duration_time;
      ConstraintLayout clDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (clDurationTime == null) {
        break missingId;
      }

      id = R.id.cl_start_time;
      ConstraintLayout clStartTime = ViewBindings.findChildViewById(rootView, id);
      if (clStartTime == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binds the included title root at once, so a failure inside the nested binding is raised
      // before rv_content is looked up.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration_time;
      AppCompatTextView tvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_plant_tips;
      AppCompatTextView tvPlantTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantTips == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new StorageActivityWaterHeaterAddPlantBinding((ConstraintLayout) rootView,
          clDurationTime, clStartTime, binding_layoutTitle, rvContent, tvDurationTime, tvPlantTips,
          tvSave, tvStartTime);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
