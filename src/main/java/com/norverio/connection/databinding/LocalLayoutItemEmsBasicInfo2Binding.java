/*
 * Binds local_layout_item_ems_basic_info2: a LinearLayout root holding an image view ivCopy and
 * two text views, tvContent and tvTip. inflate inflates the layout and hands the tree to bind.
 * bind resolves iv_copy, tv_content and tv_tip in that order, and either returns a binding with
 * all three set or throws naming the first id it could not find.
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

/**
 * View binding for local_layout_item_ems_basic_info2.
 */
public final class LocalLayoutItemEmsBasicInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * The constructor is private, so instances come only from bind, after all three views are found.
   */
  private LocalLayoutItemEmsBasicInfo2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEmsBasicInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEmsBasicInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent only contributes layout params here, and the root is
    // added to parent below when attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_item_ems_basic_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEmsBasicInfo2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_copy;
      // The search covers the views under rootView, not rootView itself; a root with no children
      // yields null and so a break.
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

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

      return new LocalLayoutItemEmsBasicInfo2Binding((LinearLayout) rootView, ivCopy, tvContent,
          tvTip);
    }
    // Example: a tree with iv_copy but no tv_content breaks with id set to tv_content, so tv_tip
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
