/*
 * Holds typed references to the four children of the main_activity_points_mall layout: a state
 * layout, a title bar, a refresh layout and a list. inflate produces the view tree and bind
 * resolves each child by id in a fixed order before the private constructor is called. The title
 * bar is kept as a CommonTitleBarBinding. A child that cannot be found stops binding with a
 * NullPointerException naming its id.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainActivityPointsMallBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearStateLayout layoutStatus;

    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Private, so instances exist only after bind has found each child.
     */
    private MainActivityPointsMallBinding(@NonNull LinearLayout rootView,
            @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
            @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.layoutStatus = layoutStatus;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation with no parent, so no parent layout params are applied.
     */
    @NonNull
    public static MainActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root, which bind casts and searches; true would
        // return parent.
        View root = inflater.inflate(R.layout.main_activity_points_mall, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityPointsMallBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // id is set before each lookup, so on a break it names the child that failed. If
        // layout_status and layout_title are found but rv_content is not, id ends as
        // R.id.rv_content.
        missingId: {
            id = R.id.layout_status;
            LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Wraps the found title view; the raw view is not stored.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Reached only with all four children present; the cast fails with ClassCastException
            // on a non-LinearLayout root.
            return new MainActivityPointsMallBinding((LinearLayout) rootView, layoutStatus,
                    binding_layoutTitle, rvContent, smartRefreshLayout);
        }
        // Converts the last recorded id to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
