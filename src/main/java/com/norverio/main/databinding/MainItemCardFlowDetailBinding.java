/*
 * Holds typed references to the views of the main_item_card_flow_detail layout, whose root is a
 * LinearLayout. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, and hand it to bind; bind can also take a root inflated elsewhere. Unlike several other
 * bindings in this package, layoutBg here is a child found by id rather than the root cast, so it
 * is a ConstraintLayout inside the LinearLayout root.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainItemCardFlowDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  private MainItemCardFlowDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCardFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCardFlowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned View as the layout root that bind expects; attaching
    // happens afterwards, and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_card_flow_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCardFlowDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order layout_bg, tv_content, tv_name; the first one that returns null
    // stops the rest, and the exception names that id.
    missingId: {
      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose top element is not a LinearLayout fails
      // here with ClassCastException.
      return new MainItemCardFlowDetailBinding((LinearLayout) rootView, layoutBg, tvContent,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
