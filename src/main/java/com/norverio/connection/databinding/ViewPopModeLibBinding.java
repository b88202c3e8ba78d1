/*
 * Wraps a layout whose root is a LinearLayoutCompat holding three text views, and gives typed,
 * final references to them. The inflate overloads create the view tree and hand it to bind. Bind
 * finds each child by ID in turn and builds the holder through the private constructor, or throws
 * a NullPointerException naming the first ID it could not find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewPopModeLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvCurrentMode;

    @NonNull
    public final TextView tvPhasePower;

    @NonNull
    public final TextView tvTotalPower;

    private ViewPopModeLibBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvCurrentMode,
            @NonNull TextView tvPhasePower, @NonNull TextView tvTotalPower) {
        this.rootView = rootView;
        this.tvCurrentMode = tvCurrentMode;
        this.tvPhasePower = tvPhasePower;
        this.tvTotalPower = tvTotalPower;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopModeLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent without attaching, so it receives parent-generated
     * layout params. Passing true for attachToParent needs a non-null parent, because addView is
     * called on it directly.
     */
    @NonNull
    public static ViewPopModeLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_pop_mode_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopModeLibBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // A break leaves id set to the lookup that failed. For example, with tv_current_mode
        // present but tv_phase_power absent, the exception names tv_phase_power and tv_total_power
        // is never searched.
        missingId: {
            id = R.id.tv_current_mode;
            TextView tvCurrentMode = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentMode == null) {
                break missingId;
            }

            id = R.id.tv_phase_power;
            TextView tvPhasePower = ViewBindings.findChildViewById(rootView, id);
            if (tvPhasePower == null) {
                break missingId;
            }

            id = R.id.tv_total_power;
            TextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPower == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat, and it runs only after all
            // three lookups have succeeded.
            return new ViewPopModeLibBinding((LinearLayoutCompat) rootView, tvCurrentMode, tvPhasePower,
                    tvTotalPower);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
