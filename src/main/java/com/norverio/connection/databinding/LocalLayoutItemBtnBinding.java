/*
 * Gives typed, non-null access to a layout whose LinearLayout root holds a confirm text view and a
 * content text view. Both inflate overloads hand the new view tree to bind. bind is also the entry
 * point for a tree that already exists, and it either builds the holder or throws.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView bntConfirm;

    @NonNull
    public final TextView tvContent;

    private LocalLayoutItemBtnBinding(@NonNull LinearLayout rootView,
                                      @NonNull AppCompatTextView bntConfirm,
                                      @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.bntConfirm = bntConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutItemBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutItemBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can work out layout parameters from it, while
        // the false flag stops it from attaching. Attaching happens below instead, so a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.local_layout_item_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalLayoutItemBtnBinding bind(@NonNull View rootView) {
        // id is set before each search, so when a break leaves the labelled block it still names
        // the child that could not be found.
        int id;
        missingId:
        {
            id = R.id.bnt_confirm;
            AppCompatTextView bntConfirm = ViewBindings.findChildViewById(rootView, id);
            if (bntConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast requires the layout root to be a
            // LinearLayout.
            return new LocalLayoutItemBtnBinding((LinearLayout) rootView, bntConfirm, tvContent);
        }
        // Example: if bnt_confirm is found but tv_content is not, id is R.id.tv_content and the
        // message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
