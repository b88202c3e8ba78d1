/*
 * Binds the views of the main_item_plant_auth_instarller_dev layout, which holds an icon, a switch
 * image and a developer text, to typed fields. The inflate overloads create the tree and delegate
 * to bind. bind can also wrap a tree inflated elsewhere, such as by a list adapter. bind checks
 * each required child in order, uses the root as layoutBg, and builds one immutable instance
 * through the private constructor.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainItemPlantAuthInstarllerDevBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSwitch;

  /**
   * Refers to the root view itself, not a child; bind fills it from the cast root.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvDeveloper;

  private MainItemPlantAuthInstarllerDevBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivSwitch,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvDeveloper) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSwitch = ivSwitch;
    this.layoutBg = layoutBg;
    this.tvDeveloper = tvDeveloper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemPlantAuthInstarllerDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemPlantAuthInstarllerDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters here. Attaching is left to the next
    // step, so the value passed to bind is always the item root and never the parent.
    View root = inflater.inflate(R.layout.main_item_plant_auth_instarller_dev, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemPlantAuthInstarllerDevBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The root is taken by cast because child lookups never match the root itself. A root of
      // another type throws ClassCastException here, before tv_developer is checked.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_developer;
      AppCompatTextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      return new MainItemPlantAuthInstarllerDevBinding((ConstraintLayout) rootView, ivIcon, ivSwitch,
          layoutBg, tvDeveloper);
    }
    // Reports the first missing id by name. For example, a layout lacking iv_switch fails here
    // with that name even if tv_developer is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
