/*
 * Binds fragment_store_battery_set_param_net_lib: a LinearLayout root containing a
 * SwipeRefreshLayout and two included sub-layouts exposed as nested bindings, with the root also
 * exposed as layoutParent. inflate builds the tree and calls bind. bind checks export_refresh,
 * layout_battery_set and layout_title in that order. It either constructs the holder or throws
 * with the name of the first absent id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Every instance comes from bind, so all fields are non-null and fixed for the binding's lifetime.
 */
public final class FragmentStoreBatterySetParamNetLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout exportRefresh;

    @NonNull
    public final ViewStoreBatterySetParameterNetLibBinding layoutBatterySet;

    /**
     * This is the same object as rootView; bind fills it from the root instead of from a lookup.
     */
    @NonNull
    public final LinearLayout layoutParent;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    private FragmentStoreBatterySetParamNetLibBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout exportRefresh,
            @NonNull ViewStoreBatterySetParameterNetLibBinding layoutBatterySet,
            @NonNull LinearLayout layoutParent, @NonNull ViewTitleBarLibBinding layoutTitle) {
        this.rootView = rootView;
        this.exportRefresh = exportRefresh;
        this.layoutBatterySet = layoutBatterySet;
        this.layoutParent = layoutParent;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreBatterySetParamNetLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreBatterySetParamNetLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so attaching happens only through the explicit
        // addView when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_store_battery_set_param_net_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreBatterySetParamNetLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Leaving the block early skips construction entirely, so a partially filled binding is
        // never returned.
        missingId: {
            id = R.id.export_refresh;
            SwipeRefreshLayout exportRefresh = ViewBindings.findChildViewById(rootView, id);
            if (exportRefresh == null) {
                break missingId;
            }

            id = R.id.layout_battery_set;
            View layoutBatterySet = ViewBindings.findChildViewById(rootView, id);
            if (layoutBatterySet == null) {
                break missingId;
            }
            ViewStoreBatterySetParameterNetLibBinding binding_layoutBatterySet = ViewStoreBatterySetParameterNetLibBinding.bind(layoutBatterySet);

            // This step sets no id, so it cannot cause a break; only the three id lookups can.
            LinearLayout layoutParent = (LinearLayout) rootView;

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            return new FragmentStoreBatterySetParamNetLibBinding((LinearLayout) rootView, exportRefresh,
                    binding_layoutBatterySet, layoutParent, binding_layoutTitle);
        }
        // Runs only after a break, with id still holding the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
