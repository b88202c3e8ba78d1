/*
 * Gives direct typed references to the views of the main_home_power_info layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by ID and returns a fully filled instance, or throws with the name of the first
 * missing ID. The three included sub-layouts are wrapped in MainHomeItemEnergyBinding objects
 * rather than exposed as raw views. Every field is final and set once in the private constructor,
 * so instances come only from inflate or bind.
 */
package com.norverio.main.databinding;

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

import com.norverio.main.R;

public final class MainHomePowerInfoBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same LinearLayout object as the public rootView field, because
   * bind passes the one root to the constructor twice.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ConstraintLayout clForward;

  @NonNull
  public final ConstraintLayout clMainHomePowerInfo;

  @NonNull
  public final AppCompatImageView ivForcastPower;

  /**
   * The month, total and year entries reuse one nested binding type, so their inner views are
   * reached through these child bindings rather than through fields of this class.
   */
  @NonNull
  public final MainHomeItemEnergyBinding layoutMonth;

  @NonNull
  public final MainHomeItemEnergyBinding layoutTotal;

  @NonNull
  public final MainHomeItemEnergyBinding layoutYear;

  @NonNull
  public final LinearLayout llMainHomeEnergy;

  /**
   * This view is not looked up by ID. It is the root itself, so rootView == getRoot() for every
   * instance bind creates.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvForward;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vPowerDivide;

  /**
   * rootView2 is named that way only because rootView is already taken by the first parameter.
   * bind gives both the same object.
   */
  private MainHomePowerInfoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clForward, @NonNull ConstraintLayout clMainHomePowerInfo, @NonNull AppCompatImageView ivForcastPower, @NonNull MainHomeItemEnergyBinding layoutMonth, @NonNull MainHomeItemEnergyBinding layoutTotal, @NonNull MainHomeItemEnergyBinding layoutYear, @NonNull LinearLayout llMainHomeEnergy, @NonNull LinearLayout rootView2, @NonNull AppCompatTextView tvForward, @NonNull AppCompatTextView tvTitle, @NonNull View vPowerDivide) {
    this.rootView_ = rootView;
    this.clForward = clForward;
    this.clMainHomePowerInfo = clMainHomePowerInfo;
    this.ivForcastPower = ivForcastPower;
    this.layoutMonth = layoutMonth;
    this.layoutTotal = layoutTotal;
    this.layoutYear = layoutYear;
    this.llMainHomeEnergy = llMainHomeEnergy;
    this.rootView = rootView2;
    this.tvForward = tvForward;
    this.tvTitle = tvTitle;
    this.vPowerDivide = vPowerDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MainHomePowerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomePowerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies layout params, and the
    // returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.main_home_power_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomePowerInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID that failed, and the
    // message names that view.
    int id;
    // Each null check breaks out of this labelled block. The block ends in a return, so the code
    // after it runs only when a view is missing.
    missingId: {
      id = R.id.cl_forward;
      ConstraintLayout clForward = ViewBindings.findChildViewById(rootView, id);
      if (clForward == null) {
        break missingId;
      }

      id = R.id.cl_main_home_power_info;
      ConstraintLayout clMainHomePowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMainHomePowerInfo == null) {
        break missingId;
      }

      id = R.id.iv_forcast_power;
      AppCompatImageView ivForcastPower = ViewBindings.findChildViewById(rootView, id);
      if (ivForcastPower == null) {
        break missingId;
      }

      id = R.id.layout_month;
      // Looked up as a plain View because it is an included layout. Its inner views are bound in
      // the step below.
      View layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so a missing include stops the walk
      // before any child binding is attempted.
      MainHomeItemEnergyBinding binding_layoutMonth = MainHomeItemEnergyBinding.bind(layoutMonth);

      id = R.id.layout_total;
      View layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }
      MainHomeItemEnergyBinding binding_layoutTotal = MainHomeItemEnergyBinding.bind(layoutTotal);

      id = R.id.layout_year;
      View layoutYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear == null) {
        break missingId;
      }
      MainHomeItemEnergyBinding binding_layoutYear = MainHomeItemEnergyBinding.bind(layoutYear);

      id = R.id.ll_main_home_energy;
      LinearLayout llMainHomeEnergy = ViewBindings.findChildViewById(rootView, id);
      if (llMainHomeEnergy == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a LinearLayout throws
      // ClassCastException here, before tv_forward, tv_title and v_power_divide are checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tv_forward;
      AppCompatTextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_power_divide;
      View vPowerDivide = ViewBindings.findChildViewById(rootView, id);
      if (vPowerDivide == null) {
        break missingId;
      }

      // Reached only when all ten ID lookups found a view.
      return new MainHomePowerInfoBinding((LinearLayout) rootView, clForward, clMainHomePowerInfo, ivForcastPower, binding_layoutMonth, binding_layoutTotal, binding_layoutYear, llMainHomeEnergy, rootView2, tvForward, tvTitle, vPowerDivide);
    }
    // Turns the numeric ID into its package-qualified resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
