/*
 * Binds the main_home_item_power_data_income layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, an icon, a background layout, a LinearLayout and six text views. inflate
 * creates the view tree and delegates to bind. bind runs ten ID lookups in sequence and constructs
 * the binding only when every lookup succeeds. Otherwise it throws with the resource name of the
 * first ID that was missing. The fields are final and set once, so they stay tied to the root they
 * were found under.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomeItemPowerDataIncomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; private so callers reach the root only through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIncomeData;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * Held as a plain LinearLayout, so the layout must declare ll_set as a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final AppCompatTextView tvIncomeTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalIncome;

  @NonNull
  public final AppCompatTextView tvTotalIncomeUnit;

  @NonNull
  public final AppCompatTextView tvYesterdayIncome;

  @NonNull
  public final AppCompatTextView tvYesterdayIncomeUnit;

  private MainHomeItemPowerDataIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clIncomeData, @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout layoutBg, @NonNull LinearLayout llSet, @NonNull AppCompatTextView tvIncomeTips, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalIncome, @NonNull AppCompatTextView tvTotalIncomeUnit, @NonNull AppCompatTextView tvYesterdayIncome, @NonNull AppCompatTextView tvYesterdayIncomeUnit) {
    this.rootView = rootView;
    this.clIncomeData = clIncomeData;
    this.ivIcon = ivIcon;
    this.layoutBg = layoutBg;
    this.llSet = llSet;
    this.tvIncomeTips = tvIncomeTips;
    this.tvTitle = tvTitle;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalIncomeUnit = tvTotalIncomeUnit;
    this.tvYesterdayIncome = tvYesterdayIncome;
    this.tvYesterdayIncomeUnit = tvYesterdayIncomeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeItemPowerDataIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeItemPowerDataIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachment is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.main_home_item_power_data_income, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // callers attaching must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeItemPowerDataIncomeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findChildViewById call, so on any break it holds exactly the ID
    // whose view was absent.
    missingId: {
      id = R.id.cl_income_data;
      ConstraintLayout clIncomeData = ViewBindings.findChildViewById(rootView, id);
      if (clIncomeData == null) {
        break missingId;
      }

      // iv_icon and layout_bg also appear in other item layouts; each lookup searches only under
      // this rootView, so the same ID names used elsewhere do not clash.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.tv_income_tips;
      AppCompatTextView tvIncomeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      AppCompatTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_income_unit;
      AppCompatTextView tvTotalIncomeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncomeUnit == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_income;
      AppCompatTextView tvYesterdayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncome == null) {
        break missingId;
      }

      // The last of ten lookups; if, say, only this view is absent, the nine earlier fields are
      // found and then discarded when the exception is thrown.
      id = R.id.tv_yesterday_income_unit;
      AppCompatTextView tvYesterdayIncomeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncomeUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another view type throws
      // ClassCastException instead of the missing-view error.
      return new MainHomeItemPowerDataIncomeBinding((ConstraintLayout) rootView, clIncomeData, ivIcon, layoutBg, llSet, tvIncomeTips, tvTitle, tvTotalIncome, tvTotalIncomeUnit, tvYesterdayIncome, tvYesterdayIncomeUnit);
    }
    // getResourceName gives a name of the form package:id/tv_yesterday_income_unit for the failing
    // ID, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
