/*
 * Binds the VPP mode settings screen, whose root is a ConstraintLayout. The screen holds a save
 * Button, three inner ConstraintLayouts, a MyLimitEditText, an image view, eight
 * AppCompatTextViews and the included title bar. The inflate methods build the tree from the
 * layout resource and pass the root to bind. bind checks fifteen ids in the order of the fields,
 * wraps the title bar in its own binding when it reaches it, and builds the object only if every
 * lookup succeeds. The first missing id ends the lookups and is reported in a
 * NullPointerException.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

public final class ActivityVppModeSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button bntSave;

    @NonNull
    public final ConstraintLayout clEndTime;

    @NonNull
    public final ConstraintLayout clRepeat;

    @NonNull
    public final ConstraintLayout clStartTime;

    @NonNull
    public final MyLimitEditText etPvPower;

    @NonNull
    public final AppCompatImageView ivRepeatDown;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final AppCompatTextView tvCenter;

    @NonNull
    public final AppCompatTextView tvEndTime;

    @NonNull
    public final AppCompatTextView tvPowerTitle;

    @NonNull
    public final AppCompatTextView tvPvUnit;

    @NonNull
    public final AppCompatTextView tvRepeat;

    @NonNull
    public final AppCompatTextView tvRepeatTitle;

    @NonNull
    public final AppCompatTextView tvStartTime;

    @NonNull
    public final AppCompatTextView tvTimeTitle;

    private ActivityVppModeSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button bntSave, @NonNull ConstraintLayout clEndTime,
            @NonNull ConstraintLayout clRepeat, @NonNull ConstraintLayout clStartTime,
            @NonNull MyLimitEditText etPvPower, @NonNull AppCompatImageView ivRepeatDown,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull AppCompatTextView tvCenter,
            @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvPowerTitle,
            @NonNull AppCompatTextView tvPvUnit, @NonNull AppCompatTextView tvRepeat,
            @NonNull AppCompatTextView tvRepeatTitle, @NonNull AppCompatTextView tvStartTime,
            @NonNull AppCompatTextView tvTimeTitle) {
        this.rootView = rootView;
        this.bntSave = bntSave;
        this.clEndTime = clEndTime;
        this.clRepeat = clRepeat;
        this.clStartTime = clStartTime;
        this.etPvPower = etPvPower;
        this.ivRepeatDown = ivRepeatDown;
        this.layoutTitle = layoutTitle;
        this.tvCenter = tvCenter;
        this.tvEndTime = tvEndTime;
        this.tvPowerTitle = tvPowerTitle;
        this.tvPvUnit = tvPvUnit;
        this.tvRepeat = tvRepeat;
        this.tvRepeatTitle = tvRepeatTitle;
        this.tvStartTime = tvStartTime;
        this.tvTimeTitle = tvTimeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVppModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout attributes are not turned into layout
        // params until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVppModeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the ConstraintLayout root rather than parent, which
        // bind needs for its cast.
        View root = inflater.inflate(R.layout.activity_vpp_mode_setting, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVppModeSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in declaration order. A null result breaks out with id still naming this
            // view, so the message points at the first gap in that order.
            id = R.id.bnt_save;
            Button bntSave = ViewBindings.findChildViewById(rootView, id);
            if (bntSave == null) {
                break missingId;
            }

            id = R.id.cl_end_time;
            ConstraintLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
            if (clEndTime == null) {
                break missingId;
            }

            id = R.id.cl_repeat;
            ConstraintLayout clRepeat = ViewBindings.findChildViewById(rootView, id);
            if (clRepeat == null) {
                break missingId;
            }

            id = R.id.cl_start_time;
            ConstraintLayout clStartTime = ViewBindings.findChildViewById(rootView, id);
            if (clStartTime == null) {
                break missingId;
            }

            id = R.id.et_pv_power;
            // The generic findChildViewById casts at this assignment, so a wrong view class fails
            // here with ClassCastException instead of taking the null path.
            MyLimitEditText etPvPower = ViewBindings.findChildViewById(rootView, id);
            if (etPvPower == null) {
                break missingId;
            }

            id = R.id.iv_repeat_down;
            AppCompatImageView ivRepeatDown = ViewBindings.findChildViewById(rootView, id);
            if (ivRepeatDown == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title bar is bound in the middle of the sequence, so a missing tv_center or
            // later view is reported only after this nested binding was built.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.tv_center;
            AppCompatTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_power_title;
            AppCompatTextView tvPowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerTitle == null) {
                break missingId;
            }

            id = R.id.tv_pv_unit;
            AppCompatTextView tvPvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPvUnit == null) {
                break missingId;
            }

            id = R.id.tv_repeat;
            AppCompatTextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeat == null) {
                break missingId;
            }

            id = R.id.tv_repeat_title;
            AppCompatTextView tvRepeatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatTitle == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_time_title;
            AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTitle == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeeded; rootView must be this layout's
            // ConstraintLayout root.
            return new ActivityVppModeSettingBinding((ConstraintLayout) rootView, bntSave, clEndTime,
                    clRepeat, clStartTime, etPvPower, ivRepeatDown, binding_layoutTitle, tvCenter,
                    tvEndTime, tvPowerTitle, tvPvUnit, tvRepeat, tvRepeatTitle, tvStartTime,
                    tvTimeTitle);
        }
        // For example, if cl_repeat and tv_center are both missing, the break at cl_repeat comes
        // first, so the message names cl_repeat and says nothing of tv_center.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
