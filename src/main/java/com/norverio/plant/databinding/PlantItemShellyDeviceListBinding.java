/*
 * Binds a device-list item made of an icon and a name on a ConstraintLayout root. inflate loads
 * the layout and passes its root to bind, which checks both children and throws with the missing
 * ID's name. The root is also exposed as layoutBg, so layoutBg and getRoot() return the same view.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemShellyDeviceListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    
    public final AppCompatImageView ivIcon;
    
    /**
     * Not looked up by ID; bind assigns the root itself here, so this equals getRoot().
     */
    public final ConstraintLayout layoutBg;
    
    public final AppCompatTextView tvName;
    
    private PlantItemShellyDeviceListBinding(ConstraintLayout rootView, AppCompatImageView ivIcon, ConstraintLayout layoutBg, AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.layoutBg = layoutBg;
        this.tvName = tvName;
    }
    
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * With no parent, the root's own layout_ attributes are not turned into layout params until
     * the view is added to a parent.
     */
    public static PlantItemShellyDeviceListBinding inflate(LayoutInflater from) {
        return inflate(from, null, false);
    }
    
    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    public static PlantItemShellyDeviceListBinding inflate(LayoutInflater from, ViewGroup parent, boolean attachToParent) {
        View root = from.inflate(R.layout.plant_item_shelly_device_list, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
    
    public static PlantItemShellyDeviceListBinding bind(View rootView) {
        int i = R.id.iv_icon;
        AppCompatImageView ivIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, i);
        if (ivIcon != null) {
            // The cast runs only after ivIcon is found, so when the icon is missing, the
            // missing-view error comes before any wrong-root-type error.
            ConstraintLayout layoutBg = (ConstraintLayout)rootView;
            i = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
            if (tvName != null)
                return new PlantItemShellyDeviceListBinding((ConstraintLayout)rootView, ivIcon, layoutBg, tvName);
        } 
        // i tracks the lookup that failed: iv_icon if the icon was absent, tv_name otherwise.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
