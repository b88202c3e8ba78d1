/*
 * Wraps one inflated layout and exposes three of its views as typed final fields: an editable text
 * field and two text views. Both inflate overloads end in bind. bind resolves each view by id and
 * returns a binding only when all three exist; otherwise it throws a NullPointerException naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_item_text_input.
 */
public final class LocalLayoutItemTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutItemTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvDes = tvDes;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller receives a detached view and must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs; attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.local_layout_item_text_input, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails with NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemTextInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order et_content, tv_des, tv_tip. The first null result breaks out
    // with id still naming that view.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; etContent is typed as AppCompatEditText, so
      // a different class under et_content fails at its lookup with ClassCastException.
      return new LocalLayoutItemTextInputBinding((LinearLayout) rootView, etContent, tvDes, tvTip);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
