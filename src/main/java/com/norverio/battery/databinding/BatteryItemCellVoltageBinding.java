/*
 * Binds the views of the battery_item_cell_voltage layout to typed fields. The inflate overloads
 * build the tree and pass it to bind, which looks up seven children by id in a fixed order and
 * hands them to the private constructor. Here layoutBg is a ConstraintLayout found below the
 * LinearLayout root, so the two are distinct objects. A missing child stops bind with a
 * NullPointerException that names its id.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;

public final class BatteryItemCellVoltageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCopy;

    /**
     * Found by id as a child, unlike the LinearLayout returned by getRoot(), so changes to one do
     * not affect the other.
     */
    @NonNull
    public final ConstraintLayout layoutBg;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewLine;

    private BatteryItemCellVoltageBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivCopy, @NonNull ConstraintLayout layoutBg,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvName,
            @NonNull View viewBg, @NonNull View viewBottom, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivCopy = ivCopy;
        this.layoutBg = layoutBg;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.viewBg = viewBg;
        this.viewBottom = viewBottom;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatteryItemCellVoltageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params, and the
        // caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryItemCellVoltageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout's root rather than the
        // parent; attaching, if requested, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.battery_item_cell_voltage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatteryItemCellVoltageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The first null lookup breaks out here with id still set to that view's id; the lookups
        // after it are never attempted.
        missingId: {
            id = R.id.iv_copy;
            AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.layout_bg;
            // If a view with id layout_bg exists but is not a ConstraintLayout, the assignment
            // cast throws ClassCastException rather than reporting it as missing.
            ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutBg == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has passed, so a root that is not a
            // LinearLayout fails with ClassCastException at this point.
            return new BatteryItemCellVoltageBinding((LinearLayout) rootView, ivCopy, layoutBg,
                    tvContent, tvName, viewBg, viewBottom, viewLine);
        }
        // Resolves the failing id to its resource name, so the exception message names the view,
        // for example a name ending in id/view_line when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
