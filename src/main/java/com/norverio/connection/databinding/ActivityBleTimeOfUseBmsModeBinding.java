/*
 * Holds typed references to the views of the activity_ble_time_of_use_bms_mode layout, so callers
 * can reach its inputs, labels and day-of-week text views without their own lookups. An instance
 * comes from inflate, which builds the layout and hands the root to bind, or from bind directly
 * when the root is already inflated. bind resolves every required child by its R.id, stops at the
 * first one that is absent and throws, so any returned object has all of its fields filled. The
 * instance holds only these final references, and getRoot returns the layout root for placing into
 * a window or a parent container.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * There is one instance per inflated layout, and every field is final and assigned once in the
 * private constructor, which only bind calls.
 */
public final class ActivityBleTimeOfUseBmsModeBinding implements ViewBinding {
  /**
   * This is the layout's top view and the object getRoot returns; lLayoutBg refers to this same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChargePowerValue;

  @NonNull
  public final EditText etMandatorySoc;

  @NonNull
  public final EditText etMaxSoc;

  @NonNull
  public final EditText etMinSoc;

  /**
   * bind does not look this up by ID; it fills it with the root view itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout layoutMandatorySoc;

  @NonNull
  public final LinearLayout layoutMaxSoc;

  @NonNull
  public final LinearLayout layoutMinSoc;

  @NonNull
  public final LinearLayout layoutPower;

  /**
   * The included title bar is held as its own binding rather than a plain View, so its children
   * are reached through layoutTitle's fields.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView tvChargePower;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeBottom;

  @NonNull
  public final TextView tvEndTimeTop;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMandatorySoc;

  @NonNull
  public final TextView tvMaxSoc;

  @NonNull
  public final TextView tvMinSoc;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRangeMandatorySoc;

  @NonNull
  public final TextView tvRangeMaxSoc;

  @NonNull
  public final TextView tvRangeMinSoc;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeBottom;

  @NonNull
  public final TextView tvStartTimeTop;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * The constructor is private so instances come only from bind, after every view has been found;
   * the arguments are stored without further checks.
   */
  private ActivityBleTimeOfUseBmsModeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etChargePowerValue, @NonNull EditText etMandatorySoc,
      @NonNull EditText etMaxSoc, @NonNull EditText etMinSoc, @NonNull LinearLayout lLayoutBg,
      @NonNull LinearLayout layoutMandatorySoc, @NonNull LinearLayout layoutMaxSoc,
      @NonNull LinearLayout layoutMinSoc, @NonNull LinearLayout layoutPower,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llStartTime, @NonNull TextView tvChargePower,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeBottom, @NonNull TextView tvEndTimeTop,
      @NonNull TextView tvFriday, @NonNull TextView tvMandatorySoc, @NonNull TextView tvMaxSoc,
      @NonNull TextView tvMinSoc, @NonNull TextView tvMonday, @NonNull TextView tvRange,
      @NonNull TextView tvRangeMandatorySoc, @NonNull TextView tvRangeMaxSoc,
      @NonNull TextView tvRangeMinSoc, @NonNull TextView tvSaturday, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeBottom, @NonNull TextView tvStartTimeTop,
      @NonNull TextView tvSunday, @NonNull TextView tvThursday, @NonNull TextView tvTuesday,
      @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.etChargePowerValue = etChargePowerValue;
    this.etMandatorySoc = etMandatorySoc;
    this.etMaxSoc = etMaxSoc;
    this.etMinSoc = etMinSoc;
    this.lLayoutBg = lLayoutBg;
    this.layoutMandatorySoc = layoutMandatorySoc;
    this.layoutMaxSoc = layoutMaxSoc;
    this.layoutMinSoc = layoutMinSoc;
    this.layoutPower = layoutPower;
    this.layoutTitle = layoutTitle;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.tvChargePower = tvChargePower;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeBottom = tvEndTimeBottom;
    this.tvEndTimeTop = tvEndTimeTop;
    this.tvFriday = tvFriday;
    this.tvMandatorySoc = tvMandatorySoc;
    this.tvMaxSoc = tvMaxSoc;
    this.tvMinSoc = tvMinSoc;
    this.tvMonday = tvMonday;
    this.tvRange = tvRange;
    this.tvRangeMandatorySoc = tvRangeMandatorySoc;
    this.tvRangeMaxSoc = tvRangeMaxSoc;
    this.tvRangeMinSoc = tvRangeMinSoc;
    this.tvSaturday = tvSaturday;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeBottom = tvStartTimeBottom;
    this.tvStartTimeTop = tvStartTimeTop;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout instead of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBleTimeOfUseBmsModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params. The view is added afterwards with addView only when attachToParent is true,
   * which therefore needs a non-null parent. The root then goes to bind, which throws if the
   * layout lacks any required view.
   */
  @NonNull
  public static ActivityBleTimeOfUseBmsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ble_time_of_use_bms_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in a fixed order and builds the binding only when
   * all are found. rootView must be a LinearLayout, because it is cast both for lLayoutBg and for
   * the constructor; any other type gives a ClassCastException.
   */
  @NonNull
  public static ActivityBleTimeOfUseBmsModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null and breaks
    // out of this block, id still names the missing view. For example, if et_max_soc is absent,
    // control leaves with id == R.id.et_max_soc and none of the later lookups run.
    missingId: {
      id = R.id.et_charge_power_value;
      EditText etChargePowerValue = ViewBindings.findChildViewById(rootView, id);
      if (etChargePowerValue == null) {
        break missingId;
      }

      id = R.id.et_mandatory_soc;
      EditText etMandatorySoc = ViewBindings.findChildViewById(rootView, id);
      if (etMandatorySoc == null) {
        break missingId;
      }

      id = R.id.et_max_soc;
      EditText etMaxSoc = ViewBindings.findChildViewById(rootView, id);
      if (etMaxSoc == null) {
        break missingId;
      }

      id = R.id.et_min_soc;
      EditText etMinSoc = ViewBindings.findChildViewById(rootView, id);
      if (etMinSoc == null) {
        break missingId;
      }

      // This is taken from rootView rather than searched for, because the background layout is the
      // root itself. The cast happens after the first four lookups, so a missing view among those
      // is reported before a wrong root type is.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.layout_mandatory_soc;
      LinearLayout layoutMandatorySoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutMandatorySoc == null) {
        break missingId;
      }

      id = R.id.layout_max_soc;
      LinearLayout layoutMaxSoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxSoc == null) {
        break missingId;
      }

      id = R.id.layout_min_soc;
      LinearLayout layoutMinSoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinSoc == null) {
        break missingId;
      }

      id = R.id.layout_power;
      LinearLayout layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The title bar is found as a generic View and then wrapped by ViewTitleBarLibBinding.bind,
      // which runs before the remaining lookups below.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_charge_power;
      TextView tvChargePower = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePower == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_bottom;
      TextView tvEndTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeBottom == null) {
        break missingId;
      }

      id = R.id.tv_end_time_top;
      TextView tvEndTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTop == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_mandatory_soc;
      TextView tvMandatorySoc = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatorySoc == null) {
        break missingId;
      }

      id = R.id.tv_max_soc;
      TextView tvMaxSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSoc == null) {
        break missingId;
      }

      id = R.id.tv_min_soc;
      TextView tvMinSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSoc == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_range_mandatory_soc;
      TextView tvRangeMandatorySoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeMandatorySoc == null) {
        break missingId;
      }

      id = R.id.tv_range_max_soc;
      TextView tvRangeMaxSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeMaxSoc == null) {
        break missingId;
      }

      id = R.id.tv_range_min_soc;
      TextView tvRangeMinSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeMinSoc == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_bottom;
      TextView tvStartTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeBottom == null) {
        break missingId;
      }

      id = R.id.tv_start_time_top;
      TextView tvStartTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTop == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // This point is reached only when every lookup succeeded. The arguments must follow the
      // constructor's parameter order exactly, because many share a type, and a swap would compile
      // while attaching views to the wrong fields.
      return new ActivityBleTimeOfUseBmsModeBinding((LinearLayout) rootView, etChargePowerValue,
          etMandatorySoc, etMaxSoc, etMinSoc, lLayoutBg, layoutMandatorySoc, layoutMaxSoc,
          layoutMinSoc, layoutPower, binding_layoutTitle, llEndTime, llStartTime, tvChargePower,
          tvEndTime, tvEndTimeBottom, tvEndTimeTop, tvFriday, tvMandatorySoc, tvMaxSoc, tvMinSoc,
          tvMonday, tvRange, tvRangeMandatorySoc, tvRangeMaxSoc, tvRangeMinSoc, tvSaturday,
          tvStartTime, tvStartTimeBottom, tvStartTimeTop, tvSunday, tvThursday, tvTuesday,
          tvWednesday);
    }
    // This point is reached only through a break. It turns the numeric ID left in id into its full
    // resource name (package, type and entry), so the message names the layout entry, for instance
    // the tv_range entry if that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
