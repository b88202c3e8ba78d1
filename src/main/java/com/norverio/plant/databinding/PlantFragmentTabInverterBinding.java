/*
 * Holds typed references to the views of the plant_fragment_tab_inverter layout: two includes
 * bound through common-module bindings, image, text and constraint views, a SmartRefreshLayout, a
 * content RecyclerView and a plain mask view. The inflate overloads inflate the layout and
 * delegate to bind, which looks each view up by id in a fixed order and builds the object through
 * the private constructor. A missing view stops the lookups and raises a NullPointerException
 * carrying that view's resource name; otherwise every field is set and final.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonLayoutPlantTabSearchBinding;
import com.norverio.common.databinding.CommonLayoutStatusTabBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Has the same fields as PlantFragmentTabPlantBinding except ivFavourite; the two layouts are
 * bound independently, so a view added to one is not reachable through the other.
 */
public final class PlantFragmentTabInverterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivScreen;

    @NonNull
    public final AppCompatImageView ivScreenType;

    @NonNull
    public final ConstraintLayout layoutScreen;

    @NonNull
    public final ConstraintLayout layoutScreenType;

    /**
     * Built from CommonLayoutPlantTabSearchBinding in the common package, which resolves the views
     * inside that include.
     */
    @NonNull
    public final CommonLayoutPlantTabSearchBinding layoutSearch;

    @NonNull
    public final CommonLayoutStatusTabBinding layoutTab;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final AppCompatTextView tvScreenType;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewInfoMask;

    /**
     * Called only from bind, after all ten lookups have succeeded.
     */
    private PlantFragmentTabInverterBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivScreen, @NonNull AppCompatImageView ivScreenType,
            @NonNull ConstraintLayout layoutScreen, @NonNull ConstraintLayout layoutScreenType,
            @NonNull CommonLayoutPlantTabSearchBinding layoutSearch,
            @NonNull CommonLayoutStatusTabBinding layoutTab, @NonNull RecyclerView rvContent,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvScreenType,
            @NonNull View viewInfoMask) {
        this.rootView = rootView;
        this.ivScreen = ivScreen;
        this.ivScreenType = ivScreenType;
        this.layoutScreen = layoutScreen;
        this.layoutScreenType = layoutScreenType;
        this.layoutSearch = layoutSearch;
        this.layoutTab = layoutTab;
        this.rvContent = rvContent;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvScreenType = tvScreenType;
        this.viewInfoMask = viewInfoMask;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantFragmentTabInverterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantFragmentTabInverterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is this layout's root rather than
        // parent; when attaching is requested, it happens on the next line and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.plant_fragment_tab_inverter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantFragmentTabInverterBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the error path with id still set to the view that was
        // missing, so the first absent view in this order is the one reported.
        missingId: {
            id = R.id.iv_screen;
            AppCompatImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen == null) {
                break missingId;
            }

            id = R.id.iv_screen_type;
            AppCompatImageView ivScreenType = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenType == null) {
                break missingId;
            }

            id = R.id.layout_screen;
            ConstraintLayout layoutScreen = ViewBindings.findChildViewById(rootView, id);
            if (layoutScreen == null) {
                break missingId;
            }

            id = R.id.layout_screen_type;
            ConstraintLayout layoutScreenType = ViewBindings.findChildViewById(rootView, id);
            if (layoutScreenType == null) {
                break missingId;
            }

            id = R.id.layout_search;
            // The include's root is found as a plain View and then passed to the common binding's
            // bind to resolve its children.
            View layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }
            CommonLayoutPlantTabSearchBinding binding_layoutSearch = CommonLayoutPlantTabSearchBinding.bind(layoutSearch);

            id = R.id.layout_tab;
            View layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }
            CommonLayoutStatusTabBinding binding_layoutTab = CommonLayoutStatusTabBinding.bind(layoutTab);

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            // SmartRefreshLayout comes from the external refresh library; the lookup is typed to
            // it directly.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_screen_type;
            AppCompatTextView tvScreenType = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenType == null) {
                break missingId;
            }

            id = R.id.view_info_mask;
            View viewInfoMask = ViewBindings.findChildViewById(rootView, id);
            if (viewInfoMask == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here even though every view was found.
            return new PlantFragmentTabInverterBinding((LinearLayout) rootView, ivScreen,
                    ivScreenType, layoutScreen, layoutScreenType, binding_layoutSearch,
                    binding_layoutTab, rvContent, smartRefreshLayout, tvScreenType, viewInfoMask);
        }
        // For example, if rv_content is missing, id holds R.id.rv_content and the message ends
        // with :id/rv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
