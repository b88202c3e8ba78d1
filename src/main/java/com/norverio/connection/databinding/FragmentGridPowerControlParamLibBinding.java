/*
 * Turns the layout fragment_grid_power_control_param_lib into a holder of typed view references: a
 * LinearLayout root, a SwipeRefreshLayout, and nested bindings for two included sub-layouts. Both
 * inflate overloads end in bind, which finds each required view by id in a fixed order. It then
 * either builds the holder or throws, naming the first id that was absent.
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

public final class FragmentGridPowerControlParamLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout exportRefresh;

    @NonNull
    public final ViewExpertPowerSetLibBinding layoutExpertPower;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    private FragmentGridPowerControlParamLibBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout exportRefresh,
            @NonNull ViewExpertPowerSetLibBinding layoutExpertPower,
            @NonNull ViewTitleBarLibBinding layoutTitle) {
        this.rootView = rootView;
        this.exportRefresh = exportRefresh;
        this.layoutExpertPower = layoutExpertPower;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGridPowerControlParamLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGridPowerControlParamLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root's layout parameters can be built
        // from it. Attaching is done by hand below, and that needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_grid_power_control_param_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGridPowerControlParamLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before every lookup, so breaking out leaves it holding the absent view's id.
        // If export_refresh and layout_title are both missing, export_refresh is reported because
        // it is checked first.
        missingId: {
            id = R.id.export_refresh;
            SwipeRefreshLayout exportRefresh = ViewBindings.findChildViewById(rootView, id);
            if (exportRefresh == null) {
                break missingId;
            }

            id = R.id.layout_expert_power;
            View layoutExpertPower = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpertPower == null) {
                break missingId;
            }
            // The nested bind runs its own lookups and may throw for a view missing inside the
            // included layout, before layout_title is checked here.
            ViewExpertPowerSetLibBinding binding_layoutExpertPower = ViewExpertPowerSetLibBinding.bind(layoutExpertPower);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            // A root that is not a LinearLayout fails at this cast with a ClassCastException, not
            // with the missing-view message.
            return new FragmentGridPowerControlParamLibBinding((LinearLayout) rootView, exportRefresh,
                    binding_layoutExpertPower, binding_layoutTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
