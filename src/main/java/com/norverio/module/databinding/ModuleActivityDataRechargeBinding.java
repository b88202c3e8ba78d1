/*
 * Binds the views of the module_activity_data_recharge layout to typed final fields, so callers
 * reach each required child without their own lookups. Both inflate overloads inflate the layout
 * and then call bind, and bind also accepts a tree that is already inflated. bind looks up twenty
 * ids in a fixed order and builds the instance only when all of them resolve; the first absent id
 * stops the binding with an exception that names it.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleActivityDataRechargeBinding implements ViewBinding {
  /**
   * This is the root passed to bind, exposed only through getRoot; bind casts it to LinearLayout,
   * so a layout with a different top element fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView cl;

  @NonNull
  public final ImageView ivCouponsJump;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCouponsPay;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvNoticePay;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentAcount;

  @NonNull
  public final TextView tvPaymentReal;

  @NonNull
  public final TextView tvPaymentSale;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWhether;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ModuleActivityDataRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView cl, @NonNull ImageView ivCouponsJump, @NonNull ImageView ivJump,
      @NonNull ViewTitleBarBinding layoutTitle, @NonNull LinearLayout llCoupons,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llTotal, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlAll, @NonNull RecyclerView rvContent,
      @NonNull TextView tvCouponsPay, @NonNull TextView tvDataType, @NonNull TextView tvNoticePay,
      @NonNull TextView tvPayment, @NonNull TextView tvPaymentAcount,
      @NonNull TextView tvPaymentReal, @NonNull TextView tvPaymentSale, @NonNull TextView tvTip,
      @NonNull TextView tvTotal, @NonNull TextView tvWhether) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCouponsJump = ivCouponsJump;
    this.ivJump = ivJump;
    this.layoutTitle = layoutTitle;
    this.llCoupons = llCoupons;
    this.llNotice = llNotice;
    this.llTotal = llTotal;
    this.rl = rl;
    this.rlAll = rlAll;
    this.rvContent = rvContent;
    this.tvCouponsPay = tvCouponsPay;
    this.tvDataType = tvDataType;
    this.tvNoticePay = tvNoticePay;
    this.tvPayment = tvPayment;
    this.tvPaymentAcount = tvPaymentAcount;
    this.tvPaymentReal = tvPaymentReal;
    this.tvPaymentSale = tvPaymentSale;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
    this.tvWhether = tvWhether;
  }

  /**
   * Returns the same root that bind received, and every bound field is a descendant of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no container layout params
   * and still has to be added by the caller.
   */
  @NonNull
  public static ModuleActivityDataRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null.
   */
  @NonNull
  public static ModuleActivityDataRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because with true the inflater would return parent
    // instead of the layout root, and bind would search and cast the wrong view; parent is still
    // passed so it can supply layout params.
    View root = inflater.inflate(R.layout.module_activity_data_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing all twenty ids below, searched among
   * its descendants.
   */
  @NonNull
  public static ModuleActivityDataRechargeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // Each null result breaks out of this block at once, so ids after the first missing one are
    // never searched, and only a full pass reaches the return.
    missingId: {
      id = R.id.cl;
      // The lookup is generic in its return type, so a view with this id but another class fails
      // with ClassCastException at this assignment, not with the missing-view message.
      NestedScrollView cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_coupons_jump;
      ImageView ivCouponsJump = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponsJump == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Kept as a plain View because only the nested binding built from it on the next step is
      // stored.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_coupons;
      LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_coupons_pay;
      TextView tvCouponsPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsPay == null) {
        break missingId;
      }

      id = R.id.tv_data_type;
      TextView tvDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tv_notice_pay;
      TextView tvNoticePay = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePay == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_acount;
      TextView tvPaymentAcount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAcount == null) {
        break missingId;
      }

      id = R.id.tv_payment_real;
      TextView tvPaymentReal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentReal == null) {
        break missingId;
      }

      id = R.id.tv_payment_sale;
      TextView tvPaymentSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSale == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_whether;
      TextView tvWhether = ViewBindings.findChildViewById(rootView, id);
      if (tvWhether == null) {
        break missingId;
      }

      // The root cast comes only after all children were found, so a missing id is reported even
      // when the root type is also wrong.
      return new ModuleActivityDataRechargeBinding((LinearLayout) rootView, cl, ivCouponsJump,
          ivJump, binding_layoutTitle, llCoupons, llNotice, llTotal, rl, rlAll, rvContent,
          tvCouponsPay, tvDataType, tvNoticePay, tvPayment, tvPaymentAcount, tvPaymentReal,
          tvPaymentSale, tvTip, tvTotal, tvWhether);
    }
    // Turns the numeric id into its full resource name; for example, a layout without tv_tip gives
    // a name ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so any binding a caller holds has every field filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
