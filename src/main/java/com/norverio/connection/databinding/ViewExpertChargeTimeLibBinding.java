/*
 * Holds typed references to ten child views of the view_expert_charge_time_lib layout, whose root
 * is a LinearLayout: four LinearLayout containers, one TableRow and five AppCompatTextView views.
 * inflate creates the tree and hands its root to bind. bind finds each id under the root in a
 * fixed order and constructs the binding only when all ten are present, otherwise throwing with
 * the name of the first missing id. The fields are final and refer to the live views, so changes
 * made through them show in that tree.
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
 * View binding for view_expert_charge_time_lib.
 */
public final class ViewExpertChargeTimeLibBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming View to LinearLayout, so a layout with a
   * different root class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChargeBuyPower;

  @NonNull
  public final LinearLayout llChargeDelete;

  @NonNull
  public final LinearLayout llChargeTime;

  @NonNull
  public final LinearLayout llChargeWorkdayField;

  /**
   * The one TableRow in this layout. Its lookup casts to TableRow, so the view with id
   * row_charge_work_day must be a TableRow or a subclass.
   */
  @NonNull
  public final TableRow rowChargeWorkDay;

  @NonNull
  public final AppCompatTextView tvChargeBuyPower;

  @NonNull
  public final AppCompatTextView tvChargeEndtime;

  @NonNull
  public final AppCompatTextView tvChargeItem;

  @NonNull
  public final AppCompatTextView tvChargeSelectDay;

  @NonNull
  public final AppCompatTextView tvChargeStarttime;

  /**
   * Private and positional: bind passes the ten views in exactly this order. Since several share a
   * type, a swapped pair would compile yet bind fields to the wrong views.
   */
  private ViewExpertChargeTimeLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChargeBuyPower, @NonNull LinearLayout llChargeDelete,
      @NonNull LinearLayout llChargeTime, @NonNull LinearLayout llChargeWorkdayField,
      @NonNull TableRow rowChargeWorkDay, @NonNull AppCompatTextView tvChargeBuyPower,
      @NonNull AppCompatTextView tvChargeEndtime, @NonNull AppCompatTextView tvChargeItem,
      @NonNull AppCompatTextView tvChargeSelectDay, @NonNull AppCompatTextView tvChargeStarttime) {
    this.rootView = rootView;
    this.llChargeBuyPower = llChargeBuyPower;
    this.llChargeDelete = llChargeDelete;
    this.llChargeTime = llChargeTime;
    this.llChargeWorkdayField = llChargeWorkdayField;
    this.rowChargeWorkDay = rowChargeWorkDay;
    this.tvChargeBuyPower = tvChargeBuyPower;
    this.tvChargeEndtime = tvChargeEndtime;
    this.tvChargeItem = tvChargeItem;
    this.tvChargeSelectDay = tvChargeSelectDay;
    this.tvChargeStarttime = tvChargeStarttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpertChargeTimeLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpertChargeTimeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root and not parent; parent, when
    // given, only supplies layout params. Attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_expert_charge_time_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpertChargeTimeLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves id naming the missing view.
      // With ll_charge_buy_power present but ll_charge_delete absent, id ends as
      // R.id.ll_charge_delete and no later lookups run.
      id = R.id.ll_charge_buy_power;
      LinearLayout llChargeBuyPower = ViewBindings.findChildViewById(rootView, id);
      if (llChargeBuyPower == null) {
        break missingId;
      }

      id = R.id.ll_charge_delete;
      LinearLayout llChargeDelete = ViewBindings.findChildViewById(rootView, id);
      if (llChargeDelete == null) {
        break missingId;
      }

      id = R.id.ll_charge_time;
      LinearLayout llChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (llChargeTime == null) {
        break missingId;
      }

      id = R.id.ll_charge_workday_field;
      LinearLayout llChargeWorkdayField = ViewBindings.findChildViewById(rootView, id);
      if (llChargeWorkdayField == null) {
        break missingId;
      }

      id = R.id.row_charge_work_day;
      TableRow rowChargeWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (rowChargeWorkDay == null) {
        break missingId;
      }

      id = R.id.tv_charge_buy_power;
      AppCompatTextView tvChargeBuyPower = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeBuyPower == null) {
        break missingId;
      }

      id = R.id.tv_charge_endtime;
      AppCompatTextView tvChargeEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeEndtime == null) {
        break missingId;
      }

      id = R.id.tv_charge_item;
      AppCompatTextView tvChargeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeItem == null) {
        break missingId;
      }

      id = R.id.tv_charge_select_day;
      AppCompatTextView tvChargeSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeSelectDay == null) {
        break missingId;
      }

      id = R.id.tv_charge_starttime;
      AppCompatTextView tvChargeStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeStarttime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast happens here, after the
      // children are checked.
      return new ViewExpertChargeTimeLibBinding((LinearLayout) rootView, llChargeBuyPower,
          llChargeDelete, llChargeTime, llChargeWorkdayField, rowChargeWorkDay, tvChargeBuyPower,
          tvChargeEndtime, tvChargeItem, tvChargeSelectDay, tvChargeStarttime);
    }
    // Runs only after a break. getResourceName gives the package:type/entry name, so the
    // NullPointerException message identifies the missing view without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
