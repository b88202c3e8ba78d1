/*
 * Connects the views of the local_fragment_ems_policy_setting_oversea layout to typed fields: a
 * bottom-button include, a title include, a list and a refresh container. The inflate methods
 * build that layout and pass its root to bind. bind checks the four children in that order and
 * builds the instance only when all are found; the first missing one ends the process with an
 * exception that names its id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 *储能策略
 */
public final class LocalFragmentEmsPolicySettingOverseaBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, as the constructor call in bind casts the root to that type; no
     * separate llRoot field exists here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Included sub-layouts, each wrapped in its own binding class right after it is found.
     */
    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;
    /**
     * Found directly by id; the generic lookup is cast to RecyclerView at the assignment in bind.
     */
    @NonNull
    public final RecyclerView rvPolicy;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private LocalFragmentEmsPolicySettingOverseaBinding(@NonNull LinearLayout rootView,
            @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvPolicy,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.layoutBottomBnt = layoutBottomBnt;
        this.layoutTitle = layoutTitle;
        this.rvPolicy = rvPolicy;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmsPolicySettingOverseaBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmsPolicySettingOverseaBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from the parent but returns the
        // root itself, which bind needs.
        View root = inflater.inflate(R.layout.local_fragment_ems_policy_setting_oversea, parent,
                false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalFragmentEmsPolicySettingOverseaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup leaves this labelled block with id holding the id that returned null,
        // for the message below.
        missingId:
        {
            id = R.id.layout_bottom_bnt;
            View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBnt != null) {
                LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(
                        layoutBottomBnt);
                id = R.id.layout_title;
                View layoutTitle = ViewBindings.findChildViewById(rootView, id);
                if (layoutTitle != null) {
                    ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(
                            layoutTitle);
                    // Looked up only after both includes have been found and bound, so a missing
                    // include is reported before a missing rv_policy.
                    id = R.id.rv_policy;
                    RecyclerView rvPolicy = ViewBindings.findChildViewById(rootView, id);
                    if (rvPolicy != null) {
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(
                                rootView, id);
                        if (swipeRefreshLayout != null) {
                            // The root is cast here rather than earlier, so a non-LinearLayout
                            // root throws ClassCastException only after all four lookups succeed.
                            return new LocalFragmentEmsPolicySettingOverseaBinding(
                                    (LinearLayout) rootView, binding_layoutBottomBnt,
                                    binding_layoutTitle, rvPolicy, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        // For example, if swipeRefreshLayout is missing, id holds R.id.swipeRefreshLayout and the
        // message ends in ":id/swipeRefreshLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
