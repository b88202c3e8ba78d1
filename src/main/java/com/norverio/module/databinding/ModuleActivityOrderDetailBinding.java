/*
 * Binds the inflated order-detail layout, giving typed, non-null access to its RelativeLayout root
 * and twenty-five child views, mostly TextViews plus a few containers, a ScrollView and a
 * SwipeRefreshLayout. inflate builds the view tree from the layout resource, optionally adds it to
 * a parent, and passes the root to bind. bind resolves each required ID in turn inside one labeled
 * block, and the first lookup that returns null aborts the whole bind with an exception naming
 * that ID. The object is built only when every lookup succeeds, so no field is ever null, and none
 * can be reassigned.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

/**
 * 代表一个布局模板的绑定类
 */
public final class ModuleActivityOrderDetailBinding implements ViewBinding {
    /**
     * Filled by casting the view passed to bind, so this layout's top element must be a
     * RelativeLayout for bind to succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llInvoice;

    /**
     * Declared as a RelativeLayout, and bind looks it up with that type, so the view under ll_pay
     * must be a RelativeLayout or a subclass.
     */
    @NonNull
    public final RelativeLayout llPay;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final ScrollView scAll;

    /**
     * The androidx pull-to-refresh container; bind only stores the reference and sets no listener
     * or refresh state on it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvAddressee;

    @NonNull
    public final TextView tvCommodityDetails;

    @NonNull
    public final TextView tvCommodityTitle;

    @NonNull
    public final TextView tvConsigneeAddress;

    @NonNull
    public final TextView tvCurrentState;

    @NonNull
    public final TextView tvCurrentStateNotice;

    @NonNull
    public final TextView tvInvoiceOederContent;

    @NonNull
    public final TextView tvInvoiceTitle;

    @NonNull
    public final TextView tvInvoiceType;

    @NonNull
    public final TextView tvInvoiceValue;

    @NonNull
    public final TextView tvOrderCoupon;

    @NonNull
    public final TextView tvOrderLogistics;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvOrderPay;

    @NonNull
    public final TextView tvOrderSum;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayMode;

    @NonNull
    public final TextView tvPhone;

    /**
     * Takes twenty-six positional arguments, most of them TextView, so swapping two TextView
     * arguments in the call from bind would still compile but attach fields to the wrong views;
     * keep the order in step with the field list.
     */
    private ModuleActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llInvoice, @NonNull RelativeLayout llPay,
            @NonNull LinearLayout llTop, @NonNull ScrollView scAll,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAddressee,
            @NonNull TextView tvCommodityDetails, @NonNull TextView tvCommodityTitle,
            @NonNull TextView tvConsigneeAddress, @NonNull TextView tvCurrentState,
            @NonNull TextView tvCurrentStateNotice, @NonNull TextView tvInvoiceOederContent,
            @NonNull TextView tvInvoiceTitle, @NonNull TextView tvInvoiceType,
            @NonNull TextView tvInvoiceValue, @NonNull TextView tvOrderCoupon,
            @NonNull TextView tvOrderLogistics, @NonNull TextView tvOrderNumber,
            @NonNull TextView tvOrderPay, @NonNull TextView tvOrderSum,
            @NonNull TextView tvOrderTime, @NonNull TextView tvOrderType, @NonNull TextView tvPay,
            @NonNull TextView tvPayMode, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.llInvoice = llInvoice;
        this.llPay = llPay;
        this.llTop = llTop;
        this.scAll = scAll;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAddressee = tvAddressee;
        this.tvCommodityDetails = tvCommodityDetails;
        this.tvCommodityTitle = tvCommodityTitle;
        this.tvConsigneeAddress = tvConsigneeAddress;
        this.tvCurrentState = tvCurrentState;
        this.tvCurrentStateNotice = tvCurrentStateNotice;
        this.tvInvoiceOederContent = tvInvoiceOederContent;
        this.tvInvoiceTitle = tvInvoiceTitle;
        this.tvInvoiceType = tvInvoiceType;
        this.tvInvoiceValue = tvInvoiceValue;
        this.tvOrderCoupon = tvOrderCoupon;
        this.tvOrderLogistics = tvOrderLogistics;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderPay = tvOrderPay;
        this.tvOrderSum = tvOrderSum;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderType = tvOrderType;
        this.tvPay = tvPay;
        this.tvPayMode = tvPayMode;
        this.tvPhone = tvPhone;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is not attached, and its layout params from
     * XML are not applied because there is no parent to build them from.
     */
    @NonNull
    public static ModuleActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise the addView call below
     * fails.
     */
    @NonNull
    public static ModuleActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater never attaches the view itself;
        // attaching is done below only when attachToParent asks for it, and parent is still passed
        // so suitable layout params are created.
        View root = inflater.inflate(R.layout.module_activity_order_detail, parent, false);
        // With attachToParent true and parent non-null, the root is added as the last child of
        // parent before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all ID checking, so both inflate overloads fail the same way as a direct bind
        // when a required view is missing.
        return bind(root);
    }

    /**
     * Also works on a view tree inflated elsewhere, provided its root is a RelativeLayout and
     * every required ID exists below it.
     */
    @NonNull
    public static ModuleActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Records the ID being resolved, so the error path after the block knows which lookup
        // failed without tracking each view separately.
        int id;
        // Lookups run in declaration order, and each null breaks out at once, so later IDs are
        // never checked once one is missing.
        missingId: {
            // For example, if ll_invoice resolves but ll_pay does not, id holds R.id.ll_pay when
            // the break fires, and the exception names ll_pay.
            id = R.id.ll_invoice;
            LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
            if (llInvoice == null) {
                break missingId;
            }

            id = R.id.ll_pay;
            RelativeLayout llPay = ViewBindings.findChildViewById(rootView, id);
            if (llPay == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.sc_all;
            ScrollView scAll = ViewBindings.findChildViewById(rootView, id);
            if (scAll == null) {
                break missingId;
            }

            // This ID is camel-case, unlike the snake_case IDs around it, so the R.id constant
            // must keep exactly this spelling.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_addressee;
            TextView tvAddressee = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressee == null) {
                break missingId;
            }

            id = R.id.tv_commodity_details;
            TextView tvCommodityDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityDetails == null) {
                break missingId;
            }

            id = R.id.tv_commodity_title;
            TextView tvCommodityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityTitle == null) {
                break missingId;
            }

            id = R.id.tv_consignee_address;
            TextView tvConsigneeAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvConsigneeAddress == null) {
                break missingId;
            }

            id = R.id.tv_current_state;
            TextView tvCurrentState = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentState == null) {
                break missingId;
            }

            id = R.id.tv_current_state_notice;
            TextView tvCurrentStateNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentStateNotice == null) {
                break missingId;
            }

            id = R.id.tv_invoice_oeder_content;
            TextView tvInvoiceOederContent = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceOederContent == null) {
                break missingId;
            }

            id = R.id.tv_invoice_title;
            TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceTitle == null) {
                break missingId;
            }

            id = R.id.tv_invoice_type;
            TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceType == null) {
                break missingId;
            }

            id = R.id.tv_invoice_value;
            TextView tvInvoiceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceValue == null) {
                break missingId;
            }

            id = R.id.tv_order_coupon;
            TextView tvOrderCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCoupon == null) {
                break missingId;
            }

            id = R.id.tv_order_logistics;
            TextView tvOrderLogistics = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderLogistics == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_pay;
            TextView tvOrderPay = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPay == null) {
                break missingId;
            }

            id = R.id.tv_order_sum;
            TextView tvOrderSum = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderSum == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_order_type;
            TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderType == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_pay_mode;
            TextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPayMode == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups returned non-null; the root cast to
            // RelativeLayout happens here, so a wrongly typed root fails only after every child
            // was found.
            return new ModuleActivityOrderDetailBinding((RelativeLayout) rootView, llInvoice, llPay,
                    llTop, scAll, swipeRefreshLayout, tvAddressee, tvCommodityDetails, tvCommodityTitle,
                    tvConsigneeAddress, tvCurrentState, tvCurrentStateNotice, tvInvoiceOederContent,
                    tvInvoiceTitle, tvInvoiceType, tvInvoiceValue, tvOrderCoupon, tvOrderLogistics,
                    tvOrderNumber, tvOrderPay, tvOrderSum, tvOrderTime, tvOrderType, tvPay,
                    tvPayMode, tvPhone);
        }
        // Reached only through a break; getResourceName gives the package:type/entry form of the
        // ID, and it throws Resources.NotFoundException instead if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name, so a failing bind reports which view is
        // missing, not just that one is.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
