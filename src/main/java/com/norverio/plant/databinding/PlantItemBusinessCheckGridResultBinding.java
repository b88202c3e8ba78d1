/*
 * Binds the views of the plant_item_business_check_grid_result layout: a title container, a
 * RecyclerView and two text views, with the root itself exposed as layoutBg. inflate builds the
 * view tree and passes it to bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first one that is missing; otherwise it calls the private
 * constructor. rvContent is only referenced here, and nothing in this code sets its adapter or
 * layout manager.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemBusinessCheckGridResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ConstraintLayout layoutBg;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Reached only from bind, after all four lookups have returned non-null views.
     */
    private PlantItemBusinessCheckGridResultBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ConstraintLayout clTitle,
                                                    @NonNull ConstraintLayout layoutBg,
                                                    @NonNull RecyclerView rvContent,
                                                    @NonNull AppCompatTextView tvStatus,
                                                    @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.layoutBg = layoutBg;
        this.rvContent = rvContent;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantItemBusinessCheckGridResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller has to place the returned root in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemBusinessCheckGridResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout's own root; parent, if
        // given, only provides layout params.
        View root = inflater.inflate(R.layout.plant_item_business_check_grid_result, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantItemBusinessCheckGridResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each null lookup breaks out of this block; falling through to the return means every
        // child was found.
        missingId:
        {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            // The root also serves as the background layout. The cast throws ClassCastException
            // for a root that is not a ConstraintLayout, but only after cl_title has been found.
            ConstraintLayout layoutBg = (ConstraintLayout) rootView;

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and layoutBg are the same object, reachable both through getRoot and
            // through the public field.
            return new PlantItemBusinessCheckGridResultBinding((ConstraintLayout) rootView, clTitle, layoutBg,
                    rvContent, tvStatus, tvTitle);
        }
        // Reached only by a break, with id set to the lookup that failed. For example, if cl_title
        // and rv_content exist but tv_status does not, id is R.id.tv_status, and its full resource
        // name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
