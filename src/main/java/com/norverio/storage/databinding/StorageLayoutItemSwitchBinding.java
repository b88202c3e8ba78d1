/*
 * Binds the storage_layout_item_switch layout, a ConstraintLayout root with a text view and an
 * android.widget.Switch. bind can also be used on a row already inflated elsewhere. Both inflate
 * overloads delegate to bind, which throws naming the first of the two ids it cannot find.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.storage.R;

/**
 * A row with a name and a switch.
 */
public final class StorageLayoutItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The framework Switch, not an AppCompat or Material variant, so its API is the platform one.
   */
  @NonNull
  public final Switch sw;

  private StorageLayoutItemSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvName,
      @NonNull Switch sw) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.sw = sw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageLayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageLayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent even without attaching lets the inflater build layout params for it, so
    // the row's layout width and height attributes are kept.
    View root = inflater.inflate(R.layout.storage_layout_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageLayoutItemSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.sw;
      Switch sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the root cast throws ClassCastException if bind is
      // given a view that is not a ConstraintLayout.
      return new StorageLayoutItemSwitchBinding((ConstraintLayout) rootView, tvName, sw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
