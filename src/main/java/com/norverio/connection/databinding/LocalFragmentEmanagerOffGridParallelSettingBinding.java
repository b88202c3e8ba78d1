/*
 * Connects the views of the local_fragment_emanager_off_grid_parallel_setting layout to typed
 * fields: two included sub-layouts, two plain containers, two lists, a refresh container and five
 * text views. The inflate methods build that layout and pass its root to bind; callers holding an
 * existing tree call bind directly. bind looks up fourteen views in a fixed order, one nesting
 * level per lookup, and creates the instance only when every one is found. The first lookup that
 * fails ends the process with an exception that names its id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LocalFragmentEmanagerOffGridParallelSettingBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, since bind casts the root to it; llRoot holds the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Included bottom-button sub-layout, wrapped in its own binding so that its children are
     * reached through this field.
     */
    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;
    /**
     * Plain containers found directly by id; unlike layoutBottomBnt and layoutTitle they get no
     * nested binding.
     */
    @NonNull
    public final LinearLayout layoutParallelInfo;
    @NonNull
    public final ConstraintLayout layoutSelect;
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * Two separate lists with their own ids; each needs its own adapter and layout manager set by
     * the caller.
     */
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The five text views below are all typed AppCompatTextView; bind checks them last, in this
     * field order.
     */
    @NonNull
    public final AppCompatTextView tvDes;
    @NonNull
    public final AppCompatTextView tvDeviceListTip;
    @NonNull
    public final AppCompatTextView tvRefresh;
    @NonNull
    public final AppCompatTextView tvSelect;
    @NonNull
    public final AppCompatTextView tvTip;

    /**
     * Private, so instances come only from bind, which passes its arguments in this order.
     */
    private LocalFragmentEmanagerOffGridParallelSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
            @NonNull LinearLayout layoutParallelInfo, @NonNull ConstraintLayout layoutSelect,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llRoot,
            @NonNull RecyclerView rvContent, @NonNull RecyclerView rvDevice,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvDes,
            @NonNull AppCompatTextView tvDeviceListTip, @NonNull AppCompatTextView tvRefresh,
            @NonNull AppCompatTextView tvSelect, @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.layoutBottomBnt = layoutBottomBnt;
        this.layoutParallelInfo = layoutParallelInfo;
        this.layoutSelect = layoutSelect;
        this.layoutTitle = layoutTitle;
        this.llRoot = llRoot;
        this.rvContent = rvContent;
        this.rvDevice = rvDevice;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvDes = tvDes;
        this.tvDeviceListTip = tvDeviceListTip;
        this.tvRefresh = tvRefresh;
        this.tvSelect = tvSelect;
        this.tvTip = tvTip;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the caller must add the returned root to a container.
     */
    @NonNull
    public static LocalFragmentEmanagerOffGridParallelSettingBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmanagerOffGridParallelSettingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated root, while parent is still used to create
        // its layout params.
        View root = inflater.inflate(R.layout.local_fragment_emanager_off_grid_parallel_setting,
                parent, false);
        // parent must not be null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalFragmentEmanagerOffGridParallelSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block exits at the first lookup that returns null, and id then still holds
        // that lookup's id for the exception.
        missingId:
        {
            // The order of these lookups decides which id an error names; if tv_refresh and tv_tip
            // are both missing, the message names tv_refresh, because it is checked first.
            id = R.id.layout_bottom_bnt;
            View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBnt != null) {
                LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(
                        layoutBottomBnt);
                id = R.id.layout_parallel_info;
                // The generic lookup is cast to LinearLayout at this assignment; a view of another
                // type with this id throws ClassCastException.
                LinearLayout layoutParallelInfo = ViewBindings.findChildViewById(rootView, id);
                if (layoutParallelInfo != null) {
                    id = R.id.layout_select;
                    ConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
                    if (layoutSelect != null) {
                        id = R.id.layout_title;
                        View layoutTitle = ViewBindings.findChildViewById(rootView, id);
                        if (layoutTitle != null) {
                            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(
                                    layoutTitle);
                            // The root doubles as llRoot without a lookup, so id is not changed; a
                            // root that is not a LinearLayout throws ClassCastException here.
                            LinearLayout llRoot = (LinearLayout) rootView;
                            id = R.id.rv_content;
                            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
                            if (rvContent != null) {
                                id = R.id.rv_device;
                                RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
                                if (rvDevice != null) {
                                    id = R.id.swipeRefreshLayout;
                                    // The refresh container is found by id like any other child,
                                    // so the lookup also succeeds when it is nested below another
                                    // view of the root.
                                    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(
                                            rootView, id);
                                    if (swipeRefreshLayout != null) {
                                        id = R.id.tv_des;
                                        AppCompatTextView tvDes = ViewBindings.findChildViewById(
                                                rootView, id);
                                        if (tvDes != null) {
                                            id = R.id.tv_device_list_tip;
                                            AppCompatTextView tvDeviceListTip = ViewBindings.findChildViewById(
                                                    rootView, id);
                                            if (tvDeviceListTip != null) {
                                                id = R.id.tv_refresh;
                                                AppCompatTextView tvRefresh = ViewBindings.findChildViewById(
                                                        rootView, id);
                                                if (tvRefresh != null) {
                                                    id = R.id.tv_select;
                                                    AppCompatTextView tvSelect = ViewBindings.findChildViewById(
                                                            rootView, id);
                                                    if (tvSelect != null) {
                                                        id = R.id.tv_tip;
                                                        AppCompatTextView tvTip = ViewBindings.findChildViewById(
                                                                rootView, id);
                                                        if (tvTip != null) {
                                                            // Reached only after all fourteen lookups and both
                                                            // nested binds have finished without a null result.
                                                            return new LocalFragmentEmanagerOffGridParallelSettingBinding(
                                                                    (LinearLayout) rootView,
                                                                    binding_layoutBottomBnt,
                                                                    layoutParallelInfo,
                                                                    layoutSelect,
                                                                    binding_layoutTitle, llRoot,
                                                                    rvContent, rvDevice,
                                                                    swipeRefreshLayout, tvDes,
                                                                    tvDeviceListTip, tvRefresh,
                                                                    tvSelect, tvTip);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so a missing rv_device gives a
        // message ending in ":id/rv_device".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
