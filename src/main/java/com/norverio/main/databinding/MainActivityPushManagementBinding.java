/*
 * Holds typed references to the main_activity_push_management layout: a title bar and a list.
 * inflate builds the view tree and bind finds both children by id, wrapping the title bar in a
 * CommonTitleBarBinding before the private constructor runs. A missing child makes bind throw a
 * NullPointerException naming it, so no partly filled instance is returned.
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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

public final class MainActivityPushManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    @NonNull
    public final RecyclerView rvInfo;

    /**
     * Only bind calls this, and only once both children are found.
     */
    private MainActivityPushManagementBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvInfo) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvInfo = rvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityPushManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityPushManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root; with true inflate would return
        // parent, and bind would search and cast that instead.
        View root = inflater.inflate(R.layout.main_activity_push_management, parent, false);
        // Requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityPushManagementBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // layout_title is looked up before rv_info, so when both are absent the error names
        // layout_title.
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Built from the found view; the raw title view is not kept.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            id = R.id.rv_info;
            RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvInfo == null) {
                break missingId;
            }

            // Throws ClassCastException here if the given root is not a LinearLayout.
            return new MainActivityPushManagementBinding((LinearLayout) rootView, binding_layoutTitle, rvInfo);
        }
        // Maps the recorded id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
