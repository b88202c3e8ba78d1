/*
 * Gives typed access to the views of the plant_item_developer_list_auth row layout: inflate builds
 * it, and bind finds four required children under the root, casts the root as layoutBg, and hands
 * all of them to the private constructor. bind throws instead of returning when a child is absent,
 * so every public field is non-null in any instance.
 */
package com.norverio.plant.databinding;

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

import com.norverio.plant.R;

public final class PlantItemDeveloperListAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Same object as the root returned by getRoot, filled by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvDeveloper;

  @NonNull
  public final AppCompatTextView tvTime;

  private PlantItemDeveloperListAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvDeveloper,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.layoutBg = layoutBg;
    this.tvDeveloper = tvDeveloper;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemDeveloperListAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemDeveloperListAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only via addView below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.plant_item_developer_list_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemDeveloperListAuthBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first absent view, such as iv_icon
    // when iv_delete exists and iv_icon does not.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast after two lookups, so a missing iv_delete or iv_icon is reported before a
      // non-ConstraintLayout root could throw ClassCastException.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_developer;
      AppCompatTextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new PlantItemDeveloperListAuthBinding((ConstraintLayout) rootView, ivDelete, ivIcon,
          layoutBg, tvDeveloper, tvTime);
    }
    // Turns the id into package:id/entry text for the message, e.g. one ending in id/tv_developer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
