/*
 * Wraps the inflated bottom grid-list dialog layout and exposes its RecyclerView, cancel text and
 * title. inflate produces the view tree and delegates to bind, which resolves the three children
 * by id in a fixed order. A binding is constructed only when all are present, so no field is ever
 * null. Otherwise bind throws, naming the first child it could not find.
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
 * Holds the views of common_dialog_bottom_grid_list: title, the grid of actions and the cancel
 * row.
 */
public final class CommonDialogBottomGridListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonDialogBottomGridListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBottomGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBottomGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root, not parent; attaching then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_bottom_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBottomGridListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // Checks rv_content, then tv_cancel, then tv_title. Each failure breaks out with id set to the
    // view just tried. For example, a missing tv_cancel is reported even if tv_title is also
    // absent.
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

      // Reached only with all three views resolved; the root must be a LinearLayout for the cast.
      return new CommonDialogBottomGridListBinding((LinearLayout) rootView, rvContent, tvCancel,
          tvTitle);
    }
    // The numeric id is converted to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
