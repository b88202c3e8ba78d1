/*
 * Holds the views of one result row under a ConstraintLayout root: a result image, a serial-number
 * text and an error tip text. inflate creates the tree and hands it to bind. bind requires all
 * three children and otherwise throws with the name of the first one missing.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemDialogParallelResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivResult;

    @NonNull
    public final AppCompatTextView tvErrorTip;

    @NonNull
    public final AppCompatTextView tvSn;

    /**
     * Private, so instances only come from bind, which has already checked each argument against
     * null.
     */
    private LocalLayoutItemDialogParallelResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivResult, @NonNull AppCompatTextView tvErrorTip,
            @NonNull AppCompatTextView tvSn) {
        this.rootView = rootView;
        this.ivResult = ivResult;
        this.tvErrorTip = tvErrorTip;
        this.tvSn = tvSn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutItemDialogParallelResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutItemDialogParallelResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps the inflater from attaching, while passing the parent still gives the
        // root layout parameters suited to it.
        View root = inflater.inflate(R.layout.local_layout_item_dialog_parallel_result, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalLayoutItemDialogParallelResultBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_result, tv_error_tip, tv_sn. For example, a layout lacking
        // both tv_error_tip and tv_sn reports only tv_error_tip, because the first break leaves
        // the block.
        missingId: {
            id = R.id.iv_result;
            AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.tv_error_tip;
            AppCompatTextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTip == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast is the only check of its type.
            return new LocalLayoutItemDialogParallelResultBinding((ConstraintLayout) rootView,
                    ivResult, tvErrorTip, tvSn);
        }
        // Reached only through a break, so id is always one of the three ids looked up above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
