/*
 * Wraps the LinearLayout root of plant_item_diagnosis_rst_data together with its single required
 * child, the text view tv_content. The inflate overloads expand the layout and pass the root to
 * bind. bind either returns a binding holding both views or throws a NullPointerException carrying
 * tv_content's resource name.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemDiagnosisRstDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvContent;

    private PlantItemDiagnosisRstDataBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching, so the root gets no layout params from a container
     * until a caller adds it.
     */
    @NonNull
    public static PlantItemDiagnosisRstDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemDiagnosisRstDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps one return path through bind.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.plant_item_diagnosis_rst_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantItemDiagnosisRstDataBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new PlantItemDiagnosisRstDataBinding((LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
