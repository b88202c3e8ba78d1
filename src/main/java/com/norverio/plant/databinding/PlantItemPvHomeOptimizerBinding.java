/*
 * Binds one list-item layout to typed references to its views, so callers can set text, images and
 * click targets without repeated lookups. Both inflate overloads load the layout and hand its root
 * to bind. bind looks up each required child by ID in a fixed order, then either builds the holder
 * or throws with the name of the first ID it could not find. The root is stored twice, privately
 * for getRoot and publicly as layoutBg, so both refer to the same ConstraintLayout. Every field is
 * final and set once in the private constructor, so a holder never changes which views it points
 * to.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPvHomeOptimizerBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot; it is the same object as layoutBg.
     */
    private final ConstraintLayout rootView;
    
    /**
     * Barriers draw nothing but are still required, so bind fails if any of the three is absent
     * from the layout.
     */
    public final Barrier barrier1;
    
    public final Barrier barrier2;
    
    public final Barrier barrier3;
    
    public final AppCompatImageView ivModule;
    
    public final AppCompatImageView ivModuleStatus;
    
    /**
     * Typed as a LinearLayout container even though its prefix matches the two image views above,
     * so callers get container methods here, not image ones.
     */
    public final LinearLayout ivMore;
    
    /**
     * Not looked up by ID: bind assigns the root view itself here, so this always equals
     * getRoot().
     */
    public final ConstraintLayout layoutBg;
    
    public final ConstraintLayout llLeft;
    
    public final LinearLayout plantLinearlayout;
    
    public final AppCompatTextView tvModuleAlias;
    
    public final AppCompatTextView tvModuleName;
    
    public final AppCompatTextView tvStatus;
    
    public final AppCompatTextView tvTip1;
    
    public final AppCompatTextView tvTip2;
    
    public final AppCompatTextView tvTip3;
    
    public final AppCompatTextView tvValue1;
    
    public final AppCompatTextView tvValue2;
    
    public final AppCompatTextView tvValue3;
    
    /**
     * Only stores views that are already resolved; bind has done every null check before it calls
     * this.
     */
    private PlantItemPvHomeOptimizerBinding(ConstraintLayout rootView, Barrier barrier1, Barrier barrier2, Barrier barrier3, AppCompatImageView ivModule, AppCompatImageView ivModuleStatus, LinearLayout ivMore, ConstraintLayout layoutBg, ConstraintLayout llLeft, LinearLayout plantLinearlayout, AppCompatTextView tvModuleAlias, AppCompatTextView tvModuleName, AppCompatTextView tvStatus, AppCompatTextView tvTip1, AppCompatTextView tvTip2, AppCompatTextView tvTip3, AppCompatTextView tvValue1, AppCompatTextView tvValue2, AppCompatTextView tvValue3) {
        this.rootView = rootView;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.ivModule = ivModule;
        this.ivModuleStatus = ivModuleStatus;
        this.ivMore = ivMore;
        this.layoutBg = layoutBg;
        this.llLeft = llLeft;
        this.plantLinearlayout = plantLinearlayout;
        this.tvModuleAlias = tvModuleAlias;
        this.tvModuleName = tvModuleName;
        this.tvStatus = tvStatus;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
    }
    
    /**
     * Returns the root that bind received, typed as ConstraintLayout because bind casts it.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * With no parent, the inflater cannot turn the root element's layout_ attributes into layout
     * params until the caller adds the view somewhere.
     */
    public static PlantItemPvHomeOptimizerBinding inflate(LayoutInflater from) {
        return inflate(from, null, false);
    }
    
    /**
     * The parent is passed to the inflater with attach false, so it builds matching layout params
     * without adding the view; the view is added by hand only when asked. parent must be non-null
     * when attachToParent is true, because addView is called on it.
     */
    public static PlantItemPvHomeOptimizerBinding inflate(LayoutInflater from, ViewGroup parent, boolean attachToParent) {
        View root = from.inflate(R.layout.plant_item_pv_home_optimizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Each lookup is nested inside the success of the one before, so the first null ends the
     * chain, and id always holds the last ID tried, which is the one reported. Example: if
     * tv_status is absent, the checks from barrier1 through tv_module_name pass, id becomes
     * R.id.tv_status, the lookup returns null, and control falls to the bottom, where the message
     * names that resource.
     */
    public static PlantItemPvHomeOptimizerBinding bind(View rootView) {
        int id = R.id.barrier1;
        // If the view with this ID is of another type, the cast throws ClassCastException instead
        // of taking the missing-view path.
        Barrier barrier1 = (Barrier)ViewBindings.findChildViewById(rootView, id);
        if (barrier1 != null) {
            id = R.id.barrier2;
            Barrier barrier2 = (Barrier)ViewBindings.findChildViewById(rootView, id);
            if (barrier2 != null) {
                id = R.id.barrier3;
                Barrier barrier3 = (Barrier)ViewBindings.findChildViewById(rootView, id);
                if (barrier3 != null) {
                    id = R.id.iv_module;
                    AppCompatImageView ivModule = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                    if (ivModule != null) {
                        id = R.id.iv_module_status;
                        AppCompatImageView ivModuleStatus = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                        if (ivModuleStatus != null) {
                            id = R.id.iv_more;
                            // No cast is written because findChildViewById is generic and infers
                            // LinearLayout from the assignment.
                            LinearLayout ivMore = ViewBindings.findChildViewById(rootView, id);
                            if (ivMore != null) {
                                // The root becomes layoutBg without a lookup and without changing
                                // id, so a root that is not a ConstraintLayout fails here with
                                // ClassCastException, not with the missing-view message.
                                ConstraintLayout layoutBg = (ConstraintLayout)rootView;
                                id = R.id.ll_left;
                                ConstraintLayout llLeft = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                if (llLeft != null) {
                                    id = R.id.plantLinearlayout;
                                    LinearLayout plantLinearlayout = ViewBindings.findChildViewById(rootView, id);
                                    if (plantLinearlayout != null) {
                                        id = R.id.tv_module_alias;
                                        AppCompatTextView tvModuleAlias = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                        if (tvModuleAlias != null) {
                                            id = R.id.tv_module_name;
                                            AppCompatTextView tvModuleName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                            if (tvModuleName != null) {
                                                id = R.id.tv_status;
                                                AppCompatTextView tvStatus = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                if (tvStatus != null) {
                                                    id = R.id.tv_tip_1;
                                                    AppCompatTextView tvTip1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTip1 != null) {
                                                        id = R.id.tv_tip_2;
                                                        AppCompatTextView tvTip2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                        if (tvTip2 != null) {
                                                            id = R.id.tv_tip_3;
                                                            AppCompatTextView tvTip3 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTip3 != null) {
                                                                id = R.id.tv_value_1;
                                                                AppCompatTextView tvValue1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                if (tvValue1 != null) {
                                                                    id = R.id.tv_value_2;
                                                                    AppCompatTextView tvValue2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvValue2 != null) {
                                                                        id = R.id.tv_value_3;
                                                                        AppCompatTextView tvValue3 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                        // Reached only when all seventeen child lookups have
                                                                        // succeeded; the root cast repeats the one already
                                                                        // done for layoutBg.
                                                                        if (tvValue3 != null)
                                                                            return new PlantItemPvHomeOptimizerBinding((ConstraintLayout)rootView, barrier1, barrier2, barrier3, ivModule, ivModuleStatus, ivMore, layoutBg, llLeft, plantLinearlayout, tvModuleAlias, tvModuleName, tvStatus, tvTip1, tvTip2, tvTip3, tvValue1, tvValue2, tvValue3);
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
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message;
        // it can itself throw Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time makes a mismatch between layout and code show up at once rather
        // than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
