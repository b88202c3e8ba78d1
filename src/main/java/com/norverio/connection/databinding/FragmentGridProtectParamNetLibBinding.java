/*
 * Binds the layout fragment_grid_protect_param_net_lib: a LinearLayout root holding a
 * SwipeRefreshLayout plus two included sub-layouts, each exposed through its own nested binding.
 * inflate creates the view tree and passes it to bind. bind checks export_refresh, layout_protect
 * and layout_title in that order and constructs the holder only when all three are present;
 * otherwise it throws with the name of the first one missing.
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
 * Instances come only from bind, so every public field refers to a view confirmed present when the
 * binding was built.
 */
public final class FragmentGridProtectParamNetLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout exportRefresh;

    @NonNull
    public final ViewGridExpertProtectSetBinding layoutProtect;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    private FragmentGridProtectParamNetLibBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout exportRefresh,
            @NonNull ViewGridExpertProtectSetBinding layoutProtect,
            @NonNull ViewTitleBarLibBinding layoutTitle) {
        this.rootView = rootView;
        this.exportRefresh = exportRefresh;
        this.layoutProtect = layoutProtect;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGridProtectParamNetLibBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes on the root that depend on a container are not turned
        // into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGridProtectParamNetLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_grid_protect_param_net_lib, parent, false);
        // Attaching happens before bind, so if bind then throws, the root has already been added
        // to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGridProtectParamNetLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.export_refresh;
            SwipeRefreshLayout exportRefresh = ViewBindings.findChildViewById(rootView, id);
            if (exportRefresh == null) {
                break missingId;
            }

            id = R.id.layout_protect;
            View layoutProtect = ViewBindings.findChildViewById(rootView, id);
            if (layoutProtect == null) {
                break missingId;
            }
            // The found view is wrapped by ViewGridExpertProtectSetBinding.bind, and any exception
            // from it passes out of this method uncaught.
            ViewGridExpertProtectSetBinding binding_layoutProtect = ViewGridExpertProtectSetBinding.bind(layoutProtect);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            return new FragmentGridProtectParamNetLibBinding((LinearLayout) rootView, exportRefresh,
                    binding_layoutProtect, binding_layoutTitle);
        }
        // getResourceName converts the stored numeric id into its resource name, so the thrown
        // message identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
