/*
 * Binds the battery_item_device_info_detail layout, a ConstraintLayout root with three required
 * children, to typed fields. inflate builds the tree and calls bind. bind uses the root itself as
 * layoutBg, looks up tvContent, tvName and viewLine by id, and then builds the binding through the
 * private constructor. If it cannot find one of them, it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;

public final class BatteryItemDeviceInfoDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root returned by getRoot(), since bind assigns the root to both.
     */
    @NonNull
    public final ConstraintLayout layoutBg;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final View viewLine;

    private BatteryItemDeviceInfoDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.layoutBg = layoutBg;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatteryItemDeviceInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryItemDeviceInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from returning the parent in place of the root; attachToParent
        // is honoured by the addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.battery_item_device_info_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatteryItemDeviceInfoDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The cast comes first, so a root that is not a ConstraintLayout throws
            // ClassCastException before any lookup runs.
            ConstraintLayout layoutBg = (ConstraintLayout) rootView;

            id = R.id.tv_content;
            // A view with this id of another class fails the implicit cast on assignment with
            // ClassCastException, not the null check.
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new BatteryItemDeviceInfoDetailBinding((ConstraintLayout) rootView, layoutBg,
                    tvContent, tvName, viewLine);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
