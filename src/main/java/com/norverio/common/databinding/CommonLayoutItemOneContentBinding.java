/*
 * Exposes the common_layout_item_one_content layout's root LinearLayout, as both rootView and
 * layoutBg, along with its tv_content_1 and tv_tip text views. The inflate overloads produce the
 * view tree and delegate to bind. Bind fetches the two text views and throws a
 * NullPointerException naming whichever one is absent first.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonLayoutItemOneContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvTip;

  private CommonLayoutItemOneContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull AppCompatTextView tvContent1,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvContent1 = tvContent1;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemOneContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false; the caller attaches
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemOneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at this layout, and attaching afterward
    // still needs a non-null parent.
    View root = inflater.inflate(R.layout.common_layout_item_one_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemOneContentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves it on the view that was not found.
    missingId: {
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_content_1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new CommonLayoutItemOneContentBinding((LinearLayout) rootView, layoutBg, tvContent1,
          tvTip);
    }
    // For example, a layout missing tv_tip reaches here with id equal to R.id.tv_tip, which is
    // resolved to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
