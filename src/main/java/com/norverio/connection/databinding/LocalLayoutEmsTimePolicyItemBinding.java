/*
 * Binds the layout local_layout_ems_time_policy_item to final references for its root LinearLayout
 * and twelve child views: image views, layouts, a RecyclerView, a Switch and text views. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up the twelve ids
 * one after another in a fixed order and leaves the labeled block at the first one that is absent.
 * That id becomes the exception message. Only when every lookup succeeds does the private
 * constructor store the references. A holder therefore never has a null field, and getRoot exposes
 * the root.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class LocalLayoutEmsTimePolicyItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivQues;

  @NonNull
  public final ConstraintLayout layoutAddTime;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutSocSwitch;

  /**
   * Unlike in the custom policy item binding, layout_title here is a LinearLayout. A view of
   * another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvAddTip;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutEmsTimePolicyItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivQues, @NonNull ConstraintLayout layoutAddTime,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutSocSwitch,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rvTime, @NonNull Switch swOnOff,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvAddTip,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDown = ivDown;
    this.ivQues = ivQues;
    this.layoutAddTime = layoutAddTime;
    this.layoutContent = layoutContent;
    this.layoutSocSwitch = layoutSocSwitch;
    this.layoutTitle = layoutTitle;
    this.rvTime = rvTime;
    this.swOnOff = swOnOff;
    this.tvAdd = tvAdd;
    this.tvAddTip = tvAddTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutEmsTimePolicyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached, and its XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutEmsTimePolicyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root for bind. With true, it would
    // return parent and the lookups would run against parent.
    View root = inflater.inflate(R.layout.local_layout_ems_time_policy_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutEmsTimePolicyItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and its id is reported.
    int id;
    // For example, if the first six ids resolve but layout_title does not, id is R.id.layout_title
    // at the break. rv_time and the four ids after it are not searched. A layout missing both
    // iv_down and tv_tip reports only iv_down, because it comes first.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_down;
      // Each lookup assigns the found view to its declared type. A view with the right id but a
      // different class throws ClassCastException, not the missing-view exception.
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_ques;
      AppCompatImageView ivQues = ViewBindings.findChildViewById(rootView, id);
      if (ivQues == null) {
        break missingId;
      }

      id = R.id.layout_add_time;
      ConstraintLayout layoutAddTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTime == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_soc_switch;
      ConstraintLayout layoutSocSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocSwitch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.sw_on_off;
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_tip;
      AppCompatTextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. It runs only after
      // all twelve children are found.
      return new LocalLayoutEmsTimePolicyItemBinding((LinearLayout) rootView, ivAdd, ivDown, ivQues,
          layoutAddTime, layoutContent, layoutSocSwitch, layoutTitle, rvTime, swOnOff, tvAdd,
          tvAddTip, tvTip);
    }
    // getResourceName maps the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
