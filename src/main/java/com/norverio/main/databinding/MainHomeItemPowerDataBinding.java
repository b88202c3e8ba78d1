/*
 * Wraps the power data item layout: a ConstraintLayout root with two image views and seven text
 * views, held as typed fields. inflate inflates the layout and hands the tree to bind, while bind
 * can also be called directly on a tree someone else inflated. The latter is how
 * MainHomePowerDataInfoBinding binds each of its four included copies. Construction happens only
 * after every child lookup succeeds, so all fields are non-null on any instance.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomeItemPowerDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvTodayIncomeUnit;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalIncomeUnit;

  private MainHomeItemPowerDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNext,
      @NonNull ConstraintLayout layoutBg, @NonNull TextView tvTitle, @NonNull TextView tvToday,
      @NonNull TextView tvTodayIncome, @NonNull TextView tvTodayIncomeUnit,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalIncome,
      @NonNull TextView tvTotalIncomeUnit) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.layoutBg = layoutBg;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTodayIncomeUnit = tvTodayIncomeUnit;
    this.tvTotal = tvTotal;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalIncomeUnit = tvTotalIncomeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeItemPowerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeItemPowerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here, because false is passed. addView performs
    // attachment when requested, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.main_home_item_power_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeItemPowerDataBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both iv_next and
    // tv_total are absent, only iv_next is reported.
    missingId: {
      // findChildViewById searches below rootView for this id, and the result is typed by the
      // assignment target.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The root serves as layoutBg. Because this cast comes after the two image lookups, a
      // missing icon is reported before a wrong root type would throw ClassCastException.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today_income;
      TextView tvTodayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      id = R.id.tv_today_income_unit;
      TextView tvTodayIncomeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIncomeUnit == null) {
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

      id = R.id.tv_total_income_unit;
      TextView tvTotalIncomeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncomeUnit == null) {
        break missingId;
      }

      // Casts the same root again for the private rootView field, so getRoot and layoutBg return
      // one object.
      return new MainHomeItemPowerDataBinding((ConstraintLayout) rootView, ivIcon, ivNext, layoutBg,
          tvTitle, tvToday, tvTodayIncome, tvTodayIncomeUnit, tvTotal, tvTotalIncome,
          tvTotalIncomeUnit);
    }
    // The id still holds whichever lookup failed last, and getResourceName turns it into a name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
