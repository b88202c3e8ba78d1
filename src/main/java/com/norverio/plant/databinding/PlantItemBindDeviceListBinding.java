/*
 * Binds the plant_item_bind_device_list layout to typed fields: two image views, three text views
 * and the ConstraintLayout root, which is exposed again as layoutBg. inflate creates the tree and
 * hands its root to bind. bind finds iv_icon, iv_select, tv_address, tv_bind and tv_name in that
 * order, and throws a NullPointerException naming the first one it cannot find. Once built, the
 * fields are final and none of them is null.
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

public final class PlantItemBindDeviceListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivSelect;

    /**
     * Same object as rootView; bind assigns it by cast rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout layoutBg;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvBind;

    @NonNull
    public final AppCompatTextView tvName;

    private PlantItemBindDeviceListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivSelect,
            @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvAddress,
            @NonNull AppCompatTextView tvBind, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.layoutBg = layoutBg;
        this.tvAddress = tvAddress;
        this.tvBind = tvBind;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantItemBindDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemBindDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind gets the root; parent only supplies layout params.
        View root = inflater.inflate(R.layout.plant_item_bind_device_list, parent, false);
        // Requires a non-null parent when true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantItemBindDeviceListBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so it can be reported.
        int id;
        // Example: with iv_icon present and iv_select missing, control leaves the block with id
        // equal to R.id.iv_select. The three text views are then not searched, and the message
        // names iv_select.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_select;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // The root is taken by cast rather than looked up, since findChildViewById searches
            // only the root's descendants. A root that is not a ConstraintLayout throws
            // ClassCastException here, after the two image lookups have run.
            ConstraintLayout layoutBg = (ConstraintLayout) rootView;

            id = R.id.tv_address;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_bind;
            AppCompatTextView tvBind = ViewBindings.findChildViewById(rootView, id);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView and layoutBg are passed as the same object.
            return new PlantItemBindDeviceListBinding((ConstraintLayout) rootView, ivIcon, ivSelect,
                    layoutBg, tvAddress, tvBind, tvName);
        }
        // The name comes from the id of the lookup that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
