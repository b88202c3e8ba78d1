/*
 * Gives typed access to the views of the plant_item_meter_check_result layout, including two
 * included sub-layouts that are wrapped in their own PlantLayoutBusinessCircuitDiagramBinding
 * objects. The inflate overloads create the view tree and pass it to bind, which searches for 28
 * required views in a fixed order, wraps each include root as soon as it is found, and calls the
 * private constructor only when nothing is missing. The first absent view aborts binding with a
 * NullPointerException carrying its resource name. No state is kept between calls: each bind call
 * repeats the full search on the root it is given and returns a new object.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. All 29 public fields
 * are final and non-null once construction succeeds, because bind checks every one before calling
 * the constructor.
 */
public final class PlantItemMeterCheckResultBinding implements ViewBinding {
    /**
     * clError and clError2, like every other name here ending in 2, are separate views with their
     * own ids; bind checks each independently, so the layout must contain both of every such pair.
     */
    public final ConstraintLayout clError;
    public final ConstraintLayout clError2;
    public final ConstraintLayout clStatus;
    public final ConstraintLayout clTitle;
    /**
     * Image views typed as AppCompatImageView; a plain ImageView under any of these ids would fail
     * the cast in bind.
     */
    public final AppCompatImageView ivNext;
    public final AppCompatImageView ivResultTip;
    public final AppCompatImageView ivRoundResult;
    public final AppCompatImageView ivRoundResult2;
    public final AppCompatImageView ivRoundSolution;
    public final AppCompatImageView ivRoundSolution2;
    /**
     * Not a child view: bind stores the cast root here, so layoutBg and getRoot always return the
     * same object.
     */
    public final ConstraintLayout layoutBg;
    /**
     * Nested bindings rather than views: each wraps the root of an included layout and exposes
     * that layout's own children through its fields, so both blocks are reached as layoutLine1 and
     * layoutLine2 followed by the inner field. Their root views are reachable through the nested
     * binding's getRoot.
     */
    public final PlantLayoutBusinessCircuitDiagramBinding layoutLine1;
    public final PlantLayoutBusinessCircuitDiagramBinding layoutLine2;
    /**
     * Typed as LinearLayout, so the XML elements with these ids must be LinearLayout or a subclass
     * for the casts in bind to succeed.
     */
    public final LinearLayout llBtn;
    public final LinearLayout llBtn2;
    /**
     * bind only checks that the list exists; it sets no adapter or layout manager, and a
     * RecyclerView without a layout manager lays out no items, so callers must set both.
     */
    public final RecyclerView rvContent;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvDown;
    public final AppCompatTextView tvLeft;
    public final AppCompatTextView tvMeterMode;
    public final AppCompatTextView tvResult;
    public final AppCompatTextView tvResultTitle;
    public final AppCompatTextView tvResultTitle2;
    public final AppCompatTextView tvRight;
    public final AppCompatTextView tvSolution;
    public final AppCompatTextView tvSolution2;
    public final AppCompatTextView tvSolutionTitle;
    public final AppCompatTextView tvSolutionTitle2;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the only way to build an instance; each argument is stored as passed,
     * with rootView and layoutBg referring to the same view.
     */
    private PlantItemMeterCheckResultBinding(ConstraintLayout rootView, ConstraintLayout clError, ConstraintLayout clError2, ConstraintLayout clStatus, ConstraintLayout clTitle, AppCompatImageView ivNext, AppCompatImageView ivResultTip, AppCompatImageView ivRoundResult, AppCompatImageView ivRoundResult2, AppCompatImageView ivRoundSolution, AppCompatImageView ivRoundSolution2, ConstraintLayout layoutBg, PlantLayoutBusinessCircuitDiagramBinding layoutLine1, PlantLayoutBusinessCircuitDiagramBinding layoutLine2, LinearLayout llBtn, LinearLayout llBtn2, RecyclerView rvContent, AppCompatTextView tvDown, AppCompatTextView tvLeft, AppCompatTextView tvMeterMode, AppCompatTextView tvResult, AppCompatTextView tvResultTitle, AppCompatTextView tvResultTitle2, AppCompatTextView tvRight, AppCompatTextView tvSolution, AppCompatTextView tvSolution2, AppCompatTextView tvSolutionTitle, AppCompatTextView tvSolutionTitle2, AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clError = clError;
        this.clError2 = clError2;
        this.clStatus = clStatus;
        this.clTitle = clTitle;
        this.ivNext = ivNext;
        this.ivResultTip = ivResultTip;
        this.ivRoundResult = ivRoundResult;
        this.ivRoundResult2 = ivRoundResult2;
        this.ivRoundSolution = ivRoundSolution;
        this.ivRoundSolution2 = ivRoundSolution2;
        this.layoutBg = layoutBg;
        this.layoutLine1 = layoutLine1;
        this.layoutLine2 = layoutLine2;
        this.llBtn = llBtn;
        this.llBtn2 = llBtn2;
        this.rvContent = rvContent;
        this.tvDown = tvDown;
        this.tvLeft = tvLeft;
        this.tvMeterMode = tvMeterMode;
        this.tvResult = tvResult;
        this.tvResultTitle = tvResultTitle;
        this.tvResultTitle2 = tvResultTitle2;
        this.tvRight = tvRight;
        this.tvSolution = tvSolution;
        this.tvSolution2 = tvSolution2;
        this.tvSolutionTitle = tvSolutionTitle;
        this.tvSolutionTitle2 = tvSolutionTitle2;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the view passed to bind, already typed as ConstraintLayout by the cast there.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes in the XML are
     * not resolved against a container; prefer the three-argument form when the target parent is
     * known.
     */
    public static PlantItemMeterCheckResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view manually, because inflating with
     * attachToRoot true would return the parent instead of the new view; passing parent still lets
     * the inflater create layout parameters of the right type.
     */
    public static PlantItemMeterCheckResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plant_item_meter_check_result, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after addView, so if a required view is missing the exception is raised
        // with the view already added to parent.
        return bind(root);
    }

    /**
     * Checks each required view in turn and nests one branch per view, so reaching the constructor
     * proves all 28 searched views exist; layoutBg is the root itself and is not searched for. The
     * lookup order fixes which view is reported when several are missing: only the first absent
     * one in this sequence is named.
     */
    public static PlantItemMeterCheckResultBinding bind(View rootView) {
        // Holds the id currently looked up, so the error can name the missing view
        int id = R.id.cl_error;
        // The cast assumes this id belongs to a ConstraintLayout in the XML; any other class under
        // the same id raises ClassCastException here instead of the NullPointerException at the
        // end of bind.
        ConstraintLayout clError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clError != null) {
            id = R.id.cl_error2;
            ConstraintLayout clError2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clError2 != null) {
                id = R.id.cl_status;
                ConstraintLayout clStatus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (clStatus != null) {
                    id = R.id.cl_title;
                    ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (clTitle != null) {
                        id = R.id.iv_next;
                        AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivNext != null) {
                            id = R.id.iv_result_tip;
                            AppCompatImageView ivResultTip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivResultTip != null) {
                                id = R.id.iv_round_result;
                                AppCompatImageView ivRoundResult = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivRoundResult != null) {
                                    id = R.id.iv_round_result2;
                                    AppCompatImageView ivRoundResult2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivRoundResult2 != null) {
                                        id = R.id.iv_round_solution;
                                        AppCompatImageView ivRoundSolution = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivRoundSolution != null) {
                                            id = R.id.iv_round_solution2;
                                            AppCompatImageView ivRoundSolution2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivRoundSolution2 != null) {
                                                // The root is cast once the first ten lookups have
                                                // succeeded, so a root that is not a
                                                // ConstraintLayout is only detected at this point,
                                                // after those searches.
                                                ConstraintLayout layoutBg = (ConstraintLayout) rootView;
                                                id = R.id.layout_line1;
                                                // Kept as a plain View because an include
                                                // contributes its whole sub-layout; the check here
                                                // covers only the include root, and the inner views
                                                // are handled by the nested bind below.
                                                View layoutLine1View = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutLine1View != null) {
                                                    // Runs before layout_line2 is searched for; this
                                                    // method catches nothing, so any exception from the
                                                    // nested bind passes straight up and stops binding
                                                    // at the first include.
                                                    PlantLayoutBusinessCircuitDiagramBinding layoutLine1 = PlantLayoutBusinessCircuitDiagramBinding.bind(layoutLine1View);
                                                    id = R.id.layout_line2;
                                                    // The second include is bound separately, giving two
                                                    // independent nested binding objects even though
                                                    // both use the same binding class.
                                                    View layoutLine2View = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutLine2View != null) {
                                                        PlantLayoutBusinessCircuitDiagramBinding layoutLine2 = PlantLayoutBusinessCircuitDiagramBinding.bind(layoutLine2View);
                                                        id = R.id.ll_btn;
                                                        LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (llBtn != null) {
                                                            id = R.id.ll_btn2;
                                                            LinearLayout llBtn2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (llBtn2 != null) {
                                                                id = R.id.rv_content;
                                                                // Typed as the androidx RecyclerView, so the XML
                                                                // element must use that class for the cast to
                                                                // succeed.
                                                                RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (rvContent != null) {
                                                                    id = R.id.tv_down;
                                                                    AppCompatTextView tvDown = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvDown != null) {
                                                                        id = R.id.tv_left;
                                                                        AppCompatTextView tvLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvLeft != null) {
                                                                            id = R.id.tv_meter_mode;
                                                                            AppCompatTextView tvMeterMode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvMeterMode != null) {
                                                                                id = R.id.tv_result;
                                                                                AppCompatTextView tvResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvResult != null) {
                                                                                    id = R.id.tv_result_title;
                                                                                    AppCompatTextView tvResultTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvResultTitle != null) {
                                                                                        id = R.id.tv_result_title2;
                                                                                        AppCompatTextView tvResultTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvResultTitle2 != null) {
                                                                                            id = R.id.tv_right;
                                                                                            AppCompatTextView tvRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvRight != null) {
                                                                                                id = R.id.tv_solution;
                                                                                                AppCompatTextView tvSolution = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvSolution != null) {
                                                                                                    id = R.id.tv_solution2;
                                                                                                    AppCompatTextView tvSolution2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvSolution2 != null) {
                                                                                                        id = R.id.tv_solution_title;
                                                                                                        AppCompatTextView tvSolutionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvSolutionTitle != null) {
                                                                                                            id = R.id.tv_solution_title2;
                                                                                                            AppCompatTextView tvSolutionTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvSolutionTitle2 != null) {
                                                                                                                // tv_status is searched for under this root only; a
                                                                                                                // view with the same id inside an included layout
                                                                                                                // can be returned first, because the search runs
                                                                                                                // through the whole subtree, and then the cast and
                                                                                                                // the field refer to that view.
                                                                                                                id = R.id.tv_status;
                                                                                                                AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvStatus != null) {
                                                                                                                    id = R.id.tv_title;
                                                                                                                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvTitle != null) {
                                                                                                                        // Every local is non-null here; the root is cast
                                                                                                                        // again for the rootView parameter, giving the same
                                                                                                                        // object as layoutBg.
                                                                                                                        return new PlantItemMeterCheckResultBinding((ConstraintLayout) rootView, clError, clError2, clStatus, clTitle, ivNext, ivResultTip, ivRoundResult, ivRoundResult2, ivRoundSolution, ivRoundSolution2, layoutBg, layoutLine1, layoutLine2, llBtn, llBtn2, rvContent, tvDown, tvLeft, tvMeterMode, tvResult, tvResultTitle, tvResultTitle2, tvRight, tvSolution, tvSolution2, tvSolutionTitle, tvSolutionTitle2, tvStatus, tvTitle);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still names the lookup that returned null, because each step assigns id just before
        // searching; for example, if every view up to tv_solution2 is found but tv_solution2 is
        // not, id is R.id.tv_solution2 and getResourceName returns its full name in
        // package:id/tv_solution2 form.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need not declare it; the message is the fixed prefix
        // joined to that resource name, which identifies the id that is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
