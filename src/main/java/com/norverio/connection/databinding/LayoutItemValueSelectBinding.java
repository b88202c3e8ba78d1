/*
 * Binds the views of the layout_item_value_select layout to typed fields. The root is exposed both
 * by getRoot and as layoutBg, with one text label found by ID. The inflate overloads expand the
 * layout and pass the root to bind. If tv_name is absent, bind throws a NullPointerException
 * naming it.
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

public final class LayoutItemValueSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutItemValueSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemValueSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemValueSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw, because the inflater itself
    // never attaches the root.
    View root = inflater.inflate(R.layout.layout_item_value_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemValueSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before the lookup, so a wrong root type raises ClassCastException even when
      // tv_name exists.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemValueSelectBinding((LinearLayout) rootView, layoutBg, tvName);
    }
    // tv_name is the only lookup, so reaching this line means its ID is in id and is named in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
