/*
 * Wraps a row under a ConstraintLayout root with three text views: resend, result and serial
 * number. Callers either inflate it or bind an existing view. bind fetches each child by id and
 * returns a holder whose fields are all non-null, or throws an exception naming the missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemDialogSendResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind checks only that this view is present and typed correctly; this class attaches no
     * listener to it.
     */
    @NonNull
    public final AppCompatTextView tvResend;

    @NonNull
    public final AppCompatTextView tvResult;

    @NonNull
    public final AppCompatTextView tvSn;

    private LocalLayoutItemDialogSendResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvResend, @NonNull AppCompatTextView tvResult,
            @NonNull AppCompatTextView tvSn) {
        this.rootView = rootView;
        this.tvResend = tvResend;
        this.tvResult = tvResult;
        this.tvSn = tvSn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutItemDialogSendResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root has no parent until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutItemDialogSendResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here. It must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.local_layout_item_dialog_send_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalLayoutItemDialogSendResultBinding bind(@NonNull View rootView) {
        int id;
        // The label lets each failed lookup jump past the return to the shared error path, with id
        // still set to the failing lookup.
        missingId: {
            id = R.id.tv_resend;
            AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.tv_result;
            AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }

            return new LocalLayoutItemDialogSendResultBinding((ConstraintLayout) rootView, tvResend,
                    tvResult, tvSn);
        }
        // For example, a layout whose resend text uses a different id stops at the first lookup,
        // and the message names tv_resend.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
