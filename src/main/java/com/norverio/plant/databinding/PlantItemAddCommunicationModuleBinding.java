/*
 * Binds the views of the plant_item_add_communication_module layout to typed final fields, so
 * callers reach them without their own lookups. Callers either call inflate, which inflates the
 * layout and hands the new root to bind, or call bind on a view inflated elsewhere. bind looks up
 * thirteen child views by id in a fixed order and builds the object only if each one is found. The
 * first absent id ends the search and is reported by resource name in a NullPointerException. All
 * fields are set once in the private constructor and are final, so they never change afterwards.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the layout root and its thirteen child views; instances come only from bind, since the
 * constructor is private.
 */
public final class PlantItemAddCommunicationModuleBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind obtains it by casting the view it was
     * given, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is the child whose id matches its name in snake case, e.g. clCapacity
     * comes from R.id.cl_capacity; bind guarantees none of them is null.
     */
    @NonNull
    public final ConstraintLayout clCapacity;

    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final ConstraintLayout clSn;

    @NonNull
    public final AppCompatEditText etAliasName;

    @NonNull
    public final AppCompatEditText etCapacity;

    @NonNull
    public final AppCompatImageView ivCapacityTip;

    @NonNull
    public final AppCompatImageView ivRemove;

    @NonNull
    public final AppCompatTextView tvCapacityTitle;

    @NonNull
    public final AppCompatTextView tvInverterSn;

    @NonNull
    public final AppCompatTextView tvNameTitle;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUnit;

    /**
     * Only stores references; all null checks happen in bind before this runs.
     */
    private PlantItemAddCommunicationModuleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCapacity, @NonNull ConstraintLayout clName,
            @NonNull ConstraintLayout clSn, @NonNull AppCompatEditText etAliasName,
            @NonNull AppCompatEditText etCapacity, @NonNull AppCompatImageView ivCapacityTip,
            @NonNull AppCompatImageView ivRemove, @NonNull AppCompatTextView tvCapacityTitle,
            @NonNull AppCompatTextView tvInverterSn, @NonNull AppCompatTextView tvNameTitle,
            @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvUnit) {
        this.rootView = rootView;
        this.clCapacity = clCapacity;
        this.clName = clName;
        this.clSn = clSn;
        this.etAliasName = etAliasName;
        this.etCapacity = etCapacity;
        this.ivCapacityTip = ivCapacityTip;
        this.ivRemove = ivRemove;
        this.tvCapacityTitle = tvCapacityTitle;
        this.tvInverterSn = tvInverterSn;
        this.tvNameTitle = tvNameTitle;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    /**
     * Declared with the covariant ConstraintLayout type so callers need not cast the ViewBinding
     * root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * own layout_* attributes are not applied until it is added to a parent.
     */
    @NonNull
    public static PlantItemAddCommunicationModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemAddCommunicationModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the root from the parent's
        // type, but attaching is left to the explicit addView below, so bind always receives the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.plant_item_add_communication_module, parent, false);
        // A true attachToParent requires a non-null parent; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
     * and returns null when rootView is not a ViewGroup, so in that case the first lookup already
     * fails.
     */
    @NonNull
    public static PlantItemAddCommunicationModuleBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so it can be reported.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path below; id
        // always holds the last id tried, which is the missing one.
        missingId: {
            id = R.id.cl_capacity;
            ConstraintLayout clCapacity = ViewBindings.findChildViewById(rootView, id);
            if (clCapacity == null) {
                break missingId;
            }

            // If cl_capacity is found but cl_name is not, the break happens here with id set to
            // R.id.cl_name and every later lookup is skipped, so only the first missing id is
            // reported even when several are absent.
            id = R.id.cl_name;
            ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
            if (clName == null) {
                break missingId;
            }

            id = R.id.cl_sn;
            ConstraintLayout clSn = ViewBindings.findChildViewById(rootView, id);
            if (clSn == null) {
                break missingId;
            }

            id = R.id.et_alias_name;
            AppCompatEditText etAliasName = ViewBindings.findChildViewById(rootView, id);
            if (etAliasName == null) {
                break missingId;
            }

            id = R.id.et_capacity;
            AppCompatEditText etCapacity = ViewBindings.findChildViewById(rootView, id);
            if (etCapacity == null) {
                break missingId;
            }

            id = R.id.iv_capacity_tip;
            AppCompatImageView ivCapacityTip = ViewBindings.findChildViewById(rootView, id);
            if (ivCapacityTip == null) {
                break missingId;
            }

            id = R.id.iv_remove;
            AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.tv_capacity_title;
            AppCompatTextView tvCapacityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacityTitle == null) {
                break missingId;
            }

            id = R.id.tv_inverter_sn;
            AppCompatTextView tvInverterSn = ViewBindings.findChildViewById(rootView, id);
            if (tvInverterSn == null) {
                break missingId;
            }

            id = R.id.tv_name_title;
            AppCompatTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new PlantItemAddCommunicationModuleBinding((ConstraintLayout) rootView,
                    clCapacity, clName, clSn, etAliasName, etCapacity, ivCapacityTip, ivRemove,
                    tvCapacityTitle, tvInverterSn, tvNameTitle, tvTips, tvTitle, tvUnit);
        }
        // Converts the numeric id into its full resource name (package:type/entry), so the message
        // names the exact view missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
