/*
 * Exposes the thirteen child views of the plant_activity_add_communication_module layout,
 * including an included title bar wrapped in its own binding. Inflation always ends in bind, which
 * walks a fixed sequence of thirteen lookups. It builds the binding only if every lookup succeeds.
 * The first absent view stops the walk and is reported by resource name in a NullPointerException,
 * and later views are not checked.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

public final class PlantActivityAddCommunicationModuleBinding implements ViewBinding {
    /**
     * LinearLayout root. bind casts the given view, so a root of any other type raises
     * ClassCastException once all the children have been found.
     */
    private final LinearLayout rootView;

    /**
     * clContent, clInverter, clModule and clTop are the four ConstraintLayout containers, and they
     * are looked up first in that order.
     */
    public final ConstraintLayout clContent;

    public final ConstraintLayout clInverter;

    public final ConstraintLayout clModule;

    public final ConstraintLayout clTop;

    /**
     * The only editable field bound here.
     */
    public final AppCompatEditText etSn;

    public final AppCompatImageView ivRemove;

    public final AppCompatImageView ivScan;

    /**
     * A nested binding for the included title bar rather than a View. Use layoutTitle.getRoot() to
     * get the include's root.
     */
    public final CommonTitleBarBinding layoutTitle;

    public final RecyclerView rvContent;

    public final AppCompatTextView tvInverterSnTip;

    public final AppCompatTextView tvModuleSn;

    public final AppCompatTextView tvModuleTitle;

    public final AppCompatTextView tvSave;

    /**
     * Private: bind is the only creator and passes only non-null views.
     */
    private PlantActivityAddCommunicationModuleBinding(LinearLayout rootView, ConstraintLayout clContent,
            ConstraintLayout clInverter, ConstraintLayout clModule, ConstraintLayout clTop, AppCompatEditText etSn,
            AppCompatImageView ivRemove, AppCompatImageView ivScan, CommonTitleBarBinding layoutTitle,
            RecyclerView rvContent, AppCompatTextView tvInverterSnTip, AppCompatTextView tvModuleSn,
            AppCompatTextView tvModuleTitle, AppCompatTextView tvSave) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clInverter = clInverter;
        this.clModule = clModule;
        this.clTop = clTop;
        this.etSn = etSn;
        this.ivRemove = ivRemove;
        this.ivScan = ivScan;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
        this.tvInverterSnTip = tvInverterSnTip;
        this.tvModuleSn = tvModuleSn;
        this.tvModuleTitle = tvModuleTitle;
        this.tvSave = tvSave;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PlantActivityAddCommunicationModuleBinding inflate(LayoutInflater inflater) {
        // No-parent overload, so the root is neither attached nor given parent layout params.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static PlantActivityAddCommunicationModuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the optional parent only shapes layout params. The
        // flag-driven addView attaches afterwards, and a true flag with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.plant_activity_add_communication_module, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static PlantActivityAddCommunicationModuleBinding bind(View rootView) {
        // Temporary holder for the included title bar root before CommonTitleBarBinding wraps it.
        View view;
        // id is updated before every lookup so that, on failure, it still names the view that was
        // just searched for.
        int id = R.id.cl_content;
        ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
        if (clContent != null) {
            id = R.id.cl_inverter;
            ConstraintLayout clInverter = ViewBindings.findChildViewById(rootView, id);
            if (clInverter != null) {
                id = R.id.cl_module;
                ConstraintLayout clModule = ViewBindings.findChildViewById(rootView, id);
                if (clModule != null) {
                    id = R.id.cl_top;
                    ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
                    if (clTop != null) {
                        id = R.id.et_sn;
                        AppCompatEditText etSn = ViewBindings.findChildViewById(rootView, id);
                        if (etSn != null) {
                            id = R.id.iv_remove;
                            AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
                            if (ivRemove != null) {
                                id = R.id.iv_scan;
                                AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
                                if (ivScan != null) {
                                    id = R.id.layout_title;
                                    view = ViewBindings.findChildViewById(rootView, id);
                                    if (view != null) {
                                        // Wraps the include's root using the common module's bind,
                                        // which handles the lookups inside the title bar.
                                        CommonTitleBarBinding layoutTitle = CommonTitleBarBinding.bind(view);
                                        id = R.id.rv_content;
                                        RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
                                        if (rvContent != null) {
                                            id = R.id.tv_inverter_sn_tip;
                                            AppCompatTextView tvInverterSnTip = ViewBindings.findChildViewById(rootView, id);
                                            if (tvInverterSnTip != null) {
                                                id = R.id.tv_module_sn;
                                                AppCompatTextView tvModuleSn = ViewBindings.findChildViewById(rootView, id);
                                                if (tvModuleSn != null) {
                                                    id = R.id.tv_module_title;
                                                    AppCompatTextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvModuleTitle != null) {
                                                        id = R.id.tv_save;
                                                        AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
                                                        // Reached only if all twelve earlier lookups
                                                        // succeeded. tv_save is the last required view.
                                                        if (tvSave != null)
                                                            return new PlantActivityAddCommunicationModuleBinding((LinearLayout)rootView, clContent, clInverter, clModule, clTop, etSn, ivRemove, ivScan, layoutTitle, rvContent, tvInverterSnTip, tvModuleSn, tvModuleTitle, tvSave);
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
        // Example: with cl_content through et_sn present and iv_remove missing, id equals
        // R.id.iv_remove and the message names iv_remove's resource. iv_scan and the views after
        // it are never looked up.
        String resName = rootView.getResources().getResourceName(id);
        throw (new NullPointerException("Missing required view with ID: ".concat(resName)));
    }
}
