/*
 * Binds the layout module_activity_confirm_order: the title bar, five text views, and two payment
 * rows. Both payment rows are includes of one layout, so they share the ViewItemPayTypeBinding
 * type. inflate builds the tree unattached, adds it to a parent on request, and calls bind. bind
 * resolves each id in turn and wraps each include in its own binding. A missing view ends the
 * search and produces a NullPointerException naming that id.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleActivityConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvCourierFees;

  @NonNull
  public final TextView tvOrderAmountMoney;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvShopMoney;

  @NonNull
  public final TextView tvShopName;

  /**
   * The binding of the include with id view_alipay. It shares its type with viewWechatPay, so the
   * two differ only by which include each was bound from.
   */
  @NonNull
  public final ViewItemPayTypeBinding viewAlipay;

  /**
   * The binding of the include with id view_wechat_pay, built in bind separately from viewAlipay.
   */
  @NonNull
  public final ViewItemPayTypeBinding viewWechatPay;

  private ModuleActivityConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarBinding layoutTitle, @NonNull TextView tvCourierFees,
      @NonNull TextView tvOrderAmountMoney, @NonNull TextView tvSale, @NonNull TextView tvShopMoney,
      @NonNull TextView tvShopName, @NonNull ViewItemPayTypeBinding viewAlipay,
      @NonNull ViewItemPayTypeBinding viewWechatPay) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvCourierFees = tvCourierFees;
    this.tvOrderAmountMoney = tvOrderAmountMoney;
    this.tvSale = tvSale;
    this.tvShopMoney = tvShopMoney;
    this.tvShopName = tvShopName;
    this.viewAlipay = viewAlipay;
    this.viewWechatPay = viewWechatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root rather than the parent,
    // which bind relies on.
    View root = inflater.inflate(R.layout.module_activity_confirm_order, parent, false);
    if (attachToParent) {
      // The parent must be non-null here because attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The checks run in the order layout_title, the five text views, view_alipay, view_wechat_pay.
    // If view_alipay is missing, for example, bind stops before looking for view_wechat_pay, and
    // the message names view_alipay.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_courier_fees;
      TextView tvCourierFees = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierFees == null) {
        break missingId;
      }

      id = R.id.tv_order_amount_money;
      TextView tvOrderAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmountMoney == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_shop_money;
      TextView tvShopMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvShopMoney == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.view_alipay;
      View viewAlipay = ViewBindings.findChildViewById(rootView, id);
      if (viewAlipay == null) {
        break missingId;
      }
      // Binds the views inside this include row. The same call is made again for the WeChat row,
      // giving two independent ViewItemPayTypeBinding objects.
      ViewItemPayTypeBinding binding_viewAlipay = ViewItemPayTypeBinding.bind(viewAlipay);

      id = R.id.view_wechat_pay;
      View viewWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (viewWechatPay == null) {
        break missingId;
      }
      // Each include keeps its own child views, so although both rows share one binding type, the
      // two bindings refer to different views.
      ViewItemPayTypeBinding binding_viewWechatPay = ViewItemPayTypeBinding.bind(viewWechatPay);

      // The cast requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException even though all the views were found.
      return new ModuleActivityConfirmOrderBinding((LinearLayout) rootView, binding_layoutTitle,
          tvCourierFees, tvOrderAmountMoney, tvSale, tvShopMoney, tvShopName, binding_viewAlipay,
          binding_viewWechatPay);
    }
    // id still holds the failed lookup here, because each assignment to id comes just before its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
