/*
 * Binds the storage_item_smart_condition_tips layout, whose root ConstraintLayout is the only view
 * it exposes. Inflation leads straight into bind, and no child lookups are made.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norverio.storage.R;

public final class StorageItemSmartConditionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StorageItemSmartConditionTipsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageItemSmartConditionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageItemSmartConditionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and the view is attached afterwards when the
    // flag is set. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.storage_item_smart_condition_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageItemSmartConditionTipsBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root is the only failure reported here, as a
    // NullPointerException carrying the parameter name. A root of any other type fails at the cast
    // below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StorageItemSmartConditionTipsBinding((ConstraintLayout) rootView);
  }
}
