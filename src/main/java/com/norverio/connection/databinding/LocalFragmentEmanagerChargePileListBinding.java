/*
 * Connects the views of the local_fragment_emanager_charge_pile_list layout, a screen with a list
 * inside a swipe-to-refresh container, to typed fields. The inflate methods build that layout and
 * pass its root to bind; callers that already hold the tree call bind directly. bind checks the
 * bottom-button include, the title include, the list and the refresh container in that order, and
 * creates the instance only if all of them are found.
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
 * 充电桩列表
 */
public final class LocalFragmentEmanagerChargePileListBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, since bind casts the root to it; it is the same object as llRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Included sub-layouts, each bound by its own binding class inside bind.
     */
    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * Found directly by id, with no nested binding; bind gives null neither here nor for
     * swipeRefreshLayout.
     */
    @NonNull
    public final RecyclerView rvInfo;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private LocalFragmentEmanagerChargePileListBinding(@NonNull LinearLayout rootView,
            @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llRoot,
            @NonNull RecyclerView rvInfo, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.layoutBottomBnt = layoutBottomBnt;
        this.layoutTitle = layoutTitle;
        this.llRoot = llRoot;
        this.rvInfo = rvInfo;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmanagerChargePileListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmanagerChargePileListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for the root, while false keeps
        // the return value as the root itself for bind.
        View root = inflater.inflate(R.layout.local_fragment_emanager_charge_pile_list, parent,
                false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalFragmentEmanagerChargePileListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup leaves this block with id holding the id that returned null, and
        // execution falls through to the exception.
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
                    // The root is reused as llRoot without a lookup, so no missing-view error can
                    // name it; a non-LinearLayout root throws ClassCastException here.
                    LinearLayout llRoot = (LinearLayout) rootView;
                    id = R.id.rv_info;
                    RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
                    if (rvInfo != null) {
                        id = R.id.swipeRefreshLayout;
                        // The generic return is cast to SwipeRefreshLayout at this assignment, so
                        // a view of another type under this id throws ClassCastException.
                        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(
                                rootView, id);
                        if (swipeRefreshLayout != null) {
                            return new LocalFragmentEmanagerChargePileListBinding(
                                    (LinearLayout) rootView, binding_layoutBottomBnt,
                                    binding_layoutTitle, llRoot, rvInfo, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        // For example, if rv_info is missing, id was set to R.id.rv_info just before the failed
        // lookup, swipeRefreshLayout is never searched, and the message ends in ":id/rv_info".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
