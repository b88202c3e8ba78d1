/*
 * Binds plant_dialog_pv_name_list and gives typed access to a close image view and a RecyclerView
 * for the list content. inflate creates the tree from the layout, bind resolves iv_close and then
 * rv_content, and the private constructor stores them, so every returned instance has both. Click
 * handling on ivClose and the list adapter are left to the caller.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_dialog_pv_name_list.
 */
public final class PlantDialogPvNameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  private PlantDialogPvNameListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogPvNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogPvNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens afterwards by hand so that bind
    // receives the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_dialog_pv_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogPvNameListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was not found.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new PlantDialogPvNameListBinding((LinearLayout) rootView, ivClose, rvContent);
    }
    // For example, with iv_close absent, the first lookup breaks at once, id is R.id.iv_close, and
    // rv_content is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
