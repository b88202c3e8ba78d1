/*
 * Binds the time-sharing influence-factor layout: a title bar, a next button and five included
 * items. Each item is wrapped in an EnergyItemInfluenceFactorBinding, so every item exposes an
 * image, a background layout and a name label. bind walks the children in a fixed order, binding
 * each include as soon as it is found, and builds this binding only when every step succeeds.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyFrgmentTimeSharingInfluenceFactorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five item fields share one binding type over separate roots. Their inner ids can repeat
   * across items without clashing, because each nested bind searches only under its own item.
   */
  @NonNull
  public final EnergyItemInfluenceFactorBinding layoutHoliday;

  @NonNull
  public final EnergyItemInfluenceFactorBinding layoutPeriod;

  @NonNull
  public final EnergyItemInfluenceFactorBinding layoutSatSun;

  @NonNull
  public final EnergyItemInfluenceFactorBinding layoutSeasonMonth;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final EnergyItemInfluenceFactorBinding layoutWeekdayWeekend;

  @NonNull
  public final AppCompatTextView tvNext;

  private EnergyFrgmentTimeSharingInfluenceFactorBinding(@NonNull LinearLayout rootView,
      @NonNull EnergyItemInfluenceFactorBinding layoutHoliday,
      @NonNull EnergyItemInfluenceFactorBinding layoutPeriod,
      @NonNull EnergyItemInfluenceFactorBinding layoutSatSun,
      @NonNull EnergyItemInfluenceFactorBinding layoutSeasonMonth,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull EnergyItemInfluenceFactorBinding layoutWeekdayWeekend,
      @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.layoutHoliday = layoutHoliday;
    this.layoutPeriod = layoutPeriod;
    this.layoutSatSun = layoutSatSun;
    this.layoutSeasonMonth = layoutSeasonMonth;
    this.layoutTitle = layoutTitle;
    this.layoutWeekdayWeekend = layoutWeekdayWeekend;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyFrgmentTimeSharingInfluenceFactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyFrgmentTimeSharingInfluenceFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters. Attaching happens with addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.energy_frgment_time_sharing_influence_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyFrgmentTimeSharingInfluenceFactorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves the id of the include or view that
    // was missing. For example, if the holiday and period items exist but layout_sat_sun does not,
    // the exception names R.id.layout_sat_sun.
    missingId: {
      id = R.id.layout_holiday;
      View layoutHoliday = ViewBindings.findChildViewById(rootView, id);
      if (layoutHoliday == null) {
        break missingId;
      }
      // A missing item root breaks to this method's throw, but a present item lacking iv_select,
      // layout_bg or tv_name throws from EnergyItemInfluenceFactorBinding.bind. That message names
      // the inner id, not the item's id.
      EnergyItemInfluenceFactorBinding binding_layoutHoliday = EnergyItemInfluenceFactorBinding.bind(layoutHoliday);

      id = R.id.layout_period;
      View layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }
      EnergyItemInfluenceFactorBinding binding_layoutPeriod = EnergyItemInfluenceFactorBinding.bind(layoutPeriod);

      id = R.id.layout_sat_sun;
      View layoutSatSun = ViewBindings.findChildViewById(rootView, id);
      if (layoutSatSun == null) {
        break missingId;
      }
      EnergyItemInfluenceFactorBinding binding_layoutSatSun = EnergyItemInfluenceFactorBinding.bind(layoutSatSun);

      id = R.id.layout_season_month;
      View layoutSeasonMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeasonMonth == null) {
        break missingId;
      }
      EnergyItemInfluenceFactorBinding binding_layoutSeasonMonth = EnergyItemInfluenceFactorBinding.bind(layoutSeasonMonth);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is bound here between the items, so the lookup order follows the fields
      // rather than the layout. This order decides which missing id is reported first.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.layout_weekday_weekend;
      View layoutWeekdayWeekend = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekdayWeekend == null) {
        break missingId;
      }
      EnergyItemInfluenceFactorBinding binding_layoutWeekdayWeekend = EnergyItemInfluenceFactorBinding.bind(layoutWeekdayWeekend);

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws. The seven children go to the
      // constructor in field order.
      return new EnergyFrgmentTimeSharingInfluenceFactorBinding((LinearLayout) rootView, binding_layoutHoliday, binding_layoutPeriod, binding_layoutSatSun, binding_layoutSeasonMonth, binding_layoutTitle, binding_layoutWeekdayWeekend, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
