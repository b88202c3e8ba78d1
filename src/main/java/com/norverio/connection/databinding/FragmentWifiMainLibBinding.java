/*
 * Wraps the inflated WiFi main page view tree in one object whose public fields point at its seven
 * required children, two of them wrapped in their own nested bindings. Control enters through
 * inflate, which inflates the layout resource and hands the root to bind, or goes straight to bind
 * for a view that already exists. bind looks up every child in a fixed order and either builds the
 * object through the private constructor or throws for the first absent child, so the constructor
 * is reached only once every lookup has succeeded.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for the WiFi main page layout (fragment_wifi_main_lib.xml).
 * <p>
 * It provides direct access to UI elements in the main WiFi layout without requiring
 * findViewById(). This binding class includes references to the Wi-Fi configuration status,
 * the configuration entry and the nested layouts.
 */
public final class FragmentWifiMainLibBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the given view to LinearLayout,
     * so binding a view of another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /** TextView displaying the Wi-Fi configuration status. */
    @NonNull
    public final TextView configWifiStatus;

    /** Fragment container view of this page. */
    @NonNull
    public final FragmentContainerView fragmentContainerViewTag;

    /** ImageView of the jump entry. */
    @NonNull
    public final ImageView ivJump;

    /** Binding for the basic device info layout. */
    @NonNull
    public final ViewBleDeviceBasicInfoLibBinding layoutBasicInfo;

    /** Binding for the title bar. */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    /** RelativeLayout containing the Wi-Fi configuration entry. */
    @NonNull
    public final RelativeLayout rlConfigWifi;

    /** TextView of the jump-to-configuration entry. */
    @NonNull
    public final TextView tvJumpConfig;

    /**
     * Only bind calls this, after every lookup has returned a non-null view, so the references are
     * stored without further checks.
     */
    private FragmentWifiMainLibBinding(@NonNull LinearLayout rootView,
            @NonNull TextView configWifiStatus,
            @NonNull FragmentContainerView fragmentContainerViewTag,
            @NonNull ImageView ivJump,
            @NonNull ViewBleDeviceBasicInfoLibBinding layoutBasicInfo,
            @NonNull ViewTitleBarLibBinding layoutTitle,
            @NonNull RelativeLayout rlConfigWifi, @NonNull TextView tvJumpConfig) {
        this.rootView = rootView;
        this.configWifiStatus = configWifiStatus;
        this.fragmentContainerViewTag = fragmentContainerViewTag;
        this.ivJump = ivJump;
        this.layoutBasicInfo = layoutBasicInfo;
        this.layoutTitle = layoutTitle;
        this.rlConfigWifi = rlConfigWifi;
        this.tvJumpConfig = tvJumpConfig;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentWifiMainLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWifiMainLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attaching is always done by the addView call below, and only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_wifi_main_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiMainLibBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported below.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it, with
        // id still holding the resource id that was being looked up.
        missingId: {
            id = R.id.config_wifi_status;
            TextView configWifiStatus = ViewBindings.findChildViewById(rootView, id);
            if (configWifiStatus == null) {
                break missingId;
            }

            id = R.id.fragment_container_view_tag;
            FragmentContainerView fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerViewTag == null) {
                break missingId;
            }

            id = R.id.iv_jump;
            ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
            if (ivJump == null) {
                break missingId;
            }

            id = R.id.layout_basic_info;
            View layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBasicInfo == null) {
                break missingId;
            }
            // The included layout gets its own binding built from the found view, so its children
            // are reached through layoutBasicInfo rather than through fields of this class.
            ViewBleDeviceBasicInfoLibBinding binding_layoutBasicInfo = ViewBleDeviceBasicInfoLibBinding.bind(layoutBasicInfo);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.rl_config_wifi;
            RelativeLayout rlConfigWifi = ViewBindings.findChildViewById(rootView, id);
            if (rlConfigWifi == null) {
                break missingId;
            }

            id = R.id.tv_jump_config;
            TextView tvJumpConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvJumpConfig == null) {
                break missingId;
            }

            // Reached only when all seven lookups have succeeded.
            return new FragmentWifiMainLibBinding((LinearLayout) rootView, configWifiStatus,
                    fragmentContainerViewTag, ivJump, binding_layoutBasicInfo, binding_layoutTitle,
                    rlConfigWifi, tvJumpConfig);
        }
        // Example: if the layout lacks iv_jump, the first two lookups pass, the third breaks with
        // id equal to R.id.iv_jump, and getResourceName turns it into the full package:id/iv_jump
        // name so the message does not show a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
