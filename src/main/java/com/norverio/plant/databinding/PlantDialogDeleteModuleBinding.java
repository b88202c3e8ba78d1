/*
 * Gives typed access to the seven required child views of plant_dialog_delete_module: a title
 * text, two LinearLayout and image pairs, and cancel and confirm texts. inflate builds the tree
 * and hands it to bind, which looks the ids up in field order and passes them with the cast root
 * to the private constructor. Any missing id aborts bind with a NullPointerException carrying that
 * id's resource name, so no half-filled binding is returned.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_dialog_delete_module.
 */
public final class PlantDialogDeleteModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each container and its image are separate fields found by separate lookups; the binding keeps
   * no relation between them, and any pairing is up to the caller.
   */
  @NonNull
  public final LinearLayout llDeleteModule;

  @NonNull
  public final AppCompatImageView ivDeleteModule;

  @NonNull
  public final LinearLayout llDeleteAll;

  @NonNull
  public final AppCompatImageView ivDeleteAll;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Private; only bind calls it, after all seven lookups have returned non-null views.
   */
  private PlantDialogDeleteModuleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull LinearLayout llDeleteModule, @NonNull AppCompatImageView ivDeleteModule, @NonNull LinearLayout llDeleteAll, @NonNull AppCompatImageView ivDeleteAll, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.llDeleteModule = llDeleteModule;
    this.ivDeleteModule = ivDeleteModule;
    this.llDeleteAll = llDeleteAll;
    this.ivDeleteAll = ivDeleteAll;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogDeleteModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root then has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogDeleteModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the boolean is applied by the addView below,
    // which throws on a null parent.
    View root = inflater.inflate(R.layout.plant_dialog_delete_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogDeleteModuleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips both the remaining lookups and the return, leaving id set to
    // the view that was not found.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_delete_module;
      LinearLayout llDeleteModule = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteModule == null) {
        break missingId;
      }

      id = R.id.iv_delete_module;
      AppCompatImageView ivDeleteModule = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteModule == null) {
        break missingId;
      }

      id = R.id.ll_delete_all;
      LinearLayout llDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAll == null) {
        break missingId;
      }

      id = R.id.iv_delete_all;
      AppCompatImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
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

      // The root cast fails with ClassCastException unless the inflated root is a LinearLayout.
      return new PlantDialogDeleteModuleBinding((LinearLayout) rootView, tvTitle, llDeleteModule, ivDeleteModule, llDeleteAll, ivDeleteAll, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
