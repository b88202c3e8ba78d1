/*
 * Binds the view_store_expert_protect_set_lib tree to fields so callers reach each input, row
 * container and text view without their own lookups. inflate creates the tree, adds it to a parent
 * if asked, then hands it to bind. bind resolves every id in field order and returns a holder with
 * all fields non-null, or throws, naming the first id it could not find. Most inputs come in
 * numbered triples whose matching label, range and, for trip times, unit views are paired only by
 * name. Nothing here reads or writes view content.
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
 * View binding for view_store_expert_protect_set_lib.
 */
public final class ViewStoreExpertProtectSetLibBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its LinearLayout type comes from the cast in bind, so the layout's
   * root tag must be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * etFreqHigh, etFreqHigh2 and etFreqHigh3 are separate views with separate ids. Nothing here
   * groups them, so code treating them as a set must list all three.
   */
  @NonNull
  public final MyLimitEditText etFreqHigh;

  @NonNull
  public final MyLimitEditText etFreqHigh2;

  @NonNull
  public final MyLimitEditText etFreqHigh3;

  /**
   * Same triple pattern as the frequency-high inputs. Each has a label tvFreqLow, tvFreqLow2 or
   * tvFreqLow3 and a range view with the Range suffix, paired only by name.
   */
  @NonNull
  public final MyLimitEditText etFreqLow;

  @NonNull
  public final MyLimitEditText etFreqLow2;

  @NonNull
  public final MyLimitEditText etFreqLow3;

  /**
   * First of four trip-time families (GFH, GFL, GVH, GVL), each a triple of inputs. Unlike the
   * frequency and voltage rows, every trip-time row also has a unit text view and a container of
   * its own.
   */
  @NonNull
  public final MyLimitEditText etGFHTripTime;

  @NonNull
  public final MyLimitEditText etGFHTripTime2;

  @NonNull
  public final MyLimitEditText etGFHTripTime3;

  @NonNull
  public final MyLimitEditText etGFLTripTime;

  @NonNull
  public final MyLimitEditText etGFLTripTime2;

  @NonNull
  public final MyLimitEditText etGFLTripTime3;

  /**
   * Every input field in this class is MyLimitEditText. A layout that uses another class for one
   * of these ids makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final MyLimitEditText etGVHTripTime;

  @NonNull
  public final MyLimitEditText etGVHTripTime2;

  @NonNull
  public final MyLimitEditText etGVHTripTime3;

  @NonNull
  public final MyLimitEditText etGVLTripTime;

  @NonNull
  public final MyLimitEditText etGVLTripTime2;

  @NonNull
  public final MyLimitEditText etGVLTripTime3;

  /**
   * Stands alone rather than in a triple. Its row has a label and a range view but no bound
   * container.
   */
  @NonNull
  public final MyLimitEditText etGridVolt10m;

  /**
   * Typed MyLimitEditText here, while the expert-features binding in this document types the same
   * id name as EditText. R.id values are module-wide, so both bindings use one id, and each
   * declared type must match its own layout.
   */
  @NonNull
  public final MyLimitEditText etIosRestrictions;

  /**
   * Voltage triples mirror the frequency ones. Each row has a label and a range view but no unit
   * view, and only the third row has a bound container.
   */
  @NonNull
  public final MyLimitEditText etVoltHigh;

  @NonNull
  public final MyLimitEditText etVoltHigh2;

  @NonNull
  public final MyLimitEditText etVoltHigh3;

  @NonNull
  public final MyLimitEditText etVoltLow;

  @NonNull
  public final MyLimitEditText etVoltLow2;

  @NonNull
  public final MyLimitEditText etVoltLow3;

  /**
   * Of the frequency and voltage rows, only the third in each triple has a container field. The
   * first two rows can be reached only through their individual views.
   */
  @NonNull
  public final LinearLayout layoutFreqHigh3;

  @NonNull
  public final LinearLayout layoutFreqLow3;

  /**
   * All twelve trip-time rows have a container, three for each of the four families. This lets a
   * caller act on any trip-time row as a whole.
   */
  @NonNull
  public final LinearLayout layoutGFHTripTime;

  @NonNull
  public final LinearLayout layoutGFHTripTime2;

  @NonNull
  public final LinearLayout layoutGFHTripTime3;

  @NonNull
  public final LinearLayout layoutGFLTripTime;

  @NonNull
  public final LinearLayout layoutGFLTripTime2;

  @NonNull
  public final LinearLayout layoutGFLTripTime3;

  @NonNull
  public final LinearLayout layoutGVHTripTime;

  @NonNull
  public final LinearLayout layoutGVHTripTime2;

  @NonNull
  public final LinearLayout layoutGVHTripTime3;

  @NonNull
  public final LinearLayout layoutGVLTripTime;

  @NonNull
  public final LinearLayout layoutGVLTripTime2;

  @NonNull
  public final LinearLayout layoutGVLTripTime3;

  @NonNull
  public final LinearLayout layoutVoltHigh3;

  @NonNull
  public final LinearLayout layoutVoltLow3;

  /**
   * The IOS-restrictions row uses the ll prefix but is bound like the layout fields. It groups
   * etIosRestrictions, tvIosRestrictions and tvIosRestrictionsRange.
   */
  @NonNull
  public final LinearLayout llIosRestrictions;

  /**
   * Fields are sorted alphabetically, not by row. So tvFreqHighRange, the range view for the first
   * row, comes after the entries for rows 2 and 3. Keep this order when adding views, since
   * parameters, assignments, lookups and the constructor call all follow it.
   */
  @NonNull
  public final AppCompatTextView tvFreqHigh;

  @NonNull
  public final AppCompatTextView tvFreqHigh2;

  @NonNull
  public final AppCompatTextView tvFreqHigh2Range;

  @NonNull
  public final AppCompatTextView tvFreqHigh3;

  @NonNull
  public final AppCompatTextView tvFreqHigh3Range;

  @NonNull
  public final AppCompatTextView tvFreqHighRange;

  @NonNull
  public final AppCompatTextView tvFreqLow;

  @NonNull
  public final AppCompatTextView tvFreqLow2;

  @NonNull
  public final AppCompatTextView tvFreqLow2Range;

  @NonNull
  public final AppCompatTextView tvFreqLow3;

  @NonNull
  public final AppCompatTextView tvFreqLow3Range;

  @NonNull
  public final AppCompatTextView tvFreqLowRange;

  @NonNull
  public final AppCompatTextView tvGFHTripTime;

  @NonNull
  public final AppCompatTextView tvGFHTripTime2;

  @NonNull
  public final AppCompatTextView tvGFHTripTime2Range;

  /**
   * Unit views exist only for the trip-time rows. Each pairs by name with a trip-time input of the
   * same suffix; this one goes with etGFHTripTime2.
   */
  @NonNull
  public final AppCompatTextView tvGFHTripTime2Unit;

  @NonNull
  public final AppCompatTextView tvGFHTripTime3;

  @NonNull
  public final AppCompatTextView tvGFHTripTime3Range;

  @NonNull
  public final AppCompatTextView tvGFHTripTime3Unit;

  @NonNull
  public final AppCompatTextView tvGFHTripTimeRange;

  /**
   * For each trip-time family the base row's Range and Unit views sort after rows 2 and 3, as
   * tvGFHTripTimeRange and tvGFHTripTimeUnit do here.
   */
  @NonNull
  public final AppCompatTextView tvGFHTripTimeUnit;

  @NonNull
  public final AppCompatTextView tvGFLTripTime;

  @NonNull
  public final AppCompatTextView tvGFLTripTime2;

  @NonNull
  public final AppCompatTextView tvGFLTripTime2Range;

  @NonNull
  public final AppCompatTextView tvGFLTripTime2Unit;

  @NonNull
  public final AppCompatTextView tvGFLTripTime3;

  @NonNull
  public final AppCompatTextView tvGFLTripTime3Range;

  @NonNull
  public final AppCompatTextView tvGFLTripTime3Unit;

  @NonNull
  public final AppCompatTextView tvGFLTripTimeRange;

  @NonNull
  public final AppCompatTextView tvGFLTripTimeUnit;

  @NonNull
  public final AppCompatTextView tvGVHTripTime;

  @NonNull
  public final AppCompatTextView tvGVHTripTime2;

  @NonNull
  public final AppCompatTextView tvGVHTripTime2Range;

  @NonNull
  public final AppCompatTextView tvGVHTripTime2Unit;

  @NonNull
  public final AppCompatTextView tvGVHTripTime3;

  @NonNull
  public final AppCompatTextView tvGVHTripTime3Range;

  @NonNull
  public final AppCompatTextView tvGVHTripTime3Unit;

  @NonNull
  public final AppCompatTextView tvGVHTripTimeRange;

  @NonNull
  public final AppCompatTextView tvGVHTripTimeUnit;

  @NonNull
  public final AppCompatTextView tvGVLTripTime;

  @NonNull
  public final AppCompatTextView tvGVLTripTime2;

  @NonNull
  public final AppCompatTextView tvGVLTripTime2Range;

  @NonNull
  public final AppCompatTextView tvGVLTripTime2Unit;

  @NonNull
  public final AppCompatTextView tvGVLTripTime3;

  @NonNull
  public final AppCompatTextView tvGVLTripTime3Range;

  @NonNull
  public final AppCompatTextView tvGVLTripTime3Unit;

  @NonNull
  public final AppCompatTextView tvGVLTripTimeRange;

  @NonNull
  public final AppCompatTextView tvGVLTripTimeUnit;

  /**
   * Label and range for the standalone grid-voltage input. There is no unit view or container for
   * this row.
   */
  @NonNull
  public final AppCompatTextView tvGridVolt10m;

  @NonNull
  public final AppCompatTextView tvGridVolt10mRange;

  @NonNull
  public final AppCompatTextView tvIosRestrictions;

  @NonNull
  public final AppCompatTextView tvIosRestrictionsRange;

  /**
   * Voltage labels and ranges follow the same alphabetical layout as the frequency ones: rows 2
   * and 3 with their ranges first, then the base row's range.
   */
  @NonNull
  public final AppCompatTextView tvVoltHigh;

  @NonNull
  public final AppCompatTextView tvVoltHigh2;

  @NonNull
  public final AppCompatTextView tvVoltHigh2Range;

  @NonNull
  public final AppCompatTextView tvVoltHigh3;

  @NonNull
  public final AppCompatTextView tvVoltHigh3Range;

  @NonNull
  public final AppCompatTextView tvVoltHighRange;

  @NonNull
  public final AppCompatTextView tvVoltLow;

  @NonNull
  public final AppCompatTextView tvVoltLow2;

  @NonNull
  public final AppCompatTextView tvVoltLow2Range;

  @NonNull
  public final AppCompatTextView tvVoltLow3;

  @NonNull
  public final AppCompatTextView tvVoltLow3Range;

  @NonNull
  public final AppCompatTextView tvVoltLowRange;

  /**
   * The parameters follow the field order one for one. Nearly all of them are MyLimitEditText,
   * LinearLayout or AppCompatTextView, so a swapped or skipped argument of the same type compiles
   * and wires a field to the wrong view. Edit the fields, these parameters, the assignments and
   * the call in bind together.
   */
  private ViewStoreExpertProtectSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etFreqHigh, @NonNull MyLimitEditText etFreqHigh2,
      @NonNull MyLimitEditText etFreqHigh3, @NonNull MyLimitEditText etFreqLow,
      @NonNull MyLimitEditText etFreqLow2, @NonNull MyLimitEditText etFreqLow3,
      @NonNull MyLimitEditText etGFHTripTime, @NonNull MyLimitEditText etGFHTripTime2,
      @NonNull MyLimitEditText etGFHTripTime3, @NonNull MyLimitEditText etGFLTripTime,
      @NonNull MyLimitEditText etGFLTripTime2, @NonNull MyLimitEditText etGFLTripTime3,
      @NonNull MyLimitEditText etGVHTripTime, @NonNull MyLimitEditText etGVHTripTime2,
      @NonNull MyLimitEditText etGVHTripTime3, @NonNull MyLimitEditText etGVLTripTime,
      @NonNull MyLimitEditText etGVLTripTime2, @NonNull MyLimitEditText etGVLTripTime3,
      @NonNull MyLimitEditText etGridVolt10m, @NonNull MyLimitEditText etIosRestrictions,
      @NonNull MyLimitEditText etVoltHigh, @NonNull MyLimitEditText etVoltHigh2,
      @NonNull MyLimitEditText etVoltHigh3, @NonNull MyLimitEditText etVoltLow,
      @NonNull MyLimitEditText etVoltLow2, @NonNull MyLimitEditText etVoltLow3,
      @NonNull LinearLayout layoutFreqHigh3, @NonNull LinearLayout layoutFreqLow3,
      @NonNull LinearLayout layoutGFHTripTime, @NonNull LinearLayout layoutGFHTripTime2,
      @NonNull LinearLayout layoutGFHTripTime3, @NonNull LinearLayout layoutGFLTripTime,
      @NonNull LinearLayout layoutGFLTripTime2, @NonNull LinearLayout layoutGFLTripTime3,
      @NonNull LinearLayout layoutGVHTripTime, @NonNull LinearLayout layoutGVHTripTime2,
      @NonNull LinearLayout layoutGVHTripTime3, @NonNull LinearLayout layoutGVLTripTime,
      @NonNull LinearLayout layoutGVLTripTime2, @NonNull LinearLayout layoutGVLTripTime3,
      @NonNull LinearLayout layoutVoltHigh3, @NonNull LinearLayout layoutVoltLow3,
      @NonNull LinearLayout llIosRestrictions, @NonNull AppCompatTextView tvFreqHigh,
      @NonNull AppCompatTextView tvFreqHigh2, @NonNull AppCompatTextView tvFreqHigh2Range,
      @NonNull AppCompatTextView tvFreqHigh3, @NonNull AppCompatTextView tvFreqHigh3Range,
      @NonNull AppCompatTextView tvFreqHighRange, @NonNull AppCompatTextView tvFreqLow,
      @NonNull AppCompatTextView tvFreqLow2, @NonNull AppCompatTextView tvFreqLow2Range,
      @NonNull AppCompatTextView tvFreqLow3, @NonNull AppCompatTextView tvFreqLow3Range,
      @NonNull AppCompatTextView tvFreqLowRange, @NonNull AppCompatTextView tvGFHTripTime,
      @NonNull AppCompatTextView tvGFHTripTime2, @NonNull AppCompatTextView tvGFHTripTime2Range,
      @NonNull AppCompatTextView tvGFHTripTime2Unit, @NonNull AppCompatTextView tvGFHTripTime3,
      @NonNull AppCompatTextView tvGFHTripTime3Range, @NonNull AppCompatTextView tvGFHTripTime3Unit,
      @NonNull AppCompatTextView tvGFHTripTimeRange, @NonNull AppCompatTextView tvGFHTripTimeUnit,
      @NonNull AppCompatTextView tvGFLTripTime, @NonNull AppCompatTextView tvGFLTripTime2,
      @NonNull AppCompatTextView tvGFLTripTime2Range, @NonNull AppCompatTextView tvGFLTripTime2Unit,
      @NonNull AppCompatTextView tvGFLTripTime3, @NonNull AppCompatTextView tvGFLTripTime3Range,
      @NonNull AppCompatTextView tvGFLTripTime3Unit, @NonNull AppCompatTextView tvGFLTripTimeRange,
      @NonNull AppCompatTextView tvGFLTripTimeUnit, @NonNull AppCompatTextView tvGVHTripTime,
      @NonNull AppCompatTextView tvGVHTripTime2, @NonNull AppCompatTextView tvGVHTripTime2Range,
      @NonNull AppCompatTextView tvGVHTripTime2Unit, @NonNull AppCompatTextView tvGVHTripTime3,
      @NonNull AppCompatTextView tvGVHTripTime3Range, @NonNull AppCompatTextView tvGVHTripTime3Unit,
      @NonNull AppCompatTextView tvGVHTripTimeRange, @NonNull AppCompatTextView tvGVHTripTimeUnit,
      @NonNull AppCompatTextView tvGVLTripTime, @NonNull AppCompatTextView tvGVLTripTime2,
      @NonNull AppCompatTextView tvGVLTripTime2Range, @NonNull AppCompatTextView tvGVLTripTime2Unit,
      @NonNull AppCompatTextView tvGVLTripTime3, @NonNull AppCompatTextView tvGVLTripTime3Range,
      @NonNull AppCompatTextView tvGVLTripTime3Unit, @NonNull AppCompatTextView tvGVLTripTimeRange,
      @NonNull AppCompatTextView tvGVLTripTimeUnit, @NonNull AppCompatTextView tvGridVolt10m,
      @NonNull AppCompatTextView tvGridVolt10mRange, @NonNull AppCompatTextView tvIosRestrictions,
      @NonNull AppCompatTextView tvIosRestrictionsRange, @NonNull AppCompatTextView tvVoltHigh,
      @NonNull AppCompatTextView tvVoltHigh2, @NonNull AppCompatTextView tvVoltHigh2Range,
      @NonNull AppCompatTextView tvVoltHigh3, @NonNull AppCompatTextView tvVoltHigh3Range,
      @NonNull AppCompatTextView tvVoltHighRange, @NonNull AppCompatTextView tvVoltLow,
      @NonNull AppCompatTextView tvVoltLow2, @NonNull AppCompatTextView tvVoltLow2Range,
      @NonNull AppCompatTextView tvVoltLow3, @NonNull AppCompatTextView tvVoltLow3Range,
      @NonNull AppCompatTextView tvVoltLowRange) {
    // Only assignments. No view is inspected or changed, so construction does no layout work and
    // cannot fail.
    this.rootView = rootView;
    this.etFreqHigh = etFreqHigh;
    this.etFreqHigh2 = etFreqHigh2;
    this.etFreqHigh3 = etFreqHigh3;
    this.etFreqLow = etFreqLow;
    this.etFreqLow2 = etFreqLow2;
    this.etFreqLow3 = etFreqLow3;
    this.etGFHTripTime = etGFHTripTime;
    this.etGFHTripTime2 = etGFHTripTime2;
    this.etGFHTripTime3 = etGFHTripTime3;
    this.etGFLTripTime = etGFLTripTime;
    this.etGFLTripTime2 = etGFLTripTime2;
    this.etGFLTripTime3 = etGFLTripTime3;
    this.etGVHTripTime = etGVHTripTime;
    this.etGVHTripTime2 = etGVHTripTime2;
    this.etGVHTripTime3 = etGVHTripTime3;
    this.etGVLTripTime = etGVLTripTime;
    this.etGVLTripTime2 = etGVLTripTime2;
    this.etGVLTripTime3 = etGVLTripTime3;
    this.etGridVolt10m = etGridVolt10m;
    this.etIosRestrictions = etIosRestrictions;
    this.etVoltHigh = etVoltHigh;
    this.etVoltHigh2 = etVoltHigh2;
    this.etVoltHigh3 = etVoltHigh3;
    this.etVoltLow = etVoltLow;
    this.etVoltLow2 = etVoltLow2;
    this.etVoltLow3 = etVoltLow3;
    this.layoutFreqHigh3 = layoutFreqHigh3;
    this.layoutFreqLow3 = layoutFreqLow3;
    this.layoutGFHTripTime = layoutGFHTripTime;
    this.layoutGFHTripTime2 = layoutGFHTripTime2;
    this.layoutGFHTripTime3 = layoutGFHTripTime3;
    this.layoutGFLTripTime = layoutGFLTripTime;
    this.layoutGFLTripTime2 = layoutGFLTripTime2;
    this.layoutGFLTripTime3 = layoutGFLTripTime3;
    this.layoutGVHTripTime = layoutGVHTripTime;
    this.layoutGVHTripTime2 = layoutGVHTripTime2;
    this.layoutGVHTripTime3 = layoutGVHTripTime3;
    this.layoutGVLTripTime = layoutGVLTripTime;
    this.layoutGVLTripTime2 = layoutGVLTripTime2;
    this.layoutGVLTripTime3 = layoutGVLTripTime3;
    this.layoutVoltHigh3 = layoutVoltHigh3;
    this.layoutVoltLow3 = layoutVoltLow3;
    this.llIosRestrictions = llIosRestrictions;
    this.tvFreqHigh = tvFreqHigh;
    this.tvFreqHigh2 = tvFreqHigh2;
    this.tvFreqHigh2Range = tvFreqHigh2Range;
    this.tvFreqHigh3 = tvFreqHigh3;
    this.tvFreqHigh3Range = tvFreqHigh3Range;
    this.tvFreqHighRange = tvFreqHighRange;
    this.tvFreqLow = tvFreqLow;
    this.tvFreqLow2 = tvFreqLow2;
    this.tvFreqLow2Range = tvFreqLow2Range;
    this.tvFreqLow3 = tvFreqLow3;
    this.tvFreqLow3Range = tvFreqLow3Range;
    this.tvFreqLowRange = tvFreqLowRange;
    this.tvGFHTripTime = tvGFHTripTime;
    this.tvGFHTripTime2 = tvGFHTripTime2;
    this.tvGFHTripTime2Range = tvGFHTripTime2Range;
    this.tvGFHTripTime2Unit = tvGFHTripTime2Unit;
    this.tvGFHTripTime3 = tvGFHTripTime3;
    this.tvGFHTripTime3Range = tvGFHTripTime3Range;
    this.tvGFHTripTime3Unit = tvGFHTripTime3Unit;
    this.tvGFHTripTimeRange = tvGFHTripTimeRange;
    this.tvGFHTripTimeUnit = tvGFHTripTimeUnit;
    this.tvGFLTripTime = tvGFLTripTime;
    this.tvGFLTripTime2 = tvGFLTripTime2;
    this.tvGFLTripTime2Range = tvGFLTripTime2Range;
    this.tvGFLTripTime2Unit = tvGFLTripTime2Unit;
    this.tvGFLTripTime3 = tvGFLTripTime3;
    this.tvGFLTripTime3Range = tvGFLTripTime3Range;
    this.tvGFLTripTime3Unit = tvGFLTripTime3Unit;
    this.tvGFLTripTimeRange = tvGFLTripTimeRange;
    this.tvGFLTripTimeUnit = tvGFLTripTimeUnit;
    this.tvGVHTripTime = tvGVHTripTime;
    this.tvGVHTripTime2 = tvGVHTripTime2;
    this.tvGVHTripTime2Range = tvGVHTripTime2Range;
    this.tvGVHTripTime2Unit = tvGVHTripTime2Unit;
    this.tvGVHTripTime3 = tvGVHTripTime3;
    this.tvGVHTripTime3Range = tvGVHTripTime3Range;
    this.tvGVHTripTime3Unit = tvGVHTripTime3Unit;
    this.tvGVHTripTimeRange = tvGVHTripTimeRange;
    this.tvGVHTripTimeUnit = tvGVHTripTimeUnit;
    this.tvGVLTripTime = tvGVLTripTime;
    this.tvGVLTripTime2 = tvGVLTripTime2;
    this.tvGVLTripTime2Range = tvGVLTripTime2Range;
    this.tvGVLTripTime2Unit = tvGVLTripTime2Unit;
    this.tvGVLTripTime3 = tvGVLTripTime3;
    this.tvGVLTripTime3Range = tvGVLTripTime3Range;
    this.tvGVLTripTime3Unit = tvGVLTripTime3Unit;
    this.tvGVLTripTimeRange = tvGVLTripTimeRange;
    this.tvGVLTripTimeUnit = tvGVLTripTimeUnit;
    this.tvGridVolt10m = tvGridVolt10m;
    this.tvGridVolt10mRange = tvGridVolt10mRange;
    this.tvIosRestrictions = tvIosRestrictions;
    this.tvIosRestrictionsRange = tvIosRestrictionsRange;
    this.tvVoltHigh = tvVoltHigh;
    this.tvVoltHigh2 = tvVoltHigh2;
    this.tvVoltHigh2Range = tvVoltHigh2Range;
    this.tvVoltHigh3 = tvVoltHigh3;
    this.tvVoltHigh3Range = tvVoltHigh3Range;
    this.tvVoltHighRange = tvVoltHighRange;
    this.tvVoltLow = tvVoltLow;
    this.tvVoltLow2 = tvVoltLow2;
    this.tvVoltLow2Range = tvVoltLow2Range;
    this.tvVoltLow3 = tvVoltLow3;
    this.tvVoltLow3Range = tvVoltLow3Range;
    this.tvVoltLowRange = tvVoltLowRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without inflating or searching again, so repeated calls are cheap
    // and return one object.
    return rootView;
  }

  @NonNull
  public static ViewStoreExpertProtectSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent-derived layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreExpertProtectSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the new root. With attachToRoot true,
    // LayoutInflater would return the parent instead. Passing parent still lets the root get
    // matching layout params.
    View root = inflater.inflate(R.layout.view_store_expert_protect_set_lib, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. A null parent throws
      // NullPointerException at addView.
      parent.addView(root);
    }
    // bind runs after addView. If an id is missing, the exception leaves the root already inside
    // parent, and the caller has to remove it if the failure is caught.
    return bind(root);
  }

  @NonNull
  public static ViewStoreExpertProtectSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks from this block to the throw after it. Only when all lookups
    // succeed does control reach the return inside.
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the id that failed. If
      // et_freq_high and et_freq_high2 are found but et_freq_high3 is not, the break leaves id
      // equal to R.id.et_freq_high3.
      id = R.id.et_freq_high;
      // findChildViewById returns null when no view under rootView has this id. Each call is a
      // separate search of the tree, so bind performs one per field. Hold on to the returned
      // holder instead of re-binding the same root.
      MyLimitEditText etFreqHigh = ViewBindings.findChildViewById(rootView, id);
      if (etFreqHigh == null) {
        break missingId;
      }

      id = R.id.et_freq_high2;
      MyLimitEditText etFreqHigh2 = ViewBindings.findChildViewById(rootView, id);
      if (etFreqHigh2 == null) {
        break missingId;
      }

      id = R.id.et_freq_high3;
      MyLimitEditText etFreqHigh3 = ViewBindings.findChildViewById(rootView, id);
      if (etFreqHigh3 == null) {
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

      id = R.id.et_freq_low3;
      MyLimitEditText etFreqLow3 = ViewBindings.findChildViewById(rootView, id);
      if (etFreqLow3 == null) {
        break missingId;
      }

      // The trip-time inputs are checked family by family: GFH, then GFL, GVH and GVL, each as
      // base, 2, 3. A missing id in an earlier family is reported even if later ones are missing
      // too.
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

      id = R.id.et_g_f_h_trip_time3;
      MyLimitEditText etGFHTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (etGFHTripTime3 == null) {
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

      id = R.id.et_g_f_l_trip_time3;
      MyLimitEditText etGFLTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (etGFLTripTime3 == null) {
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

      id = R.id.et_g_v_h_trip_time3;
      MyLimitEditText etGVHTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (etGVHTripTime3 == null) {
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

      id = R.id.et_g_v_l_trip_time3;
      MyLimitEditText etGVLTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (etGVLTripTime3 == null) {
        break missingId;
      }

      // The standalone inputs come after all trip-time inputs in the search order, since they
      // follow them alphabetically.
      id = R.id.et_grid_volt10m;
      MyLimitEditText etGridVolt10m = ViewBindings.findChildViewById(rootView, id);
      if (etGridVolt10m == null) {
        break missingId;
      }

      id = R.id.et_ios_restrictions;
      MyLimitEditText etIosRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (etIosRestrictions == null) {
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

      id = R.id.et_volt_high3;
      MyLimitEditText etVoltHigh3 = ViewBindings.findChildViewById(rootView, id);
      if (etVoltHigh3 == null) {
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

      id = R.id.et_volt_low3;
      MyLimitEditText etVoltLow3 = ViewBindings.findChildViewById(rootView, id);
      if (etVoltLow3 == null) {
        break missingId;
      }

      // The container lookups start once all inputs are found. A layout missing both an input and
      // a container reports the input.
      id = R.id.layout_freq_high3;
      LinearLayout layoutFreqHigh3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreqHigh3 == null) {
        break missingId;
      }

      id = R.id.layout_freq_low3;
      LinearLayout layoutFreqLow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreqLow3 == null) {
        break missingId;
      }

      id = R.id.layout_g_f_h_trip_time;
      LinearLayout layoutGFHTripTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutGFHTripTime == null) {
        break missingId;
      }

      id = R.id.layout_g_f_h_trip_time2;
      LinearLayout layoutGFHTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGFHTripTime2 == null) {
        break missingId;
      }

      id = R.id.layout_g_f_h_trip_time3;
      LinearLayout layoutGFHTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGFHTripTime3 == null) {
        break missingId;
      }

      id = R.id.layout_g_f_l_trip_time;
      LinearLayout layoutGFLTripTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutGFLTripTime == null) {
        break missingId;
      }

      id = R.id.layout_g_f_l_trip_time2;
      LinearLayout layoutGFLTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGFLTripTime2 == null) {
        break missingId;
      }

      id = R.id.layout_g_f_l_trip_time3;
      LinearLayout layoutGFLTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGFLTripTime3 == null) {
        break missingId;
      }

      id = R.id.layout_g_v_h_trip_time;
      LinearLayout layoutGVHTripTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutGVHTripTime == null) {
        break missingId;
      }

      id = R.id.layout_g_v_h_trip_time2;
      LinearLayout layoutGVHTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGVHTripTime2 == null) {
        break missingId;
      }

      id = R.id.layout_g_v_h_trip_time3;
      LinearLayout layoutGVHTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGVHTripTime3 == null) {
        break missingId;
      }

      id = R.id.layout_g_v_l_trip_time;
      LinearLayout layoutGVLTripTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutGVLTripTime == null) {
        break missingId;
      }

      id = R.id.layout_g_v_l_trip_time2;
      LinearLayout layoutGVLTripTime2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGVLTripTime2 == null) {
        break missingId;
      }

      id = R.id.layout_g_v_l_trip_time3;
      LinearLayout layoutGVLTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGVLTripTime3 == null) {
        break missingId;
      }

      id = R.id.layout_volt_high3;
      LinearLayout layoutVoltHigh3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoltHigh3 == null) {
        break missingId;
      }

      id = R.id.layout_volt_low3;
      LinearLayout layoutVoltLow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoltLow3 == null) {
        break missingId;
      }

      // The last container lookup. The label, range and unit views all come after it.
      id = R.id.ll_ios_restrictions;
      LinearLayout llIosRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (llIosRestrictions == null) {
        break missingId;
      }

      // Text views are resolved last. If one is reported missing, every input and container was
      // found first.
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

      id = R.id.tv_freq_high3;
      AppCompatTextView tvFreqHigh3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqHigh3 == null) {
        break missingId;
      }

      id = R.id.tv_freq_high3_range;
      AppCompatTextView tvFreqHigh3Range = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqHigh3Range == null) {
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

      id = R.id.tv_freq_low3;
      AppCompatTextView tvFreqLow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqLow3 == null) {
        break missingId;
      }

      id = R.id.tv_freq_low3_range;
      AppCompatTextView tvFreqLow3Range = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqLow3Range == null) {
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

      // Unit lookups are mixed in with the labels and ranges in alphabetical order, not grouped at
      // the end.
      id = R.id.tv_g_f_h_trip_time2_unit;
      AppCompatTextView tvGFHTripTime2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvGFHTripTime2Unit == null) {
        break missingId;
      }

      id = R.id.tv_g_f_h_trip_time3;
      AppCompatTextView tvGFHTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGFHTripTime3 == null) {
        break missingId;
      }

      id = R.id.tv_g_f_h_trip_time3_range;
      AppCompatTextView tvGFHTripTime3Range = ViewBindings.findChildViewById(rootView, id);
      if (tvGFHTripTime3Range == null) {
        break missingId;
      }

      id = R.id.tv_g_f_h_trip_time3_unit;
      AppCompatTextView tvGFHTripTime3Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvGFHTripTime3Unit == null) {
        break missingId;
      }

      id = R.id.tv_g_f_h_trip_time_range;
      AppCompatTextView tvGFHTripTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGFHTripTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_g_f_h_trip_time_unit;
      AppCompatTextView tvGFHTripTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGFHTripTimeUnit == null) {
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

      id = R.id.tv_g_f_l_trip_time2_unit;
      AppCompatTextView tvGFLTripTime2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvGFLTripTime2Unit == null) {
        break missingId;
      }

      id = R.id.tv_g_f_l_trip_time3;
      AppCompatTextView tvGFLTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGFLTripTime3 == null) {
        break missingId;
      }

      id = R.id.tv_g_f_l_trip_time3_range;
      AppCompatTextView tvGFLTripTime3Range = ViewBindings.findChildViewById(rootView, id);
      if (tvGFLTripTime3Range == null) {
        break missingId;
      }

      id = R.id.tv_g_f_l_trip_time3_unit;
      AppCompatTextView tvGFLTripTime3Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvGFLTripTime3Unit == null) {
        break missingId;
      }

      id = R.id.tv_g_f_l_trip_time_range;
      AppCompatTextView tvGFLTripTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGFLTripTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_g_f_l_trip_time_unit;
      AppCompatTextView tvGFLTripTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGFLTripTimeUnit == null) {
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

      id = R.id.tv_g_v_h_trip_time2_unit;
      AppCompatTextView tvGVHTripTime2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHTripTime2Unit == null) {
        break missingId;
      }

      id = R.id.tv_g_v_h_trip_time3;
      AppCompatTextView tvGVHTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHTripTime3 == null) {
        break missingId;
      }

      id = R.id.tv_g_v_h_trip_time3_range;
      AppCompatTextView tvGVHTripTime3Range = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHTripTime3Range == null) {
        break missingId;
      }

      id = R.id.tv_g_v_h_trip_time3_unit;
      AppCompatTextView tvGVHTripTime3Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHTripTime3Unit == null) {
        break missingId;
      }

      id = R.id.tv_g_v_h_trip_time_range;
      AppCompatTextView tvGVHTripTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHTripTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_g_v_h_trip_time_unit;
      AppCompatTextView tvGVHTripTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHTripTimeUnit == null) {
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

      id = R.id.tv_g_v_l_trip_time2_unit;
      AppCompatTextView tvGVLTripTime2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvGVLTripTime2Unit == null) {
        break missingId;
      }

      id = R.id.tv_g_v_l_trip_time3;
      AppCompatTextView tvGVLTripTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGVLTripTime3 == null) {
        break missingId;
      }

      id = R.id.tv_g_v_l_trip_time3_range;
      AppCompatTextView tvGVLTripTime3Range = ViewBindings.findChildViewById(rootView, id);
      if (tvGVLTripTime3Range == null) {
        break missingId;
      }

      id = R.id.tv_g_v_l_trip_time3_unit;
      AppCompatTextView tvGVLTripTime3Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvGVLTripTime3Unit == null) {
        break missingId;
      }

      id = R.id.tv_g_v_l_trip_time_range;
      AppCompatTextView tvGVLTripTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGVLTripTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_g_v_l_trip_time_unit;
      AppCompatTextView tvGVLTripTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGVLTripTimeUnit == null) {
        break missingId;
      }

      // The standalone rows' text views sort between the GVL trip-time views and the voltage
      // views, in the same order as the fields.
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

      id = R.id.tv_ios_restrictions;
      AppCompatTextView tvIosRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (tvIosRestrictions == null) {
        break missingId;
      }

      id = R.id.tv_ios_restrictions_range;
      AppCompatTextView tvIosRestrictionsRange = ViewBindings.findChildViewById(rootView, id);
      if (tvIosRestrictionsRange == null) {
        break missingId;
      }

      // Voltage text views come last in the search, so a missing voltage label is reported only
      // when every other id is present.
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

      id = R.id.tv_volt_high3;
      AppCompatTextView tvVoltHigh3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltHigh3 == null) {
        break missingId;
      }

      id = R.id.tv_volt_high3_range;
      AppCompatTextView tvVoltHigh3Range = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltHigh3Range == null) {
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

      id = R.id.tv_volt_low3;
      AppCompatTextView tvVoltLow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltLow3 == null) {
        break missingId;
      }

      id = R.id.tv_volt_low3_range;
      AppCompatTextView tvVoltLow3Range = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltLow3Range == null) {
        break missingId;
      }

      // The final lookup. Passing it guarantees the constructor below receives no null reference.
      id = R.id.tv_volt_low_range;
      AppCompatTextView tvVoltLowRange = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltLowRange == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only now. A root of another class fails with
      // ClassCastException after all lookups, never as a missing-id message.
      return new ViewStoreExpertProtectSetLibBinding((LinearLayout) rootView, etFreqHigh,
          etFreqHigh2, etFreqHigh3, etFreqLow, etFreqLow2, etFreqLow3, etGFHTripTime,
          etGFHTripTime2, etGFHTripTime3, etGFLTripTime, etGFLTripTime2, etGFLTripTime3,
          etGVHTripTime, etGVHTripTime2, etGVHTripTime3, etGVLTripTime, etGVLTripTime2,
          etGVLTripTime3, etGridVolt10m, etIosRestrictions, etVoltHigh, etVoltHigh2, etVoltHigh3,
          etVoltLow, etVoltLow2, etVoltLow3, layoutFreqHigh3, layoutFreqLow3, layoutGFHTripTime,
          layoutGFHTripTime2, layoutGFHTripTime3, layoutGFLTripTime, layoutGFLTripTime2,
          layoutGFLTripTime3, layoutGVHTripTime, layoutGVHTripTime2, layoutGVHTripTime3,
          layoutGVLTripTime, layoutGVLTripTime2, layoutGVLTripTime3, layoutVoltHigh3,
          layoutVoltLow3, llIosRestrictions, tvFreqHigh, tvFreqHigh2, tvFreqHigh2Range, tvFreqHigh3,
          tvFreqHigh3Range, tvFreqHighRange, tvFreqLow, tvFreqLow2, tvFreqLow2Range, tvFreqLow3,
          tvFreqLow3Range, tvFreqLowRange, tvGFHTripTime, tvGFHTripTime2, tvGFHTripTime2Range,
          tvGFHTripTime2Unit, tvGFHTripTime3, tvGFHTripTime3Range, tvGFHTripTime3Unit,
          tvGFHTripTimeRange, tvGFHTripTimeUnit, tvGFLTripTime, tvGFLTripTime2, tvGFLTripTime2Range,
          tvGFLTripTime2Unit, tvGFLTripTime3, tvGFLTripTime3Range, tvGFLTripTime3Unit,
          tvGFLTripTimeRange, tvGFLTripTimeUnit, tvGVHTripTime, tvGVHTripTime2, tvGVHTripTime2Range,
          tvGVHTripTime2Unit, tvGVHTripTime3, tvGVHTripTime3Range, tvGVHTripTime3Unit,
          tvGVHTripTimeRange, tvGVHTripTimeUnit, tvGVLTripTime, tvGVLTripTime2, tvGVLTripTime2Range,
          tvGVLTripTime2Unit, tvGVLTripTime3, tvGVLTripTime3Range, tvGVLTripTime3Unit,
          tvGVLTripTimeRange, tvGVLTripTimeUnit, tvGridVolt10m, tvGridVolt10mRange,
          tvIosRestrictions, tvIosRestrictionsRange, tvVoltHigh, tvVoltHigh2, tvVoltHigh2Range,
          tvVoltHigh3, tvVoltHigh3Range, tvVoltHighRange, tvVoltLow, tvVoltLow2, tvVoltLow2Range,
          tvVoltLow3, tvVoltLow3Range, tvVoltLowRange);
    }
    // Every break follows an assignment, so id is definitely set here. getResourceName returns the
    // full package:type/entry form, such as com.norverio.connection:id/et_freq_high3 in the trace
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name. The message identifies only the
    // first missing id in search order, so fixing it can reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
