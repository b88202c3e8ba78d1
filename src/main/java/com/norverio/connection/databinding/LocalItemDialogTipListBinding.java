/*
 * Binds the two labels, tv_content and tv_title, of the local_item_dialog_tip_list layout under a
 * LinearLayout root. Both inflate overloads funnel into bind, which requires both labels and
 * reports the first absent one by name. Callers set the label texts through the public fields and
 * add getRoot to their container.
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

public final class LocalItemDialogTipListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Only bind calls this, and only after both lookups have returned non-null views.
     */
    private LocalItemDialogTipListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalItemDialogTipListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. The root is added to parent afterwards when
     * attachToParent is true, so parent must be non-null in that case.
     */
    @NonNull
    public static LocalItemDialogTipListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_item_dialog_tip_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalItemDialogTipListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // tv_content is checked before tv_title, so if both are missing the message names
        // tv_content.
        missingId: {
          id = R.id.tv_content;
          AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
          if (tvContent == null) {
            break missingId;
          }

          id = R.id.tv_title;
          AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle == null) {
            break missingId;
          }

          // The LinearLayout cast runs only after both labels are found. A root of another type
          // throws ClassCastException here.
          return new LocalItemDialogTipListBinding((LinearLayout) rootView, tvContent, tvTitle);
        }
        // id holds whichever lookup failed before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
