/*
 * Binds the storage_layout_item_content_switch layout. inflate builds it from the resource, and
 * bind finds the Switch and the tip text view under the root and stores them with the root cast to
 * ConstraintLayout. Lookups run in field order and stop at the first one that is null, so if both
 * views were absent the exception would name switch_content.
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

public final class StorageLayoutItemContentSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchContent;

  @NonNull
  public final AppCompatTextView tvTip;

  private StorageLayoutItemContentSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchContent, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.switchContent = switchContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageLayoutItemContentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageLayoutItemContentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, not by the inflater, so bind always
    // receives the same root either way. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.storage_layout_item_content_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageLayoutItemContentSwitchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.switch_content;
      Switch switchContent = ViewBindings.findChildViewById(rootView, id);
      if (switchContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after both views are found, so a root of the wrong type surfaces as
      // ClassCastException only after the id checks pass.
      return new StorageLayoutItemContentSwitchBinding((ConstraintLayout) rootView, switchContent,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
