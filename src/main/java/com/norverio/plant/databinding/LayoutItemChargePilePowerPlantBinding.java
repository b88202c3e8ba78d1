/*
 * Gives direct access to every view in the layout_item_charge_pile_power_plant layout, including
 * two nested bindings for included sub-layouts. inflate creates the view tree and hands its root
 * to bind. bind checks sixteen children one after another and returns a binding only when all of
 * them are present. The nested layoutMode and layoutPower bindings are made by passing each
 * included root to the common module's own bind. Any absent view ends the chain and produces a
 * NullPointerException naming that view.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonLayoutItemOneEditHomeBinding;
import com.norverio.common.databinding.CommonLayoutOneSelectHomeBinding;
import com.norverio.plant.R;

public final class LayoutItemChargePilePowerPlantBinding implements ViewBinding {
    /**
     * Root view returned by getRoot. bind casts the passed view to LinearLayout, so a root of
     * another type fails with ClassCastException once every child lookup has succeeded.
     */
    private final LinearLayout rootView;

    public final AppCompatImageView ivDelete;

    /**
     * ivStartJump and ivEndJump are typed as the platform ImageView, while the other icons are
     * AppCompatImageView. Each field's type is the type that bind's generic lookup returns for it.
     */
    public final ImageView ivEndJump;

    public final ImageView ivStartJump;

    public final AppCompatImageView ivSwitch;

    public final AppCompatImageView ivTips1;

    public final AppCompatImageView ivTips2;

    /**
     * This is a binding for the included select layout, not a View. Its own root is reached
     * through layoutMode.getRoot().
     */
    public final CommonLayoutOneSelectHomeBinding layoutMode;

    /**
     * Likewise, this is a nested binding for the included edit layout found under
     * R.id.layout_power.
     */
    public final CommonLayoutItemOneEditHomeBinding layoutPower;

    public final ConstraintLayout layoutPvModeContent;

    public final RecyclerView rvWeek;

    public final TextView tvEndTime;

    public final AppCompatTextView tvSmallPowerTitle;

    public final TextView tvStartTime;

    public final AppCompatTextView tvTitle;

    /**
     * view2 and viewLine are bound as plain View, so only View methods are available on them
     * without a cast.
     */
    public final View view2;

    public final View viewLine;

    /**
     * The constructor is private so instances come only from bind, which passes a non-null value
     * for every argument.
     */
    private LayoutItemChargePilePowerPlantBinding(LinearLayout rootView, AppCompatImageView ivDelete,
            ImageView ivEndJump, ImageView ivStartJump, AppCompatImageView ivSwitch, AppCompatImageView ivTips1,
            AppCompatImageView ivTips2, CommonLayoutOneSelectHomeBinding layoutMode,
            CommonLayoutItemOneEditHomeBinding layoutPower, ConstraintLayout layoutPvModeContent, RecyclerView rvWeek,
            TextView tvEndTime, AppCompatTextView tvSmallPowerTitle, TextView tvStartTime, AppCompatTextView tvTitle,
            View view2, View viewLine) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivEndJump = ivEndJump;
        this.ivStartJump = ivStartJump;
        this.ivSwitch = ivSwitch;
        this.ivTips1 = ivTips1;
        this.ivTips2 = ivTips2;
        this.layoutMode = layoutMode;
        this.layoutPower = layoutPower;
        this.layoutPvModeContent = layoutPvModeContent;
        this.rvWeek = rvWeek;
        this.tvEndTime = tvEndTime;
        this.tvSmallPowerTitle = tvSmallPowerTitle;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
        this.view2 = view2;
        this.viewLine = viewLine;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutItemChargePilePowerPlantBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent, so the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static LayoutItemChargePilePowerPlantBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here whatever the flag says. The parent only supplies layout
        // params, and the addView below attaches when asked. If attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_item_charge_pile_power_plant, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutItemChargePilePowerPlantBinding bind(View rootView) {
        // Shared holder for the two included-layout roots. It is reused for layout_mode and then
        // layout_power, and each root is wrapped in its nested binding before the next lookup.
        View view;
        // id always holds the ID of the lookup in progress. The error path after the nested ifs
        // reads it to name the view that was missing.
        int id = R.id.iv_delete;
        AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivDelete != null) {
            id = R.id.iv_end_jump;
            ImageView ivEndJump = ViewBindings.findChildViewById(rootView, id);
            if (ivEndJump != null) {
                id = R.id.iv_start_jump;
                ImageView ivStartJump = ViewBindings.findChildViewById(rootView, id);
                if (ivStartJump != null) {
                    id = R.id.iv_switch;
                    AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
                    if (ivSwitch != null) {
                        id = R.id.iv_tips1;
                        AppCompatImageView ivTips1 = ViewBindings.findChildViewById(rootView, id);
                        if (ivTips1 != null) {
                            id = R.id.iv_tips2;
                            AppCompatImageView ivTips2 = ViewBindings.findChildViewById(rootView, id);
                            if (ivTips2 != null) {
                                id = R.id.layout_mode;
                                view = ViewBindings.findChildViewById(rootView, id);
                                if (view != null) {
                                    // Lookups inside the included layout are handed to the common
                                    // binding's bind, which receives the include's root view.
                                    CommonLayoutOneSelectHomeBinding layoutMode = CommonLayoutOneSelectHomeBinding.bind(view);
                                    id = R.id.layout_power;
                                    view = ViewBindings.findChildViewById(rootView, id);
                                    if (view != null) {
                                        CommonLayoutItemOneEditHomeBinding layoutPower = CommonLayoutItemOneEditHomeBinding.bind(view);
                                        id = R.id.layout_pv_mode_content;
                                        ConstraintLayout layoutPvModeContent = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutPvModeContent != null) {
                                            id = R.id.rv_week;
                                            RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
                                            if (rvWeek != null) {
                                                id = R.id.tv_end_time;
                                                TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
                                                if (tvEndTime != null) {
                                                    id = R.id.tv_small_power_title;
                                                    AppCompatTextView tvSmallPowerTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvSmallPowerTitle != null) {
                                                        id = R.id.tv_start_time;
                                                        TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvStartTime != null) {
                                                            id = R.id.tv_title;
                                                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTitle != null) {
                                                                id = R.id.view2;
                                                                View view2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (view2 != null) {
                                                                    id = R.id.view_line;
                                                                    View viewLine = ViewBindings.findChildViewById(rootView, id);
                                                                    // A binding is built only when this last lookup,
                                                                    // view_line, succeeds. The lookups run in the fixed
                                                                    // order shown, and none runs after the first miss.
                                                                    if (viewLine != null)
                                                                        return new LayoutItemChargePilePowerPlantBinding((LinearLayout)rootView, ivDelete, ivEndJump, ivStartJump, ivSwitch, ivTips1, ivTips2, layoutMode, layoutPower, layoutPvModeContent, rvWeek, tvEndTime, tvSmallPowerTitle, tvStartTime, tvTitle, view2, viewLine);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any miss. Example: if iv_delete through iv_tips1 are found but iv_tips2 is
        // not, id is R.id.iv_tips2 and the message ends with that view's full resource name. Later
        // views such as rv_week are never searched.
        String resName = rootView.getResources().getResourceName(id);
        throw (new NullPointerException("Missing required view with ID: ".concat(resName)));
    }
}
