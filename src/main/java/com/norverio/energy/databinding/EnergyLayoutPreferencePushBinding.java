/*
 * Holds typed references to the views of the energy_layout_preference_push layout, whose root is a
 * LinearLayout rather than a ConstraintLayout. It is used on its own through inflate and also as a
 * nested binding. The negative-price and peaking bindings find a child with id layout_push and
 * pass it to bind here, so that child must be a LinearLayout holding these eight views. bind looks
 * up the children in field order, stops at the first absent one and reports its resource name;
 * otherwise it returns a binding with every field set.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutPreferencePushBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivAppSelect;

    @NonNull
    public final AppCompatImageView ivEmailSelect;

    @NonNull
    public final AppCompatImageView ivMessageSelect;

    @NonNull
    public final LinearLayout llAppPush;

    @NonNull
    public final LinearLayout llEmailPush;

    @NonNull
    public final LinearLayout llMessagePush;

    @NonNull
    public final AppCompatTextView tvMessageTips;

    @NonNull
    public final AppCompatTextView tvMessageTitle;

    /**
     * Private, so instances come only from bind, after each of the eight lookups has returned a
     * view.
     */
    private EnergyLayoutPreferencePushBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivAppSelect, @NonNull AppCompatImageView ivEmailSelect,
            @NonNull AppCompatImageView ivMessageSelect, @NonNull LinearLayout llAppPush,
            @NonNull LinearLayout llEmailPush, @NonNull LinearLayout llMessagePush,
            @NonNull AppCompatTextView tvMessageTips, @NonNull AppCompatTextView tvMessageTitle) {
        this.rootView = rootView;
        this.ivAppSelect = ivAppSelect;
        this.ivEmailSelect = ivEmailSelect;
        this.ivMessageSelect = ivMessageSelect;
        this.llAppPush = llAppPush;
        this.llEmailPush = llEmailPush;
        this.llMessagePush = llMessagePush;
        this.tvMessageTips = tvMessageTips;
        this.tvMessageTitle = tvMessageTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyLayoutPreferencePushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout_ attributes become layout params, while false
        // keeps inflate returning the new root itself, which bind needs.
        View root = inflater.inflate(R.layout.energy_layout_preference_push, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyLayoutPreferencePushBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * The outer bindings call this with their layout_push child, so a failure here comes out of
     * the outer bind call and names this layout's id, not layout_push.
     */
    @NonNull
    public static EnergyLayoutPreferencePushBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // break missingId exits with id holding the failed lookup; with iv_email_select and
        // tv_message_title both absent, iv_email_select is reported because it is looked up first.
        missingId: {
            id = R.id.iv_app_select;
            AppCompatImageView ivAppSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivAppSelect == null) {
                break missingId;
            }

            id = R.id.iv_email_select;
            AppCompatImageView ivEmailSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivEmailSelect == null) {
                break missingId;
            }

            id = R.id.iv_message_select;
            AppCompatImageView ivMessageSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageSelect == null) {
                break missingId;
            }

            id = R.id.ll_app_push;
            LinearLayout llAppPush = ViewBindings.findChildViewById(rootView, id);
            if (llAppPush == null) {
                break missingId;
            }

            id = R.id.ll_email_push;
            LinearLayout llEmailPush = ViewBindings.findChildViewById(rootView, id);
            if (llEmailPush == null) {
                break missingId;
            }

            id = R.id.ll_message_push;
            LinearLayout llMessagePush = ViewBindings.findChildViewById(rootView, id);
            if (llMessagePush == null) {
                break missingId;
            }

            id = R.id.tv_message_tips;
            AppCompatTextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTips == null) {
                break missingId;
            }

            id = R.id.tv_message_title;
            AppCompatTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTitle == null) {
                break missingId;
            }

            // The cast is the last step: when nested, a layout_push child that is not a
            // LinearLayout throws ClassCastException here, after all eight lookups have passed.
            return new EnergyLayoutPreferencePushBinding((LinearLayout) rootView, ivAppSelect,
                    ivEmailSelect, ivMessageSelect, llAppPush, llEmailPush, llMessagePush,
                    tvMessageTips, tvMessageTitle);
        }
        // Reached only through a break; getResourceName turns the kept id into the package:id/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
