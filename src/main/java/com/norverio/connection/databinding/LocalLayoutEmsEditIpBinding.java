/*
 * Binds the layout local_layout_ems_edit_ip to final references for its root LinearLayout and four
 * children: an edit field, a Guideline, a ConstraintLayout and a text view. inflate inflates the
 * layout and hands the root to bind. bind resolves the children by id in the order et_content,
 * guideline, layout_edit, tv_tip and throws on the first one it cannot find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutEmsEditIpBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutEdit;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutEmsEditIpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutEdit, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.guideline = guideline;
    this.layoutEdit = layoutEdit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutEmsEditIpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutEmsEditIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself, so that bind always receives the new root and
    // not parent. Attachment, when asked for, happens just below.
    View root = inflater.inflate(R.layout.local_layout_ems_edit_ip, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutEmsEditIpBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and its id is reported.
    int id;
    // For example, a layout with et_content but no guideline breaks here with id equal to
    // R.id.guideline, and layout_edit and tv_tip are not searched.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      ConstraintLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LocalLayoutEmsEditIpBinding((LinearLayout) rootView, etContent, guideline,
          layoutEdit, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
