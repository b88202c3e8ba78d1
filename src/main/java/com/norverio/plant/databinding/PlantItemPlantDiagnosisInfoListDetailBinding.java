/*
 * Binds a small detail item layout whose root holds a RecyclerView and a title text view, exposing
 * both plus the root as final fields. The inflate methods delegate to bind, which performs the
 * lookups and throws if either child is absent.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPlantDiagnosisInfoListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, set from the root in bind.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantItemPlantDiagnosisInfoListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemPlantDiagnosisInfoListDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the new root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPlantDiagnosisInfoListDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_item_plant_diagnosis_info_list_detail, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPlantDiagnosisInfoListDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any id is assigned, so a root that is not a ConstraintLayout fails with
      // ClassCastException; id is read only after a break, and every break follows an assignment.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlantItemPlantDiagnosisInfoListDetailBinding((ConstraintLayout) rootView, layoutBg,
          rvContent, tvTitle);
    }
    // id here is rv_content or tv_title, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
