/*
 * Wraps the home mode layout: a ConstraintLayout root with an image, three linear layouts, two
 * text views and three divider views. Typed fields are filled by bind once all children are found.
 * inflate creates the tree and delegates to bind, while bind can also wrap a tree inflated
 * elsewhere. A missing child stops binding with a NullPointerException naming that id, so no
 * partly filled instance is ever returned.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomeModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBeta;

  @NonNull
  public final LinearLayout layoutInverterMode;

  @NonNull
  public final LinearLayout layoutModeEdit;

  @NonNull
  public final LinearLayout layoutSaving;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvInverterMode;

  @NonNull
  public final AppCompatTextView tvSaving;

  @NonNull
  public final View vLineMode1;

  @NonNull
  public final View vLineMode2;

  @NonNull
  public final View vLineMode3;

  private MainHomeModeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBeta,
      @NonNull LinearLayout layoutInverterMode, @NonNull LinearLayout layoutModeEdit,
      @NonNull LinearLayout layoutSaving, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvInverterMode, @NonNull AppCompatTextView tvSaving,
      @NonNull View vLineMode1, @NonNull View vLineMode2, @NonNull View vLineMode3) {
    this.rootView = rootView;
    this.ivBeta = ivBeta;
    this.layoutInverterMode = layoutInverterMode;
    this.layoutModeEdit = layoutModeEdit;
    this.layoutSaving = layoutSaving;
    this.root = root;
    this.tvInverterMode = tvInverterMode;
    this.tvSaving = tvSaving;
    this.vLineMode1 = vLineMode1;
    this.vLineMode2 = vLineMode2;
    this.vLineMode3 = vLineMode3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the parent, if any, only provides layout params.
    // Attaching with attachToParent true then goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_home_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeModeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step sets id before the lookup so the block's exit knows which child was absent.
    missingId: {
      id = R.id.iv_beta;
      AppCompatImageView ivBeta = ViewBindings.findChildViewById(rootView, id);
      if (ivBeta == null) {
        break missingId;
      }

      id = R.id.layout_inverter_mode;
      LinearLayout layoutInverterMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInverterMode == null) {
        break missingId;
      }

      id = R.id.layout_mode_edit;
      LinearLayout layoutModeEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeEdit == null) {
        break missingId;
      }

      id = R.id.layout_saving;
      LinearLayout layoutSaving = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaving == null) {
        break missingId;
      }

      // The root doubles as the public root field. This cast runs after the four lookups above, so
      // a non-ConstraintLayout root throws ClassCastException only if those children exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_inverter_mode;
      AppCompatTextView tvInverterMode = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterMode == null) {
        break missingId;
      }

      id = R.id.tv_saving;
      AppCompatTextView tvSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvSaving == null) {
        break missingId;
      }

      // The three divider lookups share the same pattern. Any one missing ends binding with its
      // own id, and the later ones are not checked.
      id = R.id.v_line_mode_1;
      View vLineMode1 = ViewBindings.findChildViewById(rootView, id);
      if (vLineMode1 == null) {
        break missingId;
      }

      id = R.id.v_line_mode_2;
      View vLineMode2 = ViewBindings.findChildViewById(rootView, id);
      if (vLineMode2 == null) {
        break missingId;
      }

      id = R.id.v_line_mode_3;
      View vLineMode3 = ViewBindings.findChildViewById(rootView, id);
      if (vLineMode3 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root, so getRoot() and the root
      // field are the same view.
      return new MainHomeModeBinding((ConstraintLayout) rootView, ivBeta, layoutInverterMode,
          layoutModeEdit, layoutSaving, root, tvInverterMode, tvSaving, vLineMode1, vLineMode2,
          vLineMode3);
    }
    // The message carries the name of the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
