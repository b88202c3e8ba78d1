/*
 * Gives typed access to the views of the plant_activity_find_developer layout so callers do not
 * repeat findViewById lookups. Both inflate overloads build the layout from XML and pass its root
 * to bind. bind checks for twelve required children by id, in a fixed order, and throws a
 * NullPointerException naming the first one it cannot find. The title bar is kept as a nested
 * CommonTitleBarBinding rather than as a bare view. All fields are final, and the private
 * constructor is called only from bind once every lookup has succeeded.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

public final class PlantActivityFindDeveloperBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the root's static type is ConstraintLayout,
     * which matches the cast made in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clQuery;

    @NonNull
    public final AppCompatEditText etDeveloperId;

    @NonNull
    public final AppCompatImageView ivTip;

    /**
     * This is a nested binding rather than a raw view, so the title bar's own children are
     * resolved by CommonTitleBarBinding.bind while this class is being bound.
     */
    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvEmail;

    @NonNull
    public final AppCompatTextView tvErrorTips;

    @NonNull
    public final AppCompatTextView tvFindTitle;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvNickName;

    @NonNull
    public final AppCompatTextView tvQuery;

    /**
     * Nothing is checked here, because bind passes in only views it has already found.
     */
    private PlantActivityFindDeveloperBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clQuery, @NonNull AppCompatEditText etDeveloperId,
            @NonNull AppCompatImageView ivTip, @NonNull CommonTitleBarBinding layoutTitle,
            @NonNull LinearLayout llInfo, @NonNull AppCompatTextView tvConfirm,
            @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvErrorTips,
            @NonNull AppCompatTextView tvFindTitle, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvQuery) {
        this.rootView = rootView;
        this.clQuery = clQuery;
        this.etDeveloperId = etDeveloperId;
        this.ivTip = ivTip;
        this.layoutTitle = layoutTitle;
        this.llInfo = llInfo;
        this.tvConfirm = tvConfirm;
        this.tvEmail = tvEmail;
        this.tvErrorTips = tvErrorTips;
        this.tvFindTitle = tvFindTitle;
        this.tvName = tvName;
        this.tvNickName = tvNickName;
        this.tvQuery = tvQuery;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantActivityFindDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantActivityFindDeveloperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout
        // parameters from it without adding the view. LayoutInflater would otherwise return the
        // parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.plant_activity_find_developer, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantActivityFindDeveloperBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        missingId: {
            id = R.id.cl_query;
            // Lookups stop at the first null, so only one missing view is reported even when
            // several are absent.
            ConstraintLayout clQuery = ViewBindings.findChildViewById(rootView, id);
            if (clQuery == null) {
                break missingId;
            }

            id = R.id.et_developer_id;
            AppCompatEditText etDeveloperId = ViewBindings.findChildViewById(rootView, id);
            if (etDeveloperId == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Only the title bar's root is checked here, and its inner views are looked up by the
            // nested bind call.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_email;
            AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_error_tips;
            AppCompatTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTips == null) {
                break missingId;
            }

            id = R.id.tv_find_title;
            AppCompatTextView tvFindTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFindTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_query;
            AppCompatTextView tvQuery = ViewBindings.findChildViewById(rootView, id);
            if (tvQuery == null) {
                break missingId;
            }

            // The cast requires the layout root itself to be a ConstraintLayout, and it is reached
            // only after all twelve lookups succeed.
            return new PlantActivityFindDeveloperBinding((ConstraintLayout) rootView, clQuery,
                    etDeveloperId, ivTip, binding_layoutTitle, llInfo, tvConfirm, tvEmail,
                    tvErrorTips, tvFindTitle, tvName, tvNickName, tvQuery);
        }
        // For example, if et_developer_id is absent, the cl_query lookup succeeds and the next one
        // breaks out with id equal to R.id.et_developer_id. The message then carries that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
