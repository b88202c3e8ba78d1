/*
 * Wraps the charge-record dialog layout so callers reach its views as typed fields instead of
 * looking each one up. Either inflate overload builds the view tree and hands it to bind. bind can
 * also be called directly on a view that is already inflated. It looks up fourteen child views by
 * resource id and throws at the first one that is absent. Otherwise it passes the root and all
 * fourteen children to the private constructor. Because bind is the only path to that constructor,
 * every field of a returned instance holds a non-null view, and instances carry no other state.
 */
package com.norverio.piles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.piles.R;

public final class PilesDialogChargeRecordListBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * etCompany and etRate are the only fields typed as edit texts; every other child is a text
   * view, a container or a plain View.
   */
  @NonNull
  public final AppCompatEditText etCompany;

  @NonNull
  public final AppCompatEditText etRate;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCarNum;

  @NonNull
  public final AppCompatTextView tvCarNumTip;

  @NonNull
  public final AppCompatTextView tvCompanyTip;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCurrencyLabel;

  @NonNull
  public final AppCompatTextView tvRateTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  /**
   * Private, so instances come only from bind, which passes a checked non-null view for every
   * argument.
   */
  private PilesDialogChargeRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull AppCompatEditText etCompany,
      @NonNull AppCompatEditText etRate, @NonNull LinearLayout llCurrency,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCarNum,
      @NonNull AppCompatTextView tvCarNumTip, @NonNull AppCompatTextView tvCompanyTip,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvCurrencyLabel,
      @NonNull AppCompatTextView tvRateTip, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.clData = clData;
    this.etCompany = etCompany;
    this.etRate = etRate;
    this.llCurrency = llCurrency;
    this.tvCancel = tvCancel;
    this.tvCarNum = tvCarNum;
    this.tvCarNumTip = tvCarNumTip;
    this.tvCompanyTip = tvCompanyTip;
    this.tvConfirm = tvConfirm;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.tvRateTip = tvRateTip;
    this.tvTitle = tvTitle;
    this.vDividerLine = vDividerLine;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilesDialogChargeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML root's layout_ attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilesDialogChargeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root, not
    // parent, which is what bind must receive; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.piles_dialog_charge_record_list, parent, false);
    // Attaching is a separate step; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilesDialogChargeRecordListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; lookups
    // run in this fixed order, so if both cl_data and et_rate are absent only cl_data is reported.
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.et_company;
      AppCompatEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_rate;
      AppCompatEditText etRate = ViewBindings.findChildViewById(rootView, id);
      if (etRate == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      LinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCurrency == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // R.id.tv_car_num is the same int the record item binding looks up, but the search covers
      // only rootView's subtree, so a tv_car_num outside it is not found here.
      id = R.id.tv_car_num;
      AppCompatTextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_car_num_tip;
      AppCompatTextView tvCarNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumTip == null) {
        break missingId;
      }

      id = R.id.tv_company_tip;
      AppCompatTextView tvCompanyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_currency_label;
      AppCompatTextView tvCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.tv_rate_tip;
      AppCompatTextView tvRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the passed view itself
      // to be a ConstraintLayout, else a ClassCastException is thrown here instead of the
      // missing-view error.
      return new PilesDialogChargeRecordListBinding((ConstraintLayout) rootView, clData, etCompany,
          etRate, llCurrency, tvCancel, tvCarNum, tvCarNumTip, tvCompanyTip, tvConfirm,
          tvCurrencyLabel, tvRateTip, tvTitle, vDividerLine, vMiddleLine);
    }
    // Runs only after a break; getResourceName turns the failing int into a package:id/entry name,
    // so a missing et_rate yields a message ending in id/et_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
