/*
 * Binds the plant_item_diagnosis_upgrade_file layout, a ConstraintLayout holding a progress bar
 * and five text views, to typed fields. Either inflate overload expands the layout and passes the
 * root to bind. bind looks up the six children in a fixed order and builds the binding only once
 * all of them are found. The first lookup that returns null stops the rest, and the id left in the
 * shared local becomes the message of a NullPointerException, so a caller gets either a complete
 * binding or none.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * views of the root it was built from.
 */
public final class PlantItemDiagnosisUpgradeFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvSn;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvVersionName;

    private PlantItemDiagnosisUpgradeFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvProgress,
            @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvSn,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVersionName) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.tvSize = tvSize;
        this.tvSn = tvSn;
        this.tvTitle = tvTitle;
        this.tvVersionName = tvVersionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static PlantItemDiagnosisUpgradeFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemDiagnosisUpgradeFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attach false lets the inflater give the root the
        // parent's layout params without adding it; addView then appends it as the last child.
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.plant_item_diagnosis_upgrade_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the final constructor call throws
     * ClassCastException after all six lookups have passed.
     */
    @NonNull
    public static PlantItemDiagnosisUpgradeFileBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one can be reported by name.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first failure. If both tv_sn and tv_title
            // are absent, only tv_sn is reported, because the break at tv_sn skips the tv_title
            // check.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_size;
            AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version_name;
            AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }

            return new PlantItemDiagnosisUpgradeFileBinding((ConstraintLayout) rootView, progressBar,
                    tvProgress, tvSize, tvSn, tvTitle, tvVersionName);
        }
        // id still holds the id that failed, so the resource name in the message is that view's,
        // for example "com.norverio.plant:id/tv_sn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
