/*
 * Binds a row whose LinearLayout root also serves as layoutBg, with a jump icon and a name text
 * inside it. Both inflate overloads pass the new tree to bind. bind resolves the two children by
 * id and returns the holder, or throws an exception naming the one that is missing.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemDeviceActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivJump;

    /**
     * This is the same object as rootView, so changing its background also changes the root.
     */
    @NonNull
    public final LinearLayout layoutBg;

    @NonNull
    public final TextView tvName;

    private LocalLayoutItemDeviceActionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivJump, @NonNull LinearLayout layoutBg, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivJump = ivJump;
        this.layoutBg = layoutBg;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutItemDeviceActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutItemDeviceActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done manually below, so a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.local_layout_item_device_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalLayoutItemDeviceActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_jump;
            ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
            if (ivJump == null) {
                break missingId;
            }

            // The root cast sits between the two lookups. A missing iv_jump is reported before a
            // root that is not a LinearLayout would fail here with ClassCastException.
            LinearLayout layoutBg = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new LocalLayoutItemDeviceActionBinding((LinearLayout) rootView, ivJump, layoutBg,
                    tvName);
        }
        // If only tv_name is missing, id still holds R.id.tv_name when the block is left, and its
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
