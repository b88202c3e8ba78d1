/*
 * Binds fragment_net_store_mode_set_lib: a LinearLayout root that holds a SwipeRefreshLayout and
 * two included sub-layouts wrapped in nested bindings. inflate hands the new tree to bind. bind
 * looks up export_refresh, layout_expert_mode and layout_title in that order and exposes the root
 * a second time as layoutParent. It throws naming the first id that was not found.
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

public final class FragmentNetStoreModeSetLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout exportRefresh;

    @NonNull
    public final ViewNetStoreExpertModeSetLibBinding layoutExpertMode;

    /**
     * This is the root view itself, the same object getRoot returns, not a separate child.
     */
    @NonNull
    public final LinearLayout layoutParent;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    private FragmentNetStoreModeSetLibBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout exportRefresh,
            @NonNull ViewNetStoreExpertModeSetLibBinding layoutExpertMode,
            @NonNull LinearLayout layoutParent, @NonNull ViewTitleBarLibBinding layoutTitle) {
        this.rootView = rootView;
        this.exportRefresh = exportRefresh;
        this.layoutExpertMode = layoutExpertMode;
        this.layoutParent = layoutParent;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNetStoreModeSetLibBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the returned root
        // wherever it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNetStoreModeSetLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_net_store_mode_set_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetStoreModeSetLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each result is checked for null before the next id is tried, so later views are never
        // searched once one is absent.
        missingId: {
            id = R.id.export_refresh;
            SwipeRefreshLayout exportRefresh = ViewBindings.findChildViewById(rootView, id);
            if (exportRefresh == null) {
                break missingId;
            }

            id = R.id.layout_expert_mode;
            View layoutExpertMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpertMode == null) {
                break missingId;
            }
            // The included view's own children are resolved now, so a gap inside it throws from
            // the nested bind before layout_title is looked up.
            ViewNetStoreExpertModeSetLibBinding binding_layoutExpertMode = ViewNetStoreExpertModeSetLibBinding.bind(layoutExpertMode);

            // Taken from the root rather than by id, so this step sets no id and cannot break; a
            // root that is not a LinearLayout fails here with ClassCastException.
            LinearLayout layoutParent = (LinearLayout) rootView;

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            return new FragmentNetStoreModeSetLibBinding((LinearLayout) rootView, exportRefresh,
                    binding_layoutExpertMode, layoutParent, binding_layoutTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
