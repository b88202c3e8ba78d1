/*
 * Binds the layout_dialog_pv_physics_view layout to fields for its list and its two text views.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * rv_content, tv_cancel and tv_group_name in that order and stops at the first one that is absent.
 * A complete set produces an instance, and a gap produces a NullPointerException carrying that
 * view's resource name.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class LayoutDialogPvPhysicsViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView rvContent;

    public final AppCompatTextView tvCancel;

    public final AppCompatTextView tvGroupName;

    private LayoutDialogPvPhysicsViewBinding(ConstraintLayout rootView, RecyclerView rvContent,
            AppCompatTextView tvCancel, AppCompatTextView tvGroupName) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvCancel = tvCancel;
        this.tvGroupName = tvGroupName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutDialogPvPhysicsViewBinding inflate(LayoutInflater inflater) {
        // The one-argument form passes no parent, so the root is not attached and gets no layout
        // params from a parent.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static LayoutDialogPvPhysicsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. The parent, if any, only shapes layout params, and
        // the addView below attaches the root when asked, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_pv_physics_view, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutDialogPvPhysicsViewBinding bind(View rootView) {
        int id = R.id.rv_content;
        RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
        if (rvContent != null) {
            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_group_name;
                AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
                if (tvGroupName != null)
                    return new LayoutDialogPvPhysicsViewBinding((ConstraintLayout)rootView, rvContent, tvCancel, tvGroupName);
            }
        }
        // Example: if rv_content and tv_cancel are found but tv_group_name is not, id still holds
        // R.id.tv_group_name here, so the message names that view.
        String resName = rootView.getResources().getResourceName(id);
        throw (new NullPointerException("Missing required view with ID: ".concat(resName)));
    }
}
