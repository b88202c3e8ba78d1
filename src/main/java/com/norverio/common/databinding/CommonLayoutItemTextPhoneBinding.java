/*
 * Gives typed access to the phone icon, background container and the tip and content texts of a
 * phone item layout. inflate builds the tree; bind finds iv_phone, reuses the root as layoutBg,
 * then finds the two texts. Any absent child stops bind with a NullPointerException naming it, so
 * a returned binding has all four fields set.
 */
package com.norverio.common.databinding;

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

import com.norverio.common.R;

/**
 * Holds the views of common_layout_item_text_phone. layoutBg and the value of getRoot are the same
 * ConstraintLayout.
 */
public final class CommonLayoutItemTextPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhone;

  /**
   * Identical to rootView; it is the root object, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTip;

  private CommonLayoutItemTextPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPhone, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.layoutBg = layoutBg;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemTextPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemTextPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached by inflate itself. The addView below does it, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout_item_text_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemTextPhoneBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      // Cast only after iv_phone is found, so a missing iv_phone is reported even when the root
      // has the wrong type. Otherwise a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new CommonLayoutItemTextPhoneBinding((ConstraintLayout) rootView, ivPhone, layoutBg,
          tvContent, tvTip);
    }
    // id is whichever of iv_phone, tv_content or tv_tip returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
