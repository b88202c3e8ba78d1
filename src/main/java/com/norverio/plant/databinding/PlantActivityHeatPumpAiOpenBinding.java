/*
 * Gives typed access to the eight required views of the plant_activity_heat_pump_ai_open layout,
 * among them a SmartRefreshLayout. Both inflate overloads build the layout from XML and pass its
 * root to bind. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. Once all are found, it casts the root to ConstraintLayout
 * and builds the instance. The fields are final, and the private constructor is called only from
 * bind.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantActivityHeatPumpAiOpenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Typed to SmartRefreshLayout from the scwang smart refresh library, so a view with this id of
     * another class fails the assignment in bind.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvStop;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * A plain View type, so any view class with the view_state_bar id is accepted.
     */
    @NonNull
    public final View viewStateBar;

    /**
     * Only stores the references, since bind has already rejected any null.
     */
    private PlantActivityHeatPumpAiOpenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvStop, @NonNull AppCompatTextView tvTip,
            @NonNull AppCompatTextView tvTitle, @NonNull View viewStateBar) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvContent = tvContent;
        this.tvStop = tvStop;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.viewStateBar = viewStateBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantActivityHeatPumpAiOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantActivityHeatPumpAiOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so that inflate returns the layout root rather than the parent, and
        // bind receives that root.
        View root = inflater.inflate(R.layout.plant_activity_heat_pump_ai_open, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent would call addView on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantActivityHeatPumpAiOpenBinding bind(@NonNull View rootView) {
        // Declared outside the block so that the id of the failed lookup remains available after
        // the break.
        int id;
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            // Lookups halt at the first null, so later ids such as tv_content are not checked once
            // this one fails.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_stop;
            AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
            if (tvStop == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_state_bar;
            View viewStateBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStateBar == null) {
                break missingId;
            }

            // Runs only after all eight lookups pass, and it throws a ClassCastException if the
            // root is not a ConstraintLayout.
            return new PlantActivityHeatPumpAiOpenBinding((ConstraintLayout) rootView, clTitle,
                    ivBack, smartRefreshLayout, tvContent, tvStop, tvTip, tvTitle, viewStateBar);
        }
        // For example, a missing tv_stop leaves id set to R.id.tv_stop, and the message ends with
        // that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
