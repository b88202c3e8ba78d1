/*
 * Wraps a LinearLayout-rooted layout that has one editable field and three text views, and exposes
 * them as final fields that bind sets once. Inflation goes through bind, which resolves the four
 * children by ID in a fixed order. It throws a NullPointerException naming the first one missing,
 * and it also exposes the root as viewPowerControl.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewPowerControlLibBinding implements ViewBinding {
    @NonNull
    public final EditText et41;
    /**
     * This field is declared as TextView, not EditText, so only TextView members can be reached
     * through it.
     */
    @NonNull
    public final TextView et42;
    @NonNull
    public final TextView tv41;
    @NonNull
    public final TextView tv42;
    @NonNull
    private final LinearLayout rootView;
    /**
     * This is the root itself, the same object that getRoot() returns.
     */
    @NonNull
    public final LinearLayout viewPowerControl;

    private ViewPowerControlLibBinding(@NonNull LinearLayout rootView, @NonNull EditText et41, @NonNull TextView et42, @NonNull TextView tv41, @NonNull TextView tv42, @NonNull LinearLayout viewPowerControl) {
        this.rootView = rootView;
        this.et41 = et41;
        this.et42 = et42;
        this.tv41 = tv41;
        this.tv42 = tv42;
        this.viewPowerControl = viewPowerControl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPowerControlLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPowerControlLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_power_control_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPowerControlLibBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        missingId: {
            id = R.id.et_4_1;
            EditText et41 = ViewBindings.findChildViewById(rootView, id);
            if (et41 == null) {
                break missingId;
            }

            id = R.id.et_4_2;
            TextView et42 = ViewBindings.findChildViewById(rootView, id);
            if (et42 == null) {
                break missingId;
            }

            id = R.id.tv_4_1;
            TextView tv41 = ViewBindings.findChildViewById(rootView, id);
            if (tv41 == null) {
                break missingId;
            }

            id = R.id.tv_4_2;
            TextView tv42 = ViewBindings.findChildViewById(rootView, id);
            if (tv42 == null) {
                break missingId;
            }

            // The root is reused rather than looked up, so it needs no null check. A root that is
            // not a LinearLayout throws ClassCastException here, after all four lookups have
            // passed.
            LinearLayout viewPowerControl = (LinearLayout) rootView;

            return new ViewPowerControlLibBinding((LinearLayout) rootView, et41, et42, tv41, tv42,
                    viewPowerControl);
        }
        // This line is reached only through a break, with id holding the lookup that returned
        // null. For example, id is R.id.tv_4_1 if et_4_1 and et_4_2 were found but tv_4_1 was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
