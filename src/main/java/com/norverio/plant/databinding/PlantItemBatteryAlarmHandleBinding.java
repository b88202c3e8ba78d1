/*
 * Binds the plant_item_battery_alarm_handle layout, whose only bound view is its LinearLayout
 * root, exposed both through getRoot and as layoutBg. bind does no child lookups, so it cannot
 * fail for a missing view. It only checks for a null root and casts it.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norverio.plant.R;

public final class PlantItemBatteryAlarmHandleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutBg;

    private PlantItemBatteryAlarmHandleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutBg) {
        this.rootView = rootView;
        this.layoutBg = layoutBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantItemBatteryAlarmHandleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemBatteryAlarmHandleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plant_item_battery_alarm_handle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantItemBatteryAlarmHandleBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time. Without this check, a null root
        // would pass both casts unchanged and produce a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout; layoutBg and
        // rootView end up as the same object.
        LinearLayout layoutBg = (LinearLayout) rootView;

        return new PlantItemBatteryAlarmHandleBinding((LinearLayout) rootView, layoutBg);
    }
}
