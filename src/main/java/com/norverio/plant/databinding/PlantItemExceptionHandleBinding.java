/*
 * Binds the plant_item_exception_handle layout, giving direct typed access to its text views,
 * button row and title separators. The inflate overloads create the layout and pass its root to
 * bind. bind finds each required child by id in order and throws on the first one absent, naming
 * its resource. On success it builds the instance through the private constructor, which only
 * keeps the references.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Created only through bind; all fields are final references into one inflated item.
 */
public final class PlantItemExceptionHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResult;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final AppCompatTextView tvBtnLeft;

  @NonNull
  public final AppCompatTextView tvBtnRight;

  @NonNull
  public final AppCompatTextView tvInverterTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProblemTitle;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  @NonNull
  public final AppCompatTextView tvSolution;

  @NonNull
  public final AppCompatTextView tvSolutionTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Typed as plain View, so any view class with this id is accepted; it is still required.
   */
  @NonNull
  public final View viewResultTitle;

  @NonNull
  public final View viewSolutionTitle;

  /**
   * Receives only views that bind has already confirmed exist.
   */
  private PlantItemExceptionHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResult, @NonNull ConstraintLayout layoutBg,
      @NonNull LinearLayout llBtn, @NonNull AppCompatTextView tvBtnLeft,
      @NonNull AppCompatTextView tvBtnRight, @NonNull AppCompatTextView tvInverterTime,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvProblemTitle,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvResultTitle,
      @NonNull AppCompatTextView tvSolution, @NonNull AppCompatTextView tvSolutionTitle,
      @NonNull AppCompatTextView tvTime, @NonNull View viewResultTitle,
      @NonNull View viewSolutionTitle) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.layoutBg = layoutBg;
    this.llBtn = llBtn;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvInverterTime = tvInverterTime;
    this.tvName = tvName;
    this.tvProblemTitle = tvProblemTitle;
    this.tvResult = tvResult;
    this.tvResultTitle = tvResultTitle;
    this.tvSolution = tvSolution;
    this.tvSolutionTitle = tvSolutionTitle;
    this.tvTime = tvTime;
    this.viewResultTitle = viewResultTitle;
    this.viewSolutionTitle = viewSolutionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no matching params and the view
   * stays detached.
   */
  @NonNull
  public static PlantItemExceptionHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemExceptionHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.plant_item_exception_handle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; any other class makes the casts throw ClassCastException.
   */
  @NonNull
  public static PlantItemExceptionHandleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_result;
      // The lookup searches below rootView, and a view of the wrong class with this id raises
      // ClassCastException at this assignment.
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is left unchanged and this view cannot trigger
      // the missing-view error.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn_left;
      AppCompatTextView tvBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLeft == null) {
        break missingId;
      }

      id = R.id.tv_btn_right;
      AppCompatTextView tvBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_inverter_time;
      AppCompatTextView tvInverterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_problem_title;
      AppCompatTextView tvProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTitle == null) {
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

      id = R.id.tv_solution;
      AppCompatTextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      id = R.id.tv_solution_title;
      AppCompatTextView tvSolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_result_title;
      View viewResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewResultTitle == null) {
        break missingId;
      }

      id = R.id.view_solution_title;
      View viewSolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSolutionTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new PlantItemExceptionHandleBinding((ConstraintLayout) rootView, clResult, layoutBg,
          llBtn, tvBtnLeft, tvBtnRight, tvInverterTime, tvName, tvProblemTitle, tvResult,
          tvResultTitle, tvSolution, tvSolutionTitle, tvTime, viewResultTitle, viewSolutionTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
