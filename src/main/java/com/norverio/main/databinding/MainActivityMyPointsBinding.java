/*
 * Holds typed references to the views of the main_activity_my_points layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up nine ids (a
 * ConstraintLayout, three image views, four text views and a plain View) and stores each in a
 * final field. Every field here is the found view itself, with no nested binding. Callers show
 * getRoot() and use the fields; an absent id makes bind throw and no object is made.
 */
package com.norverio.main.databinding;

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

import com.norverio.main.R;

public final class MainActivityMyPointsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final AppCompatImageView ivTitleHome;

  @NonNull
  public final AppCompatTextView tvPointRule;

  @NonNull
  public final AppCompatTextView tvPointTitle;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStateBar;

  private MainActivityMyPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTips, @NonNull AppCompatImageView ivTitleHome,
      @NonNull AppCompatTextView tvPointRule, @NonNull AppCompatTextView tvPointTitle,
      @NonNull AppCompatTextView tvPoints, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivTips = ivTips;
    this.ivTitleHome = ivTitleHome;
    this.tvPointRule = tvPointRule;
    this.tvPointTitle = tvPointTitle;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
    this.viewStateBar = viewStateBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout's own root. The addView below attaches
    // it when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.main_activity_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMyPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to report that id.
    int id;
    missingId: {
      // Ids are checked from cl_title to view_state_bar; if iv_back and tv_title are both absent,
      // the exception names iv_back.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.iv_title_home;
      AppCompatImageView ivTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHome == null) {
        break missingId;
      }

      id = R.id.tv_point_rule;
      AppCompatTextView tvPointRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRule == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      AppCompatTextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_points;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_state_bar;
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so every field is non-null as
      // annotated.
      return new MainActivityMyPointsBinding((ConstraintLayout) rootView, clTitle, ivBack, ivTips,
          ivTitleHome, tvPointRule, tvPointTitle, tvPoints, tvTitle, viewStateBar);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
