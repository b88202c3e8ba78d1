/*
 * Binds a report-type item: a LinearLayout root holding a text label and a tab view. inflate loads
 * the layout and hands the root to bind, which requires both children and throws, naming the first
 * ID that is absent.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemReportTypeBinding implements ViewBinding {
    private final LinearLayout rootView;
    
    public final AppCompatTextView tvType;
    
    /**
     * Held as a plain View, so callers get no subtype methods without a cast.
     */
    public final View viewTab;
    
    private PlantItemReportTypeBinding(LinearLayout rootView, AppCompatTextView tvType, View viewTab) {
        this.rootView = rootView;
        this.tvType = tvType;
        this.viewTab = viewTab;
    }
    
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    public static PlantItemReportTypeBinding inflate(LayoutInflater from) {
        return inflate(from, null, false);
    }
    
    /**
     * parent must be non-null when attachToParent is true; when it is false, adding the returned
     * root is left to the caller.
     */
    public static PlantItemReportTypeBinding inflate(LayoutInflater from, ViewGroup parent, boolean attachToParent) {
        View root = from.inflate(R.layout.plant_item_report_type, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
    
    public static PlantItemReportTypeBinding bind(View rootView) {
        int i = R.id.tv_type;
        AppCompatTextView tvType = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
        if (tvType != null) {
            i = R.id.view_tab;
            View viewTab = ViewBindings.findChildViewById(rootView, i);
            // The root is cast to LinearLayout only after both lookups succeed, so a root of
            // another type throws ClassCastException only at this point.
            if (viewTab != null)
                return new PlantItemReportTypeBinding((LinearLayout)rootView, tvType, viewTab);
        } 
        // i holds whichever ID failed: tv_type if the first lookup returned null, view_tab
        // otherwise.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
