/*
 * Binds the plant_item_add_device_list layout, whose root is a LinearLayout, to fields for a
 * RecyclerView and a text view. inflate creates the layout and passes its root to bind. bind finds
 * rv_content and then tv_name among the root's descendants, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemAddDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final AppCompatTextView tvName;

    private PlantItemAddDeviceListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantItemAddDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemAddDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent, while still returning the root rather than parent for bind.
        View root = inflater.inflate(R.layout.plant_item_add_device_list, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantItemAddDeviceListBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so it can be reported.
        int id;
        // If rv_content is missing, the search stops there and tv_name is never looked up, so the
        // message names rv_content.
        missingId: {
            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new PlantItemAddDeviceListBinding((LinearLayout) rootView, rvContent, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
