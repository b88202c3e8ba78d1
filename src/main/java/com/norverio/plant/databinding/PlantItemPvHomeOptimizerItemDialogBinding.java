/*
 * Binds a dialog item layout that shows a name and a content text, using the same
 * inflate-then-bind path. inflate loads the layout, and bind checks that both text views exist
 * before it builds the holder. The root doubles as layoutBg, so the holder has one container and
 * two text fields, all fixed at construction.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPvHomeOptimizerItemDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    
    /**
     * Same object as the root; bind casts the root rather than looking this up.
     */
    public final ConstraintLayout layoutBg;
    
    public final AppCompatTextView tvContent;
    
    public final AppCompatTextView tvName;
    
    private PlantItemPvHomeOptimizerItemDialogBinding(ConstraintLayout rootView, ConstraintLayout layoutBg, AppCompatTextView tvContent, AppCompatTextView tvName) {
        this.rootView = rootView;
        this.layoutBg = layoutBg;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }
    
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    public static PlantItemPvHomeOptimizerItemDialogBinding inflate(LayoutInflater from) {
        return inflate(from, null, false);
    }
    
    /**
     * The parent only supplies layout params to the inflater; it must be non-null when
     * attachToParent is true.
     */
    public static PlantItemPvHomeOptimizerItemDialogBinding inflate(LayoutInflater from, ViewGroup parent, boolean attachToParent) {
        View root = from.inflate(R.layout.plant_item_pv_home_optimizer_item_dialog, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
    
    public static PlantItemPvHomeOptimizerItemDialogBinding bind(View rootView) {
        // A root of another type fails here with ClassCastException, before any ID is checked.
        ConstraintLayout layoutBg = (ConstraintLayout)rootView;
        // i always holds the lookup in progress, so when tv_name is missing the message reports
        // tv_name, not tv_content.
        int i = R.id.tv_content;
        AppCompatTextView tvContent = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
        if (tvContent != null) {
            i = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
            if (tvName != null)
                return new PlantItemPvHomeOptimizerItemDialogBinding((ConstraintLayout)rootView, layoutBg, tvContent, tvName);
        } 
        // Reached when either lookup returned null; the ID in i is turned into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
