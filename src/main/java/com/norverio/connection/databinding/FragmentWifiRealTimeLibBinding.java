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

/**
 * View binding for the WiFi real-time info layout (fragment_wifi_real_time_lib.xml).
 * <p>
 * This ViewBinding provides direct access to UI elements in the real-time WiFi fragment.
 *
 * <p>It includes references to the SwipeRefreshLayout, ScrollView and the nested
 * device run-info layout.</p>
 */
public final class FragmentWifiRealTimeLibBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /** Binding for the device run-info layout shown in this fragment. */
    @NonNull
    public final ViewWifiDeviceInfoRunLibBinding layoutRunInfo;

    /** Scrollable container for the run-info content. */
    @NonNull
    public final ScrollView scrollViewRunInfo;

    /** SwipeRefreshLayout root, the same view as rootView. */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * rootView and swipeRefreshLayout receive the same object from bind.
     */
    private FragmentWifiRealTimeLibBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ViewWifiDeviceInfoRunLibBinding layoutRunInfo,
            @NonNull ScrollView scrollViewRunInfo,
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
    public static FragmentWifiRealTimeLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWifiRealTimeLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps inflate returning the layout root. The parent is used only for layout params
        // and is added below, which throws a NullPointerException when attachToParent is true with
        // a null parent.
        View root = inflater.inflate(R.layout.fragment_wifi_real_time_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiRealTimeLibBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.layout_run_info;
            View layoutRunInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutRunInfo == null) {
                break missingId;
            }
            // The run-info binding can throw for its own missing views before the scroll view is
            // checked.
            ViewWifiDeviceInfoRunLibBinding binding_layoutRunInfo = ViewWifiDeviceInfoRunLibBinding.bind(layoutRunInfo);

            id = R.id.scrollView_run_info;
            ScrollView scrollViewRunInfo = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewRunInfo == null) {
                break missingId;
            }

            // The SwipeRefreshLayout is the root itself, so it is taken by cast, not by id lookup.
            // A different root type fails here with ClassCastException, after both child lookups
            // succeeded.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentWifiRealTimeLibBinding((SwipeRefreshLayout) rootView,
                    binding_layoutRunInfo, scrollViewRunInfo, swipeRefreshLayout);
        }
        // Only layout_run_info or scrollView_run_info can be reported from here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
