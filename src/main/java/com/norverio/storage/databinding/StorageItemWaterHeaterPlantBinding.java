/*
 * Binds the storage_item_water_heater_plant layout, exposing an image view, a RecyclerView and two
 * text views as final fields. inflate creates the layout, attaches it to a parent when asked, and
 * calls bind. bind looks up the four children in order and throws a NullPointerException naming
 * the first one absent. The RecyclerView is only located here; no adapter or layout manager is set
 * on it.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

public final class StorageItemWaterHeaterPlantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  private StorageItemWaterHeaterPlantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvContent = rvContent;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageItemWaterHeaterPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageItemWaterHeaterPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes the root's LayoutParams; it never becomes the returned
    // view.
    View root = inflater.inflate(R.layout.storage_item_water_heater_plant, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageItemWaterHeaterPlantBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go iv_delete, rv_content, tv_end_time, tv_start_time; the first null breaks out with
    // id set to that entry.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The four views found above are passed along with the root cast to ConstraintLayout; a root
      // of another type throws ClassCastException.
      return new StorageItemWaterHeaterPlantBinding((ConstraintLayout) rootView, ivDelete, rvContent,
          tvEndTime, tvStartTime);
    }
    // Turns the failed numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
