/*
 * Binds the views of the main_home_income_statistics_info layout: containers, two icons, title,
 * tip and set texts, and yesterday, month and total groups of text views. inflate inflates the
 * layout and defers to bind. bind resolves each child by id in a fixed sequence, stops at the
 * first missing one with a NullPointerException naming it, and otherwise hands all views to the
 * private constructor. The root LinearLayout is held twice: privately as root, which getRoot
 * returns, and publicly as rootView.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomeIncomeStatisticsInfoBinding implements ViewBinding {
  /**
   * This is the value getRoot returns. The public rootView field points at the same LinearLayout.
   */
  private final LinearLayout root;

  public final ConstraintLayout clMainHomePowerInfo;

  public final AppCompatImageView ivIcon;

  public final AppCompatImageView ivTip;

  public final LinearLayout llMainHomeEnergy;

  /**
   * Public handle on the root view. bind fills it by casting the root, not by an id lookup, so it
   * is always the same object getRoot returns.
   */
  public final LinearLayout rootView;

  public final TextView tvIncomeTips;

  public final TextView tvMonth;

  public final TextView tvMonthIncome;

  public final TextView tvMonthUnit;

  public final TextView tvSet;

  public final TextView tvTitle;

  public final TextView tvTotal;

  public final TextView tvTotalIncome;

  public final TextView tvTotalUnit;

  public final TextView tvYesterday;

  public final TextView tvYesterdayIncome;

  public final TextView tvYesterdayUnit;

  /**
   * Kept as a plain View, so any view class carrying this id satisfies the binding.
   */
  public final View viewYesterday;

  private MainHomeIncomeStatisticsInfoBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clMainHomePowerInfo, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivTip, @NonNull LinearLayout llMainHomeEnergy,
      @NonNull LinearLayout rootView, @NonNull TextView tvIncomeTips, @NonNull TextView tvMonth,
      @NonNull TextView tvMonthIncome, @NonNull TextView tvMonthUnit, @NonNull TextView tvSet,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvTotalIncome,
      @NonNull TextView tvTotalUnit, @NonNull TextView tvYesterday,
      @NonNull TextView tvYesterdayIncome, @NonNull TextView tvYesterdayUnit,
      @NonNull View viewYesterday) {
    this.root = root;
    this.clMainHomePowerInfo = clMainHomePowerInfo;
    this.ivIcon = ivIcon;
    this.ivTip = ivTip;
    this.llMainHomeEnergy = llMainHomeEnergy;
    this.rootView = rootView;
    this.tvIncomeTips = tvIncomeTips;
    this.tvMonth = tvMonth;
    this.tvMonthIncome = tvMonthIncome;
    this.tvMonthUnit = tvMonthUnit;
    this.tvSet = tvSet;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalUnit = tvTotalUnit;
    this.tvYesterday = tvYesterday;
    this.tvYesterdayIncome = tvYesterdayIncome;
    this.tvYesterdayUnit = tvYesterdayUnit;
    this.viewYesterday = viewYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainHomeIncomeStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeIncomeStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root itself; attaching is done
    // below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.main_home_income_statistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeIncomeStatisticsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup, so when a lookup returns null, id names that view. For
    // example, if every view up to tv_month_income is found but tv_month_unit is not, the
    // exception names tv_month_unit and the checks after it never run.
    missingId: {
      id = R.id.cl_main_home_power_info;
      // Each typed lookup assigns its result to a concrete type, so a view with the right id but a
      // different class fails with ClassCastException, not with the missing-view error.
      ConstraintLayout clMainHomePowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMainHomePowerInfo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_main_home_energy;
      LinearLayout llMainHomeEnergy = ViewBindings.findChildViewById(rootView, id);
      if (llMainHomeEnergy == null) {
        break missingId;
      }

      // The trailing underscore keeps this local apart from the View parameter rootView. The cast
      // leaves id untouched and throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_income_tips;
      TextView tvIncomeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTips == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_income;
      TextView tvMonthIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      id = R.id.tv_month_unit;
      TextView tvMonthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthUnit == null) {
        break missingId;
      }

      // tv_set is required like every other view here, so removing it from the layout makes bind
      // throw even if no caller reads tvSet.
      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_unit;
      TextView tvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_income;
      TextView tvYesterdayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncome == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_unit;
      TextView tvYesterdayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayUnit == null) {
        break missingId;
      }

      // A plain View is requested here, so only the presence of the id is checked, not the view's
      // class.
      id = R.id.view_yesterday;
      View viewYesterday = ViewBindings.findChildViewById(rootView, id);
      if (viewYesterday == null) {
        break missingId;
      }

      // The root goes to the constructor twice: the cast argument becomes root, which getRoot
      // uses, and rootView_ becomes the public rootView field.
      return new MainHomeIncomeStatisticsInfoBinding((LinearLayout) rootView, clMainHomePowerInfo,
          ivIcon, ivTip, llMainHomeEnergy, rootView_, tvIncomeTips, tvMonth, tvMonthIncome,
          tvMonthUnit, tvSet, tvTitle, tvTotal, tvTotalIncome, tvTotalUnit, tvYesterday,
          tvYesterdayIncome, tvYesterdayUnit, viewYesterday);
    }
    // getResourceName yields the "package:type/entry" form, for example
    // "com.norverio.main:id/tv_month".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
