/*
 * Binds the activity_net_second_list_lib layout, with a title bar, a RecyclerView and a
 * SwipeRefreshLayout, to typed final fields. Both inflate methods end in bind, which resolves the
 * three children in order, wraps the title view in ViewTitleBarLibBinding and throws a
 * NullPointerException naming the first id it cannot find.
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

/**
 * A binding is created only by bind after all three lookups succeed, so none of its fields is
 * null.
 */
public final class ActivityNetSecondListLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding whose own fields were found inside the layout_title view.
     */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final RecyclerView recyclerViewList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The argument order in bind matches this parameter list exactly.
     */
    private ActivityNetSecondListLibBinding(@NonNull LinearLayout rootView,
            @NonNull ViewTitleBarLibBinding layoutTitle,
            @NonNull RecyclerView recyclerViewList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.recyclerViewList = recyclerViewList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNetSecondListLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetSecondListLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root, with layout params
        // taken from the parent when one is given.
        View root = inflater.inflate(R.layout.activity_net_second_list_lib, parent, false);
        // Attaching with a null parent fails at addView, so a true flag needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetSecondListLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id before searching the root's descendants. A break therefore leaves
        // the failing id behind; for example, a missing recyclerView_list leaves id at
        // R.id.recyclerView_list.
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Bound only after the null check, so the title binding always receives an existing
            // view.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.recyclerView_list;
            RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewList == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new ActivityNetSecondListLibBinding((LinearLayout) rootView, binding_layoutTitle,
                    recyclerViewList, swipeRefreshLayout);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
