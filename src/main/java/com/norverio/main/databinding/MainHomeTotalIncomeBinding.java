/*
 * Binds the total-income card main_home_total_income. Its LinearLayout root contains a
 * ConstraintLayout, a tip icon, a title, a LinearLayout and three included income items for month,
 * total and year. The three items share MainHomeItemIncomeBinding, and each is bound from its own
 * included view. bind resolves everything in one pass and throws on the first absent id.
 * MainHomeStorePlantFragmentBinding calls this bind for its main_home_total_income section.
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

public final class MainHomeTotalIncomeBinding implements ViewBinding {
  /**
   * The underscore keeps this name apart from the public rootView field below, and getRoot returns
   * this one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ConstraintLayout clMainHomePowerInfo;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final MainHomeItemIncomeBinding layoutMonth;

  @NonNull
  public final MainHomeItemIncomeBinding layoutTotal;

  @NonNull
  public final MainHomeItemIncomeBinding layoutYear;

  @NonNull
  public final LinearLayout llMainHomeEnergy;

  /**
   * Public alias of the root: bind passes the same cast view for both this and rootView_, so it is
   * never a separate child view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private MainHomeTotalIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMainHomePowerInfo, @NonNull AppCompatImageView ivTip,
      @NonNull MainHomeItemIncomeBinding layoutMonth,
      @NonNull MainHomeItemIncomeBinding layoutTotal,
      @NonNull MainHomeItemIncomeBinding layoutYear, @NonNull LinearLayout llMainHomeEnergy,
      @NonNull LinearLayout rootView2, @NonNull TextView tvTitle) {
    // rootView and rootView2 arrive as the same view, so rootView_ and rootView always hold one
    // object.
    this.rootView_ = rootView;
    this.clMainHomePowerInfo = clMainHomePowerInfo;
    this.ivTip = ivTip;
    this.layoutMonth = layoutMonth;
    this.layoutTotal = layoutTotal;
    this.layoutYear = layoutYear;
    this.llMainHomeEnergy = llMainHomeEnergy;
    this.rootView = rootView2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MainHomeTotalIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeTotalIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_total_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeTotalIncomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_main_home_power_info;
      ConstraintLayout clMainHomePowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMainHomePowerInfo == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_month;
      View layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }
      // Each income item is bound as soon as its view is found, so a missing view inside the month
      // item throws before layout_total is looked up.
      MainHomeItemIncomeBinding binding_layoutMonth = MainHomeItemIncomeBinding.bind(layoutMonth);

      id = R.id.layout_total;
      View layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }
      MainHomeItemIncomeBinding binding_layoutTotal = MainHomeItemIncomeBinding.bind(layoutTotal);

      id = R.id.layout_year;
      View layoutYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear == null) {
        break missingId;
      }
      MainHomeItemIncomeBinding binding_layoutYear = MainHomeItemIncomeBinding.bind(layoutYear);

      id = R.id.ll_main_home_energy;
      LinearLayout llMainHomeEnergy = ViewBindings.findChildViewById(rootView, id);
      if (llMainHomeEnergy == null) {
        break missingId;
      }

      // Cast of the root for the public rootView field; there is no lookup, so id keeps the
      // previous value.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice, once for getRoot's field and once as rootView2, and both casts
      // need a LinearLayout root.
      return new MainHomeTotalIncomeBinding((LinearLayout) rootView, clMainHomePowerInfo, ivTip,
          binding_layoutMonth, binding_layoutTotal, binding_layoutYear, llMainHomeEnergy, rootView2,
          tvTitle);
    }
    // Only reachable by break; id holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
