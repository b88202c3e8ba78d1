/*
 * Binds the installer list tab fragment layout, with a LinearLayout root, to a fragment container,
 * a ConstraintLayout and a tab list. inflate builds the tree and hands it to bind, which finds the
 * three ids in order and returns a binding only when all are present. Fields keep the resource
 * names as written, so the id mainConstraintlayout2 gives a field of the same name.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainFragmentTabInstallerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The host view where child fragments are placed; this binding only holds the reference.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout mainConstraintlayout2;

  @NonNull
  public final RecyclerView rvTab;

  private MainFragmentTabInstallerListBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ConstraintLayout mainConstraintlayout2, @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.mainConstraintlayout2 = mainConstraintlayout2;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentTabInstallerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree that the caller adds to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentTabInstallerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root for bind; the view is
    // added to the parent only on request.
    View root = inflater.inflate(R.layout.main_fragment_tab_installer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentTabInstallerListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups follow field order: if both rv_tab and fragment_container_view are absent, the
      // first check already fails, so only fragment_container_view is reported.
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.mainConstraintlayout2;
      ConstraintLayout mainConstraintlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintlayout2 == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws.
      return new MainFragmentTabInstallerListBinding((LinearLayout) rootView,
          fragmentContainerView, mainConstraintlayout2, rvTab);
    }
    // Names the first missing id in the exception text instead of its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
