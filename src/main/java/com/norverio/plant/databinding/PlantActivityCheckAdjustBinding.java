/*
 * Maps the plant_activity_check_adjust layout onto 27 typed view references, none of which is a
 * nested binding. Both inflate overloads funnel into bind. bind resolves the IDs one after
 * another, stops and throws at the first one not found, and otherwise builds the object through
 * the private constructor. PlantActivityCloudCheckAdjustBinding binds the same ID list, in the
 * same order, against a different layout resource. Each class checks only its own layout, so a
 * view renamed in one layout is not caught by the other class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_check_adjust.
 */
public final class PlantActivityCheckAdjustBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to LinearLayout before storing it here, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvInverterTitle;

  @NonNull
  public final ConstraintLayout clMeterTop;

  @NonNull
  public final AppCompatTextView tvMeterLine;

  @NonNull
  public final AppCompatTextView tvMeterLineTips;

  @NonNull
  public final ConstraintLayout clLineView;

  @NonNull
  public final ConstraintLayout clR;

  @NonNull
  public final ConstraintLayout clS;

  @NonNull
  public final ConstraintLayout clT;

  @NonNull
  public final ConstraintLayout clL1;

  @NonNull
  public final ConstraintLayout clL2;

  @NonNull
  public final ConstraintLayout clL3;

  @NonNull
  public final AppCompatImageView ivL1;

  @NonNull
  public final AppCompatImageView ivL2;

  @NonNull
  public final AppCompatImageView ivL3;

  @NonNull
  public final AppCompatTextView tvLine1;

  @NonNull
  public final AppCompatTextView tvLine2;

  @NonNull
  public final AppCompatTextView tvLine3;

  /**
   * viewLine1 to viewLine3 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final AppCompatTextView tvErrorTips;

  /**
   * A LinearLayout inside the tree, separate from rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout llTipView;

  @NonNull
  public final AppCompatTextView tvTipContent;

  @NonNull
  public final LinearLayout llSolutionView;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * Private; reachable only from bind, after each argument has passed its null check. It stores
   * the references and does nothing else.
   */
  private PlantActivityCheckAdjustBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvInverterTitle, @NonNull ConstraintLayout clMeterTop, @NonNull AppCompatTextView tvMeterLine, @NonNull AppCompatTextView tvMeterLineTips, @NonNull ConstraintLayout clLineView, @NonNull ConstraintLayout clR, @NonNull ConstraintLayout clS, @NonNull ConstraintLayout clT, @NonNull ConstraintLayout clL1, @NonNull ConstraintLayout clL2, @NonNull ConstraintLayout clL3, @NonNull AppCompatImageView ivL1, @NonNull AppCompatImageView ivL2, @NonNull AppCompatImageView ivL3, @NonNull AppCompatTextView tvLine1, @NonNull AppCompatTextView tvLine2, @NonNull AppCompatTextView tvLine3, @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3, @NonNull AppCompatTextView tvErrorTips, @NonNull LinearLayout llTipView, @NonNull AppCompatTextView tvTipContent, @NonNull LinearLayout llSolutionView, @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvInverterTitle = tvInverterTitle;
    this.clMeterTop = clMeterTop;
    this.tvMeterLine = tvMeterLine;
    this.tvMeterLineTips = tvMeterLineTips;
    this.clLineView = clLineView;
    this.clR = clR;
    this.clS = clS;
    this.clT = clT;
    this.clL1 = clL1;
    this.clL2 = clL2;
    this.clL3 = clL3;
    this.ivL1 = ivL1;
    this.ivL2 = ivL2;
    this.ivL3 = ivL3;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.tvErrorTips = tvErrorTips;
    this.llTipView = llTipView;
    this.tvTipContent = tvTipContent;
    this.llSolutionView = llSolutionView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * Gives back the LinearLayout that was cast in bind. The accessor never looks the view up again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static PlantActivityCheckAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate-then-bind entry point. A true attachToParent needs a non-null parent, since
   * parent.addView is called on it.
   */
  @NonNull
  public static PlantActivityCheckAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root; the parent only supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.plant_activity_check_adjust, parent, false);
    // The root is added to the parent by hand, so bind receives the root whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityCheckAdjustBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early exit it still holds the ID that came back
    // null.
    int id;
    // A null lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path below.
    missingId: {
      // IDs are resolved in field order, and the first missing one decides the error. If cl_l2 is
      // absent, the ten lookups before it succeed, id stays R.id.cl_l2, and later IDs are never
      // checked.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_inverter_title;
      AppCompatTextView tvInverterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterTitle == null) {
        break missingId;
      }

      id = R.id.cl_meter_top;
      ConstraintLayout clMeterTop = ViewBindings.findChildViewById(rootView, id);
      if (clMeterTop == null) {
        break missingId;
      }

      id = R.id.tv_meter_line;
      AppCompatTextView tvMeterLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterLine == null) {
        break missingId;
      }

      id = R.id.tv_meter_line_tips;
      AppCompatTextView tvMeterLineTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterLineTips == null) {
        break missingId;
      }

      id = R.id.cl_line_view;
      ConstraintLayout clLineView = ViewBindings.findChildViewById(rootView, id);
      if (clLineView == null) {
        break missingId;
      }

      id = R.id.cl_r;
      ConstraintLayout clR = ViewBindings.findChildViewById(rootView, id);
      if (clR == null) {
        break missingId;
      }

      id = R.id.cl_s;
      ConstraintLayout clS = ViewBindings.findChildViewById(rootView, id);
      if (clS == null) {
        break missingId;
      }

      id = R.id.cl_t;
      ConstraintLayout clT = ViewBindings.findChildViewById(rootView, id);
      if (clT == null) {
        break missingId;
      }

      id = R.id.cl_l1;
      ConstraintLayout clL1 = ViewBindings.findChildViewById(rootView, id);
      if (clL1 == null) {
        break missingId;
      }

      id = R.id.cl_l2;
      ConstraintLayout clL2 = ViewBindings.findChildViewById(rootView, id);
      if (clL2 == null) {
        break missingId;
      }

      id = R.id.cl_l3;
      ConstraintLayout clL3 = ViewBindings.findChildViewById(rootView, id);
      if (clL3 == null) {
        break missingId;
      }

      id = R.id.iv_l1;
      AppCompatImageView ivL1 = ViewBindings.findChildViewById(rootView, id);
      if (ivL1 == null) {
        break missingId;
      }

      id = R.id.iv_l2;
      AppCompatImageView ivL2 = ViewBindings.findChildViewById(rootView, id);
      if (ivL2 == null) {
        break missingId;
      }

      id = R.id.iv_l3;
      AppCompatImageView ivL3 = ViewBindings.findChildViewById(rootView, id);
      if (ivL3 == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      AppCompatTextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      AppCompatTextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_line3;
      AppCompatTextView tvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3 == null) {
        break missingId;
      }

      // Looked up as a plain View, matching the field type, so no cast to a more specific class
      // takes place.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      AppCompatTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      // The type parameter of findChildViewById is taken from this declaration, so a view of
      // another class under this ID fails with ClassCastException, not with the missing-ID error.
      id = R.id.ll_tip_view;
      LinearLayout llTipView = ViewBindings.findChildViewById(rootView, id);
      if (llTipView == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      AppCompatTextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.ll_solution_view;
      LinearLayout llSolutionView = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Runs only once all 27 lookups are non-null. The LinearLayout cast of rootView happens
      // here, after every ID check.
      return new PlantActivityCheckAdjustBinding((LinearLayout) rootView, ivBack, tvInverterTitle, clMeterTop, tvMeterLine, tvMeterLineTips, clLineView, clR, clS, clT, clL1, clL2, clL3, ivL1, ivL2, ivL3, tvLine1, tvLine2, tvLine3, viewLine1, viewLine2, viewLine3, tvErrorTips, llTipView, tvTipContent, llSolutionView, tvLeft, tvRight);
    }
    // Converts the numeric ID kept in id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view as a NullPointerException whose message ends with that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
