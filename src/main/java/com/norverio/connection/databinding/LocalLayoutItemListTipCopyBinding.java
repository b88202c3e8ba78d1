/*
 * Wraps the local_layout_item_list_tip_copy layout, a LinearLayout root with two AppCompatTextView
 * children. inflate creates the tree, and bind looks up tv_copy, then tv_name. It returns a
 * binding once both exist and otherwise throws with the missing ID's resource name.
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

public final class LocalLayoutItemListTipCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvName;

  private LocalLayoutItemListTipCopyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemListTipCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemListTipCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The addView below attaches instead, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_item_list_tip_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemListTipCopyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // tv_copy is checked first, so a layout lacking both views reports tv_copy. id is updated
      // before each lookup so the code after the block knows which one failed.
      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new LocalLayoutItemListTipCopyBinding((LinearLayout) rootView, tvCopy, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
