package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Holds the two children of local_dialog_ems_tip_list. bind throws rather than leave either one
 * null.
 */
public final class LocalDialogEmsTipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final RecyclerView rvTip;

  private LocalDialogEmsTipListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutTip, @NonNull RecyclerView rvTip) {
    this.rootView = rootView;
    this.layoutTip = layoutTip;
    this.rvTip = rvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDialogEmsTipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogEmsTipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching is done below so it happens once. A null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.local_dialog_ems_tip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogEmsTipListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // layout_tip is looked up first, so when both views are missing the error names layout_tip.
    missingId: {
      id = R.id.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.rv_tip;
      RecyclerView rvTip = ViewBindings.findChildViewById(rootView, id);
      if (rvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LocalDialogEmsTipListBinding((ConstraintLayout) rootView, layoutTip, rvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
