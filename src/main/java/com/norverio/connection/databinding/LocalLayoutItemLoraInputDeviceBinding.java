/*
 * Binds the local_layout_item_lora_input_device layout, whose root is a ShadowLayout, to typed
 * fields for a delete icon, an unbind container and three text views. inflate builds the tree and
 * hands it to bind. bind checks the children in a fixed order and throws with the first missing ID
 * rather than return a partial binding. The root is exposed both through getRoot and as layoutBg,
 * which are the same ShadowLayout instance.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.shadow.ShadowLayout;

public final class LocalLayoutItemLoraInputDeviceBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * This is the same object as the root; bind assigns it by cast, not by ID lookup.
   */
  @NonNull
  public final ShadowLayout layoutBg;

  @NonNull
  public final LinearLayout layoutUnbind;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvStatus;

  private LocalLayoutItemLoraInputDeviceBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull ShadowLayout layoutBg,
      @NonNull LinearLayout layoutUnbind, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSn, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutBg = layoutBg;
    this.layoutUnbind = layoutUnbind;
    this.tvName = tvName;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemLoraInputDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemLoraInputDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater. As a result the
    // returned view is the inflated item itself and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.local_layout_item_lora_input_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemLoraInputDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast comes after the iv_delete lookup. A root that lacks iv_delete therefore fails
      // there first with NullPointerException; otherwise a root that is not a ShadowLayout fails
      // here with ClassCastException.
      ShadowLayout layoutBg = (ShadowLayout) rootView;

      id = R.id.layout_unbind;
      LinearLayout layoutUnbind = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnbind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LocalLayoutItemLoraInputDeviceBinding((ShadowLayout) rootView, ivDelete, layoutBg,
          layoutUnbind, tvName, tvSn, tvStatus);
    }
    // Example: with tv_sn absent, id equals R.id.tv_sn at the break, and the message is "Missing
    // required view with ID: " followed by the package:id/tv_sn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
