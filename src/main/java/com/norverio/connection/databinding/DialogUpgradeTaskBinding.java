/*
 * Binds the dialog_upgrade_task layout: a RecyclerView plus three text views, all required, under
 * a LinearLayout root. inflate builds the tree and delegates to bind, which resolves the four ids
 * in a fixed order. The binding is constructed only after all four are found. The resulting object
 * holds only references; it adds no listeners and keeps no other state.
 */
package com.norverio.connection.databinding;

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

import com.norverio.connection.R;

/**
 * View binding for dialog_upgrade_task.
 */
public final class DialogUpgradeTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTaskInfo;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvNotNotice;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null.
   */
  private DialogUpgradeTaskBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTaskInfo,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvNotNotice,
      @NonNull AppCompatTextView tvUpgrade) {
    this.rootView = rootView;
    this.rvTaskInfo = rvTaskInfo;
    this.tvCancel = tvCancel;
    this.tvNotNotice = tvNotNotice;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requesting attachment with a null parent throws NullPointerException at addView below, after
    // the layout has already been inflated.
    View root = inflater.inflate(R.layout.dialog_upgrade_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, instead
    // of repeating the throw four times.
    missingId: {
      id = R.id.rv_task_info;
      RecyclerView rvTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_not_notice;
      AppCompatTextView tvNotNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNotice == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      AppCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Example: if tv_not_notice is missing, rv_task_info and tv_cancel are found, the third
      // check breaks, and this line is skipped.
      return new DialogUpgradeTaskBinding((LinearLayout) rootView, rvTaskInfo, tvCancel,
          tvNotNotice, tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
