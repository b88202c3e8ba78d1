/*
 * Binds the self-test report screen: a LinearLayout root with a FrameLayout and the included title
 * bar. inflate builds the tree and hands it to bind. bind finds the FrameLayout, then wraps the
 * title bar in its own binding, and constructs the object only when both are present. Otherwise it
 * throws NullPointerException naming the missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivitySelfTestReportLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    private ActivitySelfTestReportLibBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragment, @NonNull ViewTitleBarLibBinding layoutTitle) {
        this.rootView = rootView;
        this.fragment = fragment;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelfTestReportLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelfTestReportLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the returned view is the layout root that bind casts, even when a
        // parent is supplied.
        View root = inflater.inflate(R.layout.activity_self_test_report_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelfTestReportLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The fragment id is checked first, so when both views are absent the message names
            // fragment rather than layout_title.
            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            // Reached only with both views found; rootView must be the LinearLayout root of this
            // layout.
            return new ActivitySelfTestReportLibBinding((LinearLayout) rootView, fragment,
                    binding_layoutTitle);
        }
        // getResourceName turns the failing id into its package:type/entry form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
