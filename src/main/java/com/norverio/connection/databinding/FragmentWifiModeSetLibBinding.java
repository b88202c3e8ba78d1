/*
 * Wraps the inflated WiFi mode settings view tree so callers reach its title bar binding and three
 * switches as fields. inflate builds the view from the layout resource and passes it to bind,
 * which looks the children up in a fixed order, title bar first, and either creates the object or
 * throws for the first absent one.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for the WiFi mode settings layout (fragment_wifi_mode_set_lib.xml).
 * It binds the title bar and the mode switches.
 */
public final class FragmentWifiModeSetLibBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout, so the layout root must be
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    /** Binding for the title bar at the top of the screen. */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    /** Switch for the DRMO check. */
    @NonNull
    public final Switch swithDrmoCheck;

    /** Switch for the Volt-VAR mode. */
    @NonNull
    public final Switch swithVoltVar;

    /** Switch for the Volt-Watt mode. */
    @NonNull
    public final Switch swithVoltWatt;

    /**
     * Private and only called from bind once all four lookups have found their views.
     */
    private FragmentWifiModeSetLibBinding(@NonNull LinearLayout rootView,
            @NonNull ViewTitleBarLibBinding layoutTitle,
            @NonNull Switch swithDrmoCheck, @NonNull Switch swithVoltVar,
            @NonNull Switch swithVoltWatt) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.swithDrmoCheck = swithDrmoCheck;
        this.swithVoltVar = swithVoltVar;
        this.swithVoltWatt = swithVoltWatt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and attachToParent false.
     */
    @NonNull
    public static FragmentWifiModeSetLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWifiModeSetLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from parent when it is given, but the view is attached only by
        // addView below; a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_wifi_mode_set_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiModeSetLibBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported below.
        int id;
        // A break leaves id set to the lookup that failed, which the code after the block turns
        // into the error message.
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title bar is an included layout, so its own binding wraps the found view and its
            // children are reached through layoutTitle.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.swith_drmo_check;
            Switch swithDrmoCheck = ViewBindings.findChildViewById(rootView, id);
            if (swithDrmoCheck == null) {
                break missingId;
            }

            id = R.id.swith_volt_var;
            Switch swithVoltVar = ViewBindings.findChildViewById(rootView, id);
            if (swithVoltVar == null) {
                break missingId;
            }

            id = R.id.swith_volt_watt;
            Switch swithVoltWatt = ViewBindings.findChildViewById(rootView, id);
            if (swithVoltWatt == null) {
                break missingId;
            }

            // Example: if swith_volt_var is absent, the title bar and swith_drmo_check lookups
            // pass, the third breaks with id equal to R.id.swith_volt_var, and this return is
            // never reached.
            return new FragmentWifiModeSetLibBinding((LinearLayout) rootView, binding_layoutTitle,
                    swithDrmoCheck, swithVoltVar, swithVoltWatt);
        }
        // getResourceName gives the full name in package:id/entry form, so the exception names the
        // missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
