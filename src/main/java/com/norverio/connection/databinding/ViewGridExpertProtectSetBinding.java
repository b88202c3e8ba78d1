/*
 * Binds the view_grid_expert_protect_set layout: a LinearLayout root and 77 views beneath it,
 * exposed as public final fields. Nineteen name stems, such as BusVolt or GFHTripTime2, each
 * appear on four views: an et MyLimitEditText, an ll LinearLayout, a tv label and a tv...Range
 * text. The one remaining view is the ParentLinearLayout viewProtectParameters. The inflate
 * overloads create the tree and hand its root to bind, which resolves all 77 IDs one after another
 * and either returns a fully populated binding or throws at the first ID it cannot find. Instances
 * hold only these references.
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
import com.norverio.connection.widget.ParentLinearLayout;

/**
 * View binding for view_grid_expert_protect_set.
 */
public final class ViewGridExpertProtectSetBinding implements ViewBinding {
  /**
   * Held apart from the 77 child fields and reached through getRoot. bind never looks the root up
   * by ID, so the root needs no ID of its own.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every et field is declared as MyLimitEditText, so the view behind each of the nineteen et_ IDs
   * must be that class or a subclass for bind's casts to pass.
   */
  @NonNull
  public final MyLimitEditText etBusVolt;

  @NonNull
  public final MyLimitEditText etFreqHigh;

  /**
   * A stem ending in 2, such as FreqHigh2, is its own set of four views with separate IDs like
   * et_freq_high2 and ll_freq_high2. Nothing in this class links it to the unsuffixed FreqHigh
   * views.
   */
  @NonNull
  public final MyLimitEditText etFreqHigh2;

  @NonNull
  public final MyLimitEditText etFreqLow;

  @NonNull
  public final MyLimitEditText etFreqLow2;

  /**
   * Field names follow the IDs with each underscore dropped and the next character capitalised.
   * For example, et_g_f_h_trip_time becomes etGFHTripTime and et_i_s_o_limit becomes etISOLimit;
   * use that mapping to find a field's ID in the layout.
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
   * Digits stay where they are in the mapping: grid_volt10m gives GridVolt10m, so et_grid_volt10m,
   * ll_grid_volt10m, tv_grid_volt10m and tv_grid_volt10m_range make up one stem.
   */
  @NonNull
  public final MyLimitEditText etGridVolt10m;

  /**
   * ISOLimit, BusVolt and GridVolt10m are the three stems with no 2 variant. The other sixteen
   * stems form eight plain-and-2 pairs, which gives the nineteen et fields.
   */
  @NonNull
  public final MyLimitEditText etISOLimit;

  @NonNull
  public final MyLimitEditText etVoltHigh;

  @NonNull
  public final MyLimitEditText etVoltHigh2;

  @NonNull
  public final MyLimitEditText etVoltLow;

  @NonNull
  public final MyLimitEditText etVoltLow2;

  /**
   * The nineteen ll fields are plain LinearLayouts, one per stem. bind's cast means each ll_ ID
   * must sit on a LinearLayout or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llBusVolt;

  @NonNull
  public final LinearLayout llFreqHigh;

  @NonNull
  public final LinearLayout llFreqHigh2;

  @NonNull
  public final LinearLayout llFreqLow;

  @NonNull
  public final LinearLayout llFreqLow2;

  @NonNull
  public final LinearLayout llGFHTripTime;

  @NonNull
  public final LinearLayout llGFHTripTime2;

  @NonNull
  public final LinearLayout llGFLTripTime;

  @NonNull
  public final LinearLayout llGFLTripTime2;

  @NonNull
  public final LinearLayout llGVHTripTime;

  @NonNull
  public final LinearLayout llGVHTripTime2;

  @NonNull
  public final LinearLayout llGVLTripTime;

  @NonNull
  public final LinearLayout llGVLTripTime2;

  @NonNull
  public final LinearLayout llGridVolt10m;

  @NonNull
  public final LinearLayout llISOLimit;

  @NonNull
  public final LinearLayout llVoltHigh;

  @NonNull
  public final LinearLayout llVoltHigh2;

  @NonNull
  public final LinearLayout llVoltLow;

  @NonNull
  public final LinearLayout llVoltLow2;

  /**
   * Each stem has two AppCompatTextViews: the bare tv field and its Range partner. For example,
   * tvBusVolt and tvBusVoltRange are found under tv_bus_volt and tv_bus_volt_range, which gives 38
   * tv fields in all.
   */
  @NonNull
  public final AppCompatTextView tvBusVolt;

  @NonNull
  public final AppCompatTextView tvBusVoltRange;

  @NonNull
  public final AppCompatTextView tvFreqHigh;

  @NonNull
  public final AppCompatTextView tvFreqHigh2;

  /**
   * Fields are in alphabetical order of name, so a 2Range field comes before the plain Range one:
   * tvFreqHigh2Range precedes tvFreqHighRange because 2 sorts before R. The constructor
   * parameters, the assignments and bind's lookups keep this order.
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
  public final AppCompatTextView tvISOLimit;

  @NonNull
  public final AppCompatTextView tvISOLimitRange;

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
   * The only ParentLinearLayout in the binding and the last view bind looks up. Like every other
   * field, it must be present, under view_protect_parameters, or bind throws.
   */
  @NonNull
  public final ParentLinearLayout viewProtectParameters;

  /**
   * Private, and called only from bind with views already checked for null. It takes 78
   * parameters, rootView first and then the fields in declaration order. Adding a view means
   * extending the fields, this list, the assignments, a lookup and the final call together. Many
   * neighbouring parameters share a type, so a swapped position compiles without error and
   * silently binds the wrong view.
   */
  private ViewGridExpertProtectSetBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etBusVolt, @NonNull MyLimitEditText etFreqHigh,
      @NonNull MyLimitEditText etFreqHigh2, @NonNull MyLimitEditText etFreqLow,
      @NonNull MyLimitEditText etFreqLow2, @NonNull MyLimitEditText etGFHTripTime,
      @NonNull MyLimitEditText etGFHTripTime2, @NonNull MyLimitEditText etGFLTripTime,
      @NonNull MyLimitEditText etGFLTripTime2, @NonNull MyLimitEditText etGVHTripTime,
      @NonNull MyLimitEditText etGVHTripTime2, @NonNull MyLimitEditText etGVLTripTime,
      @NonNull MyLimitEditText etGVLTripTime2, @NonNull MyLimitEditText etGridVolt10m,
      @NonNull MyLimitEditText etISOLimit, @NonNull MyLimitEditText etVoltHigh,
      @NonNull MyLimitEditText etVoltHigh2, @NonNull MyLimitEditText etVoltLow,
      @NonNull MyLimitEditText etVoltLow2, @NonNull LinearLayout llBusVolt,
      @NonNull LinearLayout llFreqHigh, @NonNull LinearLayout llFreqHigh2,
      @NonNull LinearLayout llFreqLow, @NonNull LinearLayout llFreqLow2,
      @NonNull LinearLayout llGFHTripTime, @NonNull LinearLayout llGFHTripTime2,
      @NonNull LinearLayout llGFLTripTime, @NonNull LinearLayout llGFLTripTime2,
      @NonNull LinearLayout llGVHTripTime, @NonNull LinearLayout llGVHTripTime2,
      @NonNull LinearLayout llGVLTripTime, @NonNull LinearLayout llGVLTripTime2,
      @NonNull LinearLayout llGridVolt10m, @NonNull LinearLayout llISOLimit,
      @NonNull LinearLayout llVoltHigh, @NonNull LinearLayout llVoltHigh2,
      @NonNull LinearLayout llVoltLow, @NonNull LinearLayout llVoltLow2,
      @NonNull AppCompatTextView tvBusVolt, @NonNull AppCompatTextView tvBusVoltRange,
      @NonNull AppCompatTextView tvFreqHigh, @NonNull AppCompatTextView tvFreqHigh2,
      @NonNull AppCompatTextView tvFreqHigh2Range, @NonNull AppCompatTextView tvFreqHighRange,
      @NonNull AppCompatTextView tvFreqLow, @NonNull AppCompatTextView tvFreqLow2,
      @NonNull AppCompatTextView tvFreqLow2Range, @NonNull AppCompatTextView tvFreqLowRange,
      @NonNull AppCompatTextView tvGFHTripTime, @NonNull AppCompatTextView tvGFHTripTime2,
      @NonNull AppCompatTextView tvGFHTripTime2Range, @NonNull AppCompatTextView tvGFHTripTimeRange,
      @NonNull AppCompatTextView tvGFLTripTime, @NonNull AppCompatTextView tvGFLTripTime2,
      @NonNull AppCompatTextView tvGFLTripTime2Range, @NonNull AppCompatTextView tvGFLTripTimeRange,
      @NonNull AppCompatTextView tvGVHTripTime, @NonNull AppCompatTextView tvGVHTripTime2,
      @NonNull AppCompatTextView tvGVHTripTime2Range, @NonNull AppCompatTextView tvGVHTripTimeRange,
      @NonNull AppCompatTextView tvGVLTripTime, @NonNull AppCompatTextView tvGVLTripTime2,
      @NonNull AppCompatTextView tvGVLTripTime2Range, @NonNull AppCompatTextView tvGVLTripTimeRange,
      @NonNull AppCompatTextView tvGridVolt10m, @NonNull AppCompatTextView tvGridVolt10mRange,
      @NonNull AppCompatTextView tvISOLimit, @NonNull AppCompatTextView tvISOLimitRange,
      @NonNull AppCompatTextView tvVoltHigh, @NonNull AppCompatTextView tvVoltHigh2,
      @NonNull AppCompatTextView tvVoltHigh2Range, @NonNull AppCompatTextView tvVoltHighRange,
      @NonNull AppCompatTextView tvVoltLow, @NonNull AppCompatTextView tvVoltLow2,
      @NonNull AppCompatTextView tvVoltLow2Range, @NonNull AppCompatTextView tvVoltLowRange,
      @NonNull ParentLinearLayout viewProtectParameters) {
    // Only references are stored. No view is configured here, so text, visibility and input state
    // remain as the layout defined them until a caller changes them.
    this.rootView = rootView;
    this.etBusVolt = etBusVolt;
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
    this.etISOLimit = etISOLimit;
    this.etVoltHigh = etVoltHigh;
    this.etVoltHigh2 = etVoltHigh2;
    this.etVoltLow = etVoltLow;
    this.etVoltLow2 = etVoltLow2;
    this.llBusVolt = llBusVolt;
    this.llFreqHigh = llFreqHigh;
    this.llFreqHigh2 = llFreqHigh2;
    this.llFreqLow = llFreqLow;
    this.llFreqLow2 = llFreqLow2;
    this.llGFHTripTime = llGFHTripTime;
    this.llGFHTripTime2 = llGFHTripTime2;
    this.llGFLTripTime = llGFLTripTime;
    this.llGFLTripTime2 = llGFLTripTime2;
    this.llGVHTripTime = llGVHTripTime;
    this.llGVHTripTime2 = llGVHTripTime2;
    this.llGVLTripTime = llGVLTripTime;
    this.llGVLTripTime2 = llGVLTripTime2;
    this.llGridVolt10m = llGridVolt10m;
    this.llISOLimit = llISOLimit;
    this.llVoltHigh = llVoltHigh;
    this.llVoltHigh2 = llVoltHigh2;
    this.llVoltLow = llVoltLow;
    this.llVoltLow2 = llVoltLow2;
    // In this block a 2 field can sit between a label and its Range partner, for example
    // tvFreqHigh2 between tvFreqHigh and tvFreqHighRange. When editing, match names rather than
    // positions.
    this.tvBusVolt = tvBusVolt;
    this.tvBusVoltRange = tvBusVoltRange;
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
    this.tvISOLimit = tvISOLimit;
    this.tvISOLimitRange = tvISOLimitRange;
    this.tvVoltHigh = tvVoltHigh;
    this.tvVoltHigh2 = tvVoltHigh2;
    this.tvVoltHigh2Range = tvVoltHigh2Range;
    this.tvVoltHighRange = tvVoltHighRange;
    this.tvVoltLow = tvVoltLow;
    this.tvVoltLow2 = tvVoltLow2;
    this.tvVoltLow2Range = tvVoltLow2Range;
    this.tvVoltLowRange = tvVoltLowRange;
    this.viewProtectParameters = viewProtectParameters;
  }

  /**
   * Returns the same LinearLayout instance on every call. Callers add it to a hierarchy when the
   * binding was created without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridExpertProtectSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container, and the caller
    // is responsible for adding getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridExpertProtectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so that inflate returns the layout root, which bind needs, rather
    // than the parent. A non-null parent still supplies layout params to the root.
    View root = inflater.inflate(R.layout.view_grid_expert_protect_set, parent, false);
    // Passing true with a null parent fails at addView. The attach happens after inflation, and
    // before bind, so a missing view surfaces only after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridExpertProtectSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All 77 lookups share this block and the single id variable. A null result breaks out with id
    // holding the failing ID, and only a run with no misses reaches the constructor call.
    missingId: {
      id = R.id.et_bus_volt;
      // Each lookup searches the root's descendants from the top again, skipping the root itself.
      // A root that is not a ViewGroup has no descendants, so this first lookup already fails and
      // the message names et_bus_volt.
      MyLimitEditText etBusVolt = ViewBindings.findChildViewById(rootView, id);
      if (etBusVolt == null) {
        break missingId;
      }

      id = R.id.et_freq_high;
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

      // The single letters in the ID are kept as separate segments: g_f_h maps to GFH in the field
      // name. Search the layout for the underscored form, not the camel-case one.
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

      // A view found here but declared in the layout as another class fails with
      // ClassCastException on assignment, not with the missing-view exception below, so the two
      // failure types point to different layout faults.
      id = R.id.et_grid_volt10m;
      MyLimitEditText etGridVolt10m = ViewBindings.findChildViewById(rootView, id);
      if (etGridVolt10m == null) {
        break missingId;
      }

      id = R.id.et_i_s_o_limit;
      MyLimitEditText etISOLimit = ViewBindings.findChildViewById(rootView, id);
      if (etISOLimit == null) {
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

      // The ll_ lookups begin after all nineteen et_ views. When both an et_ and an ll_ view are
      // missing, the message names the et_ ID because it is reached first.
      id = R.id.ll_bus_volt;
      LinearLayout llBusVolt = ViewBindings.findChildViewById(rootView, id);
      if (llBusVolt == null) {
        break missingId;
      }

      id = R.id.ll_freq_high;
      LinearLayout llFreqHigh = ViewBindings.findChildViewById(rootView, id);
      if (llFreqHigh == null) {
        break missingId;
      }

      id = R.id.ll_freq_high2;
      LinearLayout llFreqHigh2 = ViewBindings.findChildViewById(rootView, id);
      if (llFreqHigh2 == null) {
        break missingId;
      }

      id = R.id.ll_freq_low;
      LinearLayout llFreqLow = ViewBindings.findChildViewById(rootView, id);
      if (llFreqLow == null) {
        break missingId;
      }

      id = R.id.ll_freq_low2;
      LinearLayout llFreqLow2 = ViewBindings.findChildViewById(rootView, id);
      if (llFreqLow2 == null) {
        break missingId;
      }

      id = R.id.ll_g_f_h_trip_time;
      LinearLayout llGFHTripTime = ViewBindings.findChildViewById(rootView, id);
      if (llGFHTripTime == null) {
        break missingId;
      }

      id = R.id.ll_g_f_h_trip_time2;
      LinearLayout llGFHTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llGFHTripTime2 == null) {
        break missingId;
      }

      id = R.id.ll_g_f_l_trip_time;
      LinearLayout llGFLTripTime = ViewBindings.findChildViewById(rootView, id);
      if (llGFLTripTime == null) {
        break missingId;
      }

      id = R.id.ll_g_f_l_trip_time2;
      LinearLayout llGFLTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llGFLTripTime2 == null) {
        break missingId;
      }

      id = R.id.ll_g_v_h_trip_time;
      LinearLayout llGVHTripTime = ViewBindings.findChildViewById(rootView, id);
      if (llGVHTripTime == null) {
        break missingId;
      }

      id = R.id.ll_g_v_h_trip_time2;
      LinearLayout llGVHTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llGVHTripTime2 == null) {
        break missingId;
      }

      id = R.id.ll_g_v_l_trip_time;
      LinearLayout llGVLTripTime = ViewBindings.findChildViewById(rootView, id);
      if (llGVLTripTime == null) {
        break missingId;
      }

      id = R.id.ll_g_v_l_trip_time2;
      LinearLayout llGVLTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llGVLTripTime2 == null) {
        break missingId;
      }

      id = R.id.ll_grid_volt10m;
      LinearLayout llGridVolt10m = ViewBindings.findChildViewById(rootView, id);
      if (llGridVolt10m == null) {
        break missingId;
      }

      id = R.id.ll_i_s_o_limit;
      LinearLayout llISOLimit = ViewBindings.findChildViewById(rootView, id);
      if (llISOLimit == null) {
        break missingId;
      }

      id = R.id.ll_volt_high;
      LinearLayout llVoltHigh = ViewBindings.findChildViewById(rootView, id);
      if (llVoltHigh == null) {
        break missingId;
      }

      id = R.id.ll_volt_high2;
      LinearLayout llVoltHigh2 = ViewBindings.findChildViewById(rootView, id);
      if (llVoltHigh2 == null) {
        break missingId;
      }

      id = R.id.ll_volt_low;
      LinearLayout llVoltLow = ViewBindings.findChildViewById(rootView, id);
      if (llVoltLow == null) {
        break missingId;
      }

      id = R.id.ll_volt_low2;
      LinearLayout llVoltLow2 = ViewBindings.findChildViewById(rootView, id);
      if (llVoltLow2 == null) {
        break missingId;
      }

      // From here the 38 tv_ lookups run, each label followed by its 2 and Range variants in
      // alphabetical order, as in the field list.
      id = R.id.tv_bus_volt;
      AppCompatTextView tvBusVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvBusVolt == null) {
        break missingId;
      }

      id = R.id.tv_bus_volt_range;
      AppCompatTextView tvBusVoltRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBusVoltRange == null) {
        break missingId;
      }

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

      // Both Range views of a paired stem are required: a layout that drops
      // tv_g_f_h_trip_time2_range stops binding here even though tv_g_f_h_trip_time2 was found.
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

      // grid_volt10m keeps its digits in the ID as well, so the R.id constant is tv_grid_volt10m
      // rather than a split form.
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

      id = R.id.tv_i_s_o_limit;
      AppCompatTextView tvISOLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvISOLimit == null) {
        break missingId;
      }

      id = R.id.tv_i_s_o_limit_range;
      AppCompatTextView tvISOLimitRange = ViewBindings.findChildViewById(rootView, id);
      if (tvISOLimitRange == null) {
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

      id = R.id.tv_volt_low_range;
      AppCompatTextView tvVoltLowRange = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltLowRange == null) {
        break missingId;
      }

      // The last lookup. A missing view_protect_parameters is reported only when all 76 earlier
      // views were found.
      id = R.id.view_protect_parameters;
      ParentLinearLayout viewProtectParameters = ViewBindings.findChildViewById(rootView, id);
      if (viewProtectParameters == null) {
        break missingId;
      }

      // Every argument is non-null here. The root cast runs last and throws ClassCastException if
      // the bound root is not a LinearLayout. The argument order must match the constructor's
      // parameter order exactly.
      return new ViewGridExpertProtectSetBinding((LinearLayout) rootView, etBusVolt, etFreqHigh,
          etFreqHigh2, etFreqLow, etFreqLow2, etGFHTripTime, etGFHTripTime2, etGFLTripTime,
          etGFLTripTime2, etGVHTripTime, etGVHTripTime2, etGVLTripTime, etGVLTripTime2,
          etGridVolt10m, etISOLimit, etVoltHigh, etVoltHigh2, etVoltLow, etVoltLow2, llBusVolt,
          llFreqHigh, llFreqHigh2, llFreqLow, llFreqLow2, llGFHTripTime, llGFHTripTime2,
          llGFLTripTime, llGFLTripTime2, llGVHTripTime, llGVHTripTime2, llGVLTripTime,
          llGVLTripTime2, llGridVolt10m, llISOLimit, llVoltHigh, llVoltHigh2, llVoltLow, llVoltLow2,
          tvBusVolt, tvBusVoltRange, tvFreqHigh, tvFreqHigh2, tvFreqHigh2Range, tvFreqHighRange,
          tvFreqLow, tvFreqLow2, tvFreqLow2Range, tvFreqLowRange, tvGFHTripTime, tvGFHTripTime2,
          tvGFHTripTime2Range, tvGFHTripTimeRange, tvGFLTripTime, tvGFLTripTime2,
          tvGFLTripTime2Range, tvGFLTripTimeRange, tvGVHTripTime, tvGVHTripTime2,
          tvGVHTripTime2Range, tvGVHTripTimeRange, tvGVLTripTime, tvGVLTripTime2,
          tvGVLTripTime2Range, tvGVLTripTimeRange, tvGridVolt10m, tvGridVolt10mRange, tvISOLimit,
          tvISOLimitRange, tvVoltHigh, tvVoltHigh2, tvVoltHigh2Range, tvVoltHighRange, tvVoltLow,
          tvVoltLow2, tvVoltLow2Range, tvVoltLowRange, viewProtectParameters);
    }
    // getResourceName gives the full package:type/entry name for the failing ID, for example one
    // ending in id/tv_volt_low2_range. Only the first missing view in lookup order is named, so
    // fixing it may reveal the next one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, while a wrong view or root class
    // surfaces as ClassCastException. Callers that handle one do not catch the other.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
