/*
 * Wraps the inflated local_activity_net_fun_detail tree so callers reach its one
 * FragmentContainerView through a typed field instead of their own lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind finds the container, fails at once if
 * it is absent, and stores it alongside the LinearLayout root. A caller that already holds an
 * inflated view can skip inflate and call bind directly.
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
 * View binding for local_activity_net_fun_detail.
 */
public final class LocalActivityNetFunDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerViewTag;

  /**
   * Private, so every instance comes from bind, which has already confirmed that the container
   * exists.
   */
  private LocalActivityNetFunDetailBinding(@NonNull LinearLayout rootView,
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
  public static LocalActivityNetFunDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to apply to the root, so the root's
    // size is settled later by whatever container it is added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityNetFunDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the hard-coded
    // false keeps it detached until the check below; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.local_activity_net_fun_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityNetFunDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_container_view_tag;
      // findChildViewById returns null when no descendant carries the id, and the assignment casts
      // the match, so a view of another type with this id throws ClassCastException.
      FragmentContainerView fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTag == null) {
        break missingId;
      }

      return new LocalActivityNetFunDetailBinding((LinearLayout) rootView,
          fragmentContainerViewTag);
    }
    // Only reached by the break, so id still holds the failed lookup; getResourceName renders it
    // in package:type/entry form, ending in id/fragment_container_view_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
