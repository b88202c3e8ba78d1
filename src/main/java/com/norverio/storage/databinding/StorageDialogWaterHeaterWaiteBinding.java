/*
 * Gives typed access to the views of the storage_dialog_water_heater_waite layout. inflate builds
 * the tree and hands its root to bind. bind looks up three children and throws at the first one
 * missing. Otherwise it calls the private constructor, so each returned instance has all fields
 * set.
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

public final class StorageDialogWaterHeaterWaiteBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a root of another class causes
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatTextView tvDes;

  /**
   * Only bind creates instances, once cl_img, iv_loading and tv_des are all found.
   */
  private StorageDialogWaterHeaterWaiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImg, @NonNull AppCompatImageView ivLoading,
      @NonNull AppCompatTextView tvDes) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.ivLoading = ivLoading;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageDialogWaterHeaterWaiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageDialogWaterHeaterWaiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not the parent; the parent only supplies layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.storage_dialog_water_heater_waite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageDialogWaterHeaterWaiteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // If cl_img exists but iv_loading does not, id holds R.id.iv_loading at the break, and tv_des
    // is never checked.
    missingId: {
      id = R.id.cl_img;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new StorageDialogWaterHeaterWaiteBinding((ConstraintLayout) rootView, clImg, ivLoading,
          tvDes);
    }
    // getResourceName gives the failing id as package:id/entry, so the message ends in
    // id/iv_loading in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
