/*
 * Binds the common_layout_item_four_total_content layout: a LinearLayout root, also exposed as
 * layoutBg, and four text views, tv_content_1 to tv_content_4. Either inflate overload creates the
 * views and passes the root to bind, which collects the text views by ID in numeric order.
 * Construction happens only after every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first ID it could not find.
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

public final class CommonLayoutItemFourTotalContentBinding implements ViewBinding {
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

  private CommonLayoutItemFourTotalContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull AppCompatTextView tvContent1,
      @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvContent3,
      @NonNull AppCompatTextView tvContent4) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemFourTotalContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemFourTotalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it, while false keeps the returned
    // view as this layout's root for bind.
    View root = inflater.inflate(R.layout.common_layout_item_four_total_content, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemFourTotalContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not searched for, so binding a view that is not a LinearLayout fails
      // here before any ID is checked.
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

      // rootView and layoutBg receive the same object.
      return new CommonLayoutItemFourTotalContentBinding((LinearLayout) rootView, layoutBg,
          tvContent1, tvContent2, tvContent3, tvContent4);
    }
    // Turns the numeric ID left by the break into its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
