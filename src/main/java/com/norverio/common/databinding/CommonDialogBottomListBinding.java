/*
 * Wraps the inflated bottom-list dialog layout and exposes its list, cancel text, title and the
 * line under the title. The inflate overloads build the view tree and pass it to bind, which finds
 * the four children by id in a set order. bind constructs the binding only if every lookup
 * succeeds, so callers can use each field without a null check. A missing child raises an
 * exception naming it.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

/**
 * Holds the views of common_dialog_bottom_list: optional title, the list of actions and the cancel
 * row.
 */
public final class CommonDialogBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so any kind of view carrying the v_title_line id satisfies the lookup.
   */
  @NonNull
  public final View vTitleLine;

  private CommonDialogBottomListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvTitle, @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's top view; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.common_dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBottomListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // Order is rv_content, tv_cancel, tv_title, v_title_line. The first null leaves the block with
    // id naming that view, and no later lookup runs.
    missingId: {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      // Only reached when all four views exist; the cast requires a LinearLayout root.
      return new CommonDialogBottomListBinding((LinearLayout) rootView, rvContent, tvCancel,
          tvTitle, vTitleLine);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
