/*
 * Wraps the view tree of layout view_pop_list_custom_lib so callers reach its LinearLayout root
 * and two required children through typed final fields. Both inflate overloads end in bind. bind
 * looks up ll_pop_group and then recyclerView, and it either builds the binding or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_pop_list_custom_lib.
 */
public final class ViewPopListCustomLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopGroup;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewPopListCustomLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopGroup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llPopGroup = llPopGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopListCustomLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopListCustomLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root, which bind needs.
    // Attaching is done by hand below, and a null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_pop_list_custom_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopListCustomLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_pop_group;
      LinearLayout llPopGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPopGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewPopListCustomLibBinding((LinearLayout) rootView, llPopGroup, recyclerView);
    }
    // id still holds the lookup that failed, so a layout without ll_pop_group yields a message
    // ending in a name of the form package:id/ll_pop_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
