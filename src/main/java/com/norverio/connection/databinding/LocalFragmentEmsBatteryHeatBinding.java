/*
 * Connects the views of the local_fragment_ems_battery_heat layout to typed fields: a button, an
 * included title bar, a list and a refresh container. The inflate methods build that layout and
 * pass its root to bind. bind checks those four children in a fixed order and builds the instance
 * only when all are found; otherwise it throws an exception naming the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * 电池加热
 */
public final class LocalFragmentEmsBatteryHeatBinding implements ViewBinding {
    /**
     * Must be a LinearLayout because bind casts the root to it; it is the same object as llRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain Button found directly by id rather than an included bottom-button layout, so click
     * handling is attached to it directly.
     */
    @NonNull
    public final Button bntNext;
    /**
     * Included title bar, bound by its own binding class inside bind.
     */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final RecyclerView rvMode;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private LocalFragmentEmsBatteryHeatBinding(@NonNull LinearLayout rootView,
            @NonNull Button bntNext, @NonNull ViewTitleBarLibBinding layoutTitle,
            @NonNull LinearLayout llRoot, @NonNull RecyclerView rvMode,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.bntNext = bntNext;
        this.layoutTitle = layoutTitle;
        this.llRoot = llRoot;
        this.rvMode = rvMode;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmsBatteryHeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmsBatteryHeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the inflated root itself for bind; parent is still used to create its
        // layout params.
        View root = inflater.inflate(R.layout.local_fragment_ems_battery_heat, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalFragmentEmsBatteryHeatBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup leaves this block with id still set to the id that returned null, and
        // execution reaches the exception below.
        missingId:
        {
            // Checked first, so if both bnt_next and rv_mode are missing, the message names
            // bnt_next.
            id = R.id.bnt_next;
            Button bntNext = ViewBindings.findChildViewById(rootView, id);
            if (bntNext != null) {
                id = R.id.layout_title;
                View layoutTitle = ViewBindings.findChildViewById(rootView, id);
                if (layoutTitle != null) {
                    ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(
                            layoutTitle);
                    // The root is reused as llRoot with no lookup; a non-LinearLayout root throws
                    // ClassCastException here.
                    LinearLayout llRoot = (LinearLayout) rootView;
                    id = R.id.rv_mode;
                    RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
                    if (rvMode != null) {
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(
                                rootView, id);
                        if (swipeRefreshLayout != null) {
                            return new LocalFragmentEmsBatteryHeatBinding((LinearLayout) rootView,
                                    bntNext, binding_layoutTitle, llRoot, rvMode,
                                    swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        // getResourceName gives package:type/entry, so a missing rv_mode yields a message ending
        // in ":id/rv_mode".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
