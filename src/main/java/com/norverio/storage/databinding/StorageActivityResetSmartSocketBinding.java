/*
 * Binds the storage_activity_reset_smart_socket layout, whose LinearLayout root holds a title bar
 * and two text views. inflate creates the tree and bind checks each required child before the
 * private constructor stores them. A binding is never returned with a field left empty.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarTransparentEdit2Binding;
import com.norverio.storage.R;

public final class StorageActivityResetSmartSocketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarTransparentEdit2Binding layoutTitle;

  @NonNull
  public final AppCompatTextView storageAppcompattextview4;

  @NonNull
  public final AppCompatTextView tvNext;

  /**
   * Private, so only bind creates instances, and only after all three lookups succeed.
   */
  private StorageActivityResetSmartSocketBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarTransparentEdit2Binding layoutTitle,
      @NonNull AppCompatTextView storageAppcompattextview4, @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.storageAppcompattextview4 = storageAppcompattextview4;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityResetSmartSocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityResetSmartSocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, which bind needs. When attaching,
    // the inflater returns the parent instead. parent still shapes the layout params, and addView
    // below relies on it being non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.storage_activity_reset_smart_socket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityResetSmartSocketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried. Example: if layout_title is found but
    // storageAppcompattextview4 is not, the second break fires and the exception message names
    // that id.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Uses CommonTitleBarTransparentEdit2Binding, not the plain title bar binding, so
      // layout_title must contain the children that class expects.
      CommonTitleBarTransparentEdit2Binding binding_layoutTitle = CommonTitleBarTransparentEdit2Binding.bind(layoutTitle);

      id = R.id.storageAppcompattextview4;
      AppCompatTextView storageAppcompattextview4 = ViewBindings.findChildViewById(rootView, id);
      if (storageAppcompattextview4 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every lookup. A root of another type clears all the
      // checks and then throws ClassCastException here.
      return new StorageActivityResetSmartSocketBinding((LinearLayout) rootView, binding_layoutTitle,
          storageAppcompattextview4, tvNext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
