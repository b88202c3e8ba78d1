/*
 * Binds the storage_layout_no_scan_device layout. inflate builds it from the resource, and bind
 * looks up, in order, an image view, a LinearLayout content container and two text views under a
 * ConstraintLayout root. The root is not looked up; it is cast and stored both as the private root
 * and as layoutBg. bind throws a NullPointerException naming the first id whose lookup is null,
 * and builds the holder only after all four lookups succeed.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

public final class StorageLayoutNoScanDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppCompatTextView storageAppcompattextview;

  @NonNull
  public final AppCompatTextView tvContent;

  private StorageLayoutNoScanDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull ConstraintLayout layoutBg,
      @NonNull LinearLayout layoutContent, @NonNull AppCompatTextView storageAppcompattextview,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.layoutBg = layoutBg;
    this.layoutContent = layoutContent;
    this.storageAppcompattextview = storageAppcompattextview;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageLayoutNoScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageLayoutNoScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attachment is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.storage_layout_no_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageLayoutNoScanDeviceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // The R.id constants keep the spelling of the layout ids: camel case for ivEmpty and
      // storageAppcompattextview, underscores for layout_content and tv_content.
      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // layoutBg is the root itself. If the root is not a ConstraintLayout, the cast throws
      // ClassCastException even though ivEmpty was already found.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.storageAppcompattextview;
      AppCompatTextView storageAppcompattextview = ViewBindings.findChildViewById(rootView, id);
      if (storageAppcompattextview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new StorageLayoutNoScanDeviceBinding((ConstraintLayout) rootView, ivEmpty, layoutBg,
          layoutContent, storageAppcompattextview, tvContent);
    }
    // For instance, with ivEmpty and layout_content present but storageAppcompattextview absent,
    // id is R.id.storageAppcompattextview when the break lands here. getResourceName turns it into
    // the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
