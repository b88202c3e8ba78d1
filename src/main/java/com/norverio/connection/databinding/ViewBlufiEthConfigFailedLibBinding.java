/*
 * Wraps a layout inflated from R.layout.view_blufi_eth_config_failed_lib and holds typed
 * references to two buttons, an image and the root LinearLayout. Either inflate overload inflates
 * the layout and then calls bind. bind looks up each child by id and throws if one is absent, so
 * every field of a returned instance is non-null.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewBlufiEthConfigFailedLibBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final ImageView imgLine;

  /**
   * Holds the same object as rootView rather than a separately looked-up child.
   */
  @NonNull
  public final LinearLayout llEthFailed;

  private ViewBlufiEthConfigFailedLibBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull ImageView imgLine, @NonNull LinearLayout llEthFailed) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.llEthFailed = llEthFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlufiEthConfigFailedLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlufiEthConfigFailedLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_blufi_eth_config_failed_lib, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlufiEthConfigFailedLibBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first
    // required view not found.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // The root serves as this view, so no child lookup or null check is made for it.
      LinearLayout llEthFailed = (LinearLayout) rootView;

      return new ViewBlufiEthConfigFailedLibBinding((LinearLayout) rootView, btnNeg, btnPos,
          imgLine, llEthFailed);
    }
    // Reached only by a break, with id holding the failing lookup, for example R.id.img_line when
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
