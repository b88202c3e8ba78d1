/*
 * Binds the views of the layout_item_value_inner_select layout to typed fields: the root as
 * layoutBg, a RecyclerView and a name label. The inflate overloads expand the layout and hand the
 * root to bind. bind looks up rv_select, then tv_name, and fails with a NullPointerException
 * naming the first one missing. The list is only located; the caller supplies its adapter and
 * layout manager.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LayoutItemValueInnerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, obtained in bind by casting the root rather than by a search.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutItemValueInnerSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull RecyclerView rvSelect,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.rvSelect = rvSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemValueInnerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemValueInnerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which requires a non-null parent when attachToParent is true;
    // a given parent otherwise only shapes layout parameters.
    View root = inflater.inflate(R.layout.layout_item_value_inner_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemValueInnerSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root of another type fails here with ClassCastException, before either child is checked.
      LinearLayout layoutBg = (LinearLayout) rootView;

      // rv_select is checked first, so if both views are missing only rv_select is named.
      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemValueInnerSelectBinding((LinearLayout) rootView, layoutBg, rvSelect,
          tvName);
    }
    // id still holds the ID whose lookup returned null; getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
