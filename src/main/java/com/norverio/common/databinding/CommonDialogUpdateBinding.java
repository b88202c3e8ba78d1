/*
 * Gives typed access to the version text, upgrade notes, confirm text and close icon of an update
 * dialog layout. inflate creates the view tree and bind wires it up, resolving four required
 * children by id in a fixed order. If any one is absent, bind stops at it and throws with that
 * view's resource name, so no binding is returned with a missing field.
 */
package com.norverio.common.databinding;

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

import com.norverio.common.R;

/**
 * Holds the views of common_dialog_update: version, upgrade notes, confirm and close.
 */
public final class CommonDialogUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvUpgradeContent;

  @NonNull
  public final AppCompatTextView tvVersion;

  private CommonDialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvUpgradeContent, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_update, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent when attachToParent is true; the root is added after
      // inflating with attachToRoot false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogUpdateBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failed id, skipping
    // the constructor and falling through to the throw.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_content;
      AppCompatTextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null views. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new CommonDialogUpdateBinding((ConstraintLayout) rootView, ivClose, tvConfirm,
          tvUpgradeContent, tvVersion);
    }
    // The message uses the full resource name, such as package:id/tv_version, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
