/*
 * Gives typed access to the local_fragment_charge_pile_add layout, whose only bound children are
 * three included layouts: a bottom button bar, an empty layout and a title bar. Each one is
 * exposed as its own nested binding. bind finds each include by id and wraps it, then builds the
 * instance once all three are present. inflate is the entry point that creates the views before
 * binding them.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentChargePileAddBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the three nested bindings point into this same tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottom;

  @NonNull
  public final LocalLayoutEmptyBinding layoutEmpty;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  private LocalFragmentChargePileAddBinding(@NonNull LinearLayout rootView,
      @NonNull LocalLayoutBottomBntBinding layoutBottom, @NonNull LocalLayoutEmptyBinding layoutEmpty,
      @NonNull ViewTitleBarLibBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentChargePileAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentChargePileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step, so the returned view
    // is this layout's root.
    View root = inflater.inflate(R.layout.local_fragment_charge_pile_add, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentChargePileAddBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // Lookups run in the order bottom, empty, title, and the first one that returns null decides
    // which id is reported.
    missingId: {
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      LocalLayoutBottomBntBinding binding_layoutBottom = LocalLayoutBottomBntBinding.bind(layoutBottom);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind receives the found include root, not this layout's root.
      LocalLayoutEmptyBinding binding_layoutEmpty = LocalLayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // Only the nested bindings are kept; the raw include views are not stored as fields.
      return new LocalFragmentChargePileAddBinding((LinearLayout) rootView, binding_layoutBottom,
          binding_layoutEmpty, binding_layoutTitle);
    }
    // A missing layout_empty, for example, leaves id at R.id.layout_empty, so the message ends in
    // its package:id/layout_empty name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
