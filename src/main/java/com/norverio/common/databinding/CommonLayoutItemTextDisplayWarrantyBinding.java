/*
 * Holds typed references to the common_layout_item_text_display_warranty layout: a guideline, the
 * ConstraintLayout root, exposed again as layoutBg, and two text views, content and tip. Either
 * inflate method creates the tree and hands its root to bind. Bind finds the guideline and text
 * views by ID and builds an instance only if all three are present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonLayoutItemTextDisplayWarrantyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTip;

  private CommonLayoutItemTextDisplayWarrantyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layoutBg = layoutBg;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemTextDisplayWarrantyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemTextDisplayWarrantyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below, instead of through the inflater, keeps root as this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.common_layout_item_text_display_warranty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemTextDisplayWarrantyBinding bind(@NonNull View rootView) {
    int id;
    // Each required ID is stored in id before its lookup, so the code after this block can name
    // the one that failed.
    missingId: {
      id = R.id.guideline;
      // Searches below the root for the guideline; a null result breaks out with id still equal to
      // R.id.guideline.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Taken from the root by cast, so no ID lookup can fail for it, but a non-ConstraintLayout
      // root throws ClassCastException.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new CommonLayoutItemTextDisplayWarrantyBinding((ConstraintLayout) rootView, guideline,
          layoutBg, tvContent, tvTip);
    }
    // Reached only by a break. For example, a layout lacking tv_content leaves id at
    // R.id.tv_content, whose full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
