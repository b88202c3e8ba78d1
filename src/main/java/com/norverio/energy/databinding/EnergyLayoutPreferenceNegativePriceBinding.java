/*
 * Holds typed references to the views of the energy_layout_preference_negative_price layout, whose
 * top view is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * methods or pass an existing view tree to bind, and both paths end in bind. bind looks up every
 * required child by id and hands them to the private constructor. The child with id layout_push is
 * wrapped in its own EnergyLayoutPreferencePushBinding, so that nested layout is checked by the
 * same rules. A missing view or a root of the wrong type stops binding with an exception, so a
 * binding returned by bind has every field set.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutPreferenceNegativePriceBinding implements ViewBinding {
    /**
     * The root passed to bind, kept with its ConstraintLayout type so getRoot can return it
     * without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group groupExportLimit;

    @NonNull
    public final Group groupReducePv;

    @NonNull
    public final AppCompatImageView ivEnable;

    @NonNull
    public final AppCompatImageView ivNegativeEnable;

    /**
     * A nested binding rather than a view: its getRoot is the child with id layout_push, and its
     * own fields reach the views inside that child.
     */
    @NonNull
    public final EnergyLayoutPreferencePushBinding layoutPush;

    @NonNull
    public final AppCompatTextView tvExportLimitTitle;

    @NonNull
    public final AppCompatTextView tvNegativePriceDes;

    @NonNull
    public final AppCompatTextView tvReducePvDes;

    @NonNull
    public final AppCompatTextView tvReducePvTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private EnergyLayoutPreferenceNegativePriceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupExportLimit, @NonNull Group groupReducePv,
            @NonNull AppCompatImageView ivEnable, @NonNull AppCompatImageView ivNegativeEnable,
            @NonNull EnergyLayoutPreferencePushBinding layoutPush,
            @NonNull AppCompatTextView tvExportLimitTitle,
            @NonNull AppCompatTextView tvNegativePriceDes,
            @NonNull AppCompatTextView tvReducePvDes, @NonNull AppCompatTextView tvReducePvTitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.groupExportLimit = groupExportLimit;
        this.groupReducePv = groupReducePv;
        this.ivEnable = ivEnable;
        this.ivNegativeEnable = ivNegativeEnable;
        this.layoutPush = layoutPush;
        this.tvExportLimitTitle = tvExportLimitTitle;
        this.tvNegativePriceDes = tvNegativePriceDes;
        this.tvReducePvDes = tvReducePvDes;
        this.tvReducePvTitle = tvReducePvTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyLayoutPreferenceNegativePriceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from its XML
        // attributes, while false keeps inflate returning the new root itself rather than parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.energy_layout_preference_negative_price, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyLayoutPreferenceNegativePriceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root of the XML are not turned into layout
        // params until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnergyLayoutPreferenceNegativePriceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // break missingId leaves this block with id still holding the lookup that failed; the only
        // other way out is the return at its end, so the code after the block runs only on
        // failure. Lookups run in field order, so if both iv_enable and tv_title are absent,
        // iv_enable is the one reported.
        missingId: {
            id = R.id.group_export_limit;
            Group groupExportLimit = ViewBindings.findChildViewById(rootView, id);
            if (groupExportLimit == null) {
                break missingId;
            }

            id = R.id.group_reduce_pv;
            Group groupReducePv = ViewBindings.findChildViewById(rootView, id);
            if (groupReducePv == null) {
                break missingId;
            }

            id = R.id.iv_enable;
            AppCompatImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
            if (ivEnable == null) {
                break missingId;
            }

            id = R.id.iv_negative_enable;
            AppCompatImageView ivNegativeEnable = ViewBindings.findChildViewById(rootView, id);
            if (ivNegativeEnable == null) {
                break missingId;
            }

            id = R.id.layout_push;
            // Fetched as a plain View because it is the root of the push layout; its typed binding
            // is built on the next line.
            View layoutPush = ViewBindings.findChildViewById(rootView, id);
            if (layoutPush == null) {
                break missingId;
            }
            // The push bind runs before the remaining lookups here, so a view missing inside the
            // push layout throws from that call and names its own id, even if tv_title is also
            // absent; that call also casts this child to LinearLayout.
            EnergyLayoutPreferencePushBinding binding_layoutPush = EnergyLayoutPreferencePushBinding.bind(layoutPush);

            id = R.id.tv_export_limit_title;
            AppCompatTextView tvExportLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExportLimitTitle == null) {
                break missingId;
            }

            id = R.id.tv_negative_price_des;
            AppCompatTextView tvNegativePriceDes = ViewBindings.findChildViewById(rootView, id);
            if (tvNegativePriceDes == null) {
                break missingId;
            }

            id = R.id.tv_reduce_pv_des;
            AppCompatTextView tvReducePvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvReducePvDes == null) {
                break missingId;
            }

            id = R.id.tv_reduce_pv_title;
            AppCompatTextView tvReducePvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReducePvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every lookup has passed.
            return new EnergyLayoutPreferenceNegativePriceBinding((ConstraintLayout) rootView,
                    groupExportLimit, groupReducePv, ivEnable, ivNegativeEnable, binding_layoutPush,
                    tvExportLimitTitle, tvNegativePriceDes, tvReducePvDes, tvReducePvTitle,
                    tvTitle);
        }
        // getResourceName gives the package:type/entry form, so a missing tv_title yields a
        // message ending in :id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
