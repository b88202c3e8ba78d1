/*
 * Binds fragment_grid_realtime_lib, whose root is a SwipeRefreshLayout containing a ScrollView and
 * an included sub-layout wrapped by a nested binding. inflate builds the tree and delegates to
 * bind. bind looks up layout_run_info and scrollView_run_info by id, reuses the root as the
 * swipeRefreshLayout field, and throws naming the first id not found.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentGridRealtimeLibBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ViewDeviceInfoRunLibBinding layoutRunInfo;

    @NonNull
    public final ScrollView scrollViewRunInfo;

    /**
     * Refers to the same object as getRoot, since bind assigns the root to it instead of searching
     * for it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentGridRealtimeLibBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ViewDeviceInfoRunLibBinding layoutRunInfo, @NonNull ScrollView scrollViewRunInfo,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.layoutRunInfo = layoutRunInfo;
        this.scrollViewRunInfo = scrollViewRunInfo;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGridRealtimeLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGridRealtimeLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_grid_realtime_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGridRealtimeLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layout_run_info;
            View layoutRunInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutRunInfo == null) {
                break missingId;
            }
            // The nested binding is built before scrollView_run_info is checked, so a problem
            // inside the sub-layout is reported ahead of a missing ScrollView.
            ViewDeviceInfoRunLibBinding binding_layoutRunInfo = ViewDeviceInfoRunLibBinding.bind(layoutRunInfo);

            id = R.id.scrollView_run_info;
            ScrollView scrollViewRunInfo = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewRunInfo == null) {
                break missingId;
            }

            // No id is set or looked up for this step, so it cannot cause a break; a root of
            // another type throws ClassCastException here instead.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentGridRealtimeLibBinding((SwipeRefreshLayout) rootView, binding_layoutRunInfo,
                    scrollViewRunInfo, swipeRefreshLayout);
        }
        // Reached only by break, when id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
