/*
 * Binds the tv_tip label of the local_item_time_policy_select layout, rooted at a LinearLayout.
 * Both inflate overloads lead to bind, which requires tv_tip and otherwise throws a
 * NullPointerException with the id's resource name.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalItemTimePolicySelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvTip;

    /**
     * Private; instances come only from bind, after tv_tip has been found.
     */
    private LocalItemTimePolicySelectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalItemTimePolicySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and attaches afterwards only on request. parent must be
     * non-null whenever attachToParent is true.
     */
    @NonNull
    public static LocalItemTimePolicySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_item_time_policy_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalItemTimePolicySelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
          id = R.id.tv_tip;
          // A null result here, meaning no tv_tip under rootView, breaks out of the block to the
          // exception path.
          AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
          if (tvTip == null) {
            break missingId;
          }

          // Casts the root to LinearLayout; a root of another type throws ClassCastException here.
          return new LocalItemTimePolicySelectBinding((LinearLayout) rootView, tvTip);
        }
        // id still holds R.id.tv_tip, the only lookup that can fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
