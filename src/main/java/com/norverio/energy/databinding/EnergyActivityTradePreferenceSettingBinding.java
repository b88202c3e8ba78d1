/*
 * Binds the energy_activity_trade_preference_setting layout: a fragment container, a status
 * container and an included title bar. inflate builds the view tree and always passes it to bind.
 * bind looks up the three children in order and wraps the title include in CommonTitleBarBinding
 * before building the instance. If any child is missing, it throws a NullPointerException with
 * that child's resource name.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyActivityTradePreferenceSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held only as the container view. bind checks that it exists but does not touch any fragment
     * placed inside it.
     */
    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final LinearStateLayout layoutStatus;

    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    private EnergyActivityTradePreferenceSettingBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.layoutStatus = layoutStatus;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyActivityTradePreferenceSettingBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attaching happens only through the explicit
     * addView. With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static EnergyActivityTradePreferenceSettingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.energy_activity_trade_preference_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyActivityTradePreferenceSettingBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.fragment_container_view;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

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
            // Created only after the null check on layoutTitle, so the nested bind always receives
            // a real view.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new EnergyActivityTradePreferenceSettingBinding((LinearLayout) rootView,
                    fragmentContainerView, layoutStatus, binding_layoutTitle);
        }
        // Reached only through a break. Turns the stored ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
