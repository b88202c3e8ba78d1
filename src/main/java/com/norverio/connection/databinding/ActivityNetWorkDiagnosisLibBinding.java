/*
 * Wraps the network diagnosis screen's layout, whose root is a LinearLayout, and keeps direct
 * references to its required children: one EditText, seven TextViews and the included title bar.
 * The inflate methods build the view tree from the layout resource and pass it to bind. bind looks
 * up each child by id, wraps the title bar in its own binding, and only then calls the private
 * constructor. So a binding either has every field non-null or is never created, because bind
 * throws as soon as any id is missing.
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

public final class ActivityNetWorkDiagnosisLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etOutTime;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final TextView tvDiagnosisStart;

    @NonNull
    public final TextView tvGatewayIp;

    @NonNull
    public final TextView tvServerIp;

    @NonNull
    public final TextView tvSubnetMask;

    @NonNull
    public final TextView tvWideIp;

    @NonNull
    public final TextView tvWifiIp;

    @NonNull
    public final TextView tvWifiName;

    private ActivityNetWorkDiagnosisLibBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etOutTime, @NonNull ViewTitleBarLibBinding layoutTitle,
            @NonNull TextView tvDiagnosisStart, @NonNull TextView tvGatewayIp,
            @NonNull TextView tvServerIp, @NonNull TextView tvSubnetMask,
            @NonNull TextView tvWideIp, @NonNull TextView tvWifiIp, @NonNull TextView tvWifiName) {
        this.rootView = rootView;
        this.etOutTime = etOutTime;
        this.layoutTitle = layoutTitle;
        this.tvDiagnosisStart = tvDiagnosisStart;
        this.tvGatewayIp = tvGatewayIp;
        this.tvServerIp = tvServerIp;
        this.tvSubnetMask = tvSubnetMask;
        this.tvWideIp = tvWideIp;
        this.tvWifiIp = tvWifiIp;
        this.tvWifiName = tvWifiName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNetWorkDiagnosisLibBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's layout attributes into layout
        // params; the caller must attach and size the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetWorkDiagnosisLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be built for that container. Passing false
        // keeps the inflater returning the layout root rather than parent, which matters because
        // bind casts its argument to LinearLayout.
        View root = inflater.inflate(R.layout.activity_net_work_diagnosis_lib, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetWorkDiagnosisLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.et_out_time;
            // findChildViewById searches the descendants of rootView. A null result breaks out
            // while id still holds R.id.et_out_time, so the message below names that view.
            EditText etOutTime = ViewBindings.findChildViewById(rootView, id);
            if (etOutTime == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Binds the included title bar right after its null check and before the remaining
            // lookups.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.tv_diagnosis_start;
            TextView tvDiagnosisStart = ViewBindings.findChildViewById(rootView, id);
            if (tvDiagnosisStart == null) {
                break missingId;
            }

            id = R.id.tv_gateway_ip;
            TextView tvGatewayIp = ViewBindings.findChildViewById(rootView, id);
            if (tvGatewayIp == null) {
                break missingId;
            }

            id = R.id.tv_server_ip;
            TextView tvServerIp = ViewBindings.findChildViewById(rootView, id);
            if (tvServerIp == null) {
                break missingId;
            }

            id = R.id.tv_subnet_mask;
            TextView tvSubnetMask = ViewBindings.findChildViewById(rootView, id);
            if (tvSubnetMask == null) {
                break missingId;
            }

            id = R.id.tv_wide_ip;
            TextView tvWideIp = ViewBindings.findChildViewById(rootView, id);
            if (tvWideIp == null) {
                break missingId;
            }

            id = R.id.tv_wifi_ip;
            TextView tvWifiIp = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiIp == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast requires rootView to be the
            // LinearLayout root of this layout.
            return new ActivityNetWorkDiagnosisLibBinding((LinearLayout) rootView, etOutTime,
                    binding_layoutTitle, tvDiagnosisStart, tvGatewayIp, tvServerIp, tvSubnetMask,
                    tvWideIp, tvWifiIp, tvWifiName);
        }
        // Lookups run in declaration order. For example, if both tv_wifi_ip and tv_wifi_name are
        // absent, the break at tv_wifi_ip comes first, so only that name (in package:type/entry
        // form) appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
