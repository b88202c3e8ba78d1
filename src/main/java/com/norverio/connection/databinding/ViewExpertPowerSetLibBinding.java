/*
 * Wraps the view tree of the view_expert_power_set_lib layout and keeps direct references to nine
 * views found by ID beneath its LinearLayout root. Both inflate overloads end in bind, and bind
 * can also be called on a root inflated elsewhere. bind fills every field in one pass. Because the
 * constructor is private, an instance exists only when all nine views were found with their
 * declared types. The binding holds no other state, and its final fields never change after
 * construction.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ParentLinearLayout;

/**
 * View binding for view_expert_power_set_lib.
 */
public final class ViewExpertPowerSetLibBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout. Every public field refers to a view beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLimitEditText etPowerLimit;

  @NonNull
  public final LinearLayout llFactor;

  @NonNull
  public final LinearLayout llPowerLimit;

  @NonNull
  public final AppCompatTextView tvFactor;

  @NonNull
  public final AppCompatTextView tvFactorRange;

  @NonNull
  public final AppCompatTextView tvPowerFactorPf;

  @NonNull
  public final AppCompatTextView tvPowerLimit;

  @NonNull
  public final TextView tvPowerLimitRange;

  @NonNull
  public final ParentLinearLayout viewPowerControl;

  private ViewExpertPowerSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etPowerLimit, @NonNull LinearLayout llFactor,
      @NonNull LinearLayout llPowerLimit, @NonNull AppCompatTextView tvFactor,
      @NonNull AppCompatTextView tvFactorRange, @NonNull AppCompatTextView tvPowerFactorPf,
      @NonNull AppCompatTextView tvPowerLimit, @NonNull TextView tvPowerLimitRange,
      @NonNull ParentLinearLayout viewPowerControl) {
    this.rootView = rootView;
    this.etPowerLimit = etPowerLimit;
    this.llFactor = llFactor;
    this.llPowerLimit = llPowerLimit;
    this.tvFactor = tvFactor;
    this.tvFactorRange = tvFactorRange;
    this.tvPowerFactorPf = tvPowerFactorPf;
    this.tvPowerLimit = tvPowerLimit;
    this.tvPowerLimitRange = tvPowerLimitRange;
    this.viewPowerControl = viewPowerControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpertPowerSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params for the root, and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpertPowerSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach: with attachment it would return the parent instead of
    // the layout's own root, and bind needs that root. A non-null parent still supplies layout
    // params here, and the add happens below.
    View root = inflater.inflate(R.layout.view_expert_power_set_lib, parent, false);
    // attachToParent true requires a non-null parent, since addView is then invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpertPowerSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being looked up. The first null result breaks out of
    // this block with id still naming the missing view, so the return at the end is reached only
    // when all nine lookups succeed.
    missingId: {
      id = R.id.et_power_limit;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the local's declared type, so a view that has the right ID but another class throws
      // ClassCastException here instead of taking the missing-ID path.
      MyLimitEditText etPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (etPowerLimit == null) {
        break missingId;
      }

      id = R.id.ll_factor;
      LinearLayout llFactor = ViewBindings.findChildViewById(rootView, id);
      if (llFactor == null) {
        break missingId;
      }

      id = R.id.ll_power_limit;
      LinearLayout llPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (llPowerLimit == null) {
        break missingId;
      }

      id = R.id.tv_factor;
      AppCompatTextView tvFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvFactor == null) {
        break missingId;
      }

      id = R.id.tv_factor_range;
      AppCompatTextView tvFactorRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFactorRange == null) {
        break missingId;
      }

      id = R.id.tv_power_factor_pf;
      AppCompatTextView tvPowerFactorPf = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFactorPf == null) {
        break missingId;
      }

      id = R.id.tv_power_limit;
      AppCompatTextView tvPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerLimit == null) {
        break missingId;
      }

      id = R.id.tv_power_limit_range;
      TextView tvPowerLimitRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerLimitRange == null) {
        break missingId;
      }

      id = R.id.view_power_control;
      ParentLinearLayout viewPowerControl = ViewBindings.findChildViewById(rootView, id);
      if (viewPowerControl == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after every child lookup succeeds. A root
      // of any other class fails here with ClassCastException.
      return new ViewExpertPowerSetLibBinding((LinearLayout) rootView, etPowerLimit, llFactor,
          llPowerLimit, tvFactor, tvFactorRange, tvPowerFactorPf, tvPowerLimit, tvPowerLimitRange,
          viewPowerControl);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // for example one ending in id/tv_factor_range. Lookups run in alphabetical field order, so
    // when several views are missing, only the first in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
