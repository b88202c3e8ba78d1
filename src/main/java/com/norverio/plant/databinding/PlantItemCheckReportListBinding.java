/*
 * Gives typed access to the views of the plant_item_check_report_list row layout. inflate builds
 * the tree and hands its root to bind, which finds each required child by id and passes all of
 * them to the private constructor. bind throws rather than return a partial object, so every
 * public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemCheckReportListBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes this same object as clRoot too, so getRoot and clRoot
   * return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvInstaller;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  private PlantItemCheckReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvInstaller,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSn,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.ivIcon = ivIcon;
    this.tvInstaller = tvInstaller;
    this.tvName = tvName;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static PlantItemCheckReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemCheckReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and the addView
    // below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_item_check_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemCheckReportListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it holding the id of the first required view not
    // found, which the message below names.
    int id;
    missingId: {
      // The root itself, taken by cast rather than search: a root that is not a ConstraintLayout
      // fails here with ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_top;
      // Searches the views under rootView and yields null when none has this id.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_installer;
      AppCompatTextView tvInstaller = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaller == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new PlantItemCheckReportListBinding((ConstraintLayout) rootView, clRoot, clTop,
          ivIcon, tvInstaller, tvName, tvSn, tvStatus, tvTime);
    }
    // getResourceName turns the numeric id into text of the form package:id/entry, so a layout
    // without tv_time gives a message ending in id/tv_time rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
