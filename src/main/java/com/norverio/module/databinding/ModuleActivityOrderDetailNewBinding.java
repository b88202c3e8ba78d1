/*
 * Binds the inflated order-detail layout that uses two RecyclerViews and an included title bar,
 * giving typed, non-null access to its RelativeLayout root and nine children. inflate creates the
 * view tree and calls bind, which resolves each ID in order and throws at the first one missing.
 * The included title bar is found as a plain View and wrapped in its own ViewTitleBarBinding, so
 * its inner views are reached through layoutTitle and not through fields of this class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

/**
 * 代表一个布局模板的绑定类
 */
public final class ModuleActivityOrderDetailNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding for the included title bar, built in bind by ViewTitleBarBinding.bind on
     * the view found under layout_title.
     */
    @NonNull
    public final ViewTitleBarBinding layoutTitle;

    @NonNull
    public final LinearLayout llInvoice;

    @NonNull
    public final RelativeLayout llPay;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView rvInfoContent;

    @NonNull
    public final RecyclerView rvInvoiceContent;

    @NonNull
    public final ScrollView scAll;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvPay;

    /**
     * Private, so instances come only from bind, once all nine children, including the nested
     * title-bar binding, have been found.
     */
    private ModuleActivityOrderDetailNewBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewTitleBarBinding layoutTitle, @NonNull LinearLayout llInvoice,
            @NonNull RelativeLayout llPay, @NonNull LinearLayout llTop,
            @NonNull RecyclerView rvInfoContent, @NonNull RecyclerView rvInvoiceContent,
            @NonNull ScrollView scAll, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.llInvoice = llInvoice;
        this.llPay = llPay;
        this.llTop = llTop;
        this.rvInfoContent = rvInfoContent;
        this.rvInvoiceContent = rvInvoiceContent;
        this.scAll = scAll;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so attachment happens only through the addView below; parent still
        // decides the layout params created for the root.
        View root = inflater.inflate(R.layout.module_activity_order_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleActivityOrderDetailNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_title;
            // Fetched as a plain View because only ViewTitleBarBinding needs to know the concrete
            // type of the included root.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so an exception from the nested bind is thrown
            // first, and if a later ID is missing, the nested binding already built is simply
            // discarded.
            ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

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

            id = R.id.rv_info_content;
            RecyclerView rvInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (rvInfoContent == null) {
                break missingId;
            }

            id = R.id.rv_invoice_content;
            RecyclerView rvInvoiceContent = ViewBindings.findChildViewById(rootView, id);
            if (rvInvoiceContent == null) {
                break missingId;
            }

            id = R.id.sc_all;
            ScrollView scAll = ViewBindings.findChildViewById(rootView, id);
            if (scAll == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the nested binding is passed in, not the
            // raw View, so callers reach the title bar's children through layoutTitle.
            return new ModuleActivityOrderDetailNewBinding((RelativeLayout) rootView,
                    binding_layoutTitle, llInvoice, llPay, llTop, rvInfoContent, rvInvoiceContent,
                    scAll, swipeRefreshLayout, tvPay);
        }
        // id holds whichever lookup broke out, for instance R.id.rv_info_content if that view is
        // absent, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
