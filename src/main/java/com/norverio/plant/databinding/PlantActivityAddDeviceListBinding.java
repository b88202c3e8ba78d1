/*
 * Binds the plant_activity_add_device_list layout: an included title bar, a list and one text view
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves layout_title
 * first, then rv_content, then tv_other_device, and returns a binding only when all three are
 * found.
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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

public final class PlantActivityAddDeviceListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A nested binding for the included title bar, built by passing the include's root to
     * CommonTitleBarBinding.bind.
     */
    public final CommonTitleBarBinding layoutTitle;

    public final RecyclerView rvContent;

    public final AppCompatTextView tvOtherDevice;

    private PlantActivityAddDeviceListBinding(ConstraintLayout rootView, CommonTitleBarBinding layoutTitle,
            RecyclerView rvContent, AppCompatTextView tvOtherDevice) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
        this.tvOtherDevice = tvOtherDevice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PlantActivityAddDeviceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static PlantActivityAddDeviceListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the parent, if given, only provides layout params. The
        // addView below attaches on request and needs a non-null parent when it does.
        View root = inflater.inflate(R.layout.plant_activity_add_device_list, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static PlantActivityAddDeviceListBinding bind(View rootView) {
        View view;
        // The lookups start with layout_title. id tracks each lookup so that the error path names
        // the one that failed.
        int id = R.id.layout_title;
        view = ViewBindings.findChildViewById(rootView, id);
        if (view != null) {
            CommonTitleBarBinding layoutTitle = CommonTitleBarBinding.bind(view);
            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent != null) {
                id = R.id.tv_other_device;
                AppCompatTextView tvOtherDevice = ViewBindings.findChildViewById(rootView, id);
                if (tvOtherDevice != null)
                    return new PlantActivityAddDeviceListBinding((ConstraintLayout)rootView, layoutTitle, rvContent, tvOtherDevice);
            }
        }
        // Example: if the include is found but rv_content is not, id is R.id.rv_content and the
        // NullPointerException names it. tv_other_device is never searched.
        String resName = rootView.getResources().getResourceName(id);
        throw (new NullPointerException("Missing required view with ID: ".concat(resName)));
    }
}
