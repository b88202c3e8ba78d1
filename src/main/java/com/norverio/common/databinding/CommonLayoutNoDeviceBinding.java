/*
 * Binds the no-device layout, a ConstraintLayout root with an image, a LinearLayout and two text
 * views. Views come from either inflate overload or from an existing hierarchy passed to bind.
 * bind checks each required ID in turn and refuses to build a partial binding.
 */
package com.norverio.common.databinding;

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

import com.norverio.common.R;

public final class CommonLayoutNoDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNoDataTip;

  private CommonLayoutNoDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull ConstraintLayout layoutBg,
      @NonNull LinearLayout layoutContent, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvNoDataTip) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.layoutBg = layoutBg;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent afterwards, so bind always receives this
    // layout's root. If inflate were asked to attach, it would return parent instead, and the
    // lookups and cast would run against the wrong view.
    View root = inflater.inflate(R.layout.common_layout_no_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutNoDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow constructor order: ivEmpty, layout_content, tv_content, tv_no_data_tip.
    // Whichever is absent first is the one reported, because id is overwritten just before each
    // lookup.
    missingId: {
      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root doubles as layoutBg, so both fields point to the same ConstraintLayout.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.layout_content;
      // findChildViewById returns a generic type, so a view of another class under this ID fails
      // with ClassCastException on assignment rather than returning null.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      AppCompatTextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      return new CommonLayoutNoDeviceBinding((ConstraintLayout) rootView, ivEmpty, layoutBg,
          layoutContent, tvContent, tvNoDataTip);
    }
    // getResourceName gives the full package:type/entry name of the ID. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
