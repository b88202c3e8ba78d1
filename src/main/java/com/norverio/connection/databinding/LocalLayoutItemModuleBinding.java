/*
 * Wraps the local_layout_item_module layout: a LinearLayout root with a ConstraintLayout
 * background, two image views and three text views. bind resolves all six ids in the order
 * iv_jump, iv_red_point, layout_bg, tv_name, tv_type, tv_version, and builds the holder only when
 * each one is found; otherwise it throws, naming the first absent view. inflate builds the tree
 * from the layout resource and passes its root to bind.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_item_module.
 */
public final class LocalLayoutItemModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final AppCompatImageView ivRedPoint;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Typed as a plain TextView, unlike the other text fields, so the view under tv_type only needs
   * to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvType;

  @NonNull
  public final AppCompatTextView tvVersion;

  private LocalLayoutItemModuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJump,
      @NonNull AppCompatImageView ivRedPoint, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvType,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivJump = ivJump;
    this.ivRedPoint = ivRedPoint;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the new root for bind; the addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.local_layout_item_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With six lookups, a layout lacking iv_red_point and tv_version stops at the second check and
    // reports iv_red_point; tv_version is never looked up.
    missingId: {
      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      AppCompatImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new LocalLayoutItemModuleBinding((LinearLayout) rootView, ivJump, ivRedPoint, layoutBg,
          tvName, tvType, tvVersion);
    }
    // Reached only through a break, where id holds the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
