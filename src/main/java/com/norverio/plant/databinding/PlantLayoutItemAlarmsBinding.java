/*
 * Binds one alarm row layout, a LinearLayout root with three text views looked up in the order
 * tv_content1, tv_content2, tv_content3. bind returns the binding only when all three are present.
 * Otherwise it throws an exception naming the first missing one.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_item_alarms.
 */
public final class PlantLayoutItemAlarmsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvContent3;

  private PlantLayoutItemAlarmsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvContent1, @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvContent3) {
    this.rootView = rootView;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemAlarmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutItemAlarmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, layout parameters for the root come from it even though
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.plant_layout_item_alarms, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemAlarmsBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_content1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      AppCompatTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PlantLayoutItemAlarmsBinding((LinearLayout) rootView, tvContent1, tvContent2, tvContent3);
    }
    // For example, if only tv_content3 is absent, id is R.id.tv_content3 when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
