/*
 * Binds the layout local_layout_item_action_stroke_button to final references for its root
 * LinearLayout and three children: an AppCompatImageView, an AppCompatTextView and a plain
 * TextView. inflate inflates the layout and delegates to bind. bind resolves iv_des, tv_content
 * and tv_tip in that order and throws on the first absent id. Only a complete set reaches the
 * private constructor.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemActionStrokeButtonBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDes;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvTip;

  private LocalLayoutItemActionStrokeButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDes, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivDes = ivDes;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemActionStrokeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemActionStrokeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the new root. Attaching afterwards needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.local_layout_item_action_stroke_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemActionStrokeButtonBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and its id is reported.
    int id;
    // For example, with iv_des present and tv_content missing, id holds R.id.tv_content when the
    // block exits, and tv_tip is skipped.
    missingId: {
      id = R.id.iv_des;
      AppCompatImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      // tv_tip is typed as a plain TextView here, so any TextView subclass under this id is
      // accepted.
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LocalLayoutItemActionStrokeButtonBinding((LinearLayout) rootView, ivDes, tvContent,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
