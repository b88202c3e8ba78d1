/*
 * Binds the main_home_yesterday_saving layout. The inflate overloads create the view tree and hand
 * its root to bind. bind resolves seventeen child views by ID, in the same order as the fields,
 * and stores them in final fields. Apart from clModeData, ivArrow, tvRunDay, tvRunDayBefore and
 * tvTitleSaving, the children form three groups by name: yesterday, month and total. Each group
 * has a name view, a saving value, a mini value and a unit text view. bind either returns an
 * instance with every field non-null or throws, naming the first ID it could not find.
 */
package com.norverio.main.databinding;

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

import com.norverio.main.R;

public final class MainHomeYesterdaySavingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not found by ID: bind casts the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clModeData;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * In the month group the name, value, mini value and unit are four separate text views, so a
   * figure and its unit have to be set one by one.
   */
  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvMonthSavingValue;

  @NonNull
  public final AppCompatTextView tvMonthSavingValueMini;

  @NonNull
  public final AppCompatTextView tvMonthUnit;

  @NonNull
  public final AppCompatTextView tvRunDay;

  @NonNull
  public final AppCompatTextView tvRunDayBefore;

  @NonNull
  public final AppCompatTextView tvTitleSaving;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalSavingValue;

  @NonNull
  public final AppCompatTextView tvTotalUnit;

  /**
   * The lowercase s matches R.id.tv_totalsaving_value_mini. It is the total group's counterpart of
   * tvMonthSavingValueMini and tvYesterdaySavingValueMini.
   */
  @NonNull
  public final AppCompatTextView tvTotalsavingValueMini;

  @NonNull
  public final AppCompatTextView tvYesterday;

  @NonNull
  public final AppCompatTextView tvYesterdaySavingValue;

  @NonNull
  public final AppCompatTextView tvYesterdaySavingValueMini;

  @NonNull
  public final AppCompatTextView tvYesterdayUnit;

  /**
   * Every parameter after the first two is an AppCompatTextView. A swapped pair of arguments would
   * still compile but would bind the wrong views. The order here follows the IDs as bind resolves
   * them, which is alphabetical.
   */
  private MainHomeYesterdaySavingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clModeData, @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvMonthSavingValue, @NonNull AppCompatTextView tvMonthSavingValueMini, @NonNull AppCompatTextView tvMonthUnit, @NonNull AppCompatTextView tvRunDay, @NonNull AppCompatTextView tvRunDayBefore, @NonNull AppCompatTextView tvTitleSaving, @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvTotalSavingValue, @NonNull AppCompatTextView tvTotalUnit, @NonNull AppCompatTextView tvTotalsavingValueMini, @NonNull AppCompatTextView tvYesterday, @NonNull AppCompatTextView tvYesterdaySavingValue, @NonNull AppCompatTextView tvYesterdaySavingValueMini, @NonNull AppCompatTextView tvYesterdayUnit) {
    this.rootView = rootView;
    this.clModeData = clModeData;
    this.ivArrow = ivArrow;
    this.tvMonth = tvMonth;
    this.tvMonthSavingValue = tvMonthSavingValue;
    this.tvMonthSavingValueMini = tvMonthSavingValueMini;
    this.tvMonthUnit = tvMonthUnit;
    this.tvRunDay = tvRunDay;
    this.tvRunDayBefore = tvRunDayBefore;
    this.tvTitleSaving = tvTitleSaving;
    this.tvTotal = tvTotal;
    this.tvTotalSavingValue = tvTotalSavingValue;
    this.tvTotalUnit = tvTotalUnit;
    this.tvTotalsavingValueMini = tvTotalsavingValueMini;
    this.tvYesterday = tvYesterday;
    this.tvYesterdaySavingValue = tvYesterdaySavingValue;
    this.tvYesterdaySavingValueMini = tvYesterdaySavingValueMini;
    this.tvYesterdayUnit = tvYesterdayUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeYesterdaySavingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeYesterdaySavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root itself.
    // The parent only contributes layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.main_home_yesterday_saving, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeYesterdaySavingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it names the view that was missing.
    int id;
    // Lookups run top to bottom, and the first null breaks out of the block, so later IDs are
    // never checked. For example, if tv_month and tv_total are both absent, the message names
    // tv_month only.
    missingId: {
      id = R.id.cl_mode_data;
      ConstraintLayout clModeData = ViewBindings.findChildViewById(rootView, id);
      if (clModeData == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_saving_value;
      AppCompatTextView tvMonthSavingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSavingValue == null) {
        break missingId;
      }

      id = R.id.tv_month_saving_value_mini;
      AppCompatTextView tvMonthSavingValueMini = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSavingValueMini == null) {
        break missingId;
      }

      id = R.id.tv_month_unit;
      AppCompatTextView tvMonthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthUnit == null) {
        break missingId;
      }

      id = R.id.tv_run_day;
      AppCompatTextView tvRunDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDay == null) {
        break missingId;
      }

      id = R.id.tv_run_day_before;
      AppCompatTextView tvRunDayBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDayBefore == null) {
        break missingId;
      }

      id = R.id.tv_title_saving;
      AppCompatTextView tvTitleSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSaving == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_saving_value;
      AppCompatTextView tvTotalSavingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSavingValue == null) {
        break missingId;
      }

      id = R.id.tv_total_unit;
      AppCompatTextView tvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      id = R.id.tv_totalsaving_value_mini;
      AppCompatTextView tvTotalsavingValueMini = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalsavingValueMini == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      AppCompatTextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_saving_value;
      AppCompatTextView tvYesterdaySavingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdaySavingValue == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_saving_value_mini;
      AppCompatTextView tvYesterdaySavingValueMini = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdaySavingValueMini == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_unit;
      AppCompatTextView tvYesterdayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayUnit == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found a view. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new MainHomeYesterdaySavingBinding((LinearLayout) rootView, clModeData, ivArrow, tvMonth, tvMonthSavingValue, tvMonthSavingValueMini, tvMonthUnit, tvRunDay, tvRunDayBefore, tvTitleSaving, tvTotal, tvTotalSavingValue, tvTotalUnit, tvTotalsavingValueMini, tvYesterday, tvYesterdaySavingValue, tvYesterdaySavingValueMini, tvYesterdayUnit);
    }
    // Runs only on the failure path. It converts the last attempted ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as a NullPointerException, with the missing
    // view's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
