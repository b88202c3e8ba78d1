/*
 * Holds typed references to eight child views of the view_expert_discharge_time_lib layout, whose
 * root is a LinearLayout: three LinearLayout containers, one TableRow and four AppCompatTextView
 * views. The inflate methods build the tree and pass its root to bind, which checks every id in a
 * fixed order and returns a binding only when all eight are found. The first absent id ends the
 * search and is named in a NullPointerException. Fields are final references into that one tree.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_expert_discharge_time_lib.
 */
public final class ViewExpertDischargeTimeLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order, alphabetical by name, matches both the constructor parameters and the argument
   * list in bind, which is how each view reaches its field.
   */
  @NonNull
  public final LinearLayout llDischargeDelete;

  @NonNull
  public final LinearLayout llDischargeTime;

  @NonNull
  public final LinearLayout llDischargeWorkdayField;

  @NonNull
  public final TableRow rowDischargeWorkday;

  @NonNull
  public final AppCompatTextView tvDischargeEndtime;

  @NonNull
  public final AppCompatTextView tvDischargeItem;

  @NonNull
  public final AppCompatTextView tvDischargeSelectDay;

  @NonNull
  public final AppCompatTextView tvDischargeStarttime;

  private ViewExpertDischargeTimeLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDischargeDelete, @NonNull LinearLayout llDischargeTime,
      @NonNull LinearLayout llDischargeWorkdayField, @NonNull TableRow rowDischargeWorkday,
      @NonNull AppCompatTextView tvDischargeEndtime, @NonNull AppCompatTextView tvDischargeItem,
      @NonNull AppCompatTextView tvDischargeSelectDay,
      @NonNull AppCompatTextView tvDischargeStarttime) {
    this.rootView = rootView;
    this.llDischargeDelete = llDischargeDelete;
    this.llDischargeTime = llDischargeTime;
    this.llDischargeWorkdayField = llDischargeWorkdayField;
    this.rowDischargeWorkday = rowDischargeWorkday;
    this.tvDischargeEndtime = tvDischargeEndtime;
    this.tvDischargeItem = tvDischargeItem;
    this.tvDischargeSelectDay = tvDischargeSelectDay;
    this.tvDischargeStarttime = tvDischargeStarttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpertDischargeTimeLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means no layout params are made from the root's layout_
    // attributes. The three-argument form with a parent is the one that produces them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpertDischargeTimeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the returned view is the layout root that bind expects.
    // Attaching, when asked, is done by addView below, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_expert_discharge_time_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpertDischargeTimeLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. id is set before each search, so
      // after a break it holds the missing id; for example, it is R.id.ll_discharge_time when
      // ll_discharge_delete exists but ll_discharge_time does not.
      id = R.id.ll_discharge_delete;
      LinearLayout llDischargeDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDischargeDelete == null) {
        break missingId;
      }

      id = R.id.ll_discharge_time;
      LinearLayout llDischargeTime = ViewBindings.findChildViewById(rootView, id);
      if (llDischargeTime == null) {
        break missingId;
      }

      id = R.id.ll_discharge_workday_field;
      LinearLayout llDischargeWorkdayField = ViewBindings.findChildViewById(rootView, id);
      if (llDischargeWorkdayField == null) {
        break missingId;
      }

      id = R.id.row_discharge_workday;
      TableRow rowDischargeWorkday = ViewBindings.findChildViewById(rootView, id);
      if (rowDischargeWorkday == null) {
        break missingId;
      }

      id = R.id.tv_discharge_endtime;
      AppCompatTextView tvDischargeEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeEndtime == null) {
        break missingId;
      }

      id = R.id.tv_discharge_item;
      AppCompatTextView tvDischargeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeItem == null) {
        break missingId;
      }

      id = R.id.tv_discharge_select_day;
      AppCompatTextView tvDischargeSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeSelectDay == null) {
        break missingId;
      }

      id = R.id.tv_discharge_starttime;
      AppCompatTextView tvDischargeStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeStarttime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, once all eight children exist; a root of
      // another class throws ClassCastException at this point.
      return new ViewExpertDischargeTimeLibBinding((LinearLayout) rootView, llDischargeDelete,
          llDischargeTime, llDischargeWorkdayField, rowDischargeWorkday, tvDischargeEndtime,
          tvDischargeItem, tvDischargeSelectDay, tvDischargeStarttime);
    }
    // Only a break reaches this line, and the message carries the resource name rather than the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
