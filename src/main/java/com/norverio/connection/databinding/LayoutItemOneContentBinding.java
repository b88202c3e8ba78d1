/*
 * Binds the views of the layout_item_one_content layout to typed fields. The inflate overloads
 * expand the layout and hand the root to bind. bind treats the root as layoutBg and finds two text
 * views by ID. If either text view is absent, binding fails with a NullPointerException naming
 * that ID.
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

public final class LayoutItemOneContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvTip;

  private LayoutItemOneContentBinding(@NonNull LinearLayout rootView,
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
  public static LayoutItemOneContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw; the inflater itself never
    // attaches the root.
    View root = inflater.inflate(R.layout.layout_item_one_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOneContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any child lookup.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_content_1;
      // The ID is stored before the lookup so that, if it returns null, the code after the block
      // can name it.
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutItemOneContentBinding((LinearLayout) rootView, layoutBg, tvContent1, tvTip);
    }
    // Reached only through a break, with id holding the ID of the first missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
