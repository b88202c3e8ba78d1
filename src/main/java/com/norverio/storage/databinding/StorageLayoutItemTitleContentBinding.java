/*
 * Binds the storage_layout_item_title_content layout to two text views under a ConstraintLayout
 * root. Besides standalone inflation, StorageFragmentAddTimingChargeBinding calls its bind on an
 * included view. The ids tv_title and tv_content must therefore stay on the include's children for
 * that screen to bind.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.storage.R;

/**
 * A row with a title and a value to tap.
 */
public final class StorageLayoutItemTitleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  private StorageLayoutItemTitleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageLayoutItemTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageLayoutItemTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately, so
    // bind always gets the row's own root.
    View root = inflater.inflate(R.layout.storage_layout_item_title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageLayoutItemTitleContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups are confined to rootView's subtree. When this binds an include, tv_title is taken
      // from inside that include even if the host layout has other tv_title views.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new StorageLayoutItemTitleContentBinding((ConstraintLayout) rootView, tvTitle, tvContent);
    }
    // With both ids checked in order, a layout lacking both reports only tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
