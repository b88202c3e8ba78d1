/*
 * Binds the storage_item_device_info_detail layout, a ConstraintLayout root with three required
 * child views, to typed fields. inflate builds the tree and passes its root to bind, which finds
 * the children by id in order and builds the binding only if all three are present. Unlike the
 * children, layoutBg needs no lookup: bind fills it from the root itself. As a result layoutBg and
 * getRoot return the same object. A missing child makes bind throw a NullPointerException naming
 * that id.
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

public final class StorageItemDeviceInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewLine;

  private StorageItemDeviceInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageItemDeviceInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static StorageItemDeviceInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.storage_item_device_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the first cast throws ClassCastException before any
   * lookup.
   */
  @NonNull
  public static StorageItemDeviceInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the background layout
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      // findChildViewById returns null when no view below rootView has this id; the other two
      // lookups follow the same pattern.
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutBg, which is why the two
      // fields always hold the same view.
      return new StorageItemDeviceInfoDetailBinding((ConstraintLayout) rootView, layoutBg,
          tvContent, tvName, viewLine);
    }
    // id holds tv_content, tv_name or view_line, whichever was looked up last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
