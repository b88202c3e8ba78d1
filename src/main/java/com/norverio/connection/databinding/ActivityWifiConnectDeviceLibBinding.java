/*
 * Binds the Wi-Fi device connection screen: a LinearLayout root with two Buttons, two TextViews
 * and the included title bar. inflate builds the tree from the layout resource and passes its root
 * to bind. bind finds each view by id in field order and wraps the title bar in its own binding on
 * the way. It constructs the object only when all five are present, and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivityWifiConnectDeviceLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button bntGotoWlan;

    @NonNull
    public final Button bntNext;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final TextView tvClickMe;

    @NonNull
    public final TextView tvConnectWifi;

    private ActivityWifiConnectDeviceLibBinding(@NonNull LinearLayout rootView,
            @NonNull Button bntGotoWlan, @NonNull Button bntNext,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull TextView tvClickMe,
            @NonNull TextView tvConnectWifi) {
        this.rootView = rootView;
        this.bntGotoWlan = bntGotoWlan;
        this.bntNext = bntNext;
        this.layoutTitle = layoutTitle;
        this.tvClickMe = tvClickMe;
        this.tvConnectWifi = tvConnectWifi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiConnectDeviceLibBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout attributes are not turned into layout
        // params until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiConnectDeviceLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_wifi_connect_device_lib, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiConnectDeviceLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // bnt_goto_wlan is checked first, so if it is missing, no later view is looked up and
            // its name alone is reported.
            id = R.id.bnt_goto_wlan;
            Button bntGotoWlan = ViewBindings.findChildViewById(rootView, id);
            if (bntGotoWlan == null) {
                break missingId;
            }

            id = R.id.bnt_next;
            Button bntNext = ViewBindings.findChildViewById(rootView, id);
            if (bntNext == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Binds the title bar before tv_click_me and tv_connect_wifi are checked.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.tv_click_me;
            TextView tvClickMe = ViewBindings.findChildViewById(rootView, id);
            if (tvClickMe == null) {
                break missingId;
            }

            id = R.id.tv_connect_wifi;
            TextView tvConnectWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectWifi == null) {
                break missingId;
            }

            // All five lookups succeeded; rootView must be this layout's LinearLayout root for the
            // cast.
            return new ActivityWifiConnectDeviceLibBinding((LinearLayout) rootView, bntGotoWlan,
                    bntNext, binding_layoutTitle, tvClickMe, tvConnectWifi);
        }
        // For example, with tv_click_me present and tv_connect_wifi absent, id holds
        // R.id.tv_connect_wifi, and its package:type/entry name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
