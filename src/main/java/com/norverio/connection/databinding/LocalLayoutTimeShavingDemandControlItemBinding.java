/*
 * Binds the six required child views of local_layout_time_shaving_demand_control_item to typed
 * fields on one object. The inflate methods inflate that layout and pass its root to bind. bind
 * looks up each view by id in field order and calls the private constructor only when all six
 * exist. If any lookup returns null, it throws with the resource name of the first missing id.
 */
package com.norverio.connection.databinding;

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

import com.norverio.connection.R;

public final class LocalLayoutTimeShavingDemandControlItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ConstraintLayout layoutAddTime;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Held as the RecyclerView itself; nothing here sets its adapter or layout manager, so the
   * caller must configure it.
   */
  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvAddTip;

  private LocalLayoutTimeShavingDemandControlItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull ConstraintLayout layoutAddTime,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView rvTime,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvAddTip) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layoutAddTime = layoutAddTime;
    this.layoutContent = layoutContent;
    this.rvTime = rvTime;
    this.tvAdd = tvAdd;
    this.tvAddTip = tvAddTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutTimeShavingDemandControlItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, since false is passed to inflate. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LocalLayoutTimeShavingDemandControlItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_layout_time_shaving_demand_control_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivAdd, layoutAddTime, layoutContent, rvTime, tvAdd and tvAddTip in that order. When
   * several are absent, the exception names the earliest one in this list.
   */
  @NonNull
  public static LocalLayoutTimeShavingDemandControlItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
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

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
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

      // Casting throws ClassCastException when rootView is not a LinearLayout.
      return new LocalLayoutTimeShavingDemandControlItemBinding((LinearLayout) rootView, ivAdd,
          layoutAddTime, layoutContent, rvTime, tvAdd, tvAddTip);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
