/*
 * Binds a window layout holding a list and a confirm label, with a LinearLayout root. Callers
 * inflate it, optionally attach it, and get a holder whose rvContent and tvConfirm are never null,
 * because bind throws rather than return a partial holder.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_window_plant_search.
 */
public final class PlantWindowPlantSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private PlantWindowPlantSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantWindowPlantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantWindowPlantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the manual addView below is the only way
    // the root joins the parent.
    View root = inflater.inflate(R.layout.plant_window_plant_search, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantWindowPlantSearchBinding bind(@NonNull View rootView) {
    int id;
    // If rv_content is missing the search stops at once and tv_confirm is never looked up; the
    // error names rv_content.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, which matches getRoot's return type.
      return new PlantWindowPlantSearchBinding((LinearLayout) rootView, rvContent, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
