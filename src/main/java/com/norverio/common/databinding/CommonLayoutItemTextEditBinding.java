/*
 * Binds the common_layout_item_text_edit layout, exposing a guideline, the ConstraintLayout root
 * as layoutBg, and three text views: content, edit and tip. The inflate overloads build the views
 * from that layout and delegate to bind. Bind resolves each child by ID in the order guideline,
 * tv_content, tv_edit, tv_tip. Construction only happens after all four are found, so a layout
 * missing any of them raises a NullPointerException naming the first gap.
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

public final class CommonLayoutItemTextEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvTip;

  private CommonLayoutItemTextEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layoutBg = layoutBg;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller adds getRoot() to a container afterward.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, so bind searches the right tree
    // even when attaching.
    View root = inflater.inflate(R.layout.common_layout_item_text_edit, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemTextEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with id still
    // naming that lookup.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The background needs no lookup because it is the root itself; both fields end up pointing
      // to one view.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      // Fails with ClassCastException if the view under tv_edit is not an AppCompatTextView.
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new CommonLayoutItemTextEditBinding((ConstraintLayout) rootView, guideline, layoutBg,
          tvContent, tvEdit, tvTip);
    }
    // For example, if tv_edit is missing, id holds R.id.tv_edit here and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
