/*
 * Binds a fragment layout with a title bar include, a Button, several containers and two
 * RecyclerViews to typed fields. inflate creates the view tree and hands its root to bind. bind
 * looks up ten children by id in a fixed order, wraps the title include in its own binding, and
 * takes llRoot from the root itself. Only when every lookup succeeds does bind call the private
 * constructor; otherwise it throws naming the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentUsParallelSettingNewBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, and it is the same object as llRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button bntNext;

    @NonNull
    public final LinearLayout layoutDeviceContent;

    @NonNull
    public final ConstraintLayout layoutDeviceTitle;

    /**
     * A nested binding for the included title layout rather than a plain view.
     */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final LinearLayout layoutWarmTip;

    /**
     * Not found by id: bind assigns the root view itself, so llRoot and getRoot() return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * A second list distinct from rvContent; each is looked up under its own id.
     */
    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AppCompatTextView tvDeviceListTip;

    @NonNull
    public final AppCompatTextView tvRefresh;

    /**
     * Only bind calls this, after all lookups returned non-null views.
     */
    private LocalFragmentUsParallelSettingNewBinding(@NonNull LinearLayout rootView, @NonNull Button bntNext,
            @NonNull LinearLayout layoutDeviceContent, @NonNull ConstraintLayout layoutDeviceTitle,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout layoutWarmTip,
            @NonNull LinearLayout llRoot, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvDevice,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvDeviceListTip,
            @NonNull AppCompatTextView tvRefresh) {
        this.rootView = rootView;
        this.bntNext = bntNext;
        this.layoutDeviceContent = layoutDeviceContent;
        this.layoutDeviceTitle = layoutDeviceTitle;
        this.layoutTitle = layoutTitle;
        this.layoutWarmTip = layoutWarmTip;
        this.llRoot = llRoot;
        this.rvContent = rvContent;
        this.rvDevice = rvDevice;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvDeviceListTip = tvDeviceListTip;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentUsParallelSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach; the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentUsParallelSettingNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attaching is done by hand below, so the inflater
        // returns the layout's root.
        View root = inflater.inflate(R.layout.local_fragment_us_parallel_setting_new, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalFragmentUsParallelSettingNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in a fixed order and each sets id first, so a break leaves id on the first
        // missing view. For example, if both rv_device and tv_refresh are missing, only rv_device
        // is reported.
        missingId: {
            id = R.id.bnt_next;
            Button bntNext = ViewBindings.findChildViewById(rootView, id);
            if (bntNext == null) {
                break missingId;
            }

            id = R.id.layout_device_content;
            LinearLayout layoutDeviceContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeviceContent == null) {
                break missingId;
            }

            id = R.id.layout_device_title;
            ConstraintLayout layoutDeviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeviceTitle == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the nested bind always gets an existing view.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.layout_warm_tip;
            LinearLayout layoutWarmTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutWarmTip == null) {
                break missingId;
            }

            // A cast, not a lookup, so it cannot break out of the block; a root that is not a
            // LinearLayout throws ClassCastException instead.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_device_list_tip;
            AppCompatTextView tvDeviceListTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceListTip == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            AppCompatTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            // Receives the root twice, once as rootView and once as llRoot.
            return new LocalFragmentUsParallelSettingNewBinding((LinearLayout) rootView, bntNext,
                    layoutDeviceContent, layoutDeviceTitle, binding_layoutTitle, layoutWarmTip, llRoot, rvContent,
                    rvDevice, swipeRefreshLayout, tvDeviceListTip, tvRefresh);
        }
        // For example, with only tv_refresh missing, the nine earlier lookups pass and the name
        // resolved here ends in id/tv_refresh.
        String missingId = rootView.getResources().getResourceName(id);
        // The name is appended to a fixed prefix so the exception tells which layout id is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
