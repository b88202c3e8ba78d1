/*
 * Gives typed access to the view_item_charge_set_new_lib layout: a LinearLayout root holding a
 * delete icon and three text pairs for charge power, charge time and work day. inflate loads the
 * layout and passes its root to bind. bind resolves the seven children in the order of their ids
 * and gives them to the private constructor, so the fields are set once and never reassigned. A
 * single missing id stops the whole bind with a NullPointerException, so no partially filled
 * binding is ever returned.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_item_charge_set_new_lib.
 */
public final class ViewItemChargeSetNewLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivDelete is expected to be an AppCompatImageView. A plain ImageView at iv_delete fails the
   * implicit cast inside bind.
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * tvChargePower is the one plain TextView in this class; its six siblings are AppCompatTextView,
   * and the types must match what the layout actually holds.
   */
  @NonNull
  public final TextView tvChargePower;

  @NonNull
  public final AppCompatTextView tvChargePowerValue;

  @NonNull
  public final AppCompatTextView tvChargeTime;

  @NonNull
  public final AppCompatTextView tvChargeTimeValue;

  @NonNull
  public final AppCompatTextView tvWorkDay;

  @NonNull
  public final AppCompatTextView tvWorkDayValue;

  private ViewItemChargeSetNewLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull TextView tvChargePower,
      @NonNull AppCompatTextView tvChargePowerValue, @NonNull AppCompatTextView tvChargeTime,
      @NonNull AppCompatTextView tvChargeTimeValue, @NonNull AppCompatTextView tvWorkDay,
      @NonNull AppCompatTextView tvWorkDayValue) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvChargePower = tvChargePower;
    this.tvChargePowerValue = tvChargePowerValue;
    this.tvChargeTime = tvChargeTime;
    this.tvChargeTimeValue = tvChargeTimeValue;
    this.tvWorkDay = tvWorkDay;
    this.tvWorkDayValue = tvWorkDayValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemChargeSetNewLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root
    // without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemChargeSetNewLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's LinearLayout and not the
    // parent. Attaching, if asked for, happens afterwards.
    View root = inflater.inflate(R.layout.view_item_charge_set_new_lib, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemChargeSetNewLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run top to bottom, and the first null one breaks out. Because id is written
    // before each lookup, a missing tv_charge_time_value leaves id set to that id, not to the one
    // checked before it.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_charge_power;
      TextView tvChargePower = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePower == null) {
        break missingId;
      }

      id = R.id.tv_charge_power_value;
      AppCompatTextView tvChargePowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePowerValue == null) {
        break missingId;
      }

      id = R.id.tv_charge_time;
      AppCompatTextView tvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_charge_time_value;
      AppCompatTextView tvChargeTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_work_day;
      AppCompatTextView tvWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDay == null) {
        break missingId;
      }

      id = R.id.tv_work_day_value;
      AppCompatTextView tvWorkDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDayValue == null) {
        break missingId;
      }

      // Reached only after all seven children are found. The LinearLayout cast fails with
      // ClassCastException if the root is another View type.
      return new ViewItemChargeSetNewLibBinding((LinearLayout) rootView, ivDelete, tvChargePower,
          tvChargePowerValue, tvChargeTime, tvChargeTimeValue, tvWorkDay, tvWorkDayValue);
    }
    // The failure message uses the full resource name, so a missing iv_delete reads "Missing
    // required view with ID: " followed by the package, ":id/iv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
