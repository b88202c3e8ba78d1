/*
 * Holds typed references to the views of the common_layout_item_action_text layout, so callers
 * reach them without doing their own lookups. Either inflate method builds the view tree from that
 * layout and hands its root to bind. Bind looks up a guideline, an image view and four text views
 * by ID, then wraps them in a new instance. The ConstraintLayout root fills both rootView and
 * layoutBg, so those two fields always refer to the same view. A layout that lacks any required ID
 * makes bind throw instead of returning a partly filled object.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonLayoutItemActionTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvRequire;

  @NonNull
  public final AppCompatTextView tvTip;

  private CommonLayoutItemActionTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivGo,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvRequire,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivGo = ivGo;
    this.layoutBg = layoutBg;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvRequire = tvRequire;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemActionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached; the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemActionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters. If the
    // inflater attached, it would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.common_layout_item_action_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemActionTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a view is absent the break leaves id naming that view for
    // the error below.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      // The background is the root itself, cast rather than looked up, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_action;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_require;
      AppCompatTextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new CommonLayoutItemActionTextBinding((ConstraintLayout) rootView, guideline, ivGo,
          layoutBg, tvAction, tvContent, tvRequire, tvTip);
    }
    // Reached only through a break. For example, if tv_require is absent, id holds R.id.tv_require
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
