/*
 * Binds the energy_activity_usage_electricity_setting layout: a title bar, a name field, a devices
 * view, two type views, a week row of seven day views, a date row with start and end views, a time
 * view and a save view. inflate creates the tree and hands its root to bind, which looks up all
 * eighteen children in a fixed order and stops at the first missing one. The binding holds views
 * only; which of llWeek and llDate shows, and what the text views say, is left to its caller.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyActivityUsageElectricitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatTextView tvDevices;

  @NonNull
  public final AppCompatTextView tvTypeWeek;

  @NonNull
  public final AppCompatTextView tvTypeDate;

  @NonNull
  public final LinearLayout llWeek;

  /**
   * tvWeek1 through tvWeek7 are seven separate fields with no array or list behind them, so code
   * that treats the days alike has to name each one.
   */
  @NonNull
  public final AppCompatTextView tvWeek1;

  @NonNull
  public final AppCompatTextView tvWeek2;

  @NonNull
  public final AppCompatTextView tvWeek3;

  @NonNull
  public final AppCompatTextView tvWeek4;

  @NonNull
  public final AppCompatTextView tvWeek5;

  @NonNull
  public final AppCompatTextView tvWeek6;

  @NonNull
  public final AppCompatTextView tvWeek7;

  /**
   * llWeek and llDate are both required, so both rows exist in every bound tree; this class never
   * hides either.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Parameters follow the same order as the lookups in bind. The fourteen AppCompatTextView
   * parameters share one type, so swapping two of them in a call would compile and put views in
   * the wrong fields.
   */
  private EnergyActivityUsageElectricitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatEditText etName,
      @NonNull AppCompatTextView tvDevices,
      @NonNull AppCompatTextView tvTypeWeek,
      @NonNull AppCompatTextView tvTypeDate,
      @NonNull LinearLayout llWeek,
      @NonNull AppCompatTextView tvWeek1,
      @NonNull AppCompatTextView tvWeek2,
      @NonNull AppCompatTextView tvWeek3,
      @NonNull AppCompatTextView tvWeek4,
      @NonNull AppCompatTextView tvWeek5,
      @NonNull AppCompatTextView tvWeek6,
      @NonNull AppCompatTextView tvWeek7,
      @NonNull LinearLayout llDate,
      @NonNull AppCompatTextView tvStartDate,
      @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.etName = etName;
    this.tvDevices = tvDevices;
    this.tvTypeWeek = tvTypeWeek;
    this.tvTypeDate = tvTypeDate;
    this.llWeek = llWeek;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
    this.tvWeek7 = tvWeek7;
    this.llDate = llDate;
    this.tvStartDate = tvStartDate;
    this.tvEndDate = tvEndDate;
    this.tvTime = tvTime;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityUsageElectricitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityUsageElectricitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent, when given, only shapes the layout params.
    // addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.energy_activity_usage_electricity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivityUsageElectricitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in layout order from layout_title to tv_save, and only the first missing id is
    // reported. If both tv_week3 and tv_save are absent, the message names tv_week3, and tv_save
    // is never searched.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.et_name;
      // findChildViewById is generic, so the declared type is an unchecked cast. A view with id
      // et_name that is not an AppCompatEditText throws ClassCastException here rather than
      // reaching the missing-id path.
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_devices;
      AppCompatTextView tvDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvDevices == null) {
        break missingId;
      }

      id = R.id.tv_type_week;
      AppCompatTextView tvTypeWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeWeek == null) {
        break missingId;
      }

      id = R.id.tv_type_date;
      AppCompatTextView tvTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDate == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      // The day views are searched from rootView, not from llWeek, so bind does not check that
      // they sit inside the week row.
      id = R.id.tv_week1;
      AppCompatTextView tvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = R.id.tv_week2;
      AppCompatTextView tvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = R.id.tv_week3;
      AppCompatTextView tvWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek3 == null) {
        break missingId;
      }

      id = R.id.tv_week4;
      AppCompatTextView tvWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek4 == null) {
        break missingId;
      }

      id = R.id.tv_week5;
      AppCompatTextView tvWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek5 == null) {
        break missingId;
      }

      id = R.id.tv_week6;
      AppCompatTextView tvWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek6 == null) {
        break missingId;
      }

      id = R.id.tv_week7;
      AppCompatTextView tvWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek7 == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root must also be a LinearLayout or
      // the cast throws.
      return new EnergyActivityUsageElectricitySettingBinding((LinearLayout) rootView, binding_layoutTitle, etName, tvDevices, tvTypeWeek, tvTypeDate, llWeek, tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7, llDate, tvStartDate, tvEndDate, tvTime, tvSave);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
