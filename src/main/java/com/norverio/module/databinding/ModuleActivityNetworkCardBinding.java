/*
 * Wraps the inflated network-card layout and gives callers typed, non-null references to its root
 * LinearLayout and twenty-one child views. Instances come from inflate, which inflates the layout
 * resource and hands the result to bind, or from bind directly on a view inflated elsewhere. bind
 * looks up each required child by resource ID in a fixed order and either builds the object from
 * all of them or throws, naming the first ID it could not find. Every field is final, so the view
 * references never change after construction.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 代表一个布局模板的绑定类
 */
public final class ModuleActivityNetworkCardBinding implements ViewBinding {
    /**
     * The top-level view of the layout, kept private and exposed only through getRoot; it is
     * filled by casting the view given to bind, so that view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final EditText etSn;

    @NonNull
    public final ImageView ivAction1;

    /**
     * Looked up and stored as a TextView, as is ivAction3, while ivAction1 is an ImageView, so
     * code using these two must call TextView methods.
     */
    @NonNull
    public final TextView ivAction2;

    @NonNull
    public final TextView ivAction3;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final LinearLayout llBootomPay;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final ListView lvNetworkCard;

    /**
     * Typed as the external SmartRefreshLayout class, so the view under this ID must be that class
     * or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlNetworkCard;

    @NonNull
    public final TextView tvChooseNumber;

    @NonNull
    public final TextView tvDataPackage;

    @NonNull
    public final TextView tvLoadStatus;

    @NonNull
    public final TextView tvQuery;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleExit;

    @NonNull
    public final RelativeLayout viewTitleBar;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor itself only stores references.
     */
    private ModuleActivityNetworkCardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dateLayout, @NonNull EditText etSn, @NonNull ImageView ivAction1,
            @NonNull TextView ivAction2, @NonNull TextView ivAction3,
            @NonNull AppCompatImageView ivSelect, @NonNull LinearLayout llBootomPay,
            @NonNull LinearLayout llSelect, @NonNull ListView lvNetworkCard,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlNetworkCard,
            @NonNull TextView tvChooseNumber, @NonNull TextView tvDataPackage,
            @NonNull TextView tvLoadStatus, @NonNull TextView tvQuery,
            @NonNull TextView tvRecharge, @NonNull TextView tvSubTitle, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleExit,
            @NonNull RelativeLayout viewTitleBar) {
        this.rootView = rootView;
        this.dateLayout = dateLayout;
        this.etSn = etSn;
        this.ivAction1 = ivAction1;
        this.ivAction2 = ivAction2;
        this.ivAction3 = ivAction3;
        this.ivSelect = ivSelect;
        this.llBootomPay = llBootomPay;
        this.llSelect = llSelect;
        this.lvNetworkCard = lvNetworkCard;
        this.refreshLayout = refreshLayout;
        this.rlNetworkCard = rlNetworkCard;
        this.tvChooseNumber = tvChooseNumber;
        this.tvDataPackage = tvDataPackage;
        this.tvLoadStatus = tvLoadStatus;
        this.tvQuery = tvQuery;
        this.tvRecharge = tvRecharge;
        this.tvSubTitle = tvSubTitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitleExit = tvTitleExit;
        this.viewTitleBar = viewTitleBar;
    }

    /**
     * Returns the same object on every call; after inflate with attachToParent true, this is the
     * child that was added, not the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater cannot build layout params for the root from its
     * XML attributes, and the view stays detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static ModuleActivityNetworkCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleActivityNetworkCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below; a non-null parent still lets the
        // inflater create layout params that suit the parent's type.
        View root = inflater.inflate(R.layout.module_activity_network_card, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after attaching, so a missing ID throws while the root is already a child of
        // parent.
        return bind(root);
    }

    @NonNull
    public static ModuleActivityNetworkCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; whatever value it has when break leaves the
        // labeled block is the ID reported in the exception.
        int id;
        // Each failed lookup breaks straight to the error path after the block, and only passing
        // every check reaches the return inside it.
        missingId: {
            // Lookups stop at the first null, so if both date_layout and et_sn are absent, only
            // date_layout is named in the exception.
            id = R.id.date_layout;
            LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.et_sn;
            EditText etSn = ViewBindings.findChildViewById(rootView, id);
            if (etSn == null) {
                break missingId;
            }

            id = R.id.iv_action_1;
            ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAction1 == null) {
                break missingId;
            }

            id = R.id.iv_action_2;
            TextView ivAction2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAction2 == null) {
                break missingId;
            }

            id = R.id.iv_action_3;
            TextView ivAction3 = ViewBindings.findChildViewById(rootView, id);
            if (ivAction3 == null) {
                break missingId;
            }

            id = R.id.iv_select;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_bootom_pay;
            LinearLayout llBootomPay = ViewBindings.findChildViewById(rootView, id);
            if (llBootomPay == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.lv_network_card;
            ListView lvNetworkCard = ViewBindings.findChildViewById(rootView, id);
            if (lvNetworkCard == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_network_card;
            RelativeLayout rlNetworkCard = ViewBindings.findChildViewById(rootView, id);
            if (rlNetworkCard == null) {
                break missingId;
            }

            id = R.id.tv_choose_number;
            TextView tvChooseNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseNumber == null) {
                break missingId;
            }

            id = R.id.tv_data_package;
            TextView tvDataPackage = ViewBindings.findChildViewById(rootView, id);
            if (tvDataPackage == null) {
                break missingId;
            }

            id = R.id.tv_load_status;
            TextView tvLoadStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadStatus == null) {
                break missingId;
            }

            id = R.id.tv_query;
            TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
            if (tvQuery == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_subTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_exit;
            TextView tvTitleExit = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleExit == null) {
                break missingId;
            }

            id = R.id.view_title_bar;
            RelativeLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned non-null; the cast of rootView to
            // LinearLayout happens here, after the lookups.
            return new ModuleActivityNetworkCardBinding((LinearLayout) rootView, dateLayout, etSn,
                    ivAction1, ivAction2, ivAction3, ivSelect, llBootomPay, llSelect, lvNetworkCard,
                    refreshLayout, rlNetworkCard, tvChooseNumber, tvDataPackage, tvLoadStatus,
                    tvQuery, tvRecharge, tvSubTitle, tvTime, tvTitle, tvTitleExit, viewTitleBar);
        }
        // getResourceName turns the numeric ID into a readable name of the form
        // package:type/entry, and it throws Resources.NotFoundException if the ID is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in this exception instead of a null return, so every normal return
        // from bind is a fully populated binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
