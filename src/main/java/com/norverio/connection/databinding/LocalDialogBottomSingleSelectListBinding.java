/*
 * Binds local_dialog_bottom_single_select_list, whose ConstraintLayout root holds a RecyclerView
 * and two AppCompatTextViews. inflate produces the tree and passes it to bind. bind looks up
 * rv_content, tv_cancel and tv_confirm in turn and stops with an exception at the first absent id.
 * The views and ids match the multi-select dialog binding; only the inflated layout differs.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_dialog_bottom_single_select_list.
 */
public final class LocalDialogBottomSingleSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Private; bind is the one path that creates an instance, and it has found all three children by
   * then.
   */
  private LocalDialogBottomSingleSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDialogBottomSingleSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() into its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogBottomSingleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.local_dialog_bottom_single_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogBottomSingleSelectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving through break carries the current id to the throw below, so the reported view is the
    // first absent one in rv_content, tv_cancel, tv_confirm order.
    missingId: {
      id = R.id.rv_content;
      // findChildViewById yields null when nothing under rootView has the id; the assignment casts
      // any match, throwing ClassCastException for a view that is not a RecyclerView.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // bind accepts only a ConstraintLayout root; any other root makes this cast fail with
      // ClassCastException.
      return new LocalDialogBottomSingleSelectListBinding((ConstraintLayout) rootView, rvContent,
          tvCancel, tvConfirm);
    }
    // getResourceName maps the failed id to its resource name, ending in id/ followed by the
    // entry, which completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
