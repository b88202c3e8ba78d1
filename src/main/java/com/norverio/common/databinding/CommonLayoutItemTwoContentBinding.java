/*
 * Gives typed access to the common_layout_item_two_content layout: its LinearLayout root, also
 * held as layoutBg, and the text views tv_content_1, tv_content_2 and tv_tip. Either inflate
 * overload builds the tree and calls bind on its root. Bind finds the three text views in that
 * order and returns a new instance. Otherwise it throws a NullPointerException naming the first
 * missing ID.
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

public final class CommonLayoutItemTwoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvTip;

  private CommonLayoutItemTwoContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull AppCompatTextView tvContent1,
      @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemTwoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemTwoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, which would return the parent; the manual addView below
    // attaches instead.
    View root = inflater.inflate(R.layout.common_layout_item_two_content, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemTwoContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a LinearLayout, since it is cast rather than looked up; the cast runs
      // before any ID is checked.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_content_1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new CommonLayoutItemTwoContentBinding((LinearLayout) rootView, layoutBg, tvContent1,
          tvContent2, tvTip);
    }
    // Only reached through a break, with id naming the first absent view, such as
    // R.id.tv_content_2 when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
