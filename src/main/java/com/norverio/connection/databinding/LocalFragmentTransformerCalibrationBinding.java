/*
 * Binds a fragment layout holding a Button, a title bar include, two RecyclerViews and a
 * SwipeRefreshLayout to typed fields. inflate builds the tree and forwards its root to bind, which
 * finds five children by id and wraps the title include in its own binding. The object is
 * constructed only if none of the five is missing; otherwise bind throws naming the first missing
 * id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentTransformerCalibrationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button bntNext;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final RecyclerView rvContent1;

    /**
     * Checked after rvContent1, so when both are missing the error names rv_content1.
     */
    @NonNull
    public final RecyclerView rvContent2;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Reached only from bind, with all references non-null.
     */
    private LocalFragmentTransformerCalibrationBinding(@NonNull LinearLayout rootView, @NonNull Button bntNext,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent1,
            @NonNull RecyclerView rvContent2, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.bntNext = bntNext;
        this.layoutTitle = layoutTitle;
        this.rvContent1 = rvContent1;
        this.rvContent2 = rvContent2;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentTransformerCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentTransformerCalibrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here; the parent, if given, only shapes the layout params.
        View root = inflater.inflate(R.layout.local_fragment_transformer_calibration, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalFragmentTransformerCalibrationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The break target; at a break, id holds the id of the failed lookup.
        missingId: {
            id = R.id.bnt_next;
            Button bntNext = ViewBindings.findChildViewById(rootView, id);
            if (bntNext == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title include's root is found as a plain View and then wrapped, so layoutTitle
            // exposes the include's own children.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.rv_content1;
            RecyclerView rvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (rvContent1 == null) {
                break missingId;
            }

            id = R.id.rv_content2;
            RecyclerView rvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (rvContent2 == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the root has another type, even
            // though all lookups succeeded.
            return new LocalFragmentTransformerCalibrationBinding((LinearLayout) rootView, bntNext,
                    binding_layoutTitle, rvContent1, rvContent2, swipeRefreshLayout);
        }
        // For example, if swipeRefreshLayout alone is missing, the four earlier lookups pass, and
        // this resolves R.id.swipeRefreshLayout to a name ending in id/swipeRefreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
