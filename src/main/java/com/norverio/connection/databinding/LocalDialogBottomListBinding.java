/*
 * Binds the local_dialog_bottom_list layout: a RecyclerView, a title, a cancel text view and two
 * line views, with no included layouts. inflate creates the tree and hands it to bind, which looks
 * up the five IDs in order and passes the views to the private constructor, or throws naming the
 * first ID it could not find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalDialogBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private; instances come only from bind once all five views are found.
   */
  private LocalDialogBottomListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull View titleLine, @NonNull TextView tvCancel,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.titleLine = titleLine;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout of the dialog layout.
    return rootView;
  }

  @NonNull
  public static LocalDialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below when requested.
    View root = inflater.inflate(R.layout.local_dialog_bottom_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogBottomListBinding bind(@NonNull View rootView) {
    int id;
    // Storing each ID in id before its lookup lets a failed lookup break out with id naming the
    // missing view, for example R.id.tv_title when only rv_content, title_line and tv_cancel were
    // found.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LocalDialogBottomListBinding((LinearLayout) rootView, rvContent, titleLine,
          tvCancel, tvTitle, viewLine);
    }
    // Converts the first missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
