/*
 * Gives typed access to the views of the storage_dialog_choose_device_sn_list layout, so callers
 * need no lookups of their own. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child by id and builds the object through the private
 * constructor; the first child it cannot find makes it throw instead. An instance holds only these
 * references and keeps no other state.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

public final class StorageDialogChooseDeviceSnListBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts whatever view it receives to this type, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, once all five child views have been found non-null.
   */
  private StorageDialogChooseDeviceSnListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContent, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageDialogChooseDeviceSnListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageDialogChooseDeviceSnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the real parent lets the inflater use the parent's layout params for the
    // root, while inflate still returns the root rather than the parent; attaching is done on its
    // own below.
    View root = inflater.inflate(R.layout.storage_dialog_choose_device_sn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageDialogChooseDeviceSnListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Views are checked in this order. If cv_content and rv_content exist but tv_cancel does not,
    // id holds R.id.tv_cancel at the break, and tv_confirm and tv_title are never looked up.
    missingId: {
      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StorageDialogChooseDeviceSnListBinding((ConstraintLayout) rootView, cvContent,
          rvContent, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName turns the int id into text of the form package:id/entry, so in the case
    // above the message ends in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
