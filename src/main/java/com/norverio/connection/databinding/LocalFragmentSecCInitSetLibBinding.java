/*
 * Wraps the views of one inflated fragment layout in typed fields so callers reach them without
 * repeated lookups. The static inflate methods create the view tree from the layout resource and
 * pass its root to bind. bind finds every required child by id, wraps the two included sub-layouts
 * in their own binding objects, and hands everything to the private constructor. A binding is
 * built only when all thirteen public references are present; if any id is not found, bind throws
 * instead of returning a partial object.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentSecCInitSetLibBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind fills it with the same object it stores in
     * layoutParent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button bntAutoTime;

    @NonNull
    public final ImageView ivDownIcon;

    @NonNull
    public final ImageView ivDownIcon2;

    /**
     * Holds a nested binding, not a plain view: bind looks up the included layout's root by id and
     * wraps it, so its children are reached through this object.
     */
    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;

    @NonNull
    public final RelativeLayout layoutCountry;

    /**
     * Not looked up by id; it is the root view itself, so this field and getRoot() return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutParent;

    @NonNull
    public final RelativeLayout layoutStandardCode;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final TextView localTextview3;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvStandardCode;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever stored as null.
     */
    private LocalFragmentSecCInitSetLibBinding(@NonNull LinearLayout rootView, @NonNull Button bntAutoTime,
            @NonNull ImageView ivDownIcon, @NonNull ImageView ivDownIcon2,
            @NonNull LocalLayoutBottomBntBinding layoutBottomBnt, @NonNull RelativeLayout layoutCountry,
            @NonNull LinearLayout layoutParent, @NonNull RelativeLayout layoutStandardCode,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull TextView localTextview3,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCountry,
            @NonNull TextView tvStandardCode, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.bntAutoTime = bntAutoTime;
        this.ivDownIcon = ivDownIcon;
        this.ivDownIcon2 = ivDownIcon2;
        this.layoutBottomBnt = layoutBottomBnt;
        this.layoutCountry = layoutCountry;
        this.layoutParent = layoutParent;
        this.layoutStandardCode = layoutStandardCode;
        this.layoutTitle = layoutTitle;
        this.localTextview3 = localTextview3;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCountry = tvCountry;
        this.tvStandardCode = tvStandardCode;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentSecCInitSetLibBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no container-derived layout params
        // and is not added anywhere; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentSecCInitSetLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for that container. Attaching
        // is always false here and is done by hand below, so the call returns the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.local_fragment_sec_c_init_set_lib, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent, or this
            // call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalFragmentSecCInitSetLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so a break carries the failing id out of the block.
        // Checks run in the order listed, so when several views are missing only the first is
        // reported, for example bnt_auto_time ahead of tv_time.
        missingId: {
            // findChildViewById searches the children below rootView, not rootView itself.
            id = R.id.bnt_auto_time;
            Button bntAutoTime = ViewBindings.findChildViewById(rootView, id);
            if (bntAutoTime == null) {
                break missingId;
            }

            id = R.id.iv_down_icon;
            ImageView ivDownIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDownIcon == null) {
                break missingId;
            }

            id = R.id.iv_down_icon2;
            ImageView ivDownIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDownIcon2 == null) {
                break missingId;
            }

            id = R.id.layout_bottom_bnt;
            View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBnt == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the nested bind always receives an existing
            // view.
            LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

            id = R.id.layout_country;
            RelativeLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountry == null) {
                break missingId;
            }

            // A cast, not a lookup: it never breaks out of the block, but it throws
            // ClassCastException if the inflated root is not a LinearLayout.
            LinearLayout layoutParent = (LinearLayout) rootView;

            id = R.id.layout_standard_code;
            RelativeLayout layoutStandardCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutStandardCode == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.localTextview3;
            TextView localTextview3 = ViewBindings.findChildViewById(rootView, id);
            if (localTextview3 == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_standard_code;
            TextView tvStandardCode = ViewBindings.findChildViewById(rootView, id);
            if (tvStandardCode == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view.
            return new LocalFragmentSecCInitSetLibBinding((LinearLayout) rootView, bntAutoTime, ivDownIcon,
                    ivDownIcon2, binding_layoutBottomBnt, layoutCountry, layoutParent, layoutStandardCode,
                    binding_layoutTitle, localTextview3, swipeRefreshLayout, tvCountry, tvStandardCode, tvTime);
        }
        // Turns the numeric id into its full resource name. For example, if only tv_time is
        // missing, every earlier lookup succeeds, id ends as R.id.tv_time, and the message ends
        // with a name of the form package:id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException so a missing view fails at bind time with its name,
        // rather than later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
