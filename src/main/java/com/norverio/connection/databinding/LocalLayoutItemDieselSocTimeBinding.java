/*
 * Binds a row under a LinearLayout root: start and end time containers with their texts and icons,
 * a Group over the time views, a delete icon, a tip text, a plain View and two nested SOC
 * sections. The nested sections are found by id as plain views and wrapped with
 * LocalLayoutItemEditNumHomeBinding.bind, so the holder exposes child bindings rather than raw
 * views. bind walks twelve ids in a fixed order and throws with the resource name of the first
 * absent one. Otherwise every field is set, including both child bindings.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemDieselSocTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
     * shows or hides those views together.
     */
    @NonNull
    public final Group groupTime;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivEndDown;

    @NonNull
    public final AppCompatImageView ivStartDown;

    /**
     * A child binding rather than a view; the views of the layout_end_soc section are reached
     * through its own fields.
     */
    @NonNull
    public final LocalLayoutItemEditNumHomeBinding layoutEndSoc;

    @NonNull
    public final ConstraintLayout layoutEndTime;

    @NonNull
    public final LocalLayoutItemEditNumHomeBinding layoutStartSoc;

    @NonNull
    public final ConstraintLayout layoutStartTime;

    /**
     * Declared as a plain View; bind checks only that a child with this id exists.
     */
    @NonNull
    public final View localAppcompattextview5;

    @NonNull
    public final AppCompatTextView tvEndTime;

    @NonNull
    public final AppCompatTextView tvStartTime;

    @NonNull
    public final AppCompatTextView tvTip;

    private LocalLayoutItemDieselSocTimeBinding(@NonNull LinearLayout rootView,
            @NonNull Group groupTime, @NonNull AppCompatImageView ivDelete,
            @NonNull AppCompatImageView ivEndDown, @NonNull AppCompatImageView ivStartDown,
            @NonNull LocalLayoutItemEditNumHomeBinding layoutEndSoc,
            @NonNull ConstraintLayout layoutEndTime,
            @NonNull LocalLayoutItemEditNumHomeBinding layoutStartSoc,
            @NonNull ConstraintLayout layoutStartTime, @NonNull View localAppcompattextview5,
            @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvStartTime,
            @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.groupTime = groupTime;
        this.ivDelete = ivDelete;
        this.ivEndDown = ivEndDown;
        this.ivStartDown = ivStartDown;
        this.layoutEndSoc = layoutEndSoc;
        this.layoutEndTime = layoutEndTime;
        this.layoutStartSoc = layoutStartSoc;
        this.layoutStartTime = layoutStartTime;
        this.localAppcompattextview5 = localAppcompattextview5;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutItemDieselSocTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutItemDieselSocTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so the parent must be non-null when attachToParent
        // is true, because addView is called on it.
        View root = inflater.inflate(R.layout.local_layout_item_diesel_soc_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalLayoutItemDieselSocTimeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the twelve searches, so a break leaves it on the failing
        // one. For example, if iv_start_down is missing, the first three lookups pass and the
        // message names iv_start_down.
        missingId: {
            id = R.id.group_time;
            Group groupTime = ViewBindings.findChildViewById(rootView, id);
            if (groupTime == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_end_down;
            AppCompatImageView ivEndDown = ViewBindings.findChildViewById(rootView, id);
            if (ivEndDown == null) {
                break missingId;
            }

            id = R.id.iv_start_down;
            AppCompatImageView ivStartDown = ViewBindings.findChildViewById(rootView, id);
            if (ivStartDown == null) {
                break missingId;
            }

            id = R.id.layout_end_soc;
            // Fetched as a plain View because the holder stores a binding built from it rather
            // than the view itself.
            View layoutEndSoc = ViewBindings.findChildViewById(rootView, id);
            if (layoutEndSoc == null) {
                break missingId;
            }
            // The nested bind runs at once, before layout_end_time is looked up. Anything it
            // throws propagates unchanged, and id is not updated for the checks it makes inside.
            LocalLayoutItemEditNumHomeBinding binding_layoutEndSoc = LocalLayoutItemEditNumHomeBinding.bind(layoutEndSoc);

            id = R.id.layout_end_time;
            ConstraintLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutEndTime == null) {
                break missingId;
            }

            id = R.id.layout_start_soc;
            View layoutStartSoc = ViewBindings.findChildViewById(rootView, id);
            if (layoutStartSoc == null) {
                break missingId;
            }
            // Same nested binding for the start section, so the end-side section is always checked
            // before the start-side one.
            LocalLayoutItemEditNumHomeBinding binding_layoutStartSoc = LocalLayoutItemEditNumHomeBinding.bind(layoutStartSoc);

            id = R.id.layout_start_time;
            ConstraintLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutStartTime == null) {
                break missingId;
            }

            id = R.id.localAppcompattextview5;
            View localAppcompattextview5 = ViewBindings.findChildViewById(rootView, id);
            if (localAppcompattextview5 == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast happens only after all twelve lookups
            // succeed.
            return new LocalLayoutItemDieselSocTimeBinding((LinearLayout) rootView, groupTime,
                    ivDelete, ivEndDown, ivStartDown, binding_layoutEndSoc, layoutEndTime,
                    binding_layoutStartSoc, layoutStartTime, localAppcompattextview5, tvEndTime,
                    tvStartTime, tvTip);
        }
        // Reached only via a break, so id is one of the twelve ids above and never an id checked
        // inside a nested bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
