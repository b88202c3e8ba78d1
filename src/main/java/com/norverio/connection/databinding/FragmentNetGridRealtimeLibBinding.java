/*
 * Binds fragment_net_grid_realtime_lib, whose root SwipeRefreshLayout holds a ScrollView and an
 * included sub-layout exposed through ViewNetDeviceInfoRunLibBinding. inflate delegates to bind.
 * bind finds the two children by id, reuses the root for the swipeRefreshLayout field, and throws
 * with the first missing id's name when a lookup returns null.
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

public final class FragmentNetGridRealtimeLibBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ViewNetDeviceInfoRunLibBinding layoutRunInfo;

    @NonNull
    public final ScrollView scrollViewRunInfo;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * bind passes the same object for rootView and swipeRefreshLayout, so both fields point at one
     * view.
     */
    private FragmentNetGridRealtimeLibBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ViewNetDeviceInfoRunLibBinding layoutRunInfo, @NonNull ScrollView scrollViewRunInfo,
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
    public static FragmentNetGridRealtimeLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNetGridRealtimeLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when present, only guides the root's layout parameters here; attachToParent
        // true with a null parent fails on addView below.
        View root = inflater.inflate(R.layout.fragment_net_grid_realtime_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetGridRealtimeLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Only the two children are searched by id; the root needs no lookup because it is already
        // in hand.
        missingId: {
            id = R.id.layout_run_info;
            View layoutRunInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutRunInfo == null) {
                break missingId;
            }
            ViewNetDeviceInfoRunLibBinding binding_layoutRunInfo = ViewNetDeviceInfoRunLibBinding.bind(layoutRunInfo);

            id = R.id.scrollView_run_info;
            ScrollView scrollViewRunInfo = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewRunInfo == null) {
                break missingId;
            }

            // This is the same cast as the one passed as the root, so both constructor arguments
            // are the same instance.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentNetGridRealtimeLibBinding((SwipeRefreshLayout) rootView, binding_layoutRunInfo,
                    scrollViewRunInfo, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
