/*
 * Binds the local_fragment_create_plant layout: a RecyclerView, a SwipeRefreshLayout, nested
 * bindings for the bottom button bar and title bar, and the root itself as llRoot. inflate builds
 * the tree and passes its root to bind. bind looks up the four children by id, wrapping each
 * include in its own binding, and throws naming the first id it cannot find. When all are found,
 * it constructs the binding, whose fields never change afterwards.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentCreatePlantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Holds the same view as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvPlant;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LocalFragmentCreatePlantBinding(@NonNull LinearLayout rootView,
      @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvPlant, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutTitle = layoutTitle;
    this.llRoot = llRoot;
    this.rvPlant = rvPlant;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentCreatePlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentCreatePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root is returned; params still come from the parent
    // when one is given.
    View root = inflater.inflate(R.layout.local_fragment_create_plant, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentCreatePlantBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // id always holds the id most recently looked up, so a break reports the child that was
    // actually missing.
    missingId: {
      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // Obtained by cast and not by findChildViewById, which searches only descendants and would
      // miss the root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_plant;
      RecyclerView rvPlant = ViewBindings.findChildViewById(rootView, id);
      if (rvPlant == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Every argument was checked non-null above, and rootView and llRoot are the same view.
      return new LocalFragmentCreatePlantBinding((LinearLayout) rootView, binding_layoutBottomBnt,
          binding_layoutTitle, llRoot, rvPlant, swipeRefreshLayout);
    }
    // The camel-case id is kept as written; a missing swipeRefreshLayout gives a message ending in
    // package:id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
