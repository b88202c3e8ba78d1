/*
 * Binds the energy_activity_price_type_select layout: a status container, an included title bar
 * and a content list. inflate builds the tree and passes it to bind. bind finds the three children
 * by ID in order, wraps the title include in CommonTitleBarBinding and constructs the instance, or
 * throws with the name of the first missing ID.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyActivityPriceTypeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearStateLayout layoutStatus;

    /**
     * Holds the binding of the included title bar, not the include's root view.
     */
    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    @NonNull
    public final RecyclerView rvContent;

    private EnergyActivityPriceTypeSelectBinding(@NonNull LinearLayout rootView,
            @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
            @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.layoutStatus = layoutStatus;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyActivityPriceTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with false still lets the root get its layout params from parent. When
     * attachToParent is true, the root is added afterwards, so parent must be non-null in that
     * case.
     */
    @NonNull
    public static EnergyActivityPriceTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.energy_activity_price_type_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyActivityPriceTypeSelectBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so on failure it identifies the view that was absent.
        int id;
        missingId: {
            id = R.id.layout_status;
            LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Built only after the null check above, so the nested bind is never handed null.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // Fails with ClassCastException if rootView is not a LinearLayout.
            return new EnergyActivityPriceTypeSelectBinding((LinearLayout) rootView, layoutStatus,
                    binding_layoutTitle, rvContent);
        }
        // Reached only through a break. Resolves the stored ID to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
