/*
 * Wraps the views of the main_item_plant_auth_developer layout in one object with typed fields, so
 * callers need no id lookups of their own. Either inflate overload builds the view tree and passes
 * its root to bind. bind can also be called on a tree inflated elsewhere. bind resolves each
 * required child by id and hands them to the private constructor, which sets the final fields
 * once. After that the instance only hands out those references.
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

public final class MainItemPlantAuthDeveloperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvDeveloper;

  private MainItemPlantAuthDeveloperBinding(@NonNull ConstraintLayout rootView,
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
  public static MainItemPlantAuthDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemPlantAuthDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout parameters. If it were true, inflate would return the parent instead of the item
    // root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.main_item_plant_auth_developer, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a true attachToParent with a null parent fails
      // on this call, so callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemPlantAuthDeveloperBinding bind(@NonNull View rootView) {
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

      // The root is cast rather than looked up, because the child searches cover only views below
      // it; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_developer;
      AppCompatTextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      return new MainItemPlantAuthDeveloperBinding((ConstraintLayout) rootView, ivIcon, ivSwitch,
          layoutBg, tvDeveloper);
    }
    // Turns the recorded id back into its full resource name. For example, if both iv_icon and
    // tv_developer are absent, only iv_icon is named, because the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
