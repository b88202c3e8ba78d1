/*
 * Binds the storage_activity_reset_device layout, exposing its title bar, an image view, a
 * ShadowLayout and a text view as public final fields, and its ConstraintLayout root through
 * getRoot. Both inflate overloads call bind, which checks the four required children one at a
 * time. It builds the binding only when every one exists, and otherwise throws with the resource
 * name of the first absent id.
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
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.common.widget.shadow.ShadowLayout;
import com.norverio.storage.R;

/**
 * Reset instructions, the done-it tick and the next button.
 */
public final class StorageActivityResetDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included title bar; the views inside it are looked up by CommonTitleBarBinding.bind,
   * not by this class.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ShadowLayout layoutNext;

  @NonNull
  public final AppCompatTextView tvNext;

  private StorageActivityResetDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatImageView ivSelect,
      @NonNull ShadowLayout layoutNext,
      @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.ivSelect = ivSelect;
    this.layoutNext = layoutNext;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params at inflation and stays detached; the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storage_activity_reset_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityResetDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up as a plain View and only then wrapped, because the title bar has its own binding
      // class. It is checked first, so its absence is reported ahead of any later absent view.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_next;
      ShadowLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new StorageActivityResetDeviceBinding((ConstraintLayout) rootView, binding_layoutTitle, ivSelect, layoutNext, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
