/*
 * Binds the local_layout_item_home_inner_list layout, whose root is a LinearLayout, to child views
 * that include an ImageView, a ConstraintLayout, a Guideline, a RecyclerView and two TextViews.
 * Inflation goes through bind, which resolves each child by id in a fixed order and constructs the
 * binding only if all are found. Otherwise it throws a NullPointerException naming the first
 * missing id. layoutBg is not a child but the root itself, so layoutBg and getRoot() return one
 * object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemHomeInnerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown1;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final Guideline localGuideline3;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final View vTitleDivider;

  private LocalLayoutItemHomeInnerListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDown1, @NonNull LinearLayout layoutBg,
      @NonNull ConstraintLayout layoutTitle, @NonNull Guideline localGuideline3,
      @NonNull RecyclerView rvContent, @NonNull TextView tvTitleContent,
      @NonNull TextView tvTitleTip, @NonNull View vTitleDivider) {
    this.rootView = rootView;
    this.ivDown1 = ivDown1;
    this.layoutBg = layoutBg;
    this.layoutTitle = layoutTitle;
    this.localGuideline3 = localGuideline3;
    this.rvContent = rvContent;
    this.tvTitleContent = tvTitleContent;
    this.tvTitleTip = tvTitleTip;
    this.vTitleDivider = vTitleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemHomeInnerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemHomeInnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for the root's layout params; the addView step attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_item_home_inner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemHomeInnerListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the first absent view;
    // e.g. with iv_down_1 present and layout_title absent, the block exits with id set to
    // R.id.layout_title and the lookups from localGuideline3 onward do not run.
    missingId: {
      id = R.id.iv_down_1;
      ImageView ivDown1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDown1 == null) {
        break missingId;
      }

      // Taken by casting the root, so it throws ClassCastException rather than breaking out when
      // the root is not a LinearLayout.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.localGuideline3;
      // ViewBindings.findChildViewById searches the descendants of rootView, so the guideline need
      // not be a direct child of the root.
      Guideline localGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (localGuideline3 == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.v_title_divider;
      View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDivider == null) {
        break missingId;
      }

      return new LocalLayoutItemHomeInnerListBinding((LinearLayout) rootView, ivDown1, layoutBg,
          layoutTitle, localGuideline3, rvContent, tvTitleContent, tvTitleTip, vTitleDivider);
    }
    // Gives e.g. "Missing required view with ID: com.norverio.connection:id/rv_content" when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
