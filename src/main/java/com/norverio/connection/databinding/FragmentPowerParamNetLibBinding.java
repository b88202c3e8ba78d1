/*
 * Binds fragment_power_param_net_lib: a LinearLayout root with a SwipeRefreshLayout and two
 * included sub-layouts exposed as nested bindings. inflate creates the tree and calls bind. bind
 * resolves export_refresh, layout_param and layout_title in order and returns the holder only if
 * each is found; otherwise it throws with the first missing id's name.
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
 * Holds references only, with no state of its own beyond the views found by bind.
 */
public final class FragmentPowerParamNetLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout exportRefresh;

    @NonNull
    public final ViewGridParameterNetLibBinding layoutParam;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    private FragmentPowerParamNetLibBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout exportRefresh,
            @NonNull ViewGridParameterNetLibBinding layoutParam,
            @NonNull ViewTitleBarLibBinding layoutTitle) {
        this.rootView = rootView;
        this.exportRefresh = exportRefresh;
        this.layoutParam = layoutParam;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPowerParamNetLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPowerParamNetLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root get layout parameters suited to it, while false defers
        // attaching so that it happens in one place below.
        View root = inflater.inflate(R.layout.fragment_power_param_net_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPowerParamNetLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order here fixes which id the message names when more than one view is
            // missing.
            id = R.id.export_refresh;
            SwipeRefreshLayout exportRefresh = ViewBindings.findChildViewById(rootView, id);
            if (exportRefresh == null) {
                break missingId;
            }

            id = R.id.layout_param;
            View layoutParam = ViewBindings.findChildViewById(rootView, id);
            if (layoutParam == null) {
                break missingId;
            }
            // Any exception from ViewGridParameterNetLibBinding.bind passes straight out of this
            // method.
            ViewGridParameterNetLibBinding binding_layoutParam = ViewGridParameterNetLibBinding.bind(layoutParam);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            return new FragmentPowerParamNetLibBinding((LinearLayout) rootView, exportRefresh, binding_layoutParam,
                    binding_layoutTitle);
        }
        // Thrown as a NullPointerException carrying the resource name; for example, a layout
        // without layout_param yields that id's name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
