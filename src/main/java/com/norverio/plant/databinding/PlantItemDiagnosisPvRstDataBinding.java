/*
 * Wraps a LinearLayout row from plant_item_diagnosis_pv_rst_data whose one required child is the
 * text view tv_content. Either inflate overload expands the layout and hands the root to bind.
 * bind finds that child and builds the binding, or throws a NullPointerException naming tv_content
 * when the layout lacks it.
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

public final class PlantItemDiagnosisPvRstDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvContent;

    private PlantItemDiagnosisPvRstDataBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantItemDiagnosisPvRstDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemDiagnosisPvRstDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends its layout params to the inflated root. Attaching is left to
        // addView, which runs when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.plant_item_diagnosis_pv_rst_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantItemDiagnosisPvRstDataBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast runs after the lookup, so a root that is not a LinearLayout fails with
            // ClassCastException rather than the missing-view message.
            return new PlantItemDiagnosisPvRstDataBinding((LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
