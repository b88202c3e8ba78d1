/*
 * Binds the plant_item_add_device_sub layout, a ConstraintLayout root with two image views, to
 * typed fields. It follows the same inflate-then-bind path as the other bindings here. inflate
 * builds the view tree, and bind checks that iv_add and then iv_icon exist before it constructs
 * the object. A missing view ends bind with a NullPointerException naming its id.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemAddDeviceSubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivIcon;

    private PlantItemAddDeviceSubBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivIcon) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantItemAddDeviceSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemAddDeviceSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the addView below does the attaching, so the
        // returned binding wraps the new root.
        View root = inflater.inflate(R.layout.plant_item_add_device_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantItemAddDeviceSubBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so it can be reported.
        int id;
        // ivAdd is looked up first, so when both views are absent the error names iv_add.
        missingId: {
            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Casting to ConstraintLayout fails with ClassCastException if the layout root has
            // another type.
            return new PlantItemAddDeviceSubBinding((ConstraintLayout) rootView, ivAdd, ivIcon);
        }
        // getResourceName turns the int id left by the break into a readable name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
