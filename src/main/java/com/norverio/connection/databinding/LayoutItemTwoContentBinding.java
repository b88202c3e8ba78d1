/*
 * Binds the views of the layout_item_two_content layout to typed fields. The inflate overloads
 * expand the layout and pass the root to bind. bind uses the root as layoutBg and finds three text
 * views by ID in the order tv_content_1, tv_content_2, tv_tip. The first one not found ends
 * binding with a NullPointerException naming its ID. The text views carry the same IDs as in the
 * one-content layout, with tv_content_2 added.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LayoutItemTwoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, taken by cast in bind, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvTip;

  private LayoutItemTwoContentBinding(@NonNull LinearLayout rootView,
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
  public static LayoutItemTwoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTwoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters. Attaching is done by addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_item_two_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTwoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any text view
      // is checked.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_content_1;
      // Each ID is stored before its lookup, so a null result leaves id pointing at the view to
      // report.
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

      return new LayoutItemTwoContentBinding((LinearLayout) rootView, layoutBg, tvContent1,
          tvContent2, tvTip);
    }
    // id holds the first ID that was not found; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
