/*
 * Binds the storage_item_choose_sn_list layout, a ConstraintLayout root with two required views,
 * an image and a text view. inflate builds the tree and passes its root to bind. bind looks up
 * both views by id in order and creates the binding only when both exist. Otherwise it throws
 * NullPointerException naming the id that failed.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

public final class StorageItemChooseSnListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final AppCompatTextView tvSn;

  private StorageItemChooseSnListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChoose, @NonNull AppCompatTextView tvSn) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageItemChooseSnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added to parent
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static StorageItemChooseSnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storage_item_choose_sn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing both ids, or binding fails with
   * NullPointerException or ClassCastException.
   */
  @NonNull
  public static StorageItemChooseSnListBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error below can name it: iv_choose if the first lookup
    // fails, tv_sn if only the second does.
    int id;
    missingId: {
      id = R.id.iv_choose;
      AppCompatImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      return new StorageItemChooseSnListBinding((ConstraintLayout) rootView, ivChoose, tvSn);
    }
    // Reached only after a break; turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
