/*
 * Builds a dialog layout with a ConstraintLayout root and keeps typed references to a CardView, a
 * close image, a RecyclerView and two text views. inflate creates the tree and passes the root to
 * bind. bind finds the five children in field order and either returns a filled instance or
 * throws, naming the first missing one.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantDialogAddDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantDialogAddDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContent, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the constructor's root, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PlantDialogAddDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogAddDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root. With attachToParent true, the parent
    // must be non-null and gets the root added below.
    View root = inflater.inflate(R.layout.plant_dialog_add_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogAddDeviceListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    // id is updated before each lookup. If cv_content and iv_close are found but rv_content is
    // not, the break leaves id at R.id.rv_content, and tv_next and tv_title are never looked up.
    missingId: {
      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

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

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new PlantDialogAddDeviceListBinding((ConstraintLayout) rootView, cvContent, ivClose,
          rvContent, tvNext, tvTitle);
    }
    // getResourceName gives the failing ID's package:type/entry name for the message, and throwing
    // means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
