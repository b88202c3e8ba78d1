/*
 * Exposes the views of a list item rooted at a ConstraintLayout: start and end time texts with
 * their icons, a policy text inside its own container, a nested ConstraintLayout, a delete icon
 * and two plain View fields. Inflating the layout and binding an existing tree both end in bind.
 * bind checks ten child ids in a fixed order. It either returns a holder with every field set or
 * throws an exception naming the first absent id. Each call to bind builds a fresh holder over the
 * given views and keeps no other state.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemCustomPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so callers must cast it before using widget-specific methods.
     */
    @NonNull
    public final View appCompatTextView4;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivEnd;

    @NonNull
    public final AppCompatImageView ivStart;

    @NonNull
    public final LinearLayout layoutPolicy;

    /**
     * Looked up by its own id like the other children, rather than being taken from the root.
     */
    @NonNull
    public final ConstraintLayout localConstraintlayout;

    @NonNull
    public final AppCompatTextView tvEndTime;

    @NonNull
    public final AppCompatTextView tvPolicy;

    @NonNull
    public final AppCompatTextView tvStartTime;

    /**
     * Also a plain View; bind checks only that a child with this id exists, not its class.
     */
    @NonNull
    public final View vCenterDelete;

    private LocalLayoutItemCustomPolicyBinding(@NonNull ConstraintLayout rootView,
            @NonNull View appCompatTextView4, @NonNull AppCompatImageView ivDelete,
            @NonNull AppCompatImageView ivEnd, @NonNull AppCompatImageView ivStart,
            @NonNull LinearLayout layoutPolicy, @NonNull ConstraintLayout localConstraintlayout,
            @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvPolicy,
            @NonNull AppCompatTextView tvStartTime, @NonNull View vCenterDelete) {
        this.rootView = rootView;
        this.appCompatTextView4 = appCompatTextView4;
        this.ivDelete = ivDelete;
        this.ivEnd = ivEnd;
        this.ivStart = ivStart;
        this.layoutPolicy = layoutPolicy;
        this.localConstraintlayout = localConstraintlayout;
        this.tvEndTime = tvEndTime;
        this.tvPolicy = tvPolicy;
        this.tvStartTime = tvStartTime;
        this.vCenterDelete = vCenterDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutItemCustomPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutItemCustomPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only shapes layout parameters. addView below performs the attach, so a
        // null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.local_layout_item_custom_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalLayoutItemCustomPolicyBinding bind(@NonNull View rootView) {
        // Each lookup assigns id before searching, so on a break id names the view that was
        // missing. For example, a layout lacking only tv_policy passes the first seven lookups and
        // stops at the eighth.
        int id;
        missingId: {
            id = R.id.appCompatTextView4;
            View appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView4 == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_end;
            AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            id = R.id.iv_start;
            AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.layout_policy;
            // findChildViewById's result is assigned straight to the declared type. A view of
            // another class under this id therefore raises ClassCastException rather than the
            // missing-id message.
            LinearLayout layoutPolicy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPolicy == null) {
                break missingId;
            }

            id = R.id.localConstraintlayout;
            ConstraintLayout localConstraintlayout = ViewBindings.findChildViewById(rootView, id);
            if (localConstraintlayout == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_policy;
            AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.v_center_delete;
            View vCenterDelete = ViewBindings.findChildViewById(rootView, id);
            if (vCenterDelete == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout comes last, so a missing child is reported
            // before a wrong root type would be.
            return new LocalLayoutItemCustomPolicyBinding((ConstraintLayout) rootView,
                    appCompatTextView4, ivDelete, ivEnd, ivStart, layoutPolicy,
                    localConstraintlayout, tvEndTime, tvPolicy, tvStartTime, vCenterDelete);
        }
        // Converts the remembered integer id into its resource name so the exception text is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
