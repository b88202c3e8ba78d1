/*
 * Gives typed access to the views in the main_home_b_fragment layout, so callers do not have to
 * look each one up again. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * searches under the root once for each required ID in a fixed order. It stops at the first ID it
 * cannot find and throws an exception naming it; if every ID is found, it passes all the
 * references to the private constructor. Three nested item containers are wrapped in
 * MainViewHomeBItemNewBinding objects rather than exposed as raw views. The root must be a
 * FrameLayout, and the same object is stored both as rootView and as mainHomeB.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norverio.common.data.web.AutoLinearLayout;
import com.norverio.common.widget.GradationScrollView;
import com.norverio.common.widget.SunRefreshHeader;
import com.norverio.common.widget.shadow.ShadowLayout;
import com.norverio.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are created only inside bind, and only after every lookup has returned a non-null
 * view, so no field of a returned binding is ever null. All fields are final, so a binding keeps
 * pointing at the views of the tree it was built from; a new tree needs a new call to bind.
 */
public final class MainHomeBFragmentBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind passes the same object here and to
   * mainHomeB, so the two fields are always identical references.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like each public view field that follows, this is filled by bind from the view carrying the
   * matching ID. A view's field is named after its layout ID, so renaming an ID in the layout
   * changes the field name callers use.
   */
  @NonNull
  public final AutoLinearLayout flWebview;

  @NonNull
  public final AppCompatImageView ivAiEntry;

  @NonNull
  public final AppCompatImageView ivCapacity;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivMessageRedPoint;

  @NonNull
  public final AppCompatImageView ivRankQuery;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTotalElec;

  @NonNull
  public final LinearLayout layoutStatistics;

  @NonNull
  public final ConstraintLayout layoutTitleEndUser;

  @NonNull
  public final LinearLayout llHourlyRankMore;

  @NonNull
  public final LottieAnimationView lottieAiEntry;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final AppCompatImageView mainAppcompatimageview7;

  @NonNull
  public final AppCompatTextView mainAppcompattextview2;

  @NonNull
  public final AppCompatTextView mainAppcompattextview3;

  @NonNull
  public final AppCompatTextView mainAppcompattextview6;

  @NonNull
  public final AppCompatTextView mainAppcompattextview7;

  @NonNull
  public final CardView mainCardview;

  @NonNull
  public final CardView mainCardview2;

  /**
   * Unlike the other fields, this one is not found by an ID lookup. bind takes it by casting the
   * root itself, so it is the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout mainHomeB;

  /**
   * Declared as plain View, so callers only get View methods here. bind applies no narrower type
   * check to this reference, and the same holds for plantView2 to plantView4 and viewLine.
   */
  @NonNull
  public final View plantView;

  @NonNull
  public final View plantView2;

  @NonNull
  public final View plantView3;

  @NonNull
  public final View plantView4;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShadowLayout rlAlarm;

  @NonNull
  public final ShadowLayout rlHourlyRank;

  @NonNull
  public final ShadowLayout rlTools;

  @NonNull
  public final RecyclerView rvHourlyRank;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final GradationScrollView scrollView;

  @NonNull
  public final SunRefreshHeader sunRefreshHeader;

  @NonNull
  public final AppCompatTextView tvAlarmGeneral;

  @NonNull
  public final AppCompatTextView tvAlarmImportant;

  @NonNull
  public final AppCompatTextView tvAlarmUrgent;

  @NonNull
  public final AppCompatTextView tvAlarmUrgentTip;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvMonthElecValue;

  @NonNull
  public final AppCompatTextView tvMonthUnit;

  @NonNull
  public final AppCompatTextView tvRankTips;

  @NonNull
  public final AppCompatTextView tvToday;

  @NonNull
  public final AppCompatTextView tvTodayElecValue;

  @NonNull
  public final AppCompatTextView tvTodayUnit;

  @NonNull
  public final AppCompatTextView tvTotalCapacity;

  @NonNull
  public final AppCompatTextView tvTotalCapacityUnit;

  @NonNull
  public final AppCompatTextView tvTotalElec;

  @NonNull
  public final AppCompatTextView tvTotalElecUnit;

  @NonNull
  public final AppCompatTextView tvYear;

  @NonNull
  public final AppCompatTextView tvYearElecValue;

  @NonNull
  public final AppCompatTextView tvYearUnit;

  /**
   * Holds a nested binding rather than a raw View. bind first finds the container with ID view1,
   * then hands it to MainViewHomeBItemNewBinding.bind and stores the result; view2 and view3
   * follow the same steps.
   */
  @NonNull
  public final MainViewHomeBItemNewBinding view1;

  @NonNull
  public final MainViewHomeBItemNewBinding view2;

  @NonNull
  public final MainViewHomeBItemNewBinding view3;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only when every
   * argument is non-null. The argument list must stay in step with the call at the end of bind.
   * Long runs of parameters share one type, such as the AppCompatTextView run from tvAlarmGeneral
   * to tvYearUnit. A pair swapped in that call would still compile but would wire each field to
   * the other view.
   */
  private MainHomeBFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLinearLayout flWebview, @NonNull AppCompatImageView ivAiEntry,
      @NonNull AppCompatImageView ivCapacity, @NonNull AppCompatImageView ivMessage,
      @NonNull AppCompatImageView ivMessageRedPoint, @NonNull AppCompatImageView ivRankQuery,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivTotalElec,
      @NonNull LinearLayout layoutStatistics, @NonNull ConstraintLayout layoutTitleEndUser,
      @NonNull LinearLayout llHourlyRankMore, @NonNull LottieAnimationView lottieAiEntry,
      @NonNull ShadowLayout mShadowLayout, @NonNull AppCompatImageView mainAppcompatimageview7,
      @NonNull AppCompatTextView mainAppcompattextview2,
      @NonNull AppCompatTextView mainAppcompattextview3,
      @NonNull AppCompatTextView mainAppcompattextview6,
      @NonNull AppCompatTextView mainAppcompattextview7, @NonNull CardView mainCardview,
      @NonNull CardView mainCardview2, @NonNull FrameLayout mainHomeB,
      @NonNull View plantView, @NonNull View plantView2, @NonNull View plantView3,
      @NonNull View plantView4, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShadowLayout rlAlarm, @NonNull ShadowLayout rlHourlyRank,
      @NonNull ShadowLayout rlTools, @NonNull RecyclerView rvHourlyRank,
      @NonNull RecyclerView rvTools, @NonNull GradationScrollView scrollView,
      @NonNull SunRefreshHeader sunRefreshHeader, @NonNull AppCompatTextView tvAlarmGeneral,
      @NonNull AppCompatTextView tvAlarmImportant, @NonNull AppCompatTextView tvAlarmUrgent,
      @NonNull AppCompatTextView tvAlarmUrgentTip, @NonNull AppCompatTextView tvMonth,
      @NonNull AppCompatTextView tvMonthElecValue, @NonNull AppCompatTextView tvMonthUnit,
      @NonNull AppCompatTextView tvRankTips, @NonNull AppCompatTextView tvToday,
      @NonNull AppCompatTextView tvTodayElecValue, @NonNull AppCompatTextView tvTodayUnit,
      @NonNull AppCompatTextView tvTotalCapacity, @NonNull AppCompatTextView tvTotalCapacityUnit,
      @NonNull AppCompatTextView tvTotalElec, @NonNull AppCompatTextView tvTotalElecUnit,
      @NonNull AppCompatTextView tvYear, @NonNull AppCompatTextView tvYearElecValue,
      @NonNull AppCompatTextView tvYearUnit, @NonNull MainViewHomeBItemNewBinding view1,
      @NonNull MainViewHomeBItemNewBinding view2, @NonNull MainViewHomeBItemNewBinding view3,
      @NonNull View viewLine) {
    // rootView and mainHomeB (assigned further down) receive the same object, because bind passes
    // the root cast to FrameLayout for both.
    this.rootView = rootView;
    this.flWebview = flWebview;
    this.ivAiEntry = ivAiEntry;
    this.ivCapacity = ivCapacity;
    this.ivMessage = ivMessage;
    this.ivMessageRedPoint = ivMessageRedPoint;
    this.ivRankQuery = ivRankQuery;
    this.ivShare = ivShare;
    this.ivTotalElec = ivTotalElec;
    this.layoutStatistics = layoutStatistics;
    this.layoutTitleEndUser = layoutTitleEndUser;
    this.llHourlyRankMore = llHourlyRankMore;
    this.lottieAiEntry = lottieAiEntry;
    this.mShadowLayout = mShadowLayout;
    this.mainAppcompatimageview7 = mainAppcompatimageview7;
    this.mainAppcompattextview2 = mainAppcompattextview2;
    this.mainAppcompattextview3 = mainAppcompattextview3;
    this.mainAppcompattextview6 = mainAppcompattextview6;
    this.mainAppcompattextview7 = mainAppcompattextview7;
    this.mainCardview = mainCardview;
    this.mainCardview2 = mainCardview2;
    this.mainHomeB = mainHomeB;
    this.plantView = plantView;
    this.plantView2 = plantView2;
    this.plantView3 = plantView3;
    this.plantView4 = plantView4;
    this.refreshLayout = refreshLayout;
    this.rlAlarm = rlAlarm;
    this.rlHourlyRank = rlHourlyRank;
    this.rlTools = rlTools;
    this.rvHourlyRank = rvHourlyRank;
    this.rvTools = rvTools;
    this.scrollView = scrollView;
    this.sunRefreshHeader = sunRefreshHeader;
    this.tvAlarmGeneral = tvAlarmGeneral;
    this.tvAlarmImportant = tvAlarmImportant;
    this.tvAlarmUrgent = tvAlarmUrgent;
    this.tvAlarmUrgentTip = tvAlarmUrgentTip;
    this.tvMonth = tvMonth;
    this.tvMonthElecValue = tvMonthElecValue;
    this.tvMonthUnit = tvMonthUnit;
    this.tvRankTips = tvRankTips;
    this.tvToday = tvToday;
    this.tvTodayElecValue = tvTodayElecValue;
    this.tvTodayUnit = tvTodayUnit;
    this.tvTotalCapacity = tvTotalCapacity;
    this.tvTotalCapacityUnit = tvTotalCapacityUnit;
    this.tvTotalElec = tvTotalElec;
    this.tvTotalElecUnit = tvTotalElecUnit;
    this.tvYear = tvYear;
    this.tvYearElecValue = tvYearElecValue;
    this.tvYearUnit = tvYearUnit;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewLine = viewLine;
  }

  /**
   * Satisfies ViewBinding.getRoot. Narrowing the return type from View to FrameLayout is allowed
   * because Java permits covariant return types on overrides, so callers get the FrameLayout
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating with null and false. The root then
   * receives no layout parameters from a parent container, and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static MainHomeBFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeBFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when attachToParent is true. With attachment
    // requested, LayoutInflater.inflate returns the parent rather than the inflated root, and bind
    // needs the layout's own root. Attaching is done by hand afterwards, so the returned view is
    // always the layout root. When parent is non-null it still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.main_home_b_fragment, parent, false);
    // Attaching happens before bind. So if bind then throws for a missing ID, the inflated root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the required-view checks in bind apply to freshly inflated
    // layouts as well.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root by looking up each required ID in turn. Before each
   * lookup it records the ID being searched in id, so a failure can report exactly which view is
   * absent. The root must be a FrameLayout, or the cast to mainHomeB fails with
   * ClassCastException. If, say, tv_month is the first ID in the sequence that is absent, every
   * earlier lookup succeeds, the break leaves id at R.id.tv_month, and the method throws naming
   * tv_month.
   */
  @NonNull
  public static MainHomeBFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can be read
    // after the block to build the error message.
    int id;
    // The block ends in a return, so the only way control reaches the code after it is one of the
    // break statements. Each break is taken immediately after a lookup returns null.
    missingId: {
      id = R.id.fl_webview;
      // ViewBindings.findChildViewById searches beneath the root and returns null when no view
      // there has the ID. The result is assigned to a typed variable through a generic return. A
      // view that exists but has a different class therefore throws ClassCastException at this
      // assignment, rather than taking the missing-ID path.
      AutoLinearLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      // The order of the lookups only decides which ID is reported when several are absent: the
      // first one missing in this sequence is the one named in the exception.
      id = R.id.iv_ai_entry;
      AppCompatImageView ivAiEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivAiEntry == null) {
        break missingId;
      }

      id = R.id.iv_capacity;
      AppCompatImageView ivCapacity = ViewBindings.findChildViewById(rootView, id);
      if (ivCapacity == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_red_point;
      AppCompatImageView ivMessageRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_rank_query;
      AppCompatImageView ivRankQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivRankQuery == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_total_elec;
      AppCompatImageView ivTotalElec = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalElec == null) {
        break missingId;
      }

      id = R.id.layout_statistics;
      LinearLayout layoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatistics == null) {
        break missingId;
      }

      id = R.id.layout_title_end_user;
      ConstraintLayout layoutTitleEndUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleEndUser == null) {
        break missingId;
      }

      id = R.id.ll_hourly_rank_more;
      LinearLayout llHourlyRankMore = ViewBindings.findChildViewById(rootView, id);
      if (llHourlyRankMore == null) {
        break missingId;
      }

      id = R.id.lottie_ai_entry;
      LottieAnimationView lottieAiEntry = ViewBindings.findChildViewById(rootView, id);
      if (lottieAiEntry == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.mainAppcompatimageview7;
      AppCompatImageView mainAppcompatimageview7 = ViewBindings.findChildViewById(rootView, id);
      if (mainAppcompatimageview7 == null) {
        break missingId;
      }

      id = R.id.mainAppcompattextview2;
      AppCompatTextView mainAppcompattextview2 = ViewBindings.findChildViewById(rootView, id);
      if (mainAppcompattextview2 == null) {
        break missingId;
      }

      id = R.id.mainAppcompattextview3;
      AppCompatTextView mainAppcompattextview3 = ViewBindings.findChildViewById(rootView, id);
      if (mainAppcompattextview3 == null) {
        break missingId;
      }

      id = R.id.mainAppcompattextview6;
      AppCompatTextView mainAppcompattextview6 = ViewBindings.findChildViewById(rootView, id);
      if (mainAppcompattextview6 == null) {
        break missingId;
      }

      id = R.id.mainAppcompattextview7;
      AppCompatTextView mainAppcompattextview7 = ViewBindings.findChildViewById(rootView, id);
      if (mainAppcompattextview7 == null) {
        break missingId;
      }

      id = R.id.mainCardview;
      CardView mainCardview = ViewBindings.findChildViewById(rootView, id);
      if (mainCardview == null) {
        break missingId;
      }

      id = R.id.mainCardview2;
      CardView mainCardview2 = ViewBindings.findChildViewById(rootView, id);
      if (mainCardview2 == null) {
        break missingId;
      }

      // No ID is set and no null check is made here, because the root itself is used. A root that
      // is not a FrameLayout throws ClassCastException at this cast, after all the earlier lookups
      // have succeeded.
      FrameLayout mainHomeB = (FrameLayout) rootView;

      id = R.id.plantView;
      View plantView = ViewBindings.findChildViewById(rootView, id);
      if (plantView == null) {
        break missingId;
      }

      id = R.id.plantView2;
      View plantView2 = ViewBindings.findChildViewById(rootView, id);
      if (plantView2 == null) {
        break missingId;
      }

      id = R.id.plantView3;
      View plantView3 = ViewBindings.findChildViewById(rootView, id);
      if (plantView3 == null) {
        break missingId;
      }

      id = R.id.plantView4;
      View plantView4 = ViewBindings.findChildViewById(rootView, id);
      if (plantView4 == null) {
        break missingId;
      }

      // Looked up under the root like every other view. Its field type is SmartRefreshLayout, so a
      // different widget class under this ID fails with ClassCastException at the assignment, not
      // with the missing-view exception.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_alarm;
      ShadowLayout rlAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarm == null) {
        break missingId;
      }

      id = R.id.rl_hourly_rank;
      ShadowLayout rlHourlyRank = ViewBindings.findChildViewById(rootView, id);
      if (rlHourlyRank == null) {
        break missingId;
      }

      id = R.id.rl_tools;
      ShadowLayout rlTools = ViewBindings.findChildViewById(rootView, id);
      if (rlTools == null) {
        break missingId;
      }

      id = R.id.rv_hourly_rank;
      RecyclerView rvHourlyRank = ViewBindings.findChildViewById(rootView, id);
      if (rvHourlyRank == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.scrollView;
      GradationScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sunRefreshHeader;
      SunRefreshHeader sunRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (sunRefreshHeader == null) {
        break missingId;
      }

      id = R.id.tv_alarm_general;
      AppCompatTextView tvAlarmGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmGeneral == null) {
        break missingId;
      }

      id = R.id.tv_alarm_important;
      AppCompatTextView tvAlarmImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmImportant == null) {
        break missingId;
      }

      id = R.id.tv_alarm_urgent;
      AppCompatTextView tvAlarmUrgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmUrgent == null) {
        break missingId;
      }

      id = R.id.tv_alarm_urgent_tip;
      AppCompatTextView tvAlarmUrgentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmUrgentTip == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_elec_value;
      AppCompatTextView tvMonthElecValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthElecValue == null) {
        break missingId;
      }

      id = R.id.tv_month_unit;
      AppCompatTextView tvMonthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthUnit == null) {
        break missingId;
      }

      id = R.id.tv_rank_tips;
      AppCompatTextView tvRankTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTips == null) {
        break missingId;
      }

      id = R.id.tv_today;
      AppCompatTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today_elec_value;
      AppCompatTextView tvTodayElecValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayElecValue == null) {
        break missingId;
      }

      id = R.id.tv_today_unit;
      AppCompatTextView tvTodayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_capacity;
      AppCompatTextView tvTotalCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCapacity == null) {
        break missingId;
      }

      id = R.id.tv_total_capacity_unit;
      AppCompatTextView tvTotalCapacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCapacityUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_elec;
      AppCompatTextView tvTotalElec = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalElec == null) {
        break missingId;
      }

      id = R.id.tv_total_elec_unit;
      AppCompatTextView tvTotalElecUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalElecUnit == null) {
        break missingId;
      }

      id = R.id.tv_year;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_elec_value;
      AppCompatTextView tvYearElecValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYearElecValue == null) {
        break missingId;
      }

      id = R.id.tv_year_unit;
      AppCompatTextView tvYearUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvYearUnit == null) {
        break missingId;
      }

      // The container is fetched as a plain View and null-checked before it is bound. So
      // MainViewHomeBItemNewBinding.bind below is never called with null, and a missing container
      // is reported under the ID view1.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      // Only the wrapper is kept and passed to the constructor, so the raw view1 container is not
      // stored in a field. Any exception from the nested bind propagates out of this method
      // unchanged.
      MainViewHomeBItemNewBinding binding_view1 = MainViewHomeBItemNewBinding.bind(view1);

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      MainViewHomeBItemNewBinding binding_view2 = MainViewHomeBItemNewBinding.bind(view2);

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      MainViewHomeBItemNewBinding binding_view3 = MainViewHomeBItemNewBinding.bind(view3);

      // The last required lookup. Only once it returns non-null does control reach the constructor
      // call, so a binding is built only when every ID has been found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time for the rootView parameter, while mainHomeB
      // carries the earlier cast of the same object. The arguments are listed in the constructor's
      // parameter order, with the three nested bindings in the view1 to view3 positions.
      return new MainHomeBFragmentBinding((FrameLayout) rootView, flWebview, ivAiEntry, ivCapacity,
          ivMessage, ivMessageRedPoint, ivRankQuery, ivShare, ivTotalElec, layoutStatistics,
          layoutTitleEndUser, llHourlyRankMore, lottieAiEntry, mShadowLayout, mainAppcompatimageview7,
          mainAppcompattextview2, mainAppcompattextview3, mainAppcompattextview6,
          mainAppcompattextview7, mainCardview, mainCardview2, mainHomeB, plantView, plantView2,
          plantView3, plantView4, refreshLayout, rlAlarm, rlHourlyRank, rlTools, rvHourlyRank,
          rvTools, scrollView, sunRefreshHeader, tvAlarmGeneral, tvAlarmImportant, tvAlarmUrgent,
          tvAlarmUrgentTip, tvMonth, tvMonthElecValue, tvMonthUnit, tvRankTips, tvToday,
          tvTodayElecValue, tvTodayUnit, tvTotalCapacity, tvTotalCapacityUnit, tvTotalElec,
          tvTotalElecUnit, tvYear, tvYearElecValue, tvYearUnit, binding_view1, binding_view2,
          binding_view3, viewLine);
    }
    // Reached only through a break. At that point id holds the ID whose lookup returned null, and
    // getResourceName turns it into its full name in the form package:id/entry, which is far
    // easier to trace in a crash log than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null or a partial binding, so every caller either receives a
    // binding with all fields set or gets an exception. For an absent tv_month, the message reads
    // "Missing required view with ID: " followed by a name ending in id/tv_month.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
