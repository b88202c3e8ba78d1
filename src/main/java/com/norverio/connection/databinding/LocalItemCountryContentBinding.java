/*
 * Binds the single country-name label of the local_item_country_content layout, whose root is a
 * ConstraintLayout. inflate produces the view and hands it to bind, which checks for
 * tv_country_name before building the binding.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalItemCountryContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The only child view this binding keeps; bind fails if the layout has no tv_country_name.
     */
    @NonNull
    public final AppCompatTextView tvCountryName;

    private LocalItemCountryContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvCountryName) {
        this.rootView = rootView;
        this.tvCountryName = tvCountryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalItemCountryContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true.
     * In that case parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static LocalItemCountryContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_item_country_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalItemCountryContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // With a single lookup, the break only skips the constructor call and falls through to the
        // exception.
        missingId: {
          id = R.id.tv_country_name;
          AppCompatTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
          if (tvCountryName == null) {
            break missingId;
          }

          // Casts to ConstraintLayout after the lookup, so a differently rooted layout throws
          // ClassCastException here rather than the missing-view exception.
          return new LocalItemCountryContentBinding((ConstraintLayout) rootView, tvCountryName);
        }
        // Reached only through the break, with id still holding tv_country_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
