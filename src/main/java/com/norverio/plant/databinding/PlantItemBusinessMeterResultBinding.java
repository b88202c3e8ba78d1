/*
 * Binds the views of the plant_item_business_meter_result layout to typed fields, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when all of them are found. The first missing child stops the search and is
 * reported by resource name in a NullPointerException. The root view also fills the layoutBg
 * field, so getRoot and layoutBg return the same object.
 */
package com.norverio.plant.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Keeps one final reference per view that bind found; an instance holds no state beyond these
 * references and none change after construction.
 */
public final class PlantItemBusinessMeterResultBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot; it is the same object as layoutBg, because bind
     * passes the root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clError;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final AppCompatImageView ivRoundResult;

    @NonNull
    public final AppCompatImageView ivRoundSolution;

    /**
     * Not looked up by id: bind fills it with the root view itself, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layoutBg;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final AppCompatTextView tvLeft;

    @NonNull
    public final AppCompatTextView tvResult;

    @NonNull
    public final AppCompatTextView tvResultTitle;

    @NonNull
    public final AppCompatTextView tvRight;

    @NonNull
    public final AppCompatTextView tvSolution;

    @NonNull
    public final AppCompatTextView tvSolutionTitle;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup returned a view, which keeps every field non-null.
     */
    private PlantItemBusinessMeterResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clTitle,
            @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivRoundResult,
            @NonNull AppCompatImageView ivRoundSolution, @NonNull ConstraintLayout layoutBg,
            @NonNull LinearLayout llBtn, @NonNull RecyclerView rvContent,
            @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvResult,
            @NonNull AppCompatTextView tvResultTitle, @NonNull AppCompatTextView tvRight,
            @NonNull AppCompatTextView tvSolution, @NonNull AppCompatTextView tvSolutionTitle,
            @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle) {
      this.rootView = rootView;
      this.clError = clError;
      this.clTitle = clTitle;
      this.ivNext = ivNext;
      this.ivRoundResult = ivRoundResult;
      this.ivRoundSolution = ivRoundSolution;
      this.layoutBg = layoutBg;
      this.llBtn = llBtn;
      this.rvContent = rvContent;
      this.tvLeft = tvLeft;
      this.tvResult = tvResult;
      this.tvResultTitle = tvResultTitle;
      this.tvRight = tvRight;
      this.tvSolution = tvSolution;
      this.tvSolutionTitle = tvSolutionTitle;
      this.tvStatus = tvStatus;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static PlantItemBusinessMeterResultBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root gets no layout params from a parent and is left
      // unattached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemBusinessMeterResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Always passes false here, because with true LayoutInflater returns the parent instead of
      // the inflated root, and bind would then search the wrong view; the parent still supplies
      // layout params.
      View root = inflater.inflate(R.layout.plant_item_business_meter_result, parent, false);
      // Attaching needs a non-null parent: with attachToParent true and a null parent, addView
      // throws NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static PlantItemBusinessMeterResultBinding bind(@NonNull View rootView) {
      // On a missing child view, breaks out with its id still held in "id".
      int id;
      // Lookups run in the order below and stop at the first miss, so only one id is reported; if
      // both iv_next and tv_title are absent, the message names iv_next.
      missingId: {
        id = R.id.cl_error;
        // A view with this id but of another class fails the cast with ClassCastException instead
        // of the missing-view message.
        ConstraintLayout clError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clError == null) {
          break missingId;
        }

        id = R.id.cl_title;
        ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clTitle == null) {
          break missingId;
        }

        id = R.id.iv_next;
        AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivNext == null) {
          break missingId;
        }

        id = R.id.iv_round_result;
        AppCompatImageView ivRoundResult = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivRoundResult == null) {
          break missingId;
        }

        id = R.id.iv_round_solution;
        AppCompatImageView ivRoundSolution = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivRoundSolution == null) {
          break missingId;
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, but only after the
        // five lookups above have succeeded.
        ConstraintLayout layoutBg = (ConstraintLayout) rootView;

        id = R.id.ll_btn;
        LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llBtn == null) {
          break missingId;
        }

        id = R.id.rv_content;
        RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvContent == null) {
          break missingId;
        }

        id = R.id.tv_left;
        AppCompatTextView tvLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvLeft == null) {
          break missingId;
        }

        id = R.id.tv_result;
        AppCompatTextView tvResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvResult == null) {
          break missingId;
        }

        id = R.id.tv_result_title;
        AppCompatTextView tvResultTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvResultTitle == null) {
          break missingId;
        }

        id = R.id.tv_right;
        AppCompatTextView tvRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvRight == null) {
          break missingId;
        }

        id = R.id.tv_solution;
        AppCompatTextView tvSolution = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSolution == null) {
          break missingId;
        }

        id = R.id.tv_solution_title;
        AppCompatTextView tvSolutionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSolutionTitle == null) {
          break missingId;
        }

        id = R.id.tv_status;
        AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
          break missingId;
        }

        id = R.id.tv_title;
        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // Reached only when every lookup found its view; the root is passed twice, as rootView and
        // as layoutBg.
        return new PlantItemBusinessMeterResultBinding((ConstraintLayout) rootView, clError,
            clTitle, ivNext, ivRoundResult, ivRoundSolution, layoutBg, llBtn, rvContent, tvLeft,
            tvResult, tvResultTitle, tvRight, tvSolution, tvSolutionTitle, tvStatus, tvTitle);
      }
      // Turns the numeric id into its resource name, in package:type/entry form, so the message is
      // readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
