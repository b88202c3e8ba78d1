/*
 * Binds the plant_dialog_find_developer layout, whose only required child is the tvConfirm text
 * view, to a LinearLayout-rooted binding created by inflate and filled by bind.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_dialog_find_developer.
 */
public final class PlantDialogFindDeveloperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private PlantDialogFindDeveloperBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogFindDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogFindDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root joins parent only through the addView below; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.plant_dialog_find_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogFindDeveloperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing tv_confirm is the only case that leads to the exception after this block.
      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new PlantDialogFindDeveloperBinding((LinearLayout) rootView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
