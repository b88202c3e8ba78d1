/*
 * Binds the layout module_activity_add_network_card to typed fields. inflate creates the view
 * tree, optionally adds it to a parent, and hands the root to bind. bind looks up a FrameLayout
 * and the included title bar by id, then wraps the title bar in ViewTitleBarBinding.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleActivityAddNetworkCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAddNotworkCard;

  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  private ModuleActivityAddNetworkCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAddNotworkCard, @NonNull ViewTitleBarBinding layoutTitle) {
    this.rootView = rootView;
    this.flAddNotworkCard = flAddNotworkCard;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityAddNetworkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityAddNetworkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent.
    // Attaching is done separately below, which means bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.module_activity_add_network_card, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityAddNetworkCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup either continues or breaks out of this labelled block. Only a run that finds
    // all the views reaches the return, so falling out of the block means id names the missing
    // view.
    missingId: {
      id = R.id.fl_add_notwork_card;
      FrameLayout flAddNotworkCard = ViewBindings.findChildViewById(rootView, id);
      if (flAddNotworkCard == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ModuleActivityAddNetworkCardBinding((LinearLayout) rootView, flAddNotworkCard,
          binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
