/*
 * Binds the RS-485 settings layout, whose root is a LinearLayout holding two included layouts and
 * a SwipeRefreshLayout. Each included layout is wrapped in its own binding. inflate builds the
 * tree and passes it to bind, and bind resolves the children in the order layout_485,
 * layout_title, swipeRefreshLayout before constructing the object. bind throws
 * NullPointerException naming the first of these ids it cannot find.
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

public final class ActivityR485SetLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewRsa485SetLibBinding layout485;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityR485SetLibBinding(@NonNull LinearLayout rootView,
            @NonNull ViewRsa485SetLibBinding layout485, @NonNull ViewTitleBarLibBinding layoutTitle,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.layout485 = layout485;
        this.layoutTitle = layoutTitle;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityR485SetLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityR485SetLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout root; attaching is done below
        // only when asked, and then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_r485_set_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityR485SetLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layout_485;
            View layout485 = ViewBindings.findChildViewById(rootView, id);
            if (layout485 == null) {
                break missingId;
            }
            // This nested binding is built before layout_title is looked up, so a missing title
            // bar is reported only after layout_485 was found and bound.
            ViewRsa485SetLibBinding binding_layout485 = ViewRsa485SetLibBinding.bind(layout485);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.swipeRefreshLayout;
            // findChildViewById is generic, so if this id belonged to a view of another class, the
            // assignment would throw ClassCastException rather than take the missing-view path.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast requires rootView to be this layout's LinearLayout
            // root.
            return new ActivityR485SetLibBinding((LinearLayout) rootView, binding_layout485,
                    binding_layoutTitle, swipeRefreshLayout);
        }
        // For example, if layout_485 is present but both layout_title and swipeRefreshLayout are
        // absent, id holds R.id.layout_title when the block is left, and the message names only
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
