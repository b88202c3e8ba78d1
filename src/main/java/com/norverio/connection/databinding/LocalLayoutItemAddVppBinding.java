/*
 * Binds the layout local_layout_item_add_vpp to final references for its root ConstraintLayout and
 * one child ConstraintLayout, cv_add. inflate inflates the layout and calls bind. bind needs only
 * one lookup, so it throws directly without a labeled block.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemAddVppBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, the root here is a ConstraintLayout. getRoot returns
   * it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvAdd;

  private LocalLayoutItemAddVppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvAdd) {
    this.rootView = rootView;
    this.cvAdd = cvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemAddVppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemAddVppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets it, and it is added to parent afterwards
    // only if asked. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_item_add_vpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemAddVppBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.cv_add;
    ConstraintLayout cvAdd = ViewBindings.findChildViewById(rootView, id);
    // With a single child, the missing id is always R.id.cv_add.
    if (cvAdd == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a ConstraintLayout.
    return new LocalLayoutItemAddVppBinding((ConstraintLayout) rootView, cvAdd);
  }
}
