/*
 * Binds the views of the layout plant_activity_shelly_login to typed fields, following the same
 * path of inflate and then bind. bind looks up six required children by id in a fixed order and
 * throws, naming the first missing id, if one is absent. container is not looked up like the
 * others: it is the root view itself cast to LinearLayout, so container and getRoot() return the
 * same object.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantActivityShellyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivTitleHome;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewStateBar;

  /**
   * Stores references only, and container receives the same object as rootView.
   */
  private PlantActivityShellyLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout container,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivTitleHome, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.container = container;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivTitleHome = ivTitleHome;
    this.tvTitle = tvTitle;
    this.viewStateBar = viewStateBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityShellyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityShellyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below, so the binding's root
    // is always the inflated view.
    View root = inflater.inflate(R.layout.plant_activity_shelly_login, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityShellyLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // There is no lookup or null check here, since the root itself serves as container. A root
      // that is not a LinearLayout fails with ClassCastException, but only after cl_title was
      // found, so a missing cl_title is reported first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_title_home;
      AppCompatImageView ivTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_state_bar;
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      // Reached only once all six lookups have found a view.
      return new PlantActivityShellyLoginBinding((LinearLayout) rootView, clTitle, container, ivBack,
          ivEdit, ivTitleHome, tvTitle, viewStateBar);
    }
    // For example, a missing iv_edit yields a message ending in :id/iv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
