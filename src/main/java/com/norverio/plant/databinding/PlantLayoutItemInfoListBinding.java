/*
 * Turns the plant_layout_item_info_list layout into typed view references. The inflate overloads
 * build the view tree and hand its root to bind, which looks up each required child by id and
 * passes them to the private constructor, so every instance is created by bind. The fields are
 * final and set once, and getRoot returns the root as a LinearLayout.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_item_info_list.
 */
public final class PlantLayoutItemInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RecyclerView rvContent;

  private PlantLayoutItemInfoListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView ivMore, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvTitle = tvTitle;
    this.ivMore = ivMore;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters from it.
   * Attaching happens afterwards through addView, and only when attachToParent is true, so parent
   * must be non-null in that case.
   */
  @NonNull
  public static PlantLayoutItemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_layout_item_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemInfoListBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break out of the labelled block reports the view that
    // was missing. Lookups run in the order layout_bg, tv_title, iv_more, rv_content and stop at
    // the first null.
    int id;
    missingId: {
      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new PlantLayoutItemInfoListBinding((LinearLayout) rootView, layoutBg, tvTitle, ivMore, rvContent);
    }
    // Reached only by a break. For example, with iv_more absent, id still holds R.id.iv_more, the
    // message ends in id/iv_more, and rv_content is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
