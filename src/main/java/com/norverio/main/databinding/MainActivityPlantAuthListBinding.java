/*
 * Holds typed references to the views of the main_activity_plant_auth_list layout: a search row, a
 * title bar, a state layout, a refresh layout and a list. inflate builds the view tree and passes
 * its root to bind. bind finds seven children by id in a fixed order and then calls the private
 * constructor. The title bar is stored as a CommonTitleBarBinding made from its view. If any
 * lookup comes back null, no instance is made and a NullPointerException names the first id that
 * failed.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainActivityPlantAuthListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the incoming root to LinearLayout, so the layout
     * must have one at its top.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final AppCompatEditText etPlant;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final ConstraintStateLayout layoutStatus;

    /**
     * Binding built from the layout_title view; the raw view is not kept.
     */
    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    @NonNull
    public final RecyclerView rvInfo;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Reached only from bind, after each of the seven children has been found.
     */
    private MainActivityPlantAuthListBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clSearch, @NonNull AppCompatEditText etPlant,
            @NonNull AppCompatImageView ivSearch, @NonNull ConstraintStateLayout layoutStatus,
            @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvInfo,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.clSearch = clSearch;
        this.etPlant = etPlant;
        this.ivSearch = ivSearch;
        this.layoutStatus = layoutStatus;
        this.layoutTitle = layoutTitle;
        this.rvInfo = rvInfo;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Returns the same LinearLayout that bind received, typed more narrowly than ViewBinding
     * requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attach: the root is returned detached and gets no parent layout params.
     */
    @NonNull
    public static MainActivityPlantAuthListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityPlantAuthListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root rather than parent, which bind needs in
        // order to search and cast the right view.
        View root = inflater.inflate(R.layout.main_activity_plant_auth_list, parent, false);
        // Calls addView on parent directly, so a null parent with true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityPlantAuthListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in a fixed order, with id set first each time. If cl_search, et_plant and
        // iv_search are found but layout_status is not, the break leaves id as R.id.layout_status,
        // and that name goes into the message.
        missingId: {
            id = R.id.cl_search;
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.et_plant;
            AppCompatEditText etPlant = ViewBindings.findChildViewById(rootView, id);
            if (etPlant == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.layout_status;
            ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Made only after the layout_title view is confirmed present.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            id = R.id.rv_info;
            RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvInfo == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // All seven checks passed; a root that is not a LinearLayout fails this cast with
            // ClassCastException.
            return new MainActivityPlantAuthListBinding((LinearLayout) rootView, clSearch, etPlant,
                    ivSearch, layoutStatus, binding_layoutTitle, rvInfo, smartRefreshLayout);
        }
        // Turns the recorded id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
