/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes a single text view as a typed
 * final field. Both inflate overloads end in bind. bind finds that view under the root and throws
 * a NullPointerException with its resource name if the view is absent.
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
 * View binding for local_layout_one_select_home.
 */
public final class LocalLayoutOneSelectHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutOneSelectHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutOneSelectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout params; the caller adds getRoot()
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutOneSelectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind, whatever parent is
    // passed.
    View root = inflater.inflate(R.layout.local_layout_one_select_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutOneSelectHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one view to find, the labeled block either returns the binding or falls through to
    // the throw with id equal to R.id.tv_tip.
    missingId: {
      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new LocalLayoutOneSelectHomeBinding((LinearLayout) rootView, tvTip);
    }
    // This exception is thrown only when tv_tip is not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
