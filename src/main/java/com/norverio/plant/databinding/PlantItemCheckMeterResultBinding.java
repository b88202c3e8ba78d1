/*
 * Binds a ConstraintLayout-rooted layout holding two ConstraintLayouts, two AppCompatImageViews, a
 * RecyclerView and five AppCompatTextViews, exposing each as a final public field. The inflate
 * overloads create the view tree and pass it to bind. bind resolves every child in a fixed order
 * and stops at the first one it cannot find. The result carries no state beyond these references,
 * so building it twice on the same root yields two objects pointing at the same views.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemCheckMeterResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivRoundResult;

  @NonNull
  public final AppCompatImageView ivRoundSolution;

  /**
   * bind fills this with the root cast to ConstraintLayout, not a searched child, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager, so those remain for
   * the caller to supply.
   */
  @NonNull
  public final RecyclerView rvSolution;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  @NonNull
  public final AppCompatTextView tvSolutionTitle;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantItemCheckMeterResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivRoundResult, @NonNull AppCompatImageView ivRoundSolution,
      @NonNull ConstraintLayout layoutBg, @NonNull RecyclerView rvSolution,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvResultTitle,
      @NonNull AppCompatTextView tvSolutionTitle, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clError = clError;
    this.clTitle = clTitle;
    this.ivRoundResult = ivRoundResult;
    this.ivRoundSolution = ivRoundSolution;
    this.layoutBg = layoutBg;
    this.rvSolution = rvSolution;
    this.tvResult = tvResult;
    this.tvResultTitle = tvResultTitle;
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
  public static PlantItemCheckMeterResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the returned root
    // is unattached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemCheckMeterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose so that inflate returns the layout root itself;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.plant_item_check_meter_result, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemCheckMeterResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Since id is set
    // before each search, it names the first null result, e.g. cl_title if cl_error was found but
    // cl_title was not.
    missingId: {
      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_round_result;
      AppCompatImageView ivRoundResult = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundResult == null) {
        break missingId;
      }

      id = R.id.iv_round_solution;
      AppCompatImageView ivRoundSolution = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundSolution == null) {
        break missingId;
      }

      // Not a lookup, so id still holds iv_round_solution. A wrong root type raises
      // ClassCastException at this line instead.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.rv_solution;
      RecyclerView rvSolution = ViewBindings.findChildViewById(rootView, id);
      if (rvSolution == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      AppCompatTextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_solution_title;
      AppCompatTextView tvSolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It already passed the same cast above, so
      // this one cannot fail.
      return new PlantItemCheckMeterResultBinding((ConstraintLayout) rootView, clError, clTitle,
          ivRoundResult, ivRoundSolution, layoutBg, rvSolution, tvResult, tvResultTitle,
          tvSolutionTitle, tvStatus, tvTitle);
    }
    // Only reachable by break, and id is whichever lookup returned null; getResourceName converts
    // it to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
