/*
 * Binds the two text views of the layout_item_plant_diagnosis_record layout, tv_date and tv_score,
 * under a LinearLayout root. Inflation goes through bind, which requires both views and throws for
 * the first one that is absent.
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

public final class LayoutItemPlantDiagnosisRecordBinding implements ViewBinding {
    /**
     * bind casts the passed view to this type, so a root that is not a LinearLayout throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvScore;

    private LayoutItemPlantDiagnosisRecordBinding(LinearLayout rootView, AppCompatTextView tvDate,
            AppCompatTextView tvScore) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvScore = tvScore;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutItemPlantDiagnosisRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static LayoutItemPlantDiagnosisRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached during inflation. The parent, if any, gives layout params,
        // and addView attaches only when the flag is set, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_plant_diagnosis_record, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutItemPlantDiagnosisRecordBinding bind(View rootView) {
        int id = R.id.tv_date;
        AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate != null) {
            id = R.id.tv_score;
            AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore != null)
                return new LayoutItemPlantDiagnosisRecordBinding((LinearLayout)rootView, tvDate, tvScore);
        }
        // Example: a layout lacking tv_score passes the tv_date check and leaves id at
        // R.id.tv_score, so the NullPointerException names tv_score's resource.
        String resName = rootView.getResources().getResourceName(id);
        throw (new NullPointerException("Missing required view with ID: ".concat(resName)));
    }
}
