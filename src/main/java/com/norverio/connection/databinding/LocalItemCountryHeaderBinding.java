/*
 * Binds the local_item_country_header layout, a LinearLayout holding the tv_letter label, so
 * callers can set that label through a typed field. Both inflate overloads pass the new root to
 * bind, which performs the lookup and throws if the label is missing.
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

public final class LocalItemCountryHeaderBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvLetter;

    private LocalItemCountryHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvLetter) {
        this.rootView = rootView;
        this.tvLetter = tvLetter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalItemCountryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies only layout params during inflation. The root is added to it afterwards only
     * when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static LocalItemCountryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_item_country_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalItemCountryHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // One lookup only: a null tv_letter breaks out of the block, skipping construction, and
        // reaches the exception.
        missingId: {
          id = R.id.tv_letter;
          AppCompatTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
          if (tvLetter == null) {
            break missingId;
          }

          // A root that is not a LinearLayout fails here with ClassCastException, after tv_letter
          // was found.
          return new LocalItemCountryHeaderBinding((LinearLayout) rootView, tvLetter);
        }
        // Resolves the tv_letter id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
