/*
 * Wraps one inflated layout and gives typed access to its three named child views: a RecyclerView
 * and two text views. Callers either inflate the layout through an inflate overload or pass an
 * existing root to bind, and both paths end in bind. bind looks each view up once and stores it in
 * a final field. If any view is missing it throws instead of returning, so every field of a
 * returned binding is non-null.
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
 * View binding for local_layout_item_select_save_home.
 */
public final class LocalLayoutItemSelectSaveHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutItemSelectSaveHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemSelectSaveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new root gets no layout params from a container and stays detached
    // from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemSelectSaveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, which bind needs,
    // rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.local_layout_item_select_save_home, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemSelectSaveHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup fails and the break leaves this block, id
    // still holds the id that was not found.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new LocalLayoutItemSelectSaveHomeBinding((LinearLayout) rootView, rvContent, tvSave,
          tvTip);
    }
    // Example: if tv_save is absent, id still equals R.id.tv_save, tv_tip is never looked up, and
    // the message carries the full package:type/entry name of tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
