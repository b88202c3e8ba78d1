/*
 * Binds the layout local_layout_item_action_button to final references for its root LinearLayout
 * and two TextViews. inflate creates the views and calls bind, which looks up tv_save and then
 * tv_tip. bind throws naming the first one missing and otherwise builds the holder.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemActionButtonBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  private LocalLayoutItemActionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSave, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than parent. It is added to
    // parent below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.local_layout_item_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemActionButtonBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and its id is reported.
    int id;
    // For example, if tv_save is absent, id is R.id.tv_save at the break and tv_tip is never
    // looked up, even if it is also missing.
    missingId: {
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LocalLayoutItemActionButtonBinding((LinearLayout) rootView, tvSave, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
