/*
 * Wraps the activity_ble_fun layout: a LinearLayout root containing one FragmentContainerView.
 * Callers either inflate the layout or bind an existing view. Both paths go through bind, which
 * checks for the container and throws, naming the missing id, instead of returning a binding with
 * a null field.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for activity_ble_fun.
 */
public final class ActivityBleFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FragmentContainerView with id fragment_container_view_tag. bind guarantees it is non-null.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerViewTag;

  private ActivityBleFunBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerViewTag) {
    this.rootView = rootView;
    this.fragmentContainerViewTag = fragmentContainerViewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root's layout_ attributes are therefore not applied, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so that bind always receives the inflated root
    // itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ble_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleFunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_container_view_tag;
      FragmentContainerView fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTag == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root tag is a LinearLayout. If it is not, a
      // ClassCastException is thrown.
      return new ActivityBleFunBinding((LinearLayout) rootView, fragmentContainerViewTag);
    }
    // id is left at the id of the failed lookup, which here can only be
    // fragment_container_view_tag. getResourceName turns it into the readable name used in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
