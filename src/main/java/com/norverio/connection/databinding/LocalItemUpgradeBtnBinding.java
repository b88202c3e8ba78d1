/*
 * Binds the bt_upgrade view of the local_item_upgrade_btn layout, rooted at a LinearLayout.
 * inflate creates the view and calls bind, which throws a NullPointerException naming bt_upgrade
 * if it is missing.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalItemUpgradeBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed TextView, so any TextView subclass under bt_upgrade, a Button included, passes the
     * assignment in bind.
     */
    @NonNull
    public final TextView btUpgrade;

    /**
     * Private; only bind constructs instances, after the lookup succeeds.
     */
    private LocalItemUpgradeBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView btUpgrade) {
        this.rootView = rootView;
        this.btUpgrade = btUpgrade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalItemUpgradeBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added to parent only when attachToParent is true; parent
     * must then be non-null.
     */
    @NonNull
    public static LocalItemUpgradeBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_item_upgrade_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalItemUpgradeBtnBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
          id = R.id.bt_upgrade;
          TextView btUpgrade = ViewBindings.findChildViewById(rootView, id);
          if (btUpgrade == null) {
            break missingId;
          }

          // Casts the root to LinearLayout after the lookup; another root type throws
          // ClassCastException here.
          return new LocalItemUpgradeBtnBinding((LinearLayout) rootView, btUpgrade);
        }
        // Reached only through the break, with id equal to R.id.bt_upgrade.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
