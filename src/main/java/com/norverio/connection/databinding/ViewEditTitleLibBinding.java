/*
 * Wraps the view_edit_title_lib layout, a LinearLayout root with three AppCompatTextView children.
 * The inflate overloads turn the layout resource into a view tree and pass it to bind. bind
 * resolves tv_add, tv_edit_close and tv_edit_title in that order. It returns an instance with all
 * three set, or throws with the first missing id's name.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_edit_title_lib.
 */
public final class ViewEditTitleLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvEditClose;

  @NonNull
  public final AppCompatTextView tvEditTitle;

  /**
   * Private; bind is the only caller and passes only views it has null-checked.
   */
  private ViewEditTitleLibBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvEditClose, @NonNull AppCompatTextView tvEditTitle) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvEditClose = tvEditClose;
    this.tvEditTitle = tvEditTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTitleLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no LayoutParams from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTitleLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attachment happens only through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_title_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTitleLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_edit_close;
      AppCompatTextView tvEditClose = ViewBindings.findChildViewById(rootView, id);
      if (tvEditClose == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      AppCompatTextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewEditTitleLibBinding((LinearLayout) rootView, tvAdd, tvEditClose, tvEditTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
