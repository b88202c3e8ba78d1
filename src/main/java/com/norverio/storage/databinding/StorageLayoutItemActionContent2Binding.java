/*
 * Binds the storage_layout_item_action_content_2 layout, exposing one image view, three text views
 * and the root itself again as layoutBg. inflate creates the layout, attaches it when asked, and
 * calls bind. bind resolves the children in order and throws a NullPointerException naming the
 * first missing id; otherwise it builds a holder whose fields never change.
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

public final class StorageLayoutItemActionContent2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGo;

  /**
   * Not a separate child: bind fills this field with the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTip;

  private StorageLayoutItemActionContent2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGo, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.layoutBg = layoutBg;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageLayoutItemActionContent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageLayoutItemActionContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides LayoutParams and the explicit addView
    // does any attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.storage_layout_item_action_content_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageLayoutItemActionContent2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      // This cast sits between lookups without touching id, so a later failure still reports the
      // right child; a root that is not a ConstraintLayout throws ClassCastException here, before
      // tv_content is checked.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and layoutBg end up holding
      // the same view.
      return new StorageLayoutItemActionContent2Binding((ConstraintLayout) rootView, ivGo,
          layoutBg, tvContent, tvDes, tvTip);
    }
    // Reached only after a break; for example, if only tv_tip is absent, id still holds
    // R.id.tv_tip and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
