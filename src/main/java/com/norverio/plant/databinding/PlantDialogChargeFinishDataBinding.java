/*
 * Inflates or wraps the plant_dialog_charge_finish_data layout and exposes its ConstraintLayout
 * root plus seven child views as public final fields. The inflate overloads inflate the layout and
 * hand the root to bind. bind fetches each child by id in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. No state is
 * shared between instances, and no view is looked up again after construction.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Instances are created only through bind, because the constructor is private.
 */
public final class PlantDialogChargeFinishDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSuccess;

  /**
   * Typed LinearLayout, unlike the other containers in these bindings; the view at ll_time must be
   * that class or a subclass.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvPower;

  @NonNull
  public final AppCompatTextView tvRecord;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTips;

  private PlantDialogChargeFinishDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSuccess, @NonNull LinearLayout llTime,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvPower,
      @NonNull AppCompatTextView tvRecord, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.llTime = llTime;
    this.tvClose = tvClose;
    this.tvPower = tvPower;
    this.tvRecord = tvRecord;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogChargeFinishDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is a detached tree whose root layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogChargeFinishDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind and the ConstraintLayout cast need. The parent, when given, only shapes layout
    // parameters.
    View root = inflater.inflate(R.layout.plant_dialog_charge_finish_data, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by inflate, and it needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogChargeFinishDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_success;
      // Setting id before each lookup means a break leaves the first absent id. If iv_success and
      // tv_tips are both absent, the message names iv_success, since it is checked first.
      AppCompatImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_record;
      AppCompatTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The cast then requires the inflated root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new PlantDialogChargeFinishDataBinding((ConstraintLayout) rootView, ivSuccess, llTime,
          tvClose, tvPower, tvRecord, tvTime, tvTips);
    }
    // Only a break reaches this line. getResourceName supplies the readable package:type/name form
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
