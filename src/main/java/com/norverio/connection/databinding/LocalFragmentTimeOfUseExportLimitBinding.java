/*
 * Holds typed references to the views of a fragment layout that has two RecyclerViews and a title
 * bar include. inflate builds the view tree and passes its root to bind, which looks up eight
 * children by id in a fixed order. bind wraps the title include in its own binding and only then
 * calls the private constructor. If any lookup fails, bind throws with the missing id's resource
 * name, so a returned binding never holds a null view.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentTimeOfUseExportLimitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final ConstraintLayout layoutAddTime;

    @NonNull
    public final LinearLayout layoutTime;

    /**
     * A nested binding wrapping the included title layout, found by id in bind, rather than a
     * plain view.
     */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final RecyclerView rvSetting;

    /**
     * A second list separate from rvSetting; bind checks rv_setting first, so if both are missing
     * only rv_setting is named in the error.
     */
    @NonNull
    public final RecyclerView rvTime;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AppCompatTextView tvTip;

    /**
     * Called only from bind, once every lookup is non-null.
     */
    private LocalFragmentTimeOfUseExportLimitBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivAdd, @NonNull ConstraintLayout layoutAddTime,
            @NonNull LinearLayout layoutTime, @NonNull ViewTitleBarLibBinding layoutTitle,
            @NonNull RecyclerView rvSetting, @NonNull RecyclerView rvTime,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.layoutAddTime = layoutAddTime;
        this.layoutTime = layoutTime;
        this.layoutTitle = layoutTitle;
        this.rvSetting = rvSetting;
        this.rvTime = rvTime;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentTimeOfUseExportLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach; the root is left detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentTimeOfUseExportLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the parent only supplies layout
        // params, and the add happens below.
        View root = inflater.inflate(R.layout.local_fragment_time_of_use_export_limit, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalFragmentTimeOfUseExportLimitBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id always names the last lookup tried, so on a break it is exactly the view that was not
        // found.
        missingId: {
            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.layout_add_time;
            ConstraintLayout layoutAddTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddTime == null) {
                break missingId;
            }

            id = R.id.layout_time;
            LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Created after the null check, so the included layout is wrapped only when its root
            // exists.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.rv_setting;
            RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
            if (rvSetting == null) {
                break missingId;
            }

            id = R.id.rv_time;
            RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
            if (rvTime == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a layout whose root is another type fails
            // with ClassCastException after all lookups pass.
            return new LocalFragmentTimeOfUseExportLimitBinding((LinearLayout) rootView, ivAdd, layoutAddTime,
                    layoutTime, binding_layoutTitle, rvSetting, rvTime, swipeRefreshLayout, tvTip);
        }
        // For example, if tv_tip alone is missing, the seven earlier lookups succeed, id holds
        // R.id.tv_tip, and the name looked up here ends in id/tv_tip.
        String missingId = rootView.getResources().getResourceName(id);
        // concat appends the resource name to the fixed prefix to form the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
