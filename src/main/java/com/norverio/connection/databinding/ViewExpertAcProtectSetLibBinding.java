/*
 * Holds typed references to 51 child views of the view_expert_ac_protect_set_lib layout, whose
 * root is a LinearLayout: 17 MyLimitEditText inputs and 34 AppCompatTextView views, two per input.
 * An instance comes either from one of the two inflate methods, which inflate the layout and pass
 * its root to bind, or from bind alone when the tree already exists. bind looks up every id under
 * the root in a fixed order and builds the binding only once all 51 are found. Otherwise it
 * throws, naming the first id it could not find. The fields are final, so a binding stays tied to
 * the one view tree it was made from.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * View binding for view_expert_ac_protect_set_lib.
 */
public final class ViewExpertAcProtectSetLibBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot, which returns it as a LinearLayout. bind casts the
   * incoming View to that type, so a layout whose root is some other class fails in bind with
   * ClassCastException, never here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each MyLimitEditText field, from etFreqHigh through etVoltLow2, matches by name a label field
   * tvX and a range field tvXRange further down; etFreqHigh goes with tvFreqHigh and
   * tvFreqHighRange. The class links none of them, so keeping such a trio consistent, for instance
   * when adding a setting, is up to the code that reads these fields.
   */
  @NonNull
  public final MyLimitEditText etFreqHigh;

  /**
   * Names ending in 2 are separate views with their own ids, et_freq_high2 here, not aliases of
   * the unsuffixed field, so writing text to one leaves the other unchanged.
   */
  @NonNull
  public final MyLimitEditText etFreqHigh2;

  @NonNull
  public final MyLimitEditText etFreqLow;

  @NonNull
  public final MyLimitEditText etFreqLow2;

  /**
   * Field names follow their ids with the underscores removed and each part capitalised, so
   * et_g_f_h_trip_time becomes etGFHTripTime; the letters themselves are kept as they are.
   */
  @NonNull
  public final MyLimitEditText etGFHTripTime;

  @NonNull
  public final MyLimitEditText etGFHTripTime2;

  @NonNull
  public final MyLimitEditText etGFLTripTime;

  @NonNull
  public final MyLimitEditText etGFLTripTime2;

  @NonNull
  public final MyLimitEditText etGVHTripTime;

  @NonNull
  public final MyLimitEditText etGVHTripTime2;

  @NonNull
  public final MyLimitEditText etGVLTripTime;

  @NonNull
  public final MyLimitEditText etGVLTripTime2;

  /**
   * etGridVolt10m is the only input without a 2 counterpart, which makes 17 inputs in all. It
   * still has its own tvGridVolt10m and tvGridVolt10mRange.
   */
  @NonNull
  public final MyLimitEditText etGridVolt10m;

  @NonNull
  public final MyLimitEditText etVoltHigh;

  @NonNull
  public final MyLimitEditText etVoltHigh2;

  @NonNull
  public final MyLimitEditText etVoltLow;

  @NonNull
  public final MyLimitEditText etVoltLow2;

  @NonNull
  public final AppCompatTextView tvFreqHigh;

  @NonNull
  public final AppCompatTextView tvFreqHigh2;

  /**
   * Fields are sorted by name, which places tvFreqHigh2Range before tvFreqHighRange. The
   * constructor parameters and the argument list in bind use the same order.
   */
  @NonNull
  public final AppCompatTextView tvFreqHigh2Range;

  @NonNull
  public final AppCompatTextView tvFreqHighRange;

  @NonNull
  public final AppCompatTextView tvFreqLow;

  @NonNull
  public final AppCompatTextView tvFreqLow2;

  @NonNull
  public final AppCompatTextView tvFreqLow2Range;

  @NonNull
  public final AppCompatTextView tvFreqLowRange;

  @NonNull
  public final AppCompatTextView tvGFHTripTime;

  @NonNull
  public final AppCompatTextView tvGFHTripTime2;

  @NonNull
  public final AppCompatTextView tvGFHTripTime2Range;

  @NonNull
  public final AppCompatTextView tvGFHTripTimeRange;

  @NonNull
  public final AppCompatTextView tvGFLTripTime;

  @NonNull
  public final AppCompatTextView tvGFLTripTime2;

  @NonNull
  public final AppCompatTextView tvGFLTripTime2Range;

  @NonNull
  public final AppCompatTextView tvGFLTripTimeRange;

  @NonNull
  public final AppCompatTextView tvGVHTripTime;

  @NonNull
  public final AppCompatTextView tvGVHTripTime2;

  @NonNull
  public final AppCompatTextView tvGVHTripTime2Range;

  @NonNull
  public final AppCompatTextView tvGVHTripTimeRange;

  @NonNull
  public final AppCompatTextView tvGVLTripTime;

  @NonNull
  public final AppCompatTextView tvGVLTripTime2;

  @NonNull
  public final AppCompatTextView tvGVLTripTime2Range;

  @NonNull
  public final AppCompatTextView tvGVLTripTimeRange;

  @NonNull
  public final AppCompatTextView tvGridVolt10m;

  @NonNull
  public final AppCompatTextView tvGridVolt10mRange;

  @NonNull
  public final AppCompatTextView tvVoltHigh;

  @NonNull
  public final AppCompatTextView tvVoltHigh2;

  @NonNull
  public final AppCompatTextView tvVoltHigh2Range;

  @NonNull
  public final AppCompatTextView tvVoltHighRange;

  @NonNull
  public final AppCompatTextView tvVoltLow;

  @NonNull
  public final AppCompatTextView tvVoltLow2;

  @NonNull
  public final AppCompatTextView tvVoltLow2Range;

  @NonNull
  public final AppCompatTextView tvVoltLowRange;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument;
   * nothing is checked again here. Arguments are positional and many share a type, so swapping two
   * AppCompatTextView arguments in bind would still compile yet wire a field to the wrong view.
   * The order here and in bind's call must stay in step.
   */
  private ViewExpertAcProtectSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etFreqHigh, @NonNull MyLimitEditText etFreqHigh2,
      @NonNull MyLimitEditText etFreqLow, @NonNull MyLimitEditText etFreqLow2,
      @NonNull MyLimitEditText etGFHTripTime, @NonNull MyLimitEditText etGFHTripTime2,
      @NonNull MyLimitEditText etGFLTripTime, @NonNull MyLimitEditText etGFLTripTime2,
      @NonNull MyLimitEditText etGVHTripTime, @NonNull MyLimitEditText etGVHTripTime2,
      @NonNull MyLimitEditText etGVLTripTime, @NonNull MyLimitEditText etGVLTripTime2,
      @NonNull MyLimitEditText etGridVolt10m, @NonNull MyLimitEditText etVoltHigh,
      @NonNull MyLimitEditText etVoltHigh2, @NonNull MyLimitEditText etVoltLow,
      @NonNull MyLimitEditText etVoltLow2, @NonNull AppCompatTextView tvFreqHigh,
      @NonNull AppCompatTextView tvFreqHigh2, @NonNull AppCompatTextView tvFreqHigh2Range,
      @NonNull AppCompatTextView tvFreqHighRange, @NonNull AppCompatTextView tvFreqLow,
      @NonNull AppCompatTextView tvFreqLow2, @NonNull AppCompatTextView tvFreqLow2Range,
      @NonNull AppCompatTextView tvFreqLowRange, @NonNull AppCompatTextView tvGFHTripTime,
      @NonNull AppCompatTextView tvGFHTripTime2, @NonNull AppCompatTextView tvGFHTripTime2Range,
      @NonNull AppCompatTextView tvGFHTripTimeRange, @NonNull AppCompatTextView tvGFLTripTime,
      @NonNull AppCompatTextView tvGFLTripTime2, @NonNull AppCompatTextView tvGFLTripTime2Range,
      @NonNull AppCompatTextView tvGFLTripTimeRange, @NonNull AppCompatTextView tvGVHTripTime,
      @NonNull AppCompatTextView tvGVHTripTime2, @NonNull AppCompatTextView tvGVHTripTime2Range,
      @NonNull AppCompatTextView tvGVHTripTimeRange, @NonNull AppCompatTextView tvGVLTripTime,
      @NonNull AppCompatTextView tvGVLTripTime2, @NonNull AppCompatTextView tvGVLTripTime2Range,
      @NonNull AppCompatTextView tvGVLTripTimeRange, @NonNull AppCompatTextView tvGridVolt10m,
      @NonNull AppCompatTextView tvGridVolt10mRange, @NonNull AppCompatTextView tvVoltHigh,
      @NonNull AppCompatTextView tvVoltHigh2, @NonNull AppCompatTextView tvVoltHigh2Range,
      @NonNull AppCompatTextView tvVoltHighRange, @NonNull AppCompatTextView tvVoltLow,
      @NonNull AppCompatTextView tvVoltLow2, @NonNull AppCompatTextView tvVoltLow2Range,
      @NonNull AppCompatTextView tvVoltLowRange) {
    // Each field keeps the view object from the tree itself, not a copy, so a change to text or
    // visibility made through a field is what appears on screen.
    this.rootView = rootView;
    this.etFreqHigh = etFreqHigh;
    this.etFreqHigh2 = etFreqHigh2;
    this.etFreqLow = etFreqLow;
    this.etFreqLow2 = etFreqLow2;
    this.etGFHTripTime = etGFHTripTime;
    this.etGFHTripTime2 = etGFHTripTime2;
    this.etGFLTripTime = etGFLTripTime;
    this.etGFLTripTime2 = etGFLTripTime2;
    this.etGVHTripTime = etGVHTripTime;
    this.etGVHTripTime2 = etGVHTripTime2;
    this.etGVLTripTime = etGVLTripTime;
    this.etGVLTripTime2 = etGVLTripTime2;
    this.etGridVolt10m = etGridVolt10m;
    this.etVoltHigh = etVoltHigh;
    this.etVoltHigh2 = etVoltHigh2;
    this.etVoltLow = etVoltLow;
    this.etVoltLow2 = etVoltLow2;
    this.tvFreqHigh = tvFreqHigh;
    this.tvFreqHigh2 = tvFreqHigh2;
    this.tvFreqHigh2Range = tvFreqHigh2Range;
    this.tvFreqHighRange = tvFreqHighRange;
    this.tvFreqLow = tvFreqLow;
    this.tvFreqLow2 = tvFreqLow2;
    this.tvFreqLow2Range = tvFreqLow2Range;
    this.tvFreqLowRange = tvFreqLowRange;
    this.tvGFHTripTime = tvGFHTripTime;
    this.tvGFHTripTime2 = tvGFHTripTime2;
    this.tvGFHTripTime2Range = tvGFHTripTime2Range;
    this.tvGFHTripTimeRange = tvGFHTripTimeRange;
    this.tvGFLTripTime = tvGFLTripTime;
    this.tvGFLTripTime2 = tvGFLTripTime2;
    this.tvGFLTripTime2Range = tvGFLTripTime2Range;
    this.tvGFLTripTimeRange = tvGFLTripTimeRange;
    this.tvGVHTripTime = tvGVHTripTime;
    this.tvGVHTripTime2 = tvGVHTripTime2;
    this.tvGVHTripTime2Range = tvGVHTripTime2Range;
    this.tvGVHTripTimeRange = tvGVHTripTimeRange;
    this.tvGVLTripTime = tvGVLTripTime;
    this.tvGVLTripTime2 = tvGVLTripTime2;
    this.tvGVLTripTime2Range = tvGVLTripTime2Range;
    this.tvGVLTripTimeRange = tvGVLTripTimeRange;
    this.tvGridVolt10m = tvGridVolt10m;
    this.tvGridVolt10mRange = tvGridVolt10mRange;
    this.tvVoltHigh = tvVoltHigh;
    this.tvVoltHigh2 = tvVoltHigh2;
    this.tvVoltHigh2Range = tvVoltHigh2Range;
    this.tvVoltHighRange = tvVoltHighRange;
    this.tvVoltLow = tvVoltLow;
    this.tvVoltLow2 = tvVoltLow2;
    this.tvVoltLow2Range = tvVoltLow2Range;
    this.tvVoltLowRange = tvVoltLowRange;
  }

  /**
   * Returns the same LinearLayout that bind received. This root is what a caller attaches to a
   * window or container, and every field below lies inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root comes back detached. With no parent,
   * LayoutInflater builds no layout params from the root's layout_ attributes, and a container
   * that later adds the root applies its own defaults.
   */
  @NonNull
  public static ViewExpertAcProtectSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpertAcProtectSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the inflater returns
    // the layout's root rather than the parent, and bind gets the view it expects. The parent, if
    // given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_expert_ac_protect_set_lib, parent, false);
    // Attaching is done by hand here. attachToParent true requires a non-null parent, since
    // addView on a null parent throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewExpertAcProtectSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives failure a single exit. Each lookup sets id before searching, so when
    // a check breaks out, id holds the id that was not found. The block's only other exit is the
    // return, so the code after it runs only on failure. Java's definite assignment rules accept
    // id there because it is set before any break.
    missingId: {
      // Lookups run in this order and stop at the first missing view. If et_freq_high and
      // et_freq_high2 exist but et_freq_low does not, the break leaves id equal to
      // R.id.et_freq_low and no later id is checked, so the message names only that one even if
      // others are also absent.
      id = R.id.et_freq_high;
      // ViewBindings.findChildViewById searches beneath the root for the id and returns null when
      // nothing matches. Its generic result is cast to MyLimitEditText on assignment, so a view
      // with this id but another class throws ClassCastException instead of taking the null path.
      MyLimitEditText etFreqHigh = ViewBindings.findChildViewById(rootView, id);
      if (etFreqHigh == null) {
        break missingId;
      }

      id = R.id.et_freq_high2;
      MyLimitEditText etFreqHigh2 = ViewBindings.findChildViewById(rootView, id);
      if (etFreqHigh2 == null) {
        break missingId;
      }

      id = R.id.et_freq_low;
      MyLimitEditText etFreqLow = ViewBindings.findChildViewById(rootView, id);
      if (etFreqLow == null) {
        break missingId;
      }

      id = R.id.et_freq_low2;
      MyLimitEditText etFreqLow2 = ViewBindings.findChildViewById(rootView, id);
      if (etFreqLow2 == null) {
        break missingId;
      }

      id = R.id.et_g_f_h_trip_time;
      MyLimitEditText etGFHTripTime = ViewBindings.findChildViewById(rootView, id);
      if (etGFHTripTime == null) {
        break missingId;
      }

      id = R.id.et_g_f_h_trip_time2;
      MyLimitEditText etGFHTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (etGFHTripTime2 == null) {
        break missingId;
      }

      id = R.id.et_g_f_l_trip_time;
      MyLimitEditText etGFLTripTime = ViewBindings.findChildViewById(rootView, id);
      if (etGFLTripTime == null) {
        break missingId;
      }

      id = R.id.et_g_f_l_trip_time2;
      MyLimitEditText etGFLTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (etGFLTripTime2 == null) {
        break missingId;
      }

      id = R.id.et_g_v_h_trip_time;
      MyLimitEditText etGVHTripTime = ViewBindings.findChildViewById(rootView, id);
      if (etGVHTripTime == null) {
        break missingId;
      }

      id = R.id.et_g_v_h_trip_time2;
      MyLimitEditText etGVHTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (etGVHTripTime2 == null) {
        break missingId;
      }

      id = R.id.et_g_v_l_trip_time;
      MyLimitEditText etGVLTripTime = ViewBindings.findChildViewById(rootView, id);
      if (etGVLTripTime == null) {
        break missingId;
      }

      id = R.id.et_g_v_l_trip_time2;
      MyLimitEditText etGVLTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (etGVLTripTime2 == null) {
        break missingId;
      }

      // The one unpaired input is looked up between the trip time pairs and the voltage pairs, in
      // the same order as the fields.
      id = R.id.et_grid_volt10m;
      MyLimitEditText etGridVolt10m = ViewBindings.findChildViewById(rootView, id);
      if (etGridVolt10m == null) {
        break missingId;
      }

      id = R.id.et_volt_high;
      MyLimitEditText etVoltHigh = ViewBindings.findChildViewById(rootView, id);
      if (etVoltHigh == null) {
        break missingId;
      }

      id = R.id.et_volt_high2;
      MyLimitEditText etVoltHigh2 = ViewBindings.findChildViewById(rootView, id);
      if (etVoltHigh2 == null) {
        break missingId;
      }

      id = R.id.et_volt_low;
      MyLimitEditText etVoltLow = ViewBindings.findChildViewById(rootView, id);
      if (etVoltLow == null) {
        break missingId;
      }

      id = R.id.et_volt_low2;
      MyLimitEditText etVoltLow2 = ViewBindings.findChildViewById(rootView, id);
      if (etVoltLow2 == null) {
        break missingId;
      }

      // The remaining 34 lookups expect AppCompatTextView. A plain TextView carrying one of these
      // ids fails the assignment cast rather than reaching the null check.
      id = R.id.tv_freq_high;
      AppCompatTextView tvFreqHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqHigh == null) {
        break missingId;
      }

      id = R.id.tv_freq_high2;
      AppCompatTextView tvFreqHigh2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqHigh2 == null) {
        break missingId;
      }

      id = R.id.tv_freq_high2_range;
      AppCompatTextView tvFreqHigh2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqHigh2Range == null) {
        break missingId;
      }

      id = R.id.tv_freq_high_range;
      AppCompatTextView tvFreqHighRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqHighRange == null) {
        break missingId;
      }

      id = R.id.tv_freq_low;
      AppCompatTextView tvFreqLow = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqLow == null) {
        break missingId;
      }

      id = R.id.tv_freq_low2;
      AppCompatTextView tvFreqLow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqLow2 == null) {
        break missingId;
      }

      id = R.id.tv_freq_low2_range;
      AppCompatTextView tvFreqLow2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqLow2Range == null) {
        break missingId;
      }

      id = R.id.tv_freq_low_range;
      AppCompatTextView tvFreqLowRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqLowRange == null) {
        break missingId;
      }

      id = R.id.tv_g_f_h_trip_time;
      AppCompatTextView tvGFHTripTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGFHTripTime == null) {
        break missingId;
      }

      id = R.id.tv_g_f_h_trip_time2;
      AppCompatTextView tvGFHTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGFHTripTime2 == null) {
        break missingId;
      }

      id = R.id.tv_g_f_h_trip_time2_range;
      AppCompatTextView tvGFHTripTime2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvGFHTripTime2Range == null) {
        break missingId;
      }

      id = R.id.tv_g_f_h_trip_time_range;
      AppCompatTextView tvGFHTripTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGFHTripTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_g_f_l_trip_time;
      AppCompatTextView tvGFLTripTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGFLTripTime == null) {
        break missingId;
      }

      id = R.id.tv_g_f_l_trip_time2;
      AppCompatTextView tvGFLTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGFLTripTime2 == null) {
        break missingId;
      }

      id = R.id.tv_g_f_l_trip_time2_range;
      AppCompatTextView tvGFLTripTime2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvGFLTripTime2Range == null) {
        break missingId;
      }

      id = R.id.tv_g_f_l_trip_time_range;
      AppCompatTextView tvGFLTripTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGFLTripTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_g_v_h_trip_time;
      AppCompatTextView tvGVHTripTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHTripTime == null) {
        break missingId;
      }

      id = R.id.tv_g_v_h_trip_time2;
      AppCompatTextView tvGVHTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHTripTime2 == null) {
        break missingId;
      }

      id = R.id.tv_g_v_h_trip_time2_range;
      AppCompatTextView tvGVHTripTime2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHTripTime2Range == null) {
        break missingId;
      }

      id = R.id.tv_g_v_h_trip_time_range;
      AppCompatTextView tvGVHTripTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHTripTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_g_v_l_trip_time;
      AppCompatTextView tvGVLTripTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGVLTripTime == null) {
        break missingId;
      }

      id = R.id.tv_g_v_l_trip_time2;
      AppCompatTextView tvGVLTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGVLTripTime2 == null) {
        break missingId;
      }

      id = R.id.tv_g_v_l_trip_time2_range;
      AppCompatTextView tvGVLTripTime2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvGVLTripTime2Range == null) {
        break missingId;
      }

      id = R.id.tv_g_v_l_trip_time_range;
      AppCompatTextView tvGVLTripTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGVLTripTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_grid_volt10m;
      AppCompatTextView tvGridVolt10m = ViewBindings.findChildViewById(rootView, id);
      if (tvGridVolt10m == null) {
        break missingId;
      }

      id = R.id.tv_grid_volt10m_range;
      AppCompatTextView tvGridVolt10mRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGridVolt10mRange == null) {
        break missingId;
      }

      id = R.id.tv_volt_high;
      AppCompatTextView tvVoltHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltHigh == null) {
        break missingId;
      }

      id = R.id.tv_volt_high2;
      AppCompatTextView tvVoltHigh2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltHigh2 == null) {
        break missingId;
      }

      id = R.id.tv_volt_high2_range;
      AppCompatTextView tvVoltHigh2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltHigh2Range == null) {
        break missingId;
      }

      id = R.id.tv_volt_high_range;
      AppCompatTextView tvVoltHighRange = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltHighRange == null) {
        break missingId;
      }

      id = R.id.tv_volt_low;
      AppCompatTextView tvVoltLow = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltLow == null) {
        break missingId;
      }

      id = R.id.tv_volt_low2;
      AppCompatTextView tvVoltLow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltLow2 == null) {
        break missingId;
      }

      id = R.id.tv_volt_low2_range;
      AppCompatTextView tvVoltLow2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltLow2Range == null) {
        break missingId;
      }

      // This is the last of the 51 lookups; getting past it means every id resolved to a non-null
      // view of the expected class.
      id = R.id.tv_volt_low_range;
      AppCompatTextView tvVoltLowRange = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltLowRange == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found. A tree with a
      // different root type therefore still reports a missing id first when one is absent, and
      // otherwise throws ClassCastException here.
      return new ViewExpertAcProtectSetLibBinding((LinearLayout) rootView, etFreqHigh, etFreqHigh2,
          etFreqLow, etFreqLow2, etGFHTripTime, etGFHTripTime2, etGFLTripTime, etGFLTripTime2,
          etGVHTripTime, etGVHTripTime2, etGVLTripTime, etGVLTripTime2, etGridVolt10m, etVoltHigh,
          etVoltHigh2, etVoltLow, etVoltLow2, tvFreqHigh, tvFreqHigh2, tvFreqHigh2Range,
          tvFreqHighRange, tvFreqLow, tvFreqLow2, tvFreqLow2Range, tvFreqLowRange, tvGFHTripTime,
          tvGFHTripTime2, tvGFHTripTime2Range, tvGFHTripTimeRange, tvGFLTripTime, tvGFLTripTime2,
          tvGFLTripTime2Range, tvGFLTripTimeRange, tvGVHTripTime, tvGVHTripTime2,
          tvGVHTripTime2Range, tvGVHTripTimeRange, tvGVLTripTime, tvGVLTripTime2,
          tvGVLTripTime2Range, tvGVLTripTimeRange, tvGridVolt10m, tvGridVolt10mRange, tvVoltHigh,
          tvVoltHigh2, tvVoltHigh2Range, tvVoltHighRange, tvVoltLow, tvVoltLow2, tvVoltLow2Range,
          tvVoltLowRange);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view readably. The local name missingId
    // reuses the block label, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a custom type. Since the binding is built only on
    // success, no half-filled instance ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
