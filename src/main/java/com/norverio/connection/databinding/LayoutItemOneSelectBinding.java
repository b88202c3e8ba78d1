/*
 * Gives typed access to the layout_item_one_select view tree: a LinearLayout root and three text
 * views. The inflate overloads build the tree and pass it to bind. bind resolves each required
 * child once, then either returns a filled binding or throws an exception that names the first id
 * it could not find.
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

/**
 * View binding for layout_item_one_select.
 */
public final class LayoutItemOneSelectBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvTip;

  private LayoutItemOneSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvSelect = tvSelect;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOneSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOneSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets LayoutInflater build layout
    // params from the parent and still return the layout's own root, which bind needs. Attaching
    // is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_one_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOneSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried, so the
    // exception reports that view. Lookups run in field order: if tv_select is absent, the message
    // ends in id/tv_select even when tv_tip is also missing, because tv_tip is never checked.
    missingId: {
      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutItemOneSelectBinding((LinearLayout) rootView, tvDescription, tvSelect,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
