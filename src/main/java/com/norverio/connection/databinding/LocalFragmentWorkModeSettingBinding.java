/*
 * Binds a fragment layout made of two includes, a RecyclerView and a SwipeRefreshLayout to typed
 * fields. inflate builds the tree and passes its root to bind, which finds four children by id and
 * wraps both includes in their own bindings. The object is built only when all four are present;
 * otherwise bind throws naming the first missing id.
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

public final class LocalFragmentWorkModeSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding for the included bottom layout, created in bind from the view found under
     * layout_bottom_bnt.
     */
    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Called only by bind, with every reference already checked for null.
     */
    private LocalFragmentWorkModeSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LocalLayoutBottomBntBinding layoutBottomBnt, @NonNull ViewTitleBarLibBinding layoutTitle,
            @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.layoutBottomBnt = layoutBottomBnt;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentWorkModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must place getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentWorkModeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here; the parent only supplies layout params, and the add is
        // done below.
        View root = inflater.inflate(R.layout.local_fragment_work_mode_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalFragmentWorkModeSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup sets id first, so the break carries the failing id. layout_bottom_bnt is
        // checked first, so it is reported ahead of any later missing view.
        missingId: {
            id = R.id.layout_bottom_bnt;
            View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBnt == null) {
                break missingId;
            }
            // Wrapped right after its null check, before the title lookup runs.
            LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the root has another type.
            return new LocalFragmentWorkModeSettingBinding((LinearLayout) rootView, binding_layoutBottomBnt,
                    binding_layoutTitle, rvContent, swipeRefreshLayout);
        }
        // For example, if only rv_content is missing, the two includes bind, id is left at
        // R.id.rv_content, and the name resolved here ends in id/rv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
