/*
 * Holds typed references to the two views of the layout_dialog_pv_home_optimizer_item layout, so
 * callers do not look them up repeatedly. Both inflate overloads end in bind, which finds
 * rv_content and then tv_close beneath the root. It builds the binding only when both exist, and
 * otherwise throws an exception naming the first missing ID.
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

public final class LayoutDialogPvHomeOptimizerItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a root of
     * another type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView rvContent;

    public final AppCompatTextView tvClose;

    private LayoutDialogPvHomeOptimizerItemBinding(ConstraintLayout rootView, RecyclerView rvContent,
            AppCompatTextView tvClose) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvClose = tvClose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutDialogPvHomeOptimizerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static LayoutDialogPvHomeOptimizerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when it will be attached, so the
        // parent only supplies layout params. The addView below does the attaching, and it throws
        // NullPointerException if the flag is true and the parent is null.
        View root = inflater.inflate(R.layout.layout_dialog_pv_home_optimizer_item, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutDialogPvHomeOptimizerItemBinding bind(View rootView) {
        // id is set again before each lookup, so after a failure it still holds the ID that was
        // not found.
        int id = R.id.rv_content;
        RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
        if (rvContent != null) {
            id = R.id.tv_close;
            AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose != null)
                return new LayoutDialogPvHomeOptimizerItemBinding((ConstraintLayout)rootView, rvContent, tvClose);
        }
        String resName = rootView.getResources().getResourceName(id);
        throw (new NullPointerException("Missing required view with ID: ".concat(resName)));
    }
}
