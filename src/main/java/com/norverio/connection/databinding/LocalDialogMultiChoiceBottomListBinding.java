/*
 * Binds local_dialog_multi_choice_bottom_list: a ConstraintLayout root holding two
 * ConstraintLayouts, a RecyclerView and four AppCompatTextViews, among them tvCancel and
 * tvCancel2. inflate builds the tree and passes it to bind. bind fetches all seven in a set order
 * and throws on the first absent id, so a returned binding has every field non-null. The fields
 * are final and filled once by the private constructor.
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
 * View binding for local_dialog_multi_choice_bottom_list.
 */
public final class LocalDialogMultiChoiceBottomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomCancel;

  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Bound from its own id tv_cancel2, separate from tv_cancel, so the layout must contain both
   * views for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvCancel2;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind calls it only after all seven lookups have succeeded.
   */
  private LocalDialogMultiChoiceBottomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomCancel, @NonNull ConstraintLayout clTopTitle,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvCancel2, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBottomCancel = clBottomCancel;
    this.clTopTitle = clTopTitle;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.tvCancel2 = tvCancel2;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDialogMultiChoiceBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogMultiChoiceBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment waits for the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.local_dialog_multi_choice_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogMultiChoiceBottomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break carries the failed id to the throw; with cl_top_title
    // and tv_title both absent, cl_top_title is reported because it is searched earlier.
    missingId: {
      id = R.id.cl_bottom_cancel;
      // The assignment casts the match to ConstraintLayout, so a view of another class with this
      // id throws ClassCastException instead of reaching the null check.
      ConstraintLayout clBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCancel == null) {
        break missingId;
      }

      id = R.id.cl_top_title;
      ConstraintLayout clTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel2;
      // A null result here stops the search even though tv_cancel was found, because each view in
      // the layout is required.
      AppCompatTextView tvCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new LocalDialogMultiChoiceBottomListBinding((ConstraintLayout) rootView,
          clBottomCancel, clTopTitle, rvContent, tvCancel, tvCancel2, tvConfirm, tvTitle);
    }
    // getResourceName gives the failed id's resource name, for example one ending in
    // id/tv_cancel2, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
