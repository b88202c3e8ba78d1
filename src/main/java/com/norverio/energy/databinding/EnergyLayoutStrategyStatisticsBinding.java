/*
 * Holds typed references to the views of the energy_layout_strategy_statistics layout so callers
 * reach them without repeated id lookups. Both inflate variants build the view tree and hand its
 * root to bind. bind looks up every required child by id and passes them all to the private
 * constructor. It stops at the first id it cannot find, turns that id into its resource name and
 * throws it as a NullPointerException, so a binding object only exists when every field is
 * non-null. All fields are final and set once, so an instance never changes after construction.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

/**
 * Each public field is one view found under the root; the root itself is kept private and exposed
 * only through getRoot, as the ViewBinding interface requires.
 */
public final class EnergyLayoutStrategyStatisticsBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMode;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout clModeData;

  @NonNull
  public final ConstraintLayout clMonthSavingValue;

  @NonNull
  public final ConstraintLayout clPeakingValue;

  @NonNull
  public final ConstraintLayout clTotalSavingValue;

  @NonNull
  public final ConstraintLayout clYesterday;

  @NonNull
  public final ConstraintLayout clYesterdaySavingValue;

  @NonNull
  public final AppCompatImageView ivPeakingQues;

  @NonNull
  public final ConstraintLayout layoutPeaking;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvMonthSavingValue;

  @NonNull
  public final AppCompatTextView tvMonthSavingValueMini;

  @NonNull
  public final AppCompatTextView tvMonthUnit;

  @NonNull
  public final AppCompatTextView tvPeaking;

  @NonNull
  public final AppCompatTextView tvPeakingPowerUnit;

  /**
   * Unlike the other text fields this is a TextSwitcher, so its text is set through
   * TextSwitcher.setText, which puts the text on its next child view and shows that child.
   */
  @NonNull
  public final TextSwitcher tvPeakingPowerValue;

  @NonNull
  public final AppCompatTextView tvRunDayValue;

  @NonNull
  public final AppCompatTextView tvStatistics;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalSavingValue;

  @NonNull
  public final AppCompatTextView tvTotalUnit;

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
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vClickPeakingQues;

  /**
   * Only bind calls this, after confirming every argument is non-null; it just stores each
   * reference.
   */
  private EnergyLayoutStrategyStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMode, @NonNull ConstraintLayout clModeData,
      @NonNull ConstraintLayout clMonthSavingValue, @NonNull ConstraintLayout clPeakingValue,
      @NonNull ConstraintLayout clTotalSavingValue, @NonNull ConstraintLayout clYesterday,
      @NonNull ConstraintLayout clYesterdaySavingValue, @NonNull AppCompatImageView ivPeakingQues,
      @NonNull ConstraintLayout layoutPeaking, @NonNull LinearLayout llData,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvMonthSavingValue,
      @NonNull AppCompatTextView tvMonthSavingValueMini, @NonNull AppCompatTextView tvMonthUnit,
      @NonNull AppCompatTextView tvPeaking, @NonNull AppCompatTextView tvPeakingPowerUnit,
      @NonNull TextSwitcher tvPeakingPowerValue, @NonNull AppCompatTextView tvRunDayValue,
      @NonNull AppCompatTextView tvStatistics, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvTotalSavingValue, @NonNull AppCompatTextView tvTotalUnit,
      @NonNull AppCompatTextView tvTotalsavingValueMini, @NonNull AppCompatTextView tvYesterday,
      @NonNull AppCompatTextView tvYesterdaySavingValue,
      @NonNull AppCompatTextView tvYesterdaySavingValueMini,
      @NonNull AppCompatTextView tvYesterdayUnit, @NonNull View vClickPeakingQues) {
    this.rootView = rootView;
    this.clMode = clMode;
    this.clModeData = clModeData;
    this.clMonthSavingValue = clMonthSavingValue;
    this.clPeakingValue = clPeakingValue;
    this.clTotalSavingValue = clTotalSavingValue;
    this.clYesterday = clYesterday;
    this.clYesterdaySavingValue = clYesterdaySavingValue;
    this.ivPeakingQues = ivPeakingQues;
    this.layoutPeaking = layoutPeaking;
    this.llData = llData;
    this.tvMonth = tvMonth;
    this.tvMonthSavingValue = tvMonthSavingValue;
    this.tvMonthSavingValueMini = tvMonthSavingValueMini;
    this.tvMonthUnit = tvMonthUnit;
    this.tvPeaking = tvPeaking;
    this.tvPeakingPowerUnit = tvPeakingPowerUnit;
    this.tvPeakingPowerValue = tvPeakingPowerValue;
    this.tvRunDayValue = tvRunDayValue;
    this.tvStatistics = tvStatistics;
    this.tvTotal = tvTotal;
    this.tvTotalSavingValue = tvTotalSavingValue;
    this.tvTotalUnit = tvTotalUnit;
    this.tvTotalsavingValueMini = tvTotalsavingValueMini;
    this.tvYesterday = tvYesterday;
    this.tvYesterdaySavingValue = tvYesterdaySavingValue;
    this.tvYesterdaySavingValueMini = tvYesterdaySavingValueMini;
    this.tvYesterdayUnit = tvYesterdayUnit;
    this.vClickPeakingQues = vClickPeakingQues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as clModeData, since bind passes the root for both.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes produce no LayoutParams and the view
   * is attached nowhere; the caller must add it to a container itself.
   */
  @NonNull
  public static EnergyLayoutStrategyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static EnergyLayoutStrategyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with attach set to true would return
    // parent rather than the layout root; parent is still given so the root's layout attributes
    // become LayoutParams for it, and the view is attached by hand below.
    View root = inflater.inflate(R.layout.energy_layout_strategy_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, never the parent, so its cast and lookups work on the
    // inflated tree.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere from this layout; it throws rather than returning
   * null when a required view is missing.
   */
  @NonNull
  public static EnergyLayoutStrategyStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each lookup, it still holds the failing id when the break
    // jumps past the block; if, say, both tv_month and tv_total are absent, tv_month is reported
    // since it is checked first.
    missingId: {
      id = R.id.cl_mode;
      // findChildViewById returns null when the id is absent instead of throwing; its generic
      // result is cast to the variable's type, so a view of another class under this id fails with
      // ClassCastException rather than reaching the null check.
      ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
      if (clMode == null) {
        break missingId;
      }

      // The root is reused as clModeData without a lookup or null check; this cast runs only after
      // cl_mode has been found, so a missing cl_mode is reported before a wrong root type could
      // throw.
      ConstraintLayout clModeData = (ConstraintLayout) rootView;

      id = R.id.cl_month_saving_value;
      ConstraintLayout clMonthSavingValue = ViewBindings.findChildViewById(rootView, id);
      if (clMonthSavingValue == null) {
        break missingId;
      }

      id = R.id.cl_peaking_value;
      ConstraintLayout clPeakingValue = ViewBindings.findChildViewById(rootView, id);
      if (clPeakingValue == null) {
        break missingId;
      }

      id = R.id.cl_total_saving_value;
      ConstraintLayout clTotalSavingValue = ViewBindings.findChildViewById(rootView, id);
      if (clTotalSavingValue == null) {
        break missingId;
      }

      id = R.id.cl_yesterday;
      ConstraintLayout clYesterday = ViewBindings.findChildViewById(rootView, id);
      if (clYesterday == null) {
        break missingId;
      }

      id = R.id.cl_yesterday_saving_value;
      ConstraintLayout clYesterdaySavingValue = ViewBindings.findChildViewById(rootView, id);
      if (clYesterdaySavingValue == null) {
        break missingId;
      }

      id = R.id.iv_peaking_ques;
      AppCompatImageView ivPeakingQues = ViewBindings.findChildViewById(rootView, id);
      if (ivPeakingQues == null) {
        break missingId;
      }

      id = R.id.layout_peaking;
      ConstraintLayout layoutPeaking = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeaking == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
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

      id = R.id.tv_peaking;
      AppCompatTextView tvPeaking = ViewBindings.findChildViewById(rootView, id);
      if (tvPeaking == null) {
        break missingId;
      }

      id = R.id.tv_peaking_power_unit;
      AppCompatTextView tvPeakingPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakingPowerUnit == null) {
        break missingId;
      }

      id = R.id.tv_peaking_power_value;
      // The only lookup that must resolve to a TextSwitcher; an AppCompatTextView under this id
      // would fail the cast instead of being reported as missing.
      TextSwitcher tvPeakingPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakingPowerValue == null) {
        break missingId;
      }

      id = R.id.tv_run_day_value;
      AppCompatTextView tvRunDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDayValue == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      AppCompatTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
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

      id = R.id.v_click_peaking_ques;
      // The last required view; once it is found, every field has a non-null value and
      // construction can go ahead.
      View vClickPeakingQues = ViewBindings.findChildViewById(rootView, id);
      if (vClickPeakingQues == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; this second cast of rootView matches the earlier
      // one, so it cannot fail once that one passed.
      return new EnergyLayoutStrategyStatisticsBinding((ConstraintLayout) rootView, clMode,
          clModeData, clMonthSavingValue, clPeakingValue, clTotalSavingValue, clYesterday,
          clYesterdaySavingValue, ivPeakingQues, layoutPeaking, llData, tvMonth, tvMonthSavingValue,
          tvMonthSavingValueMini, tvMonthUnit, tvPeaking, tvPeakingPowerUnit, tvPeakingPowerValue,
          tvRunDayValue, tvStatistics, tvTotal, tvTotalSavingValue, tvTotalUnit,
          tvTotalsavingValueMini, tvYesterday, tvYesterdaySavingValue, tvYesterdaySavingValueMini,
          tvYesterdayUnit, vClickPeakingQues);
    }
    // Turns the numeric id into its full resource name, so a missing tv_month yields a message
    // ending in ":id/tv_month" after the resource package; getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that callers see a missing view as a failed bind, never
    // as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
