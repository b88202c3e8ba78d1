/*
 * Binds the plant_item_added_partner_list layout to typed fields: a detail container, two image
 * views, four text views and a ConstraintLayout exposed as layoutBg. inflate builds the tree and
 * delegates to bind. bind looks up seven children by id in field order and stops at the first
 * missing one with a NullPointerException naming it. layoutBg is never looked up by id: it is the
 * root itself, so layoutBg and getRoot return the same object.
 */
package com.norverio.plant.databinding;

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

import com.norverio.plant.R;

public final class PlantItemAddedPartnerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * Same object as rootView; bind sets it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout layoutBg;

    @NonNull
    public final AppCompatTextView tvDes;

    @NonNull
    public final AppCompatTextView tvDetail;

    @NonNull
    public final AppCompatTextView tvDeveloper;

    @NonNull
    public final AppCompatTextView tvTime;

    private PlantItemAddedPartnerListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDetail, @NonNull AppCompatImageView ivDelete,
            @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout layoutBg,
            @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvDetail,
            @NonNull AppCompatTextView tvDeveloper, @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.clDetail = clDetail;
        this.ivDelete = ivDelete;
        this.ivIcon = ivIcon;
        this.layoutBg = layoutBg;
        this.tvDes = tvDes;
        this.tvDetail = tvDetail;
        this.tvDeveloper = tvDeveloper;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantItemAddedPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemAddedPartnerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call so that bind receives the layout root, while
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.plant_item_added_partner_list, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantItemAddedPartnerListBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so it can be reported.
        int id;
        // Lookups run in field order; for example, if tv_des and tv_time are both absent, the
        // break at tv_des ends the search and only tv_des is reported.
        missingId: {
            id = R.id.cl_detail;
            ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
            if (clDetail == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root cannot be found by its
            // own id and is taken directly by cast. The cast throws ClassCastException if the root
            // is not a ConstraintLayout, after clDetail, ivDelete and ivIcon have already been
            // found.
            ConstraintLayout layoutBg = (ConstraintLayout) rootView;

            id = R.id.tv_des;
            AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_developer;
            AppCompatTextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
            if (tvDeveloper == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned views, so every field is non-null as
            // its annotation states.
            return new PlantItemAddedPartnerListBinding((ConstraintLayout) rootView, clDetail,
                    ivDelete, ivIcon, layoutBg, tvDes, tvDetail, tvDeveloper, tvTime);
        }
        // Resolves the id that the break left in id to a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
