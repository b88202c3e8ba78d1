/*
 * Gives typed access to the five text views of the common_layout_item_five_content layout, whose
 * LinearLayout root doubles as layoutBg. The inflate methods build the tree and pass its root to
 * bind. Bind checks tv_content_1 through tv_content_5 in that order and constructs the instance
 * only when all five exist. The first absent ID stops the search and is named in a
 * NullPointerException, so callers never get a binding with a null field.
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

public final class CommonLayoutItemFiveContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvContent3;

  @NonNull
  public final AppCompatTextView tvContent4;

  @NonNull
  public final AppCompatTextView tvContent5;

  private CommonLayoutItemFiveContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull AppCompatTextView tvContent1,
      @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvContent3,
      @NonNull AppCompatTextView tvContent4, @NonNull AppCompatTextView tvContent5) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemFiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, leaving the caller to place getRoot() in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemFiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, which would otherwise return
    // the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.common_layout_item_five_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemFiveContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID is checked for the background: it is the root cast to LinearLayout, so the root must
      // be one.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_content_1;
      // Searches the root's descendants; the assignment to AppCompatTextView fails if the view
      // found under this ID has another type.
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      AppCompatTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content_4;
      AppCompatTextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content_5;
      AppCompatTextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      return new CommonLayoutItemFiveContentBinding((LinearLayout) rootView, layoutBg, tvContent1,
          tvContent2, tvContent3, tvContent4, tvContent5);
    }
    // Only reachable after a break, with id still holding the last ID tried, for example
    // R.id.tv_content_3 when the third text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
