/*
 * Inflates or wraps the local_layout_item_ems_battery_heat layout and keeps typed references to
 * its LinearLayout root and eight child views, among them a RecyclerView. Both inflate overloads
 * end in bind, which looks each child up by id in a fixed order and throws naming the first one
 * missing, so a returned object has every field set. The root also fills layoutBg.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemEmsBatteryHeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutAddTime;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and layoutBg, so the
   * two fields refer to one view.
   */
  private LocalLayoutItemEmsBatteryHeatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull ImageView ivSelect,
      @NonNull ConstraintLayout layoutAddTime, @NonNull LinearLayout layoutBg,
      @NonNull LinearLayout layoutTime, @NonNull RecyclerView rvTime,
      @NonNull AppCompatTextView tvAdd, @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSelect = ivSelect;
    this.layoutAddTime = layoutAddTime;
    this.layoutBg = layoutBg;
    this.layoutTime = layoutTime;
    this.rvTime = rvTime;
    this.tvAdd = tvAdd;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEmsBatteryHeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEmsBatteryHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated LinearLayout as the result; addView below attaches it
    // instead and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_item_ems_battery_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEmsBatteryHeatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_add_time;
      ConstraintLayout layoutAddTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTime == null) {
        break missingId;
      }

      // layoutBg is the root itself rather than a searched child, so it cannot be missing; a
      // non-LinearLayout root throws ClassCastException here, before layout_time is looked up.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.rv_time;
      // rv_time is found the same way as the plain views; this code sets no adapter or layout
      // manager on it and only holds the reference.
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LocalLayoutItemEmsBatteryHeatBinding((LinearLayout) rootView, ivAdd, ivSelect,
          layoutAddTime, layoutBg, layoutTime, rvTime, tvAdd, tvDes, tvName);
    }
    // With every view present except tv_des, the break leaves id at R.id.tv_des and the message
    // names it; tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
