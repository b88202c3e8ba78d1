/*
 * Binds the main_home_item_energy layout: a ConstraintLayout root, a Group and five text views.
 * The one-argument inflate forwards to the three-argument form with no parent. That form inflates,
 * attaches if asked and passes the root to bind. bind resolves all six children in a fixed order
 * and either returns a fully filled instance or throws naming the first ID it could not find.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomeItemEnergyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so the binding holds it like any other child even though it only
   * refers to other views in the same ConstraintLayout.
   */
  @NonNull
  public final Group groupIncome;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvIncome;

  @NonNull
  public final AppCompatTextView tvPvTime;

  @NonNull
  public final AppCompatTextView tvPvTimeUnit;

  @NonNull
  public final AppCompatTextView tvTime;

  private MainHomeItemEnergyBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupIncome, @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvIncome, @NonNull AppCompatTextView tvPvTime, @NonNull AppCompatTextView tvPvTimeUnit, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.groupIncome = groupIncome;
    this.tvCurrency = tvCurrency;
    this.tvIncome = tvIncome;
    this.tvPvTime = tvPvTime;
    this.tvPvTimeUnit = tvPvTimeUnit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeItemEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeItemEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means the returned root is
    // always the inflated view, whether or not it is attached.
    View root = inflater.inflate(R.layout.main_home_item_energy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeItemEnergyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after the block can report it.
    missingId: {
      id = R.id.group_income;
      Group groupIncome = ViewBindings.findChildViewById(rootView, id);
      if (groupIncome == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_income;
      AppCompatTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_pv_time;
      AppCompatTextView tvPvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPvTime == null) {
        break missingId;
      }

      id = R.id.tv_pv_time_unit;
      AppCompatTextView tvPvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPvTimeUnit == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing, only the earliest one in
      // this sequence is reported.
      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a ConstraintLayout
      // for this cast to succeed.
      return new MainHomeItemEnergyBinding((ConstraintLayout) rootView, groupIncome, tvCurrency, tvIncome, tvPvTime, tvPvTimeUnit, tvTime);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/tv_time, so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
