/*
 * Gives typed access to the view_grid_parameter_net_lib layout. inflate builds the tree and passes
 * its root to bind, which finds seven children by id: two MyLimitEditText fields, a
 * ParentLinearLayout, two LinearLayouts and two AppCompatTextView labels. It stores them beside
 * the root in final fields that the private constructor sets once. A missing child makes bind
 * throw a NullPointerException naming its id, so an existing binding always holds every view.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ParentLinearLayout;

/**
 * View binding for view_grid_parameter_net_lib.
 */
public final class ViewGridParameterNetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLimitEditText etPowerAdjcoff1;

  @NonNull
  public final MyLimitEditText etPowerAdjcoff2;

  @NonNull
  public final ParentLinearLayout llGridParamGroup;

  @NonNull
  public final LinearLayout llPowerAdjcoff1;

  @NonNull
  public final LinearLayout llPowerAdjcoff2;

  @NonNull
  public final AppCompatTextView tvPowerAdjcoff1Range;

  @NonNull
  public final AppCompatTextView tvPowerAdjcoff2Range;

  private ViewGridParameterNetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etPowerAdjcoff1, @NonNull MyLimitEditText etPowerAdjcoff2,
      @NonNull ParentLinearLayout llGridParamGroup, @NonNull LinearLayout llPowerAdjcoff1,
      @NonNull LinearLayout llPowerAdjcoff2, @NonNull AppCompatTextView tvPowerAdjcoff1Range,
      @NonNull AppCompatTextView tvPowerAdjcoff2Range) {
    this.rootView = rootView;
    this.etPowerAdjcoff1 = etPowerAdjcoff1;
    this.etPowerAdjcoff2 = etPowerAdjcoff2;
    this.llGridParamGroup = llGridParamGroup;
    this.llPowerAdjcoff1 = llPowerAdjcoff1;
    this.llPowerAdjcoff2 = llPowerAdjcoff2;
    this.tvPowerAdjcoff1Range = tvPowerAdjcoff1Range;
    this.tvPowerAdjcoff2Range = tvPowerAdjcoff2Range;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridParameterNetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridParameterNetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and a null
    // parent fails there when attachToParent is true.
    View root = inflater.inflate(R.layout.view_grid_parameter_net_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridParameterNetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error path after it; only the return
    // inside the block skips that path.
    missingId: {
      // id is set before each search, so after a break it still holds the id that was not found.
      // For example, if both edit texts exist but ll_grid_param_group does not, the error names
      // ll_grid_param_group.
      id = R.id.et_power_adjcoff1;
      MyLimitEditText etPowerAdjcoff1 = ViewBindings.findChildViewById(rootView, id);
      if (etPowerAdjcoff1 == null) {
        break missingId;
      }

      id = R.id.et_power_adjcoff2;
      MyLimitEditText etPowerAdjcoff2 = ViewBindings.findChildViewById(rootView, id);
      if (etPowerAdjcoff2 == null) {
        break missingId;
      }

      id = R.id.ll_grid_param_group;
      // A view with this id that is not a ParentLinearLayout fails the cast on assignment rather
      // than yielding null.
      ParentLinearLayout llGridParamGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGridParamGroup == null) {
        break missingId;
      }

      id = R.id.ll_power_adjcoff1;
      LinearLayout llPowerAdjcoff1 = ViewBindings.findChildViewById(rootView, id);
      if (llPowerAdjcoff1 == null) {
        break missingId;
      }

      id = R.id.ll_power_adjcoff2;
      LinearLayout llPowerAdjcoff2 = ViewBindings.findChildViewById(rootView, id);
      if (llPowerAdjcoff2 == null) {
        break missingId;
      }

      id = R.id.tv_power_adjcoff1_range;
      AppCompatTextView tvPowerAdjcoff1Range = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerAdjcoff1Range == null) {
        break missingId;
      }

      id = R.id.tv_power_adjcoff2_range;
      AppCompatTextView tvPowerAdjcoff2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerAdjcoff2Range == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout for this cast, matching getRoot's return
      // type.
      return new ViewGridParameterNetLibBinding((LinearLayout) rootView, etPowerAdjcoff1,
          etPowerAdjcoff2, llGridParamGroup, llPowerAdjcoff1, llPowerAdjcoff2, tvPowerAdjcoff1Range,
          tvPowerAdjcoff2Range);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
