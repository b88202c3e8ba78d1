/*
 * Wraps one inflated layout and exposes eight of its views as typed final fields: two images, two
 * ConstraintLayouts, two LinearLayouts, a RecyclerView and a text view. Both inflate overloads end
 * in bind. bind looks each view up by id in a fixed order and builds the binding only when all
 * eight are found; otherwise it throws a NullPointerException naming the first missing id. The
 * root LinearLayout is private and handed out by getRoot, separate from the two LinearLayout
 * fields that come from the lookups.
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

/**
 * View binding for local_layout_time_based_policy.
 */
public final class LocalLayoutTimeBasedPolicyBinding implements ViewBinding {
  /**
   * The layout root passed to bind is distinct from layoutContent and layoutTitle, which are
   * LinearLayouts found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final ConstraintLayout layoutAddBg;

  @NonNull
  public final ConstraintLayout layoutAddTime;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final AppCompatTextView tvAdd;

  private LocalLayoutTimeBasedPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivDown,
      @NonNull ConstraintLayout layoutAddBg, @NonNull ConstraintLayout layoutAddTime,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvTime, @NonNull AppCompatTextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDown = ivDown;
    this.layoutAddBg = layoutAddBg;
    this.layoutAddTime = layoutAddTime;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.rvTime = rvTime;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutTimeBasedPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent or attachment, the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutTimeBasedPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.local_layout_time_based_policy, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutTimeBasedPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in sequence and any null result breaks straight to the throw. The view
    // whose id was assigned last is the one reported as missing.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layout_add_bg;
      ConstraintLayout layoutAddBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddBg == null) {
        break missingId;
      }

      id = R.id.layout_add_time;
      ConstraintLayout layoutAddTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTime == null) {
        break missingId;
      }

      // layout_content is searched only among rootView's children, so it must be a descendant; a
      // root that itself carried this id would not match.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The result is cast to RecyclerView, so a view of another class under rv_time throws
      // ClassCastException instead of breaking out.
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

      // Reached only after all eight views are found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LocalLayoutTimeBasedPolicyBinding((LinearLayout) rootView, ivAdd, ivDown,
          layoutAddBg, layoutAddTime, layoutContent, layoutTitle, rvTime, tvAdd);
    }
    // Example: with layout_add_time absent, the four earlier lookups succeed, id equals
    // R.id.layout_add_time, and the last four views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
