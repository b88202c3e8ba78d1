/*
 * Binds the piles_add_piles_guide_fragment layout: a checkbox, two image views (back and edit) and
 * three text views under a LinearLayout root. Both inflate paths end in bind. bind finds the six
 * views by id in a fixed order, and the binding exists only if all six are present. Otherwise a
 * NullPointerException names the first id that was not found.
 */
package com.norverio.piles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.piles.R;

public final class PilesAddPilesGuideFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private PilesAddPilesGuideFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull TextView tvDes, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.tvDes = tvDes;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilesAddPilesGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilesAddPilesGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and is added to parent only when attachToParent is
    // true, so in that case parent cannot be null.
    View root = inflater.inflate(R.layout.piles_add_piles_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilesAddPilesGuideFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order checkbox, iv_back, iv_edit, tv_des, tv_next, tv_title decides which id is
    // reported. For example, if iv_edit and tv_title are both missing, the message names iv_edit.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new PilesAddPilesGuideFragmentBinding((LinearLayout) rootView, checkbox, ivBack, ivEdit, tvDes, tvNext, tvTitle);
    }
    // id still holds the failed lookup because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
