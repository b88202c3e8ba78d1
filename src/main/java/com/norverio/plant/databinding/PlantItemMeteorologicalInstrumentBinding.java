/*
 * Gives typed access to the views of the plant_item_meteorological_instrument layout, so callers
 * read each child from a field instead of looking it up by id. Both inflate overloads build the
 * view tree and pass it to bind, which searches for every required child in a fixed order and
 * stops at the first one that is absent. Only when all are found does bind call the private
 * constructor, so a returned object never holds a null field. A missing view ends in a
 * NullPointerException naming that view's resource; a root that holds every view but is not a
 * ConstraintLayout ends in a ClassCastException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. Every
 * field is final and is set once by the constructor, so a binding always points at the one view
 * tree it was built from.
 */
public final class PlantItemMeteorologicalInstrumentBinding implements ViewBinding {
    /**
     * ConstraintLayout barriers take their position from the views they reference, yet bind treats
     * each as required like any other child, so removing one from the XML makes binding fail.
     */
    public final Barrier barrier1;
    public final Barrier barrier2;
    public final Barrier barrier3;
    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references, so hiding groupValue2 or groupValue3 hides all of its members at once.
     */
    public final Group groupValue2;
    public final Group groupValue3;
    public final AppCompatImageView ivModule;
    public final AppCompatImageView ivModuleStatus;
    /**
     * Declared as a LinearLayout, so the XML element with this id must be a LinearLayout or a
     * subclass, or the cast in bind fails.
     */
    public final LinearLayout ivMore;
    /**
     * Not a child: bind stores the cast root view here, so layoutBg and getRoot return the same
     * object.
     */
    public final ConstraintLayout layoutBg;
    public final ConstraintLayout llLeft;
    public final LinearLayout plantLinearlayout;
    private final ConstraintLayout rootView;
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
     * Private, so bind is the only way to create an instance, and bind reaches it only after every
     * lookup has returned a view; parameters are stored exactly as passed.
     */
    private PlantItemMeteorologicalInstrumentBinding(ConstraintLayout rootView, Barrier barrier1, Barrier barrier2, Barrier barrier3, Group groupValue2, Group groupValue3, AppCompatImageView ivModule, AppCompatImageView ivModuleStatus, LinearLayout ivMore, ConstraintLayout layoutBg, ConstraintLayout llLeft, LinearLayout plantLinearlayout, AppCompatTextView tvModuleAlias, AppCompatTextView tvModuleName, AppCompatTextView tvStatus, AppCompatTextView tvTip1, AppCompatTextView tvTip2, AppCompatTextView tvTip3, AppCompatTextView tvValue1, AppCompatTextView tvValue2, AppCompatTextView tvValue3) {
        this.rootView = rootView;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.groupValue2 = groupValue2;
        this.groupValue3 = groupValue3;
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
     * Returns the view bind received, typed as ConstraintLayout because bind already cast it.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes from the XML are not resolved against
     * any container; use the three-argument form when the view is going into a known parent.
     */
    public static PlantItemMeteorologicalInstrumentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself when asked, because inflating with
     * attachToRoot true would return the parent rather than the new view; parent is still passed
     * so the inflater can build matching layout parameters. attachToParent true with a null parent
     * fails at addView with a NullPointerException.
     */
    public static PlantItemMeteorologicalInstrumentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plant_item_meteorological_instrument, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when attachToParent is true and a lookup fails, the
        // half-bound view has already been added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Nests one null check per view, so the constructor is reached only when all 19 searched views
     * exist; layoutBg is the twentieth field and comes from the root itself. The search order
     * decides which view is reported: if barrier1 and tv_status are both absent, only barrier1 is
     * named.
     */
    public static PlantItemMeteorologicalInstrumentBinding bind(View rootView) {
        // Holds the id currently looked up, so the error can name the missing view
        int id = R.id.barrier1;
        // Each cast assumes the XML gives this id a compatible class; a view of another type under
        // the same id raises ClassCastException here instead of the NullPointerException at the
        // end.
        Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier1 != null) {
            id = R.id.barrier2;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier2 != null) {
                id = R.id.barrier3;
                Barrier barrier3 = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (barrier3 != null) {
                    id = R.id.group_value_2;
                    Group group_value2 = (Group) ViewBindings.findChildViewById(rootView, id);
                    if (group_value2 != null) {
                        id = R.id.group_value_3;
                        Group group_value3 = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (group_value3 != null) {
                            id = R.id.iv_module;
                            AppCompatImageView ivModule = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivModule != null) {
                                id = R.id.iv_module_status;
                                AppCompatImageView ivModuleStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivModuleStatus != null) {
                                    id = R.id.iv_more;
                                    LinearLayout ivMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (ivMore != null) {
                                        // layoutBg is the root, cast rather than searched for;
                                        // because this line follows the ivMore check, a root of
                                        // the wrong type is only noticed after the first eight
                                        // lookups succeed.
                                        ConstraintLayout layoutBg = (ConstraintLayout) rootView;
                                        id = R.id.ll_left;
                                        ConstraintLayout llLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llLeft != null) {
                                            id = R.id.plantLinearlayout;
                                            LinearLayout plantLinearlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (plantLinearlayout != null) {
                                                id = R.id.tv_module_alias;
                                                AppCompatTextView tvModuleAlias = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvModuleAlias != null) {
                                                    id = R.id.tv_module_name;
                                                    AppCompatTextView tvModuleName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvModuleName != null) {
                                                        id = R.id.tv_status;
                                                        AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvStatus != null) {
                                                            id = R.id.tv_tip_1;
                                                            AppCompatTextView tvTip1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTip1 != null) {
                                                                id = R.id.tv_tip_2;
                                                                AppCompatTextView tvTip2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvTip2 != null) {
                                                                    id = R.id.tv_tip_3;
                                                                    AppCompatTextView tvTip3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvTip3 != null) {
                                                                        id = R.id.tv_value_1;
                                                                        AppCompatTextView tvValue1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvValue1 != null) {
                                                                            id = R.id.tv_value_2;
                                                                            AppCompatTextView tvValue2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvValue2 != null) {
                                                                                id = R.id.tv_value_3;
                                                                                AppCompatTextView tvValue3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvValue3 != null) {
                                                                                    // Every local is non-null here; the root is cast
                                                                                    // again for the rootView parameter, giving the same
                                                                                    // object as layoutBg.
                                                                                    return new PlantItemMeteorologicalInstrumentBinding((ConstraintLayout) rootView, barrier1, barrier2, barrier3, group_value2, group_value3, ivModule, ivModuleStatus, ivMore, layoutBg, llLeft, plantLinearlayout, tvModuleAlias, tvModuleName, tvStatus, tvTip1, tvTip2, tvTip3, tvValue1, tvValue2, tvValue3);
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
                }
            }
        }
        // id still holds the lookup that returned null, since each step assigns id just before
        // searching; if everything up to tv_tip_2 is found but tv_tip_2 is not, id is
        // R.id.tv_tip_2 and getResourceName returns its full name in package:id/tv_tip_2 form.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need not declare or catch it; the message is the
        // fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
