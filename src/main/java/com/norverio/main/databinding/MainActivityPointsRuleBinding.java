/*
 * Holds typed references to the main_activity_points_rule layout, which has a title bar and one
 * text view. inflate creates the tree, and bind looks up both children by id, wrapping the title
 * bar in a CommonTitleBarBinding. If either child is absent, bind throws a NullPointerException
 * with that child's id name instead of returning.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

public final class MainActivityPointsRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * Private; bind calls it only after both children are found.
     */
    private MainActivityPointsRuleBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityPointsRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityPointsRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this layout's root rather than parent, so bind casts and
        // searches the right view.
        View root = inflater.inflate(R.layout.main_activity_points_rule, parent, false);
        // A null parent with attachToParent true fails at this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityPointsRuleBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Order matters for the message: layout_title is checked first, so if both children are
        // absent, only layout_title is named.
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The field holds this wrapper, built from the found view.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new MainActivityPointsRuleBinding((LinearLayout) rootView, binding_layoutTitle,
                    tvContent);
        }
        // Gives the package:type/entry name of whichever id was set last before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
